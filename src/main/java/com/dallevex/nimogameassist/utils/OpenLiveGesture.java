/*
 * Turns drags on a view into translation of the views supplied by registered
 * IGestureDetectorListener objects, and settles those views with an animation when the finger
 * lifts. attachToView runs init to size thresholds from the screen and installs a touch listener
 * that forwards each event to a GestureDetector using this object as its callback. onDown records
 * the start point and clears the direction, and the first onScroll locks it via resolveDirection.
 * Later scrolls move every listener view horizontally, or only DIRECTION_FLAG_2 listeners
 * vertically, and on ACTION_UP or ACTION_CANCEL settleHorizontal or settleVertical animates each
 * view back or on to the far end.
 */
package com.dallevex.nimogameassist.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.openlive.IGestureDetectorListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OpenLiveGesture extends GestureDetector.SimpleOnGestureListener {

    /**
     * DIRECTION_FLAG_2 is the gesture mode a listener must report to be moved or settled
     * vertically; horizontal handling does not check the mode.
     */
    public static final int DIRECTION_FLAG_1 = 1;
    public static final int DIRECTION_FLAG_2 = 2;

    private List<IGestureDetectorListener> listeners = new ArrayList<>();
    private GestureDetector gestureDetector;
    /**
     * Locked on the first onScroll of a gesture and reset to INVALID by onDown and init; it stays
     * set after release so the settle methods and goBackView know which way the drag went.
     */
    private ScrollDirection scrollDirection;
    /**
     * Horizontal translation runs from 0 up to the screen width set in init; vertical translation
     * runs from basePointY, the negative real screen height, up to maxTranslationY, which init
     * sets to 0.
     */
    private int maxTranslationX = 0; //最大的x偏移
    private int maxTranslationY = 0; //最大的y偏移
    /**
     * A release that moved less than these thresholds (one fifth of screen width, one quarter of
     * real screen height) can snap the views back instead of completing the move.
     */
    private int isGoBackWidth = 0; //是否需要回弹阈值，默认为0
    private int isGoBackHeight = 0; //是否需要回弹阈值，默认为0
    private float downRawX;
    private float downRawY;
    private int touchSlop = 0; //默认为0
    private static final float DEFAULT_OFFSET = 0; //默认为0
    /**
     * Static, so it is shared by every instance and rewritten by each init call.
     */
    private static float basePointY = DEFAULT_OFFSET; //y轴的基准值
    /**
     * Both are cleared at the start of each settle; switchReported lets only the first animation
     * started in a release send the statistics event.
     */
    private boolean isGoBack = false;
    private boolean switchReported = false;
    /**
     * Ease-out quint: f(t) = (t - 1)^5 + 1, so f(0) = 0, f(1) = 1 and f(0.5) = 0.96875; most of
     * the distance is covered early and the view slows into its target.
     */
    private static final Interpolator easeOutQuintInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float input) {
            return ((input -= 1.0f) * input * input * input * input + 1);
        }
    };

    /**
     * Ignores null and already registered listeners, so each listener is held at most once and
     * moved once per scroll event.
     */
    public void addListener(IGestureDetectorListener listener){
        if(listener ==null || listeners ==null || listeners.contains(listener)) return;
        listeners.add(listener);
    }

    public void removeListener(IGestureDetectorListener listener){
        if(listener ==null || listeners ==null || !listeners.contains(listener)) return;
        listeners.remove(listener);
    }

    /**
     * Removes the last entry one at a time until the list is empty; an exception is printed and
     * ends the loop, leaving any remaining entries in place.
     */
    public void clearListeners() {
        if (listeners != null && listeners.size() > 0) {
            try {
                while ((listeners.size() > 0)) {
                    IGestureDetectorListener listener = listeners.get(listeners.size() - 1);
                    listeners.remove(listener);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * init runs before the null check, so the detector, direction and thresholds are reset even
     * when no view is given.
     */
    public void attachToView(Context context,View view) {
        init(context);
        if (view == null) return;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetector == null || event ==null) {
                    LogUtils.b("huehn setViewListener gestureDetector null");
                    return false;
                }
                int action = event.getAction();
                // Settling runs before the event reaches the detector, using the direction locked
                // during the drag; a release with no scroll leaves the direction INVALID, so
                // nothing is animated.
                if(action == MotionEvent.ACTION_UP || action ==MotionEvent.ACTION_CANCEL){
                    if(scrollDirection == ScrollDirection.HORIZONTAL_LEFT || scrollDirection == ScrollDirection.HORIZONTAL_RIGHT){
                        settleHorizontal(event);
                    }else if(scrollDirection == ScrollDirection.VERTICAL_DOWN || scrollDirection == ScrollDirection.VERTICAL_UP){
                        settleVertical(event);
                    }
                }
                return gestureDetector.onTouchEvent(event);
            }
        });

    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, this);
        scrollDirection = ScrollDirection.INVALID;
        maxTranslationX = ViewUtil.getScreenWidth();
        maxTranslationY = 0;
        basePointY = -ViewUtil.getRealScreenHeight();
        isGoBackWidth = maxTranslationX / 5; //水平方向默认滑动阈值
        isGoBackHeight = ViewUtil.getRealScreenHeight() / 4; //垂直方向默认滑动阈值
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        LogUtils.b("huehn OpenLiveGesture onDown");
        downRawX = e.getRawX();
        downRawY = e.getRawY();
        // Clearing the direction here lets each new gesture choose its own axis in
        // resolveDirection.
        scrollDirection = ScrollDirection.INVALID;
        return super.onDown(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 != null && e2 != null) {
            // e1 is the down event, so both move methods receive the total offset from the touch
            // start rather than the step since the last call.
            resolveDirection(e1.getRawX(), e2.getRawX(), e1.getRawY(), e2.getRawY());
            if(scrollDirection == ScrollDirection.HORIZONTAL_LEFT || scrollDirection == ScrollDirection.HORIZONTAL_RIGHT){
                moveHorizontally(e1.getRawX(), e2.getRawX());
            }else if(scrollDirection == ScrollDirection.VERTICAL_DOWN || scrollDirection == ScrollDirection.VERTICAL_UP){
                moveVertically(e1.getRawY(), e2.getRawY(), distanceY);
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return super.onSingleTapUp(e);
    }

    /**
     * 解析滑动手势
     */
    public ScrollDirection resolveDirection(float beginX, float endX, float beginY, float endY) {
        // Decides only once per gesture; later calls return the locked value even if the finger
        // turns. A tie such as 30 px on both axes counts as horizontal, and 10 px right with 40 px
        // up gives VERTICAL_UP because screen Y grows downward.
        if (scrollDirection == ScrollDirection.INVALID) {
            float xDistance = Math.abs(endX - beginX);
            float yDistance = Math.abs(beginY - endY);
            if (xDistance < yDistance) {
                if (endY < beginY) {
                    scrollDirection = ScrollDirection.VERTICAL_UP;
                } else {
                    scrollDirection = ScrollDirection.VERTICAL_DOWN;
                }
                LogUtils.b("huehn OpenLiveGesture setMoveDirection vertical change : " + (scrollDirection == ScrollDirection.VERTICAL_DOWN ? "down" : (scrollDirection == ScrollDirection.VERTICAL_UP ? "up" : "invalid")));
                return scrollDirection;
            } else {
                if (endX < beginX) {
                    scrollDirection = ScrollDirection.HORIZONTAL_LEFT;
                } else {
                    scrollDirection = ScrollDirection.HORIZONTAL_RIGHT;
                }
                LogUtils.b("huehn OpenLiveGesture setMoveDirection change : " + (scrollDirection == ScrollDirection.HORIZONTAL_LEFT ? "left" : (scrollDirection == ScrollDirection.HORIZONTAL_RIGHT ? "right" : "invalid")));
                return scrollDirection;
            }
        }

        return scrollDirection;
    }

    /**
     * 水平方向
     *
     * @param beginX 起始x
     * @param endX   结束x
     */
    public void moveHorizontally(float beginX, float endX) {
        // distance is the signed total from the touch start. A right drag places the view at that
        // distance from 0, so a 300 px drag on a 1080 px wide screen sets translationX to 300; a
        // right drag that turns back past its start snaps a partly moved view to 0.
        float distance = endX - beginX;
        LogUtils.b("huehn OpenLiveGesture onScroll direction : " + (scrollDirection == ScrollDirection.HORIZONTAL_LEFT ? "left" : (scrollDirection == ScrollDirection.HORIZONTAL_RIGHT ? "right" : "invalid")));
        if (scrollDirection == ScrollDirection.HORIZONTAL_RIGHT) {
            Iterator<IGestureDetectorListener> iterator = listeners.iterator();
            while(iterator.hasNext()){
                IGestureDetectorListener listener = iterator.next();
                if(listener.getGestureView() ==null) continue;
                if (distance >= DEFAULT_OFFSET && listener.getGestureView().getTranslationX() < maxTranslationX) { //右滑动
                    LogUtils.b("huehn moveTranslationX 1 distance : " + distance + "   beginX : " + beginX + "   endX : " + endX);
                    listener.getGestureView().setTranslationX(distance);
                } else if (listener.getGestureView().getTranslationX() > DEFAULT_OFFSET && listener.getGestureView().getTranslationX() < maxTranslationX) {
                    LogUtils.b("huehn moveTranslationX 2 distance : " + distance + "   beginX : " + beginX + "   endX : " + endX);
                    listener.getGestureView().setTranslationX(DEFAULT_OFFSET);
                }
            }
        } else if (scrollDirection == ScrollDirection.HORIZONTAL_LEFT) { //左滑动
            Iterator<IGestureDetectorListener> iterator = listeners.iterator();
            while(iterator.hasNext()){
                IGestureDetectorListener listener = iterator.next();
                if(listener.getGestureView() ==null) continue;
                // A left drag measures back from the far end, so 200 px on a 1080 px screen gives
                // 880; a view already at 0 stays put, and a left drag turned back past its start
                // snaps a partly moved view to the full width.
                if (distance < DEFAULT_OFFSET && listener.getGestureView().getTranslationX() > DEFAULT_OFFSET) {
                    LogUtils.b("huehn moveTranslationX 3 distance : " + distance + "   beginX : " + beginX + "   endX : " + endX);
                    listener.getGestureView().setTranslationX(maxTranslationX - Math.abs(distance));
                } else if (listener.getGestureView().getTranslationX() > DEFAULT_OFFSET && listener.getGestureView().getTranslationX() < maxTranslationX) {
                    LogUtils.b("huehn moveTranslationX 4 distance : " + distance + "   beginX : " + beginX + "   endX : " + endX);
                    listener.getGestureView().setTranslationX(maxTranslationX);
                }
            }
        }
    }

    public void moveVertically(float beginY, float endY, float rawDistanceY) {
        // A down drag is absolute from basePointY: with a 2340 px real screen height, a 500 px
        // drag gives -2340 + 500 = -1840. A down drag turned back past its start snaps a partly
        // moved view to basePointY.
        float distance = endY - beginY;
        LogUtils.b("huehn OpenLiveGesture onScroll direction : " + (scrollDirection == ScrollDirection.VERTICAL_DOWN ? "down" : (scrollDirection == ScrollDirection.VERTICAL_UP ? "up" : "invalid")));
        if (scrollDirection == ScrollDirection.VERTICAL_DOWN) {
            Iterator<IGestureDetectorListener> iterator = listeners.iterator();
            while(iterator.hasNext()){
                IGestureDetectorListener listener = iterator.next();
                if(listener.getGestureView() ==null) continue;
                if(listener.getGestureMode() !=DIRECTION_FLAG_2) continue;
                if (distance >= DEFAULT_OFFSET && listener.getGestureView().getTranslationY() < maxTranslationY) { //下滑动
                    LogUtils.b("huehn moveTranslationY 1 distance : " + distance + "   beginY : " + beginY + "   endY : " + endY + "   translationY : " + (distance - basePointY) + "    basePointY : " + basePointY);
                    listener.getGestureView().setTranslationY(basePointY + distance);
                } else if (listener.getGestureView().getTranslationY() > basePointY && listener.getGestureView().getTranslationY() < maxTranslationY) {
                    LogUtils.b("huehn moveTranslationY 2 distance : " + distance + "   beginY : " + beginY + "   endY : " + endY);
                    listener.getGestureView().setTranslationY(basePointY);
                }
            }
        } else if (scrollDirection == ScrollDirection.VERTICAL_UP) { //上滑动
            Iterator<IGestureDetectorListener> iterator = listeners.iterator();
            while(iterator.hasNext()){
                IGestureDetectorListener listener = iterator.next();
                if(listener.getGestureView() ==null) continue;
                if(listener.getGestureMode() !=DIRECTION_FLAG_2) continue;
                float translationYDistance = listener.getGestureView().getTranslationY();
                if (distance < DEFAULT_OFFSET && translationYDistance > basePointY) { //translationY = distance + basePointY, basePointY<0,负负得正
                    LogUtils.b("huehn moveTranslationY 3 distance : " + distance + "   beginY : " + beginY + "   endY : " + endY +
                                 "  translationYDistance : " + translationYDistance + "  d : " + (translationYDistance + distance)
                               + " rawDistance : " + rawDistanceY + "   yDistance : " + distance
                    );
                    // Uses the detector's step since the previous onScroll, which is positive when
                    // the finger moves up, instead of the total offset, so each event raises the
                    // view by the latest step from its current position.
                    listener.getGestureView().setTranslationY(translationYDistance - rawDistanceY);
                } else if (translationYDistance > basePointY && translationYDistance < maxTranslationY) {
                    LogUtils.b("huehn moveTranslationY 4 distance : " + distance + "   beginY : " + beginY + "   endY : " + endY);
                    listener.getGestureView().setTranslationY(maxTranslationY);
                }
            }
        }
    }

    /**
     * 抬手后归位
     */
    private void settleHorizontal(MotionEvent event){
        isGoBack = false;
        switchReported = false;
        float distance = event.getRawX() - downRawX;
        //位移小于阈值时回弹到原位
        float x = 0;
        if(listeners !=null && listeners.size() >0){
            try {
                // The first listener's translation alone stands for every view when deciding
                // whether to snap back.
                x = listeners.get(0) ==null || listeners.get(0).getGestureView() ==null ? 0 : listeners.get(0).getGestureView().getTranslationX();
            } catch (Exception e) {
                e.printStackTrace();
                x = 0;
            }
        }
        // Snap back only for a short release that has not already reached the end the drag heads
        // for. On a 1080 px screen the threshold is 216: a 150 px left drag with x at 930 animates
        // the views back to 1080, while a 300 px left drag animates them on to 0.
        if(Math.abs(distance) < isGoBackWidth && (
                (distance < 0 && scrollDirection == ScrollDirection.HORIZONTAL_LEFT && x != 0) ||
                (distance > 0 && scrollDirection == ScrollDirection.HORIZONTAL_RIGHT && x != maxTranslationX)
        )){
            isGoBack = true;
        }
        LogUtils.b("huehn setViewListener distance : " + distance + "   isGoBackWidth : " + isGoBackWidth);
        float x2 = 0;
        if(scrollDirection == ScrollDirection.HORIZONTAL_LEFT) {
            x2 = 0;
        }else if(scrollDirection == ScrollDirection.HORIZONTAL_RIGHT){
            x2 = maxTranslationX;
        }

        Iterator<IGestureDetectorListener> iterator = listeners.iterator();
        while(iterator.hasNext()){
            IGestureDetectorListener listener = iterator.next();
            if(listener.getGestureView() ==null) continue;
            if(isGoBack){
                goBackView(listener.getGestureView());
            }else if(Math.abs(distance) > touchSlop){
                animateTranslation(listener.getGestureView(), listener.getGestureView().getTranslationX(),x2, "translationX");
            }
        }
    }

    private void settleVertical(MotionEvent event){
        isGoBack = false;
        switchReported = false;
        float distance = event.getRawY() - downRawY;
        float y = 0;
        if(listeners !=null && listeners.size() >0){
            try {
                y = listeners.get(0) ==null || listeners.get(0).getGestureView() ==null ? 0 : listeners.get(0).getGestureView().getTranslationY();
            } catch (Exception e) {
                e.printStackTrace();
                y = 0;
            }
        }
        // Same rule as horizontally, with a quarter of the real screen height as threshold; down
        // drags head for maxTranslationY and up drags for basePointY.
        if(Math.abs(distance) < isGoBackHeight && (
                (distance > 0 && scrollDirection == ScrollDirection.VERTICAL_DOWN && y != maxTranslationY) ||
                        (distance < 0 && scrollDirection == ScrollDirection.VERTICAL_UP && y != basePointY)
        )){
            isGoBack = true;
        }
        LogUtils.b("huehn setViewListener distance : " + distance + "   isGoBackWidth : " + isGoBackHeight);
        float y2 = 0;
        if(scrollDirection == ScrollDirection.VERTICAL_DOWN) {
            y2 = maxTranslationY;
        }else if(scrollDirection == ScrollDirection.VERTICAL_UP){
            y2 = basePointY;
        }

        Iterator<IGestureDetectorListener> iterator = listeners.iterator();
        while(iterator.hasNext()){
            IGestureDetectorListener listener = iterator.next();
            if(listener.getGestureView() ==null) continue;
            if(listener.getGestureMode() !=DIRECTION_FLAG_2) continue;
            if(isGoBack){
                goBackView(listener.getGestureView());
            }else if(Math.abs(distance) > touchSlop){
                animateTranslation(listener.getGestureView(), listener.getGestureView().getTranslationY(),y2, "translationY");
            }
        }

    }

    /**
     * 即时归位
     */
    private void goBackView(View view){
        // Returns a view to where the drag began: left to the full width, right to 0, down to
        // basePointY and up to maxTranslationY; an INVALID direction animates nothing.
        if(view ==null) return;
        if(scrollDirection == ScrollDirection.HORIZONTAL_LEFT){
            animateTranslation(view, view.getTranslationX(), maxTranslationX, "translationX");
        }else if(scrollDirection == ScrollDirection.HORIZONTAL_RIGHT){
            animateTranslation(view, view.getTranslationX(), 0, "translationX");
        }else if(scrollDirection == ScrollDirection.VERTICAL_DOWN){
            animateTranslation(view, view.getTranslationY(), basePointY, "translationY");
        }else if(scrollDirection == ScrollDirection.VERTICAL_UP){
            animateTranslation(view, view.getTranslationY(), maxTranslationY, "translationY");
        }
    }

    /**
     * 移动动画
     *
     * @param view
     * @param from          初始值
     * @param to            最终值
     * @param propertyName  对应的属性
     */
    private void animateTranslation(View view, float from, float to, String propertyName) {
        if (view == null) return;
        // ObjectAnimator sets the property by name, so propertyName must be a float View property
        // such as translationX or translationY.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, propertyName, from, to);
        animator.setInterpolator(easeOutQuintInterpolator);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(300);
        animator.start();
        // However many views are animated, only the first animation of a release reports; the next
        // settle clears switchReported again.
        if (!switchReported) {
            switchReported = true;
            reportCleanSceneSwitch(to);
        }
    }

    private void reportCleanSceneSwitch(float to) {
        // The result is "1" when the target is 0, which covers a left-drag horizontal settle, a
        // right-drag return and any vertical target of maxTranslationY since init sets it to 0;
        // the full width and basePointY give "0".
        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),"live_cleansceen_switch","","result",to == 0 ? "1" : "0" );
    }

    public enum ScrollDirection{
        INVALID(-1), HORIZONTAL_LEFT(1), HORIZONTAL_RIGHT(2), VERTICAL_UP(3), VERTICAL_DOWN(4);
        int value;

        ScrollDirection(int value){
            this.value = value;
        }
    }


}
