/*
 * Integer scale-mode constants: two basic fits and ten anchored crop positions.
 */
package huya.com.image.util;

/**
 * Description 图片的缩放模式
 */

public interface ScaleMode {

    int CENTER_CROP =1;
    int FIT_CENTER = 2;

    /**
     * Anchored positions start at 1001, apart from the basic fits.
     */
    int RECT_TOP = 1001;
    int RECT_BOTTOM = 1002;
    int OTHER_TOP_LEFT = 1003;
    int OTHER_TOP_RIGHT = 1004;
    int OTHER_BOTTOM_LEFT = 1005;
    int OTHER_BOTTOM_RIGHT = 1006;
    int LEFT = 1007;
    int RIGHT = 1008;
    int TOP_RIGHT = 1009;
    int TOP_LEFT = 1010;
}
