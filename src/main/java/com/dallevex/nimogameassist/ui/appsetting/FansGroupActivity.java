/*
 * Hosts a WebView that shows the fans-club web page, sends custom-scheme URLs to a JsBridge, hands
 * other non-web schemes to outside apps, and answers the page's file-upload requests with images
 * from the gallery or the camera. An upload starts when the page opens a file input:
 * XHSWebChromeClient stores the WebView callback, a bottom sheet offers album or camera, a
 * permission request runs, and a system picker or camera is launched. onActivityResult then
 * returns the chosen URI. Cancels, denials and many failures return an empty array, and the
 * callback is cleared once it has been answered. initJsBridge must run before initViews, which
 * reads the bridge and the user-agent suffix it sets.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.webview.WebViewUserInfo;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.configs.BaseConstant;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.MicPhonePermissionGuideDialog;
import com.dallevex.nimogameassist.dialog.OneBtnMsgDialog;
import com.dallevex.nimogameassist.jsinterface.JsApi;
import com.dallevex.nimogameassist.jsinterface.JsBridge;
import com.dallevex.nimogameassist.live.web.UrlUtils;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.utils.SystemUtil;
import com.dallevex.nimogameassist.view.CommonBottomDialog;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

public class FansGroupActivity extends BaseAppCompatActivity {
    /**
     * Pending answer for the page's file input, set by setFileCallbackAndShowChooser. It is
     * answered and nulled by the chooser's dismiss listener, by resetFileCallback or by
     * onActivityResult. An empty Uri array is the "nothing chosen" reply.
     */
    public ValueCallback<Uri[]> fileCallback;
    public static final int FILE_CHOOSER_REQUEST_CODE = 2;
    private WebView webView;
    private ImageView backButton;
    /**
     * First page URL. It is reloaded by the retry button and serves as the origin reference in
     * isHomeOriginPage.
     */
    private String initialUrl;
    private JsBridge jsBridge;
    /**
     * Built in initJsBridge and appended to the WebView user agent in initViews, so it has to be
     * set before initViews runs.
     */
    private String userAgentSuffix;
    /**
     * Capture target shared with onActivityResult. It is created once on first use and reused by
     * later captures.
     */
    private File cameraImageFile;
    private Uri cameraImageUri;
    /**
     * Set when a sheet option takes over the upload. This tells the dismiss listener not to answer
     * the callback itself.
     */
    private boolean chooserItemSelected;

    /**
     * Records the request code of the last picker or camera launch (5010 or 5013).
     */
    private int pendingRequestCode = 0;
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    private View fansGroupDetailView;
    private String pendingUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bridge and the user-agent suffix are created first because the WebView setup in
        // initViews uses both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_fansgroup);
        initJsBridge();
        initViews();
    }

    private void initViews() {
        webView = findViewById(R.id.level_webview);
        backButton = findViewById(R.id.level_customer_back);
        fansGroupDetailView = findViewById(R.id.fans_group_detail);
        fansGroupDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail page URL is the description URL template filled with the current
                // language code, opened in PushWebActivity.
                PushWebActivity.start(FansGroupActivity.this,getResources().getString(R.string.br_fan_detail),
                        com.dallevex.nimogameassist.core.util.SystemUtil.formatString(BaseConstant.FAN_DESCRIPTION_URL,
                                new Object[]{SystemUtil.getLanguageCode()}),null,false);
            }
        });
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int i) {
            }

            @Override
            public void onRetryClick(View view) {
                // Retry reloads only the first page, not whatever page failed. The guard covers a
                // destroyed WebView or a missing URL.
                if (webView != null && initialUrl != null) {
                    webView.loadUrl(initialUrl);
                    LogUtils.b(" jdoe aboutWebViewActivity onNetWorkErrorRetry url : " + initialUrl);
                }
            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.push_share_web_data),dataStatusListener);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.b("jdoe NormalTextWebViewActivity Build.VERSION.SDK_INT :  " + Build.VERSION.SDK_INT + "    Build.VERSION_CODES.LOLLIPOP : " + Build.VERSION_CODES.LOLLIPOP);
            // Compatibility mode allows some insecure subresources on a secure page, which strict
            // mode would block. This setting only exists from Lollipop onward.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // JavaScript and DOM storage are needed for the page and for the javascript: calls made by
        // callJsFunction.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The default agent is kept, and ";" plus the suffix is added so the page can tell it runs
        // inside this app with this version name.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString()
                + ";" + userAgentSuffix);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Custom-scheme URLs never load as pages; the bridge parses them and calls the
                // matching @JsApi method, such as getUserInfo.
                if (JsBridge.isNimoUrl(url)) {
                    jsBridge.dispatch(url);
                } else {
                    try {
                        // A URL goes to an outside app when it contains the fixed link host, or
                        // when its scheme is not http, https or about. For example, "tel:123"
                        // fails all three prefix tests, is opened with ACTION_VIEW, and returns
                        // true so the WebView does not try to load it.
                        if (url.indexOf("https://links.example") != -1 || (!url.startsWith("https://") && !url.startsWith("http://") && !url.startsWith("about"))) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        } else if (view.getHitTestResult().getType() == 0) {
                            return false;
                        }
                    } catch (Exception e) {
                        // An error here, such as no app handling the ACTION_VIEW intent, falls
                        // back to letting the WebView handle the URL.
                        return false;
                    }
                    // Tapped web links are loaded explicitly into this WebView, and true is
                    // returned so it is not loaded twice.
                    view.loadUrl(url);
                }
                LogUtils.b(" jdoe aboutWebViewActivity url WebViewClient: " + url);
                return true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A blank page gets a different status from a real page, so the status view can
                // reflect that nothing useful loaded.
                if (url.equalsIgnoreCase("about:blank")){
                    dataStatusManager.setStatus(2);
                }else{
                    dataStatusManager.setStatus(0);
                }

            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }
        });
        webView.setWebChromeClient(new XHSWebChromeClient());
        initialUrl = BaseConstant.FANS_CLUB_URL;
        if (initialUrl != null) {
            // The status is set before loading, so the status view shows it until onPageFinished
            // replaces it.
            dataStatusManager.setStatus(3);
            // The first URL follows the same split as in-page navigation: custom-scheme URLs go to
            // the bridge, others load in the WebView.
            if (JsBridge.isNimoUrl(initialUrl)) {
                jsBridge.dispatch(initialUrl);
            } else {
                webView.loadUrl(initialUrl);
            }
            LogUtils.b(" jdoe aboutWebViewActivity url setWebChromeClient: " + initialUrl);
        }
    }
    private void setFileCallbackAndShowChooser(ValueCallback<Uri[]> filePathCallback) {
        // The callback is stored before the sheet appears, because every later step in the album
        // or camera flow reads it from the field.
        this.fileCallback = filePathCallback;
        showAvatarChooser();
    }
    public void showAvatarChooser() {
        // Cleared on each showing so a choice from an earlier sheet cannot stop this sheet's
        // dismiss listener from answering.
        chooserItemSelected = false;
        CommonBottomDialog commonBottomDialog = new CommonBottomDialog(this);
        String[] datas = App.getAppContext().getResources().getStringArray(R.array.br_personal_avatar_channel_array);
        commonBottomDialog.setItems(Arrays.asList(datas));
        CommonBottomDialog.BottomDialogClickListener customChannel = new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick2(int position) {
                LogUtils.b("jdoe personInfo position : " + position);
                // Position 0 starts the album flow and position 1 the camera flow. Any other
                // position just dismisses, and the dismiss listener then answers with an empty
                // array.
                if (position == 0) {
                    markActivityCalled();
                    chooserItemSelected = true;
                } else if (position == 1) {
                    openCamera();
                    chooserItemSelected = true;
                }
                // Dismissing always fires the dismiss listener, so the flag must be set before
                // this call to keep a chosen flow's callback alive.
                commonBottomDialog.dismiss();
            }

            @Override
            public void onCancel() {
                commonBottomDialog.dismiss();
            }
        };
        commonBottomDialog.setClickListener(customChannel);
        commonBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only a cancel, a back press or an unhandled item reaches here with the flag
                // false; these release the page's input with an empty result.
                if (!chooserItemSelected) {
                    try {
                        if (fileCallback != null) {
                            fileCallback.onReceiveValue(new Uri[]{});
                        }
                        fileCallback = null;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        });
        commonBottomDialog.show();
    }
    public class XHSWebChromeClient extends WebChromeClient {
        // Android 5.0 以上通过 startActivityForResult 调用文件选择器
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView this app will answer filePathCallback, so the
            // WebView shows no chooser of its own.
            FansGroupActivity.this.setFileCallbackAndShowChooser(filePathCallback);
            return true;
        }

        public void onFileChooserResult(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        }
    }

    public void openCamera() {
        requestCameraPermission();
    }

    /**
     * The Permission object comes from the rxpermissions request. Granted starts the capture.
     * Denied with rationale shows a toast. Denied without rationale (denied permanently) may show
     * a guide dialog.
     */
    private void handleCameraPermission(Permission permission) {
        if (permission.granted) {
            LogUtils.b("jdoe openlive getCamera accept");
            startCameraCapture();
        } else if (permission.shouldShowRequestPermissionRationale) {
            String hint = getResources().getString(R.string.br_streamer_starshow_updatecover_reject);
            // PermissionTool.isCameraOnly decides whether the message names the camera permission
            // or the storage permission.
            if (!PermissionTool.isCameraOnly()) {
                ToastHelper.showToast(com.dallevex.nimogameassist.core.util.SystemUtil.formatString(hint
                        , new Object[]{getResources().getString(R.string.br_starshow_power_camera)}));
            } else {
                ToastHelper.showToast(com.dallevex.nimogameassist.core.util.SystemUtil.formatString(hint
                        , new Object[]{getResources().getString(R.string.br_streamer_starshwo_storage)}));
            }
            // No capture will follow, so the page's input is released now.
            resetFileCallback();
        } else {
            String msg = getResources().getString(R.string.br_streamer_starshow_updatecover);
            if (!PermissionTool.isCameraOnly()) {
                // In this mode the guide dialog is shown only when the denied permission's name
                // contains WRITE_EXTERNAL_STORAGE.
                if (permission.name.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    msg = com.dallevex.nimogameassist.core.util.SystemUtil.formatString(msg,
                            new Object[]{getResources().getString(R.string.br_starshow_power_camera)});
                    DialogBuild.with(FansGroupActivity.this)
                            .setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_camera_dialog_img1, msg).show();
                }
            } else {
                msg = com.dallevex.nimogameassist.core.util.SystemUtil.formatString(msg,
                        new Object[]{getResources().getString(R.string.br_streamer_starshwo_storage)});
                DialogBuild.with(FansGroupActivity.this)
                        .setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_storage_dialog_img1, msg).show();
            }
            // The callback is answered at once, while the guide dialog may still be showing.
            resetFileCallback();
        }
    }

    private void startCameraCapture() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Without an app that handles ACTION_IMAGE_CAPTURE there is nothing to launch, so the
            // page gets an empty result.
            if (intent.resolveActivity(getPackageManager()) != null) {
                // Creating the file only once means repeated captures in one activity write to the
                // same file and URI.
                if (cameraImageFile == null) {
                    cameraImageFile = createImageFile();
                }
                if (cameraImageFile != null) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        cameraImageUri = FileProvider.getUriForFile(App.getAppContext(), getPackageName() + ".fileProvider", cameraImageFile);
                    } else {
                        cameraImageUri = Uri.fromFile(cameraImageFile);
                    }
                    // With EXTRA_OUTPUT the camera writes to this URI, which is why
                    // onActivityResult reports cameraImageUri rather than reading the result
                    // intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    LogUtils.b("jdoe openlive tuneUpCamera accept");
                    startActivityForResult(intent, 5010);
                }
                pendingRequestCode = 5010;
            } else {
                resetFileCallback();
            }
        } catch (Exception e) {
            LogUtils.b("jdoe getCamera has not permission");
            LogManager.info(6, " ", "tuneUpCamera failed");
            LogManager.info(6, " ", e);
            resetFileCallback();

            e.printStackTrace();
        }
    }

    private File createImageFile() {
        File imageFile = null;
        try {
            // The name follows the pattern "JPEG_" + yyyyMMdd_HHmmss + "_.png". Two captures
            // within the same second would get the same name.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            imageFile = new File(FileUtil.getCacheDirectory(), imageFileName + ".png");
            // Marks the file for deletion when the VM exits; until then it stays in the cache
            // directory.
            imageFile.deleteOnExit();
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.info(6, " ", "createImageFile failed");
            LogManager.info(6, " ", e);

        }
        return imageFile;
    }

    private void showCameraPermissionDialog() {
        // The rejection text is filled with the camera permission name.
        String msg = com.dallevex.nimogameassist.core.util.SystemUtil.formatString(
                getString(R.string.br_streamer_starshow_updatecover_reject),
                new Object[]{getString(R.string.br_starshow_power_camera)});
        DialogBuild.with(this)
                .setDialogClass(OneBtnMsgDialog.class)
                .setMessage(msg)
                .setConfirmText(R.string.br_livepower_popup_use)
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        requestCameraPermission();
                        dialog.dismiss();
                    }
                })
                .setDismissListener(new BaseDialog.OnDialogDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        // Closing the dialog by any route answers a still-pending callback with an
                        // empty array.
                        resetFileCallback();
                    }
                })
                .setNoAutoDismiss()
                .show();
    }

    private void resetFileCallback() {
        // The field is nulled only after onReceiveValue returns. If that call throws, the error is
        // printed and the callback stays stored.
        if (fileCallback != null) {
            try {
                fileCallback.onReceiveValue(new Uri[]{});
                fileCallback = null;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void requestCameraPermission() {
        // Both camera and storage are requested, and each Permission result is handed to
        // handleCameraPermission. The error consumer only logs.
        permissions.f(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        handleCameraPermission(permission);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogManager.info(6, " ", "getCamera failed");
                        LogManager.info(6, " ", throwable);

                    }
                });
    }

    public void markActivityCalled() {
        // Entry point for sheet position 0: it starts the album flow through the permission
        // request.
        requestAlbumPermission();
    }
    private void showAlbumPermissionDialog() {
        String msgHint = getString(R.string.br_streamer_starshow_updatecover_reject);
        // The message lists both permission names joined by a comma, for example "Camera,Storage".
        String permissions = getResources().getString(R.string.br_starshow_power_camera)
                + "," + getResources().getString(R.string.br_streamer_starshwo_storage);
        String msg = com.dallevex.nimogameassist.core.util.SystemUtil.formatString(msgHint, new Object[]{permissions});
        DialogBuild.with(FansGroupActivity.this)
                .setDialogClass(OneBtnMsgDialog.class)
                .setMessage(msg)
                .setConfirmText(R.string.br_livepower_popup_use)
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View v) {
                        requestAlbumPermission();
                        dialog.dismiss();
                    }
                })
                .setDismissListener(new BaseDialog.OnDialogDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        resetFileCallback();
                    }
                })
                .setNoAutoDismiss()
                .show();
    }

    private void requestAlbumPermission() {
        // Requests the same camera and storage pair as the camera flow, and routes each result to
        // handleAlbumPermission.
        permissions.f(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        handleAlbumPermission(permission);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogManager.info(6, " ", "getAlbum failed");
                        LogManager.info(6, " ", throwable);

                    }
                });
    }

    private void handleAlbumPermission(Permission permission) {
        if (permission.granted) {
            try {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, 5013);
                pendingRequestCode = 5013;
            } catch (Exception e) {
                LogUtils.b("jdoe getAlbum has not permission");
                LogManager.info(6, "", "getAlbum has not permission");
                LogManager.info(6, "", e);

                e.printStackTrace();
            }
        } else if (permission.shouldShowRequestPermissionRationale) {
            // The rationale branch mirrors the camera flow: a toast, then an empty answer to the
            // page.
            String msg = getResources().getString(R.string.br_streamer_starshow_updatecover_reject);
            if (!PermissionTool.isCameraOnly()) {
                ToastHelper.showToast(com.dallevex.nimogameassist.core.util.SystemUtil.formatString(msg
                        , new Object[]{getResources().getString(R.string.br_starshow_power_camera)}));
            } else {
                ToastHelper.showToast(com.dallevex.nimogameassist.core.util.SystemUtil.formatString(msg
                        , new Object[]{getResources().getString(R.string.br_streamer_starshwo_storage)}));
            }
            resetFileCallback();
        } else {
            String msg = getString(R.string.br_streamer_starshow_updatecover);
            if (!PermissionTool.isCameraOnly()) {
                if (permission.name.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    msg = com.dallevex.nimogameassist.core.util.SystemUtil.formatString(msg,
                            new Object[]{getString(R.string.br_starshow_power_camera)});
                    // Unlike the camera flow, the guide dialog releases the callback when it is
                    // dismissed rather than straight away.
                    DialogBuild.with(FansGroupActivity.this)
                            .setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_camera_dialog_img1, msg)
                            .setDismissListener(new BaseDialog.OnDialogDismissListener() {
                                @Override
                                public void onDismiss(BaseDialog dialog) {
                                    resetFileCallback();
                                }
                            })
                            .show();
                }
            } else {
                msg = com.dallevex.nimogameassist.core.util.SystemUtil.formatString(msg,
                        new Object[]{getString(R.string.br_streamer_starshwo_storage)});
                DialogBuild.with(FansGroupActivity.this)
                        .setDialogClass(MicPhonePermissionGuideDialog.class, R.drawable.br_storage_dialog_img1, msg)
                        .setDismissListener(new BaseDialog.OnDialogDismissListener() {
                            @Override
                            public void onDismiss(BaseDialog dialog) {
                                resetFileCallback();
                            }
                        })
                        .show();
            }
        }
    }

    private void initJsBridge() {
        // The user-agent suffix is the prefix plus the app version name, for example "...-2.3.1"
        // when the version name is 2.3.1.
        userAgentSuffix = "nimostreamer-" + com.dallevex.nimogameassist.core.util.SystemUtil.getVersionName();
        jsBridge = new JsBridge();
        // This activity is registered with the bridge, which is what lets dispatched custom-scheme
        // URLs reach its @JsApi methods.
        jsBridge.init(this);
    }


    @JsApi("nimo://huya.calnorel.com/get_user_info")
    public void getUserInfo(Map<String, String> params) {
        // User details and the token are sent only when the current page shares an origin with the
        // first page. A request from a page the user navigated to elsewhere gets no reply.
        if (!isHomeOriginPage()) {
            return;
        }
        // The page names its own JS callback through the "callback" parameter, and the JSON is
        // passed to it as the only argument.
        String callbackName = getCallbackName(params);
        String userInfoJson = buildUserInfoJson();
        callJsFunction(callbackName, userInfoJson);
    }

    private boolean isHomeOriginPage() {
        // Returns false once onDestroy has nulled the WebView, so late bridge calls do nothing.
        return webView != null && UrlUtils.isSameOrigin(webView.getUrl(), initialUrl);
    }

    @JsApi("nimo://huya.calnorel.com/web_browser")
    public void skipBrowserUrl(Map<String, String> params) {
        if (params == null) {
            return;
        }
        // The value is percent-decoded as UTF-8 before parsing, so "%3A%2F%2F" turns into "://".
        // Decoding or launch errors are printed and ignored.
        String url = params.get("url");
        if (url != null){
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri uri= Uri.parse(URLDecoder.decode(url,"utf-8"));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static final String CALLBACK_PARAM_KEY = "callback";

    private String getCallbackName(Map<String, String> params) {
        // A missing key gives "", and callJsFunction would then build "javascript:(...);".
        if (params != null && params.containsKey(CALLBACK_PARAM_KEY)) {
            return params.get(CALLBACK_PARAM_KEY);
        }
        return "";
    }

    private void callJsFunction(String functionName, String param) {
        String url;
        // 若参数 param 为 null, 则表示无参数, 调用形如 javascript:java2js();
        if (param == null) {
            // The param text is inserted unquoted, so it must already be a valid JS expression.
            // For example, callback "onInfo" with param {"a":1} gives
            // "javascript:onInfo({"a":1});".
            url = "javascript:" + functionName + "();";
        } else {
            // 若参数 param 不为空, 则表示有参数, 调用形如 javascript:java2js(param);
            url = "javascript:" + functionName + "(" + param + ");";
        }
        // A javascript: URL runs in the page that is currently loaded and does not navigate away.
        webView.loadUrl(url);
    }

    // 生成获取用户信息的参数
    private String buildUserInfoJson() {
        // The fields are gathered from UserMgr, the sign-in token from UdbApi, system and
        // statistics IDs, and fixed values such as JS API version 3. The object's toJsonString
        // output is what the page receives.
        WebViewUserInfo info = new WebViewUserInfo();
        info.setLang(SystemUtil.getLanguageCode());
        info.setVersion("1.0");
        info.setUid(UserMgr.getInstance().getUserInfo().userId);
        info.setUdbUserId(UserMgr.getInstance().getUdbUserId());
        info.setAppId("YOUR_APP_ID");
        info.setBizToken(UdbApi.getToken());
        // The same language code fills both lang and clang.
        info.setClang(SystemUtil.getLanguageCode());
        info.setNickName(UserMgr.getInstance().getUserInfo().nickName);
        info.setCountry(LanguageProperties.language.getCountry());
        info.setAppVersion(com.dallevex.nimogameassist.core.util.SystemUtil.getVersionName());
        info.setJsApiVersion(3);
        info.setAvatarUrl(UserMgr.getInstance().getUserInfo().avatarUrl);
        info.setSex(UserMgr.getInstance().getUserInfo().sex);
        // The stored birthday is used as milliseconds since the epoch when it is turned into a
        // Date.
        info.setBirthday(new Date(UserMgr.getInstance().getUserInfo().birthday));
        info.setUa(SystemUtil.getReportChannel());
        info.setGuid(SystemUtil.getNsLaunchValue());
        info.setMid(LiveStaticsicsSdk.getMid(App.getAppContext()));
        return info.toJsonString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理拍照上传成功回调的逻辑
        if (requestCode == 5010 && resultCode == Activity.RESULT_OK) {
            try {
                if (fileCallback == null) {
                    return;
                }
                // Both fields must be set, which holds only after startCameraCapture built the
                // file and URI; otherwise the page gets an empty result.
                if (cameraImageUri != null && cameraImageFile != null) {
                    fileCallback.onReceiveValue(new Uri[]{cameraImageUri});
                } else {
                    fileCallback.onReceiveValue(new Uri[]{});
                }
                fileCallback = null;
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.info(6, " ", "onActivityResult failed REQUEST_CODE_OPEN_CAMERA");
                LogManager.info(6, " ", e);
            }
        } else if (requestCode == 5013 && resultCode == Activity.RESULT_OK) {
            try {
                if (fileCallback == null) {
                    return;
                }
                // The album app returns the picked content URI in data. If data itself is null,
                // the exception is caught and the fallback below answers with an empty array.
                if (data.getData() != null) {
                    fileCallback.onReceiveValue(new Uri[]{data.getData()});
                } else {
                    fileCallback.onReceiveValue(new Uri[]{});
                }
                fileCallback = null;
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.info(6, " ", "onActivityResult failed REQUEST_CODE_ALBUM");
                LogManager.info(6, " ", e);
            }
        }
        // This fallback catches every case the branches did not finish: RESULT_CANCELED from
        // either request code, other request codes, or an exception thrown before the field was
        // nulled.
        if (fileCallback != null) {
            try {
                fileCallback.onReceiveValue(new Uri[]{});
                fileCallback = null;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

    }
    @Override
    protected void onDestroy() {
        if (webView != null) {
            // A blank document replaces the page and the history is cleared before the WebView is
            // detached from its parent and destroyed. The field is then nulled so bridge methods
            // and the retry listener skip it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // The pending callback is dropped here without being answered.
        fileCallback = null;
        super.onDestroy();
    }
}
