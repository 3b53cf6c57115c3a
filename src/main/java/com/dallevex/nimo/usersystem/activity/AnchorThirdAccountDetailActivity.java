/*
 * Shows one linked third-party account with two switches: one for showing it in the profile and
 * one for disconnecting it. The incoming extras give the type, the display flag and the nickname.
 * initViewsAndEvents sets the title, icon and starting switch states, then attaches the listeners.
 * Each toggle disables its switch and calls the presenter, which answers through IAnchorSocialView
 * callbacks used here as paired outcomes. showLikeCount and showViewCount report display success
 * and failure. showFollowCount and showFanCount report disconnect success and failure.
 * showThirdAccount and showTotal report reconnect success and failure. Each failure handler flips
 * its switch back, and onBackPressed returns the final state to the caller.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountListDataBean;
import com.dallevex.nimo.usersystem.presenter.impl.AnchorSocialPresenterImpl;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRoomRecordResponse;
import com.dallevex.nimo.usersystem.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.usersystem.view.IAnchorSocialView;
import com.dallevex.nimo.usersystem.widget.ItemCellView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;

import java.util.List;

public class AnchorThirdAccountDetailActivity extends BaseActivity implements IAnchorSocialView{
    /**
     * These keys are read from the incoming extras and written again into the result intent.
     * KEY_IS_DISCONNECTED appears only in the result.
     */
    public static final String KEY_ACCOUNT_TYPE = "account_type";
    public static final String KEY_IS_DISPLAY_IN_PROFILE = "is_display_in_profile";
    public static final String KEY_ACCOUNT_NICKNAME = "account_nickname";
    public static final String KEY_ACCOUNT_URL = "account_url";
    public static final String KEY_AVATAR_URL = "avatar_url";
    public static final String KEY_IS_DISCONNECTED = "is_disconnected";

    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    @BindView(R.id.iv_platform_icon)
    ImageView mIvPlatform;
    @BindView(R.id.tv_platform_name)
    TextView mTvPlatformName;
    @BindView(R.id.item_display_switch)
    ItemCellView mItemDisplay;
    @BindView(R.id.item_disconnect_switch)
    ItemCellView mItemDisconnect;

    /**
     * Values 6, 1 and 2 choose the title and icon. Only 1 and 6 have a reconnect path in the
     * disconnect listener.
     */
    private int accountType;
    private boolean isDisplayInProfile;
    private String accountNickname;
    private String accountUrl;
    private String avatarUrl;

    /**
     * Set from the disconnect switch after every presenter reply, including a reverted one, and
     * returned from onBackPressed.
     */
    private boolean isDisconnected = false;

    /**
     * Kept as fields so the failure handlers can detach a listener while reverting its switch and
     * then attach the same instance again.
     */
    private CompoundButton.OnCheckedChangeListener displayChangeListener;
    private CompoundButton.OnCheckedChangeListener disconnectChangeListener;

    public AnchorSocialPresenterImpl createSocialPresenter() {
        return new AnchorSocialPresenterImpl();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return createSocialPresenter();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // With null extras the fields keep their defaults: type 0 matches no branch in
        // initViewsAndEvents, and the nickname stays null, so the layout's text is kept.
        if (extras != null) {
            accountType = extras.getInt(KEY_ACCOUNT_TYPE, 0);
            isDisplayInProfile = extras.getBoolean(KEY_IS_DISPLAY_IN_PROFILE, false);
            accountNickname = extras.getString(KEY_ACCOUNT_NICKNAME, "");
            accountUrl = extras.getString(KEY_ACCOUNT_URL, "");
            avatarUrl = extras.getString(KEY_AVATAR_URL, "");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_anchor_third_account_connect;
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected void initViewsAndEvents() {
        if (accountType == 6) {
            setToolBarTitle("Instagram");
            mIvPlatform.setImageResource(R.drawable.ic_share_ins);
        } else if (accountType == 1) {
            setToolBarTitle("Twitter");
            mIvPlatform.setImageResource(R.drawable.ic_share_twitter);
        } else if (accountType == 2) {
            setToolBarTitle("Facebook");
            mIvPlatform.setImageResource(R.drawable.ic_share_facebook);
        }
        if (!CommonUtil.isEmpty(accountNickname)) {
            mTvPlatformName.setText(accountNickname);
        }
        mItemDisplay.setRightSwitchState(isDisplayInProfile);
        // The disconnect switch always starts unchecked, which means still connected.
        mItemDisconnect.setRightSwitchState(false);

        displayChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Kept disabled until the presenter replies, so no second request can start.
                // isChecked is sent as 1 or 0.
                mItemDisplay.setRightSwitchEnable(false);
                ((AnchorSocialPresenterImpl)presenter).updateSocialStatus(accountType, isChecked ? 1 : 0);
            }
        };

        // Checked means disconnect the account; unchecked means reconnect it via third-party login.
        disconnectChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mItemDisconnect.setRightSwitchEnable(false);
                    ((AnchorSocialPresenterImpl)presenter).removeSocialItem(accountType);
                } else {
                    // Unchecking means reconnect. This starts the third-party login on this
                    // activity, whose result returns through onActivityResult, and asks the
                    // presenter to load the social page for the type.
                    mItemDisconnect.setRightSwitchEnable(false);
                    if (accountType == 1) {
                        ThirdLoginUtil.getInstance().login(AnchorThirdAccountDetailActivity.this, 2);
                        ((AnchorSocialPresenterImpl)presenter).loadSocialPage(accountType);
                    } else if (accountType == 6) {
                        ThirdLoginUtil.getInstance().login(AnchorThirdAccountDetailActivity.this, 3);
                        ((AnchorSocialPresenterImpl)presenter).loadSocialPage(accountType);
                    }
                }
            }
        };

        // Listeners are attached only after the starting states are set, so those initial
        // setRightSwitchState calls cannot reach the presenter.
        mItemDisplay.setRightSwitchOnCheckedListener(displayChangeListener);
        mItemDisconnect.setRightSwitchOnCheckedListener(disconnectChangeListener);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showTotal(int total) {
        // The reconnect failed, so the switch is flipped back with its listener detached, which
        // keeps the revert from starting a new request. For example, unchecking fails, the switch
        // returns to checked and isDisconnected becomes true.
        ToastUtil.showShort(R.string.connect_account_failed);
        mItemDisconnect.setRightSwitchOnCheckedListener(null);
        mItemDisconnect.setRightSwitchState(!mItemDisconnect.getRightSwitchState());
        mItemDisconnect.setRightSwitchOnCheckedListener(disconnectChangeListener);
        isDisconnected = mItemDisconnect.getRightSwitchState();
        mItemDisconnect.setRightSwitchEnable(true);
    }

    @Override
    public void showThirdAccount(AnchorThirdAccountListDataBean.ThirdAccountData thirdAccountData) {
        // The reconnect worked, so the account counts as connected and takes the nickname the
        // presenter returned.
        isDisconnected = false;
        ToastUtil.showShort(R.string.connect_account_success);
        mItemDisconnect.setRightSwitchEnable(true);
        accountNickname = thirdAccountData.getNickname();
        mTvPlatformName.setText(thirdAccountData.getNickname());
    }

    @Override
    public void showThirdAccounts(List<AnchorThirdAccountListDataBean.ThirdAccountData> thirdAccounts) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showShareCount(int totalCount) {

    }

    @Override
    public void showLikeCount(int count) {
        // The display change worked, so the switch's current state becomes the confirmed value.
        isDisplayInProfile = mItemDisplay.getRightSwitchState();
        ToastUtil.showShort(R.string.operation_succeeded);
        mItemDisplay.setRightSwitchEnable(true);
    }

    @Override
    public void showViewCount(int count) {
        // The display change failed, so it is reverted as in showTotal. For example, turning it on
        // fails, the switch goes back off and isDisplayInProfile becomes false.
        ToastUtil.showShort(R.string.operation_failed);
        mItemDisplay.setRightSwitchOnCheckedListener(null);
        mItemDisplay.setRightSwitchState(!mItemDisplay.getRightSwitchState());
        mItemDisplay.setRightSwitchOnCheckedListener(displayChangeListener);
        isDisplayInProfile = mItemDisplay.getRightSwitchState();
        mItemDisplay.setRightSwitchEnable(true);
    }

    @Override
    public void showFollowCount(int count) {
        // The disconnect worked, so the checked switch is recorded as confirmed.
        isDisconnected = mItemDisconnect.getRightSwitchState();
        ToastUtil.showShort(R.string.disconnect_account_success);
        mItemDisconnect.setRightSwitchEnable(true);
    }

    @Override
    public void showFanCount(int count) {
        // A count of 10016 picks the connect_account_failed_notice message, and any other value
        // gives the generic disconnect failure. Both cases revert the switch the same way.
        if (count == 10016) {
            ToastUtil.showShort(R.string.connect_account_failed_notice);
        } else {
            ToastUtil.showShort(R.string.disconnect_account_failed);
        }
        mItemDisconnect.setRightSwitchOnCheckedListener(null);
        mItemDisconnect.setRightSwitchState(!mItemDisconnect.getRightSwitchState());
        mItemDisconnect.setRightSwitchOnCheckedListener(disconnectChangeListener);
        isDisconnected = mItemDisconnect.getRightSwitchState();
        mItemDisconnect.setRightSwitchEnable(true);
    }

    @Override
    public void showGiftCount(int count) {

    }

    @Override
    public void showRecord(LiveRoomRecordResponse.DataBean roomRecord) {

    }

    @Override
    public void showCommentCount(int count) {

    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to ThirdLoginUtil so the login started by the disconnect
        // listener can finish.
        ThirdLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The result is built and set before super.onBackPressed finishes the activity, so the
        // caller always gets RESULT_OK with the current flags, even when nothing changed.
        Intent intent = new Intent();
        intent.putExtra(KEY_IS_DISCONNECTED, isDisconnected);
        intent.putExtra(KEY_ACCOUNT_TYPE, accountType);
        intent.putExtra(KEY_IS_DISPLAY_IN_PROFILE, isDisplayInProfile);
        intent.putExtra(KEY_ACCOUNT_NICKNAME, accountNickname);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
