/*
 * Keeps process-wide IM state in one lazily created singleton. This state is the host-supplied
 * event, lifecycle and config hooks, a handler that routes incoming message bytes, and the
 * message-center background URL with its listeners. Setters are plain assignments, so the hooks
 * stay null until the host sets them, and their getters may return null. Unread state is not
 * stored here; it is read from MsgCenterNotifyManager on each call.
 */
package com.dallevex.nimo.im.manager;

import android.text.TextUtils;

import com.dallevex.nimo.im.api.IImConfig;
import com.dallevex.nimo.im.api.IImEvent;
import com.dallevex.nimo.im.api.IImLifecycleCallback;
import com.dallevex.nimo.im.bean.ImUnreadNotification;
import com.dallevex.nimo.im.config.ServerConfig;
import com.dallevex.nimo.im.handler.ReceiveMsgHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Summary: IM中心管理类
 */
public final class ImManager {

    private String msgLinkRegex = "(https?://)?(www|m)(-[0-9A-Za-z]+)?.nimo.tv/msg[0-9a-zA-Z-_#+%@/\\\\&=~?.:|]*";  //消息中心专属链接
    private ServerConfig serverConfig;  //服务器配置
    private String backgroundUrl;  //消息中心动态背景
    /**
     * A copy-on-write list lets setBackgroundUrl iterate while callbacks are added or removed on
     * other threads without a ConcurrentModificationException.
     */
    private List<ImCenterDynamicBackgroundUrlCallback> callbacks;
    private ReceiveMsgHandler receiveMsgHandler;  //消息接收处理
    private IImEvent imEvent;  //IM业务事件回调
    private IImLifecycleCallback lifecycleCallback;  //IM模块生命周期回调
    private IImConfig imConfig;  //IM配置项

    private ImManager() {
        serverConfig = new ServerConfig();
        receiveMsgHandler = new ReceiveMsgHandler();
        callbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile ImManager instance;

    public static ImManager getInstance() {
        if (instance == null) {
            synchronized (ImManager.class) {
                if (instance == null) instance = new ImManager();
            }
        }
        return instance;
    }

    public IImEvent getEvent() {
        return imEvent;
    }

    public IImLifecycleCallback getLifecycleCallback() {
        return lifecycleCallback;
    }

    public boolean hasUnreadMessages() {
        ImUnreadNotification notification = getUnreadNotification();
        // A missing notification counts as no unread messages.
        return notification != null && notification.hasUnread();
    }

    public ImUnreadNotification getUnreadNotification() {
        return MsgCenterNotifyManager.getInstance().unreadNotification.getPropertiesValue();
    }

    /**
     * 是否显示表情图片
     *
     * @return 未设置配置项时为 false
     */
    public boolean isGifShown() {
        if (imConfig != null) {
            return imConfig.isShowGif();
        } else {
            return false;
        }
    }

    public void addCallback(ImCenterDynamicBackgroundUrlCallback callback) {
        // Registering replays the current URL, so a listener added after setBackgroundUrl still
        // receives it.
        callbacks.add(callback);

        // if background url exists and callback is not null, notify url changed
        if (!TextUtils.isEmpty(backgroundUrl) && callback != null) {
            callback.onBackgroundUrlChanged(backgroundUrl);
        }
    }

    public void removeCallback(ImCenterDynamicBackgroundUrlCallback callback) {
        callbacks.remove(callback);
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;

        // An empty or null URL is stored but not broadcast, so listeners keep the last non-empty
        // value they received.
        if (!TextUtils.isEmpty(this.backgroundUrl)) {
            for (ImCenterDynamicBackgroundUrlCallback callback : callbacks) {
                callback.onBackgroundUrlChanged(this.backgroundUrl);
            }
        }
    }

    public void setImEvent(IImEvent imEvent) {
        this.imEvent = imEvent;
    }

    public void setLifecycleCallback(IImLifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    public void setImConfig(IImConfig imConfig) {
        this.imConfig = imConfig;
    }

    /**
     * IM模块收到消息时调用
     *
     * @param type 消息类型
     * @param msg  消息数据
     */
    public void handleReceivedMessage(long type, byte[] msg) {
        // Dispatch by type happens in ReceiveMsgHandler; the single handler is created in the
        // constructor and is never replaced.
        receiveMsgHandler.dispatch(type, msg);
    }

    public interface ImCenterDynamicBackgroundUrlCallback {
        void onBackgroundUrlChanged(String backgroundUrl);
    }
}
