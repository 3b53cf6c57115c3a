package huya.com.libcommon.log;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.initializer.Feature;
import com.dallevex.nimogameassist.common.log.ILog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start's log task sets up the business log: a line that the app logs with wi() is written
 * to the common log file under the log directory.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessLogFileTest {

    @Test
    public void businessLogReachesTheCommonLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Initializer pre = InitializerContainer.getInstance().getInitializer(Feature.FEATURE_PRE);
        long deadline = System.currentTimeMillis() + 20000;
        while (!pre.isComplete() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(pre.isComplete());

        LogManager.wi("BusinessLogFileTest", "gift sent to room %d", 42);

        ILog log = com.dallevex.nimogameassist.common.log.LogManager.getLog(LogManager.NIMO_COMMON_TYPE);
        File dir = new File(log.getLogDir());
        boolean written = false;
        deadline = System.currentTimeMillis() + 10000;
        while (!written && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            File[] files = dir.listFiles((d, name) -> name.endsWith("_nimo_common.log"));
            for (File file : files == null ? new File[0] : files) {
                written |= new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                        .contains("gift sent to room 42");
            }
        }
        assertTrue(written);
    }
}
