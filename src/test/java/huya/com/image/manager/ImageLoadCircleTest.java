package huya.com.image.manager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * An avatar loaded as the screens load one (a URL, cropped to a circle, into an ImageView): the
 * image is fetched from its server, and the view shows it inside a circle with clear corners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadCircleTest {

    private HttpServer server;
    private final AtomicInteger fetched = new AtomicInteger();

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void urlLoadsIntoTheViewCroppedToACircle() throws Exception {
        byte[] png = redSquarePng(16);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/avatar.png", exchange -> {
            fetched.incrementAndGet();
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        ImageView avatar = new ImageView(activity);
        root.addView(avatar, new FrameLayout.LayoutParams(16, 16));
        activity.setContentView(root, new ViewGroup.LayoutParams(100, 100));

        ImageLoadManager.getInstance().with(activity)
                .url("http://127.0.0.1:" + server.getAddress().getPort() + "/avatar.png")
                .asCircle()
                .dontAnimate()
                .into(avatar);
        long end = System.currentTimeMillis() + 15000;
        while (avatar.getDrawable() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals(1, fetched.get());
        Drawable shown = avatar.getDrawable();
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        shown.setBounds(0, 0, 16, 16);
        shown.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(8, 8));
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
    }

    private static byte[] redSquarePng(int side) throws Exception {
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                image.setRGB(x, y, 0xFFFF0000);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
