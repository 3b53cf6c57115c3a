/*
 * Lets the user type an invite code and submit it in one of two modes, chosen by the int extra
 * under inviteTypeKey. Mode 1 sends the code through the presenter's submitInviteCode. Any other
 * mode calls checkInviteCode, behind a short lock, and changes the page texts when the mode is 2.
 * The presenter replies through the IEnterInviteCodeView callbacks. These show a success or
 * failure dialog, save the bound state and open a web page, or show a toast. setupViews reads
 * inviteType, so the page reflects the extra only if getBundleExtras has stored it first;
 * toggleKeyboard handles every keyboard show and hide.
 */
package com.dallevex.nimo.usersystem.activity;

import android.app.Activity;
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

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.invitationCodeFailDialog;
import com.dallevex.nimo.common.widget.dialog.invitationCodeSuccessDialog;
import com.dallevex.nimo.event.mineInvitedCodeEnterEvent;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.EnterInviteCodePresenterImpl;
import com.dallevex.nimo.usersystem.view.IEnterInviteCodeView;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.Lock;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class EnterInviteCodeActivity extends BaseActivity implements View.OnClickListener, IEnterInviteCodeView {

    /**
     * Set only by the success dialog's positive button, just before it is opened in
     * WebBrowserActivity.
     */
    private String invitedRewardUrl;

    /**
     * Key of the int extra read in getBundleExtras.
     */
    public static final String inviteTypeKey = "inviteType";

    @BindView(R.id.rlt_invited_code_root)
    RelativeLayout rlt_invited_code_root;

    @BindView(R.id.ed_enter_inviteCode)
    EditText ed_enter_inviteCode;

    @BindView(R.id.tv_receive_reward)
    TextView tv_receive_reward;

    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    @BindView(R.id.rlt_main_reward)
    RelativeLayout rltMainReward;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.tv_tip3)
    TextView tvTip3;
    @BindView(R.id.imv4)
    ImageView imv4;
    @BindView(R.id.tv_tip4)
    TextView tvTip4;

    /**
     * 1 selects the viewer path: invite_codepage tracking events and a direct submit. Any other
     * value selects the streamer tracking event and checkInviteCode. Only the value 2 also swaps
     * the page texts.
     */
    private int inviteType = 1;

    @Override
    public AbsBasePresenter createPresenter() {
        // submitInviteCode casts presenter to EnterInviteCodePresenterImpl, so this must keep
        // returning that type.
        return newPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setupToolbar();
        setupViews();
    }

    private void setupViews() {
        // Records which mode the page was opened in, using the value of inviteType at setup time.
        if (inviteType == 1) {
            DataTrackerManager.getInstance().onEvent("invite_codepage_enter", null);
        } else {
            DataTrackerManager.getInstance().onEvent("streamer_invite_codepage_enter", null);
        }
        ed_enter_inviteCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's Done key hides the keyboard and submits, the same as tapping
                // tv_receive_reward. Returning true consumes only that action; every other action
                // is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {// 这里做键盘发射动作
                    LogManager.d("devlog101", "EditorInfo.IME_ACTION_DONE-call");
                    toggleKeyboard(ed_enter_inviteCode, false);
                    submitInviteCode();
                    return true;
                }
                return false;
            }
        });
        // These three views send their taps to onClick, which tells them apart by view id.
        ed_enter_inviteCode.setOnClickListener(this);
        tv_receive_reward.setOnClickListener(this);
        rlt_invited_code_root.setOnClickListener(this);

        // Only mode 2 replaces the subtitle, hint, button text and first three tips, and shows the
        // fourth tip and its icon, which are otherwise left as the layout sets them.
        if (inviteType == 2) {
            tv_subtitle.setText(ResourceUtils.getString(R.string.streamer_invite_code_title2));
            ed_enter_inviteCode.setHint(R.string.streamer_invite_code_prompt);
            tv_receive_reward.setText(R.string.streamer_invite_code_button);
            tvTip1.setText(R.string.streamer_invite_code_introduction1);
            tvTip2.setText(R.string.streamer_invite_code_introduction2);
            tvTip3.setText(R.string.streamer_invite_code_introduction3);
            tvTip4.setVisibility(View.VISIBLE);
            imv4.setVisibility(View.VISIBLE);
        }
    }

    public EnterInviteCodePresenterImpl newPresenter() {
        return new EnterInviteCodePresenterImpl();
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getInt returns 0 when the key is absent. 0 then follows the non-1 paths: the streamer
        // tracking event and checkInviteCode, but with the default texts.
        inviteType = extras.getInt(inviteTypeKey);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_enter_inviteCode:
                // A tap on the field opens the keyboard only when the field does not already have
                // focus.
                if (!ed_enter_inviteCode.isFocused()) {
                    toggleKeyboard(ed_enter_inviteCode, true);
                }
                break;
            case R.id.rlt_invited_code_root:
                // A tap on the background hides the keyboard if the field has focus, and otherwise
                // focuses the field and opens the keyboard.
                if (ed_enter_inviteCode.isFocused()) {
                    toggleKeyboard(ed_enter_inviteCode, false);
                } else if (!ed_enter_inviteCode.isFocused()) {
                    toggleKeyboard(ed_enter_inviteCode, true);
                }
                break;
            case R.id.tv_receive_reward:
                toggleKeyboard(ed_enter_inviteCode, false);
                submitInviteCode();
                break;
            default:
                break;
        }
    }

    public void submitInviteCode() {
        // An empty code never reaches the presenter. Instead the field is focused, the result
        // "null" is tracked, the keyboard is reopened and a toast is shown for 1000.
        if (CommonUtil.isEmpty(ed_enter_inviteCode.getText().toString())) {
            ed_enter_inviteCode.setFocusable(true);
            ed_enter_inviteCode.requestFocus();
            trackInviteResult("null");
            toggleKeyboard(ed_enter_inviteCode, true);
            ToastUtil.show(ResourceUtils.getString(R.string.invitecode_enter_failtips), 1000);
        } else {
            if (inviteType == 1) {
                ((EnterInviteCodePresenterImpl) presenter).submitInviteCode(ed_enter_inviteCode.getText().toString());
            } else {
                // Only the check path is guarded. Lock.tryLock is keyed on the button id with
                // 1000L, and when it returns false the tap is dropped without feedback.
                if (Lock.tryLock(R.id.tv_receive_reward, 1000L)) {
                    ((EnterInviteCodePresenterImpl) presenter).checkInviteCode(ed_enter_inviteCode.getText().toString());
                }
            }
        }
    }

    /**
     * Sends invite_codepage_click with a single "result" entry. Callers pass "null", "success" or
     * "fail".
     */
    private void trackInviteResult(String result) {
        Map<String, String> map = new HashMap<>();
        map.put("result", result);
        DataTrackerManager.getInstance().onEvent("invite_codepage_click", map);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {

    }

    private void setupToolbar() {
        // With no toolbar, the title and back button are simply not set up.
        if (mToolbar != null) {
            TextView mTvTitle = (TextView) mToolbar.findViewById(R.id.title_text_view);
            mTvTitle.setText(getString(R.string.me_invite_entercode));
            ImageView backImageview = (ImageView) mToolbar.findViewById(R.id.back_btn);
            backImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EnterInviteCodeActivity.this.finish();
                }
            });
        }
    }

    private void toggleKeyboard(EditText editText, boolean show) {
        // A null field makes this a no-op.
        if (editText == null) {
            return;
        }

        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (!show) {
            // Hiding uses the field's window token, so it works whether or not the field has
            // focus.
            im.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            // Showing first moves focus to the field, then toggles the input method and forces it
            // visible for that field.
            editText.requestFocus();
            im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            im.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invitecode;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.common_app_toolbar_normal;
    }

    /**
     * 输入邀请码  检测->绑定
     */
    @Override
    public void onInviteCodeChecked(boolean success, int amount) {
        // A false result is ignored here. On success the 200 passed along is not read, because the
        // success branch of showResultDialog ignores code.
        if (success) {
            showResultDialog(200,true,amount);
        }
    }

    /**
     * On success, shows a dialog with amount put into the success string. On failure, only codes
     * 10419, 10407 and 10429 open the failure dialog, and 500 shows a network error toast. Any
     * other code shows nothing.
     */
    public void showResultDialog(int code, boolean isSuccess, int amount) {
        if (isSuccess) {
            LogManager.d("devlog101", "invitationCodeSuccessDialog-call");
            trackInviteResult("success");

            String content = ResourceUtils.getString(R.string.invitecode_enter_successtips);
            // The dialog cannot be cancelled, so it closes only through a button. Both buttons
            // post mineInvitedCodeEnterEvent(false) and finish the activity.
            new invitationCodeSuccessDialog(EnterInviteCodeActivity.this)
                    .setContent(String.format(content, "" + amount))
                    .setCancelable(false)
                    .setOnButtonClickListener(new invitationCodeSuccessDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeButtonClick(invitationCodeSuccessDialog dialog, View view) {
                            LogManager.d("EnterInviteCodeActivity", "onNegativeButtonClick-call");
                            dialog.dismiss();
                            EventBusManager.post(new mineInvitedCodeEnterEvent(false));
                            finish();


                        }

                        @Override
                        public void onPositiveButtonClick(invitationCodeSuccessDialog dialog, View view) {
                            LogManager.d("EnterInviteCodeActivity", "onPositiveButtonClick-call");
                            if (inviteType == 1) {
                                DataTrackerManager.getInstance().onEvent("invite_codepage_moreclick", null);
                            }
                            dialog.dismiss();
                            // The login state goes into the query. For example, a logged-in user
                            // gets INVITED_REWARD_URL + "?tab=2&isLogin=1&from=codepage".
                            if (UserMgr.getInstance().isLoggedIn()) {
                                invitedRewardUrl = Constant.INVITED_REWARD_URL+ "?tab=2&isLogin=1&from=codepage";
                            } else {
                                invitedRewardUrl = Constant.INVITED_REWARD_URL+ "?tab=2&isLogin=0&from=codepage";
                            }
                            WebBrowserActivity.launch(EnterInviteCodeActivity.this, invitedRewardUrl, "");
                            EventBusManager.post(new mineInvitedCodeEnterEvent(false));
                            finish();
                        }
                    })
                    .show();
        } else {
            // Only these three codes track "fail" and show the dialog. Both of its buttons just
            // dismiss it and leave the page open for another try.
            if (code == 10419 || code == 10407
                    || code == 10429) {
                LogManager.d("devlog101", "invitationCodeFailDialog-call");
                trackInviteResult("fail");

                new invitationCodeFailDialog(EnterInviteCodeActivity.this)
                        .setCancelable(false)
                        .setOnButtonClickListener(new invitationCodeFailDialog.DialogButtonClickListener() {
                            @Override
                            public void onNegativeButtonClick(invitationCodeFailDialog dialog, View view) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveButtonClick(invitationCodeFailDialog dialog, View view) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else if (code == 500) {
                ToastUtil.showShort(R.string.network_error);
            }
        }
    }

    /**
     * 主播输入邀请码绑定
     */
    @Override
    public void showBindResult(int code, String msg, Boolean amount) {
        // Always goes down the failure branch with amount 0. msg and the Boolean argument are not
        // passed on, so only code decides what the user sees.
        showResultDialog(code,false,0);
    }

    /**
     * 主播输入邀请码绑定返回
     */
    @Override
    public void showSuccess() {
        // Marks the code as bound and sets award stage 1 in AnchorInviteSwitchManager, and also in
        // the cached user info when it exists.
        AnchorInviteSwitchManager.markInviteCodeBound();
        AnchorInviteSwitchManager.setAnchorAwardStage(1);
        if (UserMgr.getInstance().getUserInfo() != null) {
            UserMgr.getInstance().getUserInfo().anchorAwardStage = 1;
        }
        // RESULT_OK lets the activity that started this one know that the binding succeeded.
        setResult(Activity.RESULT_OK);
        ToastUtil.show(ResourceUtils.getString(R.string.streamer_invite_coid_toast), 1000);
        // Opens the anchor invite page on tab 1 and then closes this screen.
        WebBrowserActivity.launch(this, AnchorInviteSwitchManager.getAnchorInviteUrl() + "?tab=1&from=codepage", "");
        finish();
    }

    @Override
    public void showBindError(int erroCode, String errorMessage, boolean success) {
        // Every bind error shows the same generic toast; erroCode and errorMessage are not shown.
        ToastUtil.show(ResourceUtils.getString(R.string.invitecode_enter_failtips), 1000);
    }
}
