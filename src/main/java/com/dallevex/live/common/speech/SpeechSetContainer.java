/*
 * Builds the speech settings panel and writes each user change straight into the shared SpeechCore
 * config. The switch starts or stops speech, one slider sets the interval, another feeds setSpeed
 * and plays a sample, four voice buttons pick a type, and a tag list edits filter words. Changes
 * set a dirty flag, and the config is saved once when the view leaves the window. The tag list
 * mirrors filterWords index by index, with an add tag kept after the words while more can be
 * added.
 */
package com.dallevex.live.common.speech;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.live.common.widget.TextSeekBar;
import com.duowan.live.common.widget.flowtag.FlowTagLayout;
import com.duowan.live.common.widget.flowtag.OnInitSelectedPosition;
import com.duowan.live.common.widget.flowtag.OnTagClickListener;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SpeechSetContainer extends FrameLayout implements View.OnClickListener {
    private CheckBox speechSwitch;
    private TextSeekBar rateSeekBar;
    private TextSeekBar volumeSeekBar;
    private LinearLayout speakerSelectLayout;
    private ShieldedTagAdapter shieldedTagAdapter;
    private FlowTagLayout shieldedTagLayout;
    private TextView shieldedCountView;
    private LinearLayout setLayout;

    private StringBuilder countText;
    private BaseInputDialog inputDialog;
    /**
     * Handles a word submitted from the dialog: the word is added to the config, the count is
     * refreshed, and its tag is inserted just before the last tag, which is the add tag, so
     * positions keep matching filterWords. For example, with three words the adapter holds four
     * tags; the new tag goes to index 3 and the add tag moves to 4.
     */
    BaseInputDialog.onInputListener inputListener = new BaseInputDialog.onInputListener() {
        @Override
        public void onTextSubmit(String key) {
            dirty = true;
            int count = SpeechCore.getInstance().getConfig().addFilterWord(key);
            SpeechReport.reportBanWord(true, key, count);
            updateShieldedCount();
            shieldedTagAdapter.insertTag(new VideoTagInfo(key, false, 0), shieldedTagAdapter.getCount() - 1);
            if (!SpeechCore.getInstance().getConfig().canAddFilterWord()) {
                // With maxFilterWords words at indices 0 to max-1, the tag at index max is the add
                // tag, and it is removed once the list is full.
                shieldedTagAdapter.removeTag(SpeechCore.getInstance().getConfig().maxFilterWords, true);
            }
        }
    };

    private OnSpeechCallback speechCallback;

    /**
     * Set by any change and checked once on detach, so the config is saved at most once per
     * showing.
     */
    private boolean dirty = false;
    /**
     * Sent with switch reports; it stays -1 until setGameId is called.
     */
    private int gameId = -1;

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setOnSpeechCallback(OnSpeechCallback speechCallback) {
        this.speechCallback = speechCallback;
    }

    public interface OnSpeechCallback {
        void onBack();
    }

    public SpeechSetContainer(@NonNull Context context) {
        this(context, null);
    }
    public SpeechSetContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (inputDialog != null) {
            inputDialog.dismiss();
        }

        // Saving happens only here, so changes made while the panel is shown are not persisted
        // until it is detached.
        if (dirty) {
            dirty = false;
            SpeechCore.getInstance().getConfig().save();
        }
        super.onDetachedFromWindow();
    }

    private void updateSpeakerSelection(String type) {
        for (int i = 0; i < speakerSelectLayout.getChildCount(); i++) {
            TextView view = (TextView)speakerSelectLayout.getChildAt(i);
            // Each child is cast to TextView, and only the child whose tag equals type is
            // selected.
            view.setSelected(type.equals(view.getTag()));
        }
    }

    private void initView() {
        countText = new StringBuilder();

        setClickable(true);
        LayoutInflater.from(getContext()).inflate(R.layout.hyzs_speech_set_view, this, true);

        ImageView speechSet_back = findViewById(R.id.iv_speechSet_back);
        speechSwitch = findViewById(R.id.speech_switch);
        setLayout = findViewById(R.id.ll_set);
        speakerSelectLayout = findViewById(R.id.ll_speaker_select);

        rateSeekBar = findViewById(R.id.seekBar_rate);
        volumeSeekBar = findViewById(R.id.seekBar_volume);

        shieldedCountView = findViewById(R.id.tv_shielded_count);
        shieldedTagLayout = findViewById(R.id.shielded_tag);

        speechSet_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speechCallback != null) {
                    speechCallback.onBack();
                }
            }
        });


        speechSwitch.setChecked(SpeechCore.getInstance().getConfig().enabled);
        // INVISIBLE hides the settings area but keeps its space in the layout.
        setLayout.setVisibility(SpeechCore.getInstance().getConfig().enabled ? View.VISIBLE : View.INVISIBLE);
        speechSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dirty = true;
                if (isChecked) {
                    // start() or stop() runs before enabled is written, so SpeechCore still holds
                    // the old value during the call.
                    SpeechCore.getInstance().start();
                    SpeechReport.reportSwitch(gameId, true);
                } else {
                    SpeechCore.getInstance().stop();
                    SpeechReport.reportSwitch(gameId, false);
                }
                SpeechCore.getInstance().getConfig().enabled = isChecked;
                setLayout.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            }
        });

        rateSeekBar.setSeekOnlyPressThumb(false);
        rateSeekBar.setTextTag("秒读一次");
        rateSeekBar.setMin(SpeechProperties.minSpeechInterval.get());
        rateSeekBar.setTextThumbWidth(DensityUtil.dpToPx(getContext(), 16));
        rateSeekBar.setTextThumbHeight(DensityUtil.dpToPx(getContext(), 16));
        rateSeekBar.setTextThumbWidth(DensityUtil.dpToPx(getContext(), 66));
        rateSeekBar.setTextThumbHeight(DensityUtil.dpToPx(getContext(), 30.3f));
        rateSeekBar.setProgress(SpeechCore.getInstance().getConfig().rate);
        rateSeekBar.setProgressListener(new TextSeekBar.SeekBarProgressListener() {
            @Override
            public void onProgress(TextSeekBar seekBar, int progress, boolean fromUser) {
                dirty = true;
                SpeechCore.getInstance().getConfig().rate = progress;
                // Only changes made by the user are reported; programmatic progress changes are
                // not.
                if (fromUser) {
                    SpeechReport.reportFrequency(progress);
                }
            }
        });

        volumeSeekBar.setSeekOnlyPressThumb(false);
        volumeSeekBar.setTextTag("%");
        volumeSeekBar.setTextThumbWidth(DensityUtil.dpToPx(getContext(), 16));
        volumeSeekBar.setTextThumbHeight(DensityUtil.dpToPx(getContext(), 16));
        volumeSeekBar.setTextThumbWidth(DensityUtil.dpToPx(getContext(), 34));
        volumeSeekBar.setTextThumbHeight(DensityUtil.dpToPx(getContext(), 30.3f));
        // A config speed of 0.8 shows as 80 on this slider.
        volumeSeekBar.setProgress((int)(100 * SpeechCore.getInstance().getConfig().speed));
        volumeSeekBar.setProgressListener(new TextSeekBar.SeekBarProgressListener() {
            @Override
            public void onProgress(TextSeekBar seekBar, int progress, boolean fromUser) {
                dirty = true;
                // Converts slider progress to a fraction; for example, progress 80 passes 0.8.
                SpeechCore.getInstance().setSpeed(0.01f * progress);
                if (fromUser) {
                    SpeechCore.getInstance().speak(getResources().getString(R.string.hyzs_speech_default), false);
                }
            }
        });

        TextView girlTextView1 = findViewById(R.id.girl_1);
        // Each button's tag is the voice type string that onClick reads back and hands to
        // setVoiceType.
        girlTextView1.setTag("0");
        girlTextView1.setOnClickListener(this);
        girlTextView1.setSelected("0".equals(SpeechCore.getInstance().getConfig().voiceType));

        TextView girlTextView2 = findViewById(R.id.girl_2);
        girlTextView2.setTag("4");
        girlTextView2.setOnClickListener(this);
        girlTextView2.setSelected("4".equals(SpeechCore.getInstance().getConfig().voiceType));

        TextView manTextView1 = findViewById(R.id.man_1);
        manTextView1.setTag("1");
        manTextView1.setOnClickListener(this);
        manTextView1.setSelected("1".equals(SpeechCore.getInstance().getConfig().voiceType));

        TextView manTextView2 = findViewById(R.id.man_2);
        manTextView2.setTag("3");
        manTextView2.setOnClickListener(this);
        manTextView2.setSelected("3".equals(SpeechCore.getInstance().getConfig().voiceType));

        updateShieldedCount();

        //添加标签
        List<VideoTagInfo> tags = new ArrayList<>();
        // 获取已经屏蔽的词汇
        for(String word : SpeechCore.getInstance().getConfig().filterWords) {
            tags.add(new VideoTagInfo(word, false, 0));
        }

        // The add tag goes last, and only while the word limit has not been reached.
        if (SpeechCore.getInstance().getConfig().canAddFilterWord()) {
            tags.add(new VideoTagInfo(getResources().getString(R.string.hyzs_tag_add), true, 1));
        }

        shieldedTagAdapter = new ShieldedTagAdapter(getContext());
        shieldedTagLayout.setAdapter(shieldedTagAdapter);
        shieldedTagAdapter.addTags(tags);
        shieldedTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                VideoTagInfo tagInfo = shieldedTagAdapter.getItem(position);
                // Type 1 marks the add tag, which opens the dialog instead of removing a word.
                if (tagInfo.type == 1) {
                    showInputDialog();
                } else {
                    dirty = true;
                    // Removing by position works because tag positions 0 to n-1 equal filterWords
                    // indices.
                    shieldedTagAdapter.removeTag(position, true);

                    int count = SpeechCore.getInstance().getConfig().removeFilterWord(position);
                    SpeechReport.reportBanWord(false, tagInfo.tag, count);

                    updateShieldedCount();
                    // When a removal brings the list from full to one below the limit, the add tag
                    // that was dropped at the limit is put back.
                    if (SpeechCore.getInstance().getConfig().filterWords.size() == SpeechCore.getInstance().getConfig().maxFilterWords - 1) {
                        shieldedTagAdapter.insertTag(new VideoTagInfo(getResources().getString(R.string.hyzs_tag_add), true, 1), -1);
                    }
                }
            }
        });
    }

    private void updateShieldedCount() {
        countText.setLength(0);
        countText.append(getResources().getString(R.string.hyzs_speech_shielded));
        countText.append(SpeechCore.getInstance().getConfig().filterWords.size());
        countText.append("/10)");
        shieldedCountView.setText(countText.toString());
    }

    private void showInputDialog() {
        // The dialog is created once, limited to 10 characters, and reused on later taps.
        if (inputDialog == null) {
            inputDialog = new BaseInputDialog(getContext(), R.style.HyzsBaseInputDialog);
            inputDialog.setMaxLength(10);
            inputDialog.setHint(getResources().getString(R.string.hyzs_speech_shielded_hint));
            inputDialog.setInputListener(inputListener);
        }
        inputDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() == null) {
            return;
        }

        if (v instanceof TextView && v.getTag() instanceof String) {
            dirty = true;
            String type = (String)v.getTag();
            SpeechCore.getInstance().setVoiceType(type);
            SpeechCore.getInstance().speak(getResources().getString(R.string.hyzs_speech_default), false);
            updateSpeakerSelection(type);
            // The button's visible label is reported, and SpeechReport converts known labels to
            // codes.
            SpeechReport.reportVoice(((TextView) v).getText().toString());
        }
    }

    public static class ShieldedTagAdapter extends BaseTagAdapter implements OnInitSelectedPosition {
        public ShieldedTagAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VideoTagInfo tagInfo = (VideoTagInfo) tags.get(position);
            View view;
            // Type 0 inflates the word layout and any other type the add layout; both must contain
            // tv_tag. convertView is not reused, so each call inflates a new view.
            if (tagInfo.type == 0) {
                view = LayoutInflater.from((Context) contextRef.get()).inflate(R.layout.hyzs_speech_shielded_tag_item, null);
            } else {
                view = LayoutInflater.from((Context) contextRef.get()).inflate(R.layout.hyzs_speech_shielded_tag_add_item, null);
            }
            TextView textView = view.findViewById(R.id.tv_tag);
            textView.setText(tagInfo.tag);
            textView.setSelected(tagInfo.selected);
            return view;
        }
    }
}
