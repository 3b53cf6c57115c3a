/*
 * Screen for editing the user's nickname. It shows the name passed in the extras, checks the typed
 * text when Finish is tapped, and sends an UpdateNicknameRequest through
 * PersonalInfoPresenterImpl. As IPersonalInfoView it receives the outcome. showEmpty works as the
 * success path: it writes the new nickname into the cached UserInfo, sets RESULT_OK and finishes.
 * showSaveError turns each error code into a message. Most other view callbacks are empty here.
 */
package com.dallevex.nimo.usersystem.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.usersystem.bean.ItemDataBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.PersonalInfoPresenterImpl;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateNicknameRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;
import com.dallevex.nimo.usersystem.view.IPersonalInfoView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;

import java.util.List;

public class NickNameEditActivity extends BaseActivity implements View.OnClickListener, IPersonalInfoView {
    private String name;
    /**
     * The trimmed text last sent to the server; showEmpty copies it into the cached profile.
     */
    private String newNickname;

    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;
    @BindView(R.id.btn_finish)
    TextView mBtnFinish;
    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_nickname_edit;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // onClick casts the presenter to PersonalInfoPresenterImpl, so this factory and that cast
        // must stay in step.
        return createPersonalInfoPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected void onEventComing(EventCenter event) {}

    @Override
    protected void onNetworkConnected(int netState) {}

    @Override
    protected void onNetworkDisConnected() {}

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void loadData() {}

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Reads the current nickname from the "name" extra; the extras bundle is used without a
        // null check.
        name = extras.getString("name");
    }



    @Override
    protected void initViewsAndEvents() {
        setToolBarTitle(R.string.nickname_edit);
        mIvClearText.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mLnRoot.setOnClickListener(this);

        mEtNickname.setText(name);
        // The cursor moves to the end only for names of 1 to 30 characters; a 31-character name
        // keeps the default cursor.
        if ((!CommonUtil.isEmpty(name)) && name.length() > 0 && name.length() <= 30) {
            mEtNickname.setSelection(name.length());
        }
        mEtNickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon is updated only on focus changes, not while typing, so it shows
                // only if the field had text when it gained focus.
                if (hasFocus && mEtNickname.getText().length() > 0) {
                    mIvClearText.setVisibility(View.VISIBLE);
                } else {
                    mIvClearText.setVisibility(View.GONE);
                }
            }
        });
    }

    public PersonalInfoPresenterImpl createPersonalInfoPresenter() {
        return new PersonalInfoPresenterImpl();
    }

    @Override
    public void showPrivacyState(int error) {
        // Code 10305 shows the login-expired text; any other code shows the generic edit-failure
        // text.
        if (error == 10305) {
            ToastUtil.showShort(R.string.nm_error_login_expired);
        } else {
            ToastUtil.showShort(R.string.edit_fail);
        }
    }

    @Override
    public void showFieldError(int error, String msg) {

    }

    @Override
    public void showEmpty() {
        // The cached profile is updated before the activity finishes, so later reads get the new
        // nickname; RESULT_OK tells the caller the edit succeeded.
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.nickName = newNickname;
            UserMgr.getInstance().updateProfile(userInfo);
        }
        ToastUtil.showShort(R.string.nickname_edit_success);
        setResult(Activity.RESULT_OK);
        finish();
    }
    @Override
    public void showSaveError(int error, String msg) {
        // Known codes each map to their own string. For 10411, msg is formatted into a dialog. Any
        // other code shows the generic failure text followed by the code, for example "<edit_fail>
        // 500".
        if (error == 10305) {
            ToastUtil.showLong(R.string.nm_error_login_expired);
        }else if (error == 10475) {
            ToastUtil.showLong(R.string.gongping1_5);
        } else if (error == 10476) {
            ToastUtil.showLong(R.string.gongping1_4);
        } else if (error == 10477) {
            ToastUtil.showLong(R.string.nickname_edit_fail_duplicate);
        } else if (error == 10478) {
            ToastUtil.showLong(R.string.username_limitation_1);
        } else if (error == 10411) {
           // The dialog cannot be cancelled; the positive button dismisses it, and the negative
           // button does nothing.
           new CommonTextDialog(this).setMessage(String.format(ResourceUtils.getString(R.string.nomodify_nickname_popup), msg)).setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
               @Override
               public void onNegativeButtonClick(BaseCommonDialog dialog, View v) { }
               @Override
               public void onPositiveButtonClick(BaseCommonDialog dialog, View view) { dialog.dismiss();
               }
           }).setCancelable(false).show();
        } else {
            ToastUtil.showShort(ResourceUtils.getString(R.string.edit_fail) + " " + error);
        }
    }
    @Override
    public void showUserViews(UserPageUserInfoRsp.DataBean.UserViewListBean views) {

    }

    @Override
    public void showTags(List<String> tags) {

    }

    @Override
    public void setNickname(String newNickname) {

    }

    @Override
    public void setField(String key, String value) {

    }

    @Override
    public void setGender(int error) {
        // Same code-to-message mapping as showPrivacyState.
        if (error == 10305) {
            ToastUtil.showShort(R.string.nm_error_login_expired);
        } else {
            ToastUtil.showShort(R.string.edit_fail);
        }

    }
    @Override
    public void hideLoading4() {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void showInfoItems(List<ItemDataBean> list) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.iv_clear_text:
                mEtNickname.setText("");
                break;
            case R.id.btn_finish:
                String text = mEtNickname.getText().toString();
                // A leading space is rejected first, so an all-space entry never reaches the empty
                // check. Trailing spaces are trimmed later, so "Ann  " is sent as "Ann".
                if (text.startsWith(" ")) {
                    ToastUtil.showShort(R.string.nickname_not_empty_begin);
                    return;
                }
                //昵称不能为空或者空格
                if (mEtNickname.getText().length() <= 0) {
                    ToastUtil.showShort(R.string.nickname_can_not_null);
                    return;
                }
                newNickname = mEtNickname.getText().toString().trim();
                UpdateNicknameRequest request = new UpdateNicknameRequest();
                // The request carries the current user's id along with the trimmed nickname.
                request.setUserId(UserMgr.getInstance().getUserId());
                request.setNickName(newNickname);
                ((PersonalInfoPresenterImpl) presenter).updateNickname(request);
                break;
            case R.id.ln_root:
                // Tapping the background hides the keyboard, but only while the nickname field is
                // focused.
                if (mEtNickname.isFocused()) {
                    setSoftKeyboardVisible(mEtNickname, false);
                }
                break;
        }
    }
    private void setSoftKeyboardVisible(final EditText view, boolean b) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService
                (Context.INPUT_METHOD_SERVICE);
        // True focuses the field and forces the keyboard open; false hides it through the field's
        // window token. This screen only ever passes false.
        if (b) {
            view.requestFocus();
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
