/*
 * Lets a user enter a phone number and country to create an account or to reset a password, then
 * has the server validate it and send an activation code. The country text given to setRegionCode
 * holds the calling code in parentheses, which getCountryCode extracts, and the typed number is
 * reduced to digits. Continue runs validation; on success the listener shows a confirmation
 * dialog, and its positive button requests the code. That result goes to onActivationCodeSent,
 * onServerError or an on-screen message. With a number passed to newInstance, onViewCreated fills
 * it in and opens the confirmation dialog without validating.
 */
package com.ralravel.zalo.zalosdk.oauth.register;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralravel.zalo.zalosdk.R;
import com.ralravel.zalo.zalosdk.core.helper.Utils;
import com.ralravel.zalo.zalosdk.core.log.Log;
import com.ralravel.zalo.zalosdk.oauth.WebLoginActivity;

/**
 * Both flows share this screen; isForgotPassword changes the title and is passed to each request
 * and to onActivationCodeSent.
 */
public class ZaloWebRegisterFragment extends ZaloWebLoginBaseFragment {

    /**
     * Cast from the base listener in onAttach and set to null in onDetach; the async callbacks
     * check it, so results that arrive after detach are dropped.
     */
    private ZaloWebRegisterFragmentListener registerListener;

    private EditText phoneInput;

    private TextView countrySelector;

    private TextView continueButton;

    private TextView termsView;

    /**
     * Country display text; getCountryCode reads the calling code from its parentheses.
     */
    String regionCode = "";

    boolean isForgotPassword;

    /**
     * Emptied after its first use in onViewCreated.
     */
    String forgotPhoneNumber;

    public static ZaloWebRegisterFragment newInstance(boolean forgotPassword, String phoneNumber) {
        ZaloWebRegisterFragment fragment = new ZaloWebRegisterFragment();
        Bundle args = new Bundle();
        args.putBoolean("isForgotPassword", forgotPassword);
        args.putString("forgotPhoneNumber", phoneNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        isForgotPassword = args.getBoolean("isForgotPassword");
        forgotPhoneNumber = args.getString("forgotPhoneNumber");
        // Default text until a country is chosen; getString needs the fragment attached, which is
        // true in onCreate.
        regionCode = getString(Utils.getResourceId(getActivity(),
                "txt_default_select_country", "string"));
    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and flags, so a tap calls
     * onTermsClicked instead of opening the link, and does nothing while detached. The text draws
     * in opaque black without the default link colour or underline, because super.updateDrawState
     * is not called.
     */
    protected void makeSpanClickable(SpannableStringBuilder ssb, final URLSpan span) {
        int start = ssb.getSpanStart(span);
        int end = ssb.getSpanEnd(span);
        int flags = ssb.getSpanFlags(span);
        ClickableSpan myActivityLauncher = new ClickableSpan() {
            public void onClick(View view) {
                if (registerListener != null) {
                    Utils.hideKeyboard(getActivity());
                    registerListener.onTermsClicked();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFF000000);
            }
        };
        // Start, end and flags are read before removeSpan, because a removed span no longer
        // reports its range.
        ssb.setSpan(myActivityLauncher, start, end, flags);
        ssb.removeSpan(span);
    }

    /**
     * Every link in the HTML is rewritten; LinkMovementMethod is needed for taps to reach
     * ClickableSpan.onClick.
     */
    protected void setHtmlText(TextView tv, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder ssb = new SpannableStringBuilder(sequence);
        URLSpan[] urls = ssb.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeSpanClickable(ssb, span);
        }
        tv.setText(ssb);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zalo_web_regis_input_phone,
                container, false);

        this.phoneInput = (EditText) rootView.findViewById(R.id.edti_phonenumber);
        this.countrySelector = (TextView) rootView.findViewById(R.id.popup_select_country);
        this.continueButton = (TextView) rootView.findViewById(R.id.btn_continue);
        this.termsView = (TextView) rootView.findViewById(R.id.term);

        String readAgree = getString(Utils.getResourceId(getActivity(),
                "txt_condition", "string"));

        setHtmlText(this.termsView, readAgree);

        Bundle args = getArguments();
        // setRegionCode also writes the text into countrySelector.
        if (args != null) {
            // newInstance never sets "regioncode", so the current selection is kept, falling back
            // to the default country text whenever it is empty.
            String argRegionCode = args.getString("regioncode");
            if (!TextUtils.isEmpty(argRegionCode)) {
                this.regionCode = argRegionCode;
            }
            if (TextUtils.isEmpty(this.regionCode)) {
                regionCode = getString(Utils.getResourceId(getActivity(),
                        "txt_default_select_country", "string"));
            }
            this.setRegionCode(this.regionCode);
        }

        phoneInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 is the right-hand drawable, which exists only while the clear icon
                    // shows. A lift whose raw X lies within three icon widths of the field's right
                    // edge clears the text, so a 24-pixel icon gives a 72-pixel zone. Returning
                    // false lets the EditText still handle the touch.
                    if (phoneInput.getCompoundDrawables() != null && phoneInput.getCompoundDrawables()[2] != null && event.getRawX() >= (phoneInput
                            .getRight() - ((phoneInput.getCompoundDrawables()[2].getBounds().width()) * 3))) {
                        clearPhoneInput();
                    }
                }
                return false;
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(getActivity());
                // Digits and calling code are read when the button is clicked, not when typing
                // ends.
                requestPhoneValidation(getPhoneDigits(), getCountryCode());
            }
        });
        countrySelector.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.hideKeyboard(getActivity());
                registerListener.onCountryClicked();
            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every character counts, not only digits: six or more enable Continue and three
                // or more show the clear icon, so clearing to "" turns both off.
                if (s.toString().length() > 5) {
                    enableContinue();
                } else {
                    disableContinue();
                }

                if (s.toString().length() > 2) {
                    showClearIcon();
                } else {
                    hideClearIcon();
                }
            }
        });

        // Sets the state for an empty field; setText in onViewCreated later fires
        // afterTextChanged, which updates both.
        disableContinue();
        hideClearIcon();
        hideKeyboardOnTouch(rootView, "parent0");
        hideKeyboardOnTouch(rootView, "parent1");
        // ADJUST_PAN moves the window instead of resizing it when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so phoneInput exists. The number is emptied after use, so
        // recreating the view on this instance does not show the dialog again.
        if (!TextUtils.isEmpty(forgotPhoneNumber)) {
            phoneInput.setText(forgotPhoneNumber);
            String phone = getPhoneDigits();
            String regionCode = getCountryCode();
            confirmPhoneNumber(phone, regionCode);
            forgotPhoneNumber = "";
        }
    }

    private void showClearIcon() {
        this.phoneInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, Utils.getResourceId(getActivity(), "zalosdk_icon_x", "drawable"), 0);
    }

    private void hideClearIcon() {
        this.phoneInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Example: "090 123-4567" gives "0901234567"; returns "" when the field or its text is null.
     */
    private String getPhoneDigits() {
        String result = "";
        if (this.phoneInput != null && phoneInput.getText() != null) {
            result = phoneInput.getText().toString().replaceAll("\\D", "");
        }

        return result;
    }

    /**
     * Takes the text between the first '(' and the last ')', skipping '(' and the next character;
     * "X (+84)" gives "84". Returns "" when there is no '(' or no ')' after it.
     */
    private String getCountryCode() {
        String result = "";
        String raw = this.regionCode;
        int start = raw.indexOf("(");
        if (start > -1) {
            int end = raw.lastIndexOf(")");
            if (end > -1 && end > start) {
                result = raw.substring(start + 2, end);
            }
        }
        return result;
    }

    private void disableContinue() {
            this.continueButton.setEnabled(false);
        // Alpha 51 of 255 draws the background at 20% opacity; enableContinue restores 255.
        this.continueButton.getBackground().setAlpha(51);
    }

    private void enableContinue() {
            this.continueButton.setEnabled(true);
        this.continueButton.getBackground().setAlpha(255);
    }


    /**
     * Needs the view, since countrySelector is set in onCreateView; the next Continue reads the
     * stored text.
     */
    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
        this.countrySelector.setText(regionCode);
    }

    public void onResume() {
        super.onResume();
        showToast(getTitleText());
        refreshView();
    }

    /**
     * Rejects only blank text, showing a notice; Continue is already disabled below six
     * characters.
     */
    private boolean isPhoneInputValid() {
        if (phoneInput.getText().toString().trim().length() == 0) {
            showMessage(getString(R.string.txt_thong_bao_upper),
                    getString(R.string.txt_input_phone_number));
            return false;
        }
        return true;
    }

    /**
     * phone and regionCode are captured, so the confirmation uses the values from the click.
     * Loading shows before the task starts and is hidden first in the callback, whatever the
     * outcome.
     */
    private void requestPhoneValidation(final String phone, final String regionCode) {
        if (!isPhoneInputValid()) return;
        Context ctx = getContext();

        ValidatePhoneNumberAsyncTask.Request request = new ValidatePhoneNumberAsyncTask
                .Request();
        request.phone = phone;
        request.regionCode = regionCode;
        request.forgotPassword = this.isForgotPassword;

        ValidatePhoneNumberAsyncTask.Callback callback =
                new ValidatePhoneNumberAsyncTask.Callback() {
                    @Override
                    public void onResult(ValidatePhoneNumberAsyncTask.Response response) {
                        hideLoading();
                        if (registerListener == null) {
                            return;
                        }
                        // -1030 hands the raw response to the host, any other nonzero code shows
                        // errorMessage, and 0 moves on to confirmation.
                        if (response.errorCode == -1030) {
                            if (registerListener != null)
                                registerListener.onServerError(response.rawResponse);
                            return;
                        }
                        if (response.errorCode != 0) {
                            showMessage(getString(R.string.txt_thong_bao_upper), response.errorMessage);
                            return;
                        }

                        confirmPhoneNumber(phone, regionCode);

                    }
                };
        showLoading();
        new ValidatePhoneNumberAsyncTask(ctx, callback).execute(request);
    }

    /**
     * The display form is "(+" + code + ") " + formatted digits, with the code read again from
     * regionCode at this point. The positive button requests the activation code; the negative
     * button does nothing here.
     */
    private void confirmPhoneNumber(final String phone, final String regionCode) {
        String formattedPhone = "(+" + getCountryCode() + ") " + Utils.formatPhoneNumber(phone, getCountryCode());
        registerListener.showOptionsDialog(getActivity(), new WebLoginActivity.OnDialogClickListener() {
            @Override
            public void onNegativeClick() {
            }

            @Override
            public void onPositiveClick() {
                if (registerListener != null)
                    requestActivationCode(phone, regionCode);
            }
        }, getString(Utils.getResourceId(getActivity(), "txt_confirm_upper", "string")), formattedPhone, getString(R.string.confirm_regis)
                , getString(Utils.getResourceId(getActivity(), "txt_confirm_change", "string")), getString(Utils.getResourceId(getActivity(), "txt_confirm_upper", "string"))
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The base class sets listener in its onAttach; a failed cast is only logged and
            // leaves registerListener unchanged.
            registerListener = (ZaloWebRegisterFragmentListener) listener;
        } catch (ClassCastException e) {
            String message = context.getClass()
                    .getSimpleName()
                    + " must implement "
                    + ZaloWebRegisterFragmentListener.class.getSimpleName();
            Log.error(message);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Also hides the keyboard when the screen leaves.
        registerListener = null;
        Utils.hideKeyboard(getActivity());
    }


    private void requestActivationCode(final String phone, final String regionCode) {
        Context ctx = getContext();

        RequestActivationCodeAsyncTask.Request request = new RequestActivationCodeAsyncTask
                .Request();
        request.phone = phone;
        request.regionCode = regionCode;
        request.forgotPassword = this.isForgotPassword;

        RequestActivationCodeAsyncTask.Callback callback
                = new RequestActivationCodeAsyncTask.Callback() {

            @Override
            public void onResult(RequestActivationCodeAsyncTask.Response response) {
                hideLoading();
                if (registerListener == null) {
                    return;
                }

                // Both -1031 and 0 lead to onActivationCodeSent with the server token; -1031 also
                // passes errorMessage, while 0 passes null. -1030 goes to onServerError, and any
                // other nonzero code shows errorMessage.
                if (response.errorCode == -1030) {
                    if (registerListener != null)
                        registerListener.onServerError(response.rawResponse);
                    return;
                }

                if (response.errorCode == -1031) {
                    if (registerListener != null) {
                        registerListener.onActivationCodeSent(phone, regionCode, response.token, isForgotPassword, response.errorMessage);
                    }
                    return;
                }

                if (response.errorCode != 0) {
                    showMessage(getString(Utils.getResourceId(getActivity(), "txt_thong_bao_upper", "string")), response.errorMessage);
                    return;
                }
                registerListener.onActivationCodeSent(phone, regionCode, response.token, isForgotPassword, null);
            }

        };
        showLoading();
        new RequestActivationCodeAsyncTask(ctx, callback).execute(request);
    }

    private void clearPhoneInput() {
        phoneInput.setText("");
    }

    /**
     * Host callbacks: activation code sent (with an optional message), raw server error, terms
     * tapped, country tapped.
     */
    public interface ZaloWebRegisterFragmentListener extends
            ZaloWebLoginBaseFragmentListener {

        public void onActivationCodeSent(String phone, String regioncode, String token,
                                         boolean isForgotPassword, String message);

        public void onServerError(String rawResponse);

        void onTermsClicked();

        void onCountryClicked();
    }


    /**
     * Used for the title toast in onResume: the lost-password text when resetting, otherwise the
     * registration text.
     */
    private String getTitleText() {
        String title = isForgotPassword ? getString(
                Utils.getResourceId(getActivity(), "txt_lost_pass", "string")) : getString(
                Utils.getResourceId(getActivity(), "txt_regis_acc", "string"));
        return title;
    }
}
