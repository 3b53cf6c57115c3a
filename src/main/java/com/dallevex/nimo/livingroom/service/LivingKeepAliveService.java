/*
 * Foreground service that keeps a live room going behind a custom notification and brings the app
 * back when that notification is tapped. Callers start it with an int extra under "ACTION_TYPE".
 * The value 1003 builds the notification from title, content and icon URL extras, then calls
 * startForeground. The value 1002 is what the notification's own PendingIntent sends back to this
 * service, and it broadcasts "BRING_TO_FRONT" to the app's package. The large icon loads
 * asynchronously, and when it arrives the thumbnail is updated and startForeground is called again
 * with the same id. That second call is guarded by the static isDestroyed flag, which onCreate
 * clears and onDestroy sets.
 */
package com.dallevex.nimo.livingroom.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

/**
 * 保活直播间前台服务
 */
public class LivingKeepAliveService extends Service {
    // 前台服务中的唯一标识符
    private static final int NOTIFICATION_ID = 1001;

    /**
     * Key of the int extra that selects the action; the two public constants below are the values
     * acted on.
     */
    private static final String ACTTION_TYPE = "ACTION_TYPE";
    public  static final int ACTTION_TYPE_RETURN_TO_APP = 1002;
    public  static final int ACTTION_TYPE_BUILD_FOREGROUND = 1003;
    private String channelId;
    private String channelName;

    // 自定义通知UI
    private RemoteViews notificationView;

    // 自定义通知构造器
    private NotificationCompat.Builder notificationBuilder;

    // 通知管理器
    private NotificationManager notificationManager;

    /**
     * Set to true after the first startForeground call; nothing in this class sets it back to
     * false.
     */
    public static boolean isForegroundStarted = false;

    /**
     * True before onCreate and after onDestroy; the image callback reads it to skip updating a
     * stopped service.
     */
    public static boolean isDestroyed = true;

    @Override
    public void onCreate() {
        LogUtil.info("LivingKeepAliveService", "enter onCreate");
        isDestroyed = false;
        // Channel id and name come from string resources and are used for the builder and, on
        // Android 8+, for the channel itself.
        channelId = this.getString(R.string.notification_channel_id);
        channelName = this.getString(R.string.notification_channel_name);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LogUtil.info("LivingKeepAliveService", "enter onStartCommand");
        // A null intent carries no action, so only the default result is returned.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        // Gives -1 when the extra is missing; any value other than 1002 or 1003 is ignored.
        int actionType = intent.getIntExtra(ACTTION_TYPE, -1);

        LogUtil.infoFormat("LivingKeepAliveService", "onStartCommand actionType=%d", actionType);

        if (actionType == ACTTION_TYPE_RETURN_TO_APP) {
            // 广播通知唤起直播间
            returnToApp();
        } else if (actionType == ACTTION_TYPE_BUILD_FOREGROUND) {
            // 显示通知
            buildNotification(intent);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LogUtil.info("LivingKeepAliveService", "enter onDestroy");
        isDestroyed = true;
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: binding returns null, so clients cannot bind to it.
        return null;
    }

    /**
     * 显示前台通知
     */
    private void buildNotification(Intent intent) {
        LogUtil.info("LivingKeepAliveService", "buildNotification");
        // Each missing extra arrives as null and is passed on as is.
        showNotification(intent.getStringExtra("NOTIFICATION_TITLE"),
                intent.getStringExtra("NOTIFICATION_CONTENT"),
                intent.getStringExtra("KEY_BACKGROUND_PLAY_LARGE_ICON"));

    }

    /**
     * 显示前台通知
     * @param notificationTitle 标题
     * @param notificationContent 内容
     * @param largeIconUrl 大图标
     */
    private void showNotification(String notificationTitle, String notificationContent, String largeIconUrl) {
        // The tap target is this same service with the return-to-app action, so a tap arrives in
        // onStartCommand and ends in returnToApp.
        Intent intent = new Intent(this, LivingKeepAliveService.class);
        intent.putExtra(ACTTION_TYPE, ACTTION_TYPE_RETURN_TO_APP);

        final int requestCode = ACTTION_TYPE_RETURN_TO_APP;
        PendingIntent pendingIntent;

        // FLAG_IMMUTABLE is used from Android 6 (M) onward; FLAG_UPDATE_CURRENT replaces the
        // extras of an existing PendingIntent with the same request code instead of creating
        // another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getService(
                    this,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            pendingIntent = PendingIntent.getService(
                    this,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        // 创建自定义布局的 RemoteViews
        notificationView = new RemoteViews(getPackageName(), R.layout.notification_living_keep_alive_layout);
        // Text is set on the RemoteViews; later changes to notificationView show only after a
        // notification is built and posted again.
        notificationView.setTextViewText(R.id.notification_title, notificationTitle);
        notificationView.setTextViewText(R.id.notification_content, notificationContent);
        notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist from Android 8 (O); creating a channel whose id already
        // exists does not add a second one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(channelId,
                            channelName,
                            NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // 构建通知
        notificationBuilder = new NotificationCompat.Builder(this, channelId);
                // setCustomContentView is used from Android 7 (N); setContent is the older
                // equivalent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    notificationBuilder.setCustomContentView(notificationView);
                } else {
                    notificationBuilder.setContent(notificationView);
                }

                notificationBuilder.setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent);

        // Launcher icon stands in as the thumbnail until the remote image loads.
        notificationView.setImageViewResource(R.id.iv_thumbnail, R.mipmap.ic_launcher);
        // From Android 10 (Q) startForeground also declares the media playback foreground service
        // type.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID,  notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(NOTIFICATION_ID,  notificationBuilder.build());
        }
        isForegroundStarted = true;
        LogUtil.info("LivingKeepAliveService", "call startForeground");

        // Loads largeIconUrl as a bitmap through the shared image loader with the URL replacement
        // hook; the notification is already posted, so this only refines the thumbnail.
        ImageLoadManager.getInstance()
                .with(CommonApplication.getContext())
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(largeIconUrl)
                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap resource) {

                        // Fallback order: the cropped square bitmap, else the original if it is
                        // not recycled, else the launcher icon.
                        if (resource == null || resource.isRecycled()) {
                            notificationView.setImageViewResource(R.id.iv_thumbnail, R.mipmap.ic_launcher);
                        } else {
                            Bitmap bitmap = cropToSquare(resource);
                            if (bitmap == null || bitmap.isRecycled()) {
                                if (!resource.isRecycled()) {
                                    notificationView.setImageViewBitmap(R.id.iv_thumbnail, resource);
                                } else {
                                    notificationView.setImageViewResource(R.id.iv_thumbnail, R.mipmap.ic_launcher);
                                }

                            } else {
                                notificationView.setImageViewBitmap(R.id.iv_thumbnail, bitmap);
                            }
                        }
                        LogUtil.infoFormat("LivingKeepAliveService", "onSuccess%s" , " 5566");
                        // 需要判定是否已经销毁，在bitmap获取回来，想要进入直播状态时，主动退出
                        if (!isDestroyed) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                startForeground(NOTIFICATION_ID, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                            } else {
                                startForeground(NOTIFICATION_ID, notificationBuilder.build());
                            }
                            LogUtil.info("LivingKeepAliveService", "onSuccess call startForeground");
                        } else {
                            LogUtil.info("LivingKeepAliveService", "onSuccess but destroy");
                        }
                    }

                    @Override
                    public void onFail(String reason, Drawable errorDrawable) {
                        // On failure the result is only logged and the placeholder icon stays.
                        LogUtil.infoFormat("LivingKeepAliveService", "onFail reason=%s", reason);
                    }
                });
    }

    /**
     * 中心裁剪为正方形
     * @param bitmap 原始图片
     * @return 裁剪后的图片，失败时为 null
     */
    private Bitmap cropToSquare(Bitmap bitmap) {
        // Keeps the centred square whose side is the shorter edge. For example, 300x200 gives size
        // 200, x = 50 and y = 0, so columns 50 to 249 are kept. A square input is returned as the
        // same object, and a createBitmap exception yields null, which the caller handles.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == height) {
            return bitmap;
        }
        int size = (width >= height) ? height : width;
        int x = (width - size) / 2;
        int y = (height - size) / 2;
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(bitmap, x, y, size, size);
        } catch (Exception e) {
            LogUtil.infoFormat("LivingKeepAliveService", "scaleBitmap error %s", e.getMessage());
        }
        return result;
    }

    /**
     *  通知唤起应用
     */
    public void returnToApp() {
        LogUtil.info("LivingKeepAliveService", "returnToApp");
        // setPackage restricts delivery to receivers inside this app.
        Intent intent = new Intent("BRING_TO_FRONT");
        // 设置接收方为当前应用包名
        intent.setPackage(CommonApplication.getContext().getPackageName());
        sendBroadcast(intent);
    }
}
