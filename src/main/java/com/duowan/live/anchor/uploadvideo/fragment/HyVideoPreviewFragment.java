package com.duowan.live.anchor.uploadvideo.fragment;

import android.view.View;

import com.duowan.live.anchor.uploadvideo.sdk.view.video.BaseTextureVideoFragment;
import com.duowan.live.anchor.videoedit.impl.R;

/**
 * The plain player of the editor's preview screens (photo movement): the timeline in a window at
 * the video's ratio, without play bar or crop frame (the base class's crop view stays hidden).
 */
public class HyVideoPreviewFragment extends BaseTextureVideoFragment {

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
        setLivewindowRatio();
    }

    /** The preview shows no time; moving to a time is the caller's seekTimeline. */
    public void updateTime(long time) {
        updateCurPlayTime(time);
    }

    @Override
    protected void updateCurPlayTime(long currentPosition) {
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_hy_video_preview;
    }

    @Override
    protected int getPlayerViewId() {
        return R.id.liveWindow;
    }

    @Override
    protected int getSurfaceViewId() {
        return R.id.liveWindow;
    }

    @Override
    protected int getVideoCropViewId() {
        return R.id.view_crop;
    }
}
