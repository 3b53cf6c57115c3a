package com.dallevex.nimogameassist.live;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.duowan.NimoStreamer.ThirdPartyPickMeInvite;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;

/**
 * Tells the anchor by a system notification that a third-party Pick Me invite arrived; tapping it
 * brings the given live room screen back to the front.
 */
public class PickmeNotification {
    private static final String CHANNEL_ID = "pickme_invite";
    private static final int NOTIFICATION_ID = 0x5049434b;

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void show(ThirdPartyPickMeInvite invite, Class<?> roomActivity) {
        if (!enabled || invite == null) {
            return;
        }
        Context context = App.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.br_pickme_invite_title), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, roomActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.br_nimo_notification)
                .setContentTitle(context.getString(R.string.br_pickme_invite_title))
                .setContentText(context.getString(R.string.br_pickme_invite_text, invite.getSInviteCode()))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void onInvite(ThirdPartyPickMeInvite invite, Class<?> roomActivity) {
        show(invite, roomActivity);
    }

    public void dismiss() {
        NotificationManager manager = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }

    public void release() {
        dismiss();
    }
}
