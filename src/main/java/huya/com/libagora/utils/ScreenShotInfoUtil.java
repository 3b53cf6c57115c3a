/*
 * Holds a screenshot's size, a pixel buffer and a success flag, which starts false.
 */
package huya.com.libagora.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ScreenShotInfoUtil {
    public Buffer pixelBuffer;
    public int width, height;
    public boolean isSuccess = false;

    public ScreenShotInfoUtil(int width, int height) {
        this.width = width;
        this.height = height;
        // Four bytes per pixel, so 720 by 1280 allocates 3,686,400 direct bytes.
        pixelBuffer = ByteBuffer.allocateDirect(width * height * 4);
    }
}
