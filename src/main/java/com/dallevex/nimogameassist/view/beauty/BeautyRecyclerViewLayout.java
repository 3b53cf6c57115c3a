/*
 * A grid of sticker icons whose first cell is always a no-sticker entry, followed by the items of
 * one LiveStickerGroup. Every constructor calls initView, which inflates the layout from
 * getLayoutId, picks the grid and item spacing from isLandscape, and attaches a
 * BeautyStickerAdapter. loadGroup then fills the adapter, and setStickerPath marks the selection
 * by the last path segment.
 */
package com.dallevex.nimogameassist.view.beauty;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.NimoStreamer.LiveStickerGroup;
import com.duowan.NimoStreamer.LiveStickerItem;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.movescale.LiveStickerItemData;
import com.dallevex.nimogameassist.adapter.openlive.BeautyStickerAdapter;
import com.dallevex.nimogameassist.core.util.ViewUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BeautyRecyclerViewLayout extends FrameLayout {
    private RecyclerView recyclerView;
    private BeautyStickerAdapter adapter;
    private BeautyStickerAdapter.IIconListener iconListener;
    private LiveStickerGroup stickerGroup;
    /**
     * Serves as the md5 and icon of the no-sticker entry, and as the selection when setStickerPath
     * gets a null or empty path.
     */
    public static final String defaultStickerId = "12345678987654321";

    public BeautyRecyclerViewLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public BeautyRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BeautyRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView() {
        // Inflates into this view, so the recycler view is found among this view's own children.
        View.inflate(getContext(), getLayoutId(), this);
        recyclerView = findViewById(R.id.icon_recycler_view);
        recyclerView.setHasFixedSize(true);
        // Landscape uses a 2-column vertical grid; portrait uses a 5-column grid with 13 dp left
        // and right, 25 dp below and none above each cell.
        if (isLandscape()){
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2, GridLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(new BeauytStickerItemDecorationLandscape(getContext()));
        }else {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            recyclerView.addItemDecoration(new BeauytStickerItemDecoration(ViewUtil.dpToPx(13.0F), ViewUtil.dpToPx(25.0F),ViewUtil.dpToPx(13.0F), 0));
        }
        // Created in every constructor, so the methods below can use it once construction ends.
        adapter = new BeautyStickerAdapter(isLandscape());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Both hooks run from the constructor before a subclass's own fields are set, so overrides
     * must return values that need no fields.
     */
    protected int getLayoutId(){
        return R.layout.br_icon_recycler_layout;
    }

    protected boolean isLandscape(){
        return false;
    }

    public void setOnCheckListener(BeautyStickerAdapter.OnCheckListener onCheckListener) {
        if (adapter != null) {
            adapter.setCheckListener(onCheckListener);
        }
    }

    public void setStickerPath(String stickerPath) {
        // For example, "dir/sub/abc123" selects "abc123", a path with no slash is used whole, and
        // null or "" selects the no-sticker entry.
        if (stickerPath == null || stickerPath.length() == 0) {
            stickerPath = defaultStickerId;
        }
        int index = stickerPath.lastIndexOf("/");

        if(index >= 0){
            stickerPath  = stickerPath.substring(index+1,stickerPath.length());
        }

        Log.e("sticker","setStickerPath ="+stickerPath);
        adapter.setSelectedMd5(stickerPath);
        // A full refresh redraws both the old and the new selected cell.
        adapter.notifyDataSetChanged();
    }

    public void setiIconListener(BeautyStickerAdapter.IIconListener iIconListener) {
        this.iconListener = iIconListener;
        adapter.setIconListener(iIconListener);
    }

    public void setInitData(LiveStickerGroup group) {
        loadGroup(group,null);
    }

    /**
     * A null group leaves only the no-sticker entry; a null filePath leaves save paths unset.
     */
    public void loadGroup(LiveStickerGroup group,String filePath) {
        stickerGroup = group;
        List<LiveStickerItemData> datas = new ArrayList<>();
        //推入无贴纸item
        datas.add(0,createEmptyItemData());

        if (group != null) {
            // The group id is passed on unchanged for the adapter to choose its span.
            adapter.setGridSpan(group.getIGroupID());
            List groups = group.getVItems();
            if (groups != null) {
                // Group items start at list index 1 because the no-sticker entry holds index 0.
                for (int i = 0; i < groups.size(); i++) {
                    LiveStickerItem item = (LiveStickerItem) groups.get(i);
                    // Null entries are skipped, so later items move up one index for each one
                    // skipped.
                    if (item != null) {
                        LiveStickerItemData itemData = new LiveStickerItemData(item.sMD5, item, false);
                        if (filePath != null) {
                            // Each save path is filePath, the platform separator and the item md5;
                            // for example, "/s" and "abc" give "/s/abc" on Android.
                            itemData.setSavePath(filePath + File.separator + item.sMD5);
                        }
                        datas.add(itemData);
                    }
                }
            }
        }
        setData(datas);
    }

    //创建无贴纸选项
    private LiveStickerItemData createEmptyItemData() {
        final LiveStickerItem sticker = new LiveStickerItem();
        sticker.sMD5 = defaultStickerId;
        // The entry carries id -1 and the default id as both md5 and icon, so setStickerPath with
        // an empty path selects it.
        sticker.iItemID = -1;
        sticker.sIcon = defaultStickerId;
        return new LiveStickerItemData(sticker.sMD5, sticker, false);
    }

    public LiveStickerGroup getLiveStickerGroup() {
        return stickerGroup;
    }

    public void setLiveStickerGroup(LiveStickerGroup group) {
        this.stickerGroup = group;
    }

    public void selectSticker(LiveStickerItemData itemData) {
        // Does nothing when itemData is null.
        if (adapter != null && itemData != null) {
            adapter.updateItem(itemData);
        }
    }

    private void setData(List<LiveStickerItemData> datas) {
        if (datas != null) {
            adapter.setItems(datas);
        }
    }
}
