/*
 * Shows a web page in a fragment over a tappable backdrop. initViewsAndEvents optionally applies a
 * container height, builds a WebViewManager whose type depends on enableImmersive, registers
 * plugins and JS callbacks, keeps a loading view up until the page finishes, and loads the URL.
 * The fragment is removed by the page's close or gift callback, a click on rootFlt, or a
 * SingleTapEvent once enableCloseOnTap has been called. setUrl, setHeight and enableImmersive are
 * read only during setup, so they must be called before the view is created. Socket messages from
 * the event bus go to the page as JSON whenever a client id exists for their type.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.view.View;
import android.view.ViewGroup;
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
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.livingroom.event.SingleTapEvent;
import com.dallevex.nimo.livingroom.widget.RevenuWebView;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityWebFullFragment extends LivingRoomBaseFragment implements ServiceConnectCallBack {


    public static final String TAG = "ActivityWebFullFragment";

    @BindView(R.id.root_web)
    FrameLayout mRootWeb;
    @BindView(R.id.activity_web)
    RevenuWebView mWebView;

    @BindView(R.id.root_flt)
    FrameLayout rootFlt;

    private ViewGroup rootView;

    private String url;

    private WebViewManager webViewManager;

    private List<BaseWebViewPlugin> plugins;

    /**
     * Height in dp for mRootWeb; zero or a negative value keeps the layout's own height. For
     * example, 300 becomes DensityUtil.dip2px(context, 300) pixels.
     */
    private int height;

    private boolean closeOnTap;

    private boolean immersive;

    public static ActivityWebFullFragment newInstance() {
        return new ActivityWebFullFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_full_fragment;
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
        return mRootWeb;
    }

    private void initViews() {
        this.rootView = (ViewGroup) getView();
        mWebView.setBackgroundColor(getResources().getColor(R.color.br_common_transparent));
        if(height>0){
            mRootWeb.getLayoutParams().height=DensityUtil.dip2px(getContext(),height);
        }
    }


    @Override
    protected void initViewsAndEvents() {
        if (CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        initViews();

        mWebView.initSettings();

        webViewManager = new WebViewManager(getActivity());
        // Type 2 is chosen when enableImmersive was called before setup, otherwise type 1.
        webViewManager.setType(immersive?2:1);
        webViewManager.setWebView(mWebView);

        plugins = mWebView.getPlugins();
        JsPluginManager.getInstance().registerPlugins(webViewManager, plugins);

        webViewManager.addJsCallBack("CloseCallBack", new CloseCallBack() {
            @Override
            public void close() {
                closeFragment();
            }
        });


        mWebView.setLoadState(new RevenuWebView.ILoadState() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinish() {
                // Dismisses the loading view that was shown just before loadUrl.
                hideLoading();
            }
        });

        webViewManager.addJsCallBack("GiftPanelJsCallBack", new GiftPanelJsCallBack() {
            @Override
            public void onOpenGiftPanel(int giftId) {
                // Broadcasts the chosen gift id on the event bus under code 5001, then closes this
                // fragment.
                EventBusManager.post(new EventCenter<Integer>(5001,giftId));
                closeFragment();
            }
        });

        // Shown before the page loads, so it stays up until onLoadFinish hides it.
        showLoading("");
        // A click on the outer rootFlt closes the fragment.
        rootFlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFragment();
            }
        });
        loadUrl();
    }

    private void closeFragment() {
        if (CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }
        // A NullPointerException during removal is caught and printed instead of propagating.
        try {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    private static final long DELAY_MS = 500;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JsPluginManager.getInstance().unregisterPlugins(plugins);
        // Null-checked because the early returns in initViewsAndEvents skip creating the manager.
        if (webViewManager != null) {
            webViewManager.destroy(rootView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean bean) {
        // Unlike ActivityWebFragment, there is no registration check: any socket bean is
        // serialised and sent whenever the manager holds a client id for its message type.
        String data = new Gson().toJson(bean);
        if (data != null && webViewManager != null) {
            String client_id = webViewManager.getSocketClientId(bean.getMessageType());
            if (client_id != null) {
                webViewManager.callJs("sendSocketMsg", client_id, data);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleTapEvent(SingleTapEvent singleTapEvent) {
        // Single taps close the fragment only after enableCloseOnTap; otherwise they are ignored.
        if(closeOnTap){
            closeFragment();
        }
    }


    public void setHeight(int height) {
        this.height = height;
    }

    public void enableCloseOnTap() {
        closeOnTap=true;
    }

    public void enableImmersive(){
        immersive=true;
    }

    @Override
    public void loadUrl() {
        // Dereferences webViewManager, so it works only after initViewsAndEvents has created it.
        webViewManager.loadUrl(url, (Map) null);
        LogManager.d(TAG, "dq-webview loadUrl:" + url);
    }

}
