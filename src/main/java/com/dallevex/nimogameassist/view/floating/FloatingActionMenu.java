package com.dallevex.nimogameassist.view.floating;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The streamer's circular tool menu: its sub buttons open on an arc around the floating main
 * button, in a full-screen overlay window of their own, and close again on toggle. Angles are in
 * degrees, 0 pointing right and growing clockwise; the items are spread evenly from the start to
 * the end angle.
 */
public class FloatingActionMenu {

    /** Told when the menu opens or closes. */
    public interface MenuStateChangeListener {
        void onMenuOpened(FloatingActionMenu menu);

        void onMenuClosed(FloatingActionMenu menu);
    }

    /** One sub button with its size and its place in the overlay while the menu is open. */
    public static class Item {
        public final View view;
        public final int width;
        public final int height;
        public int x;
        public int y;

        public Item(View view, int width, int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }
    }

    private final Context context;
    private final WindowManager windowManager;
    private final View mainActionView;
    private final List<Item> subActionItems;
    private final int radius;
    private final MenuStateChangeListener stateChangeListener;
    private final FrameLayout overlayView;
    private int startAngle;
    private int endAngle;
    private boolean open;

    private FloatingActionMenu(Builder builder) {
        context = builder.context;
        windowManager = builder.windowManager;
        mainActionView = builder.mainActionView;
        subActionItems = builder.subActionItems;
        radius = builder.radius;
        startAngle = builder.startAngle;
        endAngle = builder.endAngle;
        stateChangeListener = builder.stateChangeListener;
        overlayView = new FrameLayout(context);
    }

    public boolean isOpen() {
        return open;
    }

    public void toggle() {
        if (open) {
            close(true);
        } else {
            open(true);
        }
    }

    /**
     * Places every item on the arc around the main button's centre and shows the overlay.
     */
    public void open(boolean animated) {
        if (open) {
            return;
        }
        Point center = getActionViewCenter();
        int count = subActionItems.size();
        int span = endAngle - startAngle;
        // A full circle would put the last item on the first, so it is cut into count parts.
        int parts = Math.abs(span) >= 360 || count <= 1 ? count : count - 1;
        for (int i = 0; i < count; i++) {
            Item item = subActionItems.get(i);
            double angle = Math.toRadians(startAngle + (parts == 0 ? 0 : (double) span * i / parts));
            item.x = center.x + (int) Math.round(radius * Math.cos(angle)) - item.width / 2;
            item.y = center.y + (int) Math.round(radius * Math.sin(angle)) - item.height / 2;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(item.width, item.height);
            lp.leftMargin = item.x;
            lp.topMargin = item.y;
            if (item.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.view.getParent()).removeView(item.view);
            }
            overlayView.addView(item.view, lp);
        }
        WindowManager.LayoutParams params = FloatingActionButton.Builder.getDefaultLayoutParams(context);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.x = 0;
        params.y = 0;
        params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        windowManager.addView(overlayView, params);
        open = true;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuOpened(this);
        }
    }

    /**
     * Takes the overlay with its items off the screen.
     */
    public void close(boolean animated) {
        if (!open) {
            return;
        }
        overlayView.removeAllViews();
        windowManager.removeView(overlayView);
        open = false;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuClosed(this);
        }
    }

    /** Closes the menu for good, as its main button goes away. */
    public void detach() {
        close(false);
    }

    public View getOverlayView() {
        return overlayView;
    }

    public List<Item> getSubActionItems() {
        return subActionItems;
    }

    /** The height the open menu reaches from the main button's centre: the radius and one item. */
    public int getMenuHeight() {
        return radius + getLargestItemSize();
    }

    /** The room an item needs beyond the radius on each side. */
    public int getMargin() {
        return getLargestItemSize() / 2;
    }

    public void setAngles(int startAngle, int endAngle) {
        this.startAngle = startAngle;
        this.endAngle = endAngle;
    }

    private int getLargestItemSize() {
        int size = 0;
        for (Item item : subActionItems) {
            size = Math.max(size, Math.max(item.width, item.height));
        }
        return size;
    }

    private Point getActionViewCenter() {
        int[] location = new int[2];
        mainActionView.getLocationOnScreen(location);
        return new Point(location[0] + mainActionView.getMeasuredWidth() / 2,
                location[1] + mainActionView.getMeasuredHeight() / 2);
    }

    public static class Builder {
        private final Context context;
        private final WindowManager windowManager;
        private final List<Item> subActionItems = new ArrayList<>();
        private int radius;
        private int startAngle = 180;
        private int endAngle = 270;
        private View mainActionView;
        private MenuStateChangeListener stateChangeListener;

        /**
         * systemOverlay is always true for the streamer's menu, which floats over other apps
         * through windowManager.
         */
        public Builder(Context context, WindowManager windowManager, boolean systemOverlay) {
            this.context = context;
            this.windowManager = windowManager;
            radius = (int) (90 * context.getResources().getDisplayMetrics().density);
        }

        public Builder addSubActionView(View view, int width, int height) {
            subActionItems.add(new Item(view, width, height));
            return this;
        }

        public Builder setStartAngle(int startAngle) {
            this.startAngle = startAngle;
            return this;
        }

        public Builder setEndAngle(int endAngle) {
            this.endAngle = endAngle;
            return this;
        }

        public Builder attachTo(View mainActionView) {
            this.mainActionView = mainActionView;
            return this;
        }

        public Builder setStateChangeListener(MenuStateChangeListener listener) {
            this.stateChangeListener = listener;
            return this;
        }

        public FloatingActionMenu build() {
            return new FloatingActionMenu(this);
        }
    }
}
