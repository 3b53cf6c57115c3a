/*
 * Shows a game's region content as a vertical video list and a vertical article list under a
 * clickable title row. loadRegion asks a GameRegionViewModel to fetch data; the result arrives
 * only through the observer registered in setUpViews, which fills the adapters and shows or hides
 * each list and the whole view. The ViewModel is scoped to the host FragmentActivity, so every
 * GameRegionView in that activity shares it and receives the same responses. A title click opens a
 * web page for the region last passed to loadRegion.
 */
package com.dallevex.nimo.room_list.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.repository.home.bean.GameRegionResponse;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.adapter.ArticleViewAdapter;
import com.dallevex.nimo.room_list.ui.adapter.VideoViewAdapter;
import com.dallevex.nimo.room_list.ui.viewmodel.GameRegionViewModel;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.utils.Constant;

public class GameRegionView extends LinearLayout {

	@BindView(R.id.rcy_video_region_list)
	RecyclerView rcy_video_region_list;
	@BindView(R.id.rcy_article_region_list)
	RecyclerView rcy_article_region_list;
	@BindView(R.id.rlt_game_title)
	RelativeLayout rlt_game_title;

	private LinearLayoutManager videoLayoutManager;
	private LinearLayoutManager articleLayoutManager;

	private  VideoViewAdapter videoAdapter;
	private  ArticleViewAdapter articleAdapter;


	public View rootView;

	private GameRegionViewModel viewModel;

	private Context context;
	private GameRegionResponse.RegionGameDataBean regionData;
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
		rootView = LayoutInflater.from(context).inflate(R.layout.view_game_region_layout, this, true);
		// The inflate call returns this view, so binding rootView fills this object's @BindView
		// fields through GameRegionView_ViewBinding; setUpViews depends on them.
		ButterKnife.bind(rootView);

		setUpViews(context);
	}

	private void setUpViews(Context context) {
		videoLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		articleLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		rcy_video_region_list.setLayoutManager(videoLayoutManager);
		rcy_article_region_list.setLayoutManager(articleLayoutManager);

		videoAdapter =new VideoViewAdapter(context);
		articleAdapter =new ArticleViewAdapter(context);

		rcy_video_region_list.setAdapter(videoAdapter);
		rcy_article_region_list.setAdapter(articleAdapter);


		// viewModel is assigned only for a FragmentActivity context; with any other context it
		// stays null and loadRegion cannot be used.
		if (context instanceof FragmentActivity) {
			FragmentActivity activity = (FragmentActivity) context;
			viewModel = ViewModelProviders.of(activity).get(GameRegionViewModel.class);
			viewModel.regionListData.observe(activity, new Observer<GameRegionResponse>() {
				@Override
				public void onChanged(GameRegionResponse GameRegionResponse) {
					// A null response or null data hides the whole view. Each list is shown, along
					// with the view and title, only when it has items, and the view is hidden
					// again when both are null or empty. For example three videos and no articles
					// show the video list and hide the article list. The title row is never set
					// back to GONE here.
					if (GameRegionResponse != null) {
						LogUtil.debugWithTag("GameRegionView","gameRegionResponseModuleCoreResult-200");
						if (GameRegionResponse.getData() == null){
							setVisibility(View.GONE);
							return;
						}
						regionData=GameRegionResponse.getData();
						if (regionData.liveVideoView == null || regionData.liveVideoView.size()==0){
							rcy_video_region_list.setVisibility(View.GONE);
						}else{
							setVisibility(View.VISIBLE);
							rlt_game_title.setVisibility(View.VISIBLE);
							videoAdapter.setVideos(regionData.liveVideoView);
							rcy_video_region_list.setVisibility(View.VISIBLE);
						}

						if (regionData.articleList == null || regionData.articleList.size()==0){
							rcy_article_region_list.setVisibility(View.GONE);
						}else {
							setVisibility(View.VISIBLE);
							rlt_game_title.setVisibility(View.VISIBLE);
							articleAdapter.setArticles(regionData.articleList);
							rcy_article_region_list.setVisibility(View.VISIBLE);
						}

						if ((regionData.articleList == null || regionData.articleList.size()==0)
						&&(regionData.liveVideoView == null || regionData.liveVideoView.size()==0)){
							setVisibility(View.GONE);
						}


					} else {
						setVisibility(View.GONE);
						LogUtil.debugFormat("GameRegionView","gameRegionResponseModuleCoreResult.error=%s","");
					}
				}
			});
		}
	}

	/**
	 * Stores recoId for the title link before the request; the result comes later through the
	 * observer.
	 */
	public void loadRegion(String subColumnKey,int recoId) {
		regionId=recoId;
		viewModel.loadRegions(subColumnKey,recoId);
	}

	@OnClick(R.id.rlt_game_title)
	void  gameRegionClickMore(){
		// The nested ifs return only when both lists are empty; otherwise the page opens at
		// GAME_REGION_URL followed by regionId.
		if ( regionData.articleList ==null || regionData.articleList.size()==0)
			if ( regionData.liveVideoView ==null || regionData.liveVideoView.size()==0 )
				return;
		WebBrowserActivity.open(context, Constant.GAME_REGION_URL+regionId,"");
	}
}
