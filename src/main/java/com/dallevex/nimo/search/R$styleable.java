/*
 * Groups the ShakeBarView attribute ids into one array plus index constants that give each
 * attribute's position in that array.
 */
package com.dallevex.nimo.search;

public final class R$styleable {

    private R$styleable() {
    }

    /**
     * Holds the same four values as R$attr.barColor, barCount, barInvsInPx and barVelocity, in
     * that order.
     */
    public static final int[] ShakeBarView = { 2030108672, 2030108673, 2030108674, 2030108675 };

    /**
     * Indices match the array order; for example, ShakeBarView[ShakeBarView_barColor] is
     * ShakeBarView[0], which equals R$attr.barColor.
     */
    public static final int ShakeBarView_barColor = 0;

    public static final int ShakeBarView_barCount = 1;

    public static final int ShakeBarView_barInvsInPx = 2;

    public static final int ShakeBarView_barVelocity = 3;
}
