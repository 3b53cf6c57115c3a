/*
 * Starts push registration when first used: the constructor, run once through the holder class,
 * asks Firebase for the instance token and, on MIUI ROMs, also registers with Xiaomi push using
 * the constant app id and key. The token arrives later on a callback, where it is logged and
 * cached under the same preferences file and key that MessagePushManager writes.
 */
package com.dallevex.nimo.common.push.manager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.RomUtil;

public class RegisterIdPushManager {
    private static final String LOG_TAG = "PushLog";
    /**
     * Null until the Firebase callback succeeds.
     */
    private String registerId;

    public static RegisterIdPushManager getInstance() {
        return RegisterIdPushManager.SingletonHolder.instance;
    }

    /**
     * ava中的静态内部类
     * 不会发生并发的情况.
     */
    private static class SingletonHolder {
        private static final RegisterIdPushManager instance = new RegisterIdPushManager();
    }

    /**
     * Registration starts as soon as getInstance is first called.
     */
    private RegisterIdPushManager() {
        initRegisterId2();
    }

    public void initRegisterId2() {
        fetchFirebaseToken();
        if (RomUtil.checkIsMiUiRom()) {
            registerMiPush();
        }
    }

    public void registerMiPush() {
        MiPushClient.registerPush(NiMoApplication.getContext(), Constant.MI_PUSH_APP_ID, Constant.MI_PUSH_APP_KEY);
    }

    public void fetchFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            LogManager.d(LOG_TAG, "MessagePushManager->initRegisterId()->getInstanceId failed", task.getException());
                            return;
                        }

                        registerId = task.getResult().getToken();
                        LogManager.d(LOG_TAG, "MessagePushManager->initRegisterId_fireBaseId()=%s,isNotificationEnabled=%b",
                                registerId, NotificationsUtils.isNotificationEnabled(NiMoApplication.getContext()));

                        //保存到本地，作为比较用
                        if (!CommonUtil.isEmpty(registerId)) {
                            SharedPreferenceManager.WriteStringPreferences("fireBaseToken", "fireBaseToken", registerId);
                        }
                    }
                });
    }
}
