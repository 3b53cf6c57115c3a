/*
 * Mutable record of one floating-window flow's state. The constructor fixes the force-floating
 * flag and cover photo URL, which are final. The exit-channel flag and close source can be changed
 * later through setters. The permission-dialog and finish-activity flags start false and are set
 * only through their setters. The class is Serializable, so all of this state is written out as
 * one object.
 */
package huya.com.libcommon.permission.romFloat.base;

import java.io.Serializable;

/**
 *
 * 困于每个厂商的弹窗机制，没有一定的规律，所以暂时把所有的信息记录下来，在需要的时候，
 * 我们会查询这个信息。
 * 因为刚好mixFloat的流程，只有弹窗和关闭弹窗这两个操作，所以可以完全依赖Activity的声明周期。
 */

public class FloatExtraInfoBean implements Serializable {
    /**
     * 是来源于权限弹窗
     */
    public static final int PERMISSION_DIALOG = 1;

    /**
     * 是来源于由航判断出来的.
     * ROM: 厂商(IROM类的名称)
     */
    public static final int LIVING_ROM_BACK = 2;

    /**
     * A fixed serialVersionUID keeps serialized instances readable after members are changed.
     */
    private static final long serialVersionUID = 3386330315434235848L;
    /**
     * 是否正在展示权限申请对话框。
     */
    private boolean mIsShowPermissionDialog;

    /**
     * 注意由于mixFloat总是在我们口述的 !hasFloatPermission() 的情况下被启用。
     * 也就是说，要么当前版本不是23以上，要么就是被反锁情况启用的。
     * 所以这个成员变量可以记录当前启动还是否是需要强制启用mixFloat的。
     */
    private final boolean mIsForceFloating;

    /**
     * 封面图的地址 (厂商权限弹窗的时候使用)
     */
    private final String mCoverPhotoUrl;

    /**
     * 是否退出cardRoom, 如果是true的话，在用户点击了关闭直播间之后，就需要走退出直播间的流程
     */
    private boolean mIsForceExitChannel;

    /**
     * 这个被强制退出是来自哪里？
     */
    private int mForceCloseFrom;

    /**
     * 一个标记如果点击了确定之后，是否需要销毁Activity？
     */
    private boolean mShouldFinishActivity;

    /**
     * The two flags that are not arguments here keep their default of false until a setter runs.
     */
    public FloatExtraInfoBean(boolean isForceFloating, String coverPhotoUrl, boolean isForceExitChannel, int forceCloseFrom) {
        mIsForceFloating = isForceFloating;
        mCoverPhotoUrl = coverPhotoUrl;
        mIsForceExitChannel = isForceExitChannel;
        mForceCloseFrom = forceCloseFrom;
    }

    /**
     * 封面图的地址 (直播间强制关闭的时候使用)
     * @return
     */
    public String getCoverPhotoUrl() {
        return mCoverPhotoUrl;
    }

    public int getForceCloseFrom() {
        return mForceCloseFrom;
    }

    public boolean isForceExitChannel() {
        return mIsForceExitChannel;
    }

    public boolean isForceFloating() {
        return mIsForceFloating;
    }

    public boolean isShowPermissionDialog() {
        return mIsShowPermissionDialog;
    }

    /**
     * The value is expected to be PERMISSION_DIALOG or LIVING_ROM_BACK, but any int is stored
     * without a check.
     */
    public void setForceCloseFrom(int forceCloseFrom) {
        this.mForceCloseFrom = forceCloseFrom;
    }

    public void setForceExitChannel(boolean forceExitChannel) {
        this.mIsForceExitChannel = forceExitChannel;
    }

    public void setShouldFinishActivity(boolean shouldFinishActivity) {
        this.mShouldFinishActivity = shouldFinishActivity;
    }

    public void setShowPermissionDialog(boolean showPermissionDialog) {
        this.mIsShowPermissionDialog = showPermissionDialog;
    }

    /**
     * Read together with setShouldFinishActivity; nothing else in this class changes the flag.
     */
    public boolean shouldFinishActivity() {
        return mShouldFinishActivity;
    }
}
