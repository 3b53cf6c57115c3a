package com.dallevex.nimo.utils.checker;

import android.os.Build;

/**
 * Tells which system build the device runs, from its build properties.
 */
public class RomIdentifier {

    public static Rom getRom() {
        return new Rom(Build.MANUFACTURER, Build.DISPLAY);
    }
}
