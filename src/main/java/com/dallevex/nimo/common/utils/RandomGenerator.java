/*
 * Random number helpers backed by one static java.util.Random shared by all instances. Each range
 * method returns min when the range is empty or reversed, and otherwise adds a random offset in
 * [0, max - min) to min.
 */
package com.dallevex.nimo.common.utils;

import java.util.Random;

public class RandomGenerator {

    private static final Random random = new Random();

    /**
     * 生成 [0, max) 内单精度浮点数
     */
    public float nextFloatUpTo(float max) {
        return random.nextFloat() * max;
    }

    /**
     * 生成 [min, max) 内单精度浮点数
     */
    public float nextFloatInRange(float min, float max) {
        // Because this returns early, min is always below max after this point, so the min/max
        // calls below just return min and max.
        if (min >= max) {
            return min;
        }

        float actualMin = Math.min(min, max);
        float range = Math.max(min, max) - actualMin;
        // E.g. nextFloatInRange(2f, 5f) adds an offset in [0, 3) to 2, giving a value in [2, 5).
        return actualMin + nextFloatUpTo(range);
    }

    /**
     * 生成 [0, max) 内整数
     */
    public int nextIntUpTo(int max) {
        // Random.nextInt throws IllegalArgumentException when max is zero or negative.
        return random.nextInt(max);
    }

    /**
     * 生成 [min, max) 内整数
     */
    public int nextIntInRange(int min, int max) {
        if (min >= max) {
            return min;
        }

        int actualMin = Math.min(min, max);
        int range = Math.max(min, max) - actualMin;
        // E.g. nextIntInRange(3, 7) gives a range of 4 and nextInt(4) in [0, 3], so the result is
        // in [3, 6].
        return actualMin + nextIntUpTo(range);
    }

    public boolean nextBoolean() {
        return random.nextBoolean();
    }
}
