/*
 * Holds int ids for five launcher icon resources: default, round, background, foreground and
 * notification. They are compile-time constants, so callers must be recompiled after any change.
 */
package com.dallevex.nimo.resources;

public final class R$mipmap {
    public static final int ic_launcher = 2131623936;
    public static final int ic_launcher_background = 2131623937;
    public static final int ic_launcher_foreground = 2131623938;
    public static final int ic_launcher_notification = 2131623939;
    public static final int ic_launcher_round = 2131623940;

    private R$mipmap() {
    }
}
