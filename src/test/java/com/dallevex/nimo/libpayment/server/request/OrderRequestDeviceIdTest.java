package com.dallevex.nimo.libpayment.server.request;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import com.dallevex.nimo.base.NiMoAppApi;

import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * An order's device ids: the payment id the app makes (a UUID; MMKV, which keeps it, has no native
 * library under Robolectric), and the safe device id that HyDeviceProxy reads from the device SDK
 * (empty when its native module is not loaded), beside the order's own wire keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderRequestDeviceIdTest {

    private static OrderRequest order(String productId) {
        return new OrderRequest("token", productId, "Gems", "1", "7", "2", "3",
                "1", "0.99", "USD", "US", "g", "a", "0", "", "", "");
    }

    @Test
    public void orderCarriesTheKeptDeviceIdAndTheSdkId() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());

        Map<String, Object> first = order("p1").toMap();

        String deviceId = (String) first.get("deviceId");
        assertEquals(deviceId, UUID.fromString(deviceId).toString());
        assertEquals("p1", first.get("prodId"));
        assertEquals("0.99", first.get("localPrice"));
        assertEquals("", first.get("safeDeviceId"));
    }
}
