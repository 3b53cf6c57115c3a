/*
 * Shows a form with a group name field and a group description field, and uses it in three modes
 * read from the incoming bundle: creating a group, editing a group, or viewing a group with the
 * submit button hidden and both fields locked. initViewsAndEvents fills both fields from the
 * bundle values and keeps a live character counter beside each one. On submit, both fields are
 * trimmed, an empty name is rejected, a blank description is replaced by a default, and the text
 * goes to the presenter's create or updateInfo. The presenter's reply comes back through
 * onCreateMsgGroup or onUpdateMsgGroupInfo, which either move on and finish or show the server's
 * error message.
 */
package com.dallevex.nimo.mine.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.Nimo.CreateMsgGroupRsp;
import com.duowan.Nimo.UpdateMsgGroupInfoRsp;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.presenter.MessageGroupCreatePresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMessageGroupCreateView;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ToastUtil;

/**
 * FileName : MessageGroupCreateActivity
 *
 */
public class MessageGroupCreateActivity extends BaseActivity implements View.OnClickListener, IMessageGroupCreateView {

	/**
	 * The fields are protected, not private, because MessageGroupCreateActivity_ViewBinding in the
	 * same package assigns them directly.
	 */
	@BindView(R.id.ll_group_name)
	protected LinearLayout ll_group_name;
	@BindView(R.id.ll_group_desc)
	protected LinearLayout ll_group_desc;
	@BindView(R.id.et_group_name)
	protected EditText et_group_name;
	@BindView(R.id.et_group_desc)
	protected EditText et_group_desc;
	@BindView(R.id.tv_group_name_count)
	protected TextView tv_group_name_count;
	@BindView(R.id.tv_group_desc_count)
	protected TextView tv_group_desc_count;
	@BindView(R.id.tv_commit)
	protected TextView tv_commit;

	//0-创建群组 1-修改群组 2-查看群组
	private int groupType;
	/**
	 * Group id passed to updateInfo; it stays 0 when the bundle has no msgSessionLId.
	 */
	private long sessionId;
	private String groupName;
	private String groupDesc;

	@Override
	public AbsBasePresenter createBasePresenter() {
		// onClick casts mPresenter to MessageGroupCreatePresenterImpl, so this must keep returning
		// that type.
		return createPresenter();
	}

	@Override
	protected void getBundleExtras(Bundle savedInstanceState) {
		super.getBundleExtras(savedInstanceState);
		// These keys match the ones MessageGroupInfoActivity.onClick writes. Bundle getters with a
		// default return that default for a missing key, and getString also returns it for a null
		// value, so groupName and groupDesc are never null when the counters measure them.
		groupType = savedInstanceState.getInt("msgGroupType", 0);
		sessionId = savedInstanceState.getLong("msgSessionLId", 0);
		groupName = savedInstanceState.getString("msgGroupName", "");
		groupDesc = savedInstanceState.getString("msgGroupDesc", "");
	}

	@Override
	protected boolean isEventEnabled() {
		return false;
	}

	@Override
	protected void onViewsCreated() {

	}

	@Override
	protected void initViewsAndEvents() {
		// The mode-specific title and the view-mode locking sit inside this check, so they apply
		// only when mToolbar exists.
		if(mToolbar != null){
			TextView title_text_view = mToolbar.findViewById(R.id.title_text_view);
			if (groupType == 0) {
				title_text_view.setText(com.dallevex.nimo.R.string.common_message_newgroupchat);
			} else if (groupType == 1) {
				title_text_view.setText(com.dallevex.nimo.R.string.common_message_groupinfo);
			} else {
				title_text_view.setText(com.dallevex.nimo.R.string.common_message_groupinfo);
				tv_commit.setVisibility(View.GONE);
				et_group_name.setFocusable(false);
				et_group_desc.setFocusable(false);
			}

			View back_btn = mToolbar.findViewById(R.id.back_btn);
			back_btn.setOnClickListener(this);
		}

		tv_commit.setOnClickListener(this);

		// The text is set before the watcher is attached, so afterTextChanged does not fire for it
		// and the starting count is written explicitly below.
		et_group_name.setText(groupName);
		et_group_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean focus) {
				// Marks the surrounding row as selected only while the name field has focus.
				MessageGroupCreateActivity.this.ll_group_name.setSelected(focus);
			}
		});
		et_group_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// The counter shows the current length against a fixed 30; typing "Team A" gives
				// "6/30".
				tv_group_name_count.setText(String.format("%s/30", editable.toString().length()));
			}
		});
		tv_group_name_count.setText(String.format("%s/30", groupName.length()));

		et_group_desc.setText(groupDesc);
		et_group_desc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean focus) {
				MessageGroupCreateActivity.this.ll_group_desc.setSelected(focus);
			}
		});
		et_group_desc.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Same counter for the description against 200; an empty field shows "0/200".
				tv_group_desc_count.setText(String.format("%s/200", editable.toString().length()));
			}
		});
		tv_group_desc_count.setText(String.format("%s/200", groupDesc.length()));

	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void onEvent(EventCenter eventCenter) {

	}

	@Override
	protected void onStateChanged(int state) {

	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	public void onCreateMsgGroup(CreateMsgGroupRsp rsp) {
		// A null response is ignored and the form stays open; a non-zero code with an empty
		// message also leaves the user without feedback.
		if(rsp != null){
			if(rsp.getICode() == 0){
				Bundle bundle = new Bundle();
				// The new group's id goes under msgSessionLId, the key both activities here read
				// the session id from. finish() then removes the form, so pressing back does not
				// return to it.
				bundle.putLong("msgSessionLId", rsp.getLMsgGroupId());
				bundle.putString("from", "create_group");
				PageFly.startPage(NiMoApplication.getContext(), "com.dallevex.nimo.mine.ui.MessageSessionActivity", bundle);
				finish();
			} else {
				if(!TextUtils.isEmpty(rsp.getSErrMsg())){
					ToastUtil.showMessage(rsp.getSErrMsg());
				}
			}
		}
	}

	@Override
	public void onUpdateMsgGroupInfo(UpdateMsgGroupInfoRsp rsp) {
		if(rsp != null){
			if(rsp.getICode() == 0){
				ToastUtil.showMessageRes(com.dallevex.nimo.R.string.done);
				// RESULT_OK makes MessageGroupInfoActivity.onActivityResult reload the group info,
				// which is how edited text reaches that screen.
				setResult(RESULT_OK);
				finish();
			} else {
				if(!TextUtils.isEmpty(rsp.getSErrMsg())){
					ToastUtil.showMessage(rsp.getSErrMsg());
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.back_btn){
			finish();
		} else if(id == R.id.tv_commit){
			// Because of trimming, a name made only of spaces counts as empty and is rejected with
			// a toast, without calling the presenter.
			String name = et_group_name.getText().toString().trim();
			if(TextUtils.isEmpty(name)){
				ToastUtil.showMessageRes(com.dallevex.nimo.R.string.groupchat_notice_nogroupname);
			} else {
				String desc = et_group_desc.getText().toString().trim();
				if(TextUtils.isEmpty(desc)){
					// A blank description is sent as the default string resource instead.
					desc = getString(com.dallevex.nimo.R.string.groupchat_groupdescription_default);
				}
				// Mode 1, and any other non-zero mode, updates the existing group identified by
				// sessionId; modes above 1 hide the button that leads here.
				if(groupType == 0){
					MessageGroupCreatePresenterImpl presenter = (MessageGroupCreatePresenterImpl) mPresenter;
					presenter.create(name, desc);
				} else {
					MessageGroupCreatePresenterImpl presenter = (MessageGroupCreatePresenterImpl) mPresenter;
					presenter.updateInfo(sessionId, name, desc);
				}
			}
		}
	}

	@Override
	protected int getToolbarLayoutId() {
		return R.layout.message_toolbar_group_info;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_message_group_create;
	}

	public MessageGroupCreatePresenterImpl createPresenter() {
		return new MessageGroupCreatePresenterImpl();
	}
}
