package com.dallevex.nimogameassist.view.movescale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimogameassist.view.baseview.BaseTextStreamView;

/**
 * A sticker on the stream: its picture (the back image), a frame and a scale handle at the bottom
 * end corner while it is selected. Dragging the sticker moves it, dragging the handle scales it
 * within the size limits; each step is told to the IIconShowListener, which places the view.
 */
public class MoveScaleView extends FrameLayout {

    private static final int HANDLE_DP = 20;
    private static final int FRAME_COLOR = Color.WHITE;

    private final BackImg backImg;
    private final ImageView scaleHandle;
    private final int handleSize;
    private IIconShowListener iIconShowListener;
    private BaseTextStreamView textStreamView;
    private TextStreamModel textStreamModel;
    private int itemId;
    private boolean rtl;
    private int parentWidth;
    private int parentHeight;
    private int minWidth;
    private int minHeight;
    private int maxWidth;
    private int maxHeight;
    private float scale = 1f;
    private int baseWidth;
    private int baseHeight;

    private float downRawX;
    private float downRawY;
    private int downLeft;
    private int downTop;
    private float downDistance;
    private float downScale;

    /** The sticker's picture, which is what the stream shows. */
    public static class BackImg extends FrameLayout {
        private final ImageView iconView;

        BackImg(Context context) {
            super(context);
            iconView = new ImageView(context);
            iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        public ImageView getIconView() {
            return iconView;
        }
    }

    public MoveScaleView(Context context) {
        super(context);
        handleSize = (int) (HANDLE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        backImg = new BackImg(context);
        scaleHandle = new ImageView(context);
        scaleHandle.setVisibility(GONE);
    }

    /** Lays out the back image and the handle; call it once the drawables and limits are set. */
    public void initView() {
        removeAllViews();
        LayoutParams backParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backParams.setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
        addView(backImg, backParams);
        addView(scaleHandle, new LayoutParams(handleSize, handleSize, rtl ? Gravity.BOTTOM | Gravity.LEFT : Gravity.BOTTOM | Gravity.RIGHT));
        scaleHandle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onHandleTouch(event);
            }
        });
    }

    public void setBgDrawable(Drawable drawable) {
        backImg.getIconView().setImageDrawable(drawable);
    }

    public void setScaleDrawable(Drawable drawable) {
        scaleHandle.setImageDrawable(drawable);
    }

    public void setOpenLiveTextStreamView(BaseTextStreamView view) {
        textStreamView = view;
    }

    public void setParentSize(int height, int width) {
        parentHeight = height;
        parentWidth = width;
    }

    public int getParentWidth() {
        return parentWidth;
    }

    public int getParentHeight() {
        return parentHeight;
    }

    /** Limits in dp, as the sticker's model keeps them; 0 means no limit. */
    public void setLimitsSize(int minWidth, int minHeight, int maxWidth, int maxHeight) {
        float density = getResources().getDisplayMetrics().density;
        this.minWidth = (int) (minWidth * density);
        this.minHeight = (int) (minHeight * density);
        this.maxWidth = (int) (maxWidth * density);
        this.maxHeight = (int) (maxHeight * density);
    }

    public void setRtl(boolean rtl) {
        this.rtl = rtl;
    }

    public void setiIconShowListener(IIconShowListener listener) {
        iIconShowListener = listener;
    }

    public void setTextStreamModel(TextStreamModel model) {
        textStreamModel = model;
    }

    public TextStreamModel getTextStreamModel() {
        return textStreamModel;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public BackImg getBackImg() {
        return backImg;
    }

    public float getScale() {
        return scale;
    }

    /** Shows the frame and handle and pops the sticker in, as a new sticker does. */
    public void playShowAnimation() {
        showControl();
        setScaleX(0.5f);
        setScaleY(0.5f);
        animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }

    public void hideControl() {
        scaleHandle.setVisibility(GONE);
        backImg.setBackground(null);
    }

    private void showControl() {
        scaleHandle.setVisibility(VISIBLE);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(Math.max(1, handleSize / 10), FRAME_COLOR);
        backImg.setBackground(frame);
    }

    /** Sizes the sticker to scale times its size at scale 1, kept within the limits. */
    public void applyScale(float newScale) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null || newScale <= 0) {
            return;
        }
        if (baseWidth == 0 || baseHeight == 0) {
            baseWidth = Math.max(1, (getWidth() > 0 ? getWidth() : getMeasuredWidth()) - handleSize);
            baseHeight = Math.max(1, (getHeight() > 0 ? getHeight() : getMeasuredHeight()) - handleSize);
        }
        scale = clampScale(newScale);
        params.width = (int) (baseWidth * scale) + handleSize;
        params.height = (int) (baseHeight * scale) + handleSize;
        setLayoutParams(params);
    }

    float clampScale(float newScale) {
        float upper = Float.MAX_VALUE;
        if (maxWidth > 0) {
            upper = Math.min(upper, (float) maxWidth / baseWidth);
        }
        if (maxHeight > 0) {
            upper = Math.min(upper, (float) maxHeight / baseHeight);
        }
        if (parentWidth > 0) {
            upper = Math.min(upper, (float) (parentWidth - handleSize) / baseWidth);
        }
        float lower = Math.max(minWidth > 0 ? (float) minWidth / baseWidth : 0, minHeight > 0 ? (float) minHeight / baseHeight : 0);
        return Math.max(lower, Math.min(upper, newScale));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && iIconShowListener != null) {
            iIconShowListener.onLayoutChanged(this, left, top, right, bottom);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downLeft = getLeft();
                downTop = getTop();
                showControl();
                if (textStreamView != null) {
                    textStreamView.attachMoveScaleView(this);
                }
                if (iIconShowListener != null) {
                    iIconShowListener.onIconSelected(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int left = clamp(downLeft + (int) (event.getRawX() - downRawX), parentWidth - getWidth());
                int top = clamp(downTop + (int) (event.getRawY() - downRawY), parentHeight - getHeight());
                if (iIconShowListener != null) {
                    iIconShowListener.onMove(this, event, left, top, left + getWidth(), top + getHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (iIconShowListener != null) {
                    iIconShowListener.onUp(this, event, getLeft(), getTop(), getRight(), getBottom());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean onHandleTouch(MotionEvent event) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        float centerX = location[0] + getWidth() / 2f;
        float centerY = location[1] + getHeight() / 2f;
        float distance = (float) Math.hypot(event.getRawX() - centerX, event.getRawY() - centerY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downDistance = Math.max(1f, distance);
                downScale = scale;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                applyScale(downScale * distance / downDistance);
                if (iIconShowListener != null) {
                    iIconShowListener.onScale(this, scale);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (iIconShowListener != null) {
                    iIconShowListener.onUp(this, event, getLeft(), getTop(), getRight(), getBottom());
                }
                return true;
            default:
                return false;
        }
    }

    private static int clamp(int value, int max) {
        return Math.max(0, max > 0 ? Math.min(value, max) : value);
    }
}
