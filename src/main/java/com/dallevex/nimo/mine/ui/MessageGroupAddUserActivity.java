/*
 * Lets the user pick followed users to invite into an existing message group. The list pages
 * through the follow list via ImSettingViewModel and drops anyone already in the memberList passed
 * at start. A pageIndex field is 1 on refresh, grows by one per page and is -1 once no page is
 * left. Picks are kept in selectedUsers and mirrored in a horizontal bottom list and in the commit
 * button's colour and count. Commit sends the picked anchor IDs with the session id to
 * MessageGroupAddUserPresenterImpl, and its answer comes back through onInviteUserJoinMsgGroup.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.duowan.Nimo.InviteUserJoinMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.MessageGroupAddUserAdapter;
import com.dallevex.nimo.mine.ui.adapter.MessageGroupAddUserBottomAdapter;
import com.dallevex.nimo.mine.ui.presenter.MessageGroupAddUserPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMessageGroupAddUserView;
import com.dallevex.nimo.mine.ui.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.repository.account.bean.FollowListWithFriendRsp;
import com.dallevex.nimo.repository.account.bean.FollowWithFriendBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class MessageGroupAddUserActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener
        , OnRefreshListener, IMessageGroupAddUserView {
    @BindView(R.id.recyclerview)
    protected SnapPlayRecyclerView mRecyclerView;
    @BindView(R.id.recyclerview_bottom)
    protected RecyclerView mRecyclerViewBottom;
    @BindView(R.id.tv_commit)
    protected TextView tv_commit;
    @BindView(R.id.llt_empty)
    protected View llt_empty;
    private ImSettingViewModel viewModel;
    private MessageGroupAddUserAdapter addUserAdapter;
    private MessageGroupAddUserBottomAdapter bottomAdapter;
    private CommonLoaderMoreView loadMoreView;
    /**
     * Next page to request: 1 after a refresh, and -1 once the last page has arrived or a response
     * came back without data.
     */
    private int pageIndex = 1;
    /**
     * Keeps the order of selection, which sets both the bottom list order and the order of IDs
     * sent on commit.
     */
    private ArrayList<FollowWithFriendBean> selectedUsers = new ArrayList<>();
    private ArrayList<MsgGroupMemberInfo> memberList;
    private long msgSessionId;

    @Override
    public AbsBasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * msgSessionId goes under the key msgSessionLId and memberList as a parcelable list;
     * getBundleExtras reads both keys back.
     */
    public static void start(Context context, long msgSessionId, ArrayList<MsgGroupMemberInfo> memberList) {
        Intent intent = new Intent(context, MessageGroupAddUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("msgSessionLId", msgSessionId);
        bundle.putParcelableArrayList("memberList", memberList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Expects the two keys put in by start; memberList is later used to filter existing
        // members out of the follow list.
        msgSessionId = extras.getLong("msgSessionLId");
        memberList = extras.getParcelableArrayList("memberList");
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_message_group_add_user;
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {
    }

    @Override
    protected void onStateChanged(int state) {
    }

    @Override
    protected void onViewsReady() {
    }

    @Override
    protected void initViewsAndEvents() {
        if (toolbarView != null) {
            ((TextView) toolbarView.findViewById(R.id.title_text_view)).setText(com.dallevex.nimo.R.string.common_message_invite_member);
            toolbarView.findViewById(R.id.back_btn).setOnClickListener(this);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addUserAdapter = new MessageGroupAddUserAdapter(this);
        mRecyclerView.setRecycleViewAdapter(addUserAdapter);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setOnRefreshListener(this);
        // The footer is cast to CommonLoaderMoreView; its LOADING status acts as the in-flight
        // guard in loadMoreData.
        loadMoreView = (CommonLoaderMoreView) mRecyclerView.getLoadMoreFooterView();
        mRecyclerViewBottom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bottomAdapter = new MessageGroupAddUserBottomAdapter(this);
        mRecyclerViewBottom.setAdapter(bottomAdapter);
        addUserAdapter.setOnItemSelectedListener(new MessageGroupAddUserAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(FollowWithFriendBean itemBean, boolean isSelected) {
                if (isSelected) {
                    selectedUsers.add(itemBean);
                } else {
                    // remove drops the first element equal to itemBean, so deselecting depends on
                    // the adapter handing back a matching bean.
                    selectedUsers.remove(itemBean);
                }
                // The bottom adapter is given the same list object each time, after it has been
                // changed.
                bottomAdapter.setSelectedUsers(selectedUsers);
                if (selectedUsers.isEmpty()) {
                    tv_commit.setBackgroundResource(com.dallevex.nimo.R.drawable.common_button_gray);
                    tv_commit.setText(com.dallevex.nimo.R.string.btn_finish);
                } else {
                    // Scrolls to the newest pick; for example, with three users selected it shows
                    // position 2.
                    mRecyclerViewBottom.scrollToPosition(selectedUsers.size() - 1);
                    tv_commit.setBackgroundResource(com.dallevex.nimo.R.drawable.common_button_purple);
                    // With two users selected, the button reads the finish text followed by (2).
                    tv_commit.setText(getString(com.dallevex.nimo.R.string.btn_finish) + "(" + selectedUsers.size() + ")");
                }
            }
        });
        tv_commit.setOnClickListener(this);
        viewModel = ViewModelProviders.of(this).get(ImSettingViewModel.class);
        viewModel.followListLiveData.observe(this, new Observer<FollowListWithFriendRsp>() {
            @Override
            public void onChanged(FollowListWithFriendRsp followListRsp) {
                // Both the pull-to-refresh spinner and the footer are reset on every response,
                // whether or not it carries data.
                mRecyclerView.setRefreshing(false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                if (followListRsp != null && followListRsp.data != null) {
                    // The empty view depends on totalCount, which is checked before filtering, so
                    // a page whose users are all members still leaves the list shown.
                    if (followListRsp.data.totalCount < 1) {
                        llt_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        llt_empty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // Leave out users who are already members of the group
                        for (Iterator<FollowWithFriendBean> iterator = followListRsp.data.content.iterator(); iterator.hasNext(); ) {
                            FollowWithFriendBean item = iterator.next();
                            // Each followed user is checked against every member; on the first uid
                            // match the user is removed through the outer iterator and the inner
                            // loop stops.
                            for (Iterator<MsgGroupMemberInfo> iterator2 = memberList.iterator(); iterator2.hasNext(); ) {
                                MsgGroupMemberInfo member = iterator2.next();
                                if (member.getLUid() == item.getAnchorID()) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                        // Page 1 replaces the adapter data, so a refresh drops earlier pages;
                        // later pages are appended.
                        if (pageIndex == 1) {
                            addUserAdapter.setData(followListRsp.data.content);
                        } else {
                            addUserAdapter.addData(followListRsp.data.content);
                        }
                        // With a page count of 3, loading pages 1 and 2 moves pageIndex to 2 and
                        // then 3, and loading page 3 fails this check, sets -1 and turns load-more
                        // off. A missing pageControlView is treated as the last page.
                        if (followListRsp.data.pageControlView != null
                                && pageIndex < followListRsp.data.pageControlView.getPageCount()) {
                            pageIndex++;
                        } else {
                            pageIndex = -1;
                            mRecyclerView.setLoadMoreEnabled(false);
                        }
                    }
                } else {
                    // A null response or null data ends paging the same way until the next
                    // refresh.
                    mRecyclerView.setLoadMoreEnabled(false);
                    pageIndex = -1;
                }
            }
        });
    }

    @Override
    public void onListScrolled(int dx, int dy, boolean isNewPosition) {
    }

    @Override
    public void onPositionChanged(int index) {
    }

    @Override
    protected boolean shouldBindEventBus() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getToolbarLayoutId() {
        // Supplies this page's own toolbar layout; initViewsAndEvents finds the title and back
        // button inside it.
        return R.layout.message_toolbar_group_info;
    }

    @Override
    protected void loadData() {
        // The first load is a refresh, so it starts at page 1 with load-more switched on.
        refreshData();
    }

    @Override
    public void refreshData() {
        // Resetting to 1 and turning load-more back on undoes the -1 end state.
        pageIndex = 1;
        mRecyclerView.setLoadMoreEnabled(true);
        viewModel.loadFollowList(pageIndex);
    }

    @Override
    public void loadMoreData() {
        // -1 means there are no more pages
        if (pageIndex == -1) {
            return;
        }
        // Skips the request while one is already LOADING; the observer sets the footer back to
        // GONE when a response arrives.
        if (loadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            viewModel.loadFollowList(pageIndex);
        }
    }

    public MessageGroupAddUserPresenterImpl buildPresenter() {
        return new MessageGroupAddUserPresenterImpl();
    }

    @Override
    public void onInviteUserJoinMsgGroup(InviteUserJoinMsgGroupRsp data) {
        if (data != null) {
            // Code 0 means the invite went through, and the user is sent to
            // MyMessageCenterActivity by class name. Otherwise the server message is toasted when
            // it has text, and nothing is shown when it has none.
            if (data.getICode() == 0) {
                PageFly.navigate(this, "com.dallevex.nimo.mine.ui.MyMessageCenterActivity");
            } else if (!TextUtils.isEmpty(data.getSErrMsg())) {
                ToastUtil.showToast(data.getSErrMsg());
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.tv_commit) {
            // Nothing is sent when no user is selected; presenter holds the object returned by
            // createPresenter, hence the cast.
            if (!selectedUsers.isEmpty() && presenter != null) {
                ArrayList<Long> userIds = new ArrayList<>();
                for (FollowWithFriendBean user : selectedUsers) {
                    // IDs are collected in the order the users were selected.
                    userIds.add(user.getAnchorID());
                }
                ((MessageGroupAddUserPresenterImpl) presenter).addUsers(msgSessionId, userIds);
            }
        }
    }
}
