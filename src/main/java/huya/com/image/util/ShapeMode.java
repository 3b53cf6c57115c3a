/*
 * Integer constants naming image shapes, numbered 0 to 4.
 */
package huya.com.image.util;

/**
 * Description 加载的图片的形状
 */

public interface ShapeMode {
    int RECT = 0;
    int RECT_ROUND = 1;
    int OVAL = 2;
    int SQUARE = 3;
    int RECT_FLEX_ROUND = 4;

}
