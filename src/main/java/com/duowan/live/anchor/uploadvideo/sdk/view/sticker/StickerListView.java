/*
 * Panel that shows sticker pages in a ViewPager with a tab strip, plus search and local-sticker
 * entry points. loadStickers asks PageTabNsHelper for sticker material, and the helper answers
 * through onListLoaded or onReset on this view. A non-empty list is shown at once, or parked in
 * pendingList while a slide animation runs and shown when animateOut's animation ends or is
 * cancelled. Sticker and mosaic choices from the pages and from the search dialog are forwarded to
 * listeners set by the host. setChangeHead must be called before the list is shown for it to keep
 * the mosaic page out.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.sticker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.duowan.HUYA.EPresenterVideoMaterial;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.adapter.VideoStickerAdapter;
import com.duowan.live.anchor.uploadvideo.event.VideoReportConstant;
import com.duowan.live.anchor.uploadvideo.mosaic.MosaicUtil;
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel;
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.IPageNsCallback;
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.PageTabNsHelper;
import com.duowan.live.anchor.uploadvideo.util.VideoReportUtil;
import com.duowan.live.anchor.uploadvideo.util.ViewComnUtil;
import com.duowan.live.anchor.videoedit.impl.R;
import com.dallevex.astuetz.PagerSlidingTabStrip;
import com.dallevex.live.utils.collections.ListEx;

import java.util.ArrayList;

public class StickerListView extends ConstraintLayout implements IPageNsCallback<VideoModel> {

    private ViewPager viewPager;

    private PagerSlidingTabStrip tabStrip;

    private TextView titleView;

    private ImageView searchView;

    private TextView leftTitleView;

    private View emptyView;

    private View localStickerView;

    private View loadingView;

    private VideoStickerAdapter stickerAdapter;

    /**
     * Optional; a local-sticker tap does nothing while it is null.
     */
    private VideoStickerLayout.IOnLocalClickListener localClickListener;

    /**
     * The current slide animator, or null once it has ended; each animateIn or animateOut call
     * replaces it.
     */
    private ObjectAnimator animator;

    /**
     * True between an animation's start and its end or cancel; while it is set, loaded lists are
     * deferred into pendingList.
     */
    private boolean animating;

    /**
     * Set only after a non-empty list is shown; a failure or an empty result leaves it false, so a
     * later loadStickers call fetches again.
     */
    private boolean dataLoaded;

    /**
     * Index of the last tapped tab, used to refresh that page after the search dialog closes;
     * swiping between pages does not change it.
     */
    private int currentTab = 0;

    private boolean changeHeadEnabled = false;

    private VideoStickerLayout.IVideoSticker videoStickerListener;

    private VideoStickerLayout.IMosaicSticker mosaicStickerListener;

    private PageTabNsHelper<VideoModel> pageHelper = new PageTabNsHelper<>();

    /**
     * List received during an animation, waiting for animateOut's end or cancel; null when nothing
     * is waiting.
     */
    private ArrayList pendingList;

    public StickerListView(Context context) {
        super(context);
        animating = false;
        initView(context);
    }

    public StickerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animating = false;
        initView(context);
    }

    public StickerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        animating = false;
        initView(context);
    }

    private void showStickerList(ArrayList stickers) {
        // The mosaic page is only offered outside head-change mode
        if (!changeHeadEnabled) {
            // The mosaic tab is appended to the received list itself, after the sticker pages, and
            // its exposure is reported each time a list is shown.
            ListEx.add(stickers, MosaicUtil.Companion.buildPageTabInfo());
            VideoReportUtil.reportPackageShow();
        }
        stickerAdapter.setPages(stickers);
        stickerAdapter.notifyDataSetChanged();
        // Marks the load as complete so later loadStickers calls do nothing.
        dataLoaded = true;
        loadingView.setVisibility(INVISIBLE);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ve_view_sticker_lists, this);
        tabStrip = findViewById(R.id.tab_strip_stciker);
        viewPager = findViewById(R.id.vp_sticker);
        titleView = findViewById(R.id.tv_sticker_title);
        leftTitleView = findViewById(R.id.tv_sticker_title_left);
        localStickerView = findViewById(R.id.ve_local_sticker);
        loadingView = findViewById(R.id.pb_video_stickers);
        emptyView = findViewById(R.id.ll_view_sticker_empty);
        searchView = findViewById(R.id.sticker_search_img);
        searchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() is cast to Activity, so this view must sit in an Activity context.
                // The search dialog forwards a chosen sticker to the same listener the pages use.
                VideoStickerSearchDialog videoStickerDialog = new VideoStickerSearchDialog((Activity) getContext(), new VideoStickerLayout.IVideoSticker() {
                    @Override
                    public void applySticker(String stickerTitle, String stickerPath) {
                        if (videoStickerListener != null) {
                            videoStickerListener.applySticker(stickerTitle, stickerPath);
                        } else {
                            L.error("StickerListView", "mIVideoSticker is null!");
                        }
                    }
                });
                videoStickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // After a search, the page at currentTab is refreshed; a null layout for
                        // that tab is skipped.
                        VideoStickerLayout stickerLayout = stickerAdapter.getLayout(currentTab);
                        if (stickerLayout != null) {
                            stickerLayout.refreshCurrentPage();
                        }
                    }
                });
                videoStickerDialog.show();
            }
        });
        localStickerView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (localClickListener != null) {
                    localClickListener.onLocalClick();
                }
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        stickerAdapter = new VideoStickerAdapter();
        // Adapter callbacks go through these wrappers, so listeners set later through
        // setIVideoSticker or setIMosaicSticker are read at call time; a missing listener is only
        // logged.
        stickerAdapter.setStickerListener(new VideoStickerLayout.IVideoSticker() {
            @Override
            public void applySticker(String stickerTitle, String stickerPath) {
                if (videoStickerListener != null) {
                    videoStickerListener.applySticker(stickerTitle, stickerPath);
                } else {
                    L.error("StickerListView", "mIVideoSticker is null!");
                }
            }
        });
        stickerAdapter.setMosaicListener(new VideoStickerLayout.IMosaicSticker() {
            @Override
            public void applyMosaic(String stickerTitle, String stickerPath) {
                if (mosaicStickerListener != null) {
                    mosaicStickerListener.applyMosaic(stickerTitle, stickerPath);
                } else {
                    L.error("StickerListView", "mIMosaicSticker is null!");
                }
            }
        });
        // Keeps one page on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(stickerAdapter);
        tabStrip.setOnTabClickListener(new PagerSlidingTabStrip.OnTabClickListener() {
            @Override
            public void onTabClick(View view, int position) {
                currentTab = position;
                // Reports the tapped tab's title, or an empty string when the adapter gives no
                // title.
                VideoReportUtil.reportTabClick(stickerAdapter.getPageTitle(position) != null ? stickerAdapter.getPageTitle(position).toString() : "", VideoReportConstant.firstLevelTabLabel);
            }
        });
        tabStrip.setViewPager(viewPager);
    }

    private void applyPendingStickers() {
        ArrayList stickers = pendingList;
        // The field is cleared before showing, so a later end or cancel callback cannot apply the
        // same list twice.
        pendingList = null;
        if (stickers != null) {
            showStickerList(stickers);
        }
    }

    public void loadStickers() {
        if (dataLoaded) {
            return;
        }
        // The loading view stays visible until showStickerList, onReset or an empty result hides
        // it.
        loadingView.setVisibility(VISIBLE);
        // Registers this view as the helper's callback target; the request below answers through
        // onListLoaded or onReset.
        pageHelper.setPageCallbackRef(this);
        pageHelper.loadMaterialData(EPresenterVideoMaterial.STICKER, null, false, null);
    }

    public void animateIn() {
        // The old animator is detached from the field before cancel, because its callbacks clear
        // animating and the field; the new animator is stored only afterwards, so those callbacks
        // cannot wipe it.
        Animator current = animator;
        animator = null;
        if (current != null && current.isRunning()) {
            current.cancel();
        }
        // Unlike animateOut, this animation's end does not apply pendingList, so a list that
        // arrives during it waits until a later animateOut animation ends or is cancelled.
        animator = ViewComnUtil.slideOutWithListener(this, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                animator = null;
            }
        });
    }

    public void animateOut() {
        Animator current = animator;
        animator = null;
        if (current != null && current.isRunning()) {
            current.cancel();
        }
        // Both end and cancel flush pendingList, so a list that came in while this animation ran
        // is shown however the animation stops.
        animator = ViewComnUtil.slideInWithListener(this, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                animator = null;
                applyPendingStickers();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
                animator = null;
                applyPendingStickers();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // The helper's callbacks and the adapter cache are cleared before the view leaves the
        // window.
        pageHelper.clearCallbacks();
        pageHelper.hasPendingRequests();
        if (stickerAdapter != null) {
            stickerAdapter.clearCache();
        }
        super.onDetachedFromWindow();
    }

    public void setChangeHead(boolean changeHead) {
        // Read only in showStickerList, so it must be set before the list is shown to decide
        // whether the mosaic tab appears.
        changeHeadEnabled = changeHead;
    }

    public void setIMosaicSticker(VideoStickerLayout.IMosaicSticker listener) {
        mosaicStickerListener = listener;
    }

    public void setIOnLocalClickListener(VideoStickerLayout.IOnLocalClickListener localClickListener) {
        this.localClickListener = localClickListener;
    }

    public void setIVideoSticker(VideoStickerLayout.IVideoSticker listener) {
        videoStickerListener = listener;
    }

    public void setTvLeftTitle(String str) {
        // Shows the left title and hides the other one; INVISIBLE keeps its space.
        leftTitleView.setText(str);
        leftTitleView.setVisibility(VISIBLE);
        titleView.setVisibility(INVISIBLE);
    }

    /**
     * Net::加载失败
     */

    @Override
    public void onReset() {
        // A load failure shows the empty view and stops the loading indicator, and dataLoaded
        // stays false so loadStickers can try again.
        emptyView.setVisibility(VISIBLE);
        loadingView.setVisibility(INVISIBLE);
        L.error("StickerListView", "fetchStickerData onMaterialNsError");
    }

    @Override
    public void onListLoaded(ArrayList<VideoModel> list, String reqId) {
        // 判断卡片数量，设置空页面是否显示
        if (list.size() > 0) {
            emptyView.setVisibility(GONE);
            // During a slide animation the list is parked until animateOut ends or is cancelled; a
            // later list replaces one already parked.
            if (animating){
                pendingList = list;
            }else{
                showStickerList(list);
            }
        } else {
            // An empty result shows the empty view, hides the loading indicator and leaves
            // dataLoaded false.
            emptyView.setVisibility(VISIBLE);
            loadingView.setVisibility(INVISIBLE);
        }
    }
}
