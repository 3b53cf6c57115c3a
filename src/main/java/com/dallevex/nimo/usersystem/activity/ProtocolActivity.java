/*
 * Shows the user agreement in a WebView. On setup it reapplies the app's chosen language, sets the
 * toolbar title and loads a page whose URL is built from a static base URL plus the app language
 * id. On destroy it applies the setting language again. The presenter and loading view are null,
 * and the event and network callbacks do nothing.
 */
package com.dallevex.nimo.usersystem.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.ui.BaseActivity;

public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.web_protocol)
    WebView mWebProtocol;

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_protocol;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        // This runs before the title is set, so the string resource below is read after the
        // language change.
        LanguageUtil.changeLanguage(NiMoApplication.getContext(), LanguageUtil.getAppSettingLanguageLCID());
        setToolBarTitle(R.string.register_agreement);
        // The URL is base URL + language id + "/userprotocol.html", so each language id needs its
        // own page under that base.
        mWebProtocol.loadUrl(Constant.WEB_ARTICLE_STATIC_URL+ LanguageUtil.getAppLanguageId()+"/userprotocol.html");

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
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy, so the setting language is applied again once this
        // screen is being torn down.
        LanguageUtil.changeLanguage(NiMoApplication.getContext(), LanguageUtil.getAppSettingLanguageLCID());
    }
}
