package com.dallevex.nimo.flutter.pigeon;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.hybrid.react.core.JceError;

import io.flutter.plugin.common.BinaryMessenger;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A call from Flutter on the platform channels: its arguments are coded, handed to the app's
 * handler, and the answer comes back through the call's reply (FlutterCallNativeReply*) coded the
 * same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PigeonChannelTest {

    private final Map<String, BinaryMessenger.BinaryMessageHandler> handlers = new HashMap<>();

    private final BinaryMessenger messenger = new BinaryMessenger() {
        @Override
        public void send(String channel, ByteBuffer message) {
        }

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    };

    /** The app side: getReplaceUrl answers with the size it got, jceRequest fails as cancelled. */
    @SuppressWarnings("unchecked")
    private final Pigeon.FlutterCallNative api = (Pigeon.FlutterCallNative) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{Pigeon.FlutterCallNative.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getReplaceUrl":
                        ((Pigeon.Result<String>) args[3]).success(args[0] + "?w=" + args[1] + "&h=" + args[2]);
                        return null;
                    case "jceRequest":
                        ((Pigeon.Result<String>) args[2]).error(new JceError(-2, "cancelled", null));
                        return null;
                    case "loadNativeInfo":
                        return new Pigeon.NativeBean.Builder().setId((Long) args[0]).setName("native").build();
                    default:
                        return null;
                }
            });

    @Before
    public void setUp() {
        Pigeon.FlutterCallNative.setup(messenger, api);
    }

    private List<Object> call(String method, Object... args) {
        Object[] answer = new Object[1];
        ByteBuffer message = Pigeon.FlutterCallNative.getCodec().encodeMessage(new ArrayList<>(Arrays.asList(args)));
        handlers.get("dev.flutter.pigeon.FlutterCallNative." + method).onMessage(message,
                reply -> answer[0] = Pigeon.FlutterCallNative.getCodec().decodeMessage(reply));
        return (List<Object>) answer[0];
    }

    @Test
    public void answersAndErrorsComeBackDecoded() {
        // Small ints arrive as Integer from Dart; the handler still passes Doubles and Longs.
        assertEquals(Arrays.asList("http://img/a.png?w=120.5&h=80.0"),
                call("getReplaceUrl", "http://img/a.png", 120.5, 80.0));

        List<Object> bean = call("loadNativeInfo", 7);
        assertEquals(1, bean.size());
        assertTrue(bean.get(0) instanceof Pigeon.NativeBean);
        assertEquals(Arrays.asList(7L, "native"), ((Pigeon.NativeBean) bean.get(0)).toList());

        List<Object> error = call("jceRequest", new HashMap<>(), 0L);
        assertEquals(3, error.size());
        assertTrue(String.valueOf(error.get(0)).contains("cancelled"));
        assertEquals("JceError", error.get(1));
    }

    @Test
    public void removedHandlersStopAnswering() {
        Pigeon.FlutterCallNative.setup(messenger, null);
        assertTrue(handlers.isEmpty());
    }
}
