/*
 * Hosts the caption animation picker: a tab strip and a ViewPager whose pages come from
 * text-animation materials loaded through PageTabNsHelper. loadMaterials starts the request with
 * this layout as the callback, and the result comes back through onListLoaded, which fills the
 * pager, or onReset, which shows the empty view. Picks made in the pages reach this layout through
 * the adapter's anim listener, which forwards them to an outside listener and then switches the
 * adapter's layouts. resetAnimation pushes a caption's current animation back into the pages, and
 * page changes are reported by tab name.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.caption;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.duowan.HUYA.EPresenterVideoMaterial;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.adapter.VideoCaptionAnimAdapter;
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel;
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionFontBean;
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionInfo;
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.IPageNsCallback;
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.PageTabNsHelper;
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageSubInfo;
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageTabInfo;
import com.duowan.live.anchor.uploadvideo.util.VeReportUtil;
import com.duowan.live.anchor.videoedit.impl.R;
import com.dallevex.astuetz.PagerSlidingTabStrip;
import com.dallevex.svkit.edit.SvTimelineEnhanceCaption;

import java.util.ArrayList;
import java.util.List;

public class VideoCaptionAnimLayout extends ConstraintLayout implements IPageNsCallback<VideoModel> , ICaptionListener {

    private View loadingView;
    private View emptyView;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private PageTabNsHelper pageHelper = new PageTabNsHelper<VideoModel>();
    private boolean pendingLoad = false;

    private VideoCaptionAnimAdapter adapter;
    private VideoCaptionPageAdapter.CaptionAnimListener captionAnimListener;

    public VideoCaptionAnimLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VideoCaptionAnimLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoCaptionAnimLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Set once a non-empty page list has been applied; after that loadMaterials does nothing.
     */
    private boolean loaded;

    /** Puts a placeholder model with id -1 at the head of every non-empty sub list. */
    private void insertDefaultVideoModel(ArrayList pageTabInfos) {
        // A null or empty page list is left unchanged.
        if (pageTabInfos==null||pageTabInfos.size()<=0)
            return;
        // One shared instance is inserted into every sub list, so a change to it shows in all of
        // them.
        VideoModel defaultModel = new VideoModel();
        defaultModel.id = -1;
        // videoMaterial must be set before the list arrives for source type 8 to be copied onto
        // the placeholder.
        if (videoMaterial != null && videoMaterial.value() == 8) {
            defaultModel.videoSourceType = 8;
        }
        for (int i = 0; i < pageTabInfos.size(); i++) {
            PageTabInfo info = (PageTabInfo) pageTabInfos.get(i);
            List<PageSubInfo> list = info.getList();
            if (list==null||list.size() <=0 )
                continue;
            for (int j = 0; j < list.size(); j++) {
                PageSubInfo subInfo = list.get(j);
                ArrayList models = subInfo.getList();
                if (models==null||models.size()<=0)
                    continue;
                // Null or empty model lists get no placeholder, so a sub page with no materials
                // stays empty.
                models.add(0,defaultModel);
            }

        }

    }

    private void onPagesLoaded(ArrayList pageTabInfos) {
        // The placeholder is inserted before the adapter receives the lists, so each non-empty sub
        // list starts with it at index 0.
        insertDefaultVideoModel(pageTabInfos);
        this.adapter.setPageInfos(pageTabInfos);
        this.adapter.notifyDataSetChanged();
        loaded = true;
        loadingView.setVisibility(View.INVISIBLE);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ve_view_captionanim_layout, this);
        this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_strip_stciker);
        this.viewPager = (ViewPager) findViewById(R.id.vp_anim_pager);
        this.loadingView = findViewById(R.id.pb_video_stickers);
        this.emptyView = findViewById(R.id.ll_view_sticker_empty);
        setupPager();
    }

    private void setupPager() {
        this.adapter = new VideoCaptionAnimAdapter();
        this.adapter.setAnimListener(new VideoCaptionPageAdapter.CaptionAnimListener() {
            @Override
            public void onAnimChanged(int mid, String path) {
                // The outside listener hears each pick before the adapter's layouts are toggled.
                if (captionAnimListener!=null) {
                    captionAnimListener.onAnimChanged(mid,path);
                }
                // Layouts switch only for a pick with a non-empty path: ids 81 and 82 pass true
                // and 83 passes false; any other id leaves them as they are.
                if (!TextUtils.isEmpty(path)) {
                    if (mid == 81)
                        adapter.toggleLayouts(true);
                    else if (mid == 82) {
                        adapter.toggleLayouts(true);
                    }else if (mid == 83) {
                        adapter.toggleLayouts(false);
                    }

                }
            }
        });

        // Keeps up to three pages on each side of the current one attached instead of destroying
        // them.
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.setAdapter(this.adapter);
        this.tabStrip.setOnTabClickListener(new PagerSlidingTabStrip.OnTabClickListener() {

            @Override
            public void onTabClick(View view, int position) {
                L.info("VideoCaptionAnimLayout onTabClick position=" + position);

            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                L.info("VideoCaptionAnimLayout onPageSelected position=" + position);
                reportPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        this.tabStrip.setViewPager(viewPager);
    }

    private void reportPageSelected(int position) {

        L.info("resetAnim==position");
        // The layout map holds only pages the adapter has created; a missing entry means nothing
        // is reported.
        VideoCaptionLayout videoCaptionLayout = (VideoCaptionLayout) adapter.getLayoutMap().get(position);
        if (videoCaptionLayout!=null) {
            VeReportUtil.reportAnimationTabShow(videoCaptionLayout.getMTabName());
        }
    }

    /**
     * Does nothing once loaded; otherwise shows the loading view and requests text-animation
     * materials, and a second call before a result arrives issues another request.
     */
    public void loadMaterials() {
        if (loaded) {
            return;
        }
        this.loadingView.setVisibility(View.VISIBLE);
        this.pageHelper.setPageCallbackRef(this);
        this.pageHelper.loadMaterialData(EPresenterVideoMaterial.TEXT_ANIMATION, null, false, null);


    }

    public void reportCurrentPage() {
        try {
            // Errors from the lookup or the report are logged rather than thrown to the caller.
            int position = this.viewPager.getCurrentItem();
            reportPageSelected(position);
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public void resetAnimation(SvTimelineEnhanceCaption caption , CaptionInfo captionInfo) {
        L.info( "VideoCaptionAnimLayout", "resetAnim");
        // Hands the caption and its info to the adapter to apply to its pages.
        adapter.applyCaptionAnim(caption,captionInfo);
    }




    @Override
    public void onReset() {
        // A failed load shows the empty view.
        this.emptyView.setVisibility(View.VISIBLE);
        // loaded stays false, so a later loadMaterials call requests the materials again.
        this.loadingView.setVisibility(View.INVISIBLE);
        L.error("VideoCaptionAnimLayout", "fetchtext_animation onPageNsError");
    }

    /**
     * Material kind set from outside; only its value 8 is checked here, when building the
     * placeholder model.
     */
    public EPresenterVideoMaterial videoMaterial;

    @Override
    public void onListLoaded(ArrayList list, String filter) {
        // list must be non-null. Only a non-empty list fills the pages and marks them loaded.
        if (list.size() > 0) {
            this.emptyView.setVisibility(View.GONE);
            onPagesLoaded(list);
        } else {
            // An empty result is shown like a failure, and loaded stays false so loading can be
            // retried.
            this.emptyView.setVisibility(View.VISIBLE);
            this.loadingView.setVisibility(View.INVISIBLE);
        }
    }

    public VideoCaptionPageAdapter.CaptionAnimListener getCaptionAnimListener() {
        return captionAnimListener;
    }

    /**
     * Style changes are only logged; none of the arguments are used.
     */
    @Override
    public void onCaptionStyleChanged(int mStrSize, int textBackgroundProgress, int mProgressTextAlign, String fontName, String textColor, String textStrokeColor, String mCaptionBoxConfigPath,CaptionFontBean mCaptionFontFile, String mFancyFontConfigPath, String mCurrentSelectText) {
        L.info( "VideoCaptionAnimLayout",  "");

    }

    /**
     * Receives every animation pick from the pages; when null, picks only toggle the layouts.
     */
    public void setCaptionAnimListener(VideoCaptionPageAdapter.CaptionAnimListener captionAnimListener) {
        this.captionAnimListener = captionAnimListener;
    }
}
