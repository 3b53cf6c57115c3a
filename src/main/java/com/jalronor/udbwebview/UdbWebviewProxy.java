/*
 * Shows a web dialog for a url and passes its callback strings back to the caller as parsed
 * objects. getInstance lazily creates one shared instance using double-checked locking.
 * openJalroNorWebview appends a query flag, wires the dialog's callback to parse data through
 * responseCallBack, then shows the dialog.
 */
package com.jalronor.udbwebview;

import android.app.Activity;

public class UdbWebviewProxy {
    /**
     * The volatile field lets threads that read it outside the lock see a fully built instance.
     */
    private volatile static UdbWebviewProxy mInstance;

    /**
     * 获取 UdbWebviewProxy 单例对象
     */
    public static UdbWebviewProxy getInstance() {
        if(mInstance == null) {
            synchronized(UdbWebviewProxy.class) {
                if(mInstance == null) {
                    mInstance = new UdbWebviewProxy();
                }
            }
        }
        return mInstance;
    }

    public void openJalroNorWebview(final Activity fragmentActivity, String url, boolean isPortrait,
                                   IResponseCallBack<WebviewNotifyBean> responseCallBack) {
        // A null or empty url returns at once, with no dialog shown and no callback made.
        if (url == null || url.length() == 0) {
            return;
        }
        // Appends with '&', so url needs an existing query string; for example, a?b=2 becomes
        // a?b=2&rq=1.
        String newUrl = url + "&rq=1";
        JalroNorLoginWebviewDialog loginWebviewDialog = new JalroNorLoginWebviewDialog(fragmentActivity, newUrl,
                new IWebViewCallback() {
                    @Override
                    public void resposneCallback(int type, String data) {
                        // Null or empty data is dropped without calling onResponse; a string that
                        // fails to parse still arrives as null.
                        if (data != null && !data.isEmpty()) {
                            responseCallBack.onResponse(responseCallBack.getFromDataString(data));
                        }
                    }
                });

        loginWebviewDialog.show();
    }
}
