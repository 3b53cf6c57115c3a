/*
 * Shows one answered question. The question text becomes the toolbar title, and the answer HTML is
 * wrapped in a minimal page and rendered in a WebView; when the answer is empty, a no-content
 * message is shown instead. The three strings arrive as extras under questionId, content and
 * answer. The feedback action goes to FeedbackActivity when the user is logged in and to
 * LoginActivity otherwise. On destroy it reapplies the app language and tears down the WebView.
 */
package com.dallevex.nimo.usersystem.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.widget.NotificationTextView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseActivity;

public class QuestionActivity extends BaseActivity {

    @BindView(R.id.web_question)
    WebView mWebQuestion;

    private String questionId;
    private String content;
    private String answer;

    private ImageView backButton;
    private TextView titleView;
    private NotificationTextView feedbackButton;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // These keys match the bundles built by QAActivity and QuestionListActivity; a missing key
        // leaves its field null.
        questionId = extras.getString("questionId");
        content = extras.getString("content");
        answer = extras.getString("answer");
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_question;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.mine_toolbar_personal;
    }

    @Override
    protected View getLoadingTargetView() {
        return mWebQuestion;
    }

    @Override
    protected void initViewsAndEvents() {
        // This is applied first, so the string resources read below follow the app's language
        // setting.
        LanguageUtil.changeLanguage(NiMoApplication.getContext(), LanguageUtil.getAppSettingLanguageLCID());
        backButton = (ImageView) mToolbar.findViewById(R.id.iv_toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = (TextView) mToolbar.findViewById(R.id.tv_toolbar_title);
        // When content is empty, the toolbar title keeps whatever the layout set.
        if (!CommonUtil.isEmpty(content)){
            titleView.setText(content);
        }

        feedbackButton = (NotificationTextView) mToolbar.findViewById(R.id.tv_toolbar_right);
        feedbackButton.setVisibility(View.VISIBLE);
        feedbackButton.setTextColor(ResourceUtils.getColoStateList(R.drawable.color_title_right_text_purple));
        feedbackButton.setText(ResourceUtils.getString(R.string.send_feedback));
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is started here without a result, so after logging in the user is not
                // forwarded to feedback, unlike in QAActivity.
                if (UserMgr.getInstance().isLoggedIn()) {
                    readyGo(FeedbackActivity.class);
                } else {
                    readyGo(LoginActivity.class);
                }
            }
        });

        // TEXT_AUTOSIZING is available only from API 19, so older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebQuestion.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }else{
            mWebQuestion.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        if (!CommonUtil.isEmpty(answer)) {
            // The base URL is null, so relative links inside the answer have nothing to resolve
            // against.
            mWebQuestion.loadDataWithBaseURL(null, buildHtmlPage(answer), "text/html", "utf-8", null);
        } else {
            showNoData(ResourceUtils.getString(R.string.qa_not_content));
        }
    }

    /**
     * The style limits images to the WebView's width and keeps their aspect ratio; for example, a
     * 1200px-wide image in a 360px view is drawn 360px wide.
     */
    private String buildHtmlPage(String content) {
        String html = "<html>"
                + "<head><style>"
                + "img{max-width: 100%; width:auto; height: auto;}"
                + "</style></head>"
                + "<body>"
                + content
                + "</body>"
                + "</html>";
        return html;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LanguageUtil.changeLanguage(NiMoApplication.getContext(), LanguageUtil.getAppSettingLanguageLCID());
        // The WebView is detached from its parent before destroy, then emptied with about:blank,
        // stopped and stripped of its clients. The field is then set to null, so a later pass
        // skips this block.
        if (mWebQuestion != null) {
            mWebQuestion.clearHistory();
            ((ViewGroup) mWebQuestion.getParent()).removeView(mWebQuestion);
            mWebQuestion.loadUrl("about:blank");
            mWebQuestion.stopLoading();
            mWebQuestion.setWebChromeClient(null);
            mWebQuestion.setWebViewClient(null);
            mWebQuestion.destroy();
            mWebQuestion = null;
        }
    }

}
