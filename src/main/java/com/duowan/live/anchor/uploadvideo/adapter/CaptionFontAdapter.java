/*
 * Binds caption font entries to list rows and downloads fonts that are not yet ready. Each bind
 * picks the row's download icons from the bean. Fancy fonts and fonts already ready hide both
 * icons. Other fonts take their state from any loader the download manager holds for their font
 * dir. A tap either reports the chosen font and its file path to the listener, or starts or
 * rejoins a download. bindLoader attaches a listener that keeps the row's icons in step with that
 * download.
 */
package com.duowan.live.anchor.uploadvideo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.assetdownload.CaptionFontDownloader;
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetUtil;
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionFontBean;
import com.duowan.live.anchor.uploadvideo.widget.AnimatableView;
import com.duowan.live.anchor.uploadvideo.widget.PaintDrawable;
import com.duowan.live.anchor.uploadvideo.widget.ProgressDrawable;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.dallevex.nimogameassist.core.util.NetworkUtil;
import com.duowan.live.one.util.ToastUtil;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.videoedit.core.R;

public class CaptionFontAdapter extends BaseRecyclerAdapter<CaptionFontBean> {

    /**
     * Receives the font a tap selects: fancy fonts come with an empty path, and downloaded fonts
     * come with their font file path.
     */
    public interface OnClickStickerListener {
        void onStickerSelected(CaptionFontBean bean, String path);
    }

    /**
     * Last font picked by a tap or set by the owner through setSelectedFont.
     */
    private CaptionFontBean selectedFont;
    private OnClickStickerListener stickerListener;

    @Override
    protected ItemViewHolder getViewHolder(View v, int viewType) {
        return new FontHolder(v, viewType);
    }

    @Override
    protected int getLayoutResource(int viewType) {
        return R.layout.item_caption_font;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * True when the loader's key equals the bean's fancy config path; a listener callback changes
     * the row only when this holds.
     */
    private static boolean isLoaderFor(CaptionFontBean bean, AbstractLoader loader) {
        return bean.getFancyConfigPath().equals(loader.getKey());
    }

    // 0: download icon shown, 1: loading shown, 2: both hidden (downloaded)
    private static void updateDownloadState(int state, final FontHolder holder) {
        // Any state other than 0, 1 or 2 leaves both views as they were. GONE, unlike INVISIBLE,
        // also gives up the view's layout space.
        if (state == 0) {
            holder.mIvFontDownload.setVisibility(View.VISIBLE);
            holder.mLoadingView.setVisibility(View.GONE);
        } else if (state == 1) {
            holder.mLoadingView.setVisibility(View.VISIBLE);
            holder.mIvFontDownload.setVisibility(View.GONE);
        } else if (state == 2) {
            holder.mLoadingView.setVisibility(View.GONE);
            holder.mIvFontDownload.setVisibility(View.GONE);
        }
    }

    public void setSelectedFont(CaptionFontBean bean) {
        selectedFont = bean;
    }


    public void setStickerListener(OnClickStickerListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    /**
     * Sets on the loader a listener that maps its callbacks onto updateDownloadState. Start shows
     * loading, and so does progress below 95. Cancel brings back the download icon, finish hides
     * both icons, and queue changes nothing. For example, progress 40 keeps loading shown, while
     * 97 returns without touching the views.
     */
    private static void bindLoader(final CaptionFontBean bean, final AbstractLoader loader, final FontHolder fontHolder) {
        loader.setLoaderListener(new AbstractLoader.LoaderListener() {
            @Override
            public void onStart(AbstractLoader abstractLoader) {
                if (isLoaderFor(bean, loader)) {
                    if(null == fontHolder){
                        return;
                    }
                    updateDownloadState(1, fontHolder);
                }
            }

            @Override
            public void onProgressUpdate(float progress) {
                if (!isLoaderFor(bean, loader)) {
                    return;
                }

                // no state change once progress reaches 95
                if (progress >= 95) {
                    return;
                }
                updateDownloadState(1, fontHolder);
            }

            @Override
            public void onCancel(AbstractLoader abstractLoader) {
                if (isLoaderFor(bean, loader)) {
                    if(null == fontHolder){
                        return;
                    }
                    updateDownloadState(0, fontHolder);
                }
            }

            @Override
            public void onFinish(AbstractLoader abstractLoader) {
                if (isLoaderFor(bean, loader) && null != fontHolder) {
                    updateDownloadState(2, fontHolder);
                }
            }
            @Override
            public void onQueue(AbstractLoader abstractLoader) {

            }
        });
    }


    public class FontHolder extends ItemViewHolder<CaptionFontBean, BaseRecyclerAdapter> {
        public ImageView mIvCaptionFontSelect;
        public TextView mTvCaptionName;
        public ImageView mIvFontDownload;
        public AnimatableView mLoadingView;
        public View mItem;

        public FontHolder(View v, int position) {
            super(v, position);
        }

        @Override
        protected void initView(View itemView) {
            mItem = itemView;
            mIvCaptionFontSelect = (ImageView) findItemView(itemView, R.id.iv_caption_font_select);
            mTvCaptionName = (TextView) findItemView(itemView, R.id.tv_caption_name);
            mIvFontDownload = (ImageView) findItemView(itemView, R.id.iv_font_download);
            mLoadingView = (AnimatableView) findItemView(itemView, R.id.loading_img);
        }

        @Override
        protected void setData(final CaptionFontBean bean, final int position) {

            // Held in a final local because `this` inside the anonymous click listener would mean
            // the listener, not the holder.
            final FontHolder fontHolder = this;

            // Fancy fonts need no download, so both icons become INVISIBLE and keep their layout
            // space.
            if (bean.isFancy()) {
                mIvFontDownload.setVisibility(View.INVISIBLE);
                mLoadingView.setVisibility(View.INVISIBLE);
            } else if (VideoAssetUtil.isCaptionFontReady(bean)) {
                updateDownloadState(2, fontHolder);
            } else {
                // For a font that is not ready, the manager's loader for the font dir decides the
                // icon, and with no loader the download icon shows.
                String fontConfigDir = VideoAssetUtil.getCaptionFontDir(bean);
                AbstractLoader loader = DownloaderManager.getInstance().getLoader(fontConfigDir);
                if (loader == null) {
                    updateDownloadState(0, fontHolder);
                } else {
                    int state = loader.getTaskEntity().getStatus();
                    // task state 3 shows loading, 8 shows downloaded
                    if (state == 3) {
                        updateDownloadState(1, fontHolder);
                    } else if (state == 8) {
                        updateDownloadState(2, fontHolder);
                    } else {
                        updateDownloadState(0, fontHolder);
                    }
                    // Binding the listener here lets a download already under way keep updating
                    // this row after a rebind.
                    bindLoader(bean, loader, fontHolder);
                }
            }
            mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fancy font is selected at once and reported with an empty path, as it has
                    // no file.
                    if (bean.isFancy()) {
                        setSelectedFont(bean);
                        if (stickerListener != null) {
                            stickerListener.onStickerSelected(bean, "");
                        }
                    } else if (VideoAssetUtil.isCaptionFontReady(bean)) {
                        // A ready font is selected and reported with the file path VideoAssetUtil
                        // gives for it.
                        setSelectedFont(bean);
                        String assetPath = VideoAssetUtil.getCaptionFontFile(bean);
                        if (stickerListener != null) {
                            stickerListener.onStickerSelected(bean, assetPath);
                        }
                    } else {
                        // Offline, a toast is shown and the handler stops before any loader is
                        // looked up or created.
                        if (!NetworkUtil.isNetworkAvailable(ArkValue.gContext)) {
                            ToastUtil.showResString(R.string.ve_no_network);
                            return;
                        }
                        // A loader already keyed by the fancy config path is reused and only
                        // rebound, so a repeated tap does not add a second loader; only a newly
                        // created loader is added to the manager.
                        AbstractLoader loader = DownloaderManager.getInstance().getLoader(bean.getFancyConfigPath());
                        if (loader == null) {
                            loader = new CaptionFontDownloader(bean);
                            bindLoader(bean, loader, fontHolder);
                            DownloaderManager.getInstance().addLoader(loader);
                        } else {
                            bindLoader(bean, loader, fontHolder);
                        }
                    }
                }
            });
            // The check icon follows isEmbedded on the bean.
            mIvCaptionFontSelect.setVisibility(bean.isEmbedded() ? View.VISIBLE : View.INVISIBLE);
            mTvCaptionName.setText(bean.getFontName());
            // A new white ProgressDrawable is set into the loading view on every bind.
            PaintDrawable baseDrawable = new ProgressDrawable();
            baseDrawable.setColor(ContextCompat.getColor(ArkValue.gContext, R.color.ve_white));
            mLoadingView.setImageDrawable(baseDrawable);
        }
    }
}
