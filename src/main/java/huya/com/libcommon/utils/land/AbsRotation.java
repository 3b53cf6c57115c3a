/*
 * Maps a sensor rotation angle in degrees to a display constant, and declares the sensor and
 * display-mode controls that subclasses implement. Each helper tests one band of angles.
 * parseRotation tries the landscape, reverse-landscape and narrow portrait bands in turn, and
 * falls back to DISPLAY_NONE.
 */
package huya.com.libcommon.utils.land;

public abstract class AbsRotation {
    /** 重力感应 */
    public static final int GRAVITY_MODEL_PORTRAIT = 0;
    /** 左向横屏 */
    public static final int GRAVITY_MODEL_LANDSCAPE1 = 1;
    /** 右向横屏 */
    public static final int GRAVITY_MODEL_LANDSCAPE2 = 2;

    /** 默认状态 */
    public static final int DISPLAY_NONE = -100;
    /** 横屏 左 向上*/
    public static final int DISPLAY_LANDSCAPE = 0;
    /** 竖屏 正向 */
    public static final int DISPLAY_PORTRAIT = 1;
    /** 横屏 右 向上*/
    public static final int DISPLAY_REVERSE_LANDSCAPE = 8;

    protected boolean isOnlyInPortrait(int rotation) {
        // True for 0–19 or for 341 and above, a tighter band than isInPortrait.
        return (rotation >= 0 && rotation < 90 - 70) || rotation > 360 - 20;
    }

    protected boolean isInLandscape(int rotation) {
        return (rotation > 180 + 70) && (rotation < 270 + 5);
    }

    protected boolean isInPortrait(int rotation) {
        // Accepts 0–30, above 330, and 151–209, so angles near 180 also count as portrait here.
        return (rotation >= 0 && rotation <= 90 - 60) || (rotation > 360 - 30) || (rotation > 90 + 60 && rotation < 180 + 30);
    }

    protected boolean isInReverseLandscape(int rotation) {
        return (rotation > 90 - 10) && (rotation < 90 + 10);
    }

    @SuppressWarnings("unused")
    protected boolean isInReversePortrait(int rotation) {
        return (rotation >= 90 + 10) && (rotation <= 360 - 100);
    }

    /**
     * The bands tested here do not overlap. 260 gives DISPLAY_LANDSCAPE, 90 gives
     * DISPLAY_REVERSE_LANDSCAPE, 10 gives DISPLAY_PORTRAIT, and 45 or 180 give DISPLAY_NONE.
     */
    protected int parseRotation(int rotation) {

        if (isInLandscape(rotation)) {
            return DISPLAY_LANDSCAPE;
        }

        if (isInReverseLandscape(rotation)) {
            return DISPLAY_REVERSE_LANDSCAPE;
        }

        if (isOnlyInPortrait(rotation)) {
            return DISPLAY_PORTRAIT;
        }

        return DISPLAY_NONE;
    }

    public abstract void enableSensor();

    public abstract void disableSensor();

    public abstract void setDisplayMode(int displayMode);

    public abstract void setDisplayMode(int displayMode, boolean shouldChangeOrientation);

    public abstract void setDisplayMode(int displayMode, boolean shouldChangeOrientation, boolean notifyWhenRotation, boolean shouldRotation);

    public abstract boolean isSensorEnabled();
}
