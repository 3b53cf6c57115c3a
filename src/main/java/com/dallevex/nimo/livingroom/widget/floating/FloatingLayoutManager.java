/*
 * Keeps at most four floating views visible in a container, keyed by floating id, and parks hidden
 * or evicted views in a cache so they can be reused. show and hide move a view between the two
 * SparseArrays, and each change rebuilds the container through relayout. getLayout hands back the
 * view for an id and creates and caches it if needed, without showing it. When the visible set is
 * full, the highest visible id is evicted, so lower ids keep their place.
 */
package com.dallevex.nimo.livingroom.widget.floating;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dallevex.nimo.livingroom.widget.floating.layout.ActivitiesContainer;
import com.dallevex.nimo.livingroom.widget.floating.layout.FloatingLayoutContainer;

import java.util.ArrayList;
import java.util.List;

public class FloatingLayoutManager {
    private FloatingLayoutContainer container;
    /**
     * SparseArray keeps its keys in ascending order, and show keeps this at four entries or fewer.
     */
    private SparseArray<View> visibleViews;
    /**
     * Views that are not shown, kept so that a later show or getLayout reuses the same instance
     * and its state.
     */
    private SparseArray<View> cachedViews;

    public FloatingLayoutManager(FloatingLayoutContainer container) {
        this.container = container;
        this.visibleViews = new SparseArray<View>(4);
        this.cachedViews = new SparseArray<View>(8);
    }

    public void show(int floatId) {
        // A view that is already visible is a no-op and causes no relayout.
        if(visibleViews.get(floatId) != null) {
            return;
        }
        View view = cachedViews.get(floatId);
        if(view == null) {
            view = FloatingLayoutFactory.createLayout(container.getContext(), floatId);
        } else {
            // Taken out of the cache so that a view is never held in both arrays.
            cachedViews.remove(floatId);
        }
        // The factory returns null when reflection fails; in that case nothing changes.
        if(view == null) {
            return;
        }
        // Evicts the largest existing id until there is room, before the new view is added, so the
        // new view always stays; visible {0,1,2,3} plus show(20) moves 3 to the cache and gives
        // {0,1,2,20}.
        while (visibleViews.size() >= 4) {
            int maxKey = this.findMaxKey();
            View maxView = visibleViews.get(maxKey);
            visibleViews.remove(maxKey);
            cachedViews.put(maxKey, maxView);
        }
        visibleViews.put(floatId, view);
        this.relayout();
    }

    public void hide(int floatId) {
        View view = visibleViews.get(floatId);
        if(view != null) {
            visibleViews.remove(floatId);
            cachedViews.put(floatId, view);
            this.relayout();
        }
    }

    public <T extends View> T getLayout(int floatId) {
        View view = visibleViews.get(floatId);
        if(view == null) {
            view = cachedViews.get(floatId);
        }
        if(view == null) {
            view = FloatingLayoutFactory.createLayout(container.getContext(), floatId);
            if(view != null) {
                cachedViews.put(floatId, view);
            }
        }
        return (T)view;
    }

    private void relayout() {
        this.container.removeAllViews();
        // sort
        List<View> list = new ArrayList<>(visibleViews.size());
        View view;
        for(int i=0;i<visibleViews.size();i++) {
            // find index , sort
            int floatId = visibleViews.keyAt(i);
            view = visibleViews.valueAt(i);
            // Because keyAt ascends, the earlier key is always lower than floatId, so each view is
            // appended and the list ends up in ascending id order.
            int offset = i;
            while (offset > 0 && floatId < visibleViews.keyAt(offset - 1)) {
                offset--;
            }
            list.add(offset, view);
            // detach from parent
            ViewParent parent = view.getParent();
            // A view can have only one parent, and ViewGroup.addView throws IllegalStateException
            // for a child that is still attached, so each view is detached before it is re-added.
            if(parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        if(list.size() == 0) {
            return;
        }
        // Example with visible ids {0,1,3,5}: views 1 then 0 are appended, and a container holding
        // [3,5] is inserted at index 0, giving children [group, 1, 0].
        if(list.size() > 3) {
            // the two lowest ids are added directly, the rest are grouped in an ActivitiesContainer placed first
            for(int i = 1;i >= 0; i--) {
                view = list.get(i);
                this.container.addView(view);
            }
            List<View> showList = list.subList(2, list.size());
            ActivitiesContainer activitiesContainer = new ActivitiesContainer(this.container.getContext());
            activitiesContainer.setShowViews(showList);
            this.container.addView(activitiesContainer, 0);
        } else {
            // Adds in reverse, so the highest id comes first and the lowest last; ids {0,2,5} give
            // children [5,2,0].
            for(int i = list.size() - 1; i >= 0; i--) {
                view = list.get(i);
                this.container.addView(view);
            }
        }
        list.clear();
    }

    @FloatingIds
    private int findMaxKey() {
        int key = 0;
        for(int i=0;i< visibleViews.size(); i++) {
            key = Math.max(key, visibleViews.keyAt(i));
        }
        return key;
    }

    /**
     * Also drops the cache, so a later show or getLayout builds a fresh view through the factory.
     */
    public void clear(){
        container.removeAllViews();
        if(visibleViews != null) visibleViews.clear();
        if(cachedViews != null) cachedViews.clear();
    }

    /**
     * ACTIVITY (6) has no case of its own in the factory and resolves to ActivityLayout through
     * the default branch.
     */
    public @interface FloatingIds {
        int TREASURE = 0;
        int LUCKY = 1;
        int GAMING = 2;
        int PICK_ME = 3;
        int QUIZ_BOX = 4;
        int VOTE = 5;
        int ACTIVITY = 6;

        int LOTTERY = 20;
    }
}
