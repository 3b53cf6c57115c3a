/*
 * Presents each sticker tab as a ViewPager page holding a newly built VideoStickerLayout, and
 * routes the sticker and mosaic requests made inside those pages to two outside listeners.
 * setPages supplies the PageTabInfo list that sets the page count, titles and contents.
 * instantiateItem fills a layout from its tab, registers this adapter as both the layout's mosaic
 * hook and its sticker hook, adds it to the container and caches it by position for getLayout;
 * clearCache empties that cache. applySticker and applyMosaic then pass the zip path and inner
 * path on to whichever listener was set.
 */
package com.duowan.live.anchor.uploadvideo.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageTabInfo;
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.VideoStickerLayout;
import com.dallevex.live.utils.collections.MapEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 贴纸adapter
 */
public class VideoStickerAdapter extends PagerAdapter implements
        VideoStickerLayout.IVideoSticker, VideoStickerLayout.IMosaicSticker {
    private List pageTabs = new ArrayList();
    /**
     * Maps page position to its built layout. destroyItem only detaches the view, so entries last
     * until clearCache or until the position is rebuilt.
     */
    private Map layoutCache = new HashMap();

    private VideoStickerLayout.IVideoSticker stickerListener;
    private VideoStickerLayout.IMosaicSticker mosaicListener;

    public VideoStickerLayout getLayout(int page){
        if(MapEx.containsKey(layoutCache, page, false)){
            return (VideoStickerLayout) MapEx.get(layoutCache, page, null);
        }

        return null;
    }

    @Override
    public int getCount() {
        return pageTabs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the layout view itself.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final PageTabInfo tabInfo = (PageTabInfo) pageTabs.get(position);
        return tabInfo.getTitle();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final VideoStickerLayout layout = new VideoStickerLayout(container.getContext());
        final PageTabInfo tabInfo = (PageTabInfo) pageTabs.get(position);
        layout.updateTabInfo(tabInfo.getList(), tabInfo.getId(), tabInfo.getTitle());
        // The mosaic hook is attached before setupAdapter and the sticker hook after it; both
        // point at this adapter.
        layout.setIMosaicSticker(this);
        layout.setupAdapter();
        layout.setIVideoSticker(this);

        container.addView(layout);
        MapEx.put(layoutCache, position, layout);
        return layout;
    }

    public void clearCache() {
        if(layoutCache != null){
            MapEx.clear(layoutCache);
        }
    }

    public void setStickerListener(VideoStickerLayout.IVideoSticker listener) {
        this.stickerListener = listener;
    }

    public void setMosaicListener(VideoStickerLayout.IMosaicSticker listener) {
        this.mosaicListener = listener;
    }

    public void setPages(List pageList) {
        // Kept by reference, and no change notification is sent from here.
        this.pageTabs = pageList;
    }

    @Override
    public void applySticker(String zipPath, String stickerPath) {
        // A missing sticker listener is logged as an error, and the request goes nowhere.
        if(stickerListener != null){
            stickerListener.applySticker(zipPath, stickerPath);
        } else {
            L.error("VideoStickerAdapter", "addAnimateSticker iVideoSticker is null!");
        }
    }

    @Override
    public void applyMosaic(String zipPath, String mosaicPath) {
        // Every mosaic request is logged before it is forwarded. Without a listener it is dropped
        // with no error.
        L.info("addMosaic imagePath=" + zipPath + ",mosaicPath=" + mosaicPath);
        if(mosaicListener != null){
            mosaicListener.applyMosaic(zipPath, mosaicPath);
        }
    }
}
