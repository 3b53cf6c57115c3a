package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dallevex.nimogameassist.R;

/**
 * Shows the lucky-draw rules page of the given URL in a web view, with a close button.
 */
public class LuckdrawRuleDialog extends BaseDialog {

    private String url;

    public LuckdrawRuleDialog(Context context, DialogBuild.DialogInfo dialogInfo, String url) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        this.url = url;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.br_luckdraw_rule_dialog);
        WebView webView = (WebView) findViewById(R.id.luckdraw_rule_web);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        findViewById(R.id.luckdraw_rule_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
