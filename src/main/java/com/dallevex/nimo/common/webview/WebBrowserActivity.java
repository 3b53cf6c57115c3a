/*
 * Hosts web pages inside an app screen and bridges them to native features such as sharing,
 * purchases, login, file picking, downloads and home-screen shortcuts. Static launchers put the
 * URL, title and flags into the intent extras; initData3 reads them, initView builds the web view
 * with its navigation, chrome, title and progress listeners, and onCreate binds a WebViewManager,
 * registers the named JavaScript callback plugins, attaches the purchase fragments and finally
 * calls onServiceConnected. onServiceConnected sets up the toolbar, adds `_theme` and `_lang`
 * query parameters when they are missing, and loads the page. Results flow back to the page as
 * `javascript:` calls through webViewManager, whether they come from the camera or gallery, from
 * permission requests or from EventBus events such as socket messages, share results and
 * downloads.
 */
package com.dallevex.nimo.common.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import br.com.soltatia.keyboard.DisplayUtil;

import butterknife.BindView;

import com.duowan.monitor.utility.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.account.ui.utils.BindPhoneChecker;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.base.BaseShareActivity;
import com.dallevex.nimo.common.shortcut.AddScreenShortcutConfirmDialog;
import com.dallevex.nimo.common.shortcut.ShortCutUtil;
import com.dallevex.nimo.common.shortcut.ShortcutClickActivity;
import com.dallevex.nimo.common.shortcut.ShortcutReport;
import com.dallevex.nimo.common.shortcut.setting.AllRequest;
import com.dallevex.nimo.common.shortcut.setting.ShortcutPermission;
import com.dallevex.nimo.common.utils.EventActivityMrg;
import com.dallevex.nimo.common.utils.ShareDataTrack;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.utils.SpecialUrlUtils;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsNativeCallManager;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.BindPhoneCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.BlackCardCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.CouponCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.EventSubscribeCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GameCenterCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GameMenuCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GameMenuData;
import com.dallevex.nimo.common.webview.web.plugin.callback.LoginOutCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.ScreenOrientationCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.TitleCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.UICallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.RegisterCallBackImp;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.EventDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.common.widget.webview.BaseCompactChromeClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseCompactWebViewClientImpl;
import com.dallevex.nimo.common.widget.webview.BaseLoadListenerImpl;
import com.dallevex.nimo.common.widget.webview.NimoWebView;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.loading.LoadingNoAutomaticManager;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.utils.ViewUtilExtensionKt;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.contract.PickVisualMediaCustom;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.entity.common.ShortcutBean;
import com.dallevex.nimo.event.BankManageEvent;
import com.dallevex.nimo.event.DownloadEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.event.UserInfoEvent;
import com.dallevex.nimo.event.WebTitleBgColorChangeEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.livingroom.widget.BlackCardPayView;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.login.util.UdbConstant;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.payments.bean.H5FirstRechargePkgItemBean;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.share.ShareDialogFragment;
import com.dallevex.nimo.share.event.LivingShareEvent;
import com.dallevex.nimo.share.event.ShareH5CallBackEvent;
import com.dallevex.nimo.share.utils.ShareDataFactory;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.AndroidQUtilsKt;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.utils.UpdateUtil;
import com.hysdkproxy.LoginProxy;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.FileUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.SystemUtil;
import huya.com.libcommon.utils.ThreadUtils;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import huya.com.libmonitor.LivingMonitorManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so the toolbar's back, share, game-menu and game-close views can
 * all share the one onClick switch. ServiceConnectCallBack's onServiceConnected is also called
 * directly as the last step of onCreate, which loads the page.
 */
public class WebBrowserActivity extends BaseShareActivity implements View.OnClickListener, ServiceConnectCallBack {
    private final static String TAG = "WebBrowserActivity";
    /**
     * Parent that initView adds the web view to at full width and height; onDestroy passes the
     * same layout to webViewManager.destroy.
     */
    @BindView(2131300420)
    LinearLayout linearLayout;
    /**
     * Container the LoadingNoAutomaticManager is built on, and the container id the share dialog
     * fragment is added into.
     */
    @BindView(2131300422)
    FrameLayout mWebViewContainer;
    @BindView(2131300244)
    FrameLayout videoContainer;
    /**
     * True only between a tap on the no-network retry button and the next load that reaches 70%
     * progress with the network up. onProgressChanged reads it to choose hideErrorViews over
     * hideAll.
     */
    private volatile boolean reloading = false;
    /**
     * Latch so the 70% progress logic runs once per load; the retry handler clears it before
     * calling reload so the check can run again.
     */
    private volatile boolean progressDone = false;
    /**
     * Cleared when the network is found unavailable at 70% progress and set again by every
     * onPageStarted, so a retried load that starts normally can clear the error views.
     */
    private volatile boolean networkOk = true;
    /**
     * Kept in step with onResume and onPause; the user-card dialog from a UserInfoEvent is shown
     * only while this is true.
     */
    private volatile boolean resumed = false;
    private HYWebView webView;
    private String url;
    private String title;
    private boolean darkTitle;
    /**
     * Headers read from the "header" serializable extra and passed to loadUrlWithCache; it is null
     * when the launcher did not supply that extra, and none of the openUrl helpers here do.
     */
    private HashMap headers;
    private TextView titleTextView;
    private ImageView backButton;
    private TextView rightText;
    private RegisterCallBackImp registerCallBack;
    /**
     * Set in onCreate right after super.onCreate; reportFastLoad measures from here to the moment
     * progress first reaches 70%.
     */
    public long startTime = 0L;
    protected WebViewManager webViewManager;
    /**
     * Plugin list built in initJsPlugins. shouldOverrideUrlLoading hands it to dispatchJsCall, and
     * onDestroy removes the same list from JsPluginManager, but only when it is non-null.
     */
    private List plugins;
    private PurchaseDelegate blackCardDelegate;
    /**
     * Read from the "isFirstCharge" extra; when true, onCreate sets up the first-recharge fragment
     * and initBlackCardPurchase may skip the black-card fragment.
     */
    private boolean firstCharge = false;
    private PurchaseDelegate firstRechargeDelegate;

    // 标题栏右侧按钮视图
    private ImageView rightIcon;

    /**
     * Share button on the toolbar. It starts hidden, UICallBack shows it and stores the share data
     * in its tag, and onClick reads that tag back.
     */
    private ImageView shareIcon;

    private ConstraintLayout cornerRightLayout;

    /**
     * Content URI given to the camera app as EXTRA_OUTPUT. onActivityResult hands it to the page
     * only when the result is RESULT_OK and both this and cameraImageFile are set.
     */
    private Uri cameraImageUri;
    /**
     * Target file for camera captures, created lazily by createImageFile and then reused, so later
     * captures write to the same file.
     */
    private File cameraImageFile;

    private ImageView gameMenuIcon;
    private ImageView gameCloseIcon;
    private ConstraintLayout gameMenuLayout;

    /**
     * Request code that startCamera passes to startActivityForResult and that onActivityResult
     * matches to pick the camera branch.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 7002;

    /**
     * Registered as a field initializer because ActivityResult launchers must be registered before
     * the activity reaches STARTED. The picked URI, or null on cancel, goes straight to
     * onMediaSelected.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher = registerForActivityResult(
            new PickVisualMediaCustom(), uri -> {
                onMediaSelected(uri);
            });

    // 拍照模式
    private int captureMode;

    /**
     * The only capture mode value; startCamera and startCameraAgain do nothing unless captureMode
     * equals it.
     */
    private static final int REQUEST_CAPTURE_MODE_CAMERA = 1;

    /**
     * Callback the web view handed to onShowFileChooser. Every path through the chooser (gallery
     * result, camera result or dialog cancel) answers it and then sets it to null, so a callback
     * is never answered twice.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Kept as a field so the dialog's own click listener can dismiss it.
     */
    private CommonBottomDialog chooserDialog;

    /**
     * Answered and cleared at the same points as filePathCallback, with a single Uri instead of an
     * array.
     */
    private ValueCallback<Uri> uriCallback;
    /**
     * Last picked or captured URI; it is reset to null when a capture fails or is cancelled, so
     * the page is never given a stale image.
     */
    private Uri selectedMediaUri;
    /**
     * URL waiting for the WRITE_EXTERNAL_STORAGE permission result; onRequestPermissionsResult
     * saves it when the permission is granted.
     */
    private String pendingDownloadUrl;

    /**
     * pageType, traceId and postId are only used by reportPostDetailDuration; initData3 overwrites
     * them with bundle values that may be null.
     */
    private String pageType = "";
    private String traceId = "";
    private String postId = "";
    /**
     * Event id reported when a post-detail page closes.
     */
    private static final String POST_DETAIL_DURATION_EVENT = "sys/pageshow/post_detail_duration";
    /**
     * Default `from` value for the post-detail duration report when the page URL has no `from`
     * query parameter.
     */
    private static final String FROM_SHARE_H5 = "share/H5";

    /**
     * Set at the end of initView and sent, along with the current time at destroy, as the start of
     * the post-detail duration.
     */
    private long pageOpenTime = 0;

    /**
     * Sets captureMode first, because startCamera and startCameraAgain act only in camera mode.
     * Below Android 13, READ_EXTERNAL_STORAGE is requested along with CAMERA.
     */
    private void requestCameraPermission() {
        this.captureMode = REQUEST_CAPTURE_MODE_CAMERA;
        // 如果是Android 13或以上版本，只需要CAMERA权限
        if (SystemUtil.isAndroid13VerOrAbove(this)) {
            String[] permissions = {Manifest.permission.CAMERA};
            PermissionCompat.requestPermissions(this, permissions);
        } else {
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

            PermissionCompat.requestPermissions(this, permissions);
        }
    }

    /**
     * Non-cancelable explanation dialog. Its positive button asks again for the same
     * version-dependent permission set as requestCameraPermission, and its negative button only
     * dismisses it.
     */
    void showCameraPermissionDialog() {
        new CommonTextDialog(this)
                .setMessage(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.appeal_open_privilege1) + "\n" + ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.power_camera_require) + "," + ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.power_readstorage_require))
                .setPositiveText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.power_popup_use))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        // 如果是Android 13或以上版本，只需要CAMERA权限
                        if (SystemUtil.isAndroid13VerOrAbove(WebBrowserActivity.this)) {
                            String[] permissions = {Manifest.permission.CAMERA};
                            PermissionCompat.requestPermissions(WebBrowserActivity.this, permissions);
                        } else {
                            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                            PermissionCompat.requestPermissions(WebBrowserActivity.this, permissions);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Same dialog and same permission request as showCameraPermissionDialog.
     */
    void showCameraPermissionDialogAgain() {
        new CommonTextDialog(this)
                .setMessage(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.appeal_open_privilege1) + "\n" + ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.power_camera_require) + "," + ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.power_readstorage_require))
                .setPositiveText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.power_popup_use))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        // 如果是Android 13或以上版本，只需要CAMERA权限
                        if (SystemUtil.isAndroid13VerOrAbove(WebBrowserActivity.this)) {
                            String[] permissions = {Manifest.permission.CAMERA};
                            PermissionCompat.requestPermissions(WebBrowserActivity.this, permissions);
                        } else {
                            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                            PermissionCompat.requestPermissions(WebBrowserActivity.this, permissions);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    void onCameraPermissionGranted() {

    }

    void onCameraPermissionDenied() {

    }

    /**
     * The toast text joins the privilege prompt with the camera and storage requirement strings,
     * separated by a comma.
     */
    void showPermissionRationaleToast() {
        ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.appeal_open_privilege2) + ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.power_camera_require) + "," + ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.power_readstorage_require));
    }

    void showPermissionDeniedToast() {
        ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.appeal_open_privilege2) + ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.power_camera_require) + "," + ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.power_readstorage_require));
    }

    /**
     * Same capture flow as startCamera.
     */
    void startCameraAgain() {
        if (REQUEST_CAPTURE_MODE_CAMERA == this.captureMode) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {
                if (cameraImageFile == null) {
                    cameraImageFile = createImageFile();
                }
                if (cameraImageFile != null) {
                    takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cameraImageUri = FileProvider.getUriForFile(this, AppProvider.getPackageName2() + ".fileProvider", cameraImageFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    if (UpdateUtil.canHandleIntent(takePictureIntent)) {
                        this.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                    }
                }
            }
        }
    }

    /**
     * Launches the camera app to write into a FileProvider URI. The intent must resolve to an
     * activity, the cache file is created once, the URI authority is the package name from
     * AppProvider.getPackageName2 plus ".fileProvider", and read permission is granted on the
     * intent. UpdateUtil.canHandleIntent is checked again before startActivityForResult; if any
     * check fails, nothing is launched and no result arrives.
     */
    void startCamera() {
        if (REQUEST_CAPTURE_MODE_CAMERA == this.captureMode) {
            final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(this.getPackageManager()) != null) {
                if (cameraImageFile == null) {
                    cameraImageFile = createImageFile();
                }
                if (cameraImageFile != null) {
                    takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cameraImageUri = FileProvider.getUriForFile(this, AppProvider.getPackageName2() + ".fileProvider", cameraImageFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    if (UpdateUtil.canHandleIntent(takePictureIntent)) {
                        this.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                    }
                }
            }
        }
    }

    /**
     * Tag used to find an existing black-card fragment, so a second one is not added.
     */
    private static final String BLACK_CARD_CONTROL_FRAGMENT_TAG = "black_card_control_fragment";

    /**
     * The pay view is created once and reused. The fragment is skipped only when the
     * isWebBlackCardFragmentDisabled test is true and this page is a first-charge page; for
     * example, disabled=true with firstCharge=false still adds it, and disabled=false always adds
     * it.
     */
    private void initBlackCardPurchase() {
        if (null == blackCardPayView) {
            blackCardPayView = new BlackCardPayView(webViewManager);
        }
        LogUtil.info(TAG, "WebBrowserActivity : initBlackCardPurchase isFirstCharge: " + firstCharge
                + ", ab: " + ABTestManager.getInstance().isWebBlackCardFragmentDisabled());
        if (ABTestManager.getInstance().isWebBlackCardFragmentDisabled()) {
            if (!firstCharge) {
                addBlackCardFragment();
            }
        } else {
            addBlackCardFragment();
        }

    }

    /**
     * Finds the headless black-card fragment by tag, or creates it by class name through
     * FragmentFactory. commitNowAllowingStateLoss attaches it at once, so it is in place when the
     * delegate is wired below. If the factory returns null or the fragment is not a
     * PurchaseDelegate, blackCardDelegate stays null and showBlackCardPurchaseStatus does nothing.
     */
    private void addBlackCardFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(BLACK_CARD_CONTROL_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.blackcard.BlackCardFragment");
            if (fragment != null) {
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.add(fragment, BLACK_CARD_CONTROL_FRAGMENT_TAG);
                fragmentTransaction.commitNowAllowingStateLoss();
            }
        }
        // The pay view is wired in only when it exists; initBlackCardPurchase creates it before
        // calling here.
        if (fragment instanceof PurchaseDelegate) {
            blackCardDelegate = (PurchaseDelegate) fragment;
            if (null != blackCardPayView) {
                blackCardDelegate.setViewDelegate(blackCardPayView);
            }
        }
    }

    /**
     * Result handler for ShortCutUtil.hasShortcut. An existing shortcut reports state code 2 and
     * shows a toast. Otherwise a confirm dialog is shown: a non-null icon from onIconReady reports
     * code 0 as success and creates the shortcut, while a null icon or a cancel reports code 4.
     */
    private Unit handleShortcutExists(String gameId, String gameName, String gameIcon, String gameUrl, Boolean existed, Exception e) {
        if (existed) {
            // the shortcut is existed
            LogUtil.infoFormat(TAG, "the game id[%s] shortcut has been existed!",
                    ShortCutUtil.buildShortcutId(gameId));
            ShortcutReport.INSTANCE.reportAddToDesktopState(gameId, false, 2);
            ToastUtil.showTextToast(ResourceUtils.getStringFrom(this, com.dallevex.nimo.libpayment.R.string.gamebrowser_tips_shortcut7), Toast.LENGTH_LONG);
        } else {
            AddScreenShortcutConfirmDialog dialog = AddScreenShortcutConfirmDialog.Companion.newInstance(gameName, gameIcon);
            dialog.setOnBtnClickListener(new AddScreenShortcutConfirmDialog.OnBtnClickListener() {
                @Override
                public void onIconReady(Bitmap icon) {
                    if (icon != null) {
                        // 确认添加到桌面
                        ShortcutReport.INSTANCE.reportAddToDesktopState(gameId, true, 0);
                        addShortcutToDesktop(gameId, gameName, gameUrl, icon);
                    } else {
                        // 取消添加到桌面
                        ShortcutReport.INSTANCE.reportAddToDesktopState(gameId, false, 4);
                    }
                }

                @Override
                public void onCancel() {
                    ShortcutReport.INSTANCE.reportAddToDesktopState(gameId, false, 4);
                }
            });
            dialog.show(getSupportFragmentManager(), "AddScreenShortcutConfirmDialog");
        }
        return null;
    }

    /**
     * The shortcut opens ShortcutClickActivity with ACTION_VIEW and a "data" extra holding a
     * ShortcutBean of the game URL and name serialized as JSON. The creation result is only
     * logged.
     */
    private void addShortcutToDesktop(String gameId, String gameName, String gameUrl, Bitmap resource) {
        Intent intent = new Intent(this, ShortcutClickActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        ShortcutBean shortcutBean = new ShortcutBean(gameUrl, gameName);
        intent.putExtra("data", new GsonBuilder().create().toJson(shortcutBean));
        IconCompat iconCompat = IconCompat.createWithBitmap(resource);
        boolean result = ShortCutUtil.INSTANCE.createShortcut(this, gameId, iconCompat, gameName, intent);
        LogUtil.info(TAG, "add short result=" + result);
    }

    /**
     * Does nothing unless the isFirstRechargeEntryAllowed test passes. The view is created once,
     * and the fragment is found or added by tag, so repeated calls do not stack fragments.
     */
    private void setupFirstRecharge() {
        if (!ABTestManager.getInstance().isFirstRechargeEntryAllowed()) return;
        if (firstRechargeView == null) {
            firstRechargeView = new FirstRechargeView();
        }
        addFirstRechargeFragment();
    }

    private FirstRechargeView firstRechargeView;

    /**
     * Same find-or-create pattern as addBlackCardFragment, with the fragment's class name as the
     * tag. Any exception is printed and swallowed, which leaves firstRechargeDelegate unset.
     */
    private void addFirstRechargeFragment() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag("com.dallevex.nimo.payments.ui.FirstRechargePayFragment");
            if (fragment == null) {
                fragment = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.FirstRechargePayFragment");
                if (fragment != null) {
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.add(fragment, "com.dallevex.nimo.payments.ui.FirstRechargePayFragment");
                    fragmentTransaction.commitNowAllowingStateLoss();
                    LogUtil.info(TAG, TAG + " addFistChargeFragment addFistChargeFragment");

                }
            }
            if (fragment instanceof PurchaseDelegate) {
                firstRechargeDelegate = (PurchaseDelegate) fragment;
                if (null != firstRechargeDelegate && null != firstRechargeView) {
                    firstRechargeDelegate.setViewDelegate(firstRechargeView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A CopyOnWriteArrayList lets dispatchJsCall iterate the list while it is changed elsewhere.
     * The same list is registered with JsPluginManager, attached to webViewManager, and later
     * removed in onDestroy.
     */
    private void initJsPlugins() {
        plugins = new CopyOnWriteArrayList();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
    }

    /**
     * Root of the native toolbar layout. updateStatusBar, the night-mode handler and the page's
     * color and title callbacks recolor or hide it.
     */
    private ConstraintLayout toolbarRoot;

    /**
     * Game id, name, URL and icon must all be non-empty; if any is missing, the request is only
     * logged. Whether the shortcut exists is answered asynchronously through handleShortcutExists.
     */
    private void createGameShortcut(GameMenuData gameMenuData) {
        String gameId = gameMenuData.getGameId();
        String gameName = gameMenuData.getName();
        String gameUrl = gameMenuData.getUrl();
        String gameIcon = gameMenuData.getIcon();
        LogUtil.infoFormat(TAG, "gameId[%s], gameName[%s], url[%s] ,icon[%s]", gameId, gameName, gameUrl, gameIcon);
        if (TextUtils.isEmpty(gameId)
                || TextUtils.isEmpty(gameName)
                || TextUtils.isEmpty(gameUrl)
                || TextUtils.isEmpty(gameIcon)
        ) {
            LogUtil.error(TAG, " some params is null!");
            return;
        }
        ShortCutUtil.INSTANCE.hasShortcut(this, ShortCutUtil.buildShortcutId(gameId), gameName,
                (existed, e) -> {
                    return handleShortcutExists(gameId, gameName, gameIcon, gameUrl, existed, e);
                });
    }

    /**
     * Looks up the toolbar's child views and wires their clicks. The argument is the page's
     * hideNativeTitleBar flag; it hides the toolbar, just as fullScreen does. onServiceConnected
     * calls this before updateStatusBar, which reads toolbarRoot.
     */
    private void setupToolbar(boolean b) {
        if (null != toolbar) {
            CommonUtil.applyLayoutDirectionForContext(toolbar, this, true);
            titleTextView = toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.title_text_view);
            rightText = toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.tv_common_right);
            shareIcon = toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.iv_common_right);
            gameMenuIcon = toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.iv_right_game_menu);
            gameCloseIcon = toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.iv_right_game_close);

            // 初始化标题栏右侧按钮
            rightIcon = toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.iv_right_icon);

            // The share icon always starts hidden; only the page's onUiShare callback makes it
            // visible.
            shareIcon.setBackground(getResources().getDrawable(com.dallevex.nimo.libpayment.R.drawable.title_share_h5));
            shareIcon.setVisibility(View.GONE);
            backButton = toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.back_btn);
            toolbarRoot = toolbar.findViewById(com.dallevex.nimo.libpayment.R.id.fft_common_toolBar_normal_root);
            cornerRightLayout = toolbarRoot.findViewById(com.dallevex.nimo.libpayment.R.id.cl_right_normal);
            gameMenuLayout = toolbarRoot.findViewById(com.dallevex.nimo.libpayment.R.id.cl_game_menu);

            titleTextView.setText(title);

            // The back arrow is rotated about its Y axis by the value of the rotation integer
            // resource.
            backButton.setRotationY(this.getResources().getInteger(huya.com.libcommon.R.integer.rotation));
            backButton.setOnClickListener(this);
            gameMenuIcon.setOnClickListener(this);
            gameCloseIcon.setOnClickListener(this);

            if (this.fullScreen) {
                toolbar.setVisibility(View.GONE);
            }

            if (b) {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts url and title into the extras and marks the URL pending for the collector.
     * FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity, because Android needs
     * it to start an activity from such a context. Any failure to start is swallowed, so the
     * caller gets no error.
     */
    public static void openUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        NiMoWebViewCollectorHelper.markPending(url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable throwable) {
        }
    }


    /**
     * Caller extras are copied first, so url and title always override any keys of the same name
     * in them.
     */
    public static void openUrlWithExtras(Context context, String url, String title, Bundle extras) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        Bundle bundle = new Bundle();
        if (extras != null) {
            bundle.putAll(extras);
        }
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        NiMoWebViewCollectorHelper.markPending(url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable throwable) {
        }
    }

    /**
     * This overload and the alias launchers below all forward to openUrl, openUrlWithExtras or
     * openUrlForceTitle without changing the arguments.
     */
    public static void launch(Context context, String url, String title) {
        openUrl(context, url, title);
    }

    public static void start(Context context, String url, String title) {
        openUrl(context, url, title);
    }

    public static void open(Context context, String url, String title) {
        openUrl(context, url, title);
    }

    public static void openWebPage(Context context, String url, String title) {
        openUrl(context, url, title);
    }

    public static void startWebBrowser(Context context, String url, String title) {
        openUrl(context, url, title);
    }

    public static void startWebPage(Context context, String url, String title) {
        openUrl(context, url, title);
    }

    public static void launchWithExtras(Context context, String url, String title, Bundle extras) {
        openUrlWithExtras(context, url, title, extras);
    }

    public static void startWebPageWithExtras(Context context, String url, String title, Bundle extras) {
        openUrlWithExtras(context, url, title, extras);
    }

    public static void openWebPageListenTitle(Context context, String url, String title, boolean isForceListenJsTitle) {
        openUrlForceTitle(context, url, title, isForceListenJsTitle);
    }

    public static void startWebPageListenTitle(Context context, String url, String title, boolean isForceListenJsTitle) {
        openUrlForceTitle(context, url, title, isForceListenJsTitle);
    }

    public static void launch(Context context, String url, String title, Bundle extras) {
        openUrlWithExtras(context, url, title, extras);
    }

    /**
     * With isForceListenJsTitle true, the launch title stays in place and titles reported by the
     * page are ignored.
     */
    public static void openUrlForceTitle(Context context, String url, String title, boolean isForceListenJsTitle) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("isForceListenJsTitle", isForceListenJsTitle);
        intent.putExtras(bundle);
        NiMoWebViewCollectorHelper.markPending(url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable throwable) {
        }
    }

    /**
     * Adds isFirstCharge, which makes onCreate set up the first-recharge purchase fragment.
     */
    public static void openUrlForFirstCharge(Context context, String url, String title, boolean isForceListenJsTitle, boolean firstCharge) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("isForceListenJsTitle", isForceListenJsTitle);
        bundle.putBoolean("isFirstCharge", firstCharge);
        intent.putExtras(bundle);
        NiMoWebViewCollectorHelper.markPending(url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable throwable) {
        }
    }

    /**
     * Sends no title extra, so the toolbar starts with a null title; with dark_title true, the
     * page loads with `_theme=2` and the dark status bar.
     */
    public static void openUrlDarkTitle(Context context, String url, boolean darkTitle) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("dark_title", darkTitle);
        intent.putExtras(bundle);
        NiMoWebViewCollectorHelper.markPending(url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Throwable throwable) {
        }
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getToolbarLayoutId() {
        return com.dallevex.nimo.libpayment.R.layout.common_app_toolbar_webview;
    }

    @Override
    protected boolean isTransitionEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 2131494221;
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected void initData3(@Nullable Bundle bundle) {
        super.initData3(bundle);
        this.url = bundle.getString("url");
        this.darkTitle = bundle.getBoolean("dark_title");

        String htmlNobleVipUrl = (String) NobleVipStyleUtil.getGameStyles().get(5);
        if (this.url != null && htmlNobleVipUrl != null && this.url.equals(htmlNobleVipUrl)) {
            this.darkTitle = true;
        }

        this.title = bundle.getString("title");
        this.headers = (HashMap) bundle.getSerializable("header");
        this.forceListenJsTitle = bundle.getBoolean("isForceListenJsTitle", false);
        this.firstCharge = bundle.getBoolean("isFirstCharge", false);
        pageType = bundle.getString("page_type");
        traceId = bundle.getString("traceid");
        postId = bundle.getString("postid");
    }

    /**
     * Boxed flag that initData3 sets; the title listener unboxes it when the page reports a title.
     */
    private Boolean forceListenJsTitle;
    /**
     * Set from the isFullScreen extra before super.onCreate, or from a `fullScreen=1` query
     * parameter in onServiceConnected. It hides the toolbar and makes the status bar translucent.
     */
    private boolean fullScreen;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        try {
            this.webView = new NimoWebView(this);
            this.webView.setCompactWebViewClient(new BaseCompactWebViewClientImpl() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Forwards the request-based overload to the string overload, so both Android
                    // callback forms share the same routing.
                    return this.shouldOverrideUrlLoading(view, request.getUrl().toString());
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtil.info(TAG, "shouldOverrideUrlLoading---");
                    if (TextUtils.isEmpty(url)) {
                    } else {
                        // URLs the JS bridge plugins recognise are consumed here, so the web view
                        // never navigates to them.
                        boolean consume = JsPluginManager.getInstance().dispatchJsCall(url, plugins);
                        if (consume) {
                            // H5的消息被JsPluginManager消费
                            return true;
                        } else {
                            // Store links are handled natively. Lock.tryAcquireForKey(500) must
                            // succeed first; when it fails, the method returns false and the web
                            // view loads the link itself.
                            if (url.startsWith("market://details?id=")) {
                                LogUtil.info(TAG, TAG + " : market url : " + url);
                                if (Lock.tryAcquireForKey(500)) {
                                    try {
                                        // 解析Uri，按market协议跳转
                                        Uri uri = Uri.parse(url);
                                        // The market URI goes to PageDispatcher first; if that
                                        // returns false, the original URL is encoded into the
                                        // app's web_browser deep link and dispatched instead. The
                                        // activity finishes in both cases. If an exception is
                                        // thrown, control falls through to return false.
                                        boolean result = new PageDispatcher.Builder()
                                                .setContext(WebBrowserActivity.this).build().launchUri(uri);
                                        LogUtil.info(TAG, TAG + " : market result : " + result);
                                        // 如果launchUri返回false，改用WebBrowserActivity打开该链接
                                        if (!result) {
                                            StringBuilder variableUrl = new StringBuilder("nimotv://huya.calnorel.com/web_browser?url=");
                                            variableUrl.append(Uri.encode(url));
                                            LogUtil.info(TAG, TAG + " : market result false : " + variableUrl);
                                            Uri variableUri = Uri.parse(variableUrl.toString());
                                            new PageDispatcher.Builder()
                                                    .setContext(WebBrowserActivity.this).build().launchUri(variableUri);
                                        }
                                        finish();
                                        return true;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }

                    }
                    return false;
                }
            });
            this.webView.setCompactWebChromeClient(new BaseCompactChromeClientImpl() {
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    WebBrowserActivity.this.filePathCallback = filePathCallback;
                    showImageChooser();
                    return true;
                }
            });
            this.webView.setTitleListener(new ITitleListener() {
                @Override
                public void onReceivedTitle(String title) {
                    // When forceListenJsTitle is true, titles reported by the page are dropped;
                    // for example, a page titled "Help" leaves a launch title of "Events" showing.
                    if (null != titleTextView && !(forceListenJsTitle)) {
                        WebBrowserActivity.this.title = title;
                        WebBrowserActivity.this.titleTextView.setText(title);
                    }
                }
            });
            this.webView.setLoadListener(new BaseLoadListenerImpl() {
                @Override
                public void onProgressChanged(int progress) {
                    // 70% progress counts as loaded. On a first load with network, the loading
                    // view is hidden and the fast-load time is reported. Without network, error
                    // state 1 is shown, and its retry sets reloading and clears progressDone
                    // before calling reload. On the retried load, onPageStarted sets networkOk
                    // again, so at 70% only the error views are hidden and reloading is cleared.
                    // The fast-load report still measures from the original startTime.
                    if (progress >= 70) {
                        if (!progressDone) {
                            progressDone = true;
                            if (!NetworkUtils.isNetworkAvailable()) {
                                networkOk = false;
                                loadingManager.showState(1, new LoadingNoAutomaticManager.LoadingManagerClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (!CommonViewUtil.isActivityDestroyed(WebBrowserActivity.this)) {
                                            reloading = true;
                                            progressDone = false;
                                            webView.reload();
                                        }
                                    }
                                });
                            } else {
                                if (!reloading) {//第一次加载，出现70%的进度
                                    loadingManager.hideAll();//隐藏加载弹窗
                                } else {//网络错误点击刷新
                                    if (networkOk) {
                                        reloading = false;
                                        loadingManager.hideErrorViews();
                                    }
                                }
                                long endTime = System.currentTimeMillis();
                                reportFastLoad(startTime, endTime);
                            }
                        }
                    }
                }

                @Override
                public void onPageStarted(String url, Bitmap favicon) {
                    // Each new page start assumes the network is fine again, and tells the plugins
                    // the new URL.
                    networkOk = true;
                    JsPluginManager.getInstance().dispatchEvent(url);
                }

                @Override
                public void onPageFinished(String url) {
                    // When the page that finished is the sign-in redirect URL from UdbConstant,
                    // the login token is taken from its cookies.
                    if (url.equals(UdbConstant.getAppleRedirectUrl())) {
                        handleIdTokenLogin(url);
                    }
                }
            });
        } catch (Exception e) {
            // 创建WebView失败时关闭页面
            e.printStackTrace();
            finish();
            return;
        }

        // Clears any plugins left in JsPluginManager before onCreate attaches this activity's
        // list.
        JsPluginManager.getInstance().destroyPlugins();

        //调试模式下开启
        if (AppProvider.isDebuggable())
            WebView.setWebContentsDebuggingEnabled(true);

        // State 4 stays shown until onProgressChanged hides it.
        loadingManager = new LoadingNoAutomaticManager(mWebViewContainer);
        loadingManager.showState(4, null);
        // The observer is tied to this activity's lifecycle. When an account deletion is
        // announced, it returns to the home screen with CLEAR_TOP and SINGLE_TOP, logs out and
        // tracks the event, unless the activity is already destroyed.
        NiMoMessageBus.getInstance().getOrCreateObservable("gdpr_account_cancel", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!CommonViewUtil.isActivityDestroyed(WebBrowserActivity.this)) {
                    int flag = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;
                    PageFly.startPageWithFlags(WebBrowserActivity.this, "com.dallevex.nimo.home.ui.HomeActivity", flag);

                    AccountMgr.getInstance().logout();
                    DataTrackerManager.getInstance().track("sys/show/gdpr/zhuxiao2", null);
                    LogUtil.debugWithTag("GDPR", "GDPR-DELL-DUCCESS");
                }
            }
        });

        if (linearLayout != null && webView != null) {
            linearLayout.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }

        // Start time for the post-detail duration report.
        pageOpenTime = System.currentTimeMillis();
    }

    // 从回调页面的cookie中取出id_token并回传登录结果
    private void handleIdTokenLogin(String url) {
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) {
            for (String item : cookie.split(";")) {
                item = item.trim();
                if (item.startsWith("id_token=") && item.length() > 9) {
                    String token = item.substring(9);
                    Intent intent = new Intent();
                    intent.putExtra("token", token);
                    ThirdLoginUtil.getInstance().onActivityResult(-1, 1, intent);
                    finish();
                    return;
                }
            }
        }
        ThirdLoginUtil.getInstance().onActivityResult(-1, 2, null);
        finish();
    }

    @Override
    public boolean isNightShiftEnabled() {
        return true;
    }

    @Override
    public void onNightModeChanged(boolean mode) {
        super.onNightModeChanged(mode);
        if (!CommonViewUtil.isActivityDestroyed(this)) {
            loadingManager.resetBackgroundColors();
            titleTextView.setTextColor(this.getResources().getColor(huya.com.libcommon.R.color.common_color_1e1e1e));
            shareIcon.setBackground(getResources().getDrawable(com.dallevex.nimo.libpayment.R.drawable.web_share_icon));
            backButton.setImageDrawable(getResources().getDrawable(huya.com.libcommon.R.drawable.common_ic_back_gray_selector));
            toolbarRoot.setBackgroundColor(getResources().getColor(huya.com.libcommon.R.color.common_color_ffffff));
        }
    }

    @Override
    protected void onNetworkStateChanged(int status) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onNetworkAvailable() {

    }

    private LoadingNoAutomaticManager loadingManager;

    @Override
    protected void onEventReceived(EventCenter eventCenter) {
        if (eventCenter != null) {
            //如果activity已经销毁 就不需要弹窗了。
            if (CommonViewUtil.isActivityDestroyed(this)) {
                return;
            }

            if (eventCenter instanceof UserInfoEvent) {
                UserInfoEvent userInfoEvent = (UserInfoEvent) eventCenter;
                UserInfoEvent.UserInfoData data = (UserInfoEvent.UserInfoData) userInfoEvent.getData();
                if (eventCenter.getCode() == 1038) {
                    if (resumed) {
                        //如果activity已经销毁 就不需要弹窗了。
                        if (CommonViewUtil.isActivityDestroyed(this)) {
                            return;
                        }

                        UserCardDialog dialog = new UserCardDialog.AudienceUserCardBuilder(data.userId)
                                .setFrom(data.nickName)
                                .setMysteryUser(data.loggedIn)
                                .build();
                        if (dialog instanceof NimoBaseDialogFragment) {
                            NimoBaseDialogFragment fragment = (NimoBaseDialogFragment) dialog;
                            if (fragment.canShowDialog(this)) {
                                dialog.show(getSupportFragmentManager(), "com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog");
                            }
                        }
                    }
                }
            } else if (eventCenter.getCode() == 1039) {
                // A BankManageEvent controls the right side of the toolbar. When it is not
                // visible, both the icon and the text are hidden and their click listeners
                // cleared. When an image URL is set, the icon shows that image; otherwise the text
                // shows getText(). Either one calls the page's method with no arguments, for
                // example getJsMethod "openBank" gives "javascript:openBank()".
                if (rightText != null && eventCenter.getData() instanceof BankManageEvent) {
                    BankManageEvent bankManageEvent = (BankManageEvent) eventCenter.getData();
                    if (!bankManageEvent.isVisible()) {
                        rightIcon.setVisibility(View.GONE);
                        rightText.setVisibility(View.GONE);
                        rightIcon.setOnClickListener(null);
                        rightText.setOnClickListener(null);
                    } else {
                        String bankImageUrl = bankManageEvent.getImageUrl();
                        if (!TextUtils.isEmpty(bankImageUrl)) {
                            rightText.setVisibility(View.GONE);
                            rightText.setOnClickListener(null);
                            rightIcon.setVisibility(View.VISIBLE);
                            ImageLoadManager.getInstance().with(WebBrowserActivity.this).url(bankImageUrl).into(rightIcon);

                            rightIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (null != webViewManager) {
                                        webViewManager.evaluateJs("javascript:" + bankManageEvent.getJsMethod() + "()");
                                        DataTrackerManager.getInstance().track("usr/click/bank", null);
                                    }
                                }
                            });
                        } else {
                            rightIcon.setVisibility(View.GONE);
                            rightText.setVisibility(View.VISIBLE);
                            rightText.setText(bankManageEvent.getText());
                            rightIcon.setOnClickListener(null);
                            rightText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (null != webViewManager) {
                                        webViewManager.evaluateJs("javascript:" + bankManageEvent.getJsMethod() + "()");
                                        DataTrackerManager.getInstance().track("usr/click/bank", null);
                                    }
                                }
                            });
                        }
                    }
                }

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.debugWithTag(TAG, "onActivityResult");


        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode == Activity.RESULT_OK && cameraImageUri != null && cameraImageFile != null) {
                // 相机拍照成功，使用生成的URI
                selectedMediaUri = cameraImageUri;
            } else {
                selectedMediaUri = null;
            }

            if (null != uriCallback) {
                uriCallback.onReceiveValue(selectedMediaUri);
                uriCallback = null;
            }

            if (null != filePathCallback) {
                filePathCallback.onReceiveValue(selectedMediaUri == null ? null : new Uri[]{selectedMediaUri});
                filePathCallback = null;
            }
        } else {
            if (data != null)
                LoginUtil.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        ThirdLoginUtil.getInstance().logoutDefault();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.dallevex.nimo.libpayment.R.id.back_btn:
                if (this.webView.canGoBack()) {
                    this.webView.goBack();
                } else {
                    ThirdLoginUtil.getInstance().logoutDefault();
                    finish();
                }
                break;

            case com.dallevex.nimo.libpayment.R.id.iv_common_right:
                Object tag = v.getTag();
                if (tag instanceof LivingShareEvent.ShareEventData) {
                    LivingShareEvent.ShareEventData shareEventData = (LivingShareEvent.ShareEventData) tag;
                    String shareImageUrl = shareEventData.getContent();
                    String shareContent = shareEventData.getPlatform();
                    String shareLink = shareEventData.getSource();
                    int shareType = shareEventData.getShareType();
                    String activityAwardName = shareEventData.getText();
                    String scene = shareEventData.getMessage();
                    LivingShareEvent.AfDpData afDpData = shareEventData.getDeepLinkData();
                    showShareDialog(shareImageUrl, shareContent, shareLink, shareType, activityAwardName, scene, afDpData);

                    reportHashtagShare(shareEventData);
                }
                break;
            case com.dallevex.nimo.libpayment.R.id.iv_right_game_menu:
                WebViewMenuPopupWindow popupWindow = new WebViewMenuPopupWindow(this);
                popupWindow.setMenuCallback(new WebViewMenuPopupWindow.MenuCallback() {
                    @Override
                    public void onShare() {
                        // Uses the share data last delivered by GameMenuCallBack; when none has
                        // been delivered, tapping share does nothing.
                        if (shareEventData != null) {
                            String shareImageUrl = shareEventData.getContent();
                            String shareContent = shareEventData.getPlatform();
                            String shareLink = shareEventData.getSource();
                            int shareType = shareEventData.getShareType();
                            String activityAwardName = shareEventData.getText();
                            String scene = shareEventData.getMessage();
                            LivingShareEvent.AfDpData afDpData = shareEventData.getDeepLinkData();
                            showShareDialog(shareImageUrl, shareContent, shareLink, shareType, activityAwardName, scene, afDpData);
                        }
                    }

                    @Override
                    public void onScreenshot() {
                        addShortcutFromMenu();
                    }

                    @Override
                    public void refresh() {
                        if (webView != null) {
                            webView.reload();
                        }
                    }
                });
                popupWindow.show(toolbar, shareEventData, gameMenuData);
                break;
            case com.dallevex.nimo.libpayment.R.id.iv_right_game_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs only when the page has delivered game menu data. A permission result of -1 reports
     * state code 1, shows a toast and opens the runtime settings; any other result goes on to
     * create the shortcut.
     */
    private void addShortcutFromMenu() {
        if (this.gameMenuData != null) {
            ShortcutReport.INSTANCE.reportAddToDesktopClick(gameMenuData.getGameId());
            // 先判断当前是否有权限添加快捷方式，如果没有，则引导用户去授权
            int permissionResult = ShortcutPermission.checkPermission(this);
            if (permissionResult == -1) {
                LogUtil.info(TAG, "no permission.");
                ShortcutReport.INSTANCE.reportAddToDesktopState(gameMenuData.getGameId(), false, 1);
                ToastUtil.showTextToast(ResourceUtils.getStringFrom(this, com.dallevex.nimo.libpayment.R.string.gamebrowser_tips_shortcut11), Toast.LENGTH_LONG);
                AllRequest allRequest = new AllRequest(this);
                allRequest.openRuntimeSettings();
            } else {
                createGameShortcut(gameMenuData);
            }
        }
    }

    /**
     * Any failure from StatusBarUtil is printed and ignored, so a full-screen page still loads.
     */
    private void setTransparentStatusBar() {
        try {
            StatusBarUtil.setActivityTranslucent(this, 0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only takes effect for dark-title pages: it asks for light status-bar content, fills the
     * status bar and the loading background with the dark color, and relies on loadingManager
     * already being created by initView. onPostResume calls it again so the colors are applied
     * again after each resume.
     */
    private void applyDarkTitleStatusBar() {
        if (darkTitle) {
            StatusBarUtil.setStatusBarDarkModeIfSupported(this, !darkTitle);
            StatusBarUtil.setStatusBarColorWithAlpha(this, getResources().getColor(huya.com.libcommon.R.color.color_1a1a1a), 0);
            loadingManager.setLoadingBackgroundColor(getResources().getColor(huya.com.libcommon.R.color.color_1a1a1a));
        }
    }

    /**
     * Runs once at the end of onCreate, after every plugin is registered, and does nothing for an
     * empty URL. The toolbar flags are read from the query first, then the invite report and the
     * page language are applied. `_theme` and `_lang` are appended only when the URL lacks them.
     * For example, "p?a=1" on a light-title page in night mode with current language "en" loads
     * "p?a=1&_theme=2&_lang=en". Any exception is sent to the page as an error event, with the URL
     * and message, and the page is not loaded.
     */
    public void onServiceConnected() {
        LogUtil.info(TAG, "WebView load url:" + this.url);
        if (!CommonUtil.isEmptyString(this.url)) {
            try {
                final Uri h5Url = Uri.parse(this.url);
                boolean b = "1".equals(h5Url.getQueryParameter("hideNativeTitleBar"));
                if ("1".equals(h5Url.getQueryParameter("fullScreen"))) {
                    fullScreen = true;
                }
                setupToolbar(b);

                notifyInvitePageEnter();

                String h5Lcid = JsNativeCallManager.getInstance().getAppLanguageLcid(webViewManager);
                LanguageUtil.applyLanguage(this, h5Lcid);

                String uiMode = h5Url.getQueryParameter("_theme");
                Uri.Builder uri = h5Url.buildUpon();
                // At most one `_theme` value is added, because the two checks require opposite
                // darkTitle values. Dark-title pages always get `_theme=2`; other pages get 2 in
                // night mode and 1 otherwise.
                if (CommonUtil.isEmptyString(uiMode) && !darkTitle) {
                    uri.appendQueryParameter("_theme", NightShiftManager.getInstance().isNightMode() ? "2" : "1");
                }

                if (darkTitle && CommonUtil.isEmptyString(uiMode)) {
                    uri.appendQueryParameter("_theme", "2");
                }

                String lang = h5Url.getQueryParameter("_lang");
                if (CommonUtil.isEmptyString(lang)) {
                    uri.appendQueryParameter("_lang", LanguageUtil.getCurrentLanguage());
                }

                Uri target = uri.build();
                webViewManager.loadUrlWithCache(target.toString(), this.headers);
                updateStatusBar();
            } catch (Exception e) {
                Map<String, String> params = new HashMap<>();
                params.put("event_id", "web_browser_event_id");
                params.put("error_reason", e.getMessage() != null ? e.getMessage() : "unknown");
                params.put("error_url", this.url);
                Gson gson = new Gson();
                JsNativeCallManager.getInstance().uploadParams(webViewManager, gson.toJson(params));
            }
        }
    }

    /**
     * Full screen takes priority over dark title. Dark title paints the status bar and toolbar
     * with the dark color and uses the dark back icon with white title text. Otherwise the status
     * bar content follows night mode, and a color is applied only when getStatusBarColor() is not
     * -1.
     */
    private void updateStatusBar() {
        if (fullScreen) {
            setTransparentStatusBar();
        } else if (darkTitle) {
            int statusBarColor = ContextCompat.getColor(this, huya.com.libcommon.R.color.color_1a1a1a);
            StatusBarUtil.setStatusBarColorWithAlpha(this, statusBarColor, 0);
            toolbarRoot.setBackgroundColor(statusBarColor);
            setBackIcon(ContextCompat.getDrawable(this, huya.com.libcommon.R.drawable.new_back_dark));
            setTitleTextColor(ContextCompat.getColor(this, huya.com.libcommon.R.color.white));

        } else {
            StatusBarUtil.setStatusBarDarkModeIfSupported(this, !NightShiftManager.getInstance().isNightMode());

            if (getStatusBarColor() != -1) {
                StatusBarUtil.setStatusBarColorWithAlpha(this, getResources().getColor(getStatusBarColor()), 0);
            }
        }
    }

    /**
     * 分享话题
     */
    private void reportHashtagShare(LivingShareEvent.ShareEventData shareEventData) {
        String from = UrlUtil.getQueryParam(shareEventData.getSource(), "_from");
        if (from != null && from.equals("postHashTag")) {
            String tagId = UrlUtil.getQueryParam(shareEventData.getSource(), "_tagId");
            if (!TextUtils.isEmpty(tagId)) {
                ShareDataTrack.reportHashtagShare(tagId, title);
            }
        }
    }

    /**
     * Any share dialog already shown under the same tag is dismissed before a new one is built, so
     * only one exists at a time. The new fragment is added into the web view container with the
     * values passed in.
     */
    public void showShareDialog(String shareImageUrl, String shareContent, String shareLink,
                                int shareType, String activityAwardName, String scene,
                                LivingShareEvent.AfDpData afDpData) {
        String tag = ShareDialogFragment.TAG;
        if (this.showExistingFragment(tag)) {
            ShareDialogFragment existing = (ShareDialogFragment) this.findFragmentByTag2(tag);
            if (existing != null) {
                existing.dismiss();
            }
        }
        ShareDialogFragment fragment = ShareDialogFragment.newInstance(true);
        fragment.setLandscape(false);
        fragment.setShareImageUrl(shareImageUrl);
        fragment.setLocalImagePath("");
        fragment.setShareContent(shareContent);
        fragment.setShareLink(shareLink);
        fragment.setShareType(shareType);
        fragment.setShareData(new ShareDataFactory()
                .buildWebShare(shareType, shareLink, shareImageUrl, "", shareContent, activityAwardName));
        fragment.setUrlShare(Boolean.TRUE);
        fragment.setActivityAwardName(activityAwardName);
        fragment.setShareScene(scene);
        fragment.setAfDpData(afDpData);
        this.addFragment(2131300422, fragment, tag);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isLandScap = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (gameMenuLayout != null && gameMenuLayout.getVisibility() == View.VISIBLE) {
            int toolBarHeight = DisplayUtil.a(this, 48.0F);
            if (isLandScap) {
                toolBarHeight = DisplayUtil.a(this, 36.0F);
            }
            if (toolbar != null) {
                ViewUtilExtensionKt.setLayoutHeight(toolbar, toolBarHeight);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            fullScreen = intent.getBooleanExtra("isFullScreen", false);
            NiMoWebViewCollectorHelper.tracePageOpenStart(intent.getStringExtra("url"));
        }
        setTheme(com.dallevex.nimo.libpayment.R.style.NoBackgroundTheme);
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        // 配置开启时，apk链接直接交给系统下载
        if (DynamicConfigManager.getInstance().getInt("browser_download_directly", 1) == 1
                && "apk".equalsIgnoreCase(MimeTypeMap.getFileExtensionFromUrl(url))) {
            Uri uri = Uri.parse(url);
            if ("download_directly".equalsIgnoreCase(uri.getQueryParameter("jumptype"))) {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                if (viewIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(viewIntent);
                    finish();
                    return;
                }
            }
        }
        applyDarkTitleStatusBar();
        ThirdLoginUtil.getInstance().loginWith(this, 2);
        // The manager is bound to the web view built in initView. Every registerPlugin call below
        // must come before onServiceConnected loads the page, so the page finds its callbacks.
        webViewManager = new WebViewManager(this);
        webViewManager.bindWebView(webView);
        registerCallBack = new RegisterCallBackImp();
        webViewManager.registerPlugin("RegisterCallBack", registerCallBack);
        // Marks the event-notify flag on every subscription, and shows the event dialog only when
        // EventActivityMrg allows it.
        webViewManager.registerPlugin("EventSubscribeCallBack", new EventSubscribeCallBack() {
            @Override
            public void onEventSubscribed(String eventId, String title, String time, String callback) {
                EventActivityMrg.getInstance().setNotifyFlag(true);
                if (EventActivityMrg.getInstance().shouldShowEventNotify()) {
                    EventDialog.newInstance(eventId).show(WebBrowserActivity.this.getSupportFragmentManager(), "BaseDialogFragment");
                }
            }
        });
        webViewManager.registerPlugin("BindPhoneCallBack", new BindPhoneCallBack() {
            @Override
            public void onBindPhone(String scene, String callback) {
                // Only the videoComment, postComment and communityVideoComment scenes go through
                // the bind-phone check, using the current test values; every other scene,
                // including a null one, counts as bound. The result is passed to the page's
                // callback, for example "javascript:cb(false)" when the dialog blocks the comment.
                boolean bound;
                if (scene != null
                        && (scene.equals("videoComment") || scene.equals("postComment") || scene.equals("communityVideoComment"))) {
                    BindPhoneChecker checker = BindPhoneChecker.INSTANCE;
                    checker.updateAbData(ABTestManager.getInstance().isBindPhoneVnOpen(),
                            ABTestManager.getInstance().getAbBindPhoneType(),
                            ABTestManager.getInstance().getAbBindPhoneTypeX());
                    bound = checker.showBindPhoneDialog(WebBrowserActivity.this, scene, checker.checkGoToBindPhone(scene));
                } else {
                    bound = true;
                }
                if (bound) {
                    webViewManager.evaluateJs("javascript:" + callback + "(true)");
                } else {
                    webViewManager.evaluateJs("javascript:" + callback + "(false)");
                }
            }

            @Override
            public void onPhoneBound(String result) {
            }
        });
        webViewManager.registerPlugin("GameMenuCallBack", new GameMenuCallBack() {
            @Override
            public void onShareMenu(LivingShareEvent.ShareEventData shareData, GameMenuData menuData) {
                LogUtil.infoFormat("GameMenuCallBack", "showMenu: shareEventData=%s, gameMenuData=%s", shareData, menuData);
                shareEventData = shareData;
                gameMenuData = menuData;
                showGameMenuLayout();
            }

            @Override
            public void onMenuSelected(GameMenuData menuData) {
                LogUtil.infoFormat("GameMenuCallBack", "showAddToHomeScreen gameMenuData=%s", menuData);
                gameMenuData = menuData;
                addShortcutFromMenu();
            }
        });
        webViewManager.registerPlugin("OrientationCallBack", new ScreenOrientationCallBack() {
            @Override
            public void onOrientationChanged(boolean horizontal) {
                setScreenOrientation(horizontal);
            }
        });
        webViewManager.registerPlugin("BlackCardCallBack", new BlackCardCallBack() {
            // The page's extra value becomes the pay view's callback URL, a payClose of "1"
            // becomes true, and BlackCardManager is marked as requesting.
            @Override
            public void onBlackCard(String from, String name, String price, String goodsId, String type, String payClose, String extra) {
                if (blackCardPayView != null) {
                    blackCardPayView.setCallbackUrl(extra);
                }
                showBlackCardPurchaseStatus(from, name, price, goodsId, type, payClose);
                BlackCardManager.Companion.getInstance().setIsRequesting(true);
            }
        });
        webViewManager.registerPlugin("UICallBack", new UICallBack() {
            // Each UI callback below moves onto the main thread with ThreadUtils.runOnMainThread
            // before touching views, and the private helpers check for null views because the
            // toolbar may not be set up yet.
            private void hideShareIcon() {
                if (shareIcon != null) {
                    shareIcon.setVisibility(View.GONE);
                }
            }

            private void updateTitle(String text) {
                if (titleTextView != null) {
                    titleTextView.setText(text);
                }
            }

            private void updateTitleBarColor(String color) {
                if (toolbarRoot != null) {
                    try {
                        // Color.parseColor throws on a string it cannot parse; the catch leaves
                        // the current colors in place.
                        toolbarRoot.setBackgroundColor(Color.parseColor(color));
                        StatusBarUtil.setStatusBarColorWithAlpha(WebBrowserActivity.this, Color.parseColor(color), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The share data is stored as the view's tag because onClick reads it from there when
            // the icon is tapped.
            private void showShareIcon(LivingShareEvent.ShareEventData data) {
                if (shareIcon != null) {
                    shareIcon.setTag(data);
                    shareIcon.setVisibility(View.VISIBLE);
                    shareIcon.setOnClickListener(WebBrowserActivity.this);
                }
            }

            @Override
            public void onUiReady() {
                ThreadUtils.runOnMainThread(() -> hideShareIcon());
            }

            @Override
            public void setThemeColor(String color) {
                ThreadUtils.runOnMainThread(() -> updateTitleBarColor(color));
            }

            @Override
            public void onUiDismiss() {
            }

            @Override
            public void setTitle(String text) {
                ThreadUtils.runOnMainThread(() -> updateTitle(text));
            }

            @Override
            public void onUiShare(LivingShareEvent.ShareEventData data) {
                ThreadUtils.runOnMainThread(() -> showShareIcon(data));
            }
        });
        webViewManager.registerPlugin("TitleCallBack", new TitleCallBack() {
            private void invokeJs(String callback) {
                if (webViewManager != null && !TextUtils.isEmpty(callback)) {
                    webViewManager.evaluateJs("javascript:" + callback + "()");
                }
            }

            @Override
            public void setPageTitle(String callback) {
                if (toolbarRoot != null && toolbar != null) {
                    toolbar.setVisibility(View.GONE);
                    toolbarRoot.setVisibility(View.GONE);
                    invokeJs(callback);
                }
            }
        });
        webViewManager.registerPlugin("LoginOutCallBack", new LoginOutCallBack() {
            @Override
            public void onLoginOut(long appId, String callback) {
                try {
                    String authAppCommonData = LoginProxy.getInstance().getAuthAppCommonData(appId);
                    LogUtil.info(TAG, TAG + " : getAuthAppCommonData result: "
                            + (TextUtils.isEmpty(authAppCommonData) ? "empty" : "received"));
                    if (!TextUtils.isEmpty(authAppCommonData)) {
                        String encoded = Uri.encode(authAppCommonData);
                        if (webViewManager != null && encoded != null && !TextUtils.isEmpty(callback)) {
                            String function = "javascript:" + callback + "(\"" + encoded + "\")";
                            LogUtil.info(TAG, TAG + " : getAuthAppCommonData function: " + callback);
                            webViewManager.evaluateJs(function);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.info(TAG, TAG + " : getAuthAppCommonData error: " + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onLogoutComplete() {
                LogUtil.info(TAG, TAG + " : getAuthAppCommonData loginOutRepentSuccess");
                finish();
            }
        });
        webViewManager.registerPlugin("GameCenterCallBack", new GameCenterCallBack() {
            @Override
            public void openGameCenter(String url) {
                try {
                    if (!TextUtils.isEmpty(url)) {
                        String decodedUrl = Uri.decode(url);
                        if (!UserMgr.getInstance().hasUserInfo()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "other");
                            LoginUtil.login(WebBrowserActivity.this, bundle);
                            return;
                        }
                        String gameUrl = UrlUtil.addCommonParams(decodedUrl);
                        NiMoWebViewCollectorHelper.markPending(gameUrl);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", gameUrl);
                        GameWebDialogFragment fragment = new GameWebDialogFragment();
                        fragment.setArguments(bundle);
                        CommonExtensionsKt.showSafely(fragment, WebBrowserActivity.this.getSupportFragmentManager(),
                                GameWebDialogFragment.class.getSimpleName());
                    }
                } catch (Exception e) {
                    LogUtil.error(TAG, "openGameDialogFragment error,url" + url + ",errorInfo:" + e.getMessage());
                }
            }
        });
        if (ABTestManager.getInstance().isFirstRechargeEntryAllowed()) {
            // Registered only when the isFirstRechargeEntryAllowed test passes. If the
            // first-recharge view does not exist yet, it is set up now and the purchase is delayed
            // by 1000 instead of 0, so the fragment can attach first. The decoded package JSON is
            // parsed into an H5FirstRechargePkgItemBean and its businessId is used to select the
            // package. Nothing happens when the activity is destroyed or no delegate exists.
            webViewManager.registerPlugin("FirstChargeTab", new CouponCallBack() {
                @Override
                public void useCoupon(String pkgInfo) {
                    try {
                        long delay;
                        // 首充视图未初始化时先初始化，并延迟拉起购买
                        if (firstRechargeView == null) {
                            setupFirstRecharge();
                            delay = 1000L;
                        } else {
                            delay = 0L;
                        }
                        if (!TextUtils.isEmpty(pkgInfo)) {
                            String decodedPkgInfo = Uri.decode(pkgInfo);
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        LogUtil.info(TAG, TAG + " : callUpPurchase pkgInfo : " + decodedPkgInfo);
                                        if (!CommonViewUtil.isActivityDestroyed(WebBrowserActivity.this)
                                                && firstRechargeDelegate != null) {
                                            H5FirstRechargePkgItemBean itemBean = new Gson()
                                                    .fromJson(decodedPkgInfo, H5FirstRechargePkgItemBean.class);
                                            firstRechargeDelegate.selectChargePackage(itemBean, itemBean.getBusinessId());
                                            LogUtil.info(TAG, TAG + " : callUpPurchase itemBean : " + itemBean);
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }, delay);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCouponClose() {
                }
            });
        }
        // Sets up first-charge pages here so the delegate exists before the page can ask for a
        // purchase.
        if (firstCharge) {
            setupFirstRecharge();
        }
        initBlackCardPurchase();
        initJsPlugins();
        onServiceConnected();
    }

    /**
     * Requests a new orientation only when the current one differs, so repeated calls do not ask
     * the system again.
     */
    private void setScreenOrientation(boolean isHorizontal) {
        if (isHorizontal) {
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Chooses the report by URL prefix. The invited-reward prefix sends the parameters without an
     * event_id, the anchor-invite prefix adds streamer_invite_page_enter, and the lottery URL adds
     * streamer_super_raffle_show. The first matching prefix wins.
     */
    private void notifyInvitePageEnter() {
        if (!StringUtil.isEmpty(this.url)) {
            Map<String, String> param = buildReportParams();
            if (this.url.startsWith(Constant.INVITED_REWARD_URL)) {
                JsNativeCallManager.getInstance().uploadParams(webViewManager, new Gson().toJson(param));
            } else if (this.url.startsWith(Constant.ANCHOR_INVITED_URL)) {
                param.put("event_id", "streamer_invite_page_enter");
                JsNativeCallManager.getInstance().uploadParams(webViewManager, new Gson().toJson(param));
            } else if (this.url.startsWith(AnchorInviteSwitchManager.getLotteryUrl())) {
                param.put("event_id", "streamer_super_raffle_show");
                JsNativeCallManager.getInstance().uploadParams(webViewManager, new Gson().toJson(param));
            }
        }

    }

    /**
     * Builds report parameters from the page URL: `from` is copied, `tab=1` maps to invite and any
     * other tab to myrewards, and `isLogin=1` maps to login. Without `isLogin`, login state comes
     * from the bridge's isAppLogin, where "true" means login. For example, "?tab=2&isLogin=0"
     * yields result=myrewards and status=nologin.
     */
    private Map<String, String> buildReportParams() {
        Uri uri = Uri.parse(this.url);
        String from = uri.getQueryParameter("from");
        String result = uri.getQueryParameter("tab");
        String isLogin = uri.getQueryParameter("isLogin");
        Map<String, String> params = new HashMap<>();
        if (!StringUtil.isEmpty(from)) {
            params.put("from", from);
        }
        if (!StringUtil.isEmpty(result)) {
            params.put("result", "1".equals(result) ? "invite" : "myrewards");
        }
        if (!StringUtil.isEmpty(isLogin)) {
            params.put("status", "1".equals(isLogin) ? "login" : "nologin");
        } else {
            String h5IsLogin = JsNativeCallManager.getInstance().isAppLogin(webViewManager);
            params.put("status", "true".equals(h5IsLogin) ? "login" : "nologin");
        }
        return params;
    }


    /**
     * Sends the load time in milliseconds with metric type 4. The uid is 0 when no user is logged
     * in; for example, a start at 1000 and an end at 1850 reports a value of 850.
     */
    private void reportFastLoad(long start, long end) {
        Map<String, String> map = new HashMap<>();
        long uid = UserMgr.getInstance().hasUserInfo() ? UserMgr.getInstance().getUdbUserId() : 0;
        map.put("_uid", uid + "");
        map.put("way", "fastload");
        map.put("url", this.url);
        long duration = end - start;
        map.put("value", duration + "");
        map.put("country_code", LanguageUtil.getCountry());
        map.put("lcid", LanguageUtil.getSavedLcid());
        LivingMonitorManager.getInstance().reportMetric(map, 4);
    }


    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (webViewManager != null) {
            webViewManager.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (webViewManager != null) {
            webViewManager.onPause();
        }
    }

    @Override
    protected void onPostResume() {
        // Applies the dark-title status bar again, because it can change while the screen is away.
        super.onPostResume();
        applyDarkTitleStatusBar();
    }

    @Override
    protected void onDestroy() {
        if (webViewManager != null && plugins != null) {
            webViewManager.destroy(linearLayout);
            JsPluginManager.getInstance().removePlugins(plugins);
            ThirdLoginUtil.getInstance().logoutChannel();
            reportPostDetailDuration();
        }
        super.onDestroy();
        shareEventData = null;
        gameMenuData = null;
    }

    /**
     * Reports only for post-detail pages with a post id. The `from` value is the URL's `from`
     * query parameter when present, otherwise "share/H5", and the open and close times are sent as
     * millisecond strings.
     */
    private void reportPostDetailDuration() {
        if (!"postDetail".equals(pageType)) {
            return;
        }
        if (TextUtils.isEmpty(postId)) {
            return;
        }

        String from = FROM_SHARE_H5;

        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                String fromParam = uri.getQueryParameter("from");
                if (!TextUtils.isEmpty(fromParam)) {
                    from = fromParam;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        SpecialUrlUtils.Companion.trackEvent(POST_DETAIL_DURATION_EVENT, traceId, postId, from, String.valueOf(pageOpenTime), String.valueOf(System.currentTimeMillis()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean socketMsg) {
        String key = null;
        if (socketMsg.getMessageType() == 1) {
            key = String.valueOf(socketMsg.getId());
        } else if (socketMsg.getMessageType() == 2) {
            key = socketMsg.getProtocol();
        }
        if (key != null) {
            if (null != registerCallBack && registerCallBack.containsItem(key)) {
                String msg = socketMsg.getJsonStr();
                if (null != msg && null != webViewManager) {
                    String url = webViewManager.getUrlByType(socketMsg.getMessageType());
                    if (null != url) {
                        webViewManager.handleJsCall("sendSocketMsg", url, msg);
                    }
                }

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareH5CallBack(ShareH5CallBackEvent shareH5CallBackEvent) {
        if (shareH5CallBackEvent != null && webViewManager != null) {
            String func = "javascript:" + shareH5CallBackEvent.platformCallback + "(" + shareH5CallBackEvent.shareId + ","
                    + shareH5CallBackEvent.status + ")";
            webViewManager.evaluateJs(func);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavBarChange(WebTitleBgColorChangeEvent webTitleBgColorChangeEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event) {
        Uri h5Url = Uri.parse(url);
        String uiMode = h5Url.getQueryParameter("_theme");
        Uri.Builder uri = h5Url.buildUpon();
        if (CommonUtil.isEmptyString(uiMode) && !darkTitle) {
            uri.appendQueryParameter("_theme", NightShiftManager.getInstance().isNightMode() ? "2" : "1");
        }

        if (darkTitle && CommonUtil.isEmptyString(uiMode)) {
            uri.appendQueryParameter("_theme", "2");
        }

        String lang = h5Url.getQueryParameter("_lang");
        if (CommonUtil.isEmptyString(lang)) {
            uri.appendQueryParameter("_lang", LanguageUtil.getCurrentLanguage());
        }
        Uri target = uri.build();
        String targetUrl = target.toString();
        if (TextUtils.equals(event.getOriginalUrl(), targetUrl)) {
            if (webViewManager != null) {
                webViewManager.loadUrl(targetUrl, null);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissions.length == 1 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if ((permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                if (!TextUtils.isEmpty(pendingDownloadUrl)) {
                    if (PermissionUtils.allGranted(grantResults)) {
                        LogUtil.info(TAG, "grant");
                        saveImage(pendingDownloadUrl);
                    } else {
                        ToastUtil.showResToast(com.dallevex.nimo.libpayment.R.string.app_clip_savefail, Toast.LENGTH_LONG);
                        reportDownloadProgress(-1);
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Sends the download result to the page's pending native call, -1 for failure and 100 for
     * success, formatted as, for example, "{result = 100}". Nothing is sent when no native call id
     * is pending.
     */
    private void reportDownloadProgress(int success) {
        if (webViewManager != null) {
            String nativeCallId = webViewManager.getNativeCallId();
            if (nativeCallId != null) {
                String jsonStr = String.format("{result = %s}", success);
                webViewManager.handleJsCall("downLoadProgress", nativeCallId, jsonStr);
            }
        }
    }

    /**
     * A last path segment ending in ".mp4" is queued with DownloadManager into the public
     * Downloads folder under that name, with a completion notification. Anything else is loaded as
     * a bitmap and written to the gallery on an io thread, under a yyyyMMdd_HHmmss ".png" name.
     * Each outcome on the image path reports 100 or -1.
     */
    private void saveImage(String url) {
        Uri uri = Uri.parse(url);
        String fileName = uri.getLastPathSegment();
        if (null != fileName && fileName.endsWith(".mp4")) {
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.app_clip_myvideo));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            manager.enqueue(request);
            ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.downloading);
        } else {
            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(url).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap resource) {
                    if (null != resource) {
                        Observable.just(resource).subscribeOn(Schedulers.io()).subscribe(new Consumer<Bitmap>() {
                            @Override
                            public void accept(Bitmap bitmap) {
                                try {
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
                                    Date date = new Date();
                                    String fileName = formatter.format(date) + ".png";
                                    AndroidQUtilsKt.saveBitmapToGallery(WebBrowserActivity.this, bitmap, fileName);
                                    ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.photo_save_success));
                                    reportDownloadProgress(100);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.photo_save_failed));
                                    reportDownloadProgress(-1);
                                }
                            }
                        });
                    } else {
                        reportDownloadProgress(-1);
                    }
                }

                @Override
                public void onFail(String msg, Drawable errorDrawable) {
                    reportDownloadProgress(-1);
                }
            });
        }
    }

    /**
     * The file name is "JPEG_", a yyyyMMdd_HHmmss timestamp, and "_.png", placed in the app cache
     * directory. deleteOnExit marks it for removal when the VM exits.
     */
    private File createImageFile() {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File image = new File(FileUtil.getCacheDir(), imageFileName + ".png");
        image.deleteOnExit();
        return image;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownload(DownloadEvent downloadEvent) {
        if (downloadEvent != null && null != webViewManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImage(downloadEvent.url);
            } else {
                if (PermissionUtils.checkPermissions(CommonApplication.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    saveImage(downloadEvent.url);
                } else {
                    this.pendingDownloadUrl = downloadEvent.url;
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    PermissionCompat.requestPermissions(this, permissions);
                }
            }
        }
    }

    /**
     * Turns the page's payClose string into a boolean, where only "1" means true. Nothing happens
     * while no black-card delegate exists.
     */
    private void showBlackCardPurchaseStatus(String from, String name, String price, String goodsId, String type, String payClose) {
        if (blackCardDelegate != null) {
            blackCardDelegate.showPurchaseStatus(from, name, price, goodsId, type, "1".equals(payClose));
        }
    }

    private BlackCardPayView blackCardPayView;

    /**
     * Item 0 opens the gallery picker and any other position goes to the camera permission
     * request. Cancel answers any pending file callbacks with null so the page's file input is
     * released.
     */
    private void showImageChooser() {
        List itemTitles = new ArrayList();
        itemTitles.add(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.photos));
        itemTitles.add(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.camera));

        chooserDialog = new CommonBottomDialog(this)
                .setTitle(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.appeal_select_image))
                .setItems(itemTitles)
                .setCanceledOnTouchOutside(false)
                .setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
                    @Override
                    public void onItemClick2(int position) {
                        chooserDialog.dismiss();
                        if (position == 0) {
                            openGalleryPicker();
                        } else {
                            requestCameraPermission();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (null != uriCallback) {
                            uriCallback.onReceiveValue(null);
                            uriCallback = null;
                        }

                        if (null != filePathCallback) {
                            filePathCallback.onReceiveValue(null);
                            filePathCallback = null;
                        }

                        chooserDialog.dismiss();
                    }
                });

        // 显示Dialog
        chooserDialog.show();
    }

    /**
     * Asks the photo picker for images only; the result comes back through pickMediaLauncher to
     * onMediaSelected.
     */
    private void openGalleryPicker() {
        // 创建PickVisualMediaRequest对象
        PickVisualMediaRequest pickMediaRequest = new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build();
        // 启动相册
        pickMediaLauncher.launch(pickMediaRequest);
    }

    /**
     * A null URI means the user cancelled. In that case, null is passed to the callbacks rather
     * than an empty array.
     */
    private void onMediaSelected(Uri uri) {
        if (uri != null) {
            // 成功选择了媒体
            LogUtil.info(TAG, "Selected URI: " + uri);
        } else {
            // 用户取消了选择
            LogUtil.info(TAG, "No media selected");
        }
        this.selectedMediaUri = uri;
        if (this.uriCallback != null) {
            this.uriCallback.onReceiveValue(uri);
            this.uriCallback = null;
        }
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(selectedMediaUri == null ? null : new Uri[]{selectedMediaUri});
            this.filePathCallback = null;
        }
    }

    /**
     * Empty view delegate: error messages, toasts and loading states from the first-recharge
     * fragment are accepted and nothing is shown.
     */
    private class FirstRechargeView implements PurchaseViewDelegate {

        @Override
        public void showErrorMessage(String message, int state) {

        }

        @Override
        public void showToast(int type, String msg) {

        }

        @Override
        public void setLoading(boolean loading, int state) {

        }

    }

    /**
     * gameMenuData and shareEventData are set by GameMenuCallBack, read by the menu popup and the
     * shortcut flow, and cleared in onDestroy.
     */
    private GameMenuData gameMenuData;
    private LivingShareEvent.ShareEventData shareEventData;

    /**
     * Shows the game menu layout and hides the normal right-hand corner layout in its place.
     */
    private void showGameMenuLayout() {
        if (this.gameMenuLayout != null) {
            ViewUtilExtensionKt.setVisible(this.gameMenuLayout);
        }
        if (this.cornerRightLayout != null) {
            ViewUtilExtensionKt.setGone(this.cornerRightLayout);
        }
    }
}
