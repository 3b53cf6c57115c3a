/*
 * Collects a birthday during sign-up and then, depending on the show_type extra, either goes on to
 * the password step or completes an open-account login. For type 8, the mobile, SMS code, area
 * code and session data taken from the extras are forwarded with the birthday to
 * SetPasswordActivity. For type 9, a ThirdLoginResult parsed from the birthDayValue JSON gets the
 * birthday and is passed to the presenter's bindOpenAccount. The date comes from a
 * DatePickerDialogFragment and is written into the field as day-month-year and converted to
 * milliseconds; confirm is enabled only while the field has text. A birthday TimeUtils does not
 * count as adult opens a tip dialog that leads to LoginActivity and closes this screen.
 */
package com.dallevex.nimo.usersystem.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.SetBirthdayTipDialog;
import com.dallevex.nimo.homepage.data.event.LoginSuccessEvent;
import com.dallevex.nimo.usersystem.activity.base.BaseAccountActivity;
import com.dallevex.nimo.usersystem.manager.LoginShareDataManager;
import com.dallevex.nimo.usersystem.presenter.AbsAccountPresenter;
import com.dallevex.nimo.usersystem.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.usersystem.util.TimeUtils;
import com.dallevex.nimo.usersystem.widget.datePicker.DatePickerDialogFragment;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.udb.bean.OpenType;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SetBirthdayActivity extends BaseAccountActivity implements View.OnClickListener {

    @BindView(R.id.llt_birthday_root)
    LinearLayout llt_birthday_root;

    @BindView(R.id.et_birthday)
    EditText mEdBirthday;

    @BindView(R.id.tv_set_birthday)
    TextView mTvSetBirthday;

    /**
     * day, month and year hold the last chosen date so the picker reopens on it; they are 0 until
     * a date is chosen.
     */
    private int day;
    private int month;
    private int year;

    /**
     * Parsed from the displayed text. This value, not the text, is what the adult check and both
     * continuation paths use.
     */
    private long birthdayMillis;
    private ThirdLoginResult thirdLoginResult;

    private String smsCode;
    private String areaCode;
    private String mobile;
    private String sessionData;

    /**
     * Eight values, an x/y pair for each corner, each set to the 3dp radius in pixels.
     */
    private float[] cornerRadii;
    private int cornerRadiusPx;

    /**
     * LoginActivity's request code. This screen finishes right after starting it, so
     * onActivityResult only handles 100.
     */
    private static final int REQUEST_CODE_LOGIN = 15;

    /**
     * birthDayValue carries the ThirdLoginResult JSON read back for type 9. A context that is not
     * an activity needs FLAG_ACTIVITY_NEW_TASK to start one.
     */
    public static void start(Context context, int showType, String birthDayValue) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("show_type", showType);
        bundle.putString("birthDayValue", birthDayValue);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, SetBirthdayActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * showType is the inherited field that onClick later branches on. A missing or empty
     * birthDayValue leaves thirdLoginResult null, and the type 9 confirm path then does nothing.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        showType = extras.getInt("show_type");
        if (showType == 8) {
            mobile = extras.getString("mobile");
            smsCode = extras.getString("sms_code");
            sessionData = extras.getString("session_data");
            areaCode = extras.getString("area_code");
        } else if (showType == 9) {
            String result = extras.getString("birthDayValue", "");
            if (!CommonUtil.isEmpty(result)) {
                thirdLoginResult = LoginShareDataManager.getInstance().fromJson(result, ThirdLoginResult.class);
            }
        }

        trackEnter(showType);
    }

    /**
     * Type 8 is reported as phone and type 9 by its open type. Other types, other open types or an
     * unparsed result add no from value, and the event is sent anyway.
     */
    private void trackEnter(int showType) {
        Map<String, String> params = new HashMap<>();
        if (showType == 8) {
            params.put("from", "phone");
        } else if (showType == 9) {
            if (thirdLoginResult != null) {
                if (thirdLoginResult.openType == OpenType.FB) {
                    params.put("from", "facebook");
                } else if (thirdLoginResult.openType == OpenType.TW) {
                    params.put("from", "twitter");
                } else if (thirdLoginResult.openType == OpenType.INS) {
                    params.put("from", "ins");
                } else if (thirdLoginResult.openType == OpenType.LINE) {
                    params.put("from", "line");
                } else if (thirdLoginResult.openType == OpenType.ZALO) {
                    params.put("from", "zalo");
                }
            }
        }
        DataTrackerManager.getInstance().onEvent("bitth_write_enter", params);
    }

    private void trackConfirm(String situation) {
        Map<String, String> params = new HashMap<>();
        params.put("situation", situation);
        DataTrackerManager.getInstance().onEvent("birth_write_confirm", params);
    }

    @Override
    public void hideLoading3() {
        /**第三方登录成功之后退出*/
        ToastUtil.showShort(R.string.logged_in);
        EventBusManager.post(new LoginSuccessEvent());
        finish();
    }

    /**
     * An empty description gets the generic failure text, codes 50003, 50004 and 59999 get the
     * retry text, and 2017 shows nothing; any other code shows desc. For example, code 2017 with
     * desc "x" takes the middle branch and stays silent.
     */
    @Override
    public void showFailure(int code, String desc) {
        if (TextUtils.isEmpty(desc)) {
            ToastUtil.showShort(R.string.third_login_failed);
        } else if (code != 50003 && code != 50004 && code != 59999) {
            if (code != 2017) {
                ToastUtil.showShort(desc);
            }
        } else {
            ToastUtil.showShort(R.string.try_again);
        }
    }

    @Override
    public void showErrorWithCode(int errorCode, String errorMessage, int loginType) {

    }

    @Override
    public void showToast(String msgContent) {

    }

    @Override
    public void setLoginEnabled(boolean enabled) {

    }

    /**
     * Confirm does nothing while the field is empty.
     */
    @Override
    public void onClick(View v) {
        if (v == mTvSetBirthday) {
            if (!CommonUtil.isEmpty(mEdBirthday.getText().toString())) {

                // birthdayMillis is set together with the field text in the date callback.
                boolean isAdult = TimeUtils.isAdult(birthdayMillis);
                if (isAdult) {
                    if (showType == 8) {
                        trackConfirm("success");
                        /**填写密码*/
                        Bundle bundle = new Bundle();
                        bundle.putInt("show_type", 1);
                        bundle.putString("mobile", mobile);
                        bundle.putString("area_code", areaCode);
                        bundle.putString("sms_code", smsCode);
                        bundle.putString("session_data", sessionData);
                        bundle.putLong("birthday", birthdayMillis);
                        // onActivityResult matches request code 100 and, on RESULT_OK, passes that
                        // result on to this screen's caller and finishes.
                        readyGoForResult(SetPasswordActivity.class, 100, bundle);
                    } else if (showType == 9) {
                        /**已经填写完毕用户资料， 直接登录*/
                        if (thirdLoginResult != null) {
                            // The birthday is stored on the result before its fields are handed to
                            // bindOpenAccount.
                            thirdLoginResult.birthDay = birthdayMillis;
                            ((AbsAccountPresenter) presenter).bindOpenAccount(thirdLoginResult.token, thirdLoginResult.avatorUrl,
                                    thirdLoginResult.username, thirdLoginResult.secret, thirdLoginResult.id, thirdLoginResult.birthDay, thirdLoginResult.openType);
                        }
                    }
                } else {
                        trackConfirm("non18");
                    // The dialog's button opens LoginActivity with from=set_birthday and then
                    // finishes this screen.
                    new SetBirthdayTipDialog(this).setButtonClickListener(new SetBirthdayTipDialog.DialogButtonClickListener() {
                        @Override
                        public void onButtonClick(SetBirthdayTipDialog dialog, View clickView) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "set_birthday");
                            LoginActivity.startFromActivity(SetBirthdayActivity.this, REQUEST_CODE_LOGIN, bundle);
                            dialog.dismissDialog();
                            finish();
                        }
                    }).showDialog();
                }
            }

        } else if (v == mEdBirthday) {
            // Closes the keyboard before the picker opens.
            setSoftInputVisible(mEdBirthday, false);
            showDatePicker();
        }
    }

    private void showDatePicker() {
        // The lookup by tag stops repeated taps from adding a second picker.
        // commitAllowingStateLoss lets the add go through even after the state has been saved.
        if ((DatePickerDialogFragment) getSupportFragmentManager().findFragmentByTag(DatePickerDialogFragment.class.getName()) == null) {
            DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
            datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                @Override
                public void onDateChoose(int year, int month, int dayOfMonth) {
                    SetBirthdayActivity.this.year = year;
                    SetBirthdayActivity.this.month = month;
                    SetBirthdayActivity.this.day = dayOfMonth;
                    // Numbers are not padded, so 5, 3, 1999 gives "5-3-1999"; the same string is
                    // parsed into birthdayMillis. Setting the text triggers the watcher that
                    // enables confirm.
                    mEdBirthday.setText(dayOfMonth + "-" + month + "-" + year);
                    birthdayMillis = TimeUtils.parseDayMonthYear(dayOfMonth + "-" + month + "-" + year);
                }
            });
            // Before any choice this passes 0, 0, 0.
            datePickerDialogFragment.setDate(year, month, day);
            getSupportFragmentManager().beginTransaction().add(datePickerDialogFragment, DatePickerDialogFragment.class.getName()).commitAllowingStateLoss();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the password step closes this screen; other results leave it open
        // so the user can confirm again.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set_birthday;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolBarTitle(R.string.set_birthday_title);
        // 3dp in pixels, using the application context's display density.
        cornerRadiusPx = DensityUtil.dip2px(NiMoApplication.getContext(), 3.0F);
        cornerRadii = new float[]{cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx};
        // Confirm starts disabled; the watcher below turns it on or off, and switches its
        // background color, as the field fills or empties.
        mTvSetBirthday.setClickable(false);
        mTvSetBirthday.setEnabled(false);
        mTvSetBirthday.setOnClickListener(this);
        mEdBirthday.setOnClickListener(this);
        mEdBirthday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mTvSetBirthday.setClickable(true);
                    mTvSetBirthday.setEnabled(true);
                    CommonUtil.setRoundRectDrawable(mTvSetBirthday, cornerRadii, getResources().getColor(R.color.common_btn_color_purple));
                } else {
                    mTvSetBirthday.setClickable(false);
                    mTvSetBirthday.setEnabled(false);
                    CommonUtil.setRoundRectDrawable(mTvSetBirthday, cornerRadii, getResources().getColor(R.color.common_dialog_btn_color_c8c8c8));
                }
            }
        });
    }
}
