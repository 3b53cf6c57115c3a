/*
 * Runs the capture service in the foreground with an ongoing notification and listens for
 * websocket messages about the live session. onCreate registers the handlers and starts a periodic
 * task that asks BizPushProxy to reconnect; onDestroy unregisters, drops the callback held by
 * BanProhibition and stops that task. Each capture callback the service receives is passed to
 * BanProhibition so ban notices can reach the capture side. Of the registered message types, only
 * LiveEndNotice is acted on here, by showing an error dialog and notifying the callback.
 */
package com.dallevex.nimogameassist.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.RemoteException;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.LiveEndNotice;
import com.duowan.NimoStreamer.WS_NoticeBan;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.transparent.TransDownPacketRspContent;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.aidl.ICaptureCallBack;
import com.dallevex.nimogameassist.rtmp.capture.CaptureService;
import com.dallevex.nimogameassist.ui.liveroom.bizpush.BizPushProxy;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import java.util.concurrent.Future;

public class RtmpService extends CaptureService implements IDistribute {
    private CheckWebsocketServiceSurvival survivalChecker;

    @Override
    public void onCreate() {
        super.onCreate();
        // All three types route to this instance; distribute below reacts only to LiveEndNotice,
        // and ban packets are handled by BanProhibition's own registration.
        HandlerMessage.register(WS_NoticeBan.class, this);
        HandlerMessage.register(LiveEndNotice.class, this);
        HandlerMessage.register(TransDownPacketRspContent.class, this);
        startSurvivalCheck();
    }

    @Override
    protected void initCapture() {
        // Android 8.0 and later require a notification channel before startForeground, so those
        // versions build one first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundWithChannel();
        } else {
            startMonitors();
        }
    }

    @Override
    protected void onCallbackChanged(ICaptureCallBack callback) {
        BanProhibition.getInstance().setCallback(callback);
    }

    public void startMonitors() {
        Notification notification = new NotificationCompat.Builder(Rtmp.getInstance().getContext())
                .setContentTitle(getString(R.string.br_app_name))
                .setLargeIcon(BitmapFactory
                        .decodeResource(Rtmp.getInstance().getContext().getResources(), R.mipmap.br_ic_launcher))
                .setContentText(getString(R.string.br_rmtp_Liveing))
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setTicker(getString(R.string.br_app_name))
                .build();
        // Both foreground paths use the same notification id, so they share one notification slot.
        int notifyId = 100000;
        startForeground(notifyId, notification);
    }

    private void startForegroundWithChannel() {
        String pkg = getPackageName();
        // The channel id is the package name, and IMPORTANCE_NONE keeps the notification silent.
        NotificationChannel compatChannel = new NotificationChannel(pkg, "NimoBroadcaster RtmpService",
                NotificationManager.IMPORTANCE_NONE);
        NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.createNotificationChannel(compatChannel);

        Notification notification = new NotificationCompat.Builder(Rtmp.getInstance().getContext(), pkg)
                .setSmallIcon(R.mipmap.br_ic_launcher)
                .setContentTitle(getString(R.string.br_app_name))
                .setLargeIcon(BitmapFactory
                        .decodeResource(Rtmp.getInstance().getContext().getResources(), R.mipmap.br_ic_launcher))
                .setContentText(getString(R.string.br_rmtp_Liveing))
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setTicker(getString(R.string.br_app_name))
                .build();
        int notifyId = 100000;
        startForeground(notifyId, notification);
    }

    @Override
    public void distribute(long type,Object object,Result result) {
        if(object instanceof LiveEndNotice){
            LiveEndNotice liveEndNotice = (LiveEndNotice) object;
            KLog.warn("receive live end notice,type is :"+liveEndNotice.iType);
            // Type 4 is ignored and type 1 passes silently; any other type shows the push-flow
            // error and reports -1 to the callback.
            if (liveEndNotice.iType == 4){
                return;
            }
            if (liveEndNotice.iType != 1){
                notifyError(R.string.br_live_room_rtmp_pushflow_error,-1);
            }
        }
    }


    /**
     * A RemoteException from the callback is logged, and the dialog is still shown through the
     * application context.
     */
    private void notifyError(int strRes,int type) {
        try {
            ICaptureCallBack callback = getCallback();
            if (callback != null) {
                callback.notifyError(type);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        LogUtils.c("---lzh---strRes-1:" + strRes);
        DialogBuild.create(this)
                .setType(2)
                .setMessage(strRes)
                .useApplicationContext()
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        // Unregistering and clearing the callback stop further notices from reaching a service
        // that is being destroyed.
        super.onDestroy();
        HandlerMessage.unregister(this);
        BanProhibition.getInstance().setCallback(null);
        if (null != survivalChecker){
            survivalChecker.stop();
        }
    }

    public void startSurvivalCheck(){
        survivalChecker = new CheckWebsocketServiceSurvival();
        survivalChecker.start();
    }

    @Override
    public int getPriority(String object) {
        return 0;
    }

    /**
     * Periodic task that calls BizPushProxy.reconnect while running is true.
     */
    class CheckWebsocketServiceSurvival implements Runnable {
        private static final int CHECK_INTERVAL = 10000;
        private boolean running = false;
        private Future future;

        public void start(){
            running = true;
            // The first run comes after one interval and later runs follow once per interval until
            // stop.
            future = RunThreadPool.scheduleAtFixedRate ( this, CHECK_INTERVAL, CHECK_INTERVAL );
        }

        public void stop(){
            running = false;
            if (null != future){
                // cancel(true) also interrupts a run in progress, and clearing running stops a run
                // that has already started from calling reconnect.
                future .cancel(true);
            }
        }

        @Override
        public void run() {
           if (running){
               BizPushProxy.getInstance().reconnect();
           }
        }
    }
}
