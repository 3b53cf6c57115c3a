/*
 * Shows a host agreement page in a WebView, with two tick-style texts and an agree button that
 * reports back to the listener held as the dialog's data. initView inflates the layout and wires
 * the close icon and agree button. It then sets the data status overlay to state 3 and loads
 * AGREEMENT_URL. A WebViewClient keeps every link inside the same WebView and sets the overlay to
 * state 0 whenever a page finishes loading. Tapping agree reaches onAgreed only when both tips
 * report a nonzero status; otherwise a toast is shown.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.ui.commission.Html5WebView;
import com.dallevex.nimogameassist.view.ClickStatusTextView;
import com.dallevex.nimogameassist.view.DataStatusManager;

/**
 * The type argument is the listener type, so getData() returns the object whose onAgreed receives
 * the agreement result.
 */
public class BroadCastingAgreementDialog  extends BaseDialog<BroadCastingAgreementDialog.IBroadCastingAgreementListener> {

    private TextView agreeButton;
    private ClickStatusTextView agreeTipsText;
    private ClickStatusTextView agreeTipsText2;
    private DataStatusManager.IDataStatusChangeListener dataStatusChangeListener;
    private DataStatusManager dataStatusManager;

    /**
     * The page loaded into the WebView at the end of initView.
     */
    public static final String AGREEMENT_URL = "https://web-article.streaming.example/p/1033/hostprotocol.html?isinwebview";

    private Html5WebView webView;

    public BroadCastingAgreementDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, dialogInfo);
    }

    public BroadCastingAgreementDialog(Context context, int index, DialogBuild.DialogInfo dialogInfo) {
        super(context, index, dialogInfo);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_dialog_broadcasting);
        // Returns before any view lookup when there is no content view, so every view field stays
        // null and no listeners are attached.
        if (getContentView() == null){
            return;
        }
        webView = findViewById(R.id.broadcasting_webview);
        agreeButton = findViewById(R.id.agreen_button);
        agreeTipsText = findViewById(R.id.agreen_tips_text);
        agreeTipsText2 = findViewById(R.id.agreen_tips_text2);
        agreeTipsText.setDefaultClick(0);
        agreeTipsText2.setDefaultClick(0);
        findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Both callbacks are empty, so status changes and retry taps on the overlay do nothing in
        // this dialog.
        dataStatusChangeListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int status) {

            }

            @Override
            public void onRetryClick(View v) {

            }
        };
        // Opaque light grey (alpha 0xff) fills the WebView area until the page draws.
        webView.setBackgroundColor(0xfff5f5f5);
        dataStatusManager = new DataStatusManager(findViewById(R.id.agreen_data), dataStatusChangeListener);


        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeTipsText != null && agreeTipsText2 != null){
                    // both agreement tips must be checked before continuing
                    if (agreeTipsText.getSeletedStatus() != 0 && agreeTipsText2.getSeletedStatus() != 0){
                        if (getData() != null){
                            // Only the first tip's status is passed on as agreeStatus; the second
                            // one just has to be nonzero to get here.
                            getData().onAgreed(BroadCastingAgreementDialog.this, agreeTipsText.getSeletedStatus());
                        }
                    }else{
                        // The toast is also shown when only one of the two tips is set.
                        ToastHelper.showToast(App.getContext().getString(R.string.br_host_agreenment_tips),Toast.LENGTH_SHORT);
                    }
                }
            }
        });

        // Set before loading starts and replaced by 0 in onPageFinished, so state 3 lasts for as
        // long as the page load takes.
        dataStatusManager.setState(3);

        // Any exception from the settings or the load is printed and swallowed, so the dialog
        // still opens, with the overlay left at state 3.
        try{
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);//允许使用js
            settings.setMinimumFontSize(12);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads each navigated link in this same WebView and returns true to mark it
                    // handled, so links never leave the dialog.
                    view.loadUrl( url );
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Runs after every finished page, including pages reached through links.
                    dataStatusManager.setState(0);

                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
            });
            webView.loadUrl(AGREEMENT_URL);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Implemented by whoever supplies the dialog data; initView only calls onAgreed.
     */
    public interface IBroadCastingAgreementListener{
        void onAgreed(BaseDialog dialog, int agreeStatus);
        void onAgreementToggled(boolean b);
    }

}
