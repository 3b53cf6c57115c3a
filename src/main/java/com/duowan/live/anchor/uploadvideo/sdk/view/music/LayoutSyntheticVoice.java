/*
 * Shows a panel where the user enters text, picks a synthetic voice from a horizontal list and
 * submits a text-to-speech request. The constructor inflates the layout, looks up the views, fills
 * the voice list and starts copying the bundled voice samples from assets to local files, then
 * routes clicks to onClick. Tapping a voice plays its local sample through a single MediaPlayer.
 * The finish button is enabled only while both a voice and non-empty text are present. Text is
 * entered in a separate input dialog, and reset() clears the text, the selection and pending work,
 * then notifies the listener.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.music;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.TTSInProto;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetUtil;
import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter;
import com.duowan.live.anchor.uploadvideo.sdk.data.SyntheticVoiceCos;
import com.duowan.live.anchor.uploadvideo.util.VeFileUtils;
import com.duowan.live.anchor.uploadvideo.util.VideoReportUtil;
import com.duowan.live.anchor.uploadvideo.widget.VeLoadingDialog;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.dallevex.live.utils.FileUtils;
import com.dallevex.mtp.hyns.NS;

import service.WupServiceCall;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class LayoutSyntheticVoice extends FrameLayout implements View.OnClickListener {

    private Context context;
    private View rootView;
    private View rootLayout;

    private ILayoutSyntheticVoice listener;

    private RecyclerView voiceTypeList;
    private SyntheticVoiceTypeAdapter voiceTypeAdapter;
    /**
     * Null until a voice is tapped and set back to null by reset(). submitSynthesis() does nothing
     * while it is null.
     */
    private SyntheticVoiceCos.SyntheticVoiceTypeBean selectedVoiceType;

    private ImageView closeButton;
    private TextView titleText;
    private TextView inputText;
    private TextView typeText;

    private ImageView captionToggleImage;
    private TextView captionToggleText;

    private ImageView finishImage;
    private VeLoadingDialog loadingDialog;
    /**
     * Holds pending subscriptions. It is cleared whenever the loading dialog is dismissed, and
     * again in reset().
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The single preview player. Each new preview releases the previous instance before creating
     * another, and detaching from the window releases it.
     */
    private MediaPlayer mediaPlayer;

    public interface ILayoutSyntheticVoice {
        void onReset();
    }

    public LayoutSyntheticVoice(@NonNull Context context) {
        this(context, null);
    }

    public LayoutSyntheticVoice(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The init steps run in this order because findViews() needs the inflated layout, and both the
     * list setup and the click wiring need the views it finds.
     */
    public LayoutSyntheticVoice(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initRootView();
        findViews();
        initVoiceTypeList();
        bindClickListeners();
    }

    public void setILayoutSyntheticVoice(ILayoutSyntheticVoice listener) {
        this.listener = listener;
    }

    /**
     * Returns the panel to its empty state. The listener is told first, then the loading dialog
     * closes, pending subscriptions are dropped, the text is cleared, finish is disabled and no
     * voice is highlighted (position -1).
     */
    private void reset() {
        if (listener != null) {
            listener.onReset();
        }
        loadingDialog.dismiss();
        disposables.clear();
        inputText.setText("");
        setFinishEnabled(false);
        selectedVoiceType = null;
        voiceTypeAdapter.setSelectedPosition(-1);
    }

    private void setFinishEnabled(boolean enabled) {
        finishImage.setEnabled(enabled);
    }

    private void initRootView() {
        rootView =
                LayoutInflater.from(this.context).inflate(R.layout.ve_view_synthetic_voice, this, true);

        rootLayout = rootView.findViewById(R.id.crl_root_view);
        loadingDialog = new VeLoadingDialog(context);
        // Every dismissal of the loading dialog, including the one in reset(), also runs
        // disposables.clear().
        loadingDialog.setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (disposables != null) {
                            disposables.clear();
                        }
                    }
                });
    }

    private void initVoiceTypeList() {
        voiceTypeAdapter = new SyntheticVoiceTypeAdapter();
        // The list comes from getSyntheticVoiceTypes(), which is the same list
        // preloadVoiceAssets() copies, so every item has a sample path under the synthetic
        // directory.
        voiceTypeAdapter.setDatas(SyntheticVoiceCos.getSyntheticVoiceTypes());
        voiceTypeAdapter.setOnItemClickListener(
                new SimpleRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        voiceTypeAdapter.setSelectedPosition(position);
                        SyntheticVoiceCos.SyntheticVoiceTypeBean currentVoiceType =
                                (SyntheticVoiceCos.SyntheticVoiceTypeBean) voiceTypeAdapter.getDatas().get(position);
                        // The sample plays only when the tapped voice has a different voiceId from
                        // the current one, so tapping the selected voice again does not restart
                        // the preview.
                        if (selectedVoiceType == null
                                || !selectedVoiceType.voiceId.equals(currentVoiceType.voiceId)) {
                            playPreview(currentVoiceType);
                        }
                        selectedVoiceType = currentVoiceType;
                        // Finish needs both text and a voice. Since a voice was just chosen, only
                        // the text decides here.
                        if (!TextUtils.isEmpty(inputText.getText())) {
                            setFinishEnabled(true);
                        } else {
                            setFinishEnabled(false);
                        }
                    }
                });

        voiceTypeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        voiceTypeList.setAdapter(voiceTypeAdapter);
        setFinishEnabled(false);
        // The copy runs on a pool thread, so construction is not blocked. playPreview() silently
        // skips any voice whose file has not been copied yet.
        preloadVoiceAssets();
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(this);
        inputText.setOnClickListener(this);
        captionToggleImage.setOnClickListener(this);
        finishImage.setOnClickListener(this);
        captionToggleText.setOnClickListener(this);
    }

    private void findViews() {
        closeButton = findViewById(R.id.iv_synthetic_voice_close);
        titleText = findViewById(R.id.tv_synthetic_voice_title);
        inputText = findViewById(R.id.et_synthetic_voice);
        typeText = findViewById(R.id.tv_synthetic_voice_type);
        voiceTypeList = findViewById(R.id.rv_synthetic_voice_change_sound);
        captionToggleImage = findViewById(R.id.iv_synthetic_voice_show_caption);
        captionToggleText = findViewById(R.id.tv_synthetic_voice_show_caption);
        finishImage = findViewById(R.id.tv_synthetic_voice_finish);
    }

    /**
     * Copies the bundled voice samples from assets to local storage in the background.
     */
    private void preloadVoiceAssets() {
        ThreadPoolUtil.executorAsync(
                new Runnable() {
                    @Override
                    public void run() {
                        List<SyntheticVoiceCos.SyntheticVoiceTypeBean> voiceTypes = SyntheticVoiceCos.getSyntheticVoiceTypes();
                        for (SyntheticVoiceCos.SyntheticVoiceTypeBean bean : voiceTypes) {
                            String path = VideoAssetUtil.getSyntheticPath(bean.musicPath);
                            // Files that already exist are left as they are, so each missing
                            // sample is copied once.
                            if (!FileUtils.fileExists(path)) {
                                File target = new File(path);
                                InputStream is = null;
                                FileOutputStream fos = null;
                                try {
                                    is = ArkValue.gContext.getAssets().open(bean.musicPath);
                                    if (target.getParentFile() != null) {
                                        target.getParentFile().mkdirs();
                                    }
                                    fos = new FileOutputStream(target);
                                    int n;
                                    // Copies in 1024-byte chunks until read() returns -1 at the
                                    // end of the stream.
                                    byte[] buffer = new byte[1024];
                                    while ((n = is.read(buffer)) != -1) {
                                        fos.write(buffer, 0, n);
                                    }
                                    fos.flush();
                                    is.close();
                                    fos.close();
                                    L.info("LayoutSyntheticVoice", "load audio success path:%s", path);
                                } catch (IOException e) {
                                    L.error("LayoutSyntheticVoice", e);
                                    VeFileUtils.closeQuietly(fos);
                                    // A partly written file is deleted on failure, so a later
                                    // fileExists() check does not treat a truncated sample as
                                    // ready.
                                    target.delete();
                                } finally {
                                    VeFileUtils.closeQuietly(is, fos);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Plays the local copy of the sample, prepared synchronously. If the file is missing nothing
     * plays, and any exception is logged rather than thrown.
     */
    private void playPreview(SyntheticVoiceCos.SyntheticVoiceTypeBean currentVoiceType) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            String path = VideoAssetUtil.getSyntheticPath(currentVoiceType.musicPath);
            if (!FileUtils.fileExists(path)) {
                return;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        } catch (Exception e) {
            L.error("LayoutSyntheticVoice", "playMusic=====", e);
            e.printStackTrace();
        }
    }

    private void submitSynthesis() {
        // Ignores the tap while a request is already loading. It also ignores it when the text or
        // the voice is missing, which matches the finish-button rule.
        if (loadingDialog.isLoading()) {
            return;
        }
        if (TextUtils.isEmpty(inputText.getText())) {
            return;
        }
        if (selectedVoiceType == null) {
            return;
        }
        loadingDialog.show();

        // The request carries the selected voice id as speaker and the entered text, with mp3
        // encoding.
        TTSInProto req = new TTSInProto();
        req.spkr = selectedVoiceType.voiceId;
        req.text = inputText.getText().toString();
        req.enc = "mp3";
        req.vol = 0;
        req.spd = 100;
        req.srt = 1;

        // Reports the voice label and the character count of the text, for example 12 for a
        // 12-character input.
        VideoReportUtil.reportTextChoice(selectedVoiceType.label, req.text.length());
        WupServiceCall.invoke(NS.get(IVoiceWup.class));
        throw null;
    }

    interface IVoiceWup {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_synthetic_voice_close) {
            if (listener != null) {
                reset();
            }
        } else if (v.getId() == R.id.et_synthetic_voice) {
            // The panel is hidden while the input dialog is open and made visible again in the
            // dialog's dismiss listener.
            rootLayout.setVisibility(INVISIBLE);
            // The context is cast to Activity, so this view must be created with an Activity
            // context or a ClassCastException is thrown here.
            SyntheticVoiceInputDialog dialog =
                    new SyntheticVoiceInputDialog(
                            (Activity) context,
                            new SyntheticVoiceInputDialog.ISyntheticVoiceInputDialog() {
                                @Override
                                public void onInputSubmitted(final String text) {
                                    // Same rule as the voice tap: finish is enabled only when the
                                    // submitted text is non-empty and a voice is selected.
                                    inputText.setText(text);
                                    if (!TextUtils.isEmpty(inputText.getText())) {
                                        if (selectedVoiceType != null) {
                                            setFinishEnabled(true);
                                        } else {
                                            setFinishEnabled(false);
                                        }
                                    } else {
                                        setFinishEnabled(false);
                                    }
                                }
                            });
            dialog.setOnDismissListener(
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            rootLayout.setVisibility(VISIBLE);
                        }
                    });
            // The dialog opens with the current text, so the user edits it instead of retyping it.
            dialog.setInputText(inputText.getText().toString());
            dialog.show();
        } else if (v.getId() == R.id.iv_synthetic_voice_show_caption
                || v.getId() == R.id.tv_synthetic_voice_show_caption) {
            // Both the caption icon and its label flip the icon's selected state, which is the
            // only toggle state this view keeps.
            boolean selected = captionToggleImage.isSelected();
            captionToggleImage.setSelected(!selected);
        } else if (v.getId() == R.id.tv_synthetic_voice_finish) {
            submitSynthesis();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the preview player when the view leaves the window, so no sample keeps playing
        // after the panel is gone.
        super.onDetachedFromWindow();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
