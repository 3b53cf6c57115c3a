/*
 * Draggable text overlay positioned only through translationX/Y on top of its layout position. A
 * one-shot layout listener places it at a preset target or near the top centre, then applies the
 * bound selection's background and text. Touches are split: taps reach the text and close button,
 * while horizontal drags beyond the touch slop are intercepted and turned into translations
 * clamped to the screen. Every touch step and click goes to the handler set in bind, along with
 * the model id, so bind should come before layout and interaction.
 */
package com.dallevex.nimogameassist.view.textStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.textstream.TextStreamSelectData;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;

public class TextStreamView extends RelativeLayout implements IOnTextStream {

    private Context context;

    private RelativeLayout contentLayout;

    private TextView textView;

    private ImageView closeButton;

    private WindowManager windowManager;

    /**
     * Screen width plus the virtual navigation bar width, as computed in init; centring and drag
     * clamping both use this sum.
     */
    private int screenWidth;

    private int screenHeight;

    private int touchSlop;

    private float deltaX;

    /**
     * Raw screen position of the previous event handled. It is the origin for each drag step and
     * for the intercept test.
     */
    private PointF lastPoint = new PointF();

    /**
     * Reset to the current point on every move in dispatchTouchEvent, so deltaX measures only the
     * latest step, not the total distance since down.
     */
    private PointF downPoint = new PointF();

    private boolean moved;

    private ITextStreamHandleSubView handler;

    private long modelId;

    private long localModelId;

    private TextStreamSelectData selectData;

    /**
     * Cleared by the global layout listener so placement and selectData styling run only once.
     */
    private boolean firstLayout = true;

    private boolean usePresetPosition = false;

    /**
     * Target parent-relative position set by setContent. It is used only when usePresetPosition is
     * true, and only at the first layout.
     */
    private float targetX;

    private float targetY;

    private Drawable bgDrawable;

    public TextStreamView(Context context, boolean usePresetPosition) {
        super(context);
        // 0 is LAYOUT_DIRECTION_LTR, so children always lay out left to right. RTL locales are
        // handled instead by flipping the sign of the translation.
        setLayoutDirection(0);
        init(context,usePresetPosition);
    }

    public TextStreamView(Context context, boolean usePresetPosition, AttributeSet attrs) {
        super(context, attrs);
        setLayoutDirection(0);
        init(context,usePresetPosition);
    }

    public TextStreamView(Context context, boolean usePresetPosition, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutDirection(0);
        init(context,usePresetPosition);
    }

    private void init(Context context, boolean usePresetPosition) {
        this.context = context;
        this.usePresetPosition = usePresetPosition;
        // The system minimum distance a finger must travel before a move counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initChildViews();
        setupListeners();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        // Measured once, so a later rotation does not update these bounds.
        screenWidth = displayMetrics.widthPixels + SystemUtil.getVirtualNavBarWidth(context);
    }

    private void initChildViews() {
        inflate(context, R.layout.br_text_stream_view, this);
        contentLayout = (RelativeLayout) findViewById(R.id.text_stream_layout);
        closeButton = (ImageView) findViewById(R.id.text_stream_view_close);
        textView = (TextView) findViewById(R.id.text_stream_text);
        // Starts with the transparent background; a touch down swaps in the border, and
        // onStreamDeselected restores the transparent one.
        contentLayout.setBackground(context.getResources().getDrawable(R.drawable.br_text_stream_item_transparent_bg));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null)
                    handler.onTextClick(TextStreamView.this, TextStreamView.this.modelId);
            }
        });
        textView.setText(context.getResources().getString(R.string.br_text_default));

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.onCloseClick(TextStreamView.this, TextStreamView.this.modelId);
                }
            }
        });
        // Runs once, after the first layout, because getLeft, getTop and getWidth are only valid
        // then.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    firstLayout = false;
                    if (usePresetPosition) {
                        // Translation is the target minus the layout position. For example, with
                        // targetX 300 and getLeft 0 the view moves 300 px right, or -300 in an RTL
                        // locale.
                        float deltaX = targetX - getLeft();
                        setTranslationX(CommonUtil.isRtlLocale() ? -deltaX : deltaX);
                        setTranslationY(targetY - getTop());
                    } else {
                        if (CommonUtil.isRtlLocale()) {
                            // Horizontal centring uses integer division. For example, screenWidth
                            // 1080 and width 200 give 540 - 100 = 440; the view also starts 100 px
                            // down.
                            setTranslationX(-(screenWidth / 2 - getWidth() / 2));
                        } else {
                            setTranslationX(screenWidth / 2 - getWidth() / 2);
                        }
                        setTranslationY(100);
                    }

                    // selectData's drawable is copied through its constant state and mutated, so
                    // styling this text does not change the shared drawable.
                    if (selectData != null && getTextView() != null) {
                        // 使用 selectData 的背景和文字
                        Drawable.ConstantState state = selectData.getBg().getConstantState();
                        getTextView().setBackground(state.newDrawable().mutate());
                        getTextView().setText(selectData.getText());
                    }
                    // Removing the listener keeps later layouts from repeating the placement.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    private void setupListeners() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sees every event before the intercept test and before children, so down and move
        // bookkeeping happens even when the text view handles the tap.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.set(ev.getRawX(), ev.getRawY());
                lastPoint.set(ev.getRawX(), ev.getRawY());
                // Each touch down shows the border and reports to the handler with this view's own
                // id and itself.
                contentLayout.setBackground(context.getResources().getDrawable(R.drawable.br_text_stream_text_border));
                if (handler != null)
                    handler.onStreamDeselected(modelId, this);
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = downPoint.x - ev.getRawX();
                if (Math.abs(deltaX) > touchSlop) {
                    moved = true;
                }
                downPoint.set(ev.getRawX(), ev.getRawY());
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is tested. While a child owns the gesture, onTouchEvent
                // does not run, so lastPoint still holds the down point and this measures total
                // travel since down. A purely vertical drag that starts on the text therefore
                // stays with the text view.
                if (Math.abs(ev.getRawX() - lastPoint.x) > touchSlop) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reports the view's current position, not the finger coordinates.
                onTouchDown(getX(), getY());
                break;
            case MotionEvent.ACTION_MOVE:
                int eventX = (int) event.getRawX();
                int eventY = (int) event.getRawY();
                // Step since the previous event in raw screen pixels; the new translation is the
                // old one plus this step.
                int tx = (int) (eventX - lastPoint.x);
                int ty = (int) (eventY - lastPoint.y);

                int rVX = (int) (getTranslationX() + tx);
                int rVY = (int) (getTranslationY() + ty);

                // handle x
                if (tx <= 0 && getX() <= 0) {
                    //view横坐标小于0，向左滑动
                    setTranslationX(-getLeft());
                } else if (tx >= 0 && getX() >= screenWidth - getWidth()) {
                    //view横坐标，大于0，向右滑动
                    setTranslationX(screenWidth - getWidth() - getLeft());
                } else {
                    setTranslationX(rVX);
                }

                // handle y
                if (ty <= 0 && getY() <= 0) {
                    //view纵坐标小于0，向上滑动
                    setTranslationY(-getTop());
                } else if (ty >= 0 && getY() >= screenHeight - getHeight()) {
                    //view纵坐标，大于0，向下滑动
                    setTranslationY(screenHeight - getHeight() - getTop());
                } else {
                    setTranslationY(rVY);
                }
                // The handler gets the position after clamping.
                onTouchMove(getX(), getY());
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(getX(), getY());
                break;
            // A cancel is reported as a touch up at the current position, so the handler always
            // sees the gesture end.
            case MotionEvent.ACTION_CANCEL:
                onTouchUp(getX(), getY());
                break;
        }
        // Updated after every action, so the next move measures from this event.
        lastPoint.set((int) event.getRawX(), (int) event.getRawY());
        return true;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Pins the view to whichever screen edge it has reached or passed, using the same bounds as
     * dragging. For example, with screenWidth 1080, width 200, left 0 and getX 900, translation
     * becomes 880. The position is checked on the calling thread, and the translation is set later
     * on the main thread.
     */
    public void snapToEdge() {
        if (getX() >= screenWidth - getWidth()) {
            LogUtils.b("");
            RxJavaUtil.runOnMainThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (CommonUtil.isRtlLocale()) {
                                setTranslationX(-(screenWidth - getWidth() - getLeft()));
                            } else {
                                setTranslationX(screenWidth - getWidth() - getLeft());
                            }
                        }
                    }
                   );
        } else if (getX() <= 0) {
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    setTranslationX(-getLeft());
                }
            });
        }
    }

    /**
     * targetX and targetY only take effect if this runs before the first layout and
     * usePresetPosition is true; after that they are ignored.
     */
    public void setContent(float targetX, float targetY, String text, int textColor) {
        textView.setTextColor(textColor);
        textView.setText(text);
        this.targetX = targetX;
        this.targetY = targetY;
    }

    public TextStreamSelectData getTextStreamSelectData() {
        return selectData;
    }

    @Override
    public void reset() {

    }

    /**
     * Does not detach the view itself; it only tells the handler.
     */
    @Override
    public void release() {
        if (handler != null) {
            handler.onRelease(this, modelId);
        }
    }

    @Override
    public void onTouchDown(float x, float y) {
        if (handler != null) {
            handler.onTouchDown(this, modelId, x, y);
        }
    }

    @Override
    public void onTouchMove(float x, float y) {
        if (handler != null) {
            handler.onTouchMove(this, modelId, x, y);
        }
    }

    @Override
    public void onTouchUp(float x, float y) {
        if (handler != null) {
            handler.onTouchUp(this, modelId, x, y);
        }
    }

    @Override
    public TextStreamView getTextStreamView() {
        return this;
    }

    /**
     * Both arguments are ignored; it only restores the transparent background set on touch down.
     */
    @Override
    public void onStreamDeselected(long modelId, IOnTextStream stream) {
        contentLayout.setBackground(context.getResources().getDrawable(R.drawable.br_text_stream_item_transparent_bg));
    }

    /**
     * getX is the layout left plus translationX, so this value is relative to the parent, not to
     * the screen.
     */
    @Override
    public float getViewRawX() {
        return getX();
    }

    @Override
    public float getViewRawY() {
        return getY();
    }

    /**
     * On-screen x of the text view. If the lookup throws, it falls back to getX, which is relative
     * to the parent.
     */
    @Override
    public int getTextRawX() {

        int[] position = new int[2];
        float x;
        if (textView != null) {
            try {
                textView.getLocationOnScreen(position);
                x = position[0];
            } catch (Exception e) {
                e.printStackTrace();
                x = getX();
            }
        } else {
            x = getX();
        }
        return (int) x;
    }

    @Override
    public int getTextRawY() {

        int[] position = new int[2];
        float y;
        if (textView != null) {
            try {
                textView.getLocationOnScreen(position);
                y = position[1];
            } catch (Exception e) {
                e.printStackTrace();
                y = getY();
            }
        } else {
            y = getY();
        }
        return (int) y;
    }

    @Override
    public int getViewWidth() {
        return getWidth();
    }

    @Override
    public int getViewHeight() {
        return getHeight();
    }

    @Override
    public int getTextViewWidth() {
        return getTextView() != null ? getTextView().getWidth() : 0;
    }

    @Override
    public int getTextViewHeight() {
        return getTextView() != null ? getTextView().getHeight() : 0;
    }

    /**
     * Returns the text view's own background (the one set from selectData), not this layout's
     * background.
     */
    @Override
    public Drawable getBackGroundColor() {
        return textView != null ? textView.getBackground() : getBackground();
    }

    @Override
    public float getViewTextSize() {
        return textView != null ? textView.getTextSize() : 0;
    }

    @Override
    public int getViewTextColor() {
        // Falls back to white when there is no text view.
        return textView != null ? textView.getCurrentTextColor() : Color.WHITE;
    }

    @Override
    public String getViewText() {
        return textView != null ? textView.getText().toString() : "";
    }

    /**
     * Stores everything the callbacks and the first layout read. selectData affects styling only
     * if set before the first layout.
     */
    @Override
    public void bind(ITextStreamHandleSubView handler, long modelId, long localModelId, TextStreamSelectData selectData) {
        this.handler = handler;
        this.modelId = modelId;
        this.localModelId = localModelId;
        this.selectData = selectData;
    }

    /**
     * Builds a bitmap from the view's drawing cache, then destroys the cache. Returns null if text
     * is null or if any step throws, including when the cache itself is null.
     */
    @Override
    public Bitmap captureTextBitmap(TextView text) {
        Bitmap textBitmap = null;
        if (text != null) {
            try {
                text.setDrawingCacheEnabled(true);
                textBitmap = Bitmap.createBitmap(text.getDrawingCache());
                text.destroyDrawingCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return textBitmap;
    }

    public long getLocalModelId() {
        return localModelId;
    }
}
