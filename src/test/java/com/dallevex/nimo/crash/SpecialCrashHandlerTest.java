package com.dallevex.nimo.crash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallevex.nimo.common.update.UpdateHandle;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.initializer.Feature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start's crash task installs the special crash handler: a crash that no configured entry
 * matches is flagged for the next update prompt and passed on.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialCrashHandlerTest {

    @Test
    public void uncaughtCrashAfterStartIsFlaggedForUpdate() throws Exception {
        Initializer pre = InitializerContainer.getInstance().getInitializer(Feature.FEATURE_PRE);
        long deadline = System.currentTimeMillis() + 20000;
        while (!pre.isComplete() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Earlier tests' requests may still fail on their own threads while this runs, so the flag
        // is only cleared here, not checked.
        UpdateHandle.Companion.setHappenedCrash(false);

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("not a special crash");
        });
        worker.start();
        worker.join();

        assertTrue(UpdateHandle.Companion.hasHappenedCrash());
    }
}
