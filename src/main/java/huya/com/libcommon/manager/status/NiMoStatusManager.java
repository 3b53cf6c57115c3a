/*
 * Keeps one live-lock flag in a lazily created singleton that any caller reads or sets through
 * getInstance; the flag starts false.
 */
package huya.com.libcommon.manager.status;

/**
 * 不进行初始化，进程销毁后管理器会重新创建，状态只在进程存活期间保持
 */

public class NiMoStatusManager {
    private static volatile NiMoStatusManager mInstance;
    private boolean isLiveLock;

    private NiMoStatusManager(){}

    public static NiMoStatusManager getInstance(){
        if (mInstance==null){
            synchronized (NiMoStatusManager.class){
                // Rechecking under the lock stops two threads that both saw null from creating two
                // instances.
                if (mInstance==null){
                    mInstance=new NiMoStatusManager();
                }
            }
        }

        return mInstance;
    }

    public boolean isLiveLock() {
        return isLiveLock;
    }

    public void setLiveLock(boolean liveLock) {
        isLiveLock = liveLock;
    }

}
