/*
 * Stand-in for com.appsflyer.e_2, an obfuscated AppsFlyer SDK name that TeeHelper calls (result
 * unused) before it builds a key spec; the served AppsFlyer SDK has no class by this name, and the
 * name is not decoded. The call does nothing.
 */
package com.appsflyer;

public final class e_2 {
    private e_2() {
    }

    public static void a() {
    }
}
