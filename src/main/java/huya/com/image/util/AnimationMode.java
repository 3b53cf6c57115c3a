/*
 * Integer constants selecting an animation style, valued 1 to 3.
 */
package huya.com.image.util;

public interface AnimationMode {
    int ANIMATION = 1;
    int ANIMATOR = 2;
    int DONTANIMATE = 3;
}
