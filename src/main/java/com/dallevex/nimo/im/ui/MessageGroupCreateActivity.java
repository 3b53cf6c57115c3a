/*
 * Edits a message group's name and description, either creating a new group or updating an
 * existing one, chosen by msgGroupType. initData3 reads the type, session id, name and description
 * from the bundle before initView uses them to set the title, prefill the fields and seed the
 * character counters. Type 0 creates, type 1 edits, and any other value shows the info read-only.
 * Commit validates the name, fills in a default description, and calls the presenter, whose
 * callbacks either open the new group's session or return RESULT_OK.
 */
package com.dallevex.nimo.im.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.commons.base.BaseDisplayActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.impl.MessageGroupCreatePresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMessageGroupCreateView;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp;

/**
 * 创建/更新 群信息
 */
public class MessageGroupCreateActivity extends BaseDisplayActivity<IMessageGroupCreateView, MessageGroupCreatePresenterImpl> implements IMessageGroupCreateView, View.OnClickListener {
    protected LinearLayout nameLayout;
    protected LinearLayout descLayout;
    protected EditText nameEdit;
    protected EditText descEdit;
    protected TextView nameCountView;
    protected TextView descCountView;
    protected TextView commitView;

    /**
     * 0 means create, 1 means edit, and any other value means view-only; onClick treats every
     * non-zero value as an update.
     */
    private int groupType;
    /**
     * Only sent with updateGroupInfo; defaults to 0 when the extra is absent.
     */
    private long sessionId;	//updateGroup
    /**
     * Name and description default to "" so the counter setup in initView can call length()
     * safely.
     */
    private String groupName;
    private String groupDesc;

    @Override
    protected void onEventReceived(EventCenter event) {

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
        return R.layout.activity_message_group_create;
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onBindingComplete() {
        nameLayout = findViewById(R.id.ll_group_name);
        descLayout = findViewById(R.id.ll_group_desc);
        nameEdit = findViewById(R.id.et_group_name);
        descEdit = findViewById(R.id.et_group_desc);
        nameCountView = findViewById(R.id.tv_group_name_count);
        descCountView = findViewById(R.id.tv_group_desc_count);
        commitView = findViewById(R.id.tv_commit);
    }

    @Override
    protected void initView() {
        if(toolbar != null){
            TextView titleView = toolbar.findViewById(R.id.title_text_view);
            if(groupType == 0){
                titleView.setText(R.string.common_message_newgroupchat);
            } else if(groupType == 1){
                titleView.setText(R.string.common_message_groupinfo);
            } else {
                titleView.setText(R.string.common_message_groupinfo);
                // View-only mode hides commit and makes both fields unfocusable, so the prefilled
                // text is shown but cannot be edited.
                commitView.setVisibility(View.GONE);
                nameEdit.setFocusable(false);
                descEdit.setFocusable(false);
            }
            toolbar.findViewById(R.id.back_btn).setOnClickListener(this);
        }

        commitView.setOnClickListener(this);

        nameEdit.setText(groupName);
        // Focus marks the surrounding layout as selected so its background can highlight the field
        // being edited.
        nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                nameLayout.setSelected(hasFocus);
            }
        });
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString();
                // Only displays the current length against 30, e.g. "12/30"; nothing here stops
                // longer input.
                nameCountView.setText(String.format("%s/30", txt.length()));
            }
        });
        // setText above ran before the watcher was attached, so the initial count has to be set by
        // hand.
        nameCountView.setText(String.format("%s/30", groupName.length()));

        descEdit.setText(groupDesc);
        descEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                descLayout.setSelected(hasFocus);
            }
        });
        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString();
                descCountView.setText(String.format("%s/200", txt.length()));
            }
        });
        // The same reasoning as for the name counter applies here, with the limit shown as 200.
        descCountView.setText(String.format("%s/200", groupDesc.length()));
    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        Bundle bundle = savedInstanceState;
        // initView reads these fields, so the keys and defaults here decide the mode and the
        // prefilled text.
        groupType = bundle.getInt("msgGroupType", 0);
        sessionId = bundle.getLong("msgSessionLId", 0);
        groupName = bundle.getString("msgGroupName", "");
        groupDesc = bundle.getString("msgGroupDesc", "");
    }

    @Override
    protected void initView2() {

    }

    @Override
    public MessageGroupCreatePresenterImpl createPresenter() {
        return new MessageGroupCreatePresenterImpl();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.tv_commit) {
            // Trimmed first, so a whitespace-only name is rejected with a toast. These locals
            // shadow the fields, which keep their initial values.
            String groupName = nameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(groupName)) {
                ToastUtil.showShortResource(R.string.groupchat_notice_nogroupname);
                return;
            }
            String groupDesc = descEdit.getText().toString().trim();
            // An empty or whitespace-only description is replaced by the default description text
            // rather than rejected.
            if (TextUtils.isEmpty(groupDesc)) {
                groupDesc = getString(R.string.groupchat_groupdescription_default);
            }
            // Only type 0 creates a group; every other type updates the group identified by
            // sessionId.
            if (groupType == 0) {
                mPresenter.createGroup(groupName, groupDesc);
            } else {
                mPresenter.updateGroupInfo(sessionId, groupName, groupDesc);
            }
        }
    }

    @Override
    public void onCreateMsgGroup(CreateMsgGroupRsp createMsgGroupRsp) {
        if (createMsgGroupRsp != null) {
            // On success the new group's session screen is opened by class name with its id, the
            // current display type and a "create_group" marker, and this screen closes. A failure
            // shows the server message if there is one, and a null response is ignored.
            if (createMsgGroupRsp.getICode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("display_type", getDisplayType());
                bundle.putLong("msgSessionLId", createMsgGroupRsp.getLMsgGroupId());
                bundle.putString("from", "create_group");

                PageFly.startPageWithExtras(this, "com.dallevex.nimo.im.ui.MessageSessionActivity", bundle);
                finish();
            } else {
                if (!TextUtils.isEmpty(createMsgGroupRsp.getSErrMsg())) {
                    ToastUtil.showShortText(createMsgGroupRsp.getSErrMsg());
                }
            }
        }
    }

    @Override
    public void onUpdateMsgGroupInfo(UpdateMsgGroupInfoRsp updateMsgGroupInfoRsp) {
        if (updateMsgGroupInfoRsp != null) {
            // Success shows a done toast and returns RESULT_OK so the caller can reload the group
            // info. A failure keeps the screen open and shows any server message.
            if (updateMsgGroupInfoRsp.getICode() == 0) {
                ToastUtil.showShortResource(R.string.done);
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                if (!TextUtils.isEmpty(updateMsgGroupInfoRsp.getSErrMsg())) {
                    ToastUtil.showShortText(updateMsgGroupInfoRsp.getSErrMsg());
                }
            }
        }
    }
}
