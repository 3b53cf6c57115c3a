/*
 * A FrameLayout base in which the subclass supplies a content view, a movement mode, the parent
 * size and a list of child view actions. The layout adds the content view and drags itself by
 * translation during move gestures. dispatchTouchEvent decides, once per gesture, whether the
 * layout drags itself or its children get the events. On lift it also clicks any touch-up action
 * view that was hit within 200 ms of the down. MoveListener callbacks reach onTouchDown and
 * onTouchMove, and lift reaches onTouchUp; each forwards to the optional listener and adapter.
 * Unless auto reset is on, lift animates the layout back inside the parent bounds read after the
 * first layout pass.
 */
package com.dallevex.nimogameassist.view.touch;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.view.movescale.MoveGesture;
import com.dallevex.nimogameassist.view.movescale.MoveListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作手势的View
 */
public abstract class BaseTouchLayout extends FrameLayout implements ITouchViewListener {


    /**
     * 存储所有被监听的子View对象的ViewParams
     */
    private List<ViewAction> allViewActions;

    /**
     * Views of TYPE_UP; those containing an ACTION_UP point receive performClick.
     */
    private List<ViewAction> touchUpActions;

    /**
     * Views of TYPE_DOWN; a down inside one of them hands the whole gesture to the children.
     */
    private List<ViewAction> touchDownActions;

    /**
     * 手势拖动
     */
    private GestureDetectorCompat gestureDetector;

    /**
     * 滑动手势
     */
    private MoveGesture moveGesture;

    private MoveListener moveListener;

    private boolean horizontalMovable;
    private boolean verticalMovable;

    private boolean resetOnRelease;

    /**
     * Parent bounds used by snapToBounds; they stay 0 until the first global layout delivers a
     * valid size.
     */
    private int parentWidthPixels;
    private int parentHeightPixels;

    /**
     * Holds width then height, read by getParentWidth and getParentHeight.
     */
    private int[] parentViewSize = new int[2];


    /**
     * Action types stored in ViewAction; TYPE_MOVE entries go only into allViewActions.
     */
    public static final int TYPE_UP  = 0;
    public static final int TYPE_MOVE = 1;
    public static final int TYPE_DOWN = 2;

    /**
     * Mode from getMoveMode: 0 allows both axes, 1 horizontal only, 2 vertical only; any other
     * value disables both axes.
     */
    private int layoutMode = 0;


    /**
     * 属性动画 替代setTranslationX
     */
    public static Property getAnimProperty(Object object, String propertyName, Class<?> type) {
        // For View targets, the nine listed names map to View's built-in Property constants; other
        // names and non-View objects fall back to a reflective Property.of lookup on the object's
        // class.
        if(object instanceof View) {
            Property property = null;
            switch(propertyName) {
                case "translationX":
                    property = View.TRANSLATION_X;
                    break;
                case "translationY":
                    property = View.TRANSLATION_Y;
                    break;
                case "translationZ":
                    property = View.TRANSLATION_Z;
                    break;
                case "alpha":
                    property = View.ALPHA;
                    break;
                case "rotation":
                    property = View.ROTATION;
                    break;
                case "x":
                    property = View.X;
                    break;
                case "y":
                    property = View.Y;
                    break;
                case "scaleX":
                    property = View.SCALE_X;
                    break;
                case "scaleY":
                    property = View.SCALE_Y;
                    break;
            }
            if(property != null) {
                return property;
            }
        }
        return Property.of(object.getClass(), type, propertyName);
    }

    private View contentLayout;


    /**
     * Time of the last ACTION_DOWN, used to treat an up within 200 ms as a tap.
     */
    private long lastTouchDownTime = 0;

    /**
     * Set on each ACTION_DOWN and kept until the next one: true sends events to this layout's own
     * onTouchEvent, false to the children through super.
     */
    private boolean passToChild = true;

    public BaseTouchLayout(Context context) {
        super(context);
        initLayout();
    }

    public BaseTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public BaseTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }



    /**
     * Runs from each constructor; the abstract hooks are called here, and the content view is
     * added before onContentAdded receives it.
     */
    private void initLayout() {
        contentLayout = getContentLayout();
        addView(contentLayout);
        layoutMode = getMoveMode();
        // mode 0: both directions, 1: horizontal only, 2: vertical only
        horizontalMovable = layoutMode == 0 || layoutMode == 1;
        verticalMovable = layoutMode == 0 || layoutMode == 2;
        resetOnRelease = isAutoReset();
        getParentSize();
        initGestureDetector();
        allViewActions = new ArrayList<>();
        onContentAdded(contentLayout);
    }

    /**
     * Registers a one-shot global layout listener; it removes itself on its first call, so the
     * parent size is read once, after this view has been laid out.
     */
    private void getParentSize() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                parentViewSize = getParentViewSize();
                // A null or wrongly sized result leaves the bounds fields at 0 and replaces the
                // array with zeros.
                if(parentViewSize != null && parentViewSize.length == 2) {
                    parentWidthPixels = parentViewSize[0];
                    parentHeightPixels = parentViewSize[1];
                }else {
                    parentViewSize = new int[2];
                }
                // Rebuilding here replaces any entries added earlier through addViewAction with
                // the subclass's current list.
                refreshViewActions();
            }
        });
    }

    public int getParentWidth() {
        return parentViewSize != null && parentViewSize.length > 1 ? parentViewSize[0] : 0;
    }

    public int getParentHeight() {
        return parentViewSize != null && parentViewSize.length > 1 ? parentViewSize[1] : 0;
    }

    private void refreshViewActions() {
        if (allViewActions == null) {
            allViewActions = new ArrayList<>();
        }
        if (touchUpActions == null) {
            touchUpActions = new ArrayList<>();
        }
        if (touchDownActions == null) {
            touchDownActions = new ArrayList<>();
        }
        allViewActions.clear();
        touchUpActions.clear();
        touchDownActions.clear();
        List<ViewAction> actions = getViewActions();
        for (ViewAction action : actions) {
            addViewAction(action);
        }
    }

    private void initGestureDetector() {
        moveListener = new MoveListener() {

            @Override
            protected boolean onMoveBegin(MotionEvent event) {
                // A gesture start maps to onTouchDown and each move step to onTouchMove.
                onTouchDown(event);
                return true;
            }

            @Override
            protected void onMoveEnd(MotionEvent event) {
                super.onMoveEnd(event);
            }

            @Override
            protected boolean onMove(MotionEvent prevEvent, MotionEvent currEvent, float distanceX,
                               float distanceY) {
                onTouchMove(prevEvent, currEvent, distanceX, distanceY);
                return true;
            }

        };
        moveGesture = new MoveGesture(moveListener);
        gestureDetector = new GestureDetectorCompat(getContext(), moveGesture);
        // With long press off, GestureDetector keeps delivering scroll callbacks when the finger
        // is held still before moving.
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the point, in this layout's coordinates, is tested against each
        // touch-down view; the first hit sets passToChild false and stops the search.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            passToChild = true;
            for (ViewAction action : touchDownActions) {
                if (action != null && action.getView() != null) {
                    if (isPointInView(ev.getX(), ev.getY(), action.getView(), getLocalPoint())) {
                        passToChild = false;
                        LogUtils.b("kwell touch down : " + action.getView());
                        break;
                    }
                }
            }
            lastTouchDownTime = System.currentTimeMillis();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Each touch-up view containing the lift point is clicked, but only if the up comes
            // under 200 ms after the down: down at 1000 and up at 1150 clicks, up at 1250 does
            // not.
            long delayTime = System.currentTimeMillis();
            for (ViewAction action : touchUpActions) {
                if (action != null && action.getView() != null) {
                    if (isPointInView(ev.getX(), ev.getY(), action.getView(), getLocalPoint())) {
                        if (delayTime - lastTouchDownTime < 200) {
                            LogUtils.b("kwell touch up : " + action.getView());
                            action.getView().performClick();
                        }
                    }
                }
            }
        }
        // true skips child dispatch and routes the event to this layout's onTouchEvent for
        // dragging; false uses the normal FrameLayout dispatch.
        if (passToChild) {
            return onTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_UP bypasses the gesture detector and always calls onTouchUp; other events go to
        // the detector, and a toast appears only when the detector is null.
        boolean isUp = event.getAction() == MotionEvent.ACTION_UP;
        //拖动相关
        if(gestureDetector != null && !isUp) {
            return gestureDetector.onTouchEvent(event);
        } else if(isUp) {
            onTouchUp(event);
            return true;
        }else {
            ToastHelper.showToast("touch event");
        }

        return true;
    }

    public void addViewAction(BaseTouchLayout.ViewAction viewAction ) {
        // Actions with a null view are ignored; every accepted action goes into allViewActions and
        // also into the up or down list that matches its type.
        if(viewAction == null || viewAction.getView() == null) {
            return ;
        }
        if (allViewActions == null) {
            allViewActions = new ArrayList<>();
        }
        if (touchUpActions == null) {
            touchUpActions = new ArrayList<>();
        }
        if (touchDownActions == null) {
            touchDownActions = new ArrayList<>();
        }
        allViewActions.add(viewAction);
        if (viewAction.getType() == BaseTouchLayout.TYPE_UP) {
            touchUpActions.add(viewAction);
        }
        if (viewAction.getType() == BaseTouchLayout.TYPE_DOWN) {
            touchDownActions.add(viewAction);
        }
    }

    @Override
    public void onTouchDown(MotionEvent event) {
        //应用层的touch事件监听回调
        if(touchViewListener != null) {
            touchViewListener.onTouchDown(event);
        }
        if(touchViewListenerAdapter != null) {
            touchViewListenerAdapter.onTouchDown(event);
        }
    }

    @Override
    public void onTouchMove(MotionEvent prevEvent, MotionEvent currEvent, float distanceX,
                            float distanceY) {
        // The step is the difference between the two events' positions, added to the current
        // translation on each allowed axis; distanceX and distanceY are only forwarded to the
        // listeners.
        float prevX = prevEvent.getX();
        float currX = currEvent.getX();
        float prevY = prevEvent.getY();
        float currY = currEvent.getY();
        float diffX = currX - prevX;
        float diffY = currY - prevY;
        // isDraggable is checked on every step, so dragging can be switched on or off in the
        // middle of a gesture.
        if(horizontalMovable && isDraggable()) {
            LogUtils.b("kwell move diffX : " + diffX);
            moveHorizontally(this, (float)(this.getTranslationX() + diffX));
        }
        if(verticalMovable && isDraggable()) {
            moveVertically(this, (float)(this.getTranslationY() + diffY));
        }

        if(touchViewListener != null) {
            touchViewListener.onTouchMove(prevEvent, currEvent, distanceX, distanceY);
        }
        if(touchViewListenerAdapter != null) {
            touchViewListenerAdapter.onTouchMove(prevEvent, currEvent, distanceX, distanceY);
        }
    }

    @Override
    public void onTouchUp(MotionEvent event) {
        //控制是否需要返回原位置的参数
        if(!resetOnRelease) {
            snapToBounds();
        }
        if(touchViewListener != null) {
            touchViewListener.onTouchUp(event);
        }
        if(touchViewListenerAdapter != null) {
            touchViewListenerAdapter.onTouchUp(event);
        }
    }


    /**
     * horizontally move a view by translationX.
     */
    public void moveHorizontally(View view , float value) {
        if(view == null ) {
            return ;
        }
        // The name maps to View.TRANSLATION_X, which is set on the given view, not necessarily on
        // this layout.
        getAnimProperty(this, "translationX", Float.class).set(view, (float)value);
    }

    /**
     * vertically move a view by translationY.
     */
    public void moveVertically(View view , float value ) {
        if(view == null) {
            return ;
        }
        getAnimProperty(this, "translationY", Float.class).set(view, (float)value);
    }

    /**
     * Release之后返回加铁道原位置的动画.
     */
    private void snapToBounds() {
        // Starts from the current translation and replaces an axis only where the view sticks out.
        float x = getTranslationX();
        float y = getTranslationY();

        boolean modified = false;
        // getX() is left plus translation; with parent width 1080, width 200, left 0 and getX()
        // 950, the sum 1150 exceeds 1080, so x becomes 880 and the right edge meets the parent
        // edge.
        if(getX() + this.getMeasuredWidth() > parentWidthPixels) {
            modified = true;
            x = parentWidthPixels - this.getMeasuredWidth() - getLeft();
        }else if(getX() + this.getMeasuredWidth() < this.getMeasuredWidth()) {
            modified = true;
            x = 0 - getLeft();
        }
        // Same rule for the vertical axis, using top and parentHeightPixels.
        if(getY() + this.getMeasuredHeight() > parentHeightPixels) {
            modified = true;
            y = parentHeightPixels - this.getMeasuredHeight() - getTop();
        }else if(getY() + this.getMeasuredHeight() < this.getMeasuredHeight()) {
            modified = true;
            y = 0 - getTop();
        }

        // No animation runs when the view already lies inside the bounds.
        if(modified) {
            animateTo(this, getTranslationX(), x, getTranslationY(), y);
        }

    }

    private void animateTo(final View view , float fromX ,float toX , float fromY , float toY) {
        // Both axes animate together over 150 ms, and each update writes the translation through
        // getAnimProperty on the given view.
        ValueAnimator animatorX = ValueAnimator.ofFloat(fromX, toX);
        ValueAnimator animatorY = ValueAnimator.ofFloat(fromY, toY);
        AnimatorSet set = new AnimatorSet();
        animatorX.setDuration(150);
        animatorY.setDuration(150);
        animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float)animation.getAnimatedValue();
                getAnimProperty(view, "translationX", Float.class).set(view, (float)value);

            }
        });

        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float)animation.getAnimatedValue();
                getAnimProperty(view, "translationY", Float.class).set(view, (float)value);

            }
        });
        set.playTogether(animatorX,animatorY);
        set.start();
    }




    public void setTouchViewListenerAdapter(TouchViewListenerAdapter t) {
        this.touchViewListenerAdapter = t;
    }

    public void setiTouchViewListener(ITouchViewListener u) {
        this.touchViewListener = u;
    }



    /**
     * Read once in initLayout; true disables snapping on lift.
     */
    public abstract boolean isAutoReset();

    public abstract boolean isDraggable();

    /**
     * 0: both directions, 1: horizontal only, 2: vertical only
     */
    public abstract int getMoveMode();

    /**
     * Called after the first layout pass; its entries are sorted into the up and down lists by
     * type.
     */
    public abstract List<ViewAction> getViewActions();

    public abstract View getContentLayout();

    public abstract void onContentAdded(View contentLayout);

    /**
     * Expected to return width and height; anything not two elements long leaves the bounds at 0.
     */
    public abstract int[] getParentViewSize();


    /**
     * touch事件的监听.
     */
    private ITouchViewListener touchViewListener;
    private TouchViewListenerAdapter touchViewListenerAdapter;


    /**
     * Empty implementation of every callback, so callers override only the ones they need.
     */
    public static class TouchViewListenerAdapter implements ITouchViewListener {

        public TouchViewListenerAdapter() {}

        @Override
        public void onTouchDown(MotionEvent event) {

        }

        @Override
        public void onTouchMove(MotionEvent prevEvent, MotionEvent currEvent, float distanceX,
                                float distanceY) {

        }

        @Override
        public void onTouchUp(MotionEvent event) {

        }
    }

    /**
     * Pairs a view with a TYPE_ constant; list membership is fixed when the action is added, so a
     * later setType does not move it between lists.
     */
    public static class ViewAction {

        private View view;

        private int type;

        public ViewAction(View view, int type) {
            this.view = view;
            this.type = type;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Shifts x and y, given in this layout's coordinates, by the target's left, top and scroll
     * offsets and tests them against its size; x 150 with left 100 and no scroll gives local 50,
     * which is inside when the target is wider than 50. On a hit the local point is written to
     * outLocalPoint.
     */
    protected boolean isPointInView(float x, float y, View target, PointF outLocalPoint) {

        // One scratch array is shared by all calls and overwritten each time.
        final float[] localXY = getTempPoint();
        localXY[0] = x;
        localXY[1] = y;
        offsetPointToView(localXY, target);

        final boolean pointInView = isInsideView(target, localXY[0], localXY[1]);

        if (pointInView && outLocalPoint != null) {
            outLocalPoint.set(localXY[0], localXY[1]);
        }

        return pointInView;
    }

    private final boolean isInsideView(View view, float localX, float localY) {
        return view == null ? false : isInsideWithSlop(view, localX, localY, 0);
    }

    private boolean isInsideWithSlop(View view, float localX, float localY, float slop) {
        // Left and top edges are inclusive and right and bottom exclusive, each widened by slop,
        // which isInsideView always passes as 0.
        return localX >= -slop && localY >= -slop
                && localX < view.getRight() - view.getLeft() + slop
                && localY < view.getBottom() - view.getTop() + slop;
    }

    public void offsetPointToView(final float[] x, final View view) {
        x[0] += view.getScrollX() - view.getLeft();
        x[1] += view.getScrollY() - view.getTop();
    }

    private PointF localPoint;

    /**
     * Created once and reused for every hit test in dispatchTouchEvent.
     */
    private PointF getLocalPoint() {
        if (localPoint == null) {
            localPoint = new PointF();
        }
        return localPoint;
    }

    private float[] tempPoint;

    private float[] getTempPoint() {
        if (tempPoint == null) {
            tempPoint = new float[2];
        }
        return tempPoint;
    }

}
