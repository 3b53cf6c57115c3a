/*
 * Scan screen built on CaptureActivity that also lets the user pick the game-PC definition and
 * shows a guide page in a WebView. Text passed to a(String) is split into semicolon-separated
 * key=value pairs. When it holds an "at" value and a "url" that starts with "rtsp:", the URL goes
 * back to the caller under RESULT_URL_KEY with RESULT_OK; any other text is shown as a toast. The
 * guide page gets a user agent carrying the app version, sends bridge URLs to JsBridge and loads
 * in the app's language. attachBaseContext localizes the activity before creation, and each
 * onResume recomputes the centered scan rectangle.
 */
package com.dallevex.nimogameassist.ui.pc;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.definition.DefinitionConst;
import com.dallevex.nimogameassist.core.definition.DefinitionInfo;
import com.dallevex.nimogameassist.core.definition.DefinitionManager;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.StatusBarUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.dialog.ChoiseDefinitionDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.jsinterface.JsBridge;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.utils.LanguageUtils;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.view.NimoStreamerWebView;
import com.dallevex.nimogameassist.webview.SSLPassWebViewClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PcQRActivity extends CaptureActivity {
    /**
     * Extra name under which the scanned URL is returned; the caller must read it with this
     * constant.
     */
    public static final String RESULT_URL_KEY = "reult_url_key";
    /**
     * Template with one %s, filled with the language code when the guide page loads.
     */
    public static final String GUIDE_URL = "https://article.streamguide.example/p/multi/projectionGuidance.html?_lang=%s";
    private NimoStreamerWebView guideWebView;
    private String userAgentSuffix;

    private JsBridge jsBridge;
    private TextView definitionText;

    @Override
    public void onCreate(Bundle bundle) {
        b = R.layout.br_pc_scan_capture_layout;
        setupStatusBar();
        super.onCreate(bundle);
        initDefinitionView();
        initWebView();
    }

    private void initDefinitionView() {
        // The stored state is mapped through DefinitionManager's game-PC definitions; with no
        // match the label keeps its layout text.
        definitionText = (TextView) findViewById(R.id.decorationTV);
        DefinitionInfo cur = DefinitionManager.getInstance().getGamePcDefinition(LiveConfigProperties.getDefinitionGamePcState());
        if (cur != null) {
            definitionText.setText(cur.getLabel());
        }
        definitionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBuild.with(PcQRActivity.this)
                        .setDialogClass(ChoiseDefinitionDialog.class,
                                LiveConfigProperties.getDefinitionGamePcState(),
                                DefinitionConst.DEFINITION_BIZ.DEFINITION_GAME_PC,
                                false,
                                new ChoiseDefinitionDialog.ISelectBitListener() {
                                    @Override
                                    public void onBitSelected(int newDefinition, ChoiseDefinitionDialog dialog) {
                                        // The new value is saved first and then read back, so the
                                        // label shows what was stored.
                                        LiveConfigProperties.setDefinitionGamePcState(newDefinition);
                                        DefinitionInfo cur = DefinitionManager.getInstance().getGamePcDefinition(LiveConfigProperties.getDefinitionGamePcState());
                                        if (cur != null) {
                                            definitionText.setText(cur.getLabel());
                                        }
                                    }
                                })
                        .show();
            }
        });
    }


    private void initWebView() {
        guideWebView = findViewById(R.id.web_guide);
        guideWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        // initJsBridge must run before the settings are built, because it sets userAgentSuffix;
        // without it the user agent would end in ";null".
        initJsBridge();
        initWebBackground();

        try {
            WebSettings settings = guideWebView.getSettings();
            // setMixedContentMode exists only from API 21, so older devices skip it.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // The user agent becomes the WebView default plus ";nimostreamer-" and the app version
            // name.
            settings.setUserAgentString(guideWebView.getSettings().getUserAgentString() + ";" + this.userAgentSuffix);
            settings.setSupportZoom(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setDefaultTextEncodingName("utf-8");
            settings.setLoadsImagesAutomatically(true);
            settings.setJavaScriptEnabled(true);
            settings.setSupportMultipleWindows(true);
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);

            File cacheDir = getBaseContext().getCacheDir();
            // DOM storage, database and app cache are enabled only when a cache directory is
            // available, and the app cache is kept in it.
            if (cacheDir != null) {
                String cacheDirPath = cacheDir.getAbsolutePath();
                settings.setDomStorageEnabled(true);
                settings.setDatabaseEnabled(true);
                settings.setAppCacheEnabled(true);
                settings.setAppCachePath(cacheDirPath);
            }

            guideWebView.setWebViewClient(new SSLPassWebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                    if (JsBridge.isBridgeUrl(url)) {
                        jsBridge.dispatch(url);
                        return true;
                    } else {
                        view.loadUrl(url);
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    if (JsBridge.isBridgeUrl(url)) {
                        jsBridge.dispatch(url);
                        return true;
                    } else {
                        view.loadUrl(url);
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL error cancels that load instead of calling super.
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
            });
            // The page language follows SystemUtil.getLanguageCode(); any failure during this
            // setup is printed, and onCreate goes on.
            guideWebView.loadUrl(com.dallevex.nimogameassist.core.util.SystemUtil.formatStringLocale(GUIDE_URL,
                    new Object[]{SystemUtil.getLanguageCode()}));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void initWebBackground() {
        try {
            if (guideWebView == null) {
                return;
            }
            // A transparent color plus zero alpha on any background drawable lets the layout
            // behind the guide page show through.
            guideWebView.setBackgroundColor(Color.TRANSPARENT);
            if (guideWebView.getBackground() != null) {
                guideWebView.getBackground().setAlpha(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initJsBridge() {
        // initWebView reads the suffix set here when it builds the user agent.
        this.userAgentSuffix = "nimostreamer-" + com.dallevex.nimogameassist.core.util.SystemUtil.getVersionName();
        this.jsBridge = new JsBridge();
        this.jsBridge.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scan rectangle is recomputed on every resume from the current screen size.
        updateScanRect();
    }

    @Override
    protected void a(String strResult) {
        // the scan result carries an access token, so only its arrival is logged
        Log.e("PcQRActivity", "strResult received");
        // A valid result sends back only the url value with RESULT_OK and closes the screen, and
        // the at value is not passed on; any other text is shown raw as a long toast, after which
        // a(100L) is called.
        Map<String, String> mapParams = parseResult(strResult);
        if (isValidResult(mapParams)) {
            Intent data = new Intent();
            data.putExtra(RESULT_URL_KEY, mapParams.get("url"));
            setResult(RESULT_OK, data);
            finish();
        } else {
            ToastHelper.showLongText(strResult);
            a(100L);
        }
    }

    private boolean isValidResult(Map<String, String> params) {
        String url = params.get("url");
        String at = params.get("at");
        if (at != null && url != null && url.startsWith("rtsp:")) {
            return true;
        }
        return false;
    }

    private Map<String, String> parseResult(String strResult) {
        Map<String, String> result = new HashMap<>();
        String[] array = strResult.split(";");
        for (String param : array) {
            if (param != null) {
                String[] sp = param.split("=");
                if (sp != null && sp.length > 1) {
                    result.put(sp[0], sp[1]);
                }
            }
        }
        return result;
    }

    private void updateScanRect() {
        Point dd = ViewUtil.getScreenSize();
        // Example at density 3 on a 1080 px wide screen: 204 dp is 612 px, left = (1080 - 612) *
        // 0.5 = 234 and top = 300, giving the rect (234, 300, 846, 912), centered horizontally 100
        // dp from the top.
        int scanRectSize = DensityUtil.dpToPx(PcQRActivity.this, 204.0F);
        int left = (int) ((dd.x - scanRectSize) * 0.5f);
        int top = DensityUtil.dpToPx(PcQRActivity.this, 100.0F);
        Rect scanRect = new Rect(left, top, left + scanRectSize, top + scanRectSize);
        c().a(scanRect);
    }

    private void setupStatusBar() {
        // Status bar failures are printed and ignored, so onCreate goes on.
        try {
            StatusBarUtil.initStatusBar(this);
            StatusBarUtil.setStatusBarMode(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The saved LanguageUtils code is used when isNimoApp() is true; otherwise it is
        // "setting_language" from SharedConfig, defaulting to the default supported locale's
        // language. The base context is then wrapped so this activity's resources resolve in that
        // language.
        String lang = NimoAppUtil.getInstance().isNimoApp() ?
                LanguageUtils.getSavedLanguageCode() :
                SharedConfig.getInstance(App.getContext()).getString("setting_language", LanguageUtils.getDefaultSupportedLocale().getLanguage());
        super.attachBaseContext(LanguageUtils.createLocalizedContext(newBase, lang));
    }
}
