/*
 * Keeps one shared helper that binds to WebSocketService, turns topic subscribe and unsubscribe
 * calls into TSubReq or TUnsubReq structs, and sends them over the service binder.
 * startWebSocketService begins the bind. When the connection arrives, the helper stores the
 * binder, registers its inner state listener with the service and tells the push-state listener
 * that push has started. Connection events from the service fan out through that inner listener to
 * each registered ConnectWebsocketStateListener. While no binder is held, sendMessage sends
 * straight through WebSocketChannel instead, and it rebinds after a timeout or when the remote
 * side has died. stopWebSocketService clears the listeners and unbinds.
 */
package com.dallevex.nimogameassist.websocket;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimogameassist.api.IStartPushStateListener;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.websocket.aidl.IWebSocketBinder;
import com.dallevex.nimogameassist.websocket.aidl.IWebsocketStateListener;
import com.calnorel.wup.front.TSubReq;
import com.dallevex.nimogameassist.websocket.jce.TUnsubReq;
import com.calnorel.wup.front.TubeId;
import com.dallevex.nimogameassist.websocket.model.ConnectInfo;
import com.dallevex.nimogameassist.websocket.model.WebsocketObjectModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WebSocketHelper {

    private static final String TAG = "WebSocketHelper";
    /**
     * Every subscribe and unsubscribe request carries this id. It stays null until setTubeId is
     * called, so requests built before then carry null.
     */
    private TubeId tubeId = null;
    /**
     * Holds the id from the latest subscribeIdTopic, and unsubscribeIdTopic resets it to 0.
     * Because it is static, it outlives release().
     */
    public static long lastTopicId;
    /**
     * Proxy to the bound service. onServiceConnected sets it and onServiceDisconnected nulls it,
     * and sendMessage chooses its path by whether it is null.
     */
    private IWebSocketBinder webSocketBinder;
    /**
     * Set true in onServiceConnected and reset to false only by unbind. rebindServer acts only
     * while it is true.
     */
    private boolean serviceBound = false;//服务是否绑定
    /**
     * True from bindService until onServiceConnected, so rebindServer does not start a second bind
     * while one is still pending.
     */
    private boolean serviceStarting = false;//服务是否正在绑定
    private int failCount = 0;//连续失败次数
    /**
     * The single callback object handed to the service; it also owns the local listener list.
     */
    private WebsocketStateListener stateListener = new WebsocketStateListener();
    private static WebSocketHelper instance;
    /**
     * Example: with no binder, a first send at t=0 and another at t=25000 gives 25000 > 20000, so
     * sendMessage triggers rebindServer.
     */
    private static final int sendTimeoutMs = 20000;//发送消息超时时间
    /**
     * Zero means nothing has been sent yet. It is refreshed after each binder send and each
     * timeout rebind, but not after a fallback send that stays within the timeout.
     */
    private long lastSendTime = 0;//发送最后一条消息时间
    /**
     * Context from the last bind, reused by rebindServer. Unbind clears it, so no rebind can
     * happen after a stop.
     */
    private Context context;
    private IStartPushStateListener pushStateListener;

    /**
     * Creates the helper lazily. The second null check inside the class lock stops two racing
     * threads from each creating one.
     */
    public static WebSocketHelper getInstance() {
        if (instance == null) {
            synchronized (WebSocketHelper.class) {
                if (instance == null) {
                    instance = new WebSocketHelper();
                }
            }
        }
        return instance;
    }

    private WebSocketHelper() {

    }

    public void setTubeId(TubeId tubeId) {
        this.tubeId = tubeId;
    }

    /**
     * 工具方法，发送JceStruct
     */
    public static void sendStruct(JceStruct sendStruct) {
        // Goes around the service binder and sends directly through the WebSocketChannel
        // singleton. sendMessage uses this as its fallback when no binder is held.
        WebSocketChannel.getInstance().sendStruct(sendStruct,0);
    }

    /**
     * websocket服务状态监听类
     */
    class WebsocketStateListener extends IWebsocketStateListener.Stub {

        private String tag = WebsocketStateListener.class.getSimpleName();
        private List<ConnectWebsocketStateListener> listeners = new ArrayList<>();

        public WebsocketStateListener() {
        }

        /**
         * Synchronized like add and remove, so another thread cannot change the list while it is
         * being copied.
         */
        @Override
        public synchronized void onConnected() throws RemoteException {
            try {
                Iterator<ConnectWebsocketStateListener> iterator = new ArrayList<>(listeners).iterator();
                while (iterator.hasNext()){
                    ConnectWebsocketStateListener mWebsocketStateListener = iterator.next();
                    try {
                        mWebsocketStateListener.onConnected();
                    } catch (Exception e) {e.printStackTrace();}
                }
            }catch (Exception e){e.printStackTrace();}

        }

        /**
         * Same fan-out as onConnected, plus one log line per listener naming its class.
         */
        @Override
        public synchronized void onInitCompleted() throws RemoteException {

            try {
                Iterator<ConnectWebsocketStateListener> iterator = new ArrayList<>(listeners).iterator();
                while (iterator.hasNext()) {
                    ConnectWebsocketStateListener mWebsocketStateListener = iterator.next();
                    LogManager.info(3, tag, "----------------xyz------------WebsocketStateListener--onWebSecketInitCompleted class name=" + mWebsocketStateListener.getClass().getName());
                    try {
                        mWebsocketStateListener.onInitCompleted();
                    } catch (Exception e) {e.printStackTrace();}
                }
            }catch (Exception e){e.printStackTrace();}

        }

        /**
         * Same fan-out, for a lost connection.
         */
        @Override
        public synchronized void onDisconnected() throws RemoteException {

            try {
                Iterator<ConnectWebsocketStateListener> iterator = new ArrayList<>(listeners).iterator();
                while (iterator.hasNext()) {
                    ConnectWebsocketStateListener mWebsocketStateListener = iterator.next();
                    try {
                        mWebsocketStateListener.onDisconnected();
                    } catch (Exception e) {e.printStackTrace();}
                }
            }catch (Exception e){e.printStackTrace();}


        }

        /**
         * Ignores null and any listener already present by equals, so a listener added twice is
         * still called only once per event.
         */
        protected synchronized void addListener(ConnectWebsocketStateListener listener) {
            if (listener != null) {
                LogManager.info(3, tag, "----------------xyz------------addConnectWebsocketStateListener class name=" + listener.getClass().getName());
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }

        /**
         * Null or unregistered listeners are a no-op. Because add refuses duplicates, at most one
         * matching entry exists to remove.
         */
        protected synchronized void removeListener(ConnectWebsocketStateListener listener) {
            try {
                if (listener != null) {
                    if (listeners.contains(listener)) {
                        listeners.remove(listener);
                    }
                }
            }catch (Exception e){e.printStackTrace();}

        }

        /**
         * Called on unbind, so listeners from an earlier session are not notified after a later
         * bind.
         */
        protected synchronized void clearListeners() {
            try {
                LogManager.info(3, tag, "----------------xyz----------WebsocketStateListener--clearAll ");
                listeners.clear();
            }catch (Exception e){}

        }
    }
    /**
     * 开始服务
     */
    public static void startWebSocketService(Context context) {
        WebSocketHelper.getInstance().bindWebSocketService(context);
    }



    /**
     * 关闭服务
     */
    public static void stopWebSocketService(Context context) {

        WebSocketHelper.getInstance().unbindWebSocketService(context);

    }

    /**
     * 关闭服务
     */
    private void unbindWebSocketService(Context context) {
        // Clearing context and the flags below means rebindServer does nothing after a stop. The
        // unbind itself uses the context passed in.
        this.context = null;
        clearStateListeners();
        // Only unbind when a bind has been requested or reported. Otherwise unbindService throws
        // for a connection that was never bound.
        if (serviceConnection != null && (serviceBound || serviceStarting)) {
            context.unbindService(serviceConnection);
        }
        // Both flags are reset whether or not unbindService ran, so the next bind starts from a
        // clean state.
        serviceBound = false;
        serviceStarting = false;

    }

    /**
     * 开启服务
     */
    private void bindWebSocketService(Context context) {
        this.context = context;
        // Marks a bind in progress until onServiceConnected. Unbind also checks this flag, so a
        // pending bind is released as well.
        serviceStarting = true;
        Intent service = new Intent(context, WebSocketService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The result arrives later,
        // asynchronously, in serviceConnection.
        context.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * One connection object is used for every bind and unbind, because unbindService needs the
     * same instance that was bound.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBound = true;
            serviceStarting = false;
            webSocketBinder = IWebSocketBinder.Stub.asInterface(service);
            // The same inner listener is registered under index 0 on every connection, including
            // after a rebind.
            try {
                // 注册server状态监听器，用来获取网络断开连接等信息
                webSocketBinder.registerStateListener(0, stateListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Push is reported as started only once the binder exists, so sends from then on go
            // through the service.
            if (pushStateListener != null){
                pushStateListener.onPushStarted();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // serviceBound stays true here, which is what later lets rebindServer act once the
            // no-binder timeout in sendMessage expires.
            webSocketBinder = null;
            //置空之后，调用发送方法，就会触发rebindServer()了。
        }
    };

    public interface BindWebsocketServiceListener {
        /**
         * 当服务绑定之后
         */
        void onServiceBound();
    }

    /**
     * 订阅消息
     */
    public void subscribeIdTopic(long id) {
        // Each request carries a single topic string of the form prefix:value; for id 42 the list
        // is ["1:42"]. The send result is ignored, and lastTopicId is set even if the send failed.
        ArrayList<String> realTopicList = new ArrayList<>();
        realTopicList.add("1" + ":" + id);
        TSubReq subReq = new TSubReq();
        subReq.setTId(getTubeId());
        subReq.setVTopicIds(realTopicList);
        sendMessage(subReq);
        lastTopicId = id;
    }

    /**
     * Works like subscribeIdTopic with prefix 2, e.g. name "abc" gives "2:abc". lastTopicId is
     * left unchanged.
     */
    public void subscribeNameTopic(String name) {
        ArrayList<String> realTopicList = new ArrayList<>();
        realTopicList.add("2" + ":" + name);
        TSubReq subReq = new TSubReq();
        subReq.setTId(getTubeId());
        subReq.setVTopicIds(realTopicList);
        sendMessage(subReq);
    }

    /**
     * Uses prefix 4; unsubscribeSubTopic builds the same string.
     */
    public void subscribeSubTopic(String name) {
        ArrayList<String> realTopicList = new ArrayList<>();
        realTopicList.add("4" + ":" + name);
        TSubReq subReq = new TSubReq();
        subReq.setTId(getTubeId());
        subReq.setVTopicIds(realTopicList);
        sendMessage(subReq);
    }

    /**
     * The topic puts language before country: country "US" and language "en" give "5:en:US".
     */
    public void subscribeLangTopic(String country, String language) {
        ArrayList<String> realTopicList = new ArrayList<>();
        realTopicList.add("5" + ":" + language + ":" + country);
        Log.e("aa", "------------xyz-------subLangAndNationality=" + "6" + ":" + language + ":" + country);
        TSubReq subReq = new TSubReq();
        subReq.setTId(getTubeId());
        subReq.setVTopicIds(realTopicList);
        sendMessage(subReq);
    }

    /**
     * Builds "6:language:country", e.g. "6:en:US", and wraps it in a TUnsubReq.
     */
    public void unsubscribeLangTopic(String country, String language) {
        ArrayList<String> realTopicList = new ArrayList<>();
        realTopicList.add("6" + ":" + language + ":" + country);
        TUnsubReq unsubReq = new TUnsubReq();
        unsubReq.setTId(getTubeId());
        unsubReq.setVTopicIds(realTopicList);
        sendMessage(unsubReq);
    }

    /**
     * Sends the same "4:name" string as subscribeSubTopic, wrapped in a TUnsubReq.
     */
    public void unsubscribeSubTopic(String name) {
        ArrayList<String> realTopicList = new ArrayList<>();
        realTopicList.add("4" + ":" + name);
        TUnsubReq unsubReq = new TUnsubReq();
        unsubReq.setTId(getTubeId());
        unsubReq.setVTopicIds(realTopicList);
        sendMessage(unsubReq);
    }

    /**
     * Sends the same "2:name" string as subscribeNameTopic.
     */
    public void unsubscribeNameTopic(String name) {
        ArrayList<String> realTopicList = new ArrayList<>();
        realTopicList.add("2" + ":" + name);
        TUnsubReq unsubReq = new TUnsubReq();
        unsubReq.setTId(getTubeId());
        unsubReq.setVTopicIds(realTopicList);
        sendMessage(unsubReq);
    }

    /**
     * Resets lastTopicId to 0 regardless of which id was passed or whether the send succeeded.
     */
    public void unsubscribeIdTopic(long id) {
        ArrayList<String> realTopicList = new ArrayList<>();
        realTopicList.add("1" + ":" + id);
        TUnsubReq unsubReq = new TUnsubReq();
        unsubReq.setTId(getTubeId());
        unsubReq.setVTopicIds(realTopicList);
        sendMessage(unsubReq);
        lastTopicId = 0;
    }

    /**
     * 发送消息；binder不可用时直接走通道发送，超时或远端死亡时重新绑定服务
     */
    private boolean sendMessage(JceStruct sendStruct) {
        // Defaults to true, so the fallback path reports success unless sendStruct throws.
        boolean sendSuccess = true;

        // Starts the timeout clock on the very first send, so a binder that is null from the start
        // still times out 20000 ms later.
        if (lastSendTime == 0) {
            lastSendTime = System.currentTimeMillis();
        }
        boolean deadObject = false;
        // Preferred path: the struct goes to the service wrapped in WebsocketObjectModel, and the
        // service's boolean result becomes the return value.
        if (webSocketBinder != null) {
            try {
                sendSuccess = webSocketBinder.send(new WebsocketObjectModel(sendStruct));
            } catch (RemoteException e) {
                // Only a dead remote process leads to a rebind; other RemoteExceptions just make
                // this send fail.
                if (e instanceof DeadObjectException) {
                    deadObject = true;
                }

                LogManager.info(3, TAG, "----------------xyz------------sendMessage RemoteException =" + e.getMessage());
                e.printStackTrace();
                sendSuccess = false;
            }
            // Any binder send, successful or not, restarts the no-binder timeout.
            lastSendTime = System.currentTimeMillis();

        } else {
            LogManager.info(3, TAG, "----------------xyz------------sendMessage webSocketBinder = null");
            try {
                WebSocketHelper.sendStruct(sendStruct);
            } catch (Exception e) {
                sendSuccess = false;
                LogManager.info(3, TAG, "----------------xyz------------sendMessage subscribeMessageServer error");
                LogManager.info(3, TAG, e);
            }

            // This compares against the last binder send or rebind, not the last fallback send, so
            // steady fallback sends still trigger a rebind once 20000 ms pass. Example:
            // lastSendTime 1000 and now 21001 give 20001 > 20000, so the helper rebinds and
            // returns false even if the fallback send succeeded.
            if ((System.currentTimeMillis() - lastSendTime) > sendTimeoutMs) {
                LogManager.info(3, TAG, "----------------xyz------------sendMessage webSocketBinderNullTimeOut");
                lastSendTime = System.currentTimeMillis();
                rebindServer();
                return false;
            }
        }

        // The rebind runs after the bookkeeping above, and the struct that hit the dead binder is
        // not sent again.
        if (deadObject) {
            rebindServer();
        }

        return sendSuccess;
    }

    /**
     * Rebinds only when a bind has completed before, none is pending, and a context is held.
     * Before the first onServiceConnected or after a stop it does nothing; otherwise it calls
     * bindService again with the same connection object.
     */
    private void rebindServer() {
        LogManager.info(3, "aa", "----------------xyz------------rebindServer isStartWebsocketService=" + serviceBound +
                ",isStartServiceing=" + serviceStarting);
        if (serviceBound && !serviceStarting) {
            if (context != null) {
                WebSocketHelper.startWebSocketService(context);
            }
        }
    }

    /**
     * 是否已经连接
     */
    public boolean isConnected() {
        // Returns false when no binder is held, the service has never connected, or the remote
        // call fails.
        boolean isConnect = false;
        boolean deadObject = false;
        if (webSocketBinder != null && serviceBound) {
            try {
                isConnect = webSocketBinder.isConnected();

            } catch (RemoteException e) {
                if (e instanceof DeadObjectException) {
                    deadObject = true;
                }
                e.printStackTrace();
            }
        }
        // A dead remote triggers a rebind, but this call still returns false.
        if (deadObject) {
            LogManager.info(3, TAG, "----------------xyz--------------websocket is death!");
            rebindServer();
        }

        return isConnect;
    }

    private TubeId getTubeId() {
        return tubeId;
    }

    public void onIntegerReceived(Integer value) {
    }

    /**
     * Only one listener is kept, and onServiceConnected calls it on every successful bind.
     */
    public void setPushStateListener(IStartPushStateListener pushStateListener){
        this.pushStateListener = pushStateListener;
    }

    public void connect(ConnectInfo connectInfo) {
        // Connects with no listener; like connectWithListener, it does nothing while no binder is
        // held.
        connectWithListener(connectInfo, null);
    }

    private void clearStateListeners(){
        try {
            // Catches Throwable so that unbinding still goes ahead if clearing fails.
            stateListener.clearListeners();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public void addConnectStateListener(ConnectWebsocketStateListener mListener){
        stateListener.addListener(mListener);
    }
    public void removeConnectStateListener(ConnectWebsocketStateListener mListener){
        stateListener.removeListener(mListener);
    }

    public void connectWithListener(ConnectInfo info,ConnectWebsocketStateListener mListener){
        // Only with a binder held is the listener added and the connect forwarded. Without one,
        // both are dropped silently, so the service must be connected first, for example after
        // onPushStarted. A null listener is ignored by addListener.
        if (webSocketBinder != null){
            addConnectStateListener(mListener);
            try {
                webSocketBinder.connect(info);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 释放资源
     */
    public void release(){
        // Drops only the singleton reference and does not unbind. The next getInstance call
        // creates a fresh helper that is not bound.
        instance = null;
    }

    /**
     * Callbacks relayed by WebsocketStateListener. An exception thrown by one listener is caught
     * and does not stop the others.
     */
    public interface ConnectWebsocketStateListener{
        void onConnected();
        void onInitCompleted();
        void onDisconnected();
    }
}
