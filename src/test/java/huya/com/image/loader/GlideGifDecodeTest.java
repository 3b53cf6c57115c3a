package huya.com.image.loader;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.dallevex.fastermill.FrameEngineSequenceDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideGifDecodeTest {

    /** A 2 x 2 GIF of two frames, 100 ms each: all red, then all blue. */
    private static final byte[] RED_THEN_BLUE_GIF = {
            0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 0x02, 0x00, 0x02, 0x00, (byte) 0x80, 0x00, 0x00,
            (byte) 0xff, 0x00, 0x00, 0x00, 0x00, (byte) 0xff,
            0x21, (byte) 0xf9, 0x04, 0x00, 0x0a, 0x00, 0x00, 0x00,
            0x2c, 0x00, 0x00, 0x00, 0x00, 0x02, 0x00, 0x02, 0x00, 0x00, 0x02, 0x04, 0x04, 0x41, 0x10, 0x05, 0x00,
            0x21, (byte) 0xf9, 0x04, 0x00, 0x0a, 0x00, 0x00, 0x00,
            0x2c, 0x00, 0x00, 0x00, 0x00, 0x02, 0x00, 0x02, 0x00, 0x00, 0x02, 0x04, 0x0c, (byte) 0xc3, 0x30, 0x05, 0x00,
            0x3b};

    @Test
    public void animatedGifDecodesToADrawableThatPlaysItsFramesInTurn() throws Exception {
        GlideGifDecode<ByteBuffer> decoder = new GlideGifDecode<>(new LruBitmapPool(1 << 20));
        Resource<FrameEngineSequenceDrawable> resource =
                decoder.decode(ByteBuffer.wrap(RED_THEN_BLUE_GIF), 2, 2, new Options());

        FrameEngineSequenceDrawable drawable = resource.get();
        assertEquals(2, drawable.getFrameSequence().getFrameCount());
        assertEquals(2, drawable.getIntrinsicWidth());
        drawable.setBounds(0, 0, 2, 2);
        assertEquals(Color.RED, shownColor(drawable));

        drawable.start();
        drawable.run();
        assertEquals(Color.BLUE, shownColor(drawable));
        drawable.run();
        assertEquals(Color.RED, shownColor(drawable));
    }

    private static int shownColor(FrameEngineSequenceDrawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(1, 1);
    }
}
