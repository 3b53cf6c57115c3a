/*
 * Lists the current user's feedback issues and opens one in FeedbackDetailActivity. loadData asks
 * FeedbackPresenterImpl for the list by the user's udbUserId, and onFeedbackListLoaded replaces
 * the adapter contents. Of the IFeedbackView callbacks, only the list-loaded and list-failed ones
 * act here. Tapping a row puts its issue id and status in a bundle and starts the detail screen
 * for a result. On return, the rows already held are redrawn, but the list is not fetched again.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.DividerItemDecoration;
import com.dallevex.nimo.usersystem.adapter.FeedbackListAdapter;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.FeedbackDataBean;
import com.dallevex.nimo.usersystem.bean.FeedbackDetailDataBean;
import com.dallevex.nimo.usersystem.bean.FeedbackTypeDataBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.FeedbackPresenterImpl;
import com.dallevex.nimo.usersystem.view.IFeedbackView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.List;

/**
 * 反馈列表
 */
public class FeedbackListActivity extends BaseActivity implements IFeedbackView {
    /**
     * Request code for the detail screen, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_DETAIL = 1;
    private TextView titleView;
    private ImageView backButton;

    @BindView(R.id.rcv_feedback_list)
    SnapPlayRecyclerView mRcvFeedbackList;
    @BindView(R.id.fl_root)
    FrameLayout mFlRoot;

    private FeedbackListAdapter adapter;
    private BaseRcvAdapter.OnItemClickListener<FeedbackDataBean> itemClickListener;

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected int getCustomToolBar() {
        // Toolbar layout used in place of the default one; initViewsAndEvents looks up its title
        // and back views.
        return R.layout.mine_toolbar_personal;
    }

    @Override
    protected View getLoadingTargetView() {
        return mFlRoot;
    }

    @Override
    protected void initViewsAndEvents() {

        // Looks up the title and back views inside mToolbar by id and wires the back view to
        // finish.
        titleView = mToolbar.findViewById(R.id.tv_toolbar_title);
        titleView.setText(ResourceUtils.getString(R.string.my_feedback));

        backButton = mToolbar.findViewById(R.id.iv_toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new FeedbackListAdapter();
        // Passes the tapped row's issue id and status under the keys that
        // FeedbackDetailActivity.getBundleExtras reads.
        itemClickListener = new BaseRcvAdapter.OnItemClickListener<FeedbackDataBean>() {
            @Override
            public void onItemClick(View view, FeedbackDataBean object, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("issueId", object.getIssueId());
                bundle.putInt("status", object.getStatus());
                readyGoForResult(FeedbackDetailActivity.class, REQUEST_CODE_DETAIL, bundle);
            }
        };
        adapter.setOnItemClickListener(itemClickListener);

        // Adds the divider before the adapter and layout manager are attached.
        mRcvFeedbackList.addItemDecoration(new DividerItemDecoration());
        mRcvFeedbackList.setRecycleViewAdapter(adapter);
        mRcvFeedbackList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Fetches with the user id as a decimal string. Results return through onFeedbackListLoaded or
     * onFeedbackListFailed.
     */
    @Override
    protected void loadData() {
        ((FeedbackPresenterImpl) presenter).loadFeedbackList("" + UserMgr.getInstance().getUserInfo().udbUserId);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    public FeedbackPresenterImpl newPresenter(){
        return new FeedbackPresenterImpl();
    }

    @Override
    public void onFeedbackListLoaded(List<FeedbackDataBean> list) {
        // Replaces the whole list with the new result rather than appending.
        adapter.clearItems();
        adapter.addItems(list);
    }

    @Override
    public void onFeedbackDetailLoaded(List<FeedbackDetailDataBean> list) {

    }

    @Override
    public void onFeedbackTypesLoaded(List<FeedbackTypeDataBean> list) {

    }

    @Override
    public void onFeedbackSubmitted(int status) {

    }

    @Override
    public void onFeedbackTypesFailed() {

    }

    @Override
    public void onReplySent() {

    }

    @Override
    public void onFeedbackSubmitFailed(int statusCode, String msg) {

    }

    @Override
    public void onFeedbackListFailed(int statusCode, String msg) {
        // Every failure shows a toast. Only status 50004 with an empty adapter also shows the
        // network-error view, whose click hides that view and retries the same load.
        ToastUtil.showShort(ResourceUtils.getString(R.string.get_feedback_list_fail));
        if(statusCode== 50004){
            if(adapter!=null && adapter.getItemCount()<=0){
                toggleNetworkError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideNetWorkError();
                        ((FeedbackPresenterImpl) presenter).loadFeedbackList("" + UserMgr.getInstance().getUserInfo().udbUserId);
                    }
                });
            }
        }
    }

    @Override
    public void onFeedbackDetailFailed(int statusCode, String msg) {

    }

    @Override
    public void onReplyFailed(int statusCode, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored. Existing rows are redrawn, but changes made on the
        // detail screen are not fetched.
        if(requestCode==REQUEST_CODE_DETAIL){
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    }
}
