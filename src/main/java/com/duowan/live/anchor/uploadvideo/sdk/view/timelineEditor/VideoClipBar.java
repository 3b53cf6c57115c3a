/*
 * Draws a clip bar through ClipBarHelper and turns horizontal touch drags into clip-change events.
 * The helper owns drawing, size and drag state, and its dragMode is nonzero while a drag changes
 * the clip. In each gesture, a press starts a drag at the touch x and scroll offset, moves apply
 * the offset from the press point, and release or cancel ends it. Each step is reported through
 * VideoClipCallback together with the bar's TrackData.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackData;

public class VideoClipBar extends View {

    private int pointerId = -1;
    private float downX;

    private VideoClipCallback videoClipCallback;
    private ClipBarHelper clipBarHelper;
    private TrackData trackData;

    private boolean clipEnable = true;

    public VideoClipBar(Context context) {
        this(context, null);
    }

    /**
     * The TrackData handed to the helper here is the same object passed in every callback.
     */
    private void initHelper(){
        clipBarHelper = new ClipBarHelper();
        trackData = new TrackData();
        clipBarHelper.init(getContext(), trackData);
    }
    public VideoClipBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipBarHelper.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipBarHelper.setSize(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When clipping is disabled, returning false leaves the touch to parent views.
        if(!clipEnable){
            return false;
        }
        int action = event.getActionMasked();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // Follows the first pointer by id, so other fingers are ignored.
                pointerId = event.getPointerId(0);
                downX = event.getX();
                clipBarHelper.beginDrag(downX, getScrollX());
                if (videoClipCallback != null) {
                    videoClipCallback.onClipChanged(trackData, clipBarHelper.dragMode, 0, action, false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pointerId = -1;
                if (videoClipCallback != null) {
                    videoClipCallback.onClipChanged(trackData, clipBarHelper.dragMode, 0, action, false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIdx = event.findPointerIndex(pointerId);
                // The tracked pointer is absent from this event, so the move is skipped.
                if (pointerIdx == -1) {
                    break;
                }

                float curX = event.getX(pointerIdx);
                // The offset is the total distance since the press, not a per-event delta. For
                // example, a press at 100 followed by moves to 130 and 150 gives 30, then 50.
                float offsetX = curX - downX;

                // 裁切结果，给上层
                clipBarHelper.applyDrag(offsetX);

                if (videoClipCallback != null) {
                    int mode = clipBarHelper.dragMode;
                    if(mode != 0) {
                        videoClipCallback.onClipChanged(trackData, mode, offsetX, action, false);
                    }
                }
                break;
        }
        // Keeps receiving the gesture while a drag is active.
        return clipBarHelper.dragMode != 0
                || super.onTouchEvent(event);
    }

    public void setVideoClipCallback(VideoClipCallback callback){
        videoClipCallback = callback;
    }

    public void setClipEnable(boolean clipEnable) {
        this.clipEnable = clipEnable;
    }

    public void setStartPadding(int startPadding) {
        // Writes straight into the helper's field.
        clipBarHelper.paddingLeft = startPadding;
    }

    /**
     * Every call from this view passes false for forceStatus and an offset of 0 for press and
     * release.
     */
    public interface VideoClipCallback{
        void onClipChanged(TrackData trackData, int dragMode, float offsetX, int action,boolean forceStatus);
    }
}
