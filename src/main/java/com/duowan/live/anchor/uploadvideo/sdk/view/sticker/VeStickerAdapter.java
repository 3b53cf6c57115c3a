/*
 * A grid adapter for sticker items that shows each item's download state and handles taps on it.
 * Each item is in one of three states: 0 means not downloaded, 1 means downloading, and 2 means
 * ready. The state is written into the item's stickerDownloadStatus, and isStickerReady reads it
 * back when the item is clicked. On bind, the state comes from the mosaic check, from local asset
 * readiness, or from an existing loader found in DownloaderManager by filePath. On click, a mosaic
 * item goes to the mosaic listener, a ready item goes to the sticker listener, and any other item
 * starts or rejoins a download.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetDownloader;
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetUtil;
import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter;
import com.duowan.live.anchor.uploadvideo.mosaic.MosaicUtil;
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel;
import com.duowan.live.anchor.uploadvideo.util.VeReportUtil;
import com.duowan.live.anchor.uploadvideo.widget.AnimatableView;
import com.duowan.live.anchor.uploadvideo.widget.PaintDrawable;
import com.duowan.live.anchor.uploadvideo.widget.ProgressDrawable;
import com.duowan.live.anchor.videoedit.impl.R;
import com.dallevex.nimogameassist.core.util.NetworkUtil;
import com.duowan.live.one.util.ToastUtil;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.utils.image.ImageBind;

public class VeStickerAdapter extends SimpleRecyclerAdapter<SimpleRecyclerAdapter.SimpleRecyclerViewHolder, VideoModel> {
    private OnClickStickerListener stickerClickListener;
    private OnMosaicStickerListener mosaicStickerListener;
    private boolean spanAligned = false;
    private int spanCount = 4;

    /**
     * Sets a listener on the loader so its callbacks redraw this holder's state. Each callback
     * does something only when the loader's key equals the model's filePath. The holder and model
     * are the ones captured when the listener is set.
     */
    private static void bindLoaderCallback(final VideoModel model, final AbstractLoader taskLoader, final ViewHolder holder) {
        taskLoader.setLoaderListener(new AbstractLoader.LoaderListener() {
            @Override
            public void onQueue(AbstractLoader task) {

            }

            @Override
            public void onStart(AbstractLoader task) {
                if (isLoaderForModel(model, taskLoader)) {
                    if (holder != null) {
                        updateStickerState(1, holder, model);
                    }
                }
            }

            @Override
            public void onProgressUpdate(float progress) {
                if (isLoaderForModel(model, taskLoader)) {
                    // For example, progress 40 sets state 1 again. Progress 96 leaves the views as
                    // they are.
                    if (progress >= 95) {
                        //95%以上不再刷新为下载中
                        return;
                    }
                    updateStickerState(1, holder, model);
                }
            }

            @Override
            public void onFinish(AbstractLoader task) {
                if (isLoaderForModel(model, taskLoader)) {
                    if (holder != null) {
                        updateStickerState(2, holder, model);
                    }
                }
            }

            @Override
            public void onCancel(AbstractLoader task) {
                // Going back to state 0 shows the download icon again, so the next tap checks the
                // network and looks the loader up again.
                if (isLoaderForModel(model, taskLoader)) {
                    if (holder != null) {
                        updateStickerState(0, holder, model);
                    }
                }
            }
        });
    }

    /**
     * 该sticker是否可点击。
     */
    private boolean isStickerReady(VideoModel model) {
        // An item is ready only when its asset is present and its status is 2 or 0. While the
        // status is 1, a tap is treated as not ready even if the asset already exists, so it goes
        // down the download path.
        return (VideoAssetUtil.isAssetReady(model) && model.stickerDownloadStatus == 2) ||
                (VideoAssetUtil.isAssetReady(model) && model.stickerDownloadStatus == 0);
    }

    @Override
    public void bindItem(SimpleRecyclerViewHolder simpleRecyclerViewHolder, final int position, final VideoModel addItem) {
        final ViewHolder holder = (ViewHolder) simpleRecyclerViewHolder;
        VideoModel localVideoModel = addItem;

        if (localVideoModel == null) {
            return;
        }

        // Each bind builds a new white progress drawable for the loading view. Because of this, a
        // recycled holder never keeps a drawable from an earlier item.
        PaintDrawable loadingDrawable = new ProgressDrawable();
        loadingDrawable.setColor(ContextCompat.getColor(ArkValue.gContext, R.color.ve_white));
        holder.loadingView.setImageDrawable(loadingDrawable);

        // Mosaic items never need a download and are always shown as ready.
        if (MosaicUtil.Companion.isMosaicVideo(localVideoModel)) {
            updateStickerState(2, holder, localVideoModel);
        } else if (VideoAssetUtil.isAssetReady(localVideoModel)) {
            //本地资源已就绪
            updateStickerState(2, holder, localVideoModel);
        } else {
            //需下载sticker资源才能用
            // Looked up by filePath here, as the click handler does. Both
            // must resolve to the same loader for the shown state to match the click behaviour.
            AbstractLoader assetDownloader = DownloaderManager.getInstance().getLoader(localVideoModel.filePath);
            if (assetDownloader == null) {
                //未下载
                updateStickerState(0, holder, localVideoModel);
            } else {
                //已有下载任务，显示状态
                int downloadStatus = assetDownloader.getTaskEntity().getStatus();
                // Loader statuses 3 and 8 map to states 1 and 2, as the comments mark them. Any
                // other loader status shows the item as not downloaded.
                if (downloadStatus == 3) {
                    //下载中
                    updateStickerState(1, holder, localVideoModel);
                } else if (downloadStatus == 8) {
                    //已完成
                    updateStickerState(2, holder, localVideoModel);
                } else {
                    updateStickerState(0, holder, localVideoModel);
                }

                // Binding the callback here lets progress from an already running task keep
                // updating this holder.
                bindLoaderCallback(localVideoModel, assetDownloader, holder);
            }
        }
        //展示图片
        ImageBind.displayImage(holder.stickerImage, localVideoModel.iconUrl, R.drawable.ve_sticker_default);

        // The click handler uses the position and item captured at bind time.
        simpleRecyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MosaicUtil.Companion.isMosaicVideo(addItem)) {
                    //打马赛克
                    if (mosaicStickerListener != null) {
                        mosaicStickerListener.onMosaicStickerClick(position, addItem, addItem.filePath);
                    }
                } else {
                    // The click is reported for every non-mosaic tap, including taps that only
                    // start a download.
                    VeReportUtil.reportPictureClick(addItem.id);
                    if (isStickerReady(addItem)) {
                        //已下载，直接使用该sticker
                        String assetSubDir = VideoAssetUtil.getAssetContentDir(addItem);
                        if (stickerClickListener != null) {
                            stickerClickListener.onStickerClick(position, addItem, assetSubDir);
                        }
                    } else {
                        //断网
                        if (!NetworkUtil.isNetworkAvailable(ArkValue.gContext)) {
                            ToastUtil.showResString(R.string.ve_no_network);
                            return;
                        }

                        //需下载sticker
                        AbstractLoader assetDownloader = DownloaderManager.getInstance().getLoader(addItem.filePath);
                        if (assetDownloader == null) {
                            //未下载任务，创建下载任务
                            assetDownloader = new VideoAssetDownloader(addItem);
                            bindLoaderCallback(addItem, assetDownloader, holder);
                            DownloaderManager.getInstance().addLoader(assetDownloader);
                        } else {
                            //已有下载任务，显示状态
                            bindLoaderCallback(addItem, assetDownloader, holder);
                        }
                    }
                }
            }
        });
    }

    private static boolean isLoaderForModel(VideoModel model, AbstractLoader taskLoader) {
        // model.filePath must be non-null, or this call throws.
        return model.filePath.equals(taskLoader.getKey());
    }

    // 0: 未下载, 1: 下载中, 2: 已完成
    private static void updateStickerState(int status, ViewHolder holder, VideoModel model) {
        // The status is stored on the model even when it is not 0, 1 or 2; such values leave both
        // views' visibility unchanged.
        model.stickerDownloadStatus = status;
        if (status == 0) {
            holder.downloadImage.setVisibility(View.VISIBLE);
            holder.loadingView.setVisibility(View.GONE);
        } else if (status == 1) {
            holder.loadingView.setVisibility(View.VISIBLE);
            holder.downloadImage.setVisibility(View.GONE);
        } else if (status == 2) {
            holder.loadingView.setVisibility(View.GONE);
            holder.downloadImage.setVisibility(View.GONE);
        }

    }

    public void setSpanAligned(boolean spanAligned) {
        this.spanAligned = spanAligned;
    }

    public void setStickerClickListener(OnClickStickerListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    public void setMosaicStickerListener(OnMosaicStickerListener mosaicStickerListener) {
        this.mosaicStickerListener = mosaicStickerListener;
    }

    @Override
    public int getItemCount() {
        if (spanAligned) {
            // When aligned, only full rows are counted. With spanCount 4, 10 items give 8, and 3
            // items give 0.
            return items == null || items.size() == 0 ? 0 : items.size() - (items.size() % spanCount);
        }
        return items == null ? 0 : items.size();
    }

    @Override
    public SimpleRecyclerViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        // The inflated layout is not attached to the parent; the RecyclerView attaches it itself.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_view_sticker, viewGroup, false));
    }

    /**
     * Holds the sticker image, the download icon and the loading view that updateStickerState
     * switches between.
     */
    private static class ViewHolder extends SimpleRecyclerAdapter.SimpleRecyclerViewHolder {

        private ImageView stickerImage;
        private ImageView downloadImage;
        private AnimatableView loadingView;

        public ViewHolder(View itemView) {
            super(itemView);
            stickerImage = (ImageView) findView(R.id.item_sticker_img);
            downloadImage = (ImageView) findView(R.id.item_download_img);
            loadingView = (AnimatableView) findView(R.id.loading_img);
        }
    }

    public interface OnClickStickerListener {
        /**
         * subDir is the asset content directory from VideoAssetUtil.getAssetContentDir for the
         * tapped item.
         */
        void onStickerClick(int position, VideoModel model, String subDir);
    }

    public interface OnMosaicStickerListener {

        void onMosaicStickerClick(int position, VideoModel model, String filePath);
    }
}
