/*
 * Binder stub through which another component registers IRemoteServiceCallBack listeners and
 * submits requests. Registrations go into the RemoteCallbackList handed to the constructor, which
 * its creator holds and can broadcast over. With a null list, register and unregister do nothing.
 */
package com.dallevex.nimo.common.webview.main.binder;

import android.content.Context;
import android.os.RemoteCallbackList;

import com.dallevex.nimo.IRemoteServiceCallBack;
import com.dallevex.nimo.IWebBinder;
import com.dallevex.nimo.IWebBinderResultCallBack;
import com.dallevex.nimo.utils.LogUtil;

/**
 * 内部通信的 Binder
 */
public class WebBinder extends IWebBinder.Stub {

    final RemoteCallbackList callbackList;
    private Context context;
    /**
     * callbackList may be null, so both registration methods check it before use.
     */
    public WebBinder(Context context, RemoteCallbackList callbackList){
        this.context=context;
        this.callbackList=callbackList;
    }
    @Override
    public void registerCallback(IRemoteServiceCallBack iRemoteServiceCallBack) {
        if(callbackList!=null){
            callbackList.register(iRemoteServiceCallBack);
        }
    }

    @Override
    public void unregisterCallback(IRemoteServiceCallBack iRemoteServiceCallBack) {
        if(callbackList!=null){
            callbackList.unregister(iRemoteServiceCallBack);
        }
    }

    /**
     * Logs method and paramsJson under the WebViewUtils tag and returns an empty string. action
     * and callBack are not read here.
     */
    @Override
    public String executeRequest(String method, String action, String paramsJson, IWebBinderResultCallBack callBack) {
        LogUtil.infoFormat("WebViewUtils","(WebBinder.handleJsFunction（methodName:（%s） params:（%s）",method,paramsJson);

        return "";
    }
}
