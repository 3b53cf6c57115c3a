/*
 * Collects a registrant's birthday from a date picker, checks that it is at least 18 years ago,
 * and hands the result on according to where the user came from. onCreate reads the source and,
 * for mobile sign-up, the phone registration fields from the intent, keeps any flash data,
 * inflates the layout and opens the picker at once. Each picked date is stored in the year, month
 * and day fields and shown as day-month-year text, which recolours the confirm button. On confirm,
 * an adult mobile user is forwarded to the password screen with those fields, the birthday in
 * milliseconds and the flash data, while an adult third-party user gets the birthday back as an
 * activity result. An under-age user sees a tips dialog whose dismissal sets an under-age or
 * cancelled result and closes the screen.
 */
package com.dallevex.nimogameassist.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.Login.MobileRegisterBirthday;
import com.dallevex.nimogameassist.bean.Login.ThirdLoginRegisterBirthday;
import com.dallevex.nimogameassist.bean.splash.FlashData;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.RegisterTipsDialog;
import com.dallevex.nimogameassist.dialog.datePicker.DatePickerDialogFragment;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RegisterBirthdayActivity extends BaseAppCompatActivity {
    public static final String FROM_KEY = "from";
    public static final String LOGIN_DATA_KEY = "login_data";
    public static final String BIRTHDAY_KEY = "birthday";

    public static final int REQUEST_CODE = 1010;
    public static final int REQUEST_CODE_SECOND = 1011;

    /**
     * Result codes are offsets from this base: under-age mobile is 1021, second is 1022, birthday
     * is 1023 and cancelled third party is 1025.
     */
    public static final int RESULT_CODE_BASE = 1020;
    public static final int RESULT_UNDER_AGE_MOBILE = RESULT_CODE_BASE + 1;
    public static final int RESULT_CODE_SECOND = RESULT_CODE_BASE + 2;
    public static final int RESULT_BIRTHDAY = RESULT_CODE_BASE + 3;
    public static final int RESULT_CANCELLED_THIRD_PARTY = RESULT_CODE_BASE + 5;

    public static final int SOURCE_MOBILE = 1;
    public static final int SOURCE_THIRD_PARTY = 2;

    public static final int MINIMUM_AGE = 18;
    private ImageView backButton;
    private TextView birthdayText;
    private TextView sendText;
    /**
     * Default date, also used as the picker's initial selection; month is 1-based here (January is
     * 1), matching the +1 in isAtLeast18 and the MM field parsed in birthdayToMillis.
     */
    private int year = 1970;
    private int month = 1;
    private int day = 1;
    private FlashData flashData;

    private MobileRegisterBirthday mobileData;
    private ThirdLoginRegisterBirthday thirdLoginData;

    /**
     * Stays 0 when the extras are missing or lack FROM_KEY, since getInt defaults to 0; 0 matches
     * neither source, so confirm then only reports statistics.
     */
    private int source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            readArguments(bundle);
        }

        // Flash data is only carried through and is put into the bundle forwarded to the password
        // screen.
        if (getIntent() != null && getIntent().hasExtra("flash_data")) {
            flashData = (FlashData) getIntent().getSerializableExtra("flash_data");
        }

        setContentView(R.layout.br_register_birthday);

        bindViews();

        setClickListeners();

        // The picker opens immediately so the user starts by choosing a date; any exception is
        // logged and the screen stays open.
        try {
            showDatePicker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindViews() {
        backButton = findViewById(R.id.register_birthday_back);
        birthdayText = findViewById(R.id.register_birthday_text);
        sendText = findViewById(R.id.register_send_text);
    }

    private void setClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        birthdayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showDatePicker();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        
        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.b("huehn RegisterBirthdayActivity doneText year : "
                        + year + "      month : " + month + "      day : " + day);
                // Proceeds unless the birthday text is shown and empty, that is, until a date has
                // been picked; a null text view or null text also passes.
                if (birthdayText == null
                        || birthdayText.getText() == null
                        || birthdayText.getText().length() > 0) {
                    // Age is judged from the stored fields, not from the displayed text, so both
                    // always agree only because the picker callback sets both together.
                    if (isAtLeast18(year, month, day)) {
                        if (source == SOURCE_MOBILE) {
                            LogUtils.b("huehn RegisterBirthdayActivity is 18");
                            Bundle bundle = new Bundle();
                            Intent toPasswordIntent = new Intent(RegisterBirthdayActivity.this, RegisterToPasswordActivity.class);

                            toPasswordIntent.putExtras(fillResultBundle(bundle));
                            startActivity(toPasswordIntent);
                        } else if (source == SOURCE_THIRD_PARTY) {
                            // Third-party flow does not open another screen; the caller receives
                            // the birthday through the result and this screen finishes.
                            returnBirthdayResult();
                        }
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "birth_write_confirm",
                                "", "situation", "success");
                    } else {
                        LogUtils.b("huehn RegisterBirthdayActivity is not 18");
                        DialogBuild.with(RegisterBirthdayActivity.this)
                                .setDialogClass(RegisterTipsDialog.class, new RegisterTipsDialog.IClickListener() {
                                    @Override
                                    public void onConfirmClick(BaseDialog dialog) {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        StatisticsEvent.reportEventWithTypeAndPair(
                                                UserMgr.getInstance().getUdbUserId(),
                                                "non_eighteen_poppup_click", "", "button", "confirm");
                                    }

                                    @Override
                                    public void onDismissed() {
                                        // The dialog's dismissal is what closes this screen, after
                                        // setting a result that tells the caller whether a mobile
                                        // or a third-party registration was refused.
                                        if (source == SOURCE_THIRD_PARTY) {
                                            setResult(RESULT_CANCELLED_THIRD_PARTY);
                                        } else if (source == SOURCE_MOBILE) {
                                            setResult(RESULT_UNDER_AGE_MOBILE);
                                        }
                                        finish();
                                    }
                                }).show();
                        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "non_eighteen_poppup_show", "");
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "birth_write_confirm",
                                "", "situation", "non18");
                    }
                }
            }
        });
    }

    private void readArguments(Bundle bundle) {
        // Only the mobile source fills mobileData; fillResultBundle later reads it when source is
        // SOURCE_MOBILE, so the two must agree on the source.
        source = bundle.getInt(FROM_KEY);
        if (source == SOURCE_MOBILE) {
            mobileData = new MobileRegisterBirthday();
            mobileData.mMobile = bundle.getString("mobile");
            mobileData.mSmsCode = bundle.getString("sms_code");
            mobileData.mSessionData = bundle.getString("session_data");
            mobileData.countryCode = bundle.getString("country_code");
            mobileData.countryName = bundle.getString("country_name");
            mobileData.country = bundle.getString("country");
            // An empty string replaces a missing session value so the forwarded bundle never holds
            // null for it.
            if (mobileData.mSessionData == null) {
                mobileData.mSessionData = "";
            }
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "bitth_write_enter", "", "from", "phone");
        }
    }

    private Bundle fillResultBundle(Bundle dataBundle) {
        if (source == SOURCE_MOBILE) {
            if (dataBundle != null) {
                dataBundle.putString("sms_code", mobileData.mSmsCode);
                dataBundle.putString("mobile", mobileData.mMobile);
                dataBundle.putString("country_code", mobileData.countryCode);
                dataBundle.putString("session_data", mobileData.mSessionData);
                dataBundle.putString("country_name", mobileData.countryName);
                dataBundle.putString("country", mobileData.country);
                // The birthday is rebuilt from the fields; for day 5, month 3, year 2000 the
                // string is "5-3-2000", which the dd-MM-yyyy parse accepts and turns into midnight
                // of that day in the device's time zone.
                dataBundle.putLong(BIRTHDAY_KEY, birthdayToMillis(day + "-" + month + "-" + year));
            }
        }
        // Added for any source, as long as flash data arrived with the intent.
        if (flashData != null && dataBundle != null) {
            dataBundle.putSerializable("flash_data", flashData);
        }

        return dataBundle;
    }

    private void setDisplayedDate(int year, int month, int day) {
        if (birthdayText != null) {
            birthdayText.setText(day + "-" + month + "-" + year);
            // Called after the text is set, so the button colour reflects the date just shown.
            markActivityCalled();
        }
    }

    /**
     * Highlights the confirm button once a birthday is shown, greys it out otherwise.
     */
    private void markActivityCalled() {
        if (sendText != null) {
            if (birthdayText != null
                    && birthdayText.getText() != null
                    && birthdayText.getText().length() > 0) {
                sendText.setBackground(getResources().getDrawable(R.drawable.br_default_purple_btn));
            } else {
                sendText.setBackground(getResources().getDrawable(R.drawable.br_cancel_bg));
            }
        }
    }

    /**
     * The result is set before finish, and the text is already non-empty then, so the finish
     * override does not replace it with a cancel.
     */
    private void returnBirthdayResult() {
        Intent intent = new Intent();
        intent.putExtra(BIRTHDAY_KEY, birthdayToMillis(day + "-" + month + "-" + year));
        setResult(RESULT_BIRTHDAY, intent);
        finish();
    }

    @Override
    public void finish() {
        // Leaving a third-party flow before any date is shown, for example with the back button,
        // reports a cancel; once a date is shown, any result set earlier is kept.
        if (source == SOURCE_THIRD_PARTY
                && birthdayText != null
                && birthdayText.getText() != null
                && birthdayText.getText().length() <= 0) {
            setResult(RESULT_CANCELLED_THIRD_PARTY);
        }
        super.finish();
    }

    /**
     * Returns 0 for an empty string and also when parsing fails, since the initial value is kept
     * after the caught exception.
     */
    private long birthdayToMillis(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }

        String pattern = "dd-MM-yyyy";
        // Uses the device's default locale and time zone, so the same date string can give
        // different millisecond values on differently configured devices.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        long myStartDateLong = 0;
        try {
            Date sourceDate = sdf.parse(birthday);
            myStartDateLong = sourceDate.getTime();
            LogUtils.b("huehn birthdayToLong startDate : "
                    + myStartDateLong + "     birthday : " + birthday);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return myStartDateLong;
    }

    /**
     * Compares calendar parts rather than elapsed time: a year gap above 18 passes, below 18
     * fails, and exactly 18 falls through to months and then days. With a gap of 18, equal months,
     * current day 9 and birth day 10, the day difference is -1, so false; on the 18th birthday
     * itself the difference is 0, so true.
     */
    private boolean isAtLeast18(int year, int month, int day) {
        Calendar curDate = Calendar.getInstance();
        int curYear = curDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to compare with the 1-based stored month.
        int curMonth = curDate.get(Calendar.MONTH) + 1;
        int curDay = curDate.get(Calendar.DATE);
        int betweenYear = curYear - year;
        LogUtils.b("huehn RegisterBirthdayActivity isEighteen betweenYear : " + betweenYear);
        if (betweenYear > MINIMUM_AGE) {
            return true;
        } else if (betweenYear < MINIMUM_AGE) {
            return false;
        } else {
            int betweenMonth = curMonth - month;
            LogUtils.b("huehn RegisterBirthdayActivity isEighteen betweenMonth : " + betweenMonth);
            if (betweenMonth > 0) {
                return true;
            } else if (betweenMonth < 0) {
                return false;
            } else {
                int betweenMonthDay = curDay - day;
                LogUtils.b("huehn RegisterBirthdayActivity isEighteen betweenMonthDay : " + betweenMonthDay);
                if (betweenMonthDay < 0) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    private void showDatePicker() {
        DatePickerDialogFragment.OnDateChooseListener listener = new DatePickerDialogFragment.OnDateChooseListener() {
            @Override
            public void onDateChoose(int year, int month, int day) {
                LogUtils.b("huehn RegisterBirthdayActivity year : "
                        + year + "      month : " + month + "      day : " + day);
                RegisterBirthdayActivity.this.year = year;
                RegisterBirthdayActivity.this.month = month;
                RegisterBirthdayActivity.this.day = day;
                setDisplayedDate(year, month, day);
            }
        };
        // If a picker with this tag is already attached, for example after a second tap or after
        // the activity is recreated, only its listener is replaced, so no second picker is stacked
        // and its current selection is kept.
        DatePickerDialogFragment dialogFragment = (DatePickerDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(DatePickerDialogFragment.class.getName());
        if (dialogFragment != null) {
            dialogFragment.setOnDateChooseListener(listener);
            return;
        }

        dialogFragment = new DatePickerDialogFragment();
        dialogFragment.setOnDateChooseListener(listener);
        // Opens on the last picked date, or the 1970-1-1 default before any pick.
        dialogFragment.setSelectedDate(year, month, day);
        dialogFragment.setCancelableDialog(false);
        LogUtils.b("huehn RegisterBirthdayActivity setSelectedDate year : "
                + year + "      month : " + month + "      day : " + day);
        // Committing with state loss allowed avoids an exception if this runs after the activity's
        // state has been saved, at the risk of the picker not being shown in that case.
        getSupportFragmentManager().beginTransaction().add(dialogFragment, DatePickerDialogFragment.class.getName()).commitAllowingStateLoss();
    }
}
