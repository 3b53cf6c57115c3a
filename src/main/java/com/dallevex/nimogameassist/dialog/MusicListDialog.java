/*
 * Shows the background music playlist in a bottom dialog, with a list, a play mode control, add
 * and clear actions and a disclaimer link. initView sets up views and the adapter, registers the
 * dialog on the event bus and asks MusicManager to load the playlist. A loading animation shows
 * until a PlayMusicList event delivers the list. Later list updates and playing-item changes also
 * arrive as main-thread events, which refresh the adapter, the title count, the shared
 * MusicFileUtils.playMusicList and each row's status. onDetachedFromWindow undoes the bus
 * registration and has MusicManager reset playing status and save the play mode.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.live.MusicListAdapter;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.MyLottieAnimationView;
import com.dallevex.nimogameassist.view.music.bean.LocalMusicInfo;
import com.dallevex.nimogameassist.view.music.manager.MusicManager;
import com.dallevex.nimogameassist.view.music.util.MusicFileUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicListDialog extends BaseDialog {

    private TextView disclaimerText;
    private TextView titleText;
    private TextView playModeIcon;
    private TextView playModeName;
    private RecyclerView musicRecyclerView;
    private ImageView addLocalImage;
    private ImageView deleteAllImage;
    private TextView addLocalText;
    private MusicListAdapter musicAdapter;
    private LinearLayoutManager layoutManager;
    private View playLayout;
    private View loadingLayout;

    //加载动画
    private MyLottieAnimationView loadingView;
    /**
     * True while a playlist load is pending. applyWindowParams sets it and the PlayMusicList event
     * clears it, so a repeated call does not start a second load.
     */
    private boolean loading;
    /**
     * Current mode index, 0, 1 or 2, matching SEQUENCE, RANDOM and ONE in the click handler;
     * updatePlayMode replaces it with the saved mode at start.
     */
    private int playMode = 0;


    public MusicListDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, R.style.br_rankingDialog, dialogInfo);
    }

    @Override
    protected void initView() {
        super.initView();

        // requestFeature must run before setContentView. The window is then made full width with
        // no decor padding and centred along the bottom.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
        }
        setContentView(R.layout.br_music_list_dialog);
        disclaimerText = findViewById(R.id.title_disclaimer_text);
        titleText = findViewById(R.id.title_text);
        playModeIcon = findViewById(R.id.play_mode_icon_text);
        musicRecyclerView = findViewById(R.id.music_recycler_view);
        addLocalImage = findViewById(R.id.music_add_local_img);
        addLocalText = findViewById(R.id.music_add_local_tv);
        deleteAllImage = findViewById(R.id.music_item_del_all);
        playModeName = findViewById(R.id.play_mode_name);
        playLayout = findViewById(R.id.music_item_play_layout);
        // The play layout stays hidden until a non-empty playlist arrives.
        playLayout.setVisibility(View.INVISIBLE);
        loadingLayout = findViewById(R.id.loading_layout);
        loadingView = findViewById(R.id.loading_lottie_view);

        musicAdapter = new MusicListAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        musicRecyclerView.setLayoutManager(layoutManager);
        musicRecyclerView.setAdapter(musicAdapter);
        // The title starts with a count of 0 until the list loads.
        updateTitle(0);
        updatePlayMode(MusicManager.getInstance().getSavedPlayMode());
        bindListeners();
        // Registered here and unregistered in onDetachedFromWindow; without this registration none
        // of the Subscribe handlers below would run.
        EventBusUtil.register(this);
        applyWindowParams();
    }

    private void applyWindowParams() {
        // Returns early while a load is pending, so only one loadPlayList request is in flight at
        // a time.
        if (loading) {
            return;
        }
        loading = true;
        showLoading();
        MusicManager.getInstance().loadPlayList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.PlayMusicList playMusicList) {
        // Clears the loading flag and animation, then shows the list. The same list object is
        // stored in MusicFileUtils.playMusicList, so code reading that field sees what is
        // displayed. The report carries the track count as a string, for example "3".
        loading = false;
        hideLoading();
        musicAdapter.setMusicList(playMusicList.playMusicList);
        updateTitle(playMusicList.playMusicList.size());
        MusicFileUtils.playMusicList = playMusicList.playMusicList;
        playLayout.setVisibility(FP.empty(playMusicList.playMusicList) ? View.INVISIBLE : View.VISIBLE);
        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "usr/click/streamer-bgm", "", "state_", String.valueOf(playMusicList.playMusicList.size()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.UpdatePlayMusicList playMusicList) {
        // Same refresh as a full load, but the loading state is left alone and no report is sent.
        musicAdapter.setMusicList(playMusicList.playMusicList);
        updateTitle(playMusicList.playMusicList.size());
        MusicFileUtils.playMusicList = playMusicList.playMusicList;
        playLayout.setVisibility(FP.empty(playMusicList.playMusicList) ? View.INVISIBLE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.PlayingMusicChanged musicChanged) {
        // For each row, a match with oldMusic is checked before newMusic, so a row equal to both
        // takes oldMusic's status. Only matched rows are redrawn, and a null old or new entry is
        // skipped.
        int itemCount = musicAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (musicChanged.oldMusic != null && musicChanged.oldMusic.equals(musicAdapter.getMusicInfo(i))) {
                KLog.debug("MusicManager ->", "PlayingMusicChanged musicChanged.oldMusic= " + i + " musicName=" + musicChanged.oldMusic.musicName + " status=" + musicChanged.oldMusic.status);
                musicAdapter.getMusicInfo(i).status = musicChanged.oldMusic.status;
                musicAdapter.notifyItemChanged(i);
            } else if (musicChanged.newMusic != null && musicChanged.newMusic.equals(musicAdapter.getMusicInfo(i))) {
                KLog.debug("MusicManager ->", "PlayingMusicChanged musicChanged.newMusic= " + i + " musicName=" + musicChanged.newMusic.musicName + " status=" + musicChanged.newMusic.status);
                musicAdapter.getMusicInfo(i).status = musicChanged.newMusic.status;
                musicAdapter.notifyItemChanged(i);
            }
        }

    }

    private void bindListeners() {
        musicAdapter.setItemClickListener(new MusicListAdapter.IMusicItemClick() {
            @Override
            public void onItemClick(LocalMusicInfo musicInfo, int position) {
                // Tapping a row asks MusicManager to remove that track; the adapter itself is not
                // changed here.
                MusicManager.getInstance().removeMusic(musicInfo);
            }
        });
        addLocalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text forwards to the image's handler, so both open the local music dialog.
                addLocalImage.callOnClick();
            }
        });
        addLocalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBuild.with(getContext())
                        .setDialogClass(MusicLocalDialog.class)
                        .show();
            }
        });

        deleteAllImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBuild.with(getContext())
                        .setDialogClass(TwoBtnMsgDialog.class)
                        .setMessage(getContext().getString(R.string.br_music_clear_all_tip))
                        .setConfirmListener(new OnDialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                // On confirm, every track is removed and the clear icon is hidden
                                // at once, and this listener dismisses the prompt itself.
                                MusicManager.getInstance().removeAllMusic();
                                deleteAllImage.setVisibility(View.INVISIBLE);
                                dialog.dismiss();
                            }
                        })
                        .setCancelListener(new OnDialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        disclaimerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisclaimer();
            }
        });
        playModeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode label forwards to the icon's handler, so tapping either one cycles the
                // mode.
                playModeIcon.callOnClick();
            }
        });
        playModeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles the mode 0, 1, 2 and back to 0; for example, a tap at 2 sets 0 and
                // SEQUENCE. updatePlayMode runs first to update the label, icon and field, and
                // then MusicManager receives the matching enum.
                if (playMode == 2) {
                    playMode = 0;
                } else {
                    playMode++;
                }
                updatePlayMode(playMode);
                switch (playMode) {
                    case 0:
                        MusicManager.getInstance().setPlayMode(MusicManager.PlayMode.SEQUENCE);
                        break;
                    case 1:
                        MusicManager.getInstance().setPlayMode(MusicManager.PlayMode.RANDOM);
                        break;
                    case 2:
                        MusicManager.getInstance().setPlayMode(MusicManager.PlayMode.ONE);
                        break;
                }
            }
        });
    }

    private void updateTitle(int musicSize) {
        // Appends the count in brackets and greys it out. For example, an 8-character label with 3
        // tracks gives a 12-character title with pos 9, so characters 9 to 12 get normal style and
        // #b4b4b4. indexOf takes the first match of the bracketed count.
        String title = getContext().getString(R.string.br_music_playlist) + " (" + musicSize + ")";
        int pos = title.indexOf("(" + musicSize + ")");
        SpannableString spannableString = new SpannableString(title);
        if (pos > 0) {
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), pos, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#b4b4b4")), pos, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        titleText.setText(spannableString);
        // The clear-all icon shows only when there is at least one track.
        deleteAllImage.setVisibility(musicSize > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void updatePlayMode(int playMode) {
        // Stores the mode so the next tap cycles from it; a value other than 0, 1 or 2 sets the
        // field but changes neither the label nor the icon.
        this.playMode = playMode;
        switch (playMode) {
            case 0:
                playModeName.setText(getContext().getString(R.string.br_music_play_in_order));
                playModeIcon.setBackgroundResource(R.drawable.br_ic_music_play_sequence);
                break;
            case 1:
                playModeName.setText(getContext().getString(R.string.br_music_shuffle_play));
                playModeIcon.setBackgroundResource(R.drawable.br_ic_music_play_random);
                break;
            case 2:
                playModeName.setText(getContext().getString(R.string.br_music_play_repeat));
                playModeIcon.setBackgroundResource(R.drawable.br_ic_music_play_one);
                break;
        }
    }

    private void showDisclaimer() {
        String msg = getContext().getResources().getString(R.string.br_music_disclaimer_text);
        // The confirm listener dismisses the disclaimer itself; setNoAutoDismiss is set on the
        // builder.
        DialogBuild.with(getContext())
                .setDialogClass(DisclaimerDialog.class)
                .setMessage(msg).setTitle(R.string.br_music_disclaimer)
                .setConfirmText(R.string.br_account_with_draw_validate_submit)
                .setConfirmListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();

                    }
                })
                .setNoAutoDismiss()
                .show();
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        // A repeat count of -1 loops the Lottie animation until hideLoading cancels it.
        loadingView.setRepeatCount(-1);
        loadingView.setAnimation("br_data_loading.json");
        loadingView.playAnimation();
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        // The animation is cancelled only if it is running, but the layout is hidden either way.
        if (loadingView != null && loadingView.isAnimating()) {
            loadingView.cancelAnimation();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        // Unregisters from the bus so events stop reaching the closed dialog, then has
        // MusicManager reset playing status and save the play mode.
        super.onDetachedFromWindow();
        EventBusUtil.unregister(this);
        MusicManager.getInstance().resetPlayingStatus();
        MusicManager.getInstance().savePlayMode();
    }
}
