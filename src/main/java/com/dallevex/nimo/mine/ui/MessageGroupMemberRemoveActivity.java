/*
 * Lets the user pick members of a group chat and submits their ids for removal through a
 * presenter. The session id and member list arrive through start's extras, and getBundleExtras
 * drops the logged-in user from the list. initViewsAndEvents shows the list vertically; its
 * selection callback keeps selectedMembers in step with a horizontal strip of chosen members and
 * with the commit button's look. Tapping commit sends the chosen uids to removeMembers.
 * onRemoveMsgGroupMember handles the reply by reopening the group info page on success or showing
 * the server's error message.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.MessageGroupBottomAdapter;
import com.dallevex.nimo.mine.ui.adapter.MessageGroupMemberRemoveAdapter;
import com.dallevex.nimo.mine.ui.presenter.MessageGroupMemberRemovePresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMessageGroupMemberRemoveView;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;

/**
 * FileName: com.dallevex.nimo.mine.ui.MessageGroupMemberRemoveActivity
 * Summary: 群聊移除成员管理页面
 */
public class MessageGroupMemberRemoveActivity extends BaseActivity implements View.OnClickListener, IMessageGroupMemberRemoveView {
    @BindView(R.id.recyclerview)
    protected RecyclerView mRecyclerView;

    private MessageGroupMemberRemoveAdapter adapter;

    @BindView(R.id.recyclerview_bottom)
    protected RecyclerView mRecyclerViewBottom;

    private MessageGroupBottomAdapter bottomAdapter;

    @BindView(R.id.tv_commit)
    protected TextView tv_commit;

    private ArrayList<MsgGroupMemberInfo> memberList;

    private long msgSessionId;

    @Override
    public AbsBasePresenter createBasePresenter() {
        return createPresenter();
    }

    public static void start(Context context, long msgSessionId, ArrayList<MsgGroupMemberInfo> list) {
        Intent intent = new Intent(context, MessageGroupMemberRemoveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("msgSessionLId", msgSessionId);
        bundle.putParcelableArrayList("memberList", list);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        msgSessionId = bundle.getLong("msgSessionLId");
        memberList = bundle.getParcelableArrayList("memberList");
        long loginUid = UserMgr.getInstance().getUserId();
        // Only the first entry whose uid matches the logged-in user is removed. The break is
        // needed because continuing a for-each loop after removing from its list would throw
        // ConcurrentModificationException.
        for (MsgGroupMemberInfo memberInfo : memberList) {//列表中排除自己
            if (memberInfo.getLUid() == loginUid) {
                memberList.remove(memberInfo);
                break;
            }
        }
    }

    /**
     * Holds members in the order they were ticked. The same list object is passed to the bottom
     * adapter and read by onClick to build the request.
     */
    private ArrayList<MsgGroupMemberInfo> selectedMembers = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        if (mToolbarView != null) {
            TextView titleView = mToolbarView.findViewById(R.id.title_text_view);
            titleView.setText(com.dallevex.nimo.R.string.common_message_remove_member);

            mToolbarView.findViewById(R.id.back_btn).setOnClickListener(this);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MessageGroupMemberRemoveAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setData(memberList);
        // The callback uses bottomAdapter, which is only assigned further down, so no selection
        // event may arrive before initViewsAndEvents finishes.
        adapter.setOnItemSelectedListener(new MessageGroupMemberRemoveAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MsgGroupMemberInfo memberInfo, boolean selected) {
                if (selected) {
                    selectedMembers.add(memberInfo);
                } else {
                    // Removal uses ArrayList.remove, which matches by equals; unticking a member
                    // that was never added leaves the list unchanged.
                    selectedMembers.remove(memberInfo);
                }
                bottomAdapter.setData(selectedMembers);

                // An empty selection shows the gray button with the plain label. For example, 3
                // selected members give the purple button labelled with (3) and scroll the strip
                // to position 2, the newest pick.
                if (selectedMembers.isEmpty()) {
                    tv_commit.setBackgroundResource(com.dallevex.nimo.R.drawable.common_button_gray);
                    tv_commit.setText(com.dallevex.nimo.R.string.btn_finish);
                } else {
                    mRecyclerViewBottom.scrollToPosition(selectedMembers.size() - 1);
                    tv_commit.setBackgroundResource(com.dallevex.nimo.R.drawable.common_button_purple);
                    tv_commit.setText(getString(com.dallevex.nimo.R.string.btn_finish) + "(" + selectedMembers.size() + ")");
                }
            }
        });

        mRecyclerViewBottom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bottomAdapter = new MessageGroupBottomAdapter(this);
        mRecyclerViewBottom.setAdapter(bottomAdapter);

        tv_commit.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkDisconnected() {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(int netType) {

    }

    public MessageGroupMemberRemovePresenterImpl createPresenter() {
        // createBasePresenter returns this presenter, and onClick later casts mPresenter back to
        // this type to call removeMembers.
        return new MessageGroupMemberRemovePresenterImpl();
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_group_info;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_message_group_member_remove;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {//返回
            finish();
        } else if (id == R.id.tv_commit) {
            // An empty selection does nothing, matching the gray button. Otherwise each chosen
            // member's uid goes into the request list in selection order.
            if (!selectedMembers.isEmpty()) {
                ArrayList<Long> arrayList = new ArrayList<>();
                for (MsgGroupMemberInfo memberInfo : selectedMembers) {
                    arrayList.add(memberInfo.getLUid());
                }
                // The request is skipped if the base class holds no presenter.
                if (mPresenter != null) {
                    ((MessageGroupMemberRemovePresenterImpl) mPresenter).removeMembers(msgSessionId, arrayList);
                }
            }
        }
    }

    @Override
    public void onRemoveMsgGroupMember(RemoveMsgGroupMemberRsp rsp) {
        // A null reply is ignored. Code 0 counts as success: the group info page is opened for the
        // same session and this page is finished. Any other code shows the server message if there
        // is one, and the current selection is kept.
        if (rsp != null) {
            if (rsp.getICode() == 0) {
                MessageGroupInfoActivity.start(this, msgSessionId);
                this.finish();
            } else if (!TextUtils.isEmpty(rsp.getSErrMsg())) {
                ToastUtil.showShort(rsp.getSErrMsg());
            }
        }
    }
}
