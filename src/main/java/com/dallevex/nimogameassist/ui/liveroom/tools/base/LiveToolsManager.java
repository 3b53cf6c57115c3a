/*
 * Creates a BaseLiveToolsLayout inside a host container and fills it with tool views. The order of
 * calls matters: attachTo must run first because it creates the layout, then
 * addTool/addToolWithoutBackground, then layoutTools. layoutTools waits for the next global layout
 * so the grid is built from measured sizes. The source value passed to attachTo is copied into the
 * layout and into every tool added afterwards.
 */
package com.dallevex.nimogameassist.ui.liveroom.tools.base;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dallevex.nimogameassist.R;

public class LiveToolsManager {

    public static final int SOURCE_LANDSCAPE = 1;
    public static final int SOURCE_PORTRAIT = 2;
    private ViewGroup container;
    private BaseLiveToolsLayout toolsLayout;
    private Context context;
    private boolean moreLayout;
    private int from = 0;

    public LiveToolsManager(Context context, boolean moreLayout) {
        this.context = context;
        this.moreLayout = moreLayout;
    }

    /**
     * Each call creates a new layout and adds it to the container; tools that were added earlier
     * stay with the old layout.
     */
    public void attachTo(ViewGroup container, int source) {
        if (container == null || context == null) {
            return;
        }
        this.container = container;
        from = source;
        toolsLayout = new BaseLiveToolsLayout(context);
        toolsLayout.setFrom(source);
        toolsLayout.setMoreLayout(moreLayout);
        container.addView(toolsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Dereferences toolsLayout, so attachTo must have succeeded before this is called.
     */
    public void setExpansionListener(ILiveToolsListener expansionListener) {
        if (expansionListener != null) {
            toolsLayout.setiLiveToolsExpansionListener(expansionListener);
        }
    }

    /**
     * Links the tool to the layout so its clicks reach the listener; when moreLayout is false it
     * also gets the shared container background. Returns this so calls can be chained.
     */
    public LiveToolsManager addTool(ILiveToolsView view) {
        if (view != null && toolsLayout != null && view.getItemView() != null) {
            view.getItemView().setFrom(from);
            view.getItemView().setBaseLiveToolsLayout(toolsLayout);
            if (!moreLayout) {
                view.getItemView().setLayoutBackGrounp(context.getDrawable(R.drawable.br_live_room_more_bg));
            }
            toolsLayout.addItemView(view);
        }
        return this;
    }

    public LiveToolsManager addToolWithoutBackground(ILiveToolsView view) {
        if (view != null && toolsLayout != null && view.getItemView() != null) {
            view.getItemView().setFrom(from);
            view.getItemView().setBaseLiveToolsLayout(toolsLayout);
            toolsLayout.addItemView(view);
        }
        return this;
    }

    public ILiveToolsView findTool(int tag) {
        if (toolsLayout != null) {
            return toolsLayout.findItemView(tag);
        }
        return null;
    }

    public void layoutTools() {
        if (toolsLayout != null && container != null) {
            // Removes the listener on its first callback, so layoutItems runs exactly once per
            // layoutTools call.
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    toolsLayout.layoutItems();
                }
            });
        }
    }

}
