/*
 * Contract for showing a lock-screen view for a given gravity and type, and for hiding it.
 */
package huya.com.libcommon.utils.land;

public interface ILockScreen {
    void showScreen(int gravity,int type);

    void hideScreen();
}
