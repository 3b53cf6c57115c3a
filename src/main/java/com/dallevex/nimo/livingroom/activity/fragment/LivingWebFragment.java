/*
 * Hosts a web page inside the living room: loadUrl hands the URL to a WebViewManager, which
 * carries a JS-bridge plugin and a deep-link plugin that are also registered with the shared
 * JsPluginManager. In non-inline mode the root view and the web view fill the parent, stay
 * invisible until a page finishes loading, and the container is snapped to a fixed collapsed
 * height once it is first measured. After that, animateExpand animates between that collapsed
 * height and the measured full height. In inline mode the inflated layout is left alone, and note
 * show/hide animators are supplied instead. setUrl and setInline must be called before the views
 * are initialised, because both values are read there.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.bean.NimoWebView;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LivingWebFragment extends LivingRoomNoteAnimatorFragment implements ServiceConnectCallBack {
    public static final String TAG = "LivingWebFragment";

    /**
     * Total expand/collapse time in ms; animateHeight spends half of it (250) as a start delay and
     * half running.
     */
    private static final long ANIMATION_DURATION = 500;

    @BindView(R.id.expand_web)
    NimoWebView expand_web;

    /**
     * Passed unchanged to the WebViewManager by loadUrl.
     */
    private String url;

    private boolean inline;

    private WebViewManager webViewManager;
    /**
     * Held so that exactly the list added to JsPluginManager is removed again in onDestroyView.
     */
    private List<BaseWebViewPlugin> plugins;

    /**
     * The fragment's root view, set in initLayout; its height is the one animated, and it is
     * passed to release on teardown.
     */
    private ViewGroup container;

    /**
     * Pixel size of the dp110 dimension; the target when collapsing.
     */
    private float collapsedHeight;
    /**
     * Full container height, measured after the first layout pass; it stays 0 until then, and the
     * 0 is never replaced if the view had no height.
     */
    private int contentHeight;

    public static LivingWebFragment newInstance() {
        return new LivingWebFragment();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setInline(boolean inline) {
        this.inline = inline;
    }

    /**
     * Needs webViewManager to exist already, since the plugins are attached to it; each call
     * builds a new list and replaces the field.
     */
    private void initPlugins() {
        plugins = new CopyOnWriteArrayList<>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object view) {
                super.attachView(view);

            }
        };
    }

    @Override
    protected View getLoadingTargetView() {
        return expand_web;
    }

    /**
     * Order matters: initLayout sets container before any page callback can read it, and both the
     * manager and the plugins must exist before loadContent.
     */
    @Override
    protected void initViewsAndEvents() {
        // Skips all setup when the activity is not usable or the fragment is not attached.
        if (CommonViewUtil.isValidActivity(getActivity()) && isAdded()) {
            initLayout();
            setupWebClients();
            webViewManager = new WebViewManager(getActivity());
            webViewManager.bindWebView(expand_web);
            initPlugins();
            loadContent();
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JsPluginManager.getInstance().removePlugins(plugins);
        if (null != webViewManager) {
            webViewManager.release(container);
        }
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initLayout() {
        container = (ViewGroup) getView();
        // Inline mode keeps the inflated sizes and visibility.
        if (!inline) {
            setViewHeight(container, ViewGroup.LayoutParams.MATCH_PARENT);
            setViewHeight(expand_web, ViewGroup.LayoutParams.MATCH_PARENT);
            container.setBackgroundColor(getResources().getColor(R.color.br_common_transparent));
            // Kept hidden so the full-height first frame and the instant collapse are not seen;
            // onPageFinished reveals it.
            container.setVisibility(View.INVISIBLE);
            expand_web.setBackgroundColor(getResources().getColor(R.color.br_common_transparent));
            collapsedHeight = ResourceUtils.getDimen(NiMoApplication.getContext(), R.dimen.dp110);
            measureContentHeight();
        }
    }

    private void setupWebClients() {
        expand_web.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // This second WebView is never shown; it only catches the first URL of the new
                // window and routes it elsewhere.
                WebView newWebView = new WebView(webView.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Links opened in a new window are shown in the in-app browser
                        new PageDispatcher.Builder()
                                .with(getActivity())
                                .put("url", url)
                                .put("title", "")
                                .build()
                                .start(WebBrowserActivity.class);
                        // Returning true stops the temporary WebView from loading the URL itself.
                        return true;
                    }

                    @TargetApi(Build.VERSION_CODES.N)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return this.shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }
                });
                // Handing the new WebView back through the transport and sending the message
                // completes the window request; onCreateWindow returning true tells the engine a
                // window was supplied.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        expand_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Plugins learn about each navigation before the default handling runs.
                JsPluginManager.getInstance().onPageStarted(url);
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Every finished page sets it visible again, which is harmless after the first.
                if (!inline) {
                    container.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Plugins get first claim on a non-empty URL; otherwise the default handling
                // decides.
                if (!TextUtils.isEmpty(url) && JsPluginManager.getInstance().handleUrl(url, plugins)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return this.shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
    }

    /**
     * Repeats the manager, plugin and load steps of initViewsAndEvents, without the layout or
     * web-client setup; each call creates a fresh manager.
     */
    public void initWebView() {
        if (CommonViewUtil.isValidActivity(getActivity()) && isAdded()) {
            webViewManager = new WebViewManager(getActivity());
            webViewManager.bindWebView(expand_web);
            initPlugins();
            loadContent();
        }
    }

    private void measureContentHeight() {
        // Posting defers the read until after layout, so getHeight reflects the MATCH_PARENT size
        // rather than 0.
        container.post(new Runnable() {
            @Override
            public void run() {
                contentHeight = container.getHeight();
                if (contentHeight > 0) {
                    // A duration of 1 gives 1/2 = 0 for both delay and run, so the container snaps
                    // from full to collapsed height at once.
                    animateHeight(1, false);
                }
            }
        });
    }

    /**
     * The view must already have layout params; width is always forced to MATCH_PARENT, whatever
     * the caller wanted.
     */
    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.requestLayout();
    }

    private void animateHeight(long duration, boolean expand) {
        // For example, with collapsedHeight 330 and contentHeight 1920, expand waits 250 ms and
        // then grows 330→1920 over 250 ms; collapse runs 1920→330 the same way.
        ValueAnimator animator = ValueAnimator.ofFloat(expand ? new float[]{collapsedHeight, contentHeight}
                : new float[]{contentHeight, collapsedHeight});
        animator.setDuration(duration / 2);
        animator.setStartDelay(duration / 2);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float height = (float) valueAnimator.getAnimatedValue();
                // Truncating to int drops fractional pixels on each frame.
                setViewHeight(container, (int) height);
            }
        });
        animator.start();
    }

    public void animateExpand(boolean isShow) {
        // isShow true expands; false collapses.
        animateHeight(ANIMATION_DURATION, isShow);
    }

    @Override
    public void loadContent() {
        loadUrl();
    }

    private void loadUrl() {
        // Casting null to Map selects the loadUrl overload that takes headers, here sending none.
        webViewManager.loadUrl(url, (Map) null);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public Animator getNoteAnimator(View targetView, boolean isShow) {
        // Only inline mode animates as a note; non-inline returns null and relies on animateExpand
        // for its motion.
        return inline ? (isShow ? LivingNoteVisible.createShowAnimator(targetView, true, null) : LivingNoteVisible.createHideAnimator(targetView, false, null)) : null;
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Attach;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.expand_web_fragment;
    }

}
