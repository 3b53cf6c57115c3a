/*
 * Shows a game region's video list and article list, fed by a GameRegionViewModel shared at
 * activity scope. loadRegion asks the view model to fetch. Results come back through a LiveData
 * observer, which fills the two adapters and shows or hides each list, the title row and the whole
 * block. The last result is kept in regionData, and the clickable title reads it to open a web
 * page for the stored regionId.
 */
package com.dallevex.nimo.homepage.widget.gameRegion;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.repository.home.bean.GameRegionResponse;
import com.dallevex.nimo.homepage.ui.adapter.ArticleViewAdapter;
import com.dallevex.nimo.homepage.ui.adapter.VideoViewAdapter;
import com.dallevex.nimo.livingroom.viewmodel.GameRegionViewModel;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.Constant;
import huya.com.nimoarch.core.ModuleCoreResult;

/**
 * @Description :游戏推荐列表
 */

public class GameRegionView extends LinearLayout {
    @BindView(R.id.rcy_video_region_list)
    RecyclerView rcy_video_region_list;
    @BindView(R.id.rcy_article_region_list)
    RecyclerView rcy_article_region_list;

    @BindView(R.id.rlt_game_title)
    RelativeLayout rlt_game_title;
    @BindView(R.id.llt_game_region_root)
    LinearLayout llt_game_region_root;
    /**
     * Kept so that the adapters, the view model lookup and the web launch can use it after
     * construction.
     */
    private Context context;
    public View rootView;

    private VideoViewAdapter videoAdapter;
    private ArticleViewAdapter articleAdapter;

    private LinearLayoutManager videoLayoutManager;
    private LinearLayoutManager articleLayoutManager;

    private GameRegionViewModel viewModel;
    private static final String TAG="GameRegionView";
    /**
     * Set only by the observer; the title click handler reads it.
     */
    private GameRegionResponse.RegionGameDataBean regionData;
    /**
     * Stored by loadRegion and appended to the region URL when the title is clicked. For example,
     * 7 gives GAME_REGION_URL + "7".
     */
    private int regionId;

    public GameRegionView(Context context) {
        this(context, null);
    }

    public GameRegionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameRegionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With attachToRoot true, inflate returns this view, so rootView is the view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.game_region_list_layout, this, true);
        // Binding must happen before setupViews, because setupViews uses the bound RecyclerViews.
        ButterKnife.bind(rootView);
        setupViews(context);
    }

    private void setupViews(Context context) {
        videoLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        articleLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        rcy_video_region_list.setLayoutManager(videoLayoutManager);
        rcy_article_region_list.setLayoutManager(articleLayoutManager);
        videoAdapter = new VideoViewAdapter(this.context);
        articleAdapter = new ArticleViewAdapter(this.context);

        rcy_video_region_list.setAdapter(videoAdapter);
        rcy_article_region_list.setAdapter(articleAdapter);

        // The view model is only looked up when the context is a FragmentActivity; loadRegion uses
        // it, so it depends on this branch having run.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            // Scoping to the activity means the loadRegions call and this observer work on the
            // same view model instance.
            viewModel = ViewModelProviders.of(activity).get(GameRegionViewModel.class);
            // With the activity as lifecycle owner, results are delivered only while it is active.
            viewModel.regions.observe(activity, new Observer() {
                @Override
                public void onChanged(@Nullable Object o) {
                    handleResult((ModuleCoreResult<GameRegionResponse>) o);
                }

                public void handleResult(@Nullable ModuleCoreResult<GameRegionResponse> gameRegionResponseModuleCoreResult) {

                    // A result with data takes this branch first. The error branch runs only when
                    // data is null. If both are null, nothing changes.
                    if (gameRegionResponseModuleCoreResult.data != null) {
                        LogManager.d(TAG, "gameRegionResponseModuleCoreResult-200");
                        // A response with no region payload hides the whole block and leaves
                        // regionData as it was.
                        if (gameRegionResponseModuleCoreResult.data.getData() == null) {
                            llt_game_region_root.setVisibility(GONE);
                            return;
                        }

                        regionData= gameRegionResponseModuleCoreResult.data.getData();

                        // Either non-empty list makes the root and the title visible; an empty or
                        // null list hides only its own RecyclerView.
                        if (regionData.liveVideoView != null && regionData.liveVideoView.size() != 0) {
                            llt_game_region_root.setVisibility(VISIBLE);
                            rlt_game_title.setVisibility(VISIBLE);
                            videoAdapter.setVideoList(regionData.liveVideoView);
                            rcy_video_region_list.setVisibility(VISIBLE);
                        } else {
                            rcy_video_region_list.setVisibility(GONE);

                        }
                        if (regionData.articleList != null && regionData.articleList.size() != 0) {
                            llt_game_region_root.setVisibility(VISIBLE);
                            rlt_game_title.setVisibility(VISIBLE);
                            articleAdapter.setArticles(regionData.articleList);
                            rcy_article_region_list.setVisibility(VISIBLE);
                        } else {
                            rcy_article_region_list.setVisibility(GONE);
                        }
                        // The earlier branches never hide the root, so this step hides it when
                        // both lists are null or empty.
                        if((regionData.articleList==null||regionData.articleList.size() == 0)&&(regionData.liveVideoView == null || regionData.liveVideoView.size() == 0)){
                            llt_game_region_root.setVisibility(GONE);
                        }
                    } else if (gameRegionResponseModuleCoreResult.error != null) {
                        llt_game_region_root.setVisibility(GONE);
                        LogManager.d(TAG, "gameRegionResponseModuleCoreResult.error=%s", gameRegionResponseModuleCoreResult.error.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Returns at once; the result reaches the view through the observer set up in setupViews.
     */
    public void loadRegion(String gameId,int regionId) {
        this.regionId=regionId;
        viewModel.loadRegions(gameId,regionId);
    }
    @OnClick(R.id.rlt_game_title)
    void gameRegionClickMore(){

        if((regionData.articleList != null && regionData.articleList.size() != 0)||(regionData.liveVideoView != null && regionData.liveVideoView.size() != 0)){
            WebBrowserActivity.launch(context, Constant.GAME_REGION_URL+regionId,"");
        }
    }


}
