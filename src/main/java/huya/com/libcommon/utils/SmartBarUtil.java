package huya.com.libcommon.utils;

import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Meizu's Smart Bar, the bar of buttons some Flyme phones show under the app.
 */
public class SmartBarUtil {

    /**
     * Flyme devices tell through Build.hasSmartBar(); other devices have none.
     */
    public static boolean hasSmartBar() {
        try {
            Method method = Build.class.getMethod("hasSmartBar");
            return (Boolean) method.invoke(null);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Hides the Smart Bar under the given window's decor view, where the device has one.
     */
    public static void hide(View decorView) {
        if (decorView == null || !hasSmartBar()) {
            return;
        }
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
