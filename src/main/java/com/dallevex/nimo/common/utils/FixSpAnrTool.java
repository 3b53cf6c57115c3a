/*
 * When the A/B switch isFixSpStopAnrEnabled is on, uses reflection to get the current
 * ActivityThread and read its Handler field mH. It then sets that Handler's mCallback to an
 * ActivityThreadHCallBack, which sees main-thread messages before the Handler's own handleMessage.
 */
package com.dallevex.nimo.common.utils;

import android.os.Handler;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;

import huya.com.libcommon.utils.ActivityThreadHCallBack;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class FixSpAnrTool {

    public static void applySpAnrFix() {
        if(ABTestManager.getInstance().isFixSpStopAnrEnabled()) {
            try {
                Class<?> cls = Class.forName("android.app.ActivityThread");
                Method method = cls.getDeclaredMethod("currentActivityThread");
                Object systemMain = method.invoke((Object) null);
                Field field2 = cls.getDeclaredField("mH");
                field2.setAccessible(true);
                Handler handler = (Handler) field2.get(systemMain);
                Field field = Handler.class.getDeclaredField("mCallback");
                field.setAccessible(true);
                field.set(handler, new ActivityThreadHCallBack());
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }
    }
}
