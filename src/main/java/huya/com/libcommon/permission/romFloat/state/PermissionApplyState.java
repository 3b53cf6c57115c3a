/*
 * Process-wide holder for the permission dialog state, one of three int constants.
 */
package huya.com.libcommon.permission.romFloat.state;

public class PermissionApplyState {
    /**
     * 对话框可以被点击
     */
    public final static int STATE_NO = -1;

    /**
     * 对话框算是被取消了。也就是用户点击了"不再提醒"
     */
    public final static int STATE_CANCEL_PERMISSION = 0;

    /**
     * 对话框算是被开启了
     */
    public final static int STATE_OPEN_PERMISSION = 1;

    /**
     * The state starts at STATE_NO. The setter stores any int without checking it against the
     * constants.
     */
    private static volatile int mDialogState = STATE_NO;

    public static synchronized int getDialogState() {
        return mDialogState;
    }

    public static synchronized void setDialogState(int state) {
        mDialogState = state;
    }
}
