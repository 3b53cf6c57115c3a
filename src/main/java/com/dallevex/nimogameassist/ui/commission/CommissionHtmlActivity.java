/*
 * Hosts a withdrawal web page in an Html5WebView whose title bar follows the page's own title. The
 * page is loaded from BaseConstant.COMMISSION_WITHDRAW_URL together with the map built by
 * CommissionH5Request from the current user's info. A help link opens CommissionWebActivity with a
 * withdraw help URL template. The back key walks back through web history before leaving, and a
 * dedicated close URL finishes the activity. onDestroy blanks and detaches the web view before
 * destroying it.
 */
package com.dallevex.nimogameassist.ui.commission;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.request.pay.CommissionH5Request;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.DataStatusManager;

public class CommissionHtmlActivity extends BaseAppCompatActivity {
    private Html5WebView webView;
    private ImageView backButton;
    private TextView titleText;
    private TextView helpText;
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    private String title;
    private ValueCallback<Uri[]> fileCallback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflating the layout throws, the error is logged and the activity finishes before any
        // view lookup, so initViews never runs against a missing layout.
        try{
            setContentView(R.layout.br_activity_commission_html);
        }catch (Exception e){
            KLog.error("webView Exception" , Log.getStackTraceString(e));
            finish();
            return;
        }

        // Default title, kept until the page reports a non-empty title of its own.
        title = getResources().getString(R.string.br_with_draw_title);

        initViews();
        initWebView();
    }

    private void initViews() {
        backButton = findViewById(R.id.account_help_back);
        titleText = findViewById(R.id.account_help_title);
        helpText = findViewById(R.id.withdraw_help);
        webView = findViewById(R.id.webview_show);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        helpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommissionHtmlActivity.this, CommissionWebActivity.class);
                Bundle extras = new Bundle();
                // The %s stays in the string; CommissionWebActivity fills it with the device
                // language code before loading.
                extras.putString("url", "https://web-article.static.example/p/%s/withdraw.html");
                // Makes CommissionWebActivity pick the withdraw help title.
                extras.putString("commission_content", "withdraw");
                // Both values travel inside one Bundle under commission_key, which is the shape
                // CommissionWebActivity reads.
                intent.putExtra("commission_key", extras);
                startActivity(intent);
            }
        });

        titleText.setText(""+title);

        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int state) {

            }

            @Override
            public void onRetryClick(View view) {

            }
        };

        dataStatusManager = new DataStatusManager(findViewById(R.id.commission_web_data), dataStatusListener);
    }


    private void initWebView() {
        CommissionH5Request commissionH5Request = new CommissionH5Request(
                UserMgr.getInstance().getUserInfo());
        // State 3 stays until onPageFinished sets it to 0.
        dataStatusManager.setState(3);
        webView.loadUrl(BaseConstant.COMMISSION_WITHDRAW_URL, commissionH5Request.toMap());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dataStatusManager.setState(0);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The close URL ends the activity; every other URL is loaded inside this same
                // view, and returning true stops the default handling of the navigation.
                if ("appscheme://app.example/close_window".equals(url)) {
                    finish();
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored so the default withdraw title remains.
                if (!TextUtils.isEmpty(title)){
                    titleText.setText(""+title);
                }
            }

            // Any earlier pending chooser callback is answered with null, which cancels it, before
            // the new one is stored; returning true tells the WebView the request was taken.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams){
                if(fileCallback != null){
                    fileCallback.onReceiveValue(null);
                }
                fileCallback = filePathCallback;

                return true;
            }

        });
    }

    @Override
    protected void onDestroy() {
        if(webView != null){
            // A blank document and cleared history drop the page; the view is removed from its
            // parent before destroy because a WebView should be detached before it is destroyed.
            webView.loadDataWithBaseURL(null,"","text/html","utf-8",null);
            webView.clearHistory();

            ((ViewGroup)webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private void markActivityCalled() {
        // Steps back through web history when there is any, otherwise closes the activity.
        if(webView.canGoBack()) {
            webView.goBack();
        }else{
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is web history, the back key steps back a page and super is not called, so
        // the activity stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();

            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

}
