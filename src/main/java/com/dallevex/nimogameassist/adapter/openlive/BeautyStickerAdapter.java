/*
 * RecyclerView adapter for a grid of stickers. Each row shows a rounded icon and a state view
 * (idle, download icon or loading), chosen from `ShowIconManager`'s cache check and the item's
 * loading flag. Selection is tracked by md5 and by the holder that currently shows the check
 * background. A click on a sticker that still needs downloading marks it as loading and passes it
 * to `IIconListener`; any other click goes to `OnCheckListener`. `updateItem` finds a row by md5,
 * copies the new loading flag and save path into it, and rebinds only that row.
 */
package com.dallevex.nimogameassist.adapter.openlive;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.LiveStickerItem;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.movescale.IconItemTypeView;
import com.dallevex.nimogameassist.adapter.movescale.LiveStickerItemData;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.live.showicon.ShowIconManager;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 贴纸列表
 */

public class BeautyStickerAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order; `updateItem` locates rows here by md5.
     */
    private List<LiveStickerItemData> items = new ArrayList<>();
    private IIconListener iconListener;
    /**
     * Md5 of the checked sticker; it is set by clicks and compared against each row during
     * binding.
     */
    private String selectedMd5;
    private OnCheckListener checkListener;
    /**
     * Set through `setGridSpan` and passed on to `IIconListener.onIconClick`.
     */
    private int gridSpan;
    private int styleType;
    /**
     * The holder whose check background is visible, so a click can hide it before checking the
     * clicked row.
     */
    private IconDataViewHolder selectedHolder;
    private boolean landscape;

    public BeautyStickerAdapter(boolean landscape) {
        this.landscape = landscape;
    }

    @Override
    public IconDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The landscape flag chooses between the portrait and landscape row layouts.
        int layoutId = (!landscape) ? R.layout.br_sticker_item_view : R.layout.br_sticker_item_view_landscape;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new IconDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        IconDataViewHolder iconHolder = (IconDataViewHolder) holder;
        bindIcon(iconHolder, position);
    }

    public void setIconListener(IIconListener iconListener) {
        this.iconListener = iconListener;
    }

    public void setItems(List<LiveStickerItemData> data) {
        // A null list is ignored and the current rows stay as they are.
        if (items == null || data == null) {
            return;
        }
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the check only moves on rows bound afterwards.
     */
    public void setSelectedMd5(String selectedMd5) {
        this.selectedMd5 = selectedMd5;
    }

    public void setCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void updateItem(LiveStickerItemData item) {
        if (item == null) {
            return;
        }
        if (items == null) {
            return;
        }
        try {
            // -1 means no row with this md5 has been found yet.
            int indexToUpdate = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getMd5().equals(item.getMd5())) {
                    indexToUpdate = i;
                    break;
                }
            }
            // If no row matches, the miss is logged and nothing is redrawn.
            if (indexToUpdate < 0 || indexToUpdate > (items.size() - 1)) {
                LogUtils.b("jdoe updateDownLoadType position 1 : " + indexToUpdate);
                return;
            }
            LogUtils.b("jdoe updateDownLoadType position 2 : " + indexToUpdate);
            LiveStickerItemData updateItem = items.get(indexToUpdate);
            // Only the loading flag and save path are copied; every other field of the stored row
            // is kept.
            updateItem.setLoading(item.isLoading());
            updateItem.setSavePath(item.getSavePath());
            // Rebinds just this row, so `bindIcon` recomputes its state from the new loading flag
            // and save path.
            notifyItemChanged(indexToUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindIcon(IconDataViewHolder holder, final int position) {
        LiveStickerItemData itemData = items.get(position);
        // A row with no data clears its icon, its check and its click listener, so a recycled view
        // does not keep the previous row's content.
        if (itemData == null || itemData.getLiveStickerItem() == null) {
            holder.bgView.setImageDrawable(null);
            holder.checkBgView.setVisibility(View.GONE);
            holder.bgView.setOnClickListener(null);
            return;
        }
        final LiveStickerItem item = itemData.getLiveStickerItem();
        // Default state; the branches below override it.
        holder.typeView.showIcon();
        boolean hasDownload;
        // 特殊图标值表示“无贴纸”项
        if ("12345678987654321".equals(item.sIcon)) {
            holder.bgView.setImageResource(R.drawable.br_sticker_none);
            holder.typeView.showIdle();
            // The "no sticker" entry never needs a download, so a click on it goes to
            // `OnCheckListener`.
            hasDownload = false;
        } else {
            PicassoUtils.loadIcon(item.sIcon, holder.bgView);
            // When `checkCachedPath` accepts the row's save path and md5, the row shows idle and
            // no download is needed.
            if (ShowIconManager.getInstance().checkCachedPath(itemData.getSavePath(), item.sMD5)) {
                holder.typeView.showIdle();
                hasDownload = false;
            } else if (!itemData.isLoading()) {
                holder.typeView.showIcon();
                hasDownload = true;
            } else {
                // Already loading: shows the spinner, and a click is not treated as a new
                // download.
                holder.typeView.showLoading();
                hasDownload = false;
            }
        }
        // With no selected md5, every row's check is hidden.
        if (!(selectedMd5 == null) && selectedMd5.equals(itemData.getMd5())) {
            // Binding the checked row also updates `selectedHolder`, so the next click hides the
            // check in the right view.
            selectedHolder = holder;
            holder.checkBgView.setVisibility(View.VISIBLE);
        } else {
            holder.checkBgView.setVisibility(View.GONE);
        }
        bindClickListener(holder, item, position, hasDownload);
    }

    private void bindClickListener(final IconDataViewHolder holder, final LiveStickerItem item, final int position, final boolean needDown) {
        // `throttleFirst` passes the first tap and drops further taps for the next 1000 ms, so a
        // double tap cannot start two downloads.
        RxClickUtils.clicks(holder.bgView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The selection moves to the clicked sticker in either branch, so later
                        // rebinds keep its check.
                        selectedMd5 = items.get(position).getMd5();
                        if (needDown) {
                            // The loading flag is set on the stored row and the spinner is shown
                            // at once; the flag stays set until `updateItem` copies a new value.
                            items.get(position).setLoading(true);
                            holder.typeView.showLoading();
                            if (iconListener != null) {
                                iconListener.onIconClick(position, item, gridSpan, styleType);
                            }
                        } else {
                            if (position < 0) {
                                return;
                            }
                            // Stickers that need no download, including the "no sticker" entry,
                            // are reported here with their full row data.
                            if (checkListener != null) {
                                checkListener.onCheck(position, items.get(position));
                            }
                        }
                        // Hides the old check before showing the new one, so only one check stays
                        // visible.
                        if (selectedHolder != null) {
                            selectedHolder.checkBgView.setVisibility(View.GONE);
                        }
                        holder.checkBgView.setVisibility(View.VISIBLE);
                        selectedHolder = holder;
                    }
                });
    }

    class IconDataViewHolder extends RecyclerView.ViewHolder {

        private ImageView bgView;
        private ImageView checkBgView;
        private IconItemTypeView typeView;

        public IconDataViewHolder(View itemView) {
            super(itemView);
            bgView = (ImageView) itemView.findViewById(R.id.icon_bg);
            typeView = (IconItemTypeView) itemView.findViewById(R.id.icon_type_view);
            checkBgView = (ImageView) itemView.findViewById(R.id.icon_check_bg);
            bgView.setClipToOutline(true);
            // Rounds the icon corners to 10dp with the outline provider below.
            bgView.setOutlineProvider(new RoundViewOutlineProvider(ViewUtil.dpToPx(10f)));
        }
    }

    public void setGridSpan(int spanCount) {
        this.gridSpan = spanCount;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public interface IIconListener {
        void onIconClick(int index, LiveStickerItem item, int gridSpan, int styleType);

    }

    public interface OnCheckListener {
        void onCheck(int index, LiveStickerItemData data);

    }

    /**
     * Gives the view an outline of its full bounds with the given corner radius; it clips only
     * together with `setClipToOutline(true)`.
     */
    public class RoundViewOutlineProvider extends ViewOutlineProvider {
        private float radius;

        public RoundViewOutlineProvider(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            outline.setRoundRect(rect, radius);
        }
    }
}
