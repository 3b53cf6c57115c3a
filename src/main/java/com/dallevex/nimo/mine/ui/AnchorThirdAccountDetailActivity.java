/*
 * Shows one linked third-party account, with its platform icon and nickname, and two switches:
 * whether the account is shown in the profile, and whether to disconnect it. Toggling a switch
 * disables it and calls the presenter. The presenter's callbacks re-enable the switch. On failure
 * they flip the switch back with its listener detached, so the revert does not send another
 * request. Turning disconnect off again starts a third-party login, whose activity result is
 * forwarded to personalFeature. Initial state comes from savedInstanceState in initData3, and the
 * final state goes back to the caller as result extras in onBackPressed.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.mine.ui.presenter.AnchorSocialPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IAnchorSocialView;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListDataBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.view.IPersonal;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import java.util.List;

public class AnchorThirdAccountDetailActivity extends BaseActivity<IAnchorSocialView, AnchorSocialPresenterImpl> implements IAnchorSocialView {

    LinearLayout rootLayout;
    ImageView platformIcon;
    TextView platformName;
    ItemCellView displaySwitch;
    ItemCellView disconnectSwitch;

    /**
     * Kept in fields so the failure handlers can re-attach them after a silent revert.
     */
    private CompoundButton.OnCheckedChangeListener displaySwitchListener;
    private CompoundButton.OnCheckedChangeListener disconnectSwitchListener;

    private int accountType;
    private String nickname;
    private String avatarUrl;
    private String accountUrl;
    /**
     * Last display state the server confirmed. It is returned as "is_display_in_profile".
     */
    private boolean displayInProfile;

    private IPersonal personalFeature;
    /**
     * Returned to the caller as "is_disconnected".
     */
    private boolean disconnected = false;

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_third_account_connect;
    }

    @Override
    protected View getLoadingTargetView() {
        return rootLayout;
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void initView() {
        // account types: 6 = Instagram, 1 = Twitter, 2 = Facebook
        if (accountType == 6) {
            setTitleText("Instagram");
            platformIcon.setImageResource(R.drawable.ic_share_ins);
        } else if (accountType == 1) {
            setTitleText("Twitter");
            platformIcon.setImageResource(R.drawable.ic_share_twitter);
        } else if (accountType == 2) {
            setTitleText("Facebook");
            platformIcon.setImageResource(R.drawable.ic_share_facebook);
        }

        if (!CommonUtil.isEmptyString(nickname)) {
            platformName.setText(nickname);
        }
        displaySwitch.setRightSwitchState(displayInProfile);
        // The disconnect switch always starts off, meaning the account is linked.
        disconnectSwitch.setRightSwitchState(false);

        // Sends 1 or 0 and leaves the switch disabled until showTabIndex (success) or
        // showPageState (failure) re-enables it.
        displaySwitchListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                displaySwitch.setRightSwitchEnable(false);
                mPresenter.setThirdAccountDisplay(accountType, isChecked ? 1 : 0);
            }
        };
        disconnectSwitchListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked requests an unbind. Unchecked reconnects through third-party login,
                // initialised with 2 for type 1 and 3 for type 6.
                if (isChecked) {
                    disconnectSwitch.setRightSwitchEnable(false);
                    mPresenter.unbindThirdAccount(accountType);
                } else {
                    disconnectSwitch.setRightSwitchEnable(false);
                    if (accountType == 1) {
                        personalFeature.thirdLoginUtilInit(AnchorThirdAccountDetailActivity.this, 2);
                        mPresenter.thirdLogin(accountType);
                    } else if (accountType == 6) {
                        personalFeature.thirdLoginUtilInit(AnchorThirdAccountDetailActivity.this, 3);
                        mPresenter.thirdLogin(accountType);
                    }
                }
            }
        };

        displaySwitch.setRightSwitchOnCheckedListener(displaySwitchListener);
        disconnectSwitch.setRightSwitchOnCheckedListener(disconnectSwitchListener);
    }

    @Override
    protected void onNetworkStateChanged(int reason) {

    }

    @Override
    protected void onNetworkAvailable() {
    }

    @Override
    protected void onBindingComplete() {
        rootLayout = (LinearLayout) findViewById(R.id.ln_root);
        platformIcon = (ImageView) findViewById(R.id.iv_platform_icon);
        platformName = (TextView) findViewById(R.id.tv_platform_name);
        displaySwitch = (ItemCellView) findViewById(R.id.item_display_switch);
        disconnectSwitch = (ItemCellView) findViewById(R.id.item_disconnect_switch);
    }

    @Override
    public void showThirdAccountBind(int status) {
    }

    @Override
    public void showThirdAccountUnbind(int status) {
        // Unbind failure; status 10016 gets its own message. The listener is detached while the
        // state is flipped back so that no new request fires. disconnected then mirrors the
        // restored switch.
        if (status == 10016) {
            ToastUtil.showToastRes(R.string.connect_account_failed_notice);
        } else {
            ToastUtil.showToastRes(R.string.disconnect_account_failed);
        }
        disconnectSwitch.setRightSwitchOnCheckedListener(null);
        disconnectSwitch.setRightSwitchState(!disconnectSwitch.getRightSwitchState());
        disconnectSwitch.setRightSwitchOnCheckedListener(disconnectSwitchListener);
        disconnected = disconnectSwitch.getRightSwitchState();
        disconnectSwitch.setRightSwitchEnable(true);
    }

    @Override
    public void showThirdAccountData(AnchorThirdAccountListDataBean.ThirdAccountData data) {
        // Reconnect succeeded: the new nickname is kept so onBackPressed can return it.
        disconnected = false;
        ToastUtil.showToastRes(R.string.connect_account_success);
        disconnectSwitch.setRightSwitchEnable(true);
        nickname = data.getNickname();
        platformName.setText(data.getNickname());
    }

    @Override
    public void showErrorCode(int status) {
        // Records the switch state, where on means disconnected, and re-enables the switch.
        disconnected = disconnectSwitch.getRightSwitchState();
        ToastUtil.showToastRes(R.string.disconnect_account_success);
        disconnectSwitch.setRightSwitchEnable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the activity result to the feature so the third-party login can finish.
        personalFeature.onActivityResultForThirdLogin(requestCode, resultCode, data);
    }

    @Override
    public void showPageState(int status) {
        ToastUtil.showToastRes(R.string.operation_failed);
        // Display change failed: the switch is reverted silently, the same way as the unbind
        // failure.
        displaySwitch.setRightSwitchOnCheckedListener(null);
        displaySwitch.setRightSwitchState(!displaySwitch.getRightSwitchState());
        displaySwitch.setRightSwitchOnCheckedListener(displaySwitchListener);
        displayInProfile = displaySwitch.getRightSwitchState();
        displaySwitch.setRightSwitchEnable(true);
    }

    @Override
    public void showLiveRoomRecord(LiveRoomRecordResponse.DataBean dataBeans) {

    }

    @Override
    public void showUserView(UserViewTaf userViewTaf, int requestCode) {

    }

    @Override
    public void showLiveRecords(List dataBeans) {

    }

    @Override
    public void showTabIndex(int status) {
        // Display change succeeded: the current switch state becomes the confirmed value.
        displayInProfile = displaySwitch.getRightSwitchState();
        ToastUtil.showToastRes(R.string.operation_succeeded);
        displaySwitch.setRightSwitchEnable(true);
    }

    @Override
    public void onBackPressed() {
        // The extra keys match those read in initData3. The result is set before
        // super.onBackPressed so the caller receives it.
        Intent intent = new Intent();
        intent.putExtra("is_disconnected", disconnected);
        intent.putExtra("account_type", accountType);
        intent.putExtra("is_display_in_profile", displayInProfile);
        intent.putExtra("account_nickname", nickname);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here for use by the disconnect listener and onActivityResult.
        personalFeature = (IPersonal) FeatureManager.getFeature(IPersonal.class);
    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // With no saved bundle, accountType stays 0, which matches no branch in initView, so no
        // title or icon is set.
        if (savedInstanceState != null) {
            accountType = savedInstanceState.getInt("account_type", 0);
            displayInProfile = savedInstanceState.getBoolean("is_display_in_profile", false);
            nickname = savedInstanceState.getString("account_nickname", "");
            accountUrl = savedInstanceState.getString("account_url", "");
            avatarUrl = savedInstanceState.getString("avatar_url", "");
        }
    }

    @Override
    public AnchorSocialPresenterImpl createPresenter() {
        return new AnchorSocialPresenterImpl();
    }
}
