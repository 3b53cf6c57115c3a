/*
 * Binds MusicInfo rows in a music list and shows each track as not downloaded, downloading or
 * ready. The state comes from whether the asset file exists and from the status of any download
 * task registered under its path. Download callbacks are tied to the row's holder and update its
 * icons; on finish they also fill in the track's file path, duration and trim end. Tapping a ready
 * row toggles it as the single playing item and rebinds the list, and the use button passes the
 * row to the listener. Each MusicInfo is converted to a VideoModel whose derived path serves as
 * both file location and download key.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.music;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetDownloader;
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetUtil;
import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter;
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel;
import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo;
import com.duowan.live.anchor.uploadvideo.sdk.utils.TimeFormatUtil;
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
import com.dallevex.mtp.utils.StringUtils;

public class MusicListAdapter extends SimpleRecyclerAdapter<SimpleRecyclerAdapter.SimpleRecyclerViewHolder, MusicInfo> {
    private OnMusicItemListener listener;
    /**
     * When true, rows show the item's search tab name if it has one. Otherwise that label stays
     * hidden.
     */
    private boolean selectable = false;

    public MusicListAdapter() {
        super();
    }

    public MusicListAdapter(boolean selectable) {
        super();
        this.selectable = selectable;
    }

    public interface OnMusicItemListener {
        void onMusicClick(MusicInfo info);

        void onMusicUse(int itemPosition, MusicInfo info);
    }

    public void setOnMusicItemListener(OnMusicItemListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a VideoModel from the track's id, URLs and title. The asset and icon paths are
     * derived from that model, so the same track data always yields the same paths and download
     * key.
     */
    static VideoModel toVideoModel(MusicInfo item) {
        VideoModel videoModel = new VideoModel();
        videoModel.id = item.getId();
        videoModel.fileUrl = item.getFileUrl();
        videoModel.iconUrl = item.getImagePath();
        videoModel.videoName = item.getTitle();
        videoModel.videoSourceType = 3;
        videoModel.filePath = VideoAssetUtil.getAssetPath(videoModel);
        videoModel.iconPath = VideoAssetUtil.getIconPath(videoModel);
        return videoModel;
    }

    private static class ViewHolder extends SimpleRecyclerViewHolder {

        private ImageView playImage;
        private TextView songNameText;
        private ImageView coverImage;
        private TextView timeText;
        private Button useButton;
        private ImageView downloadImage;
        private AnimatableView loadingView;
        private TextView firstNameText;

        public ViewHolder(View itemView) {
            super(itemView);
            playImage = (ImageView) findView(R.id.music_play_img);
            songNameText = (TextView) findView(R.id.music_song_tv);
            timeText = (TextView) findView(R.id.music_time_tv);
            useButton = (Button) findView(R.id.music_use_btn);
            coverImage = (ImageView) findView(R.id.music_img);
            downloadImage = (ImageView) findView(R.id.music_download_img);
            loadingView = (AnimatableView) findView(R.id.loading_img);
            firstNameText = (TextView) findView(R.id.tv_first_name);
        }
    }

    @Override
    public SimpleRecyclerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_video_music, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Loader events are applied to a row only when the loader's key equals the track's asset path.
     */
    private static boolean isSameLoader(VideoModel videoModel, AbstractLoader loader) {
        String path = videoModel.filePath;
        return path.equals(loader.getKey());
    }

    /**
     * Replaces the loader's listener with one bound to this holder. A later call for the same
     * loader therefore moves its updates to the most recently bound row.
     */
    private static void bindDownloadLoader(VideoModel videoModel, AbstractLoader loader, MusicInfo finalItem, ViewHolder finalItemHolder) {
        loader.setLoaderListener(
                new AbstractLoader.LoaderListener() {
                    @Override
                    public void onProgressUpdate(float progress) {
                        if (isSameLoader(videoModel, loader)) {
                            // Progress at or above 95 is not shown as downloading, and the switch
                            // to ready is left to onFinish(). For example, 40 shows the loading
                            // view, while 97 leaves the row as it is.
                            if (progress >= 95) {
                                return;
                            }
                            setItemState(1, finalItemHolder);
                        }
                    }

                    @Override
                    public void onFinish(AbstractLoader current) {
                        if (isSameLoader(videoModel, loader)) {
                            if (finalItemHolder != null) {
                                setItemState(2, finalItemHolder);
                                // On finish the track gets its local audio path, a duration read
                                // from that file and a trim end equal to that duration, so the
                                // whole track is used.
                                String path = VideoAssetUtil.getAudioFilePath(videoModel);
                                finalItem.setFilePath(path);
                                long duration = AudioUtil.getDuration(path);
                                finalItem.setDuration(duration);
                                finalItem.setTrimOut(finalItem.getDuration());
                                finalItemHolder.timeText.setText(TimeFormatUtil.formatDuration(finalItem.getDuration()));
                            }
                        }
                    }

                    @Override
                    public void onCancel(AbstractLoader current) {
                        if (isSameLoader(videoModel, loader)) {
                            if (finalItemHolder != null) {
                                setItemState(0, finalItemHolder);
                            }
                        }
                    }

                    @Override
                    public void onQueue(AbstractLoader current) {
                    }

                    @Override
                    public void onStart(AbstractLoader current) {
                        if (isSameLoader(videoModel, loader)) {
                            if (finalItemHolder != null) {
                                setItemState(1, finalItemHolder);
                            }
                        }
                    }
                });
    }

    /**
     * 0: not downloaded, 1: downloading, 2: ready to use.
     */
    private static void setItemState(int state, ViewHolder finalItemHolder) {
        // Each state makes exactly one of the download icon, the loading view and the use button
        // visible. Any other value changes nothing.
        if (state == 0) {
            finalItemHolder.downloadImage.setVisibility(View.VISIBLE);
            finalItemHolder.useButton.setVisibility(View.GONE);
            finalItemHolder.loadingView.setVisibility(View.GONE);
        } else if (state == 1) {
            finalItemHolder.loadingView.setVisibility(View.VISIBLE);
            finalItemHolder.downloadImage.setVisibility(View.GONE);
            finalItemHolder.useButton.setVisibility(View.GONE);
        } else if (state == 2) {
            finalItemHolder.loadingView.setVisibility(View.GONE);
            finalItemHolder.downloadImage.setVisibility(View.GONE);
            finalItemHolder.useButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindItem(final SimpleRecyclerViewHolder holder, final int position, final MusicInfo item) {
        // The cast holds because createViewHolder() always returns this ViewHolder. A null item
        // leaves the row's views as they were.
        final ViewHolder itemHolder = (ViewHolder) holder;
        if (null == item) {
            return;
        }
        // Each bind creates a new white progress drawable for the loading view.
        final PaintDrawable paintDrawable = new ProgressDrawable();
        paintDrawable.setColor(ContextCompat.getColor(ArkValue.gContext, R.color.ve_white));
        ImageBind.load(itemHolder.coverImage, item.getImagePath(), R.drawable.ve_music_default);
        itemHolder.songNameText.setText(item.getTitle());
        itemHolder.loadingView.setImageDrawable(paintDrawable);

        if (selectable) {
            if (!StringUtils.isNullOrEmpty(item.getSearchTabName())) {
                itemHolder.firstNameText.setText(item.getSearchTabName());
                itemHolder.firstNameText.setVisibility(View.VISIBLE);
            } else {
                itemHolder.firstNameText.setVisibility(View.GONE);
            }
        } else {
            itemHolder.firstNameText.setVisibility(View.GONE);
        }

        final VideoModel videoModel = toVideoModel(item);
        // A ready asset shows the use button and the duration. File path and duration are filled
        // in only when missing or zero, so repeated binds do not read the file again.
        if (VideoAssetUtil.isAssetReady(videoModel)) {
            setItemState(2, itemHolder);
            if (TextUtils.isEmpty(item.getFilePath()) || item.getDuration() == 0) {
                String path = VideoAssetUtil.getAudioFilePath(videoModel);
                item.setFilePath(path);
                long duration = AudioUtil.getDuration(path);
                item.setDuration(duration);
                item.setTrimOut(item.getDuration());
            }
            itemHolder.timeText.setText(TimeFormatUtil.formatDuration(item.getDuration()));
        } else {
            itemHolder.timeText.setText(ArkValue.gContext.getString(R.string.ve_not_download));
            String path = VideoAssetUtil.getAssetPath(videoModel);

            // Without a ready file, the download task registered under the asset path decides the
            // state. Status 3 shows downloading, status 8 shows ready, and any other status, or no
            // task at all, shows the download icon.
            AbstractLoader loader = DownloaderManager.getInstance().getLoader(path);
            if (loader == null) {
                setItemState(0, itemHolder);
            } else {
                int loaderStatus = loader.getTaskEntity().getStatus();
                if (loaderStatus == 3) {
                    setItemState(1, itemHolder);
                } else if (loaderStatus == 8) {
                    setItemState(2, itemHolder);
                    if (TextUtils.isEmpty(item.getFilePath()) || item.getDuration() == 0) {
                        String filePath = VideoAssetUtil.getAudioFilePath(videoModel);
                        item.setFilePath(filePath);
                        long duration = AudioUtil.getDuration(filePath);
                        item.setDuration(duration);
                        item.setTrimOut(item.getDuration());
                    }
                    itemHolder.timeText.setText(TimeFormatUtil.formatDuration(item.getDuration()));
                } else {
                    setItemState(0, itemHolder);
                }
                // Rebinding the listener sends further events from an existing task to the holder
                // now showing this track.
                bindDownloadLoader(videoModel, loader, item, itemHolder);
            }
        }

        // The play icon shows pause for the item marked as playing.
        if (item.isPlay()) {
            itemHolder.playImage.setImageResource(R.drawable.ve_video_pause);
        } else {
            itemHolder.playImage.setImageResource(R.drawable.ve_video_play);
        }

        itemHolder.downloadImage.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Downloading needs a network. A task already registered for the path is
                        // reused and only rebound; otherwise a new downloader is bound first and
                        // then added to the manager.
                        if (!NetworkUtil.isNetworkAvailable(ArkValue.gContext)) {
                            ToastUtil.showResString(R.string.ve_no_network);
                            return;
                        }
                        VeReportUtil.reportMusicClick(item.getTitle());

                        AbstractLoader findLoader = DownloaderManager.getInstance().getLoader(videoModel.filePath);
                        if (findLoader == null) {
                            findLoader = new VideoAssetDownloader(videoModel);
                            bindDownloadLoader(videoModel, findLoader, item, itemHolder);
                            DownloaderManager.getInstance().addLoader(findLoader);
                        } else {
                            bindDownloadLoader(videoModel, findLoader, item, itemHolder);
                        }
                    }
                });

        itemHolder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on rows whose asset is not ready are ignored. The listener is told
                        // before the play flags change.
                        if (!VideoAssetUtil.isAssetReady(videoModel)) {
                            return;
                        }
                        if (null != listener) {
                            listener.onMusicClick(item);
                        }

                        // Tapping the playing row stops it. Any other tap leaves this position as
                        // the only playing item, so tapping row 2 while row 0 plays clears row 0
                        // and sets row 2.
                        if (item.isPlay()) {
                            item.setPlay(false);
                        } else {
                            for (int i = 0; i < items.size(); i++) {
                                if (i == position) {
                                    items.get(i).setPlay(true);
                                } else {
                                    items.get(i).setPlay(false);
                                }
                            }
                        }
                        // The whole list is rebound so every row's play icon reflects the new
                        // flags.
                        notifyDataSetChanged();
                    }
                });

        itemHolder.useButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report and the callback both happen only when a listener is set. The
                        // position passed is the one captured when the row was bound.
                        if (null != listener) {
                            VeReportUtil.reportMusicClick(item.getTitle());
                            listener.onMusicUse(position, item);
                        }
                    }
                });
    }

    /**
     * Clears the play and prepare flags on every non-null item and rebinds the list. With no list
     * it does nothing.
     */
    public void clearSelection() {
        if (items == null) {
            return;
        }
        for (MusicInfo infoTempt : items) {
            if (null != infoTempt) {
                infoTempt.setPlay(false);
                infoTempt.setPrepare(false);
            }
        }
        notifyDataSetChanged();
    }
}
