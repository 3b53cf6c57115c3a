/*
 * Turns failures from network calls into short toasts of the form "[code]   text" and gives each
 * failure a numeric code. handleError and getErrorCode sort a Throwable the same way. Three
 * app-level exception types carry their own code, while timeouts, refused connections, HTTP
 * errors, SSL handshake failures, other I/O errors and anything else map to a fixed RespCodeEnum
 * code or the HTTP status. showCodeToast handles a bare code with an optional message, and some
 * account-expiry codes also post a LoginOutDate event through EventBusUtil.
 */
package com.dallevex.nimogameassist.core.http.exception;

import android.text.TextUtils;

import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.R;
import com.dallevex.nimogameassist.core.udb.event.LoginOutDate;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.udb.UdbException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.adapter.rxjava2.HttpException;

public class ThrowbleTipsToast {
    /**
     * Branch order matters: SocketTimeoutException, ConnectException and SSLHandshakeException are
     * all IOException subclasses, so they must be tested before the IOException branch, or every
     * one of them would show code 600003.
     */
    public static void handleError(Throwable throwable) {
        if (throwable instanceof UdbException) {
            ToastHelper.showToast(throwable.getMessage());
        } else if (throwable instanceof TafException) {
            final int errCode = ((TafException) throwable).code;
            // For TafException, codes 103 and 104 replace the server message with the
            // account-expired text, for example "[104]   " followed by that string; unlike
            // showCodeToast, no LoginOutDate event is posted here.
            if (errCode == 103 || errCode == 104) {
                String msg = "[" + errCode + "]" + "   " + App.getInstance().getString(R.string.br_user_account_expired_10305);
                ToastHelper.showToast(msg);
            } else {
                ToastHelper.showToast("[" + errCode + "]" + "   " +throwable.getMessage());
            }
        } else if (throwable instanceof BaseException) {
            final int errCode = ((BaseException) throwable).code;
            String tips = RespCodeEnum.getMsgTxt(errCode);
            // An empty or null lookup falls back to the generic network error text, so every
            // BaseException still shows its code.
            String msg = "[" + errCode + "]" + "   " + (TextUtils.isEmpty(tips) ? App.getResString(R.string.br_network_error_txt) : tips);
            ToastHelper.showToast(msg);
            // Only CODE_10305 also posts a LoginOutDate event via postSticky, and it does so after
            // the toast.
            if (errCode == RespCodeEnum.CODE_10305.getCode()) {
                EventBusUtil.postSticky(new LoginOutDate(errCode));
            }
        } else if (throwable instanceof SocketTimeoutException) {//超时
            showNetworkError(RespCodeEnum.CODE_600000.getCode());
        } else if (throwable instanceof ConnectException) {//连接错误
            showNetworkError(RespCodeEnum.CODE_600001.getCode());
        } else if (throwable instanceof HttpException) {
            // HTTP errors show the response status itself; a 404 reply toasts "[404]" with the
            // generic network text.
            showNetworkError(((HttpException) throwable).code());
        } else if (throwable instanceof SSLHandshakeException) {//证书校验失败
            showNetworkError(RespCodeEnum.CODE_600005.getCode());
        } else if (throwable instanceof IOException) {
            showNetworkError(RespCodeEnum.CODE_600003.getCode());
        } else {
            // Anything not matched above lands here, including null, because instanceof is false
            // for null.
            showNetworkError(RespCodeEnum.CODE_699999.getCode());
        }
    }



    public static void showCodeToast(int code, String extMessage) {
        String message = RespCodeEnum.getMsgTxt(code);
        // Codes 101 through 107 inclusive always take the logout path: the event is posted first,
        // then the expired toast is shown, and both the enum text and extMessage are ignored.
        if (code >= 101 && code <= 107) {
            EventBusUtil.postSticky(new LoginOutDate(code));
            final String msg = "[" + code + "]" + "   " +App.getInstance().getString(R.string.br_user_account_expired_10305);
            ToastHelper.showToast(msg);
        } else if (!TextUtils.isEmpty(message)) {
            final String msg = "[" + code + "]" + "   " +message;
            ToastHelper.showToast(msg);
        }else {
            // Last resort: the caller's text if it is non-empty, else the generic text. If
            // RespCodeEnum has no text for 200, then code 200 with extMessage "busy" shows "[200]
            // busy".
            String msg = "[" + code + "]" + "   " + (TextUtils.isEmpty(extMessage) ? App.getResString(R.string.br_network_error_txt) : extMessage);
            ToastHelper.showToast(msg);
        }
    }

    private static void showNetworkError(int errCode) {
        String msg = "[" + errCode + "]" + "   " + App.getResString(R.string.br_network_error_txt);
        ToastHelper.showToast(msg);
    }

    /**
     * 已知异常时针对应用层抛出的异常
     */
    public static boolean isKnownException(Throwable throwable){
        // False for every transport failure and for null.
        boolean flag = false;
        if (throwable instanceof UdbException
                || throwable instanceof TafException
                || throwable instanceof BaseException) {
            flag = true;
        }
        return flag;
    }

    /**
     * Uses the same classification as handleError, so a caller can log or compare the code the
     * toast shows; null yields CODE_699999.
     */
    public static int getErrorCode(Throwable throwable){
        if (throwable instanceof UdbException) {
            return ((UdbException) throwable).code;
        } else if (throwable instanceof TafException) {
            return ((TafException) throwable).code;
        } else if (throwable instanceof BaseException) {
            return ((BaseException) throwable).code;
        } else if(throwable instanceof SocketTimeoutException) {//超时
            return RespCodeEnum.CODE_600000.getCode();
        } else if(throwable instanceof ConnectException) {//连接错误
            return RespCodeEnum.CODE_600001.getCode();
        } else if(throwable instanceof HttpException) {
            return ((HttpException) throwable).code();
        } else if(throwable instanceof SSLHandshakeException) {//证书校验失败
            return RespCodeEnum.CODE_600005.getCode();
        } else if (throwable instanceof IOException) {
            return RespCodeEnum.CODE_600003.getCode();
        } else {
            return RespCodeEnum.CODE_699999.getCode();
        }
    }

    /** The other names the streamer's screens call handleError and showCodeToast by. */
    public static void show(Throwable throwable) {
        handleError(throwable);
    }

    public static void showThrowable(Throwable throwable) {
        handleError(throwable);
    }

    public static void showThrowableTip(Throwable throwable) {
        handleError(throwable);
    }

    public static void showThrowableTips(Throwable throwable) {
        handleError(throwable);
    }

    public static void showTips(Throwable throwable) {
        handleError(throwable);
    }

    public static void showError(Throwable throwable) {
        handleError(throwable);
    }

    public static void showToast(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Overload of showTips(Throwable): an int argument selects the code path, and a Throwable
     * selects the classification path.
     */
    public static void showTips(int code, String extMessage) {
        showCodeToast(code, extMessage);
    }

    public static void showCodeTip(int code, String extMessage) {
        showCodeToast(code, extMessage);
    }

    public static void showErrorCode(int code, String extMessage) {
        showCodeToast(code, extMessage);
    }
}
