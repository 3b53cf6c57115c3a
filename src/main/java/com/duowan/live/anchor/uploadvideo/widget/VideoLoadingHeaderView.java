/*
 * Pull-to-refresh header for the PtrFrameLayout library that shows a frame animation while a
 * refresh is prepared and running. Each of the three constructors inflates the same layout and
 * looks up the image view. The prepare and begin callbacks load the loading animation into that
 * image and start it, while the reset, complete and position callbacks do nothing.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.live.anchor.videoedit.impl.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class VideoLoadingHeaderView extends FrameLayout implements PtrUIHandler {

    private ImageView progressImage;

    public VideoLoadingHeaderView(Context context) {
        super(context);
        initView();
    }


    private void initView() {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.video_loading_hander_view, this);
        progressImage = (ImageView) content.findViewById(R.id.iv_progress);

    }

    public VideoLoadingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoLoadingHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // The cast requires the drawable resource to be an animation list; otherwise a
        // ClassCastException is thrown here.
        progressImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.hyzs_animation_huya_loading));
        AnimationDrawable drawable = (AnimationDrawable) progressImage.getDrawable();
        drawable.start();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // Same steps as onUIRefreshPrepare: a new drawable is loaded from resources, replacing the
        // image's current one, and started.
        progressImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.hyzs_animation_huya_loading));
        AnimationDrawable drawable = (AnimationDrawable) progressImage.getDrawable();
        drawable.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }
}
