package com.dallevex.nimo.commons.views.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A speech-bubble tip shown beside a view: built with on(view) or of(view) and the setters below,
 * then shown over the view's window with show(). The bubble's arrow points at the view from the
 * chosen position; the tip can hide itself after a while or when tapped.
 */
public class ViewTooltip {

    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM
    }

    public enum ALIGN {
        START, CENTER, END
    }

    public interface ListenerHide {
        void onHide(View view);
    }

    public interface ListenerDisplay {
        void onDisplay(View view);
    }

    private final View anchor;
    private final TooltipView tooltipView;

    private ViewTooltip(View anchor) {
        this.anchor = anchor;
        this.tooltipView = new TooltipView(anchor.getContext());
    }

    public static ViewTooltip on(View anchor) {
        return new ViewTooltip(anchor);
    }

    public static ViewTooltip of(View anchor) {
        return on(anchor);
    }

    public ViewTooltip position(Position position) {
        tooltipView.position = position;
        return this;
    }

    public ViewTooltip align(ALIGN align) {
        tooltipView.align = align;
        return this;
    }

    public ViewTooltip text(CharSequence text) {
        tooltipView.textView.setText(text);
        return this;
    }

    public ViewTooltip textColor(int color) {
        tooltipView.textView.setTextColor(color);
        return this;
    }

    public ViewTooltip textSize(int unit, float size) {
        tooltipView.textView.setTextSize(unit, size);
        return this;
    }

    public ViewTooltip maxLines(int maxLines) {
        tooltipView.textView.setMaxLines(maxLines);
        return this;
    }

    public ViewTooltip color(int color) {
        tooltipView.bubblePaint.setColor(color);
        return this;
    }

    public ViewTooltip backgroundColor(int color) {
        return color(color);
    }

    public ViewTooltip corner(int radiusPx) {
        tooltipView.corner = radiusPx;
        return this;
    }

    public ViewTooltip cornerRadius(int radiusPx) {
        return corner(radiusPx);
    }

    public ViewTooltip autoHide(boolean autoHide, long durationMillis) {
        tooltipView.autoHideMillis = autoHide ? durationMillis : 0L;
        return this;
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        tooltipView.clickToHide = clickToHide;
        return this;
    }

    public ViewTooltip padding(int left, int top, int right, int bottom) {
        tooltipView.contentPadding.set(left, top, right, bottom);
        return this;
    }

    public ViewTooltip customView(View view) {
        tooltipView.setContent(view);
        return this;
    }

    public ViewTooltip withShadow(boolean withShadow) {
        tooltipView.withShadow = withShadow;
        return this;
    }

    public ViewTooltip arrowWidth(int widthPx) {
        tooltipView.arrowWidth = widthPx;
        return this;
    }

    public ViewTooltip arrowHeight(int heightPx) {
        tooltipView.arrowHeight = heightPx;
        return this;
    }

    public ViewTooltip maxWidth(int maxWidthPx) {
        tooltipView.textView.setMaxWidth(maxWidthPx);
        return this;
    }

    /**
     * Gap between the view and the arrow's tip, in dp.
     */
    public ViewTooltip distanceWithView(int distanceDp) {
        tooltipView.distance = dp(distanceDp);
        return this;
    }

    /**
     * Least gap between the bubble and the window's edges, in dp.
     */
    public ViewTooltip margin(int marginDp) {
        tooltipView.margin = dp(marginDp);
        return this;
    }

    public ViewTooltip animated(boolean animated) {
        tooltipView.animated = animated;
        return this;
    }

    public ViewTooltip onHide(ListenerHide listener) {
        tooltipView.listenerHide = listener;
        return this;
    }

    public ViewTooltip onDismiss(ListenerHide listener) {
        return onHide(listener);
    }

    public ViewTooltip onDisplay(ListenerDisplay listener) {
        tooltipView.listenerDisplay = listener;
        return this;
    }

    /**
     * Adds the bubble to the window of the view once the view is laid out; nothing shows when the
     * view is not in an activity.
     */
    public TooltipView show() {
        final Activity activity = findActivity(anchor.getContext());
        if (activity == null) {
            return tooltipView;
        }
        anchor.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
                tooltipView.attach(root, anchor);
            }
        });
        return tooltipView;
    }

    public void close() {
        tooltipView.close();
    }

    public void dismiss() {
        tooltipView.close();
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                anchor.getResources().getDisplayMetrics()));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The bubble itself: a rounded box with an arrow, holding the text or a custom view.
     */
    public static class TooltipView extends FrameLayout {
        private final TextView textView;
        private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path bubblePath = new Path();
        private final Rect contentPadding;
        private Position position = Position.BOTTOM;
        private ALIGN align = ALIGN.CENTER;
        private int corner;
        private int arrowWidth;
        private int arrowHeight;
        private int distance;
        private int margin;
        private long autoHideMillis = 4000L;
        private boolean clickToHide = true;
        private boolean withShadow = true;
        private boolean animated = true;
        private ListenerHide listenerHide;
        private ListenerDisplay listenerDisplay;
        private float arrowCenter;
        private final Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                close();
            }
        };

        public TooltipView(Context context) {
            super(context);
            setWillNotDraw(false);
            float density = getResources().getDisplayMetrics().density;
            int pad = Math.round(10 * density);
            contentPadding = new Rect(pad, pad, pad, pad);
            corner = Math.round(8 * density);
            arrowWidth = Math.round(15 * density);
            arrowHeight = Math.round(8 * density);
            margin = Math.round(5 * density);
            bubblePaint.setColor(Color.parseColor("#1F7C82"));
            bubblePaint.setStyle(Paint.Style.FILL);
            textView = new TextView(context);
            textView.setTextColor(Color.WHITE);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickToHide) {
                        close();
                    }
                }
            });
        }

        private void setContent(View content) {
            removeAllViews();
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        private void attach(ViewGroup root, View anchor) {
            if (getParent() != null) {
                return;
            }
            if (withShadow) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
                bubblePaint.setShadowLayer(4f, 0f, 2f, Color.argb(80, 0, 0, 0));
            }
            boolean vertical = position == Position.TOP || position == Position.BOTTOM;
            setPadding(contentPadding.left + (position == Position.RIGHT ? arrowHeight : 0),
                    contentPadding.top + (position == Position.BOTTOM ? arrowHeight : 0),
                    contentPadding.right + (position == Position.LEFT ? arrowHeight : 0),
                    contentPadding.bottom + (position == Position.TOP ? arrowHeight : 0));
            int maxWidth = root.getWidth() - 2 * margin;
            measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(root.getHeight(), MeasureSpec.AT_MOST));
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            int[] anchorXY = new int[2];
            int[] rootXY = new int[2];
            anchor.getLocationInWindow(anchorXY);
            root.getLocationInWindow(rootXY);
            int left = anchorXY[0] - rootXY[0];
            int top = anchorXY[1] - rootXY[1];
            int x;
            int y;
            if (vertical) {
                x = alignedStart(left, anchor.getWidth(), width);
                y = position == Position.TOP ? top - height - distance : top + anchor.getHeight() + distance;
                x = Math.max(margin, Math.min(x, root.getWidth() - margin - width));
                arrowCenter = left + anchor.getWidth() / 2f - x;
            } else {
                y = alignedStart(top, anchor.getHeight(), height);
                x = position == Position.LEFT ? left - width - distance : left + anchor.getWidth() + distance;
                y = Math.max(margin, Math.min(y, root.getHeight() - margin - height));
                arrowCenter = top + anchor.getHeight() / 2f - y;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.START);
            params.leftMargin = x;
            params.topMargin = y;
            root.addView(this, params);
            if (animated) {
                setAlpha(0f);
                animate().alpha(1f).setDuration(300L).start();
            }
            if (listenerDisplay != null) {
                listenerDisplay.onDisplay(this);
            }
            if (autoHideMillis > 0L) {
                postDelayed(hideRunnable, autoHideMillis);
            }
        }

        private int alignedStart(int anchorStart, int anchorSize, int size) {
            switch (align) {
                case START:
                    return anchorStart;
                case END:
                    return anchorStart + anchorSize - size;
                default:
                    return anchorStart + (anchorSize - size) / 2;
            }
        }

        /**
         * Removes the bubble, fading it out when animated, and tells the hide listener once.
         */
        public void close() {
            removeCallbacks(hideRunnable);
            if (!(getParent() instanceof ViewGroup)) {
                return;
            }
            if (animated) {
                animate().alpha(0f).setDuration(300L).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        remove();
                    }
                }).start();
            } else {
                remove();
            }
        }

        private void remove() {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
                if (listenerHide != null) {
                    listenerHide.onHide(this);
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            RectF box = new RectF(position == Position.RIGHT ? arrowHeight : 0,
                    position == Position.BOTTOM ? arrowHeight : 0,
                    w - (position == Position.LEFT ? arrowHeight : 0),
                    h - (position == Position.TOP ? arrowHeight : 0));
            bubblePath.reset();
            bubblePath.addRoundRect(box, corner, corner, Path.Direction.CW);
            if (arrowHeight > 0 && arrowWidth > 0) {
                float half = arrowWidth / 2f;
                Path arrow = new Path();
                switch (position) {
                    case TOP:
                        arrow.moveTo(arrowCenter - half, box.bottom);
                        arrow.lineTo(arrowCenter, h);
                        arrow.lineTo(arrowCenter + half, box.bottom);
                        break;
                    case BOTTOM:
                        arrow.moveTo(arrowCenter - half, box.top);
                        arrow.lineTo(arrowCenter, 0);
                        arrow.lineTo(arrowCenter + half, box.top);
                        break;
                    case LEFT:
                        arrow.moveTo(box.right, arrowCenter - half);
                        arrow.lineTo(w, arrowCenter);
                        arrow.lineTo(box.right, arrowCenter + half);
                        break;
                    default:
                        arrow.moveTo(box.left, arrowCenter - half);
                        arrow.lineTo(0, arrowCenter);
                        arrow.lineTo(box.left, arrowCenter + half);
                        break;
                }
                arrow.close();
                bubblePath.addPath(arrow);
            }
            canvas.drawPath(bubblePath, bubblePaint);
            super.onDraw(canvas);
        }
    }
}
