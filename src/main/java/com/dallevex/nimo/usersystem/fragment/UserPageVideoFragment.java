/*
 * Shows a user's videos in a two-column grid and loads them through a presenter. The host passes
 * the user id, anchor id, room key and source tag to setParamsAndLoad. Those values are kept in
 * fields and handed to AbsUserPageVideoPresenter.loadUserVideos, which answers by calling
 * showVideo or showException on this view. A failed load shows an error view whose click retries
 * with the same stored values.
 */
package com.dallevex.nimo.usersystem.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.widget.ItemSpacingDecoration;
import com.dallevex.nimo.usersystem.adapter.UserPageVideoAdapter;
import com.dallevex.nimo.usersystem.presenter.AbsUserPageVideoPresenter;
import com.dallevex.nimo.usersystem.presenter.impl.UserPageVideoPresenterImpl;
import com.dallevex.nimo.usersystem.serviceapi.response.AnchorRecommendRsp;
import com.dallevex.nimo.usersystem.view.IUserPageVideoVIew;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class UserPageVideoFragment extends BaseFragment implements IUserPageVideoVIew {

    @BindView(R.id.video_rcv)
    SnapPlayRecyclerView videoRcv;
    @BindView(R.id.flt_root)
    FrameLayout fltRoot;

    /**
     * Stays null until initViewsAndEvents runs, and setParamsAndLoad treats that null as the sign
     * that the grid is not ready to load.
     */
    UserPageVideoAdapter adapter;
    private long userId;
    private long anchorId;
    private String roomKey;
    private String sourceTag;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_page_video;
    }

    @Override
    protected void initViewsAndEvents() {

        adapter = new UserPageVideoAdapter(getActivity());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        videoRcv.setLayoutManager(manager);
        // Adds 12dp of spacing, converted to pixels for the current screen density, between grid
        // items.
        videoRcv.addItemDecoration(new ItemSpacingDecoration(0, DensityUtil.dip2px(getContext(), 12)));
        videoRcv.setAdapter(adapter);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * loadVideoPage casts the presenter to AbsUserPageVideoPresenter, so an override must keep
     * returning that type.
     */
    public AbsUserPageVideoPresenter newPresenter() {
        return new UserPageVideoPresenterImpl();
    }

    @Override
    protected void onNetworkConnected(int netWorkState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    protected View getLoadingTargetView() {
        return fltRoot;
    }

    public void setParamsAndLoad(long userId, long anchorId, String roomKey, String sourceTag) {
        // The fields are written first and unconditionally, so a later retry from the error view
        // uses these values even when no load starts here. Apart from that retry, this method is
        // the only caller of loadVideoPage.
        this.userId = userId;
        this.anchorId = anchorId;
        this.roomKey = roomKey;
        this.sourceTag = sourceTag;


        // only loads once the views are set up and nothing is shown yet
        if(adapter != null && adapter.getItemCount() <= 0){
            loadVideoPage();
        }
    }

    @Override
    public void showVideo(AnchorRecommendRsp.DataBean response) {
        // With an empty list, whatever the adapter already holds stays in place and the
        // no-recommendation message is shown instead.
        if(response.getLiveRoomViewList().size() > 0){
            adapter.setRoomList(response.getLiveRoomViewList());
        }else{
            showNoData(ResourceUtils.getString(R.string.streamer_description_no_recommend));
        }

    }

    @Override
    public void showException(String string) {

        // The retry reloads with the parameters last passed to setParamsAndLoad.
        toggleShowError(true, string, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadVideoPage();
            }
        });
    }

    private void loadVideoPage() {
        ((AbsUserPageVideoPresenter)presenter).loadUserVideos(userId, anchorId, roomKey, sourceTag);
    }
}
