/*
 * Lets the user change their nickname: `initData3` takes the current name from the launching
 * bundle, `initView` puts it in the text field and wires the clicks, and the finish button checks
 * the text and sends an `UpdateNicknameRequest` through the presenter. The trimmed name waits in
 * `pendingNickname` until `showPermissionDenied` writes it into the cached `UserInfo`, returns
 * `RESULT_OK` and closes the screen. The failure callbacks turn result codes into toasts, or into
 * a dialog for one code. `initView` reads `initialNickname` and the views found in
 * `onBindingComplete`, so both must be set before it runs. Several `IPersonalInfoView` callbacks
 * are left empty here.
 */
package com.dallevex.nimo.mine.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mine.ui.presenter.PersonalInfoPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IPersonalInfoView;
import com.dallevex.nimo.personal.util.NickEditReport;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.repository.mine.request.UpdateNicknameRequest;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.List;

public class NickNameEditActivity extends BaseActivity<IPersonalInfoView, PersonalInfoPresenterImpl> implements IPersonalInfoView, View.OnClickListener {

    EditText nicknameEdit;
    ImageView clearTextButton;
    TextView finishButton;
    LinearLayout rootLayout;
    /**
     * Name passed in under the "name" key, or null when the bundle has no such entry; it fills the
     * field and sets the cursor position in `initView`.
     */
    private String initialNickname;
    /**
     * Trimmed name from the last submit; `showPermissionDenied` copies it into the cached user
     * info, so it must be set before the presenter answers.
     */
    private String pendingNickname;

    /**
     * Either hides the soft keyboard for the field's window, or focuses the field and asks for the
     * keyboard to show. A null field does nothing. In this class only the hide path is used, from
     * a tap on the root layout.
     */
    private void setKeyboardVisible(EditText editText, boolean isVisible) {
        if (editText == null) {
            return ;
        }
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (!isVisible) {
            inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            return ;
        }
        editText.requestFocus();
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    @Override
    protected void initView2() {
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
    public void showAvatarState(int code) {
        // Code 10305 shows the login-expired message; every other code shows the generic edit
        // failure.
        if (code == 10305) {
            ToastUtil.showShortResource(R.string.nm_error_login_expired);
        } else {
            ToastUtil.showShortResource(R.string.edit_fail);
        }
    }

    @Override
    public void showSaveFailed(int code, String message) {
        // Each listed code maps to its own long toast. 10411 instead opens a one-button dialog,
        // and any other code shows a short toast with the code appended.
        if (code == 10305) {
            ToastUtil.showLongResToast(R.string.nm_error_login_expired);
        } else if (code == 10475){
            ToastUtil.showLongResToast(R.string.gongping1_5);
        } else if (code == 10476) {
            ToastUtil.showLongResToast(R.string.gongping1_4);
        } else if (code == 10477){
            ToastUtil.showLongResToast(R.string.nickname_edit_fail_duplicate);
        } else if (code == 10478) {
            ToastUtil.showLongResToast(R.string.username_limitation_1);
        } else if (code == 10411) {
            // The server `message` is put into the placeholder of the `nomodify_nickname_popup`
            // string, so the dialog text depends on what the presenter passes.
            String title = String.format(ResourceUtils.getString2(R.string.nomodify_nickname_popup), message);
            new CommonTextDialog(this).setMessage(title)
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                        }

                        // Left empty because `setNegativeVisible(false)` hides the negative
                        // button.
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {

                        }
                    })
                    .setNegativeVisible(false)
                    .show();
        } else {
            // Appending the raw code keeps unknown failures apart, e.g. the edit-fail text
            // followed by " 500".
            ToastUtil.showShortText(ResourceUtils.getString2(R.string.edit_fail) + " " +code);
        }
    }

    @Override
    protected void onBindingComplete() {
        super.onBindingComplete();

        // These lookups fill the fields that `initView` and `getLoadingTargetView` use.
        nicknameEdit = (EditText) findViewById(R.id.et_nickname);
        clearTextButton = (ImageView) findViewById(R.id.iv_clear_text);
        finishButton = (TextView) findViewById(R.id.btn_finish);
        rootLayout = (LinearLayout) findViewById(R.id.ln_root);
    }

    @Override
    public void showSaveSuccess() {
    }

    @Override
    public void showBirthdayOptions(List firstList, List secondList) {
    }

    @Override
    public void showUpdateResult(String firstText, String secondText) {
    }

    @Override
    public void showRegionList(List regions) {
    }

    @Override
    public void showTagList(List tags) {
    }

    @Override
    protected void initData3(Bundle bundle) {
        super.initData3(bundle);
        this.initialNickname = bundle.getString("name");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nickname_edit;
    }
    @Override
    protected View getLoadingTargetView() {
        // The loading indicator from the base class is placed over the root layout.
        return rootLayout;
    }

    @Override
    protected void initView() {
        this.setTitleResource(R.string.nickname_edit);
        this.clearTextButton.setOnClickListener(this);
        this.finishButton.setOnClickListener(this);
        this.rootLayout.setOnClickListener(this);
        this.nicknameEdit.setText(this.initialNickname);


        // Moves the cursor to the end only when the name has 1 to 19 characters. For example,
        // "Alex" puts the cursor at 4, while an empty or 20-character name keeps the default
        // selection.
        if (!CommonUtil.isEmptyString(this.initialNickname) && (this.initialNickname.length() > 0) && (this.initialNickname.length() < 20)) {
            this.nicknameEdit.setSelection(this.initialNickname.length());
        }

        // The clear button shows only while the field has focus and holds text. The listener runs
        // on focus changes, so typing or clearing does not change the button until focus moves.
        this.nicknameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus && (NickNameEditActivity.this.nicknameEdit.getText().length() > 0)) {
                    NickNameEditActivity.this.clearTextButton.setVisibility(View.VISIBLE);
                } else {
                    NickNameEditActivity.this.clearTextButton.setVisibility(View.GONE);
                }
            }
        });


        NickEditReport.INSTANCE.reportEditShow(1);
    }

    @Override
    public void showVisibility(boolean firstFlag, boolean secondFlag, int value) {
    }

    @Override
    public void showGenderOption(int code) {
        if (code == 10305) {
            ToastUtil.showShortResource(R.string.nm_error_login_expired);
        } else {
            ToastUtil.showShortResource(R.string.edit_fail);
        }
    }

    @Override
    public void showFieldUpdated(int code, String message) {
    }

    @Override
    public void showAvatarUrl(String url) {
    }

    @Override
    public void showPermissionDenied() {
        // Records a successful edit, updates the cached user with the submitted name and marks it
        // as no longer a default nickname, then confirms to the user and closes.
        NickEditReport.INSTANCE.reportEditSuccess(1);
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        // With no cached user, no local update happens, but the success toast, result and finish
        // still occur.
        if (userInfo != null) {
            userInfo.nickName = pendingNickname;
            userInfo.setIsDefaultNick(false);
            UserMgr.getInstance().refreshUserInfo(userInfo);
        }
        ToastUtil.showShortResource(R.string.nickname_edit_success);
        // `RESULT_OK` lets the calling screen know the nickname changed.
        setResult(Activity.RESULT_OK);
        finish();
    }
    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    public void hidePersonalLoading() {
    }

    @Override
    public PersonalInfoPresenterImpl createPresenter() {
        return new PersonalInfoPresenterImpl();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id: toolbar back, finish, clear button or root layout.
        int id = view.getId();
        if (id == R.id.iv_toolbar_back) {
            finish();
        } else {
            if (id == R.id.btn_finish) {

                // The leading-space check runs on the raw text before trimming. " Bob" is
                // rejected, while "Bob " passes and is sent as "Bob".
                if (this.nicknameEdit.getText().toString().startsWith(" ")) {
                    ToastUtil.showShortResource(R.string.nickname_not_empty_begin);
                } else {
                    // Empty text is rejected here; a space-only text was already stopped by the
                    // leading-space check.
                    if (this.nicknameEdit.getText().length() <= 0) {
                        ToastUtil.showShortResource(R.string.nickname_can_not_null);
                    } else {
                        NickEditReport.INSTANCE.reportEditConfirm(1, 0);
                        // Trimming drops trailing whitespace, and the same trimmed value goes into
                        // both the request and `pendingNickname`.
                        String nickName = this.nicknameEdit.getText().toString().trim();
                        pendingNickname = nickName;
                        UpdateNicknameRequest updateNicknameRequest = new UpdateNicknameRequest();
                        // The request carries the current user id from `UserMgr` along with the
                        // new name.
                        updateNicknameRequest.setUserId(UserMgr.getInstance().getUserId());
                        updateNicknameRequest.setNickName(nickName);
                        ((PersonalInfoPresenterImpl) (this.presenter)).saveNickname(updateNicknameRequest);
                    }

                }
            } else {
                if (id == R.id.iv_clear_text) {
                    this.nicknameEdit.setText("");
                } else {
                    // Tapping the empty root area hides the keyboard, but only while the nickname
                    // field has focus.
                    if ((id == R.id.ln_root) && (this.nicknameEdit.isFocused())) {
                        this.setKeyboardVisible(this.nicknameEdit, false);
                    }
                }
            }
        }
    }
}
