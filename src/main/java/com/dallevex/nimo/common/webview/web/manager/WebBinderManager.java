/*
 * Binds to the main service and blocks the caller until the connection delivers a binder manager,
 * which getBinder then queries for a single binder. bindMainService does nothing when a live
 * binding already belongs to the same context. Otherwise it makes a fresh latch, binds and waits.
 * onServiceConnected stores the manager, registers a death handler and releases the latch. The
 * death handler clears the manager and rebinds with the remembered context. unbindMainService
 * releases any waiting thread and drops the connection.
 */
package com.dallevex.nimo.common.webview.web.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.dallevex.nimo.IBinderManager;
import com.dallevex.nimo.common.service.NiMoMainService;
import com.dallevex.nimo.common.webview.utils.WebViewUtils;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

public class WebBinderManager {

    private static volatile WebBinderManager instance = null;

    private ServiceConnectImpl connection;

    private CountDownLatch bindLatch;

    private IBinderManager binderManager;

    private WebBinderManager() {
    }

    public static WebBinderManager getInstance() {
        if (instance == null) {
            synchronized (WebBinderManager.class) {
                if (instance == null) {
                    instance = new WebBinderManager();
                }
            }
        }
        return instance;
    }

    public void bindMainService(final Context context) {
        if (isBoundTo(context)) return;

        // A new latch is made for each bind. The wait below ends only when onServiceConnected or
        // unbindMainService counts it down, so the calling thread stays blocked until then.
        bindLatch = new CountDownLatch(1);

        Intent intent = new Intent(context, NiMoMainService.class);
        // The connection is reused across binds, so its remembered context stays the first one
        // given until unbindMainService sets the connection to null.
        if (connection == null) {
            connection = new ServiceConnectImpl(context);
        }
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        try {
            LogUtil.a(WebViewUtils.TAG, "bindMainService start");
            //当前线程阻塞.等待跨进程service的connection返回
            bindLatch.await();
            LogUtil.a(WebViewUtils.TAG, "bindMainService end");
        } catch (Exception e) {
            LogUtil.info(WebViewUtils.TAG, "fail to bindMainService:%s", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 判断当前绑定是否存活且属于该上下文
     */
    public boolean isBoundTo(Context ctx) {
        IBinder binder = getBinder();
        if (binder == null || this.connection == null || this.connection.getContextRef() == null) {
            return false;
        }
        Context boundTo = this.connection.getContextRef().get();
        // Contexts are compared by identity, so a different Context object counts as not bound
        // even if it belongs to the same app.
        return binder.isBinderAlive() && boundTo != null && ctx != null && boundTo == ctx;
    }


    public IBinder getBinder() {
        IBinder binder = null;
        try {
            if (binderManager != null) {
                // The value 257 is passed unchanged to the remote query. A RemoteException makes
                // this method return null.
                binder = binderManager.queryBinder(257);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return binder;
    }

    public void unbindMainService(final Context context) {
        try {
            if (this.connection != null) {
                context.unbindService(this.connection);
                // Counts down the latch so that a thread still waiting in bindMainService is
                // released.
                if (bindLatch != null) bindLatch.countDown();
                this.connection = null;
            }
        } catch (Exception e) {
            LogUtil.info(WebViewUtils.TAG, "fail unbindMainService %s", e.getMessage());
        }
    }

    private class ServiceConnectImpl implements ServiceConnection {

        private WeakReference<Context> contextRef;

        public ServiceConnectImpl(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            binderManager = IBinderManager.Stub.asInterface(iBinder);

            LogUtil.a(WebViewUtils.TAG, "onServiceConnected");

            try {
                binderManager.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        LogUtil.a(WebViewUtils.TAG, "binderDied");
                        // The manager is cleared before rebinding. That makes getBinder return
                        // null and isBoundTo return false, so bindMainService really binds again.
                        binderManager.asBinder().unlinkToDeath(this, 0);
                        binderManager = null;
                        Context context = contextRef.get();
                        if (context != null) {
                            bindMainService(context);
                        }
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            bindLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }

        public WeakReference<Context> getContextRef() {
            return this.contextRef;
        }
    }
}
