/*
 * Shows a bottom-anchored list of local music files that the user can add to a play list, with a
 * loading animation while the list is fetched and a rescan action. initView sizes the window,
 * binds the views and adapter, wires the click handlers, starts the first load and registers for
 * events. From then on the event handler keeps each row's play status in step with posted changes,
 * until the window detaches and the dialog unregisters. The loading flag is shared by the first
 * load, the rescan button and the load callback, so only one load runs at a time.
 */
package com.dallevex.nimogameassist.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.live.MusicLocalListAdapter;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.view.MyLottieAnimationView;
import com.dallevex.nimogameassist.view.music.bean.LocalMusicInfo;
import com.dallevex.nimogameassist.view.music.manager.MusicManager;
import com.dallevex.nimogameassist.view.music.util.MusicFileUtils;
import com.dallevex.nimogameassist.view.music.util.MusicUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicLocalDialog extends BaseDialog {

    private RelativeLayout musicRescanLayout;
    private View loadingLayout;
    private MyLottieAnimationView loadingLottieView;
    private TextView titleSureText;
    private ImageView musicAddLocalImg;
    private RecyclerView musicLocalRecyclerView;

    private MusicLocalListAdapter adapter;
    /**
     * True from the start of loadMusic until its callback runs; requests made in that window are
     * dropped, not queued.
     */
    private boolean loading;

    public MusicLocalDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, R.style.br_rankingDialog, info);
    }

    @Override
    protected void initView() {
        super.initView();

        // requestFeature has to come before the setContentView call below, which Android requires.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is 85% of the real screen height, truncated to int: on a 2000 px tall screen
            // the dialog is 1700 px tall, while the width spans the screen.
            lp.height = (int) (ViewUtil.getRealScreenHeight() * 0.85);
            getWindow().setAttributes(lp);
        }

        setContentView(R.layout.br_music_local_dialog);

        musicRescanLayout = (RelativeLayout) findViewById(R.id.music_rescan_layout);
        loadingLayout = findViewById(R.id.loading_layout);
        loadingLottieView = (MyLottieAnimationView) findViewById(R.id.loading_lottie_view);
        titleSureText = (TextView) findViewById(R.id.title_sure_text);
        musicAddLocalImg = (ImageView) findViewById(R.id.music_add_local_img);
        musicLocalRecyclerView = (RecyclerView) findViewById(R.id.music_local_recycler_view);

        adapter = new MusicLocalListAdapter(getContext());

        musicLocalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        musicLocalRecyclerView.setAdapter(adapter);

        // Handlers are wired before the first load starts; registration comes last, after the
        // adapter exists, because the event handler reads it.
        applyWindowParams();
        loadMusic(false);
        EventBusUtil.register(this);
    }

    private void applyWindowParams() {

        // Adding an item copies its file to a new path built from its path, title and author, then
        // registers it with the music manager. It then marks the row as in the play list and
        // rebinds only that row, with the payload "bgm".
        adapter.setAddClickListener(new MusicLocalListAdapter.IMusicItemAddClick() {
            @Override
            public void onAddClick(LocalMusicInfo item, int position) {
                String musicNewPath = MusicUtils.getNewMusicPath(item.path, item.musicName, item.authorName);
                MusicFileUtils.copyFile(item.path, musicNewPath);

                MusicManager.getInstance().addMusic(item);
                item.isInPlayList = true;
                adapter.notifyItemChanged(position, "bgm");
            }
        });
        titleSureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        musicRescanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMusic(true);
            }
        });
    }

    private void loadMusic(boolean rescan) {
        // A second request while one is in flight is ignored, so repeated rescan taps start only
        // one load.
        if (loading) {
            return;
        }
        loading = true;
        showLoading();
        MusicManager.getInstance().loadLocalMusic(rescan, new Consumer<List<LocalMusicInfo>>() {
            @Override
            public void accept(List<LocalMusicInfo> musicInfos) throws Exception {
                // The flag and spinner are reset before the showing check, so a load that finishes
                // after the dialog closed still unblocks later loads.
                loading = false;
                hideLoading();
                if (!isShowing()) {
                    return;
                }
                // A null result leaves the current list untouched rather than clearing it.
                if (musicInfos != null) {
                    adapter.setMusicList(musicInfos);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.PlayingMusicChanged musicChanged) {
        // Walks every row and matches it to the old and new music with equals, then copies the
        // event's status onto the adapter's own item and rebinds that row. A row equal to the old
        // music is never checked against the new one, so if both match the same row only the old
        // status is applied.
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            if (musicChanged.oldMusic != null && musicChanged.oldMusic.equals(adapter.getMusicInfo(i))) {
                KLog.debug("MusicManager ->", "PlayingMusicChanged musicChanged.oldMusic= " + i +" musicName=" + musicChanged.oldMusic.musicName);
                adapter.getMusicInfo(i).status = musicChanged.oldMusic.status;
                adapter.notifyItemChanged(i);
            } else if (musicChanged.newMusic != null && musicChanged.newMusic.equals(adapter.getMusicInfo(i))) {
                KLog.debug("MusicManager ->", "PlayingMusicChanged musicChanged.newMusic= " + i +" musicName=" + musicChanged.newMusic.musicName);
                adapter.getMusicInfo(i).status = musicChanged.newMusic.status;
                adapter.notifyItemChanged(i);
            }
        }
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLottieView.setRepeatCount(ValueAnimator.INFINITE);
        loadingLottieView.setAnimation("br_data_loading.json");
        loadingLottieView.playAnimation();
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        if (loadingLottieView != null && loadingLottieView.isAnimating()) {
            loadingLottieView.cancelAnimation();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call at the end of initView, so events stop reaching this dialog
        // once its window is gone.
        EventBusUtil.unregister(this);
    }
}
