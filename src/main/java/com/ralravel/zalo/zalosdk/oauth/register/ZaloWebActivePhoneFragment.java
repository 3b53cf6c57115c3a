/*
 * Second step of phone registration or password recovery: it shows the number being activated,
 * takes the code the user received and submits it, and offers to resend the code after a 30-second
 * countdown. newInstance packs the phone, country code, token, mode flag and an optional message
 * into arguments that onCreate reads back. Submitting sends the code and current token through
 * SubmitActivationCodeAsyncTask and, on error code 0, reports to the host through
 * onActivationSuccess. Resending runs RequestActivationCodeAsyncTask, replaces the token and
 * restarts the countdown. Both tasks bracket their work with showLoading and hideLoading, and
 * their callbacks stop early once listener2 is null.
 */
package com.ralravel.zalo.zalosdk.oauth.register;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralravel.zalo.zalosdk.R;
import com.ralravel.zalo.zalosdk.core.helper.Utils;
import com.ralravel.zalo.zalosdk.core.log.Log;

import java.util.Locale;

public class ZaloWebActivePhoneFragment extends ZaloWebLoginBaseFragment {

    TextView phoneNumberView;
    TextView continueButton;
    TextView resendCountView;
    TextView resendButton;
    EditText activeCodeInput;
    /**
     * Time left in the countdown, in milliseconds. startTimer resets it to countdownDuration and
     * each tick takes off 1000.
     */
    long remainingMillis = ZaloWebActivePhoneFragment.countdownDuration;

    /**
     * 1000 * 30 = 30000 ms, so the resend action appears 30 seconds after the countdown starts.
     */
    public static final long countdownDuration = 1000L * 30;

    private String phoneNumber;
    private String countryCode;
    /**
     * Token sent with the submitted code; a successful resend replaces it with the new one from
     * the server.
     */
    private String token;
    private boolean forgotPassword;
    private String message;

    CountDownTimer countDownTimer;
    /**
     * The same host object as the base listener, cast to the activation interface in onAttach. It
     * is null before attach, after detach, or when the host lacks that interface, and the async
     * callbacks use that to drop late results.
     */
    ZaloWebActivePhoneFragmentListener listener2;

    public ZaloWebActivePhoneFragment() {
    }

    public static ZaloWebActivePhoneFragment newInstance(String phoneNumber, String countryCode, String token, boolean forgotPassword, String message) {
        ZaloWebActivePhoneFragment fragment = new ZaloWebActivePhoneFragment();
        Bundle args = new Bundle();
        args.putString("phoneNumber", phoneNumber);
        args.putString("countryCode", countryCode);
        args.putString("token", token);
        args.putBoolean("isForgotPassword", forgotPassword);
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance or given equivalent arguments.
        Bundle args = getArguments();
        phoneNumber = args.getString("phoneNumber");
        countryCode = args.getString("countryCode");
        token = args.getString("token");
        forgotPassword = args.getBoolean("isForgotPassword");
        message = args.getString("message");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                Utils.getResourceId(getContext(), "zalo_web_regis_active_code", "layout"), container, false);

        phoneNumberView = view.findViewById(Utils.getResourceId(getContext(), "phone_number", "id"));
        continueButton = view.findViewById(Utils.getResourceId(getContext(), "btn_continue", "id"));
        resendCountView = view.findViewById(Utils.getResourceId(getContext(), "countresend", "id"));
        resendButton = view.findViewById(Utils.getResourceId(getContext(), "btn_send_again", "id"));
        activeCodeInput = view.findViewById(Utils.getResourceId(getContext(), "edti_activecode", "id"));

        // The resend action stays hidden until the first countdown finishes.
        resendButton.setVisibility(View.GONE);

        String number = Utils.formatPhoneNumber(phoneNumber, countryCode);
        // For example, country code "84" gives "(+84) " followed by the number as formatted by
        // Utils.formatPhoneNumber.
        phoneNumberView.setText("(+" + countryCode + ") " + number);

        SpannableString resend = new SpannableString(getString(Utils.getResourceId(getContext(), "regis_send", "string")));
        resend.setSpan(new UnderlineSpan(), 0, resend.length(), 0);
        resendButton.setText(resend);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(ZaloWebActivePhoneFragment.this.getActivity());
                submitActivationCode(activeCodeInput.getText().toString().trim(), phoneNumber, countryCode);
            }
        });
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestActivationCode();
            }
        });

        activeCodeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String otpCode = s.toString();
                // Continue is enabled once the raw text has at least four characters: "123" keeps
                // it disabled and "1234" enables it. This check does not trim, while isInputValid
                // trims before its empty check.
                if (otpCode.length() > 3) {
                    enableContinue();
                } else {
                    disableContinue();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

        });
        // Continue starts disabled because the field is empty, and the countdown starts as soon as
        // the view is built.
        disableContinue();
        showCountdown();
        // Touching either container hides the keyboard, provided that id exists in the layout.
        hideKeyboardOnTouch(view, "parent0");
        hideKeyboardOnTouch(view, "parent1");
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return view;
    }

    /**
     * Runs before submitting: an empty trimmed code shows a notice and stops the submit.
     */
    private boolean isInputValid() {
        String otpCode = activeCodeInput.getText().toString().trim();
        if (otpCode.length() == 0) {
            showMessage(getString(R.string.txt_thong_bao_upper), getString(R.string.hint_nhap_ma_kick_hoat)
            );
            return false;
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The initial message is shown once and then cleared, so rebuilding the view in the same
        // fragment instance does not show it again.
        if (!TextUtils.isEmpty(message)) {
            showMessage(
                    getString(Utils.getResourceId(getActivity(), "txt_thong_bao_upper", "string")),
                    message
            );
            message = null;
        }
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void showResendButton() {
        resendCountView.setVisibility(View.INVISIBLE);
        resendButton.setVisibility(View.VISIBLE);
    }

    private void showCountdown() {
        resendCountView.setVisibility(View.VISIBLE);
        startTimer();
    }

    /**
     * Cancelling first keeps only one timer running, because a resend restarts the countdown while
     * the old timer may still be active.
     */
    private void startTimer() {
        cancelTimer();
        remainingMillis = countdownDuration;
        countDownTimer = new CountDownTimer(countdownDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The count is tracked here rather than read from millisUntilFinished. After three
                // ticks, 30000 - 3000 = 27000 ms shows as 27 seconds.
                remainingMillis -= 1000;
                // When the default language is "my", the string is shown without formatting, so no
                // seconds value is filled in.
                if (Locale.getDefault().getLanguage().equalsIgnoreCase("my")) {
                    resendCountView.setText(
                            getActivity().getString(Utils.getResourceId(getContext(), "count_activecode", "string"))
                    );
                } else {
                    resendCountView.setText(
                            String.format(
                                    getActivity().getString(Utils.getResourceId(getContext(), "count_activecode", "string")),
                                    remainingMillis / 1000
                            )
                    );
                }
            }

            @Override
            public void onFinish() {
                // When time runs out, the countdown text is made invisible (it keeps its space)
                // and the resend action is shown.
                showResendButton();
            }
        }.start();
    }

    private void disableContinue() {
        continueButton.setEnabled(false);
        // 51 of 255 is 20 percent opacity, which marks the button as inactive; enableContinue
        // restores full opacity.
        continueButton.getBackground().setAlpha(51);
    }

    private void enableContinue() {
        continueButton.setEnabled(true);
        continueButton.getBackground()
                .setAlpha(255);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        showToast(getString(Utils.getResourceId(getActivity(), "txt_enter_activecode", "string")));
        refreshView();
        Utils.hideKeyboard(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first because it sets listener, which is then cast here. If the
        // host does not implement the activation interface, the error is logged and listener2
        // stays null.
        super.onAttach(context);
        try {
            listener2 = (ZaloWebActivePhoneFragmentListener) listener;
        } catch (ClassCastException e) {
            Log.logError(context.getClass()
                    .getSimpleName() + " must implement " +
                    ZaloWebActivePhoneFragmentListener.class.getSimpleName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stopping the timer keeps tick and finish callbacks from touching views or getActivity()
        // once the fragment is detached.
        cancelTimer();
        listener2 = null;
    }


    private void requestActivationCode() {
        Context context = getContext();
        RequestActivationCodeAsyncTask.Request request = new RequestActivationCodeAsyncTask.Request();
        request.phone = phoneNumber;
        request.regionCode = countryCode;
        request.forgotPassword = forgotPassword;
        RequestActivationCodeAsyncTask.Callback callback =
                new RequestActivationCodeAsyncTask.Callback() {
                    @Override
                    public void onResult(RequestActivationCodeAsyncTask.Response response) {
                        hideLoading();
                        if (listener2 == null) {
                            return;
                        }
                        // On failure the resend action stays visible so the user can try again.
                        // Only success stores the new token and restarts the countdown.
                        if (response.errorCode != 0) {
                            showMessage(
                                    getString(Utils.getResourceId(getActivity(), "txt_thong_bao_upper", "string")),
                                    response.errorMessage
                            );
                            return;
                        }

                        token = response.token;
                        resendButton.setVisibility(View.GONE);
                        showCountdown();
                    }
                };
        showLoading();
        new RequestActivationCodeAsyncTask(context, callback).execute(request);
    }

    /**
     * The phoneNumber and regionCode parameters shadow the fields; the click handler passes the
     * fields themselves.
     */
    private void submitActivationCode(String activeCode, String phoneNumber, String regionCode) {

        if (!isInputValid()) {
            return;
        }

        SubmitActivationCodeAsyncTask.Request request = new SubmitActivationCodeAsyncTask.Request();
        request.countryCode = regionCode;
        request.phone = phoneNumber;
        request.code = activeCode;
        request.token = this.token;
        SubmitActivationCodeAsyncTask.Callback callback =
                new SubmitActivationCodeAsyncTask.Callback() {
                    @Override
                    public void onResult(SubmitActivationCodeAsyncTask.Response response) {
                        hideLoading();
                        if (listener2 == null) {
                            return;
                        }
                        if (response.errorCode != 0) {
                            showMessage(
                                    getString(Utils.getResourceId(getActivity(), "txt_thong_bao_upper", "string")),
                                    response.errorMessage
                            );
                            return;
                        }

                        // Passes on the token and expiry returned for the verified code, along
                        // with the mode flag taken from the arguments.
                        listener2.onActivationSuccess(
                                phoneNumber,
                                regionCode,
                                response.expireTime,
                                response.token,
                                forgotPassword
                        );
                    }
                };

        showLoading();
        new SubmitActivationCodeAsyncTask(getContext(), callback).execute(request);
    }


    /**
     * Extra callback the host must implement, beyond the base listener, to receive a verified
     * phone number.
     */
    public interface ZaloWebActivePhoneFragmentListener
            extends ZaloWebLoginBaseFragmentListener {
        void onActivationSuccess(
                String phone,
                String regionCode,
                long expireTime,
                String token,
                boolean forgotPassword
        );
    }

}
