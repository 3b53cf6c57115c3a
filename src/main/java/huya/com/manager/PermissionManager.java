/*
 * Process-wide holder of a single granted flag, reached through a lazily created singleton.
 */
package huya.com.manager;

public class PermissionManager {


    private volatile static PermissionManager instance;
    private boolean granted;

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        // In this double-checked locking, the volatile field lets the unlocked first check see a
        // fully built instance, and the check inside the lock stops two threads from both creating
        // one.
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public boolean getGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }

}
