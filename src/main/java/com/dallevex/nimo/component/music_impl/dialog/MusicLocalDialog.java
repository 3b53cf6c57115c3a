/*
 * Shows the device's local songs in a bottom dialog and lets the user add one to the play list.
 * Setup runs in initView: views, adapter and listeners first, then EventBus registration, then the
 * permission check, which either starts a load or requests the audio permission whose answer
 * triggers one. Loads go through MusicManager, with isLoading preventing overlap. Adding a song
 * copies it on an IO thread before handing it to MusicManager. PlayingMusicChanged events keep row
 * status in step, and onDestroy unregisters and cancels pending copies.
 */
package com.dallevex.nimo.component.music_impl.dialog;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.component.music_impl.EBMessage;
import com.dallevex.nimo.component.music_impl.R;
import com.dallevex.nimo.component.music_impl.adapter.MusicLocalListAdapter;
import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo;
import com.dallevex.nimo.component.music_impl.manager.MusicManager;
import com.dallevex.nimo.component.music_impl.util.MusicFileUtils;
import com.dallevex.nimo.component.music_impl.util.MusicUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;

import huya.com.libcommon.utils.SystemUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地音乐界面
 */
public class MusicLocalDialog extends BaseMusicDialog {
    private ImageView backButton;
    private TextView rescanText;
    private RecyclerView recyclerView;
    private LottieAnimationView loadingAnimation;
    private MusicLocalListAdapter adapter;
    /**
     * True from a load's start until MusicManager's callback runs. While it is set, further load
     * requests, including rescans, are dropped.
     */
    private boolean isLoading;
    private View loadingView;
    /**
     * Holds only the most recent copy subscription; earlier ones are reachable only through
     * disposables.
     */
    private Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private void hideLoadingView() {
        // Needs initView to have run, since loadingView is assigned there.
        loadingView.setVisibility(View.GONE);
        if(loadingAnimation != null && loadingAnimation.isAnimating()){
            loadingAnimation.cancelAnimation();
        }
    }

    private void loadLocalMusic(boolean force) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        showLoading();
        // The callback clears isLoading and hides the spinner even when the dialog is not resumed
        // or musics is null; only the list update is skipped then. force is passed through
        // unchanged: rescans send true and other loads send false.
        MusicManager.getInstance().loadLocalMusic(force,new Consumer<List<LocalMusicInfo>>() {
            @Override
            public void accept(List<LocalMusicInfo> musics) throws Exception {
                isLoading = false;
                hideLoadingView();
                if(isResumed() && musics != null){
                    adapter.updateMusicList(musics);
                }
            }
        });
    }

    private void checkPermission() {
        // Android 13 and above need READ_MEDIA_AUDIO, older versions READ_EXTERNAL_STORAGE. Both
        // use request code 1001, which onRequestPermissionsResult answers with a load.
        if (SystemUtil.INSTANCE.isAndroid13VerOrAbove(getContext())) {
            if (!PermissionUtils.checkPermissions(getActivity(), Manifest.permission.READ_MEDIA_AUDIO)) {
                //没有存储权限

                this.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 1001);
            } else {
                loadLocalMusic(false);
            }
        } else {
            if (!PermissionUtils.checkPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
            } else {
                loadLocalMusic(false);
            }
        }
    }

    private void initListeners() {
        adapter.setAddListener(new MusicLocalListAdapter.IMusicItemAddClick() {
            @Override
            public void onAddClick(LocalMusicInfo info, final int position) {
                final String destPath = MusicUtils.buildMusicPath(info.path,info.musicName,info.authorName);
                // Every copy is also tracked in disposables. onDestroy disposes them.
                disposable = Observable.just(true).map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean result) throws Exception {
                        return MusicFileUtils.copyUriToFile(Uri.parse(info.uri),destPath);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean result) throws Exception {
                                if(result){
                                    // path is switched to the copy before addToPlayList, so the
                                    // play list gets the copied file rather than the source. A
                                    // false result leaves the item and its row unchanged.
                                    info.path = destPath;
                                    MusicManager.getInstance().addToPlayList(info);
                                    info.isInPlayList = true;
                                    // The "bgm" payload asks the adapter for a partial rebind of
                                    // that row rather than a full one. position is the one
                                    // captured at click time.
                                    adapter.notifyItemChanged(position,"bgm");
                                    LogUtil.debugWithTag("MusicManager ->", "add2PlayList--->" + destPath);
                                }
                            }
                        });
                disposables.add(disposable);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rescanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rescan forces a reload, but it is ignored while a load is still running.
                loadLocalMusic(true);
            }
        });
    }



    @Override
    protected void readArguments(Bundle arguments) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.music_local_dialog;
    }

    private void showLoading(){
        loadingView.setVisibility(View.VISIBLE);
        loadingAnimation.setRepeatCount(LottieDrawable.INFINITE);
        loadingAnimation.setAnimation("anim/loaddata/data_loading.json");
        loadingAnimation.playAnimation();
    }



    private void initView(View view) {
        // Height is 65% of the screen; for example, 2000 px gives 1300.
        setHeight((int)(CommonUtil.getScreenHeight(getContext()) * 0.65));
        backButton = view.findViewById(R.id.iv_back);
        loadingView = view.findViewById(R.id.loading_layout);
        loadingAnimation = view.findViewById(R.id.loading_lottie_view);
        rescanText = view.findViewById(R.id.title_rescan_text);
        recyclerView = view.findViewById(R.id.music_local_recycler_view);
        // The adapter must exist before initListeners, which attaches the add listener to it.
        adapter = new MusicLocalListAdapter(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        initListeners();
        // Registered before checkPermission, so play-state events are received while the first
        // load is running.
        EventBusManager.registerSafely(this);
        checkPermission();
    }

    @Override
    protected void setupViews() {
        initView(contentView);
    }

    @Override
    public void dismiss(){
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        // Clearing disposables disposes every pending copy, so no success callback reaches the
        // adapter after destruction. disposable is also nulled.
        super.onDestroy();
        EventBusManager.unregisterSafely(this);
        disposables.clear();
        if(disposable != null){
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any answer to request 1001 starts a non-forced load.
        if (requestCode == 1001) {
            loadLocalMusic(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.PlayingMusicChanged musicChanged){
        // Each row is checked first against the previous song and then against the current one,
        // and takes the matching song's status. A row matching both takes only the previous
        // status. Matching uses the equals of the event's objects.
        int size = adapter.getItemCount();
        for(int i=0;i<size;i++){
            if(musicChanged.previousMusic != null && musicChanged.previousMusic.equals(adapter.getMusicItem(i))){
                LogUtil.debugWithTag("MusicManager ->", "PlayingMusicChanged musicChanged.oldMusic= " + i + " musicName=" + musicChanged.previousMusic.musicName);
                adapter.getMusicItem(i).status = musicChanged.previousMusic.status;
                adapter.notifyItemChanged(i);
            }else if(musicChanged.currentMusic != null && musicChanged.currentMusic.equals(adapter.getMusicItem(i))){
                LogUtil.debugWithTag("MusicManager ->", "PlayingMusicChanged musicChanged.newMusic= " + i + " musicName=" + musicChanged.currentMusic.musicName);
                adapter.getMusicItem(i).status = musicChanged.currentMusic.status;
                adapter.notifyItemChanged(i);
            }
        }
    }

}
