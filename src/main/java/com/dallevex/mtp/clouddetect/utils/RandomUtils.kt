/*
 * Gives a random yes or no with a given probability.
 */
package com.dallevex.mtp.clouddetect.utils

import java.util.Random

internal object RandomUtils {

    /**
     * nextFloat is in [0, 1), so a factor of 0.3 passes about 30% of the time and any factor of 1
     * or more always passes.
     */
    fun isWithinChance(factor:Float): Boolean {
        return Random().nextFloat() <= factor
    }
}
