/*
 * Shows every member of a group chat in a read-only five-column grid, titled with the member
 * count, with a back button that closes the page. A caller opens it through start, which packs the
 * session id, member list and owner flag into the intent extras. getBundleExtras reads them back
 * under the same keys, and initViewsAndEvents then uses them to build the title and the adapter.
 * Nothing is loaded here, so the grid shows exactly the list passed to start.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.MessageGroupInfoAdapter;
import com.dallevex.nimo.mine.ui.presenter.MessageGroupInfoPresenterImpl;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;

/**
 * FileName: com.dallevex.nimo.mine.ui.MessageGroupMemberActivity
 * Summary: 群聊成员管理页面
 */
public class MessageGroupMemberActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;

    @BindView(R.id.recyclerview)
    protected RecyclerView mRecyclerView;

    /**
     * Filled by getBundleExtras and read in initViewsAndEvents, so the extras must be read before
     * the views are set up.
     */
    private ArrayList<MsgGroupMemberInfo> memberList;

    private long msgSessionId;

    private boolean isGroupOwner;

    @Override
    public AbsBasePresenter createBasePresenter() {
        return createPresenter();
    }

    /**
     * The keys, including the spelling msgSessionLId, must match those read in getBundleExtras.
     * Otherwise the page gets the Bundle defaults: 0 for the id, false for the flag and a null
     * list.
     */
    public static void start(Context context, long msgSessionId, ArrayList<MsgGroupMemberInfo> list, boolean isGroupOwner) {
        Intent intent = new Intent(context, MessageGroupMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("msgSessionLId", msgSessionId);
        bundle.putParcelableArrayList("memberList", list);
        bundle.putBoolean("isGroupOwner", isGroupOwner);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        msgSessionId = bundle.getLong("msgSessionLId");
        memberList = bundle.getParcelableArrayList("memberList");
        isGroupOwner = bundle.getBoolean("isGroupOwner");
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_group_info;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_message_group_member;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        if (mToolbarView != null) {
            titleView = mToolbarView.findViewById(R.id.title_text_view);
            // The count is appended to the localized label, so a list of 12 members gives a title
            // of the label followed by (12).
            titleView.setText(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.common_message_seeall) +
                    "(%s)", memberList.size()));

            mToolbarView.findViewById(R.id.back_btn).setOnClickListener(this);
        }
        // Five member cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new MessageGroupInfoAdapter(this, msgSessionId, Integer.MAX_VALUE);
        mRecyclerView.setAdapter(adapter);
        adapter.setGroupOwner(isGroupOwner);
        adapter.setData(memberList);
    }

    private MessageGroupInfoAdapter adapter;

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

    /**
     * Returns no presenter, so createBasePresenter also yields null. loadData is empty, so this
     * page issues no requests of its own.
     */
    public MessageGroupInfoPresenterImpl createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back button is registered with this listener, and a tap on it closes
        // the page.
        if (v.getId() == R.id.back_btn) {//返回
            finish();
        }
    }
}
