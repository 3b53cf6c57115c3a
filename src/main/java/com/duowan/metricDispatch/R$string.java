/*
 * Holds one integer constant for a string resource; the private constructor keeps the class from
 * being instantiated.
 */
package com.duowan.metricDispatch;

public final class R$string {
    public static final int app_name = 2131820835;

    private R$string() {
    }
}
