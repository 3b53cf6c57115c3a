/*
 * Shows live stickers as icons with an overlay telling whether each sticker file is cached,
 * downloading or not yet fetched. The type given at construction picks one of two row layouts.
 * setItems fills the rows, and updateItem later copies download state for one sticker matched by
 * md5. A throttled click marks an uncached sticker as loading and passes it, with extraType and
 * extraId, to the listener. Outcomes come back through updateItem.
 */
package com.dallevex.nimogameassist.adapter.movescale;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.LiveStickerItem;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.live.showicon.ShowIconManager;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IconRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Each row wraps its sticker with the md5, the loading flag and the save path. The loading
     * flag is set here on click and later overwritten by updateItem.
     */
    private List<LiveStickerItemData> items = new ArrayList<>();
    private IIconListener listener;
    protected CompositeDisposable disposables;
    /**
     * Set once at construction: 1 gives the icon-with-text layout, 2 the plain icon layout, and
     * any other value falls back to the plain icon layout.
     */
    private int adapterType;
    private int extraType;
    private int extraId;

    public IconRecyclerAdapter(int type) {
        adapterType = type;
    }

    /**
     * A new container is created whenever the current one reports disposed, so addDisposable keeps
     * working after dispose(). A null disposable is ignored.
     */
    public void addDisposable(Disposable disposable) {
        if (RxJavaUtil.isDisposed(disposables)) {  // 当subscription注销后，这里变为true，需要重新实例化；
            disposables = new CompositeDisposable();
        }
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type taken from adapterType. For example, adapterType 1 returns
        // 1 and builds an IconTextDataViewHolder, while adapterType 0 returns the default 0 and
        // ends in the plain icon branch of onCreateViewHolder.
        if (adapterType == 1) {
            return 1;
        } else if (adapterType == 2) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_icon_item, parent, false);
            viewHolder = new IconDataViewHolder(itemView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_icon_text_item, parent, false);
            viewHolder = new IconTextDataViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_icon_item, parent, false);
            viewHolder = new IconDataViewHolder(itemView);
        }

        return viewHolder;
    }

    public void setListener(IIconListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored. Entries are copied into the adapter's own list, so later adds or
     * removals on the caller's list do not change it.
     */
    public void setItems(List<LiveStickerItemData> items) {
        if (this.items != null && items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Finds the row by md5, copies only the loading flag and the save path, then rebinds that
     * single row. For example, an item carrying the second sticker's md5 with loading false and a
     * path makes position 1 rebind and show its cached state. An md5 that is not in the list is
     * only logged, and exceptions during the lookup are printed and otherwise ignored.
     */
    public void updateItem(LiveStickerItemData item) {
        if (item == null || items == null) {
            return;
        }
        int position = -1;
        try {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getMd5().equals(item.getMd5())) {
                    position = i;

                    break;
                }
            }

            if (position >= 0 && position <= items.size() - 1) {
                LogUtils.b("huehn updateDownLoadType position 2 : " + position);
                LiveStickerItemData itemData = items.get(position);
                itemData.setLoading(item.isLoading());
                itemData.setSavePath(item.getSavePath());
                notifyItemChanged(position);

            } else {
                LogUtils.b("huehn updateDownLoadType position 1 : " + position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LiveStickerItemData data = items.get(position);
        if (data == null || data.getLiveStickerItem() == null) {
            return;
        }
        final LiveStickerItem item = data.getLiveStickerItem();
        if (holder instanceof IconDataViewHolder) {
            final IconDataViewHolder dataHolder = (IconDataViewHolder) holder;
            // showIcon is only a default that the checks below replace. A cached file wins over
            // the loading flag, so a finished download shows idle even if the flag is still set.
            dataHolder.typeView.showIcon();
            PicassoUtils.loadImageWithPlaceholder(item.sIcon, dataHolder.icon, R.drawable.br_nimo_notification);
            final boolean shouldDownload;
            if (ShowIconManager.getInstance().hasCachedPath(item.sMD5)) {
                shouldDownload = false;
                dataHolder.typeView.showIdle();
            } else if (data.isLoading()) {
                shouldDownload = false;
                dataHolder.typeView.showLoading();
            } else {
                shouldDownload = true;
                dataHolder.typeView.showIcon();
            }
            bindItemClick(dataHolder, item, position, shouldDownload);

        } else if (holder instanceof IconTextDataViewHolder) {
            final IconTextDataViewHolder dataHolder = (IconTextDataViewHolder) holder;
            dataHolder.typeView.showIcon();
            // This layout checks the stored save path together with the md5 instead of the md5
            // alone. loadIcon skips empty URLs and uses a different placeholder.
            loadIcon(item.sIcon, dataHolder.icon);
            final boolean shouldDownload;
            if (ShowIconManager.getInstance()
                    .checkCachedPath(data.getSavePath(), item.sMD5)) {
                shouldDownload = false;
                dataHolder.typeView.showIdle();
            } else if (data.isLoading()) {
                shouldDownload = false;
                dataHolder.typeView.showLoading();
            } else {
                shouldDownload = true;
                dataHolder.typeView.showIcon();
            }
            bindItemClick(dataHolder, item, position, shouldDownload);
        }

    }

    private void bindItemClick(final IconNormData holder,
                               final LiveStickerItem item,
                               final int position,
                               final boolean needDownload) {
        // throttleFirst keeps only the first tap in each 1000 ms window, so a quick double tap is
        // handled once.
        RxClickUtils.clicks(holder.icon)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View o) throws Exception {
                        // The loading flag is stored in the row data as well as shown, so a later
                        // rebind keeps the spinner until updateItem reports a new state.
                        if (needDownload) {
                            items.get(position).setLoading(true);
                            holder.typeView.showLoading();
                        }
                        if (listener != null) {
                            listener.onItemClick(position, item, extraType, extraId);
                        }
                    }
                });
    }


    private void loadIcon(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            PicassoUtils.loadImageWithPlaceholder(url, imageView, R.drawable.br_msg_item_bg_message_load);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setExtraType(int extraType) {
        this.extraType = extraType;
    }

    public class IconDataViewHolder extends IconNormData {
        public IconDataViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.icon_bg);
            this.typeView = (IconItemTypeView) view.findViewById(R.id.icon_type_view);
        }
    }

    public class IconTextDataViewHolder extends IconNormData {
        public IconTextDataViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.icon_bg);
            this.typeView = (IconItemTypeView) view.findViewById(R.id.icon_type_view);
        }
    }

    /**
     * Shared base so bindItemClick can handle both holder types; both subclasses read the same
     * view ids.
     */
    public class IconNormData extends RecyclerView.ViewHolder {
        protected ImageView icon;
        protected IconItemTypeView typeView;

        public IconNormData(View view) {
            super(view);
        }
    }


    public interface IIconListener {
        void onItemClick(int position, LiveStickerItem item, int extraType, int extraId);
    }

    /**
     * Disposes every subscription added through addDisposable. A later addDisposable starts a new
     * container.
     */
    public void dispose() {
        RxJavaUtil.dispose(disposables);
    }
}
