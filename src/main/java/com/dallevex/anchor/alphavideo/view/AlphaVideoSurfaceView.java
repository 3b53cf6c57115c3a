/*
 * Hosts an alpha-video player on a translucent SurfaceView drawn above its window. The constructor
 * creates one player and registers the view for surface callbacks, and those callbacks drive the
 * player. Creation reattaches the stored listener and calls init with the holder's surface, each
 * size change calls updateSize, and destruction detaches the listener and releases the player. The
 * listener is kept in a field so it survives surface recreation. onMeasure can shrink one side so
 * the content area keeps a set width-to-height ratio.
 */
package com.dallevex.anchor.alphavideo.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dallevex.anchor.alphavideo.log.ALog;
import com.dallevex.anchor.alphavideo.player.AlphaVideoPlayer;
import com.dallevex.anchor.alphavideo.player.IAlphaVideoPlayer;
import com.dallevex.anchor.alphavideo.player.PlayerListener;
import com.dallevex.anchor.alphavideo.utils.TagConst;

public class AlphaVideoSurfaceView extends SurfaceView implements
        IAlphaVideoView, SurfaceHolder.Callback {

    private static final String TAG = TagConst.buildTag("AlphaVideoSurfaceView");

    private IAlphaVideoPlayer player;
    private PlayerListener playerListener;
    /**
     * A negative value means no ratio is enforced; onMeasure only adjusts the size when this is
     * above zero.
     */
    private double aspectRatio = -1.0;

    public AlphaVideoSurfaceView(Context context) {
        this(context, null);
    }

    public AlphaVideoSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaVideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        player = new AlphaVideoPlayer();
        setupSurface();
    }

    public View getView() {
        return this;
    }

    private void setupSurface() {
        // Placing the surface on top with a TRANSLUCENT format lets the video's transparent pixels
        // reveal the window content beneath it.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
    }

    /**
     * 设置横纵比。
     * @param ratio 横纵比
     */
    private void setAspectRatio(double ratio) {
        // Zero passes this check but is ignored by onMeasure, which only acts on ratios above
        // zero.
        if (ratio < 0.0) {
            throw new IllegalArgumentException();
        }

        ALog.info(TAG, "Setting aspect ratio to " +
                ratio + " (was " + aspectRatio + ")");
        // Layout is requested only on an actual change, so setting the same ratio again does not
        // re-measure.
        if (aspectRatio != ratio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        new StringBuilder()
                .append("onMeasure target=").append(aspectRatio)
                .append(" width=[").append(MeasureSpec.toString(widthMeasureSpec)).append("]")
                .append(" height=[").append(MeasureSpec.toString(heightMeasureSpec)).append("]");
        if (aspectRatio > 0.0) {
            int initialWidth = MeasureSpec.getSize(widthMeasureSpec);
            int initialHeight = MeasureSpec.getSize(heightMeasureSpec);

            int horizPadding = getPaddingLeft() + getPaddingRight();
            int vertPadding = getPaddingTop() + getPaddingBottom();
            // Padding is removed so the ratio applies to the content area, and it is added back
            // before the new specs are built.
            initialWidth -= horizPadding;
            initialHeight -= vertPadding;

            double viewRatio = (double) initialWidth / (double) initialHeight;
            // For a target of 2.0 in a 1000x1000 area, viewRatio is 1.0 and ratioDiff is 1.0, so
            // the height becomes 1000/2.0 = 500. For a target of 0.5, ratioDiff is -0.5 and the
            // width becomes 500. The view thus shrinks along one axis to fit the space it was
            // given.
            double ratioDiff = aspectRatio / viewRatio - 1.0;
            // A mismatch under 1% keeps the incoming specs untouched.
            if (Math.abs(ratioDiff) < 0.01) {
                new StringBuilder()
                        .append("aspect ratio is good (target=").append(aspectRatio)
                        .append(", view=").append(initialWidth).append("x")
                        .append(initialHeight).append(")");
            } else {
                if (ratioDiff > 0.0) {
                    initialHeight = (int) (initialWidth / aspectRatio);
                } else {
                    initialWidth = (int) (initialHeight * aspectRatio);
                }
                new StringBuilder()
                        .append("new size=").append(initialWidth).append("x").append(initialHeight)
                        .append(" + padding ").append(horizPadding).append("x").append(vertPadding);
                initialWidth += horizPadding;
                initialHeight += vertPadding;
                // EXACTLY specs make the superclass adopt the computed size instead of the
                // parent's limits.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(initialWidth, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(initialHeight, MeasureSpec.EXACTLY);
            }
        }
        new StringBuilder()
                .append("set width=[").append(MeasureSpec.toString(widthMeasureSpec)).append("]")
                .append(" height=[").append(MeasureSpec.toString(heightMeasureSpec)).append("]");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLoopCount(int loopCount) {
        player.setLoopCount(loopCount);
    }

    /**
     * Kept so surfaceCreated can attach the same listener again after a surface loss.
     */
    public void setPlayerListener(PlayerListener listener) {
        playerListener = listener;
        player.setListener(listener);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        ALog.info(TAG, "surfaceChanged， width=" + width + ", height=" + height);
        // The player receives every new surface size, including the first one that follows
        // surfaceCreated.
        player.updateSize(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ALog.info(TAG, "surfaceCreated");
        // The same player object is initialised again if the surface is recreated after being
        // destroyed, with the last set listener attached again.
        player.setListener(playerListener);
        player.init(holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ALog.info(TAG, "surfaceDestroyed");
        // On every surface loss the listener is detached and the player released. A later
        // surfaceCreated reattaches the listener and calls init on that same player again.
        player.setListener(null);
        player.release();
    }

}
