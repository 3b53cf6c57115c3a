/*
 * Presents each music category tab as a ViewPager page holding a newly built VideoMusicLayout, and
 * relays the music callbacks raised inside those pages to one outside listener. setPages supplies
 * the PageTabInfo list that sets the page count, the titles and each page's contents.
 * instantiateItem builds a page from that list, records the layout by position in layoutCache and
 * registers this adapter as the layout's IVideoMusic hook. As a result, onMusicSelected and
 * onMusicPicked arrive here and are handed on to the listener given to setMusicListener, while
 * getLayout reads built pages back from the cache that clearCache empties.
 */
package com.duowan.live.anchor.uploadvideo.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo;
import com.duowan.live.anchor.uploadvideo.sdk.view.music.VideoMusicLayout;
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageTabInfo;
import com.dallevex.live.utils.collections.ListEx;
import com.dallevex.live.utils.collections.MapEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 音乐paging adapter
 */
public class VideoMusicAdapter extends PagerAdapter implements VideoMusicLayout.IVideoMusic {
    /**
     * PageTabInfo items, one per page; replaced as a whole by setPages.
     */
    private List pageTabs = new ArrayList();
    /**
     * Maps page position to the layout built for it. Entries stay after destroyItem detaches the
     * view, and are dropped only by clearCache or overwritten when that position is built again.
     */
    private Map layoutCache = new HashMap();

    private VideoMusicLayout.IVideoMusic musicListener;

    public VideoMusicLayout getLayout(int page){
        if(MapEx.containsKey(layoutCache, page, false)){
            return (VideoMusicLayout) MapEx.get(layoutCache, page, null);
        }

        return null;
    }

    @Override
    public int getCount() {
        return pageTabs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the layout view itself as the page key, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((PageTabInfo)pageTabs.get(position)).getTitle();
    }

    /**
     * Returns the position of the first tab whose title equals name, or -1 when none matches or
     * the list is empty.
     */
    public int findPageIndex(String name){
        if(pageTabs != null){
            final int length = pageTabs.size();
            for(int index = 0; index < length; index++){
                final PageTabInfo tabInfo = (PageTabInfo) ListEx.get(pageTabs, index, null);
                if(tabInfo != null && tabInfo.getTitle().equals(name)){
                    return index;
                }
            }
        }

        return -1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final VideoMusicLayout layout = new VideoMusicLayout(container.getContext());
        final PageTabInfo tabInfo = (PageTabInfo) pageTabs.get(position);
        layout.updateTabInfo(tabInfo.getList(), tabInfo.getId(), tabInfo.getTitle());
        layout.setupAdapter();
        // Routes this page's selection and pick events back through this adapter to musicListener.
        layout.setIVideoMusic(this);

        container.addView(layout);
        MapEx.put(layoutCache, position, layout);
        return layout;
    }

    public void clearCache() {
        if(layoutCache != null){
            MapEx.clear(layoutCache);
        }
    }

    public void setMusicListener(VideoMusicLayout.IVideoMusic listener) {
        this.musicListener = listener;
    }

    public void setPages(List pageList) {
        // Kept by reference, and no change notification is sent from here.
        this.pageTabs = pageList;
    }

    //VideoMusic
    @Override
    public void onMusicSelected(MusicInfo bean) {
        // With no listener set, the event is dropped.
        if(musicListener != null){
            musicListener.onMusicSelected(bean);
        }
    }

    @Override
    public void onMusicPicked(MusicInfo info) {
        if(musicListener != null){
            musicListener.onMusicPicked(info);
        }
    }
}
