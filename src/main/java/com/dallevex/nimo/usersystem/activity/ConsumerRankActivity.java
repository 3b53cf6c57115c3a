/*
 * Shows a top-fans ranking list, either from a RankBean.Data passed in the extras or from the
 * presenter when both room and anchor ids are non-zero and no ranks came in. A non-empty list is
 * shown below a header row. An empty one instead reveals an info panel with the avatar loaded from
 * the avatar_url extra. Pull-to-refresh ends up disabled, and onRefresh does nothing.
 */
package com.dallevex.nimo.usersystem.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.bean.RankBean;
import com.dallevex.nimo.livingroom.view.adapter.LivingRoomRankAdapter;
import com.dallevex.nimo.usersystem.presenter.AbsConsumerRankPresenter;
import com.dallevex.nimo.usersystem.presenter.impl.ConsumerRankPresenterImpl;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.List;

public class ConsumerRankActivity  extends BaseActivity implements IConsumerRankView,OnRefreshListener {

    @BindView(R.id.rlt_info)
    RelativeLayout fltInfo;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.rank_list)
    SnapPlayRecyclerView rankList;

    LivingRoomRankAdapter mAdapter;

    @BindView(R.id.rlt_content)
    RelativeLayout rltContent;

    long mRoomId;
    long mAnchorId;
    RankBean.Data mRankData;
    String mAvatarUrl;

    private ImageView mBackView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_consumer_rank;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.mine_toolbar_personal;
    }

    @Override
    protected void loadData() {
        // The product is zero whenever either id is zero, so ranks are requested only when both
        // ids are set and the extras brought no rank list.
        if (mRoomId * mAnchorId != 0 && (mRankData == null || mRankData.getRanks() == null)) {
            ((AbsConsumerRankPresenter)presenter).loadConsumerRank(mRoomId, mAnchorId);
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return createConsumerRankPresenter();
    }

    public AbsConsumerRankPresenter createConsumerRankPresenter(){
        return new ConsumerRankPresenterImpl();
    }
    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // rank arrives as a serialized RankBean.Data; avatar_url is the image shown when the list
        // is empty.
        mRankData = (RankBean.Data)extras.getSerializable("rank");
        mAvatarUrl = extras.getString("avatar_url");

    }

    @Override
    protected View getLoadingTargetView() {
        return rltContent;
    }

    @Override
    protected void initViewsAndEvents() {
         LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
         rankList.setLayoutManager(manager);
         mAdapter = new LivingRoomRankAdapter(this);
         rankList.setRecycleViewAdapter(mAdapter);

         // Refresh is switched on and spinning here, then switched off and stopped after the
         // toolbar setup, so the screen ends without pull-to-refresh.
         rankList.setRefreshEnabled(true);
         rankList.setOnRefreshListener(this);
         rankList.setRefreshing(true);

        // When a toolbar exists, its back button finishes the activity and its title shows the
        // top-fans string.
        if (mToolbar != null) {
            mBackView = mToolbar.findViewById(R.id.iv_toolbar_back);
            TextView mTitle = mToolbar.findViewById(R.id.tv_toolbar_title);
            mTitle.setText(getResources().getText(R.string.streamer_profile_topfans));
            mBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        rankList.setRefreshEnabled(false);
        rankList.setRefreshing(false);

        // Ranks handed over in the extras are shown at once, without a request.
        if (mRankData != null && mRankData.getRanks() != null) {
            showRanks(mRankData.getRanks());
        }
    }

    private void addRankHeader() {
        View header = getLayoutInflater().inflate(R.layout.living_rank_head, null);
        rankList.addHeaderView(header);
    }


    @Override
    public void showRanks(List<RankBean.Data.Rank> ranks) {
        // With ranks, a living_rank_head header is added above them; without, the info panel is
        // shown with the avatar image instead.
        if (ranks != null && ranks.size() > 0) {
            addRankHeader();
            mAdapter.setRanks(ranks);
        } else {
            fltInfo.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().with(this).url(mAvatarUrl).into(ivAvatar);
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onRefresh() {
    }
}
