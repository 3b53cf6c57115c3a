/*
 * Drives the card's bottom action bar with mention, chat and follow buttons. bindDialog must come
 * first: it stores the UserCardDialog that every handler reads, hides the bar and resets the
 * follower count. refreshView then decides whether the bar shows and, if so, loads follow state
 * and follower count from the dialog. Follow taps are passed to the dialog's handleFollow, while
 * setFollowState, setFollowCount and showUnfollowDialog are public so the dialog can push results
 * back. A mention or chat that goes through dismisses the card.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.UidNickName;
import com.dallevex.nimo.event.ImAtEvent;
import com.dallevex.nimo.event.LivingPublicAtEvent;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.usercard.extend.UserCardView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * 用户资料卡底部按钮
 * at chat follow
 */
public class UserCardBottomLayout extends LinearLayout implements UserCardView {
    public View rootView;
    public LinearLayout root;
    public TextView atView;//at按钮
    public TextView chatView;//聊天按钮
    public TextView followView;//关注文案
    public TextView followCountView;//关注数量
    public LinearLayout followLayout;//关注布局
    public ImageView followIcon;//关注icon
    public UserCardDialog dialog;//弹窗

    public UserCardBottomLayout(Context context) {
        this(context, null);
    }

    public UserCardBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCardBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = inflate(context, R.layout.layout_user_info_bottom, this);
        root = rootView.findViewById(R.id.ll_root);
        atView = rootView.findViewById(R.id.tv_at);
        chatView = rootView.findViewById(R.id.tv_chat);
        followView = rootView.findViewById(R.id.tv_follow);
        followCountView = rootView.findViewById(R.id.tv_follow_count);
        followLayout = rootView.findViewById(R.id.ll_follow);
        followIcon = rootView.findViewById(R.id.img_follow);
    }

    /**
     * 绑定点击弹窗
     */
    @Override
    public void bindDialog(UserCardDialog dialog) {
        // INVISIBLE keeps the bar's space in the layout until refreshView decides whether to show
        // it.
        root.setVisibility(INVISIBLE);
        this.dialog = dialog;
        // Placeholder count in the same " (n)" form that setFollowCount writes.
        followCountView.setText(" (0)");
        atView.setOnClickListener(v -> {onAtClick(v);});
        chatView.setOnClickListener(v -> {onChatClick(v);});
        followLayout.setOnClickListener(v -> {onFollowClick(v);});
    }

    /**
     * at点击
     */
    private void onAtClick(View view) {
        // at对象及昵称不为空
        if (dialog.clickedUserInfo == null || TextUtils.isEmpty(dialog.clickedUserInfo.sNickName)) {
            return;
        }
        // The im_group source routes the mention into the IM session; any other source posts the
        // live room mention event, and only that path is reported.
        if (dialog.fromSource.equals("im_group")) {
            //At功能跳入session内部At功能跳转
            EventBusManager.post(new ImAtEvent(new UidNickName(dialog.clickedUserInfo.lUDBId,dialog.clickedUserInfo.sNickName)));
        } else {
            //不是im那就是直播中的at功能
            EventBusManager.post(new LivingPublicAtEvent(new UidNickName(dialog.clickedUserInfo.lUDBId,dialog.clickedUserInfo.sNickName)));
            dialog.dataReport.reportAtClick();
        }
        // Allowing state loss lets the card close even if its host has already saved state.
        dialog.dismissAllowingStateLoss();
    }

    /**
     * chat点击
     */
    private void onChatClick(View view) {
        openChat();
    }

    /**
     * follow点击
     */
    private void onFollowClick(View view) {
        // The dialog owns the follow logic and calls back into setFollowState or
        // showUnfollowDialog.
        dialog.handleFollow();
    }

    /**
     * 刷新界面
     * 设置follow状态
     */
    @Override
    public void refreshView() {
        //检测登录
        if (!this.dialog.checkLogin(true)) {
            // A logged-out viewer always sees the bar; a logged-in viewer sees it unless the card
            // shows their own UDB id.
            root.setVisibility(VISIBLE);
        } else {
            root.setVisibility(UserMgr.getInstance().getUserInfo().udbUserId == dialog.currentUdbId ? GONE : VISIBLE);
        }

        // Follow data is loaded only while the bar is visible and relies on clickedUserInfo being
        // set by then.
        if (root.getVisibility() == VISIBLE) {
            setFollowState(dialog.relationship);
            setFollowCount(dialog.clickedUserInfo.iFollowers);
        }
    }

    /**
     * 开启聊天
     */
    public void openChat() {
        //检测登录&&添加了fragment
        if (!dialog.checkLogin(false) || !dialog.isAdded()) {
            return;
        }
        //数据埋点
        dialog.dataReport.reportChatClick();

        // The chat click is reported before the user-info and activity checks, so it counts even
        // when those checks stop the jump.
        FragmentActivity activity = dialog.getActivity();
        if (dialog.clickedUserInfo == null || CommonViewUtil.isActivityUnavailable(activity)) {
            return;
        }

        // The session is keyed by the clicked user's UDB id, and msgId and from are passed along
        // as extras for the session screen.
        Bundle bundle = new Bundle();
        bundle.putLong("msgSessionLId", dialog.clickedUserInfo.lUDBId);
        bundle.putLong("msgId", 0L);
        bundle.putString("from", "usercard");

        //跳转到聊天信息
        PageFly.start(NiMoApplication.getContext(), "com.dallevex.nimo.mine.ui.MessageSessionActivity", bundle);

        // Records in the shared Constant flag that mention was enabled when chat opened.
        if(atView.isEnabled()) {
            Constant.atEnabledFlag = 1;
        }
        dialog.dismissAllowingStateLoss();
    }

    /**
     * 展示follow状态
     */
    public void setFollowState(int status) {
        // Status is stored on the dialog before branching, so unknown values are kept too. 0, 1
        // and 2 mean unfollowed, followed and mutual; any other value returns without a UI change
        // or relationship report.
        dialog.relationship = status;
        switch (status) {
            case 0:
                showUnfollowedState();
                dialog.dataReport.reportFollowState(false);
                break;
            case 1:
                showFollowedState();
                dialog.dataReport.reportFollowState(true);
                break;
            case 2:
                showMutualFollowState();
                dialog.dataReport.reportFollowState(true);
                break;
            default:
                return;
        }
        dialog.dataReport.reportRelationship(status);
    }

    /**
     * 更新unfollow状态
     */
    public void showUnfollowedState() {
        // Only this state shows the follower count.
        followLayout.setSelected(false);
        followIcon.setVisibility(VISIBLE);
        followCountView.setVisibility(VISIBLE);
        followView.setVisibility(VISIBLE);
        followView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.follow));
        followIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_follow_user_info);

    }

    /**
     * 更新follow状态
     */
    private void showFollowedState() {
        followLayout.setSelected(true);
        followIcon.setVisibility(GONE);
        followCountView.setVisibility(GONE);
        followView.setVisibility(VISIBLE);
        followView.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.has_follow));
    }

    /**
     * 更新both follow状态
     */
    private void showMutualFollowState() {
        // The icon is hidden and then shown again with the mutual drawable, leaving it as the only
        // visible child of the follow button.
        followLayout.setSelected(true);
        followIcon.setVisibility(GONE);
        followCountView.setVisibility(GONE);
        followView.setVisibility(GONE);
        followIcon.setVisibility(VISIBLE);
        followIcon.setImageResource(com.dallevex.nimo.R.drawable.ic_user_both_follow);
    }

    /**
     * 更新follow数量
     */
    public void setFollowCount(int count) {
        // For example, a formatted count X shows as " (X)", matching the form set in bindDialog.
        String countStr = NumberConvertUtil.formatNumber(count);
        followCountView.setText(" (" + countStr + ")");
    }

    /**
     * 取消follow
     */
    public void showUnfollowDialog() {
        // requireActivity throws if the card is not attached; follow_cancel is reported as soon as
        // the prompt opens, whatever the choice.
        new CommonTextDialog(dialog.requireActivity())
                .setNegativeText(ResourceUtils.getString(com.dallevex.nimo.R.string.never_mind))
                .setPositiveText(ResourceUtils.getString(com.dallevex.nimo.R.string.unfollow))
                .setContent(ResourceUtils.getString(com.dallevex.nimo.R.string.unfollow_dialog))
                .setListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        //确认取消关注
                        dialog.dismissDialog();
                        // Inside the listener, dialog names the prompt, so the card is reached
                        // through UserCardBottomLayout.this.dialog; confirming then calls
                        // requestStreamerCard on the card.
                        if (UserCardBottomLayout.this.dialog.isPkOrAnchorSource(UserCardBottomLayout.this.dialog.fromSource)) {
                            //数据埋点
                            DataTrackerManager.getInstance().onEvent("starshow_follow_cancel",null);
                        }
                        UserCardBottomLayout.this.dialog.requestStreamerCard();
                    }

                    // Declining only closes the prompt and leaves the follow state unchanged.
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        //取消
                        dialog.dismissDialog();
                    }
                })
                .showDialog();
        //数据埋点
        DataTrackerManager.getInstance().onEvent("follow_cancel",null);
    }
}
