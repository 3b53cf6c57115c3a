/*
 * Shows the lottery rules page in a WebView and sends the user back to the lottery page that
 * opened it. The caller passes a page-type string through setFragmentData. The back button and
 * event code 1024 read that string in navigateToPreviousPage to pick the fragment to switch to.
 * The rule URL is chosen from the app language id when the views are set up. When the view is
 * destroyed, the web view is torn down and the app language is reapplied.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.BaseLotteryFragment;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.LanguageUtil;

/**
 * @desec 直播间抽奖规则fragment
 */
public class LotteryRuleFragment extends BaseLotteryFragment {
    /**
     * Page-type keys a caller passes as fragment data; navigateToPreviousPage maps each one to the
     * fragment it returns to.
     */
    public static final String PAGE_INFO = "lottery_info";
    public static final String PAGE_RECORD = "lottery_record";
    public static final String PAGE_RECORD_DETAIL = "lottery_record_detail";
    public static final String PAGE_RESULT = "lottery_result";

    /**
     * A format with one argument, a language id; %1$S upper-cases it, which leaves the digit-only
     * ids used here unchanged.
     */
    public static final String URL_RULES = "https://web-article.static-cdn.example/p/%1$S/host-recruitment-activity101-rules.html";
    /**
     * Null until setFragmentData receives a String; while it is null or empty, back navigation
     * does nothing.
     */
    private String pageType;
    /**
     * Read only for PAGE_INFO, where true sends the user to the result page instead of the info
     * page.
     */
    private boolean fromResult = false;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.web_question)
    WebView webView;
    @BindView(R.id.tv_lottery_title)
    TextView tvTitle;
    @BindView(R.id.tv_lottery_back)
    ImageView ivBack;

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter is created; the page's content is loaded directly in the web view.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_lottery_rule;
    }

    @Override
    protected void setFragmentData(Object data) {
        // Data of any other type is ignored and the previous pageType is kept.
        if (data instanceof String) {
            pageType = (String) data;
        }
    }

    @Override
    protected void initViewsAndEvents() {
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            settings.setSupportZoom(false);
            // With caching off, the rules page is fetched from the network on each load.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.loadUrl(buildRuleUrl());
        }
    }

    private String buildRuleUrl(){
        // The seven listed ids go into the URL as they are; any other id, null included, falls
        // back to 1000.
        String languageId = LanguageUtil.getAppLanguageId();
        String rulsUrl = URL_RULES;
        if("1028".equals(languageId) || "1086".equals(languageId) || "1124".equals(languageId) || "1054".equals(languageId)|| "1081".equals(languageId) || "1066".equals(languageId) || "1046".equals(languageId)){
            rulsUrl = String.format(URL_RULES, languageId);
        }else{
            rulsUrl = String.format(URL_RULES, "1000");
        }
        return rulsUrl;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter != null) {
            switch (eventCenter.getEventCode()) {
                case 1024:      //抽奖页面返回页面跳转
                    // Ignored when another fragment is on screen (the result fragment handles the
                    // same code) or when no page type was given.
                    if (!isVisible() || CommonUtil.isEmpty(pageType)) {
                        return;
                    }
                    navigateToPreviousPage();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the later null assignment keep this teardown from running twice.
        if (webView != null) {
            if(rlRoot != null){
                // The web view is detached from its parent before destroy is called.
                rlRoot.removeAllViews();
            }
            webView.clearCache(false);
            webView.clearHistory();
            webView.clearFormData();
            webView.destroy();
            webView = null;
            // Reapplies the language from the app setting's LCID; this happens only together with
            // the web view teardown.
            LanguageUtil.changeLanguage(NiMoApplication.getContext(),LanguageUtil.getAppSettingLanguageLCID());
        }
    }

    @OnClick(R.id.tv_lottery_title)
    public void onTitleClick(){
    }

    @OnClick(R.id.tv_lottery_back)
    public void onBackClick() {
        if (!CommonUtil.isEmpty(pageType)) {
            navigateToPreviousPage();
        }
    }

    private void navigateToPreviousPage() {
        // pageType must be non-null here, and both callers check that first. A value that matches
        // none of the keys switches nothing.
        if (pageType.equals(PAGE_INFO)) {
            if (fromResult) {
                switchFragment(LotteryResultFragment.class, null, R.anim.common_left_in, R.anim.common_right_out);
            } else {
                switchFragment(LotteryInfoFragment.class, null, R.anim.common_left_in, R.anim.common_right_out);
            }
        } else if (pageType.equals(PAGE_RECORD)) {
            switchFragment(LotteryRecordFragment.class, null, R.anim.common_left_in, R.anim.common_right_out);
        } else if (pageType.equals(PAGE_RECORD_DETAIL)) {
            switchFragment(LotteryRecordDetailFragment.class, null, R.anim.common_left_in, R.anim.common_right_out);
        }else  if(pageType.equals(PAGE_RESULT)){
            switchFragment(LotteryResultFragment.class, null, R.anim.common_left_in, R.anim.common_right_out);
        }
    }

}
