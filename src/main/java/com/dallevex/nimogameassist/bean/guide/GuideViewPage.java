package com.dallevex.nimogameassist.bean.guide;

import android.view.ViewGroup;

import com.dallevex.nimogameassist.view.guide.IOnGuidePageListener;

/**
 * One page of the streamer's guide: the page view, the layout it is added with and its place in
 * the guide (GuideManager sets it when the page is added).
 */
public class GuideViewPage {
    private final IOnGuidePageListener page;
    private final ViewGroup.LayoutParams layoutParams;
    private int position;

    public GuideViewPage(IOnGuidePageListener page, ViewGroup.LayoutParams layoutParams) {
        this.page = page;
        this.layoutParams = layoutParams;
    }

    public IOnGuidePageListener getPage() {
        return page;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
