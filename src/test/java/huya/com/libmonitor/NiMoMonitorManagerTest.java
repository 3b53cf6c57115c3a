package huya.com.libmonitor;

import android.app.Application;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVMediaProxyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The monitor manager, made once, hands its collectors to the monitor SDK, which starts them on
 * its own thread; a started collector has the manager listen to the media player's messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NiMoMonitorManagerTest {

    @Test
    public void collectorsStartAndListenToThePlayer() throws Exception {
        assertSame(NiMoMonitorManager.getInstance(), NiMoMonitorManager.getInstance());
        long deadline = System.currentTimeMillis() + 10000;
        while (AVMediaProxyManager.getInstance().getHandlers().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertFalse(AVMediaProxyManager.getInstance().getHandlers().isEmpty());
    }
}
