/*
 * Shows a non-cancelable privacy consent dialog. Its body is a web page of the policy, hosted in a
 * child PrivacyH5WebViewFragment. Two checkboxes must both be selected before the confirm button
 * reports agreement through the static DialogButtonClickListener. Other taps open a language
 * chooser activity or the policy in a browser, and a cancel button reports to the same listener.
 * Language choices come back on the "fresh_privacy_language" message bus channel and update
 * languageId, privacyUrl and the language label. The dialog never dismisses itself on agree or
 * cancel; the listener decides, and dismissSafely is available for that.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.SpannedStringBuilder;
import com.dallevex.nimo.privacy.activity.PrivacyLanguageChooseActivity;
import com.dallevex.nimo.privacy.bean.PrivacyLanguageBean;

import huya.com.libcommon.datastats.DataTrackerManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.Lock;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.Map;

public class PrivacyDialogFragment extends NimoBaseDialogFragment implements View.OnClickListener {

    private View rootView;
    private FrameLayout bodyLayout;
    private TextView languageText;
    private TextView agree1Box;
    private TextView agree2Box;
    private TextView agreementText;
    private TextView sureText;
    private TextView cancelText;
    private String privacyUrl;

    /**
     * The listener is static, so each newInstance call replaces it for every instance, and a
     * recreated fragment still sees the last one set.
     */
    private static DialogButtonClickListener listener;

    /**
     * Null until a language arrives on the message bus; until then the app language is sent to the
     * chooser.
     */
    private String languageId;

    /**
     * No arguments are set; the callback lives only in the static field.
     */
    public static PrivacyDialogFragment newInstance(DialogButtonClickListener dialogClick) {
        listener = dialogClick;
        PrivacyDialogFragment dialogFragment = new PrivacyDialogFragment();
        return dialogFragment;
    }

    /**
     * This dialog uses neither a presenter nor a loading target view, so both hooks return null.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Dismisses only while attached, and any exception is printed and swallowed.
     */
    public void dismissSafely() {
        try {
            if (getActivity() != null) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each box toggles its own selected state; the confirm background is then recomputed
            // from both boxes.
            case R.id.tv_agree1:
                if (agree1Box.isSelected()) {
                    agree1Box.setSelected(false);
                } else {
                    agree1Box.setSelected(true);
                }
                updateSureBackground(agree1Box, agree2Box);
                break;
            case R.id.tv_agree2:
                if (agree2Box.isSelected()) {
                    agree2Box.setSelected(false);
                } else {
                    agree2Box.setSelected(true);
                }
                updateSureBackground(agree1Box, agree2Box);
                break;
            // The chooser receives the current choice: languageId if set, otherwise the app
            // language id.
            case R.id.tv_language:
                //跳转到语言选择界面
                trackAgreement("1");
                Intent intent = new Intent(getContext(), PrivacyLanguageChooseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("chooseLanguage", !CommonUtil.isEmpty(languageId) ? languageId :LanguageUtil.getAppLanguageId());
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            // Uses the current privacyUrl, which follows the latest language chosen.
            case R.id.tv_aggrement1:
                WebBrowserActivity.start(getContext(), privacyUrl, "");
                break;
            case R.id.tv_privacy_sure:
                // The "2" event is logged on every tap, even when the boxes are not both selected.
                trackAgreement("2");
                if (agree2Box.isSelected() && agree1Box.isSelected()) {
                    if (listener != null){
                        // Agreement is reported only with both boxes selected; otherwise a toast
                        // is shown when Lock.tryLock(2500) succeeds.
                        listener.onAgree(this, sureText);
                    }
                }else {
                    if (Lock.tryLock(2500)){
                        ToastUtil.showShort(getString(R.string.gdpr_9));
                    }
                }
                break;

            case R.id.tv_privacy_cancel:
                // Cancel is always forwarded to the listener without any box check.
                trackAgreement("3");
                if (listener != null){
                    listener.onCancel(this, cancelText);
                }
                break;

            default:
                break;

        }
    }

    /**
     * The confirm button uses the sure background only when both boxes are selected; in every
     * other case it uses the cancel background.
     */
    private void updateSureBackground(TextView agree1Box, TextView agree2Box){

        if (agree1Box.isSelected() && agree2Box.isSelected()) {
            sureText.setBackgroundResource(R.drawable.dialog_privacy_sure);
        } else {
            sureText.setBackgroundResource(R.drawable.dialog_privacy_cancel);
        }
    }

    public interface DialogButtonClickListener {
        void onAgree(PrivacyDialogFragment dialog, View button);

        void onCancel(PrivacyDialogFragment dialog, View button);
    }

    /**
     * Adding the fragment with commitAllowingStateLoss avoids an exception when show is called
     * after the host state is saved. The show event is logged first.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        DataTrackerManager.getInstance().onEvent("sys/show/gdpr/xieyi1", null);
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses cannot close the dialog, so the listener's buttons are the only way out.
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker);
    }

    /**
     * Action codes: "1" is the language tap, "2" the confirm tap and "3" the cancel tap.
     */
    private void trackAgreement(String action){
        Map<String, String> map = new HashMap<>();
        map.put("xieyi2", action);
        DataTrackerManager.getInstance().onEvent("usr/click/gdpr/xieyi2", map);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.app_privacy_dialog, container, false);
        // The URL is the GDPR base plus the app language id. The body page and the policy link
        // both start from it.
        privacyUrl = Constant.GDPR_PRIVACY_URL + LanguageUtil.getAppLanguageId();
        // Taps on the root view hit the default case and do nothing.
        rootView.setOnClickListener(this);
        bodyLayout = rootView.findViewById(R.id.flt_privacy_body);
        languageText = rootView.findViewById(R.id.tv_language);
        agree1Box = rootView.findViewById(R.id.tv_agree1);
        agree2Box = rootView.findViewById(R.id.tv_agree2);
        agreementText = rootView.findViewById(R.id.tv_aggrement1);

        // The agreement line is gdpr_3 followed by gdpr_46 as a colored span.
        SpannedStringBuilder sagb = new SpannedStringBuilder()
                .with(getContext())
                .append(ResourceUtils.getString(R.string.gdpr_3))
                .appendSpan(ResourceUtils.getString(R.string.gdpr_46))
                .setForegroundColor(R.color.common_color_3d009a)
                .setStyle(1);

        agreementText.setText(sagb.build());
        sureText = rootView.findViewById(R.id.tv_privacy_sure);
        cancelText = rootView.findViewById(R.id.tv_privacy_cancel);

        agreementText.setOnClickListener(this);
        sureText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        languageText.setOnClickListener(this);
        agree1Box.setOnClickListener(this);
        agree2Box.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On first creation the body page loads with the URL built in onCreateView; a restored one is kept.
        if (getChildFragmentManager().findFragmentByTag("PrivacyH5WebViewFragment") == null) {
            PrivacyH5WebViewFragment privacyH5WebViewFragment = PrivacyH5WebViewFragment.newInstance(privacyUrl, 1);
            // The tag must match the lookup above, so a restored child is found and not added
            // twice.
            getChildFragmentManager().beginTransaction().add(
                    R.id.flt_privacy_body, privacyH5WebViewFragment, "PrivacyH5WebViewFragment").commitAllowingStateLoss();
        }

        // The fragment is the lifecycle owner, so updates stop when it is destroyed. The body page
        // already added is not changed here; the new URL is used by the agreement link.
        NiMoMessageBus.getInstance().with("fresh_privacy_language", PrivacyLanguageBean.class)
                .observe(PrivacyDialogFragment.this, new Observer<PrivacyLanguageBean>() {
          public void onChanged(@Nullable PrivacyLanguageBean privacyLanguageBean) {
              // 刷新语言
              if (privacyLanguageBean != null) {
                  languageId = privacyLanguageBean.languageLcid;
                  privacyUrl = Constant.GDPR_PRIVACY_URL + privacyLanguageBean.languageLcid;
                  languageText.setText(privacyLanguageBean.languageName);
              }
          }
      });
    }
}
