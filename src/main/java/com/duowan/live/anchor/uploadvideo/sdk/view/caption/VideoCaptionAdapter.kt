/*
 * Binds a grid of downloadable VideoModel items. Each cell shows an icon, animated when the path
 * ends in .gif, and a selected mark. It also shows either a cancel image for id -1 or a download
 * or loading indicator driven by stickerDownloadStatus 0, 1 or 2. Binding checks whether the asset
 * is already on disk; otherwise it looks up a loader in DownloaderManager and reflects that
 * loader's status. A click either hands a ready item's content directory to OnClickStickerListener
 * or starts or rejoins a download. Loader callbacks touch a cell only while ViewHolder.boundItem
 * is still the same model, so recycled cells ignore stale events.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.caption

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.duowan.auk.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetDownloader
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetUtil
import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter
import com.duowan.live.anchor.uploadvideo.data.VideoProperties
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel
import com.duowan.live.anchor.uploadvideo.util.VeReportUtil
import com.duowan.live.anchor.uploadvideo.widget.AnimatableView
import com.duowan.live.anchor.uploadvideo.widget.ProgressDrawable
import com.duowan.live.anchor.videoedit.impl.R
import com.dallevex.nimogameassist.core.util.NetworkUtil
import com.duowan.live.one.util.ToastUtil
import com.dallevex.live.downloader.AbstractLoader
import com.dallevex.live.downloader.DownloaderManager
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.live.utils.image.ImageBind

class VideoCaptionAdapter : SimpleRecyclerAdapter<SimpleRecyclerAdapter.SimpleRecyclerViewHolder, VideoModel>() {

    /**
     * Row width used only by getItemCount in selectMode to drop a trailing partial row.
     */
    private var spanCount = 4

    private var stickerClickListener: OnClickStickerListener? = null

    var selectMode = false

    fun setStickerClickListener(listener: OnClickStickerListener?) {
        this.stickerClickListener = listener
    }

    fun getStickerClickListener(): OnClickStickerListener? {
        return stickerClickListener
    }

    class ViewHolder(itemView: View) : SimpleRecyclerAdapter.SimpleRecyclerViewHolder(itemView) {

        private val stickerImage: ImageView = findView(R.id.item_sticker_img)

        private val selectedImage: ImageView = findView(R.id.iv_selected)

        private val downloadImage: ImageView = findView(R.id.item_download_img)
        private val loadingView: AnimatableView = findView(R.id.loading_img)
        private val cancelImage: ImageView = findView(R.id.item_cancel_img)

        /**
         * Set on every bind, null included; isHolderShowing compares against it by identity to
         * tell whether a loader callback still belongs to this cell.
         */
        var boundItem: VideoModel? = null

        fun getStickerImage(): ImageView {
            return stickerImage
        }

        fun getSelectedImage(): ImageView {
            return selectedImage
        }

        fun getDownloadImage(): ImageView {
            return downloadImage
        }

        fun getLoadingView(): AnimatableView {
            return loadingView
        }

        fun getCancelImage(): ImageView {
            return cancelImage
        }

    }

    interface OnClickStickerListener {

        fun onStickerClick(position: Int, data: VideoModel, stickerPath: String)
    }

    override fun bindItem(holder: SimpleRecyclerViewHolder, position: Int, item: VideoModel?) {
        holder as ViewHolder
        // Assigned before the null check so that a cell rebound to null stops matching callbacks
        // registered for its previous model.
        holder.boundItem = item
        if (item == null) {
            return
        }

        holder.getStickerImage().setBackgroundResource(R.drawable.ve_bg_black_2_radius)

        if (item.isSelected) {
            holder.getSelectedImage().visibility = View.VISIBLE
        } else {
            holder.getSelectedImage().visibility = View.INVISIBLE
        }

        // id -1 is the cancel entry: the icon is cleared, the download icon is hidden and the
        // cancel image is shown, and no loader is looked up.
        if (item.id == -1L) {
            holder.getStickerImage().setImageResource(0)
            holder.getDownloadImage().visibility = View.GONE
            holder.getCancelImage().visibility = View.VISIBLE
        } else {
            //非取消
            holder.getCancelImage().visibility = View.GONE
            // The suffix is taken from the URI path after its last dot. For example, a path ending
            // in sticker.GIF gives .GIF, which matches .gif ignoring case and loads as an
            // animation. A path with no dot, any other suffix, or any exception here falls back to
            // loadImage with the default sticker drawable.
            val uri = Uri.parse(item.iconUrl)

            try {
                val pathStr = uri.path
                L.info("getSuffix pathStr=$pathStr")
                var suffix = ""
                var dotIndex = -1
                if (pathStr != null) {
                    dotIndex = pathStr.lastIndexOf('.')
                    if (dotIndex != -1) {
                        suffix = pathStr.substring(dotIndex)
                    }
                }
                if (dotIndex != -1) {
                    L.info("getSuffix fomat=$suffix")
                    if (".gif".equals(suffix, true)) {
                        val context = holder.itemView.context
                        // The animation is decoded to a 70 dp square, converted to pixels for the
                        // current density.
                        val size = DensityUtil.dip2px(context, 70f)
                        ImageBind.loadGif(
                            context,
                            size,
                            size,
                            holder.getStickerImage(),
                            uri
                        )
                    } else {
                        ImageBind.loadImage(
                            holder.getStickerImage(),
                            item.iconUrl,
                            R.drawable.ve_sticker_default
                        )
                    }
                } else {
                    ImageBind.loadImage(
                        holder.getStickerImage(),
                        item.iconUrl,
                        R.drawable.ve_sticker_default
                    )
                }
            } catch (e: Exception) {
                ImageBind.loadImage(
                    holder.getStickerImage(),
                    item.iconUrl,
                    R.drawable.ve_sticker_default
                )
            }

            val progressDrawable = ProgressDrawable()
            progressDrawable.setColor(
                ContextCompat.getColor(
                    ArkValue.gContext,
                    R.color.ve_white
                )
            )
            holder.getLoadingView().setImageDrawable(progressDrawable)

            // A file already on disk is shown as ready (2). Otherwise a loader is looked up under
            // the path from getAssetPath, and finding no loader means the download icon is shown
            // (0).
            if (VideoAssetUtil.isAssetReady(item)) { //文件已下载
                updateDownloadStatus(2, holder, item)
            } else {
                val filePath = VideoAssetUtil.getAssetPath(item)
                val downloader = DownloaderManager.getInstance().getLoader(filePath)
                if (downloader == null) { //没有正在下载任务
                    updateDownloadStatus(0, holder, item)
                } else { //有正在下载的任务
                    val taskEntity = downloader.getTaskEntity()
                    val state = taskEntity.getStatus()
                    // Task status 8 is handled as finished and 3 as running, per the comments
                    // below; any other status shows the download icon.
                    when (state) {
                        8 -> {
                            //下载完成
                            updateDownloadStatus(2, holder, item)
                        }
                        3 -> {
                            //下载进行中
                            updateDownloadStatus(
                                1,
                                holder,
                                item
                            )
                        }
                        else -> {
                            updateDownloadStatus(0, holder, item)
                        }
                    }
                    // The listener is attached whatever the status, so later progress, finish or
                    // cancel events for this loader update this holder.
                    bindLoaderListener(item, downloader, holder)
                }
            }
        }
        holder.itemView.setOnClickListener { view ->
            if (item.id > 0) { //不是取消
                // Uses the adapter's isAssetReady, which also requires status 0 or 2, so a file on
                // disk whose status is 1 takes the download branch instead.
                if (isAssetReady(item)) { //文件已下载
                    val stickerPath = VideoAssetUtil.getAssetContentDir(item)
                    getStickerClickListener()?.onStickerClick(position, item, stickerPath)
                } else { //文件未下载
                    //文件未下载且无网络
                    if (!NetworkUtil.isNetworkAvailable(ArkValue.gContext)) {
                        ToastUtil.showResString(R.string.ve_no_network)
                        return@setOnClickListener
                    }
                    // An existing loader under item.filePath is rejoined with this holder's
                    // listener. Otherwise a new VideoAssetDownloader gets the listener before
                    // addLoader hands it to the manager.
                    val downloader = DownloaderManager.getInstance().getLoader(item.filePath)
                    //触发下载
                    if (downloader == null) {
                        val loader = VideoAssetDownloader(item)
                        bindLoaderListener(item, loader, holder)
                        DownloaderManager.getInstance().addLoader(loader)
                    } else {
                        bindLoaderListener(item, downloader, holder)
                    }
                }
                // Reached both when the file is ready and after a download is started or rejoined.
                reportByType(position, item)
            } else {
                // Any id of 0 or below, including the -1 cancel entry, reports the click with an
                // empty path and skips both download and reporting.
                getStickerClickListener()?.onStickerClick(position, item, "")
            }
        }
    }

    /**
     * Only videoSourceType 5 and 6 are reported, to reportColorFontClick and
     * reportBubbleItemClick, with the id, position and VideoProperties.lastUpdateTime; other types
     * send nothing.
     */
    private fun reportByType(position: Int, item: VideoModel) {
        when (item.videoSourceType) {
            5 -> {
                VeReportUtil.reportColorFontClick(
                    item.id,
                    position,
                    VideoProperties.lastUpdateTime
                )
            }
            6 -> {
                VeReportUtil.reportBubbleItemClick(
                    item.id,
                    position,
                    VideoProperties.lastUpdateTime
                )
            }
        }
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): SimpleRecyclerViewHolder {
        val itemView = inflater.inflate(R.layout.item_view_sticker, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // In selectMode the count is cut to whole rows: 10 items with spanCount 4 gives 10 - 2 =
        // 8, and 3 items give 0. Otherwise every item is counted.
        return if (selectMode) {
            if (items.isNullOrEmpty()) {
                0
            } else {
                items.size - items.size % spanCount
            }
        } else {
            items?.size ?: 0
        }
    }

    /**
     * 判断当前文件是否可以使用
     */
    fun isAssetReady(data: VideoModel): Boolean {
        // True only when the asset is on disk and the status is 2 or 0; status 1 makes it false
        // even when the file exists.
        return (VideoAssetUtil.isAssetReady(data) &&
                data.stickerDownloadStatus == 2) ||
                (VideoAssetUtil.isAssetReady(data) && data.stickerDownloadStatus == 0)
    }

    /**
     * 更新item的状态
     *
     * @param state 下载状态
     * @param data 当前下载的item
     */
    fun updateDownloadStatus(state: Int, viewHolder: ViewHolder?, data: VideoModel) {
        // With a null holder nothing changes, not even the model's status. With a holder the
        // status is stored first, and values other than 0, 1 and 2 are stored without touching any
        // view.
        if (viewHolder != null) {
            data.stickerDownloadStatus = state
            when (state) {
                0 -> {
                    viewHolder.getDownloadImage().visibility = View.VISIBLE
                    viewHolder.getLoadingView().visibility = View.GONE
                }
                1 -> {
                    viewHolder.getLoadingView().visibility = View.VISIBLE
                    viewHolder.getDownloadImage().visibility = View.GONE
                }
                2 -> {
                    viewHolder.getLoadingView().visibility = View.GONE
                    viewHolder.getDownloadImage().visibility = View.GONE
                }
            }
        }
    }

    /**
     * 绑定下载监听器
     *
     * @param videoModel    下载任务item
     * @param loader        下载器
     * @param viewHolder    当前item在adapter中的viewHolder
     * */
    fun bindLoaderListener(
        videoModel: VideoModel,
        loader: AbstractLoader,
        viewHolder: ViewHolder?
    ) {
        // Each call captures this model, loader and holder in a new listener that is passed to the
        // loader through setLoaderListener.
        loader.setLoaderListener(object : AbstractLoader.LoaderListener {
            override fun onCancel(downloadTask: AbstractLoader) {
                // Callbacks act only when the loader key matches this model's filePath and the
                // holder still shows this model, so events for another item never touch this cell.
                if (isLoaderForModel(videoModel, loader) && isHolderShowing(videoModel, viewHolder)) {
                    viewHolder?.let { updateDownloadStatus(0, it, videoModel) }
                }
            }

            override fun onFinish(downloadTask: AbstractLoader) {
                if (isLoaderForModel(videoModel, loader) && isHolderShowing(videoModel, viewHolder)) {
                    viewHolder?.let {
                        updateDownloadStatus(
                            2,
                            it,
                            videoModel
                        )
                    }
                }
            }

            override fun onProgressUpdate(progress: Float) {
                if (isLoaderForModel(videoModel, loader) && isHolderShowing(videoModel, viewHolder)) {
                    // Progress of 95 or more is ignored, so the cell keeps its current state until
                    // onFinish marks it ready: 40 shows the loading view, while 97 changes
                    // nothing.
                    if (progress >= 95) {
                        return
                    }
                    updateDownloadStatus(1, viewHolder, videoModel)
                }
            }

            // A queued loader leaves the cell as it is.
            override fun onQueue(downloadTask: AbstractLoader) {
            }

            // A start shows the download icon (0); the loading view appears only with the first
            // progress update below 95.
            override fun onStart(downloadTask: AbstractLoader) {
                if (isLoaderForModel(videoModel, loader) && isHolderShowing(videoModel, viewHolder)) {
                    viewHolder?.let { updateDownloadStatus(0, it, videoModel) }
                }
            }

        })
    }

    /**
     * Compares the model's filePath with the loader's key; equal strings, or both null, count as a
     * match.
     */
    fun isLoaderForModel(videoModel: VideoModel, loader: AbstractLoader): Boolean {
        return videoModel.filePath == loader.getKey()
    }

    private fun isHolderShowing(videoModel: VideoModel, viewHolder: ViewHolder?): Boolean {
        // Compares by identity, so a later-bound VideoModel that is equal but a different instance
        // does not count as showing.
        return viewHolder?.boundItem === videoModel
    }
}
