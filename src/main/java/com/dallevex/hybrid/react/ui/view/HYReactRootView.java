/*
 * A ReactRootView that ties a page to an HYRNBridge. startBridgeApplication starts the React app
 * on the bridge's instance manager and retains the bridge. unmountReactApplication releases that
 * same bridge, so each start is balanced by a release on unmount. The first child view added
 * counts as the page appearing and drives the statistics report and the load listener.
 */
package com.dallevex.hybrid.react.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.react.ReactRootView;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.mtp.utils.Reflect;

public class HYReactRootView extends ReactRootView {
    private static final String LOG_TAG = "HYReactRootView";
    /**
     * Set by startBridgeApplication; unmount releases the bridge but does not clear this field.
     */
    private HYRNBridge bridge = null;
    /**
     * Never reset, so a view that is started again does not report a second appearance.
     */
    private boolean loaded = false;
    private OnReactLoadListener loadListener;

    public HYReactRootView(Context context) {
        super(context);
    }

    public HYReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void startBridgeApplication(HYRNBridge aBridge, String moduleName, Bundle launchOptions) {
        bridge = aBridge;
        super.startReactApplication(aBridge.instanceManager, moduleName, launchOptions);
        HYRNBridgeManager.getInstance().retainBridge(aBridge);
    }

    @Override
    public void unmountReactApplication() {
        super.unmountReactApplication();
        HYRNBridgeManager.getInstance().releaseBridge(bridge);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // After the superclass detach, removeOnGlobalLayoutListener is called by name through
            // Reflect.
            Reflect.on(this).call("removeOnGlobalLayoutListener");
        } catch (Exception e) {
            e.printStackTrace();
            //反射报错捕获一下
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Runs once per view: the first child added marks the page as loaded, and later children
        // are ignored. The report marks success 1 only while the bridge is not destroyed.
        if (!loaded) {
            loaded = true;
            if (null != bridge && !bridge.isDestroyed()) {
                // viewAppear is stamped with wall-clock milliseconds just before the entry is
                // reported.
                bridge.reportEntry.viewAppear = System.currentTimeMillis();
                bridge.reportEntry.success = 1;
                HYReact.getStatisticsReport().reportReact(bridge.reportEntry);
            }
            if (loadListener != null) {
                ReactLog.info(LOG_TAG, "onLoadFinished");
                loadListener.onLoadSuccess();
            }
        }
    }

    /**
     * The listener must be set before the first child is added; after that, loaded is already true
     * and the success callback is never sent.
     */
    public void setOnReactLoadListener(OnReactLoadListener listener) {
        loadListener = listener;
    }
}
