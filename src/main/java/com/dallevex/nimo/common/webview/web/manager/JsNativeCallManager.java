/*
 * Process-wide singleton that turns named native actions into bridge calls on a given
 * WebViewManager and keeps a few strings set from outside. Most methods forward a fixed bridge
 * name through callJsBridge, which runs the JsBridgeManager method synchronously with no callback.
 * The handleJsCall-based methods instead name a JS function that gets the result later. Every
 * forwarding method does nothing, or returns a fixed string, when the manager is null. The strings
 * are plain unsynchronized fields; callCount is atomic.
 */
package com.dallevex.nimo.common.webview.web.manager;

import java.util.concurrent.atomic.AtomicInteger;

public class JsNativeCallManager
{
    private static volatile JsNativeCallManager instance;

    /**
     * Stored by setNativeCallId and read back through WebViewManager.getNativeCallId.
     */
    private String nativeCallId;

    /**
     * Used as the JS callback name in getH5LivingRoomInfo, not as data sent to the page.
     */
    private String h5LivingRoomInfo;

    /**
     * Used as the JS callback name in getH5UserInfo; WebViewManager re-sends user info on login
     * only while this is non-empty.
     */
    private String h5UserId;

    /**
     * Only ever incremented in this class, so once positive it stays positive.
     */
    private AtomicInteger callCount = new AtomicInteger();

    private JsNativeCallManager()
    {
    }

    /**
     * Double-checked locking; volatile makes the built instance visible to other threads.
     */
    public static JsNativeCallManager getInstance()
    {
        if (instance == null)
        {
            synchronized (JsNativeCallManager.class)
            {
                if (instance == null)
                {
                    instance = new JsNativeCallManager();
                }
            }
        }
        return instance;
    }

    public void recordCall()
    {
        callCount.incrementAndGet();
    }

    /**
     * 关闭Web弹框
     */
    public void closeWebDialog(WebViewManager manager)
    {
        if (manager == null)
        {
            return;
        }
        // callJsBridge passes a null callback, so only the synchronous return value exists, and it
        // is ignored here.
        manager.callJsBridge("closeWebDialog", "");
    }

    /**
     * H5直播间最大化
     */
    public void expandLivingWeb(WebViewManager manager, String info)
    {
        if (manager == null)
        {
            return;
        }
        manager.callJsBridge("expandLivingWeb", info);
    }

    public void getAppFlyShareParams(WebViewManager manager, String params)
    {
        if (manager == null)
        {
            return;
        }
        // handleJsCall takes (method, callback name, json), so params names the JS function that
        // receives the result, and the native method gets an empty JSONObject.
        manager.handleJsCall("getAppFlyShareParams", params, "");
    }

    /**
     * 获取当前App设置的语言
     */
    public String getAppLanguageLcid(WebViewManager manager)
    {
        if (manager == null)
        {
            return "";
        }
        // Returns the bridge result, which is "" when the native method is missing, fails or
        // returns no String.
        return manager.callJsBridge("getAppSettingLanguageLCID", "");
    }

    public String getNativeCallId()
    {
        return nativeCallId;
    }

    public void getH5LivingRoomInfo(WebViewManager manager)
    {
        if (manager == null)
        {
            return;
        }
        // If no room info is stored, handleJsCall sees an empty callback name, logs it and calls
        // nothing.
        manager.handleJsCall("getH5LivingRoomInfo", this.h5LivingRoomInfo, "");
    }

    public void getH5UserInfo(WebViewManager manager)
    {
        if (manager == null)
        {
            return;
        }
        manager.handleJsCall("getH5UserInfo", this.h5UserId, "");
    }

    public String getH5UserId()
    {
        return h5UserId;
    }

    public boolean hasPendingCalls()
    {
        // True as soon as recordCall has run once.
        return callCount.get() > 0;
    }

    /**
     * 判断App是否登录
     */
    public String isAppLogin(WebViewManager manager)
    {
        if (manager == null)
        {
            // Without a manager the answer is the string "false"; otherwise it is whatever the
            // bridge returns, possibly "".
            return "false";
        }
        return manager.callJsBridge("isAppLogin", "");
    }

    public void navToAnchorNimoGameAppMain(WebViewManager manager, String info)
    {
        if (manager == null)
        {
            return;
        }
        manager.callJsBridge("navToAnchorNimoGameAppMain", info);
    }

    /**
     * 跳转充值明细
     */
    public void navToChargeDetailPage(WebViewManager manager, String params)
    {
        if (manager == null)
        {
            return;
        }
        manager.callJsBridge("navToChargeDetailPage", params);
    }

    /**
     * 跳转到IM聊天室页面
     */
    public void navToChatRoom(WebViewManager manager, String params)
    {
        if (manager == null)
        {
            return;
        }
        manager.callJsBridge("navToChatRoom", params);
    }

    /**
     * 跳转点播播放页
     */
    public void navToDemandPlayer(WebViewManager manager, String params)
    {
        if (manager == null)
        {
            return;
        }
        manager.callJsBridge("navToDemandPlayer", params);
    }

    /**
     * 跳转到游戏分类列表页面
     */
    public void navToGameCategories(WebViewManager manager, String params)
    {
        if (manager == null)
        {
            return;
        }
        // The bridge name must match the registered native method name character for character, as
        // spelled here.
        manager.callJsBridge("navToGameCatogires", params);
    }

    /**
     * 跳转消息中心
     */
    public void navToMessageCenter(WebViewManager manager)
    {
        if (manager == null)
        {
            return;
        }
        manager.callJsBridge("navToMessageCenter", "");
    }

    /**
     * 跳转到充值页面
     */
    public void navToRechargeDiamondPage(WebViewManager manager, String params)
    {
        if (manager == null)
        {
            return;
        }
        manager.callJsBridge("navToRechargeDiamondPage", params);
    }

    public void setNativeCallId(String nativeCallId)
    {
        this.nativeCallId = nativeCallId;
    }

    /**
     * Setters only store values; the page sees them only through the handleJsCall-based methods
     * above.
     */
    public void setH5LivingRoomInfo(String h5LivingRoomInfo)
    {
        this.h5LivingRoomInfo = h5LivingRoomInfo;
    }

    public void setH5UserId(String h5UserId)
    {
        this.h5UserId = h5UserId;
    }

    /**
     * 更新关注列表
     */
    public void updateFollowList(WebViewManager manager)
    {
        if (manager == null)
        {
            return;
        }
        manager.callJsBridge("updateFollowList", "");
    }

    /**
     * 更新H5页面下的关注信息
     */
    public void updateWebFollowList(WebViewManager manager, String params)
    {
        if (manager == null)
        {
            return;
        }
        manager.callJsBridge("updateWebFollowList", params);
    }

    /**
     * 上报统计数据
     */
    public void uploadParams(WebViewManager manager, String params)
    {
        if (manager == null)
        {
            return;
        }
        // params is parsed as JSON by the bridge; malformed text is logged there and nothing is
        // sent.
        manager.callJsBridge("uploadParams", params);
    }
}
