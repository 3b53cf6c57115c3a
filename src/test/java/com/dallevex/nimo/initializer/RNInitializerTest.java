package com.dallevex.nimo.initializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.monitor.ReactMonitor;
import com.dallevex.nimo.react.ReactInitializer;
import com.dallevex.nimo.share.ShareDialogFragment;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The application's start runs the React Native initializer: the React SDK reports through the
 * app's monitor, RN pages share through the app's share dialog, and the mini-app SDK knows its host.
 */
@RunWith(RobolectricTestRunner.class)
public class RNInitializerTest {

    @Test
    public void startSetsUpReactAndTheMiniAppHost() {
        assertTrue(HYReact.getStatisticsReport() instanceof ReactMonitor);
        assertTrue(ReactInitializer.getPageCreator().createShareDialog("content", "https://m.nimo.tv/x",
                null, "2", "7") instanceof ShareDialogFragment);
        assertEquals("nimotv", MiniAppProxy.getHostDelegate().getHostId());
    }
}
