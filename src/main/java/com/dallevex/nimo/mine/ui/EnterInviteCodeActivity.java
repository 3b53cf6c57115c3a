/*
 * Lets the user type an invite code and claim a reward for it. `inviteType` picks the flow: 1 is
 * the plain invite flow, and any other value sends the code as a streamer invite, with streamer
 * texts shown only for 2. The Done key or the reward button calls `submitInviteCode`, which hands
 * the code to the presenter. The presenter answers through the `IEnterInviteCodeView` callbacks,
 * which show a success dialog, a fail dialog or a toast, or open the lottery page and close the
 * screen. Tracking events are sent when the page opens and when a result is shown.
 */
package com.dallevex.nimo.mine.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.invitationCodeFailDialog;
import com.dallevex.nimo.common.widget.dialog.invitationCodeSuccessDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.mineInvitedCodeEnterEvent;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.presenter.EnterInviteCodePresenterImpl;
import com.dallevex.nimo.mine.ui.view.IEnterInviteCodeView;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 填写邀请码页面
 */
public class EnterInviteCodeActivity extends BaseActivity<IEnterInviteCodeView, EnterInviteCodePresenterImpl> implements IEnterInviteCodeView, View.OnClickListener {
    @BindView(R2.id.rlt_invited_code_root)
    RelativeLayout rlt_invited_code_root;
    @BindView(R2.id.ed_enter_inviteCode)
    EditText ed_enter_inviteCode;
    @BindView(R2.id.tv_receive_reward)
    TextView tv_receive_reward;
    @BindView(R2.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R2.id.rltMainReward)
    RelativeLayout rltMainReward;
    @BindView(R2.id.tvTip1)
    TextView tvTip1;
    @BindView(R2.id.tvTip2)
    TextView tvTip2;
    @BindView(R2.id.tvTip3)
    TextView tvTip3;
    @BindView(R2.id.imv4)
    ImageView imv4;
    @BindView(R2.id.tvTip4)
    TextView tvTip4;
    /**
     * Reward page address built in the success dialog's confirm handler, with `isLogin` set to 1
     * or 0 from whether user info is present.
     */
    private String rewardUrl;
    /**
     * 1 means the plain invite flow and any other value the streamer flow; it is overwritten from
     * the bundle in `initData3`.
     */
    private int inviteType = 1;

    @Override
    protected View getLoadingTargetView() {
        // Returning null gives the base class no view to cover with a loading state.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_enter_invitecode_view;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initView2() {
    }

    /**
     * Sets the toolbar title and makes its back arrow close the screen; it does nothing when the
     * base class supplied no toolbar.
     */
    private void initToolbar() {
        if (toolbar != null) {
            TextView title = (TextView) toolbar.findViewById(R.id.title_text_view);
            title.setText(getString(R.string.me_invite_entercode));
            ImageView back_btn = (ImageView) toolbar.findViewById(R.id.back_btn);
            back_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Sends the page-enter event for the current flow, then wires the editor and click listeners,
     * and switches the texts to the streamer wording when `inviteType` is 2.
     */
    private void initViews() {
        if (inviteType == 1)
            DataTrackerManager.getInstance().track("invite_codepage_enter", null);
        else
            DataTrackerManager.getInstance().track("streamer_invite_codepage_enter", null);

        // Pressing the keyboard's Done action hides the keyboard and submits, just as the reward
        // button does; returning true consumes that action, while other actions return false and
        // keep their default handling.
        ed_enter_inviteCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    LogUtil.debugWithTag("pzy101", "EditorInfo.IME_ACTION_DONE-call");
                    toggleKeyboard(ed_enter_inviteCode, false);
                    submitInviteCode();
                    return true;
                }
                return false;
            }
        });
        // The field, the button and the root layout share the `onClick` switch below.
        ed_enter_inviteCode.setOnClickListener(this);
        tv_receive_reward.setOnClickListener(this);
        rlt_invited_code_root.setOnClickListener(this);

        // Only type 2 changes the texts and shows the fourth tip and its image; type 1 keeps the
        // layout's own texts.
        if (inviteType == 2) {
            tv_subtitle.setText(ResourceUtils.getString2(R.string.streamer_invite_code_title2));
            ed_enter_inviteCode.setHint(R.string.streamer_invite_code_prompt);
            tv_receive_reward.setText(R.string.streamer_invite_code_button);
            tvTip1.setText(R.string.streamer_invite_code_introduction1);
            tvTip2.setText(R.string.streamer_invite_code_introduction2);
            tvTip3.setText(R.string.streamer_invite_code_introduction3);
            tvTip4.setVisibility(View.VISIBLE);
            imv4.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Records one submit outcome, "null", "success" or "fail", under the same event name for both
     * flows.
     */
    private void trackInviteResult(String result) {
        Map<String, String> data = new HashMap<>();
        data.put("result", result);
        DataTrackerManager.getInstance().track("invite_codepage_click", data);
    }

    @Override
    protected void initData3(Bundle saveInstanceState) {
        super.initData3(saveInstanceState);
        // `Bundle.getInt` returns 0 when the key is absent, which replaces the default of 1 and
        // leads to the non-1 paths.
        inviteType = saveInstanceState.getInt("inviteType");

    }

    @Override
    protected void initView() {
        initToolbar();
        initViews();
    }

    @Override
    protected void onEventReceived(EventCenter<?> event) {

    }

    @Override
    protected void onNetworkStateChanged(int event) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    /**
     * Shows or hides the soft keyboard for the given field; a null field does nothing.
     */
    private void toggleKeyboard(EditText editText, boolean isShow) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (!isShow) {
            // Hiding needs only the field's window token, so it works whether or not the field has
            // focus.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            // The field takes focus first so that the keyboard that opens types into it.
            editText.requestFocus();
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.showSoftInput(editText, InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public EnterInviteCodePresenterImpl createPresenter() {
        return new EnterInviteCodePresenterImpl();
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.common_app_toolbar_normal;
    }

    @Override
    public void showInviteError(int error, String msg, Boolean isBinding) {
        // Every error goes to the fail branch of `showResultDialog` with an award count of 0;
        // `msg` and `isBinding` are not used.
        showResultDialog(error, false, 0);
    }

    @Override
    public void showInvalidCode() {
        // Marks the input step as done in the shared invite state and sets dialog type 1 and award
        // stage 1, so other screens reading these values see the new stage.
        AnchorInviteSwitchManager.hideInputInviteCode();
        AnchorInviteSwitchManager.setInviteDialogType(1);
        if (UserMgr.getInstance().getUserInfo() != null) {
            UserMgr.getInstance().getUserInfo().anchorAwardStage = 1;
        }
        // `RESULT_OK` tells a caller that started this screen for a result that the state changed.
        setResult(RESULT_OK);
        ToastUtil.showTextToast(ResourceUtils.getString2(R.string.streamer_invite_coid_toast), 1000);

        // Opens the lottery page with the tab and source query appended, then closes this screen.
        WebBrowserActivity.openUrl(EnterInviteCodeActivity.this, AnchorInviteSwitchManager.getLotteryUrl() + "?tab=1&from=codepage", "");

        finish();
    }

    @Override
    public void showBindState(boolean isBinding, int error) {
        if (isBinding) {
            showResultDialog(200, true, error);
        }
    }

    @Override
    public void showInviteResult(int error, String msg, boolean isBinding) {
        // Always shows the same generic failure toast whatever the error, message or binding flag.
        ToastUtil.showTextToast(ResourceUtils.getString2(R.string.invitecode_enter_failtips), 1000);
    }


    /**
     * An empty field is not submitted: focus returns to the field, a "null" result is tracked, the
     * keyboard reopens and a toast explains.
     */
    public void submitInviteCode() {
        if (CommonUtil.isEmptyString(ed_enter_inviteCode.getText().toString())) {
            ed_enter_inviteCode.setFocusable(true);
            ed_enter_inviteCode.requestFocus();
            trackInviteResult("null");
            toggleKeyboard(ed_enter_inviteCode, true);
            ToastUtil.showTextToast(ResourceUtils.getString2(R.string.invitecode_enter_failtips), 1000);
            return;
        }
        // Type 1 claims a reward with the code; any other type submits it as a streamer invite.
        if(inviteType == 1) {
            mPresenter.claimInviteReward(ed_enter_inviteCode.getText().toString());
        } else {
            //邀请主播
            if (Lock.tryAcquireForKeyWithInterval(R.id.tv_receive_reward, 1000)) {
                // Reached only when `Lock.tryAcquireForKeyWithInterval`, keyed on the button's id
                // with 1000, returns true.
                mPresenter.submitInviteCode(ed_enter_inviteCode.getText().toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The root-layout case has no break, so it runs on into the field case: a focused field
        // gets its keyboard hidden and the next check then skips, while an unfocused field gets
        // its keyboard shown.
        switch (v.getId()) {
            case R.id.tv_receive_reward:
                toggleKeyboard(ed_enter_inviteCode, false);
                submitInviteCode();
                break;
            case R.id.rlt_invited_code_root:
                if (ed_enter_inviteCode.isFocused()) {
                    toggleKeyboard(ed_enter_inviteCode, false);
                }
            case R.id.ed_enter_inviteCode:
                if (!ed_enter_inviteCode.isFocused()) {
                    toggleKeyboard(ed_enter_inviteCode, true);
                }
                break;
        }
    }

    /**
     * `isBind` true shows the success dialog with `awardCount` put into the localized text;
     * otherwise `errorCode` decides between the fail dialog, a network toast, or nothing.
     */
    public void showResultDialog(int errorCode, boolean isBind, final int awardCount) {
        if (isBind) {
            LogUtil.debugWithTag("pzy101", "invitationCodeSuccessDialog-call");
            trackInviteResult("success");
            String str = ResourceUtils.getString2(R.string.invitecode_enter_successtips);
            invitationCodeSuccessDialog dialog = new invitationCodeSuccessDialog(this);
            // The count is turned into a string for the format, so 3 fills the placeholder as "3".
            dialog.setCode(String.format(str, awardCount+""))
                    .setCancelable(false)
                    .setListener(new invitationCodeSuccessDialog.DialogButtonClickListener() {
                        @Override
                        public void onCloseClick(invitationCodeSuccessDialog dialog, View confirmButton) {
                            LogUtil.debugWithTag("EnterInviteCodeActivity", "onNegativeButtonClick-call");
                            dialog.dismiss();
                            // Both success buttons post the same event, with false, before closing
                            // the screen.
                            EventBusManager.postIfHasSubscriber(new mineInvitedCodeEnterEvent(false));
                            finish();
                        }

                        @Override
                        public void onConfirmClick(invitationCodeSuccessDialog dialog, View confirmButton) {
                            LogUtil.debugWithTag("EnterInviteCodeActivity", "onPositiveButtonClick-call");
                            if (inviteType == 1) {
                                DataTrackerManager.getInstance().track("invite_codepage_moreclick", null);
                            }
                            dialog.dismiss();
                            if (UserMgr.getInstance().hasUserInfo()) {
                                rewardUrl = Constant.INVITED_REWARD_URL + "?tab=2&isLogin=1&from=codepage";
                            } else {
                                rewardUrl = Constant.INVITED_REWARD_URL + "?tab=2&isLogin=0&from=codepage";
                            }
                            WebBrowserActivity.openUrl(EnterInviteCodeActivity.this, rewardUrl, "");
                            EventBusManager.postIfHasSubscriber(new mineInvitedCodeEnterEvent(false));
                            finish();
                        }
                    }).show();
        } else {
            // Only these three codes track a "fail" and show the fail dialog; both of its buttons
            // just dismiss it, so the user stays on the page.
            if (errorCode == 10419
                    || errorCode == 10407
                    || errorCode == 10429) {//抛弹窗
                LogUtil.debugWithTag("pzy101", "invitationCodeFailDialog-call");
                trackInviteResult("fail");
                invitationCodeFailDialog dialog = new invitationCodeFailDialog(this);
                dialog.setCancelable(false).setListener(new invitationCodeFailDialog.DialogButtonClickListener() {
                    @Override
                    public void onCloseClick(invitationCodeFailDialog dialog, View confirmButton) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick(invitationCodeFailDialog dialog, View confirmButton) {
                        dialog.dismiss();
                    }
                }).show();
            } else if (errorCode == 500) {
                // Code 500 gives the network error toast, and any other code shows nothing.
                ToastUtil.showShortResource(R.string.network_error);
            }
        }
    }
}
