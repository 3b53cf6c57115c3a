/*
 * Shows the lottery rules in a WebView and returns to the page it was opened from.
 * bindFragmentData records the caller as sourcePage, and initViews loads a rules page chosen by
 * the current language. Both the back button and event code 1024 call navigateBySource, which
 * opens the matching fragment. onDestroyView detaches and destroys the WebView, then reapplies the
 * saved language.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLotteryFragment;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

public class LotteryRuleFragment extends BaseLotteryFragment {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.web_question)
    WebView webView;
    @BindView(R.id.tv_lottery_title)
    TextView tvTitle;
    @BindView(R.id.tv_lottery_back)
    ImageView ivBack;
    /**
     * Set only from String data in bindFragmentData and null otherwise. Both callers of
     * navigateBySource check it with CommonUtil.isEmptyString first, because navigateBySource
     * calls equals on it.
     */
    private String sourcePage;
    /**
     * Read only for the "lottery_info" source, where true opens the result page and false the info
     * page.
     */
    private boolean fromResult = false;


    /**
     * 根据来源页面跳转
     */
    private void navigateBySource() {
        // A value not matched here leaves the fragment on the rules page.
        if (sourcePage.equals("lottery_info")) {
            if (fromResult) {
                showChildFragment(LotteryResultFragment.class, null, R.anim.common_left_in, R.anim.common_right_out);
            } else {
                showChildFragment(LotteryInfoFragment.class, null, R.anim.common_left_in, R.anim.common_right_out);
            }
        } else if (sourcePage.equals("lottery_record")) {
            showChildFragment(LotteryRecordFragment.class, null, R.anim.common_left_in, R.anim.common_right_out);
        } else if (sourcePage.equals("lottery_record_detail")) {
            showChildFragment(LotteryRecordDetailFragment.class, null, R.anim.common_left_in, R.anim.common_right_out);

        } else if (sourcePage.equals("lottery_result")) {
            showChildFragment(LotteryResultFragment.class, null, R.anim.common_left_in, R.anim.common_right_out);

        }
    }

    @Override
    protected void bindFragmentData(Object data) {
        // Non-String data is ignored and leaves any earlier sourcePage in place.
        if (data instanceof String){
            sourcePage=(String)data;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lottery_rule;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportZoom(false);
            // With zoom off and LOAD_NO_CACHE, the rules page is fetched from the network each
            // time the view is created.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.loadUrl(getRuleUrl());
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int stateType) {

    }

    /**
     * No presenter is created, which fits the empty loadData.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // As on the result page, code 1024 is handled only while visible, and here only when a
        // source is known; it acts as a back action.
        if (eventCenter != null && eventCenter.getCode() == 1024 && isVisible() && !CommonUtil.isEmptyString(sourcePage)) {
            navigateBySource();
        }
    }

    @OnClick(R.id.tv_lottery_title)
    public void onTitleClick() {

    }

    /**
     * Each of the seven listed language codes gets its own rules page. Any other value, including
     * null, is replaced by "1000" before the same format is applied.
     */
    private String getRuleUrl() {
        String lang = LanguageUtil.getCurrentLanguage();
        if ("1028".equals(lang) || "1086".equals(lang) || "1124".equals(lang) || "1054".equals(lang) || "1081".equals(lang) || "1066".equals(lang) || "1046".equals(lang)) {
            return String.format("https://web-article.example/p/%1$S/host-recruitment-activity101-rules.html", lang);
        }
        lang = "1000";
        return String.format("https://web-article.example/p/%1$S/host-recruitment-activity101-rules.html", lang);
    }

    @OnClick(R.id.tv_lottery_back)
    public void onBackClick() {
        // Without a source page the back button does nothing.
        if (!CommonUtil.isEmptyString(sourcePage)) {
            navigateBySource();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is detached from rlRoot before destroy, and the field is nulled, so a later
        // call skips this block.
        if (webView != null) {
            ViewGroup rootView = rlRoot;
            if (rootView != null) {
                rootView.removeAllViews();
            }
            webView.clearCache(false);
            webView.clearHistory();
            webView.clearFormData();
            webView.destroy();
            webView = null;
            // The saved language is reapplied to the application context only in this branch,
            // right after the WebView is torn down.
            LanguageUtil.applyLanguage(CommonApplication.getContext(), LanguageUtil.getSavedLcid());
        }
    }
}
