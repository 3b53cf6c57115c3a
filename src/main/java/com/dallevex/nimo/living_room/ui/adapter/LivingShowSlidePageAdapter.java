package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.commons.views.widget.slideLayout.SlideAdapter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.ShowTouchLayout;
import com.dallevex.nimo.living_room.ui.widget.show.MultiLinkContainerLayout;
import com.dallevex.nimo.living_room.ui.widget.show.ShowRoomVideoContainerLayout;

/**
 * The show room's three slide pages (the room, the one above and the one below). Every page has
 * the same parts, since the slide layout turns any of them into the centre page; the portrait
 * fragment finds them through the page's tags: the room background, the video container, the
 * link-mic area, the touch layout, a holder for the room's views, and the dark overlays that fade
 * in while a page slides. Sliding itself is gated by the fragment (setCanScroll).
 */
public class LivingShowSlidePageAdapter implements SlideAdapter {

    @Override
    public View createPrevView(Context context, ViewGroup parent) {
        return createPage(context);
    }

    @Override
    public View createNextView(Context context, ViewGroup parent) {
        return createPage(context);
    }

    @Override
    public View createCenterView(Context context, ViewGroup parent) {
        return createPage(context);
    }

    // In SlideLayout, true here means the slide that way is held back.
    @Override
    public boolean canSlidePrev() {
        return false;
    }

    @Override
    public boolean canSlideNext() {
        return false;
    }

    @Override
    public boolean isPageLoopable() {
        return true;
    }

    @Override
    public boolean isOverScrollEnabled() {
        return false;
    }

    private View createPage(Context context) {
        // No background of its own: the slide layout moves its side pages by scrolling their
        // content, so their backgrounds would stay over the centre page (the room's root is black).
        FrameLayout page = new FrameLayout(context);

        // The room's background (cover, PK cover or the anchor's background) lies under the video.
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addPart(page, cover, R.id.living_show_main_item_cover);

        ShowRoomVideoContainerLayout videoContainer = new ShowRoomVideoContainerLayout(context);
        addPart(page, videoContainer, R.id.living_show_media_container);

        MultiLinkContainerLayout linkContainer = new MultiLinkContainerLayout(context);
        addPart(page, linkContainer, R.id.living_show_content_media_area);

        // The touch layout holds the room's views (the float views the fragment adds to the extra
        // holder), so it sees their touches first and can take the swipes.
        ShowTouchLayout touchLayout = new ShowTouchLayout(context);
        addPart(page, touchLayout, R.id.living_show_touch);

        FrameLayout extra = new FrameLayout(context);
        touchLayout.addView(extra, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setTag(R.id.living_show_content_extra, extra);

        addPart(page, createOverlay(context), R.id.slide_arrow_up);
        addPart(page, createOverlay(context), R.id.slide_arrow_down);
        return page;
    }

    private View createOverlay(Context context) {
        View overlay = new View(context);
        overlay.setBackgroundColor(Color.BLACK);
        overlay.setAlpha(0f);
        return overlay;
    }

    private void addPart(FrameLayout page, View part, int tagId) {
        page.addView(part, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setTag(tagId, part);
    }
}
