package com.hy;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import com.dallevex.security.hydeviceid.NativeBridge;
import com.dallevex.security.klog.LogApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The device SDK's log path as the start's HyDeviceTask sets it up: the logger handed to
 * HyDeviceProxy gets each call's line, under the tag of its level, and no id without the native
 * module.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyDeviceProxyLogTest {

    @Test
    public void callsReachTheSetLoggerUnderTheirLevelTag() {
        List<String> lines = new ArrayList<>();
        HyDeviceProxy.instance().setLogger(new LogApi() {
            @Override
            public void debug(Object tag, String msg) {
                lines.add("D " + tag + " " + msg);
            }

            @Override
            public void error(Object tag, String msg) {
                lines.add("E " + tag + " " + msg);
            }

            @Override
            public void info(Object tag, String msg) {
                lines.add("I " + tag + " " + msg);
            }
        });

        HyDeviceProxy.instance().setHuyaId("abc");
        assertEquals("", HyDeviceProxy.instance().getSafeDeviceid());
        NativeBridge.klog("from native", "error", true);
        NativeBridge.klog("unknown level", "trace");

        assertEquals("D hydeviceid_debug HyDeviceProxy.setHuyaId: abc", lines.get(0));
        assertEquals("D hydeviceid_debug HyDeviceProxy_getSafeDeviceid", lines.get(1));
        assertEquals("E hydeviceid_native_error from native", lines.get(2));
        assertEquals(3, lines.size());
    }
}
