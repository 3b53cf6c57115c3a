/*
 * Holds two mutable static string keys, an enabled flag defaulting to false, and four empty nested
 * interfaces; Key and UiEvent extend KeyEvent and InterEvent.
 */
package com.dallevex.nimo.demand.utils;

import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.InterEvent;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.KeyEvent;

public abstract class DemandBusinessConstant {

    public static String fullScreenKey = "full_screen";
    public static String multilineKey = "multiline";

    public static boolean enabled = false;

    public interface Key extends KeyEvent {
    }

    public interface PrivateEvent {
    }

    public interface UiEvent extends InterEvent {
    }

    public interface ConsumerKey {
    }
}
