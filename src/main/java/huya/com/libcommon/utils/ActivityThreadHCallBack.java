/*
 * Handler callback that watches three message codes. For each of them it calls SpBlockHelper to
 * clear pending SharedPreferences finishers before the message is handled.
 */
package huya.com.libcommon.utils;

import android.os.Handler;
import android.os.Message;

public class ActivityThreadHCallBack implements Handler.Callback {

    private static final int STOP_ACTIVITY_SHOW = 103;
    private static final int STOP_ACTIVITY_HIDE = 104;
    private static final int EXECUTE_TRANSACTION = 159;

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case STOP_ACTIVITY_SHOW:
            case STOP_ACTIVITY_HIDE:
            case EXECUTE_TRANSACTION:
                // 清掉 SharedPreferences 的待写任务，避免停止 Activity 时等待写盘
                SpBlockHelper.beforeSPBlock("STOP_ACTIVITY");
                break;
        }

        // Returning false lets the Handler process every message as usual, so this callback only
        // adds work and never consumes a message.
        return false;
    }
}
