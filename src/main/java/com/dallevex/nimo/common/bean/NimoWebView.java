/*
 * WebView subclass whose three constructors each call initSettings, which turns off universal and
 * file-to-file access from file URLs on API 16 and above. initSettings and
 * generalEnableCrossDomain both set the universal-access flag, and generalEnableCrossDomain also
 * clears file access. enablecrossdomain41 is separate and is not called by the constructors: it
 * uses reflection on WebView internals to register http and https as local schemes.
 * setOverScrollMode catches any exception from the base call.
 */
package com.dallevex.nimo.common.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dallevex.nimo.common.webview.web.BaseWebView;

import java.lang.reflect.Method;

public class NimoWebView extends BaseWebView{

    private static final String TAG = NimoWebView.class.getSimpleName();
    public NimoWebView(Context context) {
        super(context);
        initSettings();
    }

    public NimoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }


    public NimoWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSettings();
    }
    @SuppressLint("NewApi")
    public void initSettings()
    {
        WebSettings webSettings = getSettings();

        // This check and the >= 16 check below cover the same levels; these setters exist only
        // from API 16, hence the NewApi suppression.
        if(android.os.Build.VERSION.SDK_INT>15){
            webSettings.setAllowUniversalAccessFromFileURLs(false);

        }

        generalEnableCrossDomain();
    }

    @SuppressLint("NewApi")
    public void generalEnableCrossDomain()
    {
        WebSettings webSettings = getSettings();
        if (android.os.Build.VERSION.SDK_INT >= 16)
        {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
    }

    public void enablecrossdomain41()
    {
        try
        {
            // Follows private fields in turn: mProvider, then that provider's mWebViewCore and
            // mNativeClass. If any name is missing, the lookup throws and the catch below ends the
            // attempt.
            final java.lang.reflect.Field webviewProviderField = WebView.class.getDeclaredField("mProvider");

            webviewProviderField.setAccessible(true);

            Object webviewProvider = webviewProviderField.get(this);
            final java.lang.reflect.Field webviewcoreField = webviewProvider.getClass().getDeclaredField("mWebViewCore");

            webviewcoreField.setAccessible(true);

            Object webviewcore = webviewcoreField.get(webviewProvider);
            final java.lang.reflect.Field nativeclassField = webviewProvider.getClass().getDeclaredField("mNativeClass");

            nativeclassField.setAccessible(true);
            Object nativeclass = nativeclassField.get(webviewProvider);
            final Method method = webviewcore.getClass().getDeclaredMethod("nativeRegisterURLSchemeAsLocal", new Class[]
                    {int.class, String.class});

            method.setAccessible(true);
            // Registers each scheme in its own call, passing the native class value as the int
            // argument.
            method.invoke(webviewcore, new Object[]
                    { nativeclass, "http" });
            method.invoke(webviewcore, new Object[]
                    { nativeclass, "https" });
        }
        catch (Exception ex)
        {
            // A failure is only printed; the method returns normally and leaves earlier settings
            // unchanged.
            ex.printStackTrace();
        }
    }

    @Override
    public void setOverScrollMode(int mode) {
        // Any exception from the base call is printed and dropped, so setting the over-scroll mode
        // never fails the caller.
        try {
            super.setOverScrollMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
