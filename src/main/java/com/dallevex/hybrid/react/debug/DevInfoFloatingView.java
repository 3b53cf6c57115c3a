/*
 * Adds a draggable debug button to a container view. Tapping it shows or hides a text panel filled
 * from a Getter. A touch listener on the button moves the whole panel, clamped inside the
 * container, once movement passes the system touch slop. The same events go to a GestureDetector,
 * which handles taps. After the container is ready, the panel is placed at a fifth of its height.
 */
package com.dallevex.hybrid.react.debug;

import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.utils.ReactViewHelper;

public class DevInfoFloatingView {

    /**
     * Fraction of the container height used as the panel's starting y, e.g. 2000 px tall gives y =
     * 400.
     */
    private static final float ROOT_HEIGHT_RATIO = 0.2f;

    public static DevInfoFloatingView create(ReactViewHelper.OnPreDrawListenerCleanup cleanup, ViewGroup ref, Getter getter) {
        return new DevInfoFloatingView().initView(cleanup, ref, getter);
    }

    private DevInfoFloatingView initView(ReactViewHelper.OnPreDrawListenerCleanup cleanup, ViewGroup ref, Getter getter) {
        Context context = ref.getContext();
        // Inflated with attachToRoot true, so the returned view is the container itself and the
        // panel's views are found inside it.
        View root = LayoutInflater.from(context).inflate(R.layout.hy_react_dev_info_view, ref, true);
        final ImageView entrance = root.findViewById(R.id.entrance_btn);
        final TextView infoPanel = root.findViewById(R.id.info_panel);

        final View rootPanel = root.findViewById(R.id.root_panel);

        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                String text = getter != null ? getter.getText() : null;
                if (!TextUtils.isEmpty(text)) {
                    // Turns the two-character sequence backslash-n in the supplied text into real
                    // line breaks. Empty text keeps the panel's previous content but still toggles
                    // it.
                    text = text.replace("\\n", "\n");
                    infoPanel.setText(text);
                }
                toggleVisibility(infoPanel);
                return super.onSingleTapUp(e);
            }
        });

        entrance.setOnTouchListener(new View.OnTouchListener() {
            float downX = 0;
            float downY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dX = event.getX() - downX;
                        float dY = event.getY() - downY;
                        // Moves smaller than the touch slop on both axes are ignored, so a tap
                        // does not nudge the panel.
                        if (Math.abs(dX) < touchSlop && Math.abs(dY) < touchSlop) {
                            break;
                        }
                        float x = rootPanel.getX();
                        float y = rootPanel.getY();
                        // The new position is the panel's current position plus the finger's
                        // offset from the down point, clamped to the container. For example, a
                        // container 1080 wide, a panel 200 wide and a target x of 950 give 950 +
                        // 200 >= 1080, so x becomes 880.
                        int moveX = (int) (x + dX);
                        int moveY = (int) (y + dY);
                        if (moveX <= 0) {
                            moveX = 0;
                        }
                        if (moveY <= 0) {
                            moveY = 0;
                        }
                        if (rootPanel.getWidth() + moveX >= ref.getWidth()) {
                            moveX = ref.getWidth() - rootPanel.getWidth();
                        }
                        if (rootPanel.getHeight() + moveY >= ref.getHeight()) {
                            moveY = ref.getHeight() - rootPanel.getHeight();
                        }
                        rootPanel.setX(moveX);
                        rootPanel.setY(moveY);
                        break;
                    default:
                        break;
                }

                try {
                    // Every event, including ACTION_UP, reaches the detector so it can recognize
                    // taps. Its exceptions are printed and do not escape the listener.
                    gestureDetector.onTouchEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Consuming every event keeps this view receiving the whole gesture.
                return true;
            }
        });

        // getHeight is 0 until layout, so positioning waits for the container to be ready.
        ReactViewHelper.runWhenViewReady(cleanup, ref, () -> positionView(rootPanel, ref));
        return this;
    }

    private void positionView(View root, ViewGroup ref) {
        root.setY(getYOffset(ref));
    }

    /**
     * Only switches between GONE and VISIBLE; an INVISIBLE view is left as it is.
     */
    private void toggleVisibility(View view) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        } else if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    private float getYOffset(ViewGroup ref) {
       return ref.getHeight() * ROOT_HEIGHT_RATIO;
    }

    public interface Getter {
        String getText();
    }
}
