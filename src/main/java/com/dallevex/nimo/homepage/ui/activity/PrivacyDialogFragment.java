/*
 * Shows a consent dialog that cannot be cancelled, embeds the privacy page in a child web
 * fragment, asks for two checkboxes, and reports agree or refuse through a listener kept in a
 * static field. onCreateView inflates the views and builds the first URL from the current
 * language. onViewCreated then adds the child page once and subscribes to the
 * "fresh_privacy_language" bus topic. That topic updates the language label, the code handed to
 * the language chooser, and the URL opened by the privacy text. Agree is forwarded only when both
 * boxes are selected; otherwise a gated toast appears. Showing the dialog and clicks on the
 * language label, agree and refuse are sent to the data tracker.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.SpannedStringBuilder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.mine.bean.PrivacyLanguageBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class PrivacyDialogFragment extends NimoBaseDialogFragment implements View.OnClickListener {

    private FrameLayout container;

    /**
     * Static, so every instance shares it: the listener passed to the latest newInstance call
     * wins, and the reference stays after the dialog is dismissed.
     */
    private static DialogButtonClickListener listener;

    private TextView languageText;
    private TextView policyCheckBox;
    private TextView termsCheckBox;
    private TextView privacyText;
    private TextView refuseButton;
    private TextView agreeButton;
    private View rootView;
    private String privacyUrl;
    /**
     * Set only by the language bus observer; while it is empty, the chooser is preselected with
     * the app's current language.
     */
    private String languageCode;

    /**
     * The listener goes into the static field, not the fragment arguments, so a new instance
     * replaces it for all instances.
     */
    public static PrivacyDialogFragment newInstance(DialogButtonClickListener listener) {
        PrivacyDialogFragment.listener = listener;
        return new PrivacyDialogFragment();
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, and setCancelable(false) stops back presses and outside touches from
        // dismissing it, so it stays until close() or another dismiss call.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_privacy_dialog, container, false);
        // First URL is the GDPR base plus the current language; the bus observer in onViewCreated
        // replaces it once a language is picked.
        privacyUrl = Constant.GDPR_PRIVACY_URL + LanguageUtil.getCurrentLanguage();
        rootView.setOnClickListener(this);
        this.container = rootView.findViewById(R.id.container);
        languageText = rootView.findViewById(R.id.tv_language_name);
        policyCheckBox = rootView.findViewById(R.id.policy_check_box);
        termsCheckBox = rootView.findViewById(R.id.terms_check_box);
        privacyText = rootView.findViewById(R.id.tv_privacy);
        // Template gdpr_3 with a single colored argument, gdpr_46; clicking anywhere on this text
        // view opens privacyUrl through the tv_privacy case.
        SpannedStringBuilder spb = new SpannedStringBuilder()
                .setContext(getContext())
                .setTemplate(ResourceUtils.getString2(R.string.gdpr_3))
                .setArg1(ResourceUtils.getString2(R.string.gdpr_46))
                .setColor1(huya.com.libcommon.R.color.common_color_3d009a)
                .setArgCount(1);
        privacyText.setText(spb.buildSpannable());
        agreeButton = rootView.findViewById(R.id.agree_button);
        refuseButton = rootView.findViewById(R.id.refuse_button);

        privacyText.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        refuseButton.setOnClickListener(this);
        languageText.setOnClickListener(this);
        policyCheckBox.setOnClickListener(this);
        termsCheckBox.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Allowing state loss keeps the add from throwing if state was already saved. A restored
        // page is kept.
        if (getChildFragmentManager().findFragmentByTag("PrivacyH5WebViewFragment") == null) {
            // Status 1 makes the child fragment set its WebViewManager to mode 1 before loading
            // privacyUrl.
            PrivacyH5WebViewFragment privacyFragment = PrivacyH5WebViewFragment.newInstance(privacyUrl, 1);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.container, privacyFragment, "PrivacyH5WebViewFragment")
                    .commitAllowingStateLoss();
        }

        // The observer is bound to this fragment's lifecycle; the child page subscribes to the
        // same topic and reloads itself, so this side only updates state and the label.
        NiMoMessageBus.getInstance().getOrCreateObservable("fresh_privacy_language", PrivacyLanguageBean.class)
                .observe(this, new Observer<PrivacyLanguageBean>() {
                    @Override
                    public void onChanged(PrivacyLanguageBean privacyLanguageBean) {
                        if (privacyLanguageBean != null) {
                            // Kept so that reopening the chooser preselects the language picked
                            // last.
                            languageCode = privacyLanguageBean.languageLcid;
                            privacyUrl = Constant.GDPR_PRIVACY_URL + privacyLanguageBean.languageLcid;
                            languageText.setText(privacyLanguageBean.languageName);
                        }
                    }
                });
    }

    /**
     * Only the background changes; the agree case rechecks both boxes itself, so the button still
     * receives clicks while it looks disabled.
     */
    private void updateAgreeButton(TextView checkBoxLeft, TextView checkBoxRight) {
        if (checkBoxLeft.isSelected() && checkBoxRight.isSelected()) {
            agreeButton.setBackgroundResource(R.drawable.privacy_agree_background);
        } else {
            agreeButton.setBackgroundResource(R.drawable.privacy_agree_unable_background);
        }

    }


    /**
     * Skips the dismiss when no activity is attached; dismissing with state loss allowed, plus the
     * catch, keeps a late call from throwing.
     */
    public void close() {
        try {
            if (getActivity() != null) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a display event, then commits the add with state loss allowed, so showing after the
     * host saved its state does not throw.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        DataTrackerManager.getInstance().track("sys/show/gdpr/xieyi1", null);

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onClick(View view) {
        // Tracked indices: 1 for the language label, 2 for agree, 3 for refuse; each checkbox case
        // flips its own selection and then refreshes the agree background.
        switch (view.getId()) {
            case R.id.policy_check_box:
                if (policyCheckBox.isSelected()) {
                    policyCheckBox.setSelected(false);
                } else {
                    policyCheckBox.setSelected(true);
                }
                updateAgreeButton(policyCheckBox, termsCheckBox);
                break;
            case R.id.terms_check_box:
                if (termsCheckBox.isSelected()) {
                    termsCheckBox.setSelected(false);
                } else {
                    termsCheckBox.setSelected(true);
                }
                updateAgreeButton(policyCheckBox, termsCheckBox);
                break;
            case R.id.agree_button:

                trackClick("2");

                // If either box is unticked, the reminder toast shows only when
                // Lock.tryAcquireWithInterval(2500L) returns true, and the click returns without
                // calling the listener.
                if (!termsCheckBox.isSelected() || !policyCheckBox.isSelected()) {
                    if (Lock.tryAcquireWithInterval(2500L)) {
                        ToastUtil.showShortText(getString(R.string.gdpr_9));
                    }
                    return;
                }
                // The listener receives this dialog and the button; nothing here dismisses the
                // dialog.
                if (listener != null) {
                    listener.onPositiveClick(this, agreeButton);
                }
                break;
            case R.id.refuse_button:

                trackClick("3");

                if (listener != null) {
                    listener.onNegativeClick(this, refuseButton);
                }
                break;
            case R.id.tv_privacy:
                // Opens the current privacyUrl, which reflects any language picked since
                // onCreateView.
                WebBrowserActivity.launch(getContext(), privacyUrl, "");
                break;
            case R.id.tv_language_name:
                trackClick("1");
                // 进入隐私语言选择界面
                Bundle bundle = new Bundle();
                // Passes the last picked code, or the app's current language if no pick has
                // arrived yet.
                bundle.putString("chooseLanguage", CommonUtil.isEmptyString(languageCode) ? LanguageUtil.getCurrentLanguage() : languageCode);
                // The chooser is started by class name through PageFly, with the preselected code
                // in its extras.
                PageFly.startPageWithExtras(getContext(), "com.dallevex.nimo.mine.ui.PrivacyLanguageChooseActivity", bundle);
                break;
        }
    }

    /**
     * Sends one usr/click/gdpr/xieyi2 event whose xieyi2 value is the index of the clicked
     * control.
     */
    private void trackClick(String index) {
        Map<String, String> map = new HashMap<>();
        map.put("xieyi2", index);
        DataTrackerManager.getInstance().track("usr/click/gdpr/xieyi2", map);
    }

    /**
     * onNegativeClick fires on every refuse tap; onPositiveClick fires only when both boxes are
     * ticked.
     */
    public interface DialogButtonClickListener {
        void onNegativeClick(PrivacyDialogFragment dialog, View view);

        void onPositiveClick(PrivacyDialogFragment dialog, View view);
    }

}
