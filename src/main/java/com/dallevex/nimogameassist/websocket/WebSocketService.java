/*
 * Bound Android service that exposes a TubeModule to clients through an IWebSocketBinder stub;
 * connect, isConnected, send and state-listener registration are forwarded to that module.
 * onCreate builds the module and, where allowed, adds a 1x1 transparent overlay window. onDestroy
 * removes the overlay if it was shown and destroys the process-wide WebSocketChannel. The stub
 * reads tubeModule, which onCreate sets before any bind is served.
 */
package com.dallevex.nimogameassist.websocket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.websocket.aidl.IWebSocketBinder;
import com.dallevex.nimogameassist.websocket.aidl.IWebSocketDataBackcall;
import com.dallevex.nimogameassist.websocket.aidl.IWebsocketStateListener;
import com.dallevex.nimogameassist.websocket.handler.handlerpacket.HandlerPool;
import com.dallevex.nimogameassist.websocket.model.ConnectInfo;
import com.dallevex.nimogameassist.websocket.model.WebsocketObjectModel;

/**
 * 是websocket通道级别的。用来传输WebsocketObjectModel。
 */
public class WebSocketService extends Service {

    private static final String TAG = "WebSocketService";
    private WindowManager windowManager;
    private View floatView;
    private boolean overlayShown = false;
    private TubeModule tubeModule;

    @Override
    public IBinder onBind(Intent intent) {
        // A new stub is built per onBind call, and all of them share the one tubeModule.
        return new IWebSocketBinder.Stub() {
            @Override
            public void connect(ConnectInfo connectInfo) throws RemoteException {
                // Logs the uid and then forwards; a null connectInfo fails at getUid before
                // reaching the module.
                LogManager.info(3,"aa","----------------xyz------------connectInfo.uid="+connectInfo.getUid());
                tubeModule.connect(connectInfo);
            }

            @Override
            public boolean isConnected() throws RemoteException {
              return tubeModule.isConnected();
            }

            @Override
            public boolean send(WebsocketObjectModel object) throws RemoteException {
                // Always returns true once the struct is handed over; the caller learns of a send
                // problem only if sendStruct throws.
                tubeModule.sendStruct(object.getStruct());
                return true;
            }


            @Override
            public void registerStateListener(int index, IWebsocketStateListener stateListener) throws RemoteException {
                // index is passed through unchanged; WebSocketHelper registers with 0.
                tubeModule.addStateListener(index, stateListener);
            }

            @Override
            public void registerDataCallback(IWebSocketDataBackcall dataBackcall) throws RemoteException {
            }

            @Override
            public void setRetryCount(int retryCount) throws RemoteException {
                tubeModule.removeStateListener(retryCount);
            }

            @Override
            public void close() throws RemoteException {
            }


        };
    }

    private void addOverlayView() {

        // A 1x1 transparent window. FLAG_NOT_FOCUSABLE below keeps it from taking input focus.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                1, 1,//宽高可设置具体大小
                0, 0,
                PixelFormat.TRANSPARENT);

        // Window type by API level: 26 and up must use TYPE_APPLICATION_OVERLAY, 24 to 25 use
        // TYPE_PHONE, and older levels use TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        windowManager.addView(floatView, params);
        // Recorded so that onDestroy removes the view only if addView returned normally.
        overlayShown = true;
    }

    private void removeOverlayView() {
        windowManager.removeView(floatView);
    }

    private void initOverlay() {
        // Also initialises HandlerPool. Must run before addOverlayView, which needs windowManager
        // and floatView.
        HandlerPool.init();
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        floatView = new View(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before the overlay and before any client can bind, because every stub method
        // uses it.
        tubeModule = new TubeModule(getApplication());
        initOverlay();
        LogManager.info(3, TAG, "---websocket--service onCreate");
        startOverlayIfPermitted();
    }

    private void startOverlayIfPermitted() {

        // On API 23 and up, except on the manufacturer excluded by name, the view is added only
        // when overlay permission is granted. Otherwise addView is attempted and any failure is
        // swallowed.
        if (Build.VERSION.SDK_INT >= 23 && !Build.MANUFACTURER.equals("Meizu")) {
            if (Settings.canDrawOverlays(this)) {
                addOverlayView();
            }
        } else {
            try {
                addOverlayView();
            } catch (Throwable e) {

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is removed only if it was actually added.
        if (overlayShown) {
            removeOverlayView();
        }
        LogManager.info(3, TAG, "---websocket--service onDestroy");
        // Destroys the shared channel that WebSocketHelper.sendStruct also uses for its fallback
        // sends.
        WebSocketChannel.getInstance().destroy();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Only logs; nothing is released here.
        LogManager.info(3, TAG, "---websocket--onTrimMemory level=" + level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        LogManager.info(3, TAG, "---websocket--onLowMemory ");
    }

}
