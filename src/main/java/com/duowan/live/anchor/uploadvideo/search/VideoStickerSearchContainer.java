/*
 * Sticker variant of the search container. It searches data type 2, which the presenter turns into
 * VideoModel entries, and lays them out in a four-column grid. When a sticker is tapped, it closes
 * the search dialog through an event and passes the sticker's file path and icon path to the
 * listener set by setStickerListener.
 */
package com.duowan.live.anchor.uploadvideo.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetUtil;
import com.duowan.live.anchor.uploadvideo.event.VideoEditInterface;
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel;
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.VeStickerAdapter;
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.VideoStickerLayout;
import com.duowan.live.anchor.uploadvideo.util.ThemeUtil;
import com.duowan.live.anchor.uploadvideo.widget.GridSpacingItemDecoration;
import com.duowan.live.one.util.SystemUI;

import java.util.List;

public class VideoStickerSearchContainer extends VideoSearchContainer<VeStickerAdapter, VideoModel>{
    public VideoStickerSearchContainer(Context context) {
        super(context);
    }

    public VideoStickerSearchContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoStickerSearchContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getDataType() {
        // Value 2 selects the sticker branch of the presenter's conversion.
        return 2;
    }

    @Override
    protected VeStickerAdapter getAdapter() {
        return new VeStickerAdapter();
    }

    @Override
    protected void setupLayoutManager() {
        // Zeroes the list's margins, then uses a grid of four columns with a spacing decoration
        // built from 20dp converted to pixels.
        ThemeUtil.setViewMargins(recyclerView, 0,0,0,0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ArkValue.gContext,4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4,SystemUI.dip2px(20.0F),0));
    }

    @Override
    public void showResults(List<VideoModel> results, boolean isCleaDatas) {
        // true, from a new search, replaces the stickers; false appends a page.
        if(isCleaDatas){
            adapter.setDatas(results);
        }else{
            adapter.addDatas(results);
        }
    }

    /**
     * Null until setStickerListener is called; until then a tap still closes the dialog but
     * applies nothing.
     */
    private VideoStickerLayout.IVideoSticker stickerListener;

    public void setStickerListener(VideoStickerLayout.IVideoSticker stickerListener) {
        this.stickerListener = stickerListener;
    }

    @Override
    protected void setItemClickListener() {
        adapter.setStickerClickListener(new VeStickerAdapter.OnClickStickerListener() {
            @Override
            public void onStickerClick(int position, VideoModel stickerModel, String iconPath) {
                // The hide event is sent before the sticker is applied, and it goes out even when
                // no listener is set.
                ArkUtils.send(new VideoEditInterface.HideSearchDialog());
                if(stickerListener != null){
                    stickerListener.applySticker(VideoAssetUtil.getIconFilePath(stickerModel), iconPath);
                }
            }
        });
    }
}
