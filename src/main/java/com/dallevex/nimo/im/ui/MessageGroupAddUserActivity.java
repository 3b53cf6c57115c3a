/*
 * Lets the user pick people from their follow list to invite into an existing message group, then
 * returns the outcome to the caller. The caller starts it with launchForResult, which passes the
 * session id and the current member list. initData3 reads those back, initView wires the two lists
 * and a LiveData observer, and initView2 triggers the first page load. Each follow-list page
 * arrives through the view model's LiveData, where people already in the group are filtered out
 * before display. Ticked rows accumulate in selectedUsers, which feeds both the bottom strip and
 * the commit button. Commit sends their ids to the presenter, whose response decides whether the
 * screen closes with RESULT_OK.
 */
package com.dallevex.nimo.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseDisplayActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.adapter.MessageGroupAddUserAdapter;
import com.dallevex.nimo.im.adapter.MessageGroupAddUserBottomAdapter;
import com.dallevex.nimo.im.impl.MessageGroupAddUserPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMessageGroupAddUserView;
import com.dallevex.nimo.im.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.calnorel.wupbean.nimo_buss.FollowInfo;
import com.calnorel.wup.nimo_buss.FollowListWithFriendRsp;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 添加好友 选择列表
 */
public class MessageGroupAddUserActivity extends BaseDisplayActivity<IMessageGroupAddUserView, MessageGroupAddUserPresenterImpl> implements IMessageGroupAddUserView,
        OnLoadMoreListener, OnRefreshListener, View.OnClickListener {

    protected View emptyView;
    protected SnapPlayRecyclerView recyclerView;
    protected RecyclerView bottomRecyclerView;
    protected TextView commitView;
    private MessageGroupAddUserAdapter userAdapter;
    private MessageGroupAddUserBottomAdapter bottomAdapter;
    private CommonLoaderMoreView loadMoreView;
    /**
     * Selected FollowInfo objects in tap order; the same list is passed to the bottom adapter and
     * turned into uids on commit. add does not check for duplicates, so each selection toggle must
     * be reported exactly once.
     */
    private ArrayList selectedUsers = new ArrayList();

    private long sessionId;
    /**
     * Current group members (MsgGroupMemberInfo) from the launch extras, used only to hide follows
     * who are already in the group.
     */
    private ArrayList memberList;

    private ImSettingViewModel viewModel;

    /**
     * Next page to request, starting at 1; the observer increments it while more pages remain and
     * sets it to -1 after the last page or a null response, which makes onLoadMore return early.
     */
    private int page = 1;	//-1: 没有更多

    /**
     * Stores the extras under the same keys initData3 reads back, and starts for a result so the
     * caller learns through onActivityResult whether the invite went through.
     */
    public static void launchForResult(Activity activity, long msgSessionLId, ArrayList memberList, int displayType, int requestCode) {
        Intent intent = new Intent(activity, MessageGroupAddUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("display_type", displayType);
        bundle.putLong("msgSessionLId", msgSessionLId);
        bundle.putParcelableArrayList("memberList", memberList);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onEventReceived(EventCenter event) {

    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    protected void onNetworkStateChanged(int networkState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_group_info;
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_group_add_user;
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onBindingComplete() {
        emptyView = findViewById(R.id.llt_empty);
        recyclerView = findViewById(R.id.recyclerview);
        bottomRecyclerView = findViewById(R.id.recyclerview_bottom);
        commitView = findViewById(R.id.tv_commit);
    }

    @Override
    protected void initView() {
        if(toolbar != null){
            TextView titleView = toolbar.findViewById(R.id.title_text_view);
            titleView.setText(R.string.common_message_invite_member);
            toolbar.findViewById(R.id.back_btn).setOnClickListener(this);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        userAdapter = new MessageGroupAddUserAdapter(this);
        recyclerView.setRecycleViewAdapter(userAdapter);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setOnRefreshListener(this);
        loadMoreView = (CommonLoaderMoreView) recyclerView.getLoadMoreFooterView();

        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bottomAdapter = new MessageGroupAddUserBottomAdapter(this);
        bottomRecyclerView.setAdapter(bottomAdapter);

        // Toggling a row updates the shared selection and then redraws the bottom strip and the
        // commit button from it.
        userAdapter.setItemSelectedListener(new MessageGroupAddUserAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(FollowInfo followInfo, boolean isSelected) {
                if (isSelected) {
                    selectedUsers.add(followInfo);
                } else {
                    selectedUsers.remove(followInfo);
                }

                bottomAdapter.setData(selectedUsers);

                // An empty selection gives a gray button with the plain label. Otherwise the count
                // is appended, e.g. three picks show the finish text followed by "(3)", and the
                // strip scrolls to the newest pick.
                if (selectedUsers.isEmpty()) {
                    commitView.setBackgroundResource(R.drawable.bg_common_button_gray);
                    commitView.setText(R.string.btn_finish);
                } else {
                    bottomRecyclerView.scrollToPosition(selectedUsers.size()-1);
                    commitView.setBackgroundResource(R.drawable.common_button_purple);
                    commitView.setText(getString(R.string.btn_finish) + "(" + selectedUsers.size() + ")");
                }



            }
        });

        commitView.setOnClickListener(this);

        viewModel = ViewModelProviders.of(this).get(ImSettingViewModel.class);
        viewModel.followListLiveData.observe(this, new Observer<FollowListWithFriendRsp>() {
            @Override
            public void onChanged(FollowListWithFriendRsp followListWithFriendRsp) {
                // Every response, even null, ends the pull-to-refresh spinner and hides the
                // load-more footer, which also clears the LOADING guard used by onLoadMore.
                recyclerView.setRefreshing(false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                if (followListWithFriendRsp != null) {
                    // A totalCount below 1 only swaps in the empty view; page and the adapter data
                    // are left as they were.
                    if (followListWithFriendRsp.totalCount < 1) {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        // Walks with an explicit Iterator so matched entries can be removed
                        // mid-loop; each follow is compared by uid against every member, so cost
                        // grows with follows times members.
                        for (Iterator<FollowInfo> it = followListWithFriendRsp.followInfos.iterator(); it.hasNext();) {
                            FollowInfo followInfo = it.next();
                            for (MsgGroupMemberInfo member : (ArrayList<MsgGroupMemberInfo>) memberList) {
                                if (member.getLUid() == followInfo.udbUserId) {
                                    it.remove();
                                    break;
                                }
                            }
                        }

                        // Page 1 replaces the list (initial load or refresh), later pages append
                        // to it.
                        if (page == 1) {
                            userAdapter.setData(followListWithFriendRsp.followInfos);
                        } else {
                            userAdapter.appendData(followListWithFriendRsp.followInfos);
                        }
                        // With a pageCount of 3, page goes 1→2→3 and then -1 with load-more
                        // disabled; a missing pageControlView is treated as the last page.
                        if (followListWithFriendRsp.pageControlView != null && page < followListWithFriendRsp.pageControlView.getPageCount()) {
                            page++;
                        } else {
                            page = -1;
                            recyclerView.setLoadMoreEnabled(false);
                        }
                    }
                } else {
                    recyclerView.setLoadMoreEnabled(false);
                    page = -1;
                }
            }
        });
    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        // Reads the values launchForResult packed; the observer iterates memberList with no null
        // check, so the extra has to be present.
        Bundle bundle = savedInstanceState;
        sessionId = bundle.getLong("msgSessionLId");
        memberList = bundle.getParcelableArrayList("memberList");
    }

    @Override
    protected void initView2() {
        // The first load reuses the refresh path so that page and the load-more state start from a
        // known value.
        onRefresh();
    }

    @Override
    public MessageGroupAddUserPresenterImpl createPresenter() {
        return new MessageGroupAddUserPresenterImpl();
    }

    @Override
    public void onInviteUserJoinMsgGroup(InviteUserJoinMsgGroupRsp inviteUserJoinMsgGroupRsp) {
        // iCode 0 closes with RESULT_OK; any other code shows the server message if it has one and
        // keeps the screen open so the user can retry; a null response is ignored.
        if (inviteUserJoinMsgGroupRsp != null) {
            if (inviteUserJoinMsgGroupRsp.getICode() == 0) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            } else {
                if (!TextUtils.isEmpty(inviteUserJoinMsgGroupRsp.getSErrMsg())) {
                    ToastUtil.showShortText(inviteUserJoinMsgGroupRsp.getSErrMsg());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        } else if (id == R.id.tv_commit) {
            // Committing with nothing selected does nothing; otherwise the udbUserIds are
            // collected in selection order and sent with the session id.
            if (selectedUsers.isEmpty()) return;
            if (presenter != null) {
                ArrayList uids = new ArrayList();
                for (FollowInfo followInfo : (ArrayList<FollowInfo>) selectedUsers) {
                    uids.add(followInfo.udbUserId);
                }
                mPresenter.addUsers(sessionId, uids);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and re-enables load-more, since reaching the last page earlier turned it
        // off.
        page = 1;
        recyclerView.setLoadMoreEnabled(true);
        viewModel.loadFollowList(page);
    }

    @Override
    public void onLoadMore() {
        // The -1 check stops requests past the last page, and the LOADING check stops a second
        // request while one is still pending.
        if (page == -1) {
            return;
        }
        if (loadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            viewModel.loadFollowList(page);
        }
    }

    @Override
    public void onScrollLoad(int firstVisiblePosition, int lastVisiblePositon, boolean first) {

    }
}
