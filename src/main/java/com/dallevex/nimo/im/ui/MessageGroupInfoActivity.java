/*
 * Shows a group chat's settings page: its name and description, a five-column grid of members, a
 * mute switch and, depending on the viewer's role and the group's auth bits, entries for join
 * setting, sharing and leaving. Data arrives through the presenter callbacks onGetMsgGroupInfo,
 * onGetMsgGroupMemberInfoList and onExitMsgGroup. The first two fill the groupInfo and memberList
 * fields, which click handling and child-screen results later read and patch. Launch values are
 * read in initData3 and views are bound in onBindingComplete; initView must run after both,
 * because it reads muteSession and sessionLId and uses the bound views. Each successful load or
 * member deletion is broadcast as a MsgGroupInfoEvent.
 */
package com.dallevex.nimo.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseDisplayActivity;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.im.R;
import com.dallevex.nimo.im.adapter.MessageGroupInfoAdapter;
import com.dallevex.nimo.im.api.IImEvent;
import com.dallevex.nimo.im.api.info.ImShareInfo;
import com.dallevex.nimo.im.config.ImConfig;
import com.dallevex.nimo.event.MsgGroupInfoEvent;
import com.dallevex.nimo.im.impl.MessageGroupInfoPresenterImpl;
import com.dallevex.nimo.im.manager.ImManager;
import com.dallevex.nimo.im.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.im.reporter.SessionReporter;
import com.dallevex.nimo.mine.ui.view.IMessageGroupInfoView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.duowan.Nimo.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.duowan.NimoStreamer.MsgSession;

import java.util.ArrayList;

public class MessageGroupInfoActivity extends BaseDisplayActivity<IMessageGroupInfoView, MessageGroupInfoPresenterImpl> implements IMessageGroupInfoView, View.OnClickListener {

    protected RecyclerView memberRecyclerView;
    protected LinearLayout groupNameLayout;
    protected TextView groupNameText;
    protected LinearLayout groupDescLayout;
    protected TextView groupDescText;
    protected ItemCellView muteSwitch;
    protected LinearLayout joinLayout;
    protected TextView joinTypeText;
    protected LinearLayout shareLayout;
    protected TextView viewAllText;
    protected TextView quitText;

    private MessageGroupInfoAdapter memberAdapter;
    private MsgSession session;
    /**
     * Last successful group info. It is null until it is passed in at launch or loaded, and it is
     * patched locally when child screens return.
     */
    private GetMsgGroupInfoRsp groupInfo;
    private long sessionLId;
    /**
     * Raw list of MsgGroupMemberInfo from the last successful member response; null until then.
     */
    private ArrayList memberList;
    /**
     * 1 when the session is muted and 0 otherwise. It is seeded from the session and then flipped
     * by the switch.
     */
    private int muteSession = 0;

    private TextView titleText;

    /**
     * Starts the page for a result; initData3 reads back the bundle keys written here. Passing a
     * non-null groupInfo lets initView2 render it at once instead of requesting it. The caller's
     * onActivityResult receives 2050 after a successful leave and RESULT_CANCELED from the back
     * button.
     */
    public static void startMessageGroupInfo(Activity context, MsgSession session, GetMsgGroupInfoRsp groupInfo, int displayType, int requestCode) {
        Intent intent = new Intent(context, MessageGroupInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("display_type", displayType);
        bundle.putParcelable("msgSession", session);
        bundle.putParcelable("msgSessionGroupInfo", groupInfo);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_group_info;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_group_info;
    }

    @Override
    protected void initView() {
        if (toolbar != null) {
            titleText = toolbar.findViewById(R.id.title_text_view);
            titleText.setText(getResources().getString(R.string.common_message_groupinfo));
            toolbar.findViewById(R.id.back_btn).setOnClickListener(this);
        }

        // The initial state is set before the listener is attached, so showing the stored mute
        // state triggers no mute change and no report.
        muteSwitch.rightSwitch.setChecked(muteSession == 1);
        muteSwitch.setRightSwitchOnCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                muteSession = (isChecked ? 1 : 0);
                // Each toggle immediately sends the new state for this session, with no
                // confirmation step and no rollback here.
                MsgCenterNotifyManager.getInstance().changeSessionMuteStatus(sessionLId, muteSession);
                SessionReporter.reportMuteSessionClick(sessionLId,muteSession,"chat_detail");
            }
        });

        memberRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // The adapter is given 15 here, while the full member screen passes Integer.MAX_VALUE for
        // the same argument.
        memberAdapter = new MessageGroupInfoAdapter(this, sessionLId, 15, getDisplayType());
        memberRecyclerView.setAdapter(memberAdapter);
    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Keys match startMessageGroupInfo. A missing session leaves sessionLId and muteSession at
        // 0, so later loads would ask for session 0.
        session = savedInstanceState.getParcelable("msgSession");
        groupInfo = savedInstanceState.getParcelable("msgSessionGroupInfo");
        sessionLId = session != null ? session.lId : 0;
        muteSession = session != null ? session.iMuteSession : 0;
    }

    @Override
    protected void initView2() {
        // Group info passed at launch is rendered directly and skips a request. The member list is
        // requested in both cases, since it is never passed in.
        if (presenter != null) {
            if (groupInfo != null) {
                onGetMsgGroupInfo(groupInfo);
            } else {
                mPresenter.loadGroupInfo(sessionLId);
            }
            mPresenter.loadGroupMemberInfoList(sessionLId);
        }
    }

    @Override
    protected void onBindingComplete() {
        memberRecyclerView = findViewById(R.id.recyclerview);
        groupNameLayout = findViewById(R.id.ll_group_name);
        groupDescLayout = findViewById(R.id.ll_group_desc);
        muteSwitch = findViewById(R.id.icv_mute_switch);
        joinLayout = findViewById(R.id.ll_group_join);
        shareLayout = findViewById(R.id.ll_group_share);
        viewAllText = findViewById(R.id.tv_view_all);
        groupNameText = findViewById(R.id.tv_group_name);
        groupDescText = findViewById(R.id.tv_group_desc);
        joinTypeText = findViewById(R.id.tv_group_join_type);
        quitText = findViewById(R.id.tv_quit);
    }

    @Override
    public void onGetMsgGroupInfo(GetMsgGroupInfoRsp info) {
        if (info == null) {
            return;
        }
        // Only code 0 counts as success. Any other code leaves the views and groupInfo unchanged
        // and shows the server message if there is one.
        if (info.getICode() == 0) {
            this.groupInfo = info;
            // auth type is a bit set: 8 hides sharing, 1 hides join setting, 2 hides quitting
            if ((groupInfo.iAuthType & 8) != 8) {
                shareLayout.setVisibility(View.VISIBLE);
            } else {
                shareLayout.setVisibility(View.GONE);
            }
            groupNameText.setText(groupInfo.getSTitle());
            groupDescText.setText(groupInfo.getSDescribe());
            // These rows get their click listeners only here, after groupInfo is assigned, so they
            // respond once a successful response has arrived. The 1000 ms debounce drops repeated
            // taps.
            CommonExtensionsKt.setOnDebounceClickListener(groupNameLayout, 1000L, v -> {
                onClick(v);
                return null;
            });
            CommonExtensionsKt.setOnDebounceClickListener(groupDescLayout, 1000L, v -> {
                onClick(v);
                return null;
            });
            CommonExtensionsKt.setOnDebounceClickListener(joinLayout, 1000L, v -> {
                onClick(v);
                return null;
            });
            CommonExtensionsKt.setOnDebounceClickListener(shareLayout, 1000L, v -> {
                onClick(v);
                return null;
            });
            CommonExtensionsKt.setOnDebounceClickListener(quitText, 1000L, v -> {
                onClick(v);
                return null;
            });

            if (memberAdapter != null) {
                // The adapter gets owner status, found by comparing the owner uid with the
                // logged-in user's id, plus the raw auth bits.
                memberAdapter.setPermissions(groupInfo.getLGroupOwnerUid() == UserMgr.getInstance().getUdbUserId(), groupInfo.iAuthType);
            }

            // Owners never see the quit entry, and they see the join setting unless bit 1 is set.
            // Other members never see the join setting, and they see quit unless bit 2 is set.
            // Example: iAuthType 3 hides both for either role; 0 shows join for an owner and quit
            // for a member.
            if (groupInfo.getLGroupOwnerUid() == UserMgr.getInstance().getUdbUserId()) {
                if ((groupInfo.iAuthType & 1) != 1) {
                    joinLayout.setVisibility(View.VISIBLE);
                    updateJoinPermissionText(groupInfo.iJoinType);
                } else {
                    joinLayout.setVisibility(View.GONE);
                }
                quitText.setVisibility(View.GONE);
            } else {
                joinLayout.setVisibility(View.GONE);
                if ((groupInfo.iAuthType & 2) != 2) {
                    quitText.setVisibility(View.VISIBLE);
                } else {
                    quitText.setVisibility(View.GONE);
                }
            }
            MsgGroupInfoEvent event = new MsgGroupInfoEvent();
            event.setData(groupInfo);
            // Other screens learn of the fresh info only if something subscribes to this event.
            EventBusManager.postIfHasSubscriber(event);
        } else {
            if (!TextUtils.isEmpty(info.getSErrMsg())) {
                ToastUtil.showShortText(info.getSErrMsg());
            }
        }
    }

    @Override
    public void onGetMsgGroupMemberInfoList(GetMsgGroupMemberInfoListRsp info) {
        if (info == null) {
            return;
        }
        if (info.getICode() == 0) {
            // The response list is stored and handed to the adapter, the view-all screen and the
            // deletion handling in onActivityResult.
            memberList = info.getVMemberList();
            if (memberAdapter != null && memberList != null) {
                memberAdapter.setData(memberList);
                // View all appears only above 13 members; with 13 or fewer, the grid alone is
                // shown.
                if (memberList.size() > 13) {
                    viewAllText.setVisibility(View.VISIBLE);
                    CommonExtensionsKt.setOnDebounceClickListener(viewAllText, 1000L, v -> {
                        onClick(v);
                        return null;
                    });
                } else {
                    viewAllText.setVisibility(View.GONE);
                }
                // The title becomes the group info string followed by the count in brackets. For
                // example, 20 members gives the string plus "(20)".
                titleText.setText(String.format((ResourceUtils.getStringFrom(this, R.string.common_message_groupinfo) + "(%s)"), memberList.size()));
                memberRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(info.getSErrMsg())) {
                ToastUtil.showShortText(info.getSErrMsg());
            }
        }
    }

    @Override
    public void onExitMsgGroup(ExitMsgGroupRsp rsp) {
        if (rsp == null) {
            return;
        }
        if (rsp.getICode() == 0) {
            // Result code 2050, sent with an empty Intent, tells the caller the user has left the
            // group.
            setResult(2050, new Intent());
            finish();
        } else {
            if (!TextUtils.isEmpty(rsp.getSErrMsg())) {
                ToastUtil.showShortText(rsp.getSErrMsg());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2018 comes back from the name and description editor. The info is reloaded from the
        // server rather than patched locally.
        if (requestCode == 2018 && resultCode == RESULT_OK) {
            if (presenter != null) {
                mPresenter.loadGroupInfo(sessionLId);
            }
        } else if (requestCode == 2019
                && resultCode == RESULT_OK
                && data != null
                && data.hasExtra("memberListDelete")) {
            // Each deleted entry is removed from memberList by equals. Then the adapter, the title
            // count and groupInfo's member count are refreshed. Example: 20 members and 3 matching
            // deletions give a title ending in "(17)" and iGroupMemberCount 17.
            ArrayList<MsgGroupMemberInfo> memberListDelete = data.getParcelableArrayListExtra("memberListDelete");
            if (memberListDelete != null) {
                for (MsgGroupMemberInfo memberDelete : memberListDelete) {
                    memberList.remove(memberDelete);
                }
                memberAdapter.setData(memberList);
                titleText.setText(String.format((ResourceUtils.getStringFrom(this, R.string.common_message_groupinfo) + "(%s)"), memberList.size()));

                if (groupInfo != null) {
                    groupInfo.iGroupMemberCount = memberList.size();
                    MsgGroupInfoEvent event = new MsgGroupInfoEvent();
                    event.setData(groupInfo);
                    EventBusManager.postIfHasSubscriber(event);
                }
            }
        } else if (requestCode == 2021
                && resultCode == RESULT_OK
                && data != null
                && data.hasExtra("groupJoinType")) {
            // The join type from the 2021 result updates the text and patches groupInfo locally,
            // without a reload. No event is posted for this change.
            int joinType = data.getIntExtra("groupJoinType", 0);
            updateJoinPermissionText(joinType);
            if (groupInfo != null) {
                groupInfo.iJoinType = joinType;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.back_btn) {
            // Back returns RESULT_CANCELED explicitly before closing.
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();

        } else if (vid == R.id.tv_view_all) {
            if (groupInfo != null) {
                // The full list is made editable only when the adapter exists and reports
                // isEditable; otherwise false is passed.
                MessageGroupMemberActivity.startMessageGroupMember(this, sessionLId, memberList, memberAdapter != null && memberAdapter.isEditable(), groupInfo.iAuthType, getDisplayType());
            }
        } else if (vid == R.id.tv_quit) {
            showQuitDialog();
        } else if (vid == R.id.ll_group_name
                || vid == R.id.ll_group_desc) {

            Bundle params = new Bundle();
            params.putInt("display_type", getDisplayType());
            // msgGroupType defaults to 2 and becomes 1 only when group info is known and the user
            // owns the group. The editor's result returns to onActivityResult under 2018.
            params.putInt("msgGroupType", 2);
            params.putLong("msgSessionLId", sessionLId);
            if (groupInfo != null) {
                params.putString("msgGroupName", groupInfo.getSTitle());
                params.putString("msgGroupDesc", groupInfo.getSDescribe());
                params.putInt("msgGroupType", groupInfo.getLGroupOwnerUid() == UserMgr.getInstance().getUdbUserId() ? 1 : 2);
            }
            PageFly.startPageForResultWithExtras(this, "com.dallevex.nimo.im.ui.MessageGroupCreateActivity", params, 2018);

        } else if (vid == R.id.ll_group_join) {
            // This row only gets its listener in onGetMsgGroupInfo, after groupInfo is assigned,
            // so groupInfo is set by the time it is tapped. The result returns under 2021.
            MessageGroupJoinSettingActivity.start(this, groupInfo, getDisplayType(), 2021);
            SessionReporter.reportGroupSettingWhoCanJoinClick(groupInfo.iJoinType, groupInfo.lMsgGroupId);
        } else if (vid == R.id.ll_group_share) {
            // The server's invite URL is preferred. When it is empty, or groupInfo is null, the
            // configured msgUrl pattern is filled with sessionLId.
            String shareurl = groupInfo != null ? groupInfo.getSShareInviteURL() : "";
            if (TextUtils.isEmpty(shareurl))
                shareurl = String.format((String) ImConfig.msgUrl.value, sessionLId);

            String groupname = groupInfo != null ? groupInfo.getSTitle() : "";
            String title = getString(R.string.common_message_copyshareinkprefix, groupname);

            IImEvent event = ImManager.getInstance().getEvent();
            // Sharing is skipped silently when no IM event handler is registered.
            if (event != null) {
                ImShareInfo shareInfo = new ImShareInfo(this, title, shareurl, 13);
                event.showShare(shareInfo);
            }
        }
    }

    /**
     * Asks for confirmation first. The outcome of leaving arrives in onExitMsgGroup.
     */
    private void showQuitDialog() {
        new CommonTextDialog(this).setPositiveText(ResourceUtils.getStringFrom(this, R.string.groupchat_leavegroup))
                .setNegativeText(ResourceUtils.getStringFrom(this, R.string.cancel))
                .setMessage(ResourceUtils.getStringFrom(this, R.string.groupchat_quit))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View clickView) {
                        // The dialog is dismissed right away, without waiting for the exit
                        // response.
                        if (presenter != null) {
                            mPresenter.exitGroup(sessionLId);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View clickView) {
                        dialog.dismiss();
                    }
                }).setCancelable(true)
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the members for the stored sessionLId are reloaded; group info is kept as it is.
        if (presenter != null) {
            mPresenter.loadGroupMemberInfoList(sessionLId);
        }
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkStateChanged(int type) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    private void updateJoinPermissionText(int text) {
        // Only 0, 1 and 2 are mapped; any other join type leaves the previous text in place.
        switch (text) {
            case 0:
                joinTypeText.setText(getResources().getString(R.string.groupchat_manage_join_permission_everyone));
                break;
            case 1:
                joinTypeText.setText(getResources().getString(R.string.groupchat_manage_join_permission_myfollower));
                break;
            case 2:
                joinTypeText.setText(getResources().getString(R.string.groupchat_manage_join_permission_myfollowing));
                break;
        }
    }

    @Override
    public MessageGroupInfoPresenterImpl createPresenter() {
        return new MessageGroupInfoPresenterImpl();
    }
}
