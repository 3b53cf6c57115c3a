/*
 * Except getSdkVersion, which returns a fixed string, every static method here passes its
 * arguments straight to a HyAdManagerInner method and returns that result, if any. The only local
 * logic turns a boolean flag into an int before forwarding. The class keeps no state of its own,
 * so any setup or ordering between init and the report calls is left to HyAdManagerInner.
 */
package com.dallevex.adbusiness;

import android.app.Application;
import android.view.View;

import com.dallevex.adbusiness.toolbox.HyAdManagerInner;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;

import java.util.Map;

public abstract class HyAdBusinessSdk
{

    public HyAdBusinessSdk()
    {
    }

    /**
     * The int goes unchanged to getAdQueryParams, and its string is returned as is.
     */
    public static String getMessageByCode(int i)
    {
        return HyAdManagerInner.getAdQueryParams(i);
    }

    public static String getSdkVersion()
    {
        return "1.0.0";
    }

    public static void init(Application application, IHyAdDelegate ihyaddelegate, String s)
    {
        HyAdManagerInner.init(application, ihyaddelegate, s);
    }

    public static void loadAd(String s, HyAdParams hyadparams, IHyAdCallBack ihyadcallback, Object obj, Map map)
    {
        HyAdManagerInner.clickAd(s, hyadparams, ihyadcallback, obj, map);
    }

    public static void reportAdClick(String s, boolean flag, Map map)
    {
        int i;
        // true is sent as 1 and false as 2, so a false flag reaches cancelDownload as 2;
        // reportAdShow and reportEventWithFlag use the same mapping.
        if(flag)
            i = 1;
        else
            i = 2;
        HyAdManagerInner.cancelDownload(s, i, map);
    }

    public static void reportAdShow(String s, boolean flag, Map map)
    {
        int i;
        if(flag)
            i = 1;
        else
            i = 2;
        HyAdManagerInner.pauseDownload(s, i, map);
    }

    public static void reportEvent(String s, Map map)
    {
        HyAdManagerInner.closeAd(s, map);
    }

    public static void reportEventWithFlag(String s, boolean flag, Map map)
    {
        int i;
        if(flag)
            i = 1;
        else
            i = 2;
        HyAdManagerInner.startDownload(s, i, map);
    }

    public static void reportVideoEvent(String s, HyAdVideoParam hyadvideoparam, Map map)
    {
        HyAdManagerInner.convertVideo(s, hyadvideoparam, map);
    }

    public static void reportVideoState(String s, HyAdVideoParam hyadvideoparam, AdVideoStateEnum advideostateenum, Map map)
    {
        HyAdManagerInner.reportVideoState(s, hyadvideoparam, advideostateenum, map);
    }

    public static void reportViewExposure(String s, View view, Map map)
    {
        HyAdManagerInner.reportExposure(s, view, map);
    }
}
