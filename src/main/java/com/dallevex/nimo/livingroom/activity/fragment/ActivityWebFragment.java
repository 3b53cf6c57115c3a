/*
 * Hosts a transparent web page over the live room and bridges it to native code.
 * initViewsAndEvents builds a WebViewManager, registers named JS callbacks that resize the view,
 * open a new web dialog, select a gift or close the fragment, then registers the web view's
 * plugins and loads the URL given to setUrl. setUrl and disableRtl are read only during that
 * setup, so they must be called before the view is created, while the IOpenDialog listener is read
 * whenever a callback fires. Event-bus socket and business messages are serialised to JSON and
 * pushed into the page only for keys the page registered through the kept callback objects.
 * onDestroyView unregisters the plugins and destroys the manager.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.animation.Animator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.NewWebViewJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.SizeJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.BusinessCallBackImp;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.RegisterCallBackImp;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.event.H5BusinessMsgBean;
import com.dallevex.nimo.livingroom.event.H5OpenDialogBean;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.livingroom.event.H5WebSizeBean;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.livingroom.widget.RevenuWebView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.Lock;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityWebFragment extends LivingRoomNoteAnimatorFragment implements ServiceConnectCallBack {


    public static final String TAG = "ActivityWebFragment";

    @BindView(R.id.flt_root)
    FrameLayout mRoot;

    @BindView(R.id.activity_web)
    RevenuWebView mWebView;

    private ViewGroup rootView;

    /**
     * Page address read by loadUrl; it must be set through setUrl before initViewsAndEvents runs,
     * because that is where the load starts.
     */
    private String url;

    /**
     * Set by disableRtl; when true, initLayout leaves the container's gravity alone even under a
     * right-to-left layout. It is read only in initLayout, so it must be set before the views are
     * initialised.
     */
    boolean rtlDisabled;

    boolean visible;

    private WebViewManager webViewManager;

    /**
     * Plugins taken from the web view and registered with JsPluginManager; the same list is handed
     * to unregisterPlugins in onDestroyView.
     */
    private List<BaseWebViewPlugin> plugins;

    /**
     * Unlike the anonymous callbacks, this and businessCallBack are kept as fields so the
     * event-bus handlers can check which socket keys and business codes the page has registered
     * before forwarding anything.
     */
    RegisterCallBackImp registerCallBack;

    BusinessCallBackImp businessCallBack;

    public static ActivityWebFragment newInstance() {
        return new ActivityWebFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_fragment;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object o) {
                super.attachView(o);
            }
        };
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onNetworkConnected(int netWorkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mWebView;
    }

    private void initLayout() {
        this.rootView = (ViewGroup) getView();
        int color = getResources().getColor(R.color.br_common_transparent);
        rootView.setBackgroundColor(color);
        mWebView.setBackgroundColor(color);
        // In right-to-left layouts, align the container to the start edge
        if (!rtlDisabled && CommonUtil.isLayoutRTL()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRoot.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.START;
            }
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    protected void initViewsAndEvents() {
        LogManager.d(TAG, "initViewsAndEvents");
        if (CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        initLayout();

        mWebView.initSettings();

        webViewManager = new WebViewManager(getActivity());

        webViewManager.setWebView(mWebView);
        webViewManager.setType(2);

        // The page reports its size in dp; both values are converted to pixels with DensityUtil
        // before resizeWebView updates the layout params.
        webViewManager.addJsCallBack("SizeJsCallBack", new SizeJsCallBack() {
            @Override
            public void onSizeChange(H5WebSizeBean sizeBean) {
                int width = DensityUtil.dip2px(getContext(), sizeBean.getWidth());
                int height = DensityUtil.dip2px(getContext(), sizeBean.getHeight());
                resizeWebView(mWebView, width, height);

            }
        });

        webViewManager.addJsCallBack("NewWebViewJsCallBack", new NewWebViewJsCallBack() {

            @Override
            public void onOpenWebView(H5OpenDialogBean h5DialogBean) {
                // Forwards the URL only when a listener is attached and Lock.tryLock() succeeds;
                // if either fails, the request is dropped, not queued.
                if(openDialogListener!=null&& Lock.tryLock()){
                    openDialogListener.openDialog(h5DialogBean.getUrl());
                }
            }
        });

        webViewManager.addJsCallBack("CloseCallBack", new CloseCallBack() {
            @Override
            public void close() {
                closeFragment();
            }
        });
        webViewManager.addJsCallBack("GiftPanelJsCallBack", new GiftPanelJsCallBack() {
            @Override
            public void onOpenGiftPanel(int giftId) {
                // Without a listener the gift request from the page is ignored.
                if(openDialogListener!=null){
                    openDialogListener.onGiftSelected(giftId);
                }

            }
        });

        registerCallBack = new RegisterCallBackImp();
        webViewManager.addJsCallBack("RegisterCallBack", registerCallBack);

        businessCallBack = new BusinessCallBackImp();
        webViewManager.addJsCallBack("BusinessCallBack", businessCallBack);

        plugins = mWebView.getPlugins();
        // Plugins are registered after every callback has been added and before loadUrl, so they
        // are attached by the time the page starts loading.
        JsPluginManager.getInstance().registerPlugins(webViewManager, plugins);
        loadUrl();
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
    public void onDestroyView() {
        super.onDestroyView();

        // webViewManager is created only after the early returns in initViewsAndEvents, so it is
        // null-checked before destroy.
        JsPluginManager.getInstance().unregisterPlugins(plugins);

        if (webViewManager != null) {
            webViewManager.destroy(rootView);
        }

    }

    /**
     * Writes the pixel size into the view's layout params. If the web view is not yet visible, it
     * waits for the next global layout before showing it. With null params the size is skipped,
     * but the visibility step still runs.
     */
    private void resizeWebView(final View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            layoutParams.width = width;
            view.requestLayout();
        }

        // Show the web view once the new size has been laid out
        if (mWebView.getVisibility() != View.VISIBLE) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mWebView.setVisibility(View.VISIBLE);
                    // The listener removes itself, so it shows the view once for the resize that
                    // added it.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    @Override
    public Animator createNoteAnimator(View view, boolean coming) {
        // Returns the show animator when the note is arriving and the hide animator when it is
        // leaving.
        if (coming) {
            return LivingNoteVisible.showAnimator(view, true, null);
        } else {
            return LivingNoteVisible.hideAnimator(view, false, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean bean) {
        // The lookup key depends on the message type: type 1 uses the numeric id, type 2 the
        // protocol string, and any other type leaves key null, so the message is dropped. For
        // example, a type-1 bean with id 42 is forwarded only if the page registered "42".
        String key = null;
        if(bean.getMessageType()==1){
            key=String.valueOf(bean.getId());
        }else if(bean.getMessageType()==2){
            key=bean.getProtocol();
        }
        if (key != null && registerCallBack != null && registerCallBack.isRegistered(key)) {
            // The whole bean is serialised and passed to the page's sendSocketMsg with the client
            // id the manager holds for this message type; without such an id nothing is sent.
            String data = new Gson().toJson(bean);
            if (data != null && webViewManager != null) {
                String client_id = webViewManager.getSocketClientId(bean.getMessageType());
                if (client_id != null) {
                    webViewManager.callJs("sendSocketMsg", client_id, data);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5BusinessMsgBean bean) {
        // A message is delivered only when the page registered its code (compared as a string) and
        // a business client id exists; beans with null content are skipped before serialising.
        if (bean != null && businessCallBack != null && businessCallBack.containsCode(String.valueOf(bean.getMessageCode()))&&businessCallBack.getClientId()!=null) {
            if(bean.getContent()==null){
                return;
            }
            String data = new Gson().toJson(bean);
            if (data != null && webViewManager != null) {
                String clientId = businessCallBack.getClientId();
                webViewManager.callJs("sendBusinessMsg", clientId, data);
            }
        }
    }

    /**
     * Implemented by the host to open a new web dialog for a URL, or to react to a gift chosen
     * inside the page.
     */
    public interface IOpenDialog {
        void openDialog(String url);
        void onGiftSelected(int giftid);
    }

    /**
     * Read each time a JS callback fires, so it can be set or replaced after the page has loaded.
     */
    IOpenDialog openDialogListener;

    public void setOpenDialogListener(IOpenDialog openDialogListener) {
        this.openDialogListener = openDialogListener;
    }


    public void disableRtl() {
        rtlDisabled = true;
    }

    @Override
    public void loadUrl() {
        // Dereferences webViewManager, so it must only be called after initViewsAndEvents has
        // created it.
        webViewManager.loadUrl(url, (Map) null);
        LogManager.d(TAG, "dq-webview loadUrl:" + url);
    }

    private void closeFragment() {
        if(CommonViewUtil.isValidActivity(getActivity())){
            return;
        }
        // commitAllowingStateLoss lets the removal go ahead even after the activity's state has
        // been saved.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
