/*
 * Feeds a pager with one caption animation page per PageTabInfo and keeps each created page in
 * layoutMap under its position. Each page passes animation picks on to the listener set through
 * setAnimListener. applyCaptionAnim and toggleLayouts walk layoutMap to mark or clear selections
 * by tab kind: entry, exit or loop. They reach only pages that have been instantiated so far.
 */
package com.duowan.live.anchor.uploadvideo.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionInfo;
import com.duowan.live.anchor.uploadvideo.sdk.utils.TextAnimUtil;
import com.duowan.live.anchor.uploadvideo.sdk.view.caption.VideoCaptionLayout;
import com.duowan.live.anchor.uploadvideo.sdk.view.caption.VideoCaptionPageAdapter;
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageTabInfo;
import com.dallevex.live.utils.collections.MapEx;
import com.dallevex.svkit.edit.SvTimelineEnhanceCaption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCaptionAnimAdapter extends PagerAdapter {

    /**
     * Raw list of PageTabInfo; getCount and getPageTitle read it directly.
     */
    private List pageInfos = new ArrayList();

    private VideoCaptionPageAdapter.CaptionAnimListener animListener;

    /**
     * Maps page position to VideoCaptionLayout; an entry stays after destroyItem detaches its
     * view.
     */
    private Map layoutMap = new HashMap();

    @Override
    public int getCount() {
        return pageInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the layout itself as the page key, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VideoCaptionLayout layout = new VideoCaptionLayout(container.getContext());
        PageTabInfo info = (PageTabInfo) pageInfos.get(position);
        layout.setData(info.getList(), info.getId(), info.getTitle());
        // The forwarding listener reads animListener when a pick happens, so a listener set after
        // pages exist still receives picks.
        layout.setMcaptionAnimListener(new VideoCaptionPageAdapter.CaptionAnimListener() {
            @Override
            public void onAnimChanged(int id, String path) {
                if (animListener != null) {
                    animListener.onAnimChanged(id, path);
                }
            }
        });
        layout.setupAdapter();
        container.addView(layout);
        MapEx.put(layoutMap, position, layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the layoutMap entry is kept, so later selection updates still
        // reach that layout.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        return ((PageTabInfo) pageInfos.get(pos)).getTitle();
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map getLayoutMap() {
        return layoutMap;
    }

    public void setAnimListener(VideoCaptionPageAdapter.CaptionAnimListener animListener) {
        this.animListener = animListener;
    }

    public void setPageInfos(List pageInfos) {
        // Stores the caller's list itself and does not notify the pager; the new count takes
        // effect when the pager next calls getCount.
        this.pageInfos = pageInfos;
    }

    /**
     * Highlights the in and out animations together, or else the loop animation, checked in the
     * order in, out, loop. A null timeline
     * caption or caption clears every page.
     */
    public void applyCaptionAnim(SvTimelineEnhanceCaption timelineCaption, CaptionInfo caption) {

        if (timelineCaption == null || caption == null) {
            for (Object obj : layoutMap.values()) {
                VideoCaptionLayout layout = (VideoCaptionLayout) obj;
                layout.clearSelection();
            }
            return;
        }

        if (TextAnimUtil.hasAnimationIn(timelineCaption)) {
            for (Object obj : layoutMap.values()) {
                VideoCaptionLayout layout = (VideoCaptionLayout) obj;
                // Out pages receive the out-animation path when one is set, other pages the
                // in-animation path. Only loop pages are cleared.
                if (layout.isLoopTab()) {
                    layout.clearSelection();
                } else if (layout.isExitTab() && TextAnimUtil.hasAnimationOut(timelineCaption)) {
                    layout.setSelectedState(timelineCaption.getAnimationOut().getFilePath());
                } else {
                    layout.setSelectedState(timelineCaption.getAnimationIn().getFilePath());
                }
            }
        } else if (TextAnimUtil.hasAnimationOut(timelineCaption)) {
            // Out animation only: every page except loop pages shows the out path, entry pages
            // included.
            for (Object obj : layoutMap.values()) {
                VideoCaptionLayout layout = (VideoCaptionLayout) obj;
                if (layout.isLoopTab()) {
                    layout.clearSelection();
                } else {
                    layout.setSelectedState(timelineCaption.getAnimationOut().getFilePath());
                }
            }
        } else if (TextAnimUtil.hasAnimationLoop(timelineCaption)) {
            // Loop animation only: entry and exit pages are cleared, and all other pages show the
            // loop path.
            for (Object obj : layoutMap.values()) {
                VideoCaptionLayout layout = (VideoCaptionLayout) obj;
                if (layout.isEnterTab() || layout.isExitTab()) {
                    layout.clearSelection();
                } else {
                    layout.setSelectedState(timelineCaption.getAnimationLoop().getFilePath());
                }
            }
        } else {
            // A caption with no in, out or loop animation clears every page.
            for (Object obj : layoutMap.values()) {
                VideoCaptionLayout layout = (VideoCaptionLayout) obj;
                layout.clearSelection();
            }
        }
    }

    /**
     * With show true, only loop pages are cleared; with false, only entry and exit pages are. No
     * page gains a selection, and the rest keep theirs.
     */
    public void toggleLayouts(boolean show) {
        for (Object obj : layoutMap.values()) {
            VideoCaptionLayout layout = (VideoCaptionLayout) obj;
            if (show) {
                if (layout.isLoopTab()) {
                    layout.clearSelection();
                }
                continue;
            }
            if (layout.isEnterTab() || layout.isExitTab()) {
                layout.clearSelection();
            }
        }
    }
}
