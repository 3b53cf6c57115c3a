/*
 * Uses reflection to reach the platform QueuedWork class and empty its queue of finisher
 * runnables. beforeSPBlock looks up the field on its first call, then clears whichever of the two
 * collections was found.
 */
package huya.com.libcommon.utils;

import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SpBlockHelper {

    final static String TAG = "SpBlockHelper";

    static ConcurrentLinkedQueue<Runnable> sPendingWorkFinishers;//O下才有

    static boolean init;

    public static LinkedList<Runnable> sFinishers;//O以上才有

    public static void beforeSPBlock(String msg) {

        // init is set even when the reflection fails, so the lookup runs only once. After that,
        // calls clear nothing if both fields stayed null.
        if (!init) {
            getPendingWorkFinishers();
            init = true;
        }

        if (sPendingWorkFinishers != null) {
            sPendingWorkFinishers.clear();
        }
        if (sFinishers != null) {
            sFinishers.clear();
        }
    }


    static void getPendingWorkFinishers() {
        //通过反射拿到sPendingWorkFinishers字段
        try {
            Class<?> queuedWork = Class.forName("android.app.QueuedWork");

            // The field's name and type depend on the API level, so only one of the two statics is
            // ever filled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                Field sFinishersField = queuedWork.getDeclaredField("sFinishers");
                sFinishersField.setAccessible(true);
                sFinishers = (LinkedList<Runnable>) sFinishersField.get(null);
            } else {
                Field sPendingWorkFinishersField = queuedWork.getDeclaredField("sPendingWorkFinishers");
                sPendingWorkFinishersField.setAccessible(true);
                sPendingWorkFinishers = (ConcurrentLinkedQueue<Runnable>) sPendingWorkFinishersField.get(null);
            }
        } catch (Exception e) {
            // A failed lookup is only logged, and both collections stay null.
            Log.e(TAG, "getPendingWorkFinishers", e);
        }
    }


}
