/*
 * Shows a chat group's details: name, description, a grid of members, a share entry, and a leave
 * button for members who do not own the group. loadData asks the presenter for the group info and
 * the member list by sessionId, and each answer arrives separately in onGetMsgGroupInfo or
 * onGetMsgGroupMemberInfoList. Those callbacks fill the views and only then attach the click
 * listeners that need the loaded data. Tapping the name or the description opens
 * MessageGroupCreateActivity in edit mode for the owner and view mode for everyone else, and a
 * RESULT_OK from it triggers a fresh info load. Leaving the group goes through a confirmation
 * dialog, the presenter's exitGroup, and onExitMsgGroup, which closes the screen on success.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.duowan.Nimo.GetMsgGroupMemberInfoListRsp;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.MsgGroupInfoEvent;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.MessageGroupInfoAdapter;
import com.dallevex.nimo.mine.ui.presenter.MessageGroupInfoPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMessageGroupInfoView;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;

/**
 * FileName : MessageGroupInfoActivity
 *
 */
public class MessageGroupInfoActivity extends BaseActivity implements View.OnClickListener, IMessageGroupInfoView {

	@BindView(R.id.recyclerview)
	protected RecyclerView mRecyclerView;
	@BindView(R.id.ll_group_name)
	protected LinearLayout ll_group_name;
	@BindView(R.id.ll_group_desc)
	protected LinearLayout ll_group_desc;
	@BindView(R.id.ll_group_share)
	protected LinearLayout ll_group_share;
	@BindView(R.id.tv_view_all)
	protected TextView tv_view_all;
	@BindView(R.id.tv_group_name)
	protected TextView tv_group_name;
	@BindView(R.id.tv_group_desc)
	protected TextView tv_group_desc;
	@BindView(R.id.tv_quit)
	protected TextView tv_quit;

	/**
	 * Toolbar title; it is set only when mToolbar exists, and it is rewritten with the member
	 * count once members load.
	 */
	private TextView titleView;

	private long sessionId;
	/**
	 * Last successful info response, read by onClick for the edit bundle and for sharing; it is
	 * null until the first success.
	 */
	private GetMsgGroupInfoRsp groupInfo;
	private MessageGroupInfoAdapter adapter;
	/**
	 * Kept so the full list can be handed to MessageGroupMemberActivity.
	 */
	private ArrayList<MsgGroupMemberInfo> members;

	/**
	 * Request code that ties onActivityResult back to the edit screen opened in onClick.
	 */
	private static final int editRequestCode = 0x01;

	@Override
	public AbsBasePresenter createBasePresenter() {
		return createPresenter();
	}

	public static void start(Context context, long sessionId) {
		Intent intent = new Intent(context, MessageGroupInfoActivity.class);
		Bundle bundle = new Bundle();
		// Stores the id under msgSessionLId, the key getBundleExtras reads; without it sessionId
		// falls back to 0.
		bundle.putLong("msgSessionLId", sessionId);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void getBundleExtras(Bundle savedInstanceState) {
		super.getBundleExtras(savedInstanceState);
		sessionId = savedInstanceState.getLong("msgSessionLId", 0);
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
		if(mToolbar != null){
			titleView = mToolbar.findViewById(R.id.title_text_view);
			titleView.setText("聊天信息");

			View back_btn = mToolbar.findViewById(R.id.back_btn);
			back_btn.setOnClickListener(this);
		}

		// Members are laid out in a five-column grid.
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
		adapter = new MessageGroupInfoAdapter(this, sessionId, 15);
		mRecyclerView.setAdapter(adapter);
	}

	@Override
	protected void loadData() {
		if(mPresenter != null){
			MessageGroupInfoPresenterImpl presenter = (MessageGroupInfoPresenterImpl) mPresenter;
			// The two loads are independent: the info reply fills the name rows and the owner
			// controls, and the members reply fills the grid and the title.
			presenter.loadInfo(sessionId);
			presenter.loadMembers(sessionId);
		}
	}

	@Override
	protected void onEvent(EventCenter eventCenter) {

	}

	@Override
	protected void onStateChanged(int state) {

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if(mPresenter != null){
			MessageGroupInfoPresenterImpl presenter = (MessageGroupInfoPresenterImpl) mPresenter;
			// Only the member list is reloaded, using the sessionId already held; the new intent's
			// extras are not read.
			presenter.loadMembers(sessionId);
		}
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	public void onGetMsgGroupInfo(GetMsgGroupInfoRsp rsp) {
		if(rsp != null){
			if(rsp.getICode() == 0){
				// Stored before the row listeners are attached, so any click on those rows finds
				// groupInfo non-null.
				groupInfo = rsp;

				tv_group_name.setText(rsp.getSTitle());
				tv_group_desc.setText(rsp.getSDescribe());

				ll_group_name.setOnClickListener(MessageGroupInfoActivity.this);
				ll_group_desc.setOnClickListener(MessageGroupInfoActivity.this);
				ll_group_share.setOnClickListener(MessageGroupInfoActivity.this);

				// The owner gets edit mode in the member adapter; only non-owners get a visible
				// quit button with a listener.
				if(rsp.getLGroupOwnerUid() == UserMgr.getInstance().getUserId()){
					if(adapter!=null) adapter.setEditMode(true);
				} else {
					tv_quit.setVisibility(View.VISIBLE);
					tv_quit.setOnClickListener(MessageGroupInfoActivity.this);
				}

				// Posts the full response through EventBusManager for any subscriber; this
				// screen's own onEvent does nothing with it.
				MsgGroupInfoEvent event = new MsgGroupInfoEvent();
				event.setGroupInfo(rsp);
				EventBusManager.postEvent(event);
			} else {
				if(!TextUtils.isEmpty(rsp.getSErrMsg())){
					ToastUtil.showMessage(rsp.getSErrMsg());
				}
			}
		}
	}

	@Override
	public void onGetMsgGroupMemberInfoList(GetMsgGroupMemberInfoListRsp rsp) {
		if(rsp != null){
			if(rsp.getICode() == 0){
				members = rsp.getVMemberList();
				if(adapter!=null && members!=null){
					adapter.setMembers(members);

					// The view-all entry appears only above 13 members: 14 members shows it and
					// wires its listener, 13 hides it. Because the listener is set only here,
					// members is non-null whenever view-all is tapped.
					if(members.size() > 13){
						tv_view_all.setVisibility(View.VISIBLE);
						tv_view_all.setOnClickListener(MessageGroupInfoActivity.this);
					} else {
						tv_view_all.setVisibility(View.GONE);
					}

					// "(%s)" is appended to the localized title before formatting, so 8 members
					// gives the group-info text followed by "(8)".
					titleView.setText(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.common_message_groupinfo)+"(%s)", members.size()));
					mRecyclerView.setVisibility(View.VISIBLE);
				}
			} else {
				if(!TextUtils.isEmpty(rsp.getSErrMsg())){
					ToastUtil.showMessage(rsp.getSErrMsg());
				}
			}
		}
	}

	@Override
	public void onExitMsgGroup(ExitMsgGroupRsp rsp) {
		if(rsp != null){
			if(rsp.getICode() == 0){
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
		} else if(id == R.id.ll_group_name || id == R.id.ll_group_desc){
			Bundle bundle = new Bundle();
			bundle.putInt("msgGroupType", 2);
			bundle.putLong("msgSessionLId", sessionId);
			// The bundle starts at view mode 2. With info loaded, the current texts prefill the
			// form, and the mode switches to edit mode 1 if the current user is the owner.
			if(groupInfo != null){
				bundle.putString("msgGroupName", groupInfo.getSTitle());
				bundle.putString("msgGroupDesc", groupInfo.getSDescribe());

				int msgGroupType = 2;
				if(groupInfo.getLGroupOwnerUid() == UserMgr.getInstance().getUserId()){
					msgGroupType = 1;
				}
				bundle.putInt("msgGroupType", msgGroupType);
			}
			// MessageGroupCreateActivity answers a successful edit with RESULT_OK, which
			// onActivityResult handles under editRequestCode.
			PageFly.startPageForResult(this, "com.dallevex.nimo.mine.ui.MessageGroupCreateActivity", bundle, editRequestCode);
		} else if(id == R.id.ll_group_share){
			String shareInviteUrl = "";
			if(groupInfo != null){
				shareInviteUrl = groupInfo.getSShareInviteURL();
			}
			// An empty or missing invite link from the server falls back to the configured URL
			// format filled in with sessionId.
			if(TextUtils.isEmpty(shareInviteUrl)){
				shareInviteUrl = String.format(AppConfig.groupInvite.urlFormat, sessionId);
			}

			String groupName = "";
			if(groupInfo != null){
				groupName = groupInfo.getSTitle();
			}
			// The group name is the format argument of the share prefix text; it is empty if the
			// info has not loaded.
			String shareContent = getString(com.dallevex.nimo.R.string.common_message_copyshareinkprefix, groupName);
			ShareDialogFragment fragment = ShareDialogFragment.newInstance(true);
			fragment.setLandscape(false);
			fragment.setShareContent(shareContent);
			fragment.setShareLink(shareInviteUrl);
			fragment.setShareType(13);
			showDialogFragment(fragment, ShareDialogFragment.TAG);
		} else if(id == R.id.tv_view_all){
			boolean update = false;
			// This class turns on edit mode only for the owner, in onGetMsgGroupInfo, so from here
			// update is true only on the owner's screen.
			if(adapter!=null && adapter.isEditMode()){
				update = true;
			}
			MessageGroupMemberActivity.start(this, sessionId, members, update);
		} else if(id == R.id.tv_quit){
			showQuitDialog();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or unrelated results are ignored, and only the group info is reloaded, not the
		// members.
		if(requestCode == editRequestCode && resultCode==RESULT_OK){
			if(mPresenter != null){
				MessageGroupInfoPresenterImpl presenter = (MessageGroupInfoPresenterImpl) mPresenter;
				presenter.loadInfo(sessionId);
			}
		}
	}

	@Override
	protected int getToolbarLayoutId() {
		return R.layout.message_toolbar_group_info;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_message_group_info;
	}

	private void showQuitDialog(){
		new CommonTextDialog(this).setMessage(ResourceUtils.getString(com.dallevex.nimo.R.string.groupchat_leavegroup))
				.setNegativeText(ResourceUtils.getString(com.dallevex.nimo.R.string.cancel))
				.setPositiveText(ResourceUtils.getString(com.dallevex.nimo.R.string.groupchat_quit))
				.setOnButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
					@Override
					public void onCancelClick(BaseCommonDialog dialog, View v) {
						//取消
						dialog.dismissDialog();
					}

					@Override
					public void onConfirmClick(BaseCommonDialog dialog, View v) {
						// The screen closes later in onExitMsgGroup, and only if the server
						// reports success; the dialog is dismissed either way.
						if(mPresenter != null){
							MessageGroupInfoPresenterImpl presenter = (MessageGroupInfoPresenterImpl) mPresenter;
							presenter.exitGroup(sessionId);
						}
						dialog.dismissDialog();
					}
				}).setCancelable(true).show();
	}

	public MessageGroupInfoPresenterImpl createPresenter() {
		return new MessageGroupInfoPresenterImpl();
	}
}
