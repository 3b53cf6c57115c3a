/*
 * Shows where commission comes from. It hosts a GemstoneOperativeFragment, created with the
 * "commission_source" argument, in the content_layout container of the account screen base class,
 * under a commission title. The help action logs a click event and opens a web page whose address
 * joins the static article base URL, the app language id and "/withdraw.html". Type changes and
 * flow results from the base class are ignored.
 */
package com.dallevex.nimo.payment.commission.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.payment.balance.ui.activity.AbsUserAccountForStreamActivity;
import com.dallevex.nimo.payment.balance.ui.fragment.GemstoneOperativeFragment;
import com.dallevex.nimo.payment.commission.data.bean.CommissionFlowBean;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.ui.BaseFragment;

public class CommissionSourceActivity extends AbsUserAccountForStreamActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, CommissionSourceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BaseFragment getFragment() {
        return GemstoneOperativeFragment.newInstance("commission_source");
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.content_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBarTitle(getResources().getString(R.string.commission_from));
    }

    @Override
    public void onHelpClicked() {
        DataTrackerManager.getInstance()
                .onEvent("anchoraccount_help_click", null);
        new PageDispatcher.Builder()
                .with(this)
                .putString("url", Constant.WEB_ARTICLE_STATIC_URL + LanguageUtil.getAppLanguageId() + "/withdraw.html")
                .putString("title", getString(R.string.account_toolbar_help_text))
                .build()
                .dispatch(WebBrowserActivity.class);
    }

    @Override
    public void onTypeChanged(int type) {
        // empty implementation
    }

    @Override
    public void showFlow(CommissionFlowBean flowBean) {
        // empty implementation
    }
}
