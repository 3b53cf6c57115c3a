/*
 * Lets the user tick members of a group chat, asks the presenter to remove them, and returns the
 * removed members to the caller. start packs the session id, display type and member list into the
 * launch bundle. initData3 reads these back and drops the current user, and initView fills a
 * vertical list of members and a horizontal strip of ticked ones. Ticks build up in
 * selectedMembers through the adapter listener. Committing copies them into deletedMembers and
 * calls removeMembers, and onRemoveMsgGroupMember closes the screen on code 0. finish always hands
 * deletedMembers back with RESULT_OK under "memberListDelete".
 */
package com.dallevex.nimo.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.base.BaseDisplayActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.adapter.MessageGroupBottomAdapter;
import com.dallevex.nimo.im.adapter.MessageGroupMemberRemoveAdapter;
import com.dallevex.nimo.im.impl.MessageGroupMemberRemovePresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMessageGroupMemberRemoveView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;

import java.util.ArrayList;

public class MessageGroupMemberRemoveActivity extends BaseDisplayActivity<IMessageGroupMemberRemoveView, MessageGroupMemberRemovePresenterImpl> implements IMessageGroupMemberRemoveView, View.OnClickListener {

    protected RecyclerView memberRecyclerView;
    protected RecyclerView bottomRecyclerView;
    protected TextView commitButton;
    private MessageGroupMemberRemoveAdapter memberAdapter;
    private MessageGroupBottomAdapter bottomAdapter;
    private ArrayList<MsgGroupMemberInfo> members;
    private long sessionId;
    /**
     * Members currently ticked, in the order they were ticked; the bottom strip shows this list
     * and scrolls to its last entry.
     */
    private ArrayList<MsgGroupMemberInfo> selectedMembers = new ArrayList<>();
    /**
     * Copy of selectedMembers taken at commit time; finish returns this list, not anything read
     * from the server response.
     */
    private ArrayList<MsgGroupMemberInfo> deletedMembers = new ArrayList<>();

    /**
     * Started for a result so the caller receives the "memberListDelete" extra set in finish; the
     * bundle keys here must match the ones read in initData3.
     */
    public static void start(Activity activity, long sessionId, ArrayList<MsgGroupMemberInfo> members,
                             int displayType, int requestCode) {
        Intent intent = new Intent(activity, MessageGroupMemberRemoveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("display_type", displayType);
        bundle.putLong("msgSessionLId", sessionId);
        bundle.putParcelableArrayList("memberList", members);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected void onBindingComplete() {
        memberRecyclerView = findViewById(R.id.recyclerview);
        bottomRecyclerView = findViewById(R.id.recyclerview_bottom);
        commitButton = findViewById(R.id.tv_commit);
    }

    @Override
    protected void initData3(Bundle extras) {
        super.initData3(extras);
        sessionId = extras.getLong("msgSessionLId");
        members = extras.getParcelableArrayList("memberList");
        // The current user is not offered for removal
        long userId = UserMgr.getInstance().getUdbUserId();
        // The list is changed inside a for-each loop, which is only valid because break leaves the
        // loop at once; iterating on would make the iterator throw
        // ConcurrentModificationException. Only the first entry with the user's id is removed.
        for (MsgGroupMemberInfo itemData : members) {
            if (itemData.getLUid() == userId) {
                members.remove(itemData);
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_group_member_remove;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        if (toolbar != null) {
            ((TextView) toolbar.findViewById(R.id.title_text_view)).setText(R.string.common_message_remove_member);
            toolbar.findViewById(R.id.back_btn).setOnClickListener(this);
        }

        memberRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        memberAdapter = new MessageGroupMemberRemoveAdapter(this);
        memberRecyclerView.setAdapter(memberAdapter);
        memberAdapter.setData(members);

        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bottomAdapter = new MessageGroupBottomAdapter(this);
        bottomRecyclerView.setAdapter(bottomAdapter);

        memberAdapter.setListener(new MessageGroupMemberRemoveAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MsgGroupMemberInfo itemData, boolean isSelected) {
                if (isSelected) {
                    selectedMembers.add(itemData);
                } else {
                    // Removes the first element equal to itemData, so unticking relies on the
                    // adapter passing back an object that matches by equals.
                    selectedMembers.remove(itemData);
                }

                bottomAdapter.setData(selectedMembers);
                // With nothing ticked, the button turns gray with its plain label, and onClick
                // ignores commits in this state.
                if (selectedMembers.isEmpty()) {
                    commitButton.setBackgroundResource(R.drawable.bg_common_button_gray);
                    commitButton.setText(R.string.btn_finish);
                } else {
                    // For example, a third tick scrolls the strip to position 2 and sets the label
                    // to the finish text followed by "(3)".
                    bottomRecyclerView.scrollToPosition(selectedMembers.size() - 1);
                    commitButton.setBackgroundResource(R.drawable.common_button_purple);
                    commitButton.setText(getString(R.string.btn_finish) + "(" + selectedMembers.size() + ")");
                }
            }
        });

        commitButton.setOnClickListener(this);
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_group_info;
    }

    /**
     * Reached on every close, including the back button, so the caller always gets RESULT_OK; the
     * list is empty unless a commit was sent.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("memberListDelete", deletedMembers);
        setResult(Activity.RESULT_OK,intent);
        super.finish();
    }

    @Override
    public MessageGroupMemberRemovePresenterImpl createPresenter() {
        return new MessageGroupMemberRemovePresenterImpl();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.tv_commit) {
            if (!selectedMembers.isEmpty() && presenter != null) {
                // Cleared so that committing again after a failed request does not add the same
                // members twice.
                deletedMembers.clear();
                // The server request carries only user ids, while deletedMembers keeps the full
                // member objects for the result intent.
                ArrayList<Long> idList = new ArrayList<>();
                for (MsgGroupMemberInfo itemData : selectedMembers) {
                    deletedMembers.add(itemData);
                    idList.add(itemData.getLUid());
                }
                mPresenter.removeMembers(sessionId, idList);
            }
        }
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    public void onRemoveMsgGroupMember(RemoveMsgGroupMemberRsp rsp) {
        if (rsp != null) {
            // A code of 0 means success, and closing through finish delivers deletedMembers. On
            // any other code the screen stays open with the ticks unchanged so the user can retry.
            // The toast appears only when an error text is present, and a null response is
            // ignored.
            if (rsp.getICode() == 0) {
                finish();
            } else {
                if (!TextUtils.isEmpty(rsp.getSErrMsg())) {
                    ToastUtil.showShortText(rsp.getSErrMsg());
                }
            }
        }
    }
}
