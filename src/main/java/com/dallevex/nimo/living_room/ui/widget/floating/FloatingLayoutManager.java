/*
 * Keeps the set of floating entries that are shown and lays them out in a FloatingLayoutContainer
 * by priority. Views move between two id-keyed caches. showFloatingLayout takes a view from
 * hiddenViews, or creates one through FloatingLayoutFactory, and puts it in shownViews;
 * hideFloatingLayout moves it back. Each id therefore keeps one view instance until
 * clearAllLayouts empties both caches. Every change, and refreshLayouts, rebuilds the container in
 * adjustByPriority. With at most visibleCount entries, all of them are added directly. Otherwise
 * the top visibleCount - 1 entries are added directly, and the following ones, up to the seventh
 * overall, go into a CircleScrollEntranceView whose selections are passed to the
 * FloatLayoutListener.
 */
package com.dallevex.nimo.living_room.ui.widget.floating;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimo.living_room.ui.widget.floating.layout.ActivityLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.CircleScrollEntranceView;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.FloatingLayoutContainer;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.List;

public class FloatingLayoutManager {

    private static final String TAG = "FloatingLayoutManager";

    private FloatingLayoutContainer container;
    private FloatLayoutListener listener;
    /**
     * Number of entries the container holds without scrolling. The constructor fixes it at 2, so a
     * third shown entry switches to one direct view plus the scroll view.
     */
    private int visibleCount;
    /**
     * Views currently shown, keyed by floating id. The show, hide and getFloatingView paths keep
     * an id out of this map and hiddenViews at the same time.
     */
    private SparseArray<View> shownViews;
    /**
     * Views created or hidden but not shown, so that a later show or getFloatingView reuses the
     * same instance.
     */
    private SparseArray<View> hiddenViews;

    public FloatingLayoutManager(FloatingLayoutContainer container, int containerWidth) {
        this.container = container;
        this.visibleCount = 2;
        shownViews = new SparseArray<>(7);
        hiddenViews = new SparseArray<>(7);
    }

    /**
     * 显示特定ID的悬浮窗
     */
    public void showFloatingLayout(@FloatingLayoutManager.FloatingIds int id) {
        // Showing an id twice does nothing, and the layout is not rebuilt.
        if (shownViews.get(id) != null) {
            // 已经显示对应的悬浮窗口
            return;
        }
        View view = hiddenViews.get(id);
        if (view == null) {
            view = FloatingLayoutFactory.createLayoutForId(container.getContext(), id);
            // Only a freshly created view needs the flag; a view taken from hiddenViews had it set
            // when it was created.
            if (view instanceof ActivityLayout) {
                ((ActivityLayout) view).setIsMixiSign(id == 280);
            }
        } else {
            hiddenViews.remove(id);
        }
        // createLayoutForId returns null when reflection fails, and the id is then neither cached
        // nor shown.
        if (view == null) {
            // 不支持的view
            return;
        }
        shownViews.put(id, view);
        LogUtil.debugFormat("dq-float", "showFloatingLayout id=%s", id);
        adjustByPriority();
    }

    /**
     * 隐藏特定ID的悬浮窗
     */
    public void hideFloatingLayout(@FloatingLayoutManager.FloatingIds int id) {
        View view = shownViews.get(id);
        if (view == null) {
            return;
        }
        // The view is kept, not dropped, so showing the id again reuses the same instance.
        shownViews.remove(id);
        hiddenViews.put(id, view);
        LogUtil.debugFormat("dq-float", "hideFloatingLayout id=%s", id);
        adjustByPriority();
    }

    /**
     * 按照优先级调整洗呈现的悬浮窗口
     */
    private void adjustByPriority() {
        // An existing scroll view is found before removeAllViews, so it and its select listener
        // are reused rather than rebuilt.
        CircleScrollEntranceView circleScrollEntranceView = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof CircleScrollEntranceView) {
                circleScrollEntranceView = (CircleScrollEntranceView) container.getChildAt(i);
                break;
            }
        }
        container.removeAllViews();
        LogUtil.info(TAG, "adjustByPriority count :" + shownViews.size());
        List<View> temp = new ArrayList<>(shownViews.size());
        List<Integer> keys = new ArrayList<>(shownViews.size());
        // Insertion sort by comparePriority: each key goes after every key that ranks before or
        // equal to it. SparseArray yields keys in ascending order, so for ids 0, 1 and 150 the
        // list grows [0], then [0, 1], then 150 goes to the front, giving [150, 0, 1].
        for (int i = 0; i < shownViews.size(); i++) {
            int key = shownViews.keyAt(i);
            int location = 0;
            while (location < keys.size() && comparePriority(keys.get(location), key) <= 0) {
                location++;
            }
            keys.add(location, key);
        }
        for (int i = 0; i < keys.size(); i++) {
            int realKey = keys.get(i);
            View view = shownViews.get(realKey);
            LogUtil.debugFormat("dq-float", "adjustByPriority.index=%s,key=%s,view=%s", i, realKey, view);
            temp.add(view);
            // A view may still sit inside the scroll view from the previous pass. It is detached
            // first because Android throws when adding a view that already has a parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        LogUtil.info(TAG, "temp count:" + temp.size());
        if (temp.size() == 0) {
            return;
        }
        // Example: shown ids 150, 1 and 120 sort to [150, 1, 120]. With visibleCount 2, the loop
        // adds only the view for 150, and the scroll view gets [1, 120]. The sublist stops at
        // index 7, so entries past the seventh are not displayed.
        if (temp.size() > visibleCount) {
            for (int i = visibleCount - 2; i >= 0; i--) {
                View view = temp.get(i);
                container.addView(view);
            }
            if (circleScrollEntranceView == null) {
                circleScrollEntranceView = new CircleScrollEntranceView(container.getContext());
                circleScrollEntranceView.setOnSelectListener(new CircleScrollEntranceView.OnSelectListener() {
                    @Override
                    public void onItemSelected(int index, View item) {
                        if (listener != null) {
                            listener.onLayoutSelected(index, item);
                        }
                    }
                });
            }
            circleScrollEntranceView.setShowViews(temp.subList(visibleCount - 1, Math.min(7, temp.size())));
            // Index 0 puts the scroll view before the direct entries among the container's
            // children, and this mode drops the bottom padding.
            container.addView(circleScrollEntranceView, 0);
            container.setPadding(0, 0, 0, 0);
        } else {
            // Entries are added in reverse, so the highest-priority one becomes the last child;
            // this mode keeps a dp6 bottom padding.
            for (int i = temp.size() - 1; i >= 0; i--) {
                View view = temp.get(i);
                container.addView(view);
            }
            container.setPadding(0, 0, 0, ResourceUtils.getDimensionPixelSize2(R.dimen.dp6));
        }
        temp.clear();
    }

    /**
     * ID 150 总是排在最前，其余按ID升序
     */
    private int comparePriority(int o1, int o2) {
        if (o1 == 150 && o2 != 150) {
            return -1;
        } else if (o1 != 150 && o2 == 150) {
            return 1;
        } else {
            return Integer.compare(o1, o2);
        }
    }

    public @interface FloatingIds {
    }

    public void refreshLayouts() {
        adjustByPriority();
    }

    /**
     * Returns the view for an id without showing it. It uses a shown or hidden cached view if
     * there is one. Otherwise it builds a new view and caches it in hiddenViews so a later
     * showFloatingLayout reuses it. Returns null when the factory fails.
     */
    public View getFloatingView(int id) {
        View view = shownViews.get(id);
        if (view == null) {
            view = hiddenViews.get(id);
            if (view == null) {
                view = FloatingLayoutFactory.createLayoutForId(container.getContext(), id);
                if (view instanceof ActivityLayout) {
                    ((ActivityLayout) view).setIsMixiSign(id == 280);
                }
            }
            if (view != null) {
                hiddenViews.put(id, view);
            }
        }

        return view;
    }


    /**
     * Returns "b" only when the id is shown and its view is a direct child of the container. A
     * shown view placed inside the scroll view, or an id that is not shown, gives "c".
     */
    public String getLayoutState(int layoutId) {
        String state = "c";
        if (shownViews != null && shownViews.get(layoutId) != null) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View currentView = container.getChildAt(i);
                if (shownViews.get(layoutId) == currentView) {
                    return "b";
                }
            }
        }
        return state;
    }

    public abstract static class FloatLayoutListener {

        public abstract void onLayoutSelected(int index, View view);
    }

    /**
     * Empties both caches as well as the container, so later shows build new views through the
     * factory, and a new scroll view is created when one is needed.
     */
    public void clearAllLayouts() {
        container.removeAllViews();
        if (shownViews != null) {
            shownViews.clear();
        }
        if (hiddenViews != null) {
            hiddenViews.clear();
        }
    }

    public void setListener(FloatLayoutListener listener) {
        this.listener = listener;
    }
}
