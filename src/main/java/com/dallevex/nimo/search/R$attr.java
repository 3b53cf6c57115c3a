/*
 * Holds four int attribute ids, barColor through barVelocity, in a class that cannot be
 * instantiated.
 */
package com.dallevex.nimo.search;

public final class R$attr {

    private R$attr() {
    }

    public static final int barColor = 2030108672;

    public static final int barCount = 2030108673;

    public static final int barInvsInPx = 2030108674;

    public static final int barVelocity = 2030108675;
}
