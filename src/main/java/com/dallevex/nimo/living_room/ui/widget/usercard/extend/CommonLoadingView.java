/*
 * Overlays a loading view or an error view on an activity's decor view in place of a target view.
 * showLoading hides the target and adds the loading view, and showException adds the error view.
 * Tapping the error view swaps back to loading and asks the CallBack to retry.
 * showDialogAfterDelay reveals the target and, 2000 ms later, replaces the loading view with the
 * dialog given to setDialog.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.R;

public class CommonLoadingView {

    private View loadingView;
    private View targetView;
    private View exceptionView;
    private FrameLayout.LayoutParams layoutParams;
    private CallBack callBack;
    private Dialog loadingDialog;
    private FrameLayout decoView;
    private Activity activity;

    public CommonLoadingView(Activity activity, View targetView) {
        this.activity = activity;
        this.targetView = targetView;

        // The decor view is cast to FrameLayout, and every overlay is later added with the
        // layoutParams last passed to setLayoutParams.
        decoView = (FrameLayout) activity.getWindow().getDecorView();
        loadingView = View.inflate(activity, R.layout.common_loading_layout, null);
        exceptionView = View.inflate(activity, R.layout.common_loading_exception, null);

        exceptionView.setOnClickListener(v -> {
            onExceptionClicked(v);
        });
    }

    private void onExceptionClicked(View view) {
        decoView.removeView(exceptionView);
        // The loading view is removed before it is added back, because adding a view that still
        // has a parent throws.
        decoView.removeView(loadingView);
        decoView.addView(loadingView, layoutParams);
        if (callBack != null) {
            callBack.onRetry(); //重新获取数据
        }
    }

    public void setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    /**
     * 展示加载动画
     */
    public void showLoading() {
        // INVISIBLE keeps the target's space in the layout while the overlay covers it.
        targetView.setVisibility(View.INVISIBLE);
        decoView.addView(loadingView, layoutParams);
    }

    public void showDialogAfterDelay() {
        targetView.setVisibility(View.VISIBLE);
        targetView.postDelayed(new Runnable() {
            @Override
            public void run() {
                decoView.removeView(loadingView);
                // setDialog must have been called before this delayed run executes.
                loadingDialog.show();
            }
        }, 2000);
    }

    /**
     * 展示异常信息
     */
    public void showException() {
        decoView.addView(exceptionView, layoutParams);
    }


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 设置延迟后展示的Dialog
     */
    public void setDialog(Dialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }


    public interface CallBack {
        void onRetry();
    }


}
