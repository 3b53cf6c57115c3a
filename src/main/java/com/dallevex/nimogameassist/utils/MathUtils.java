/*
 * Gives float versions of java.lang.Math functions plus small helpers for angles, 2D and 3D
 * vectors, clamping, interpolation and overflow-checked int addition. Every method is static, and
 * the private constructor prevents instances.
 */
package com.dallevex.nimogameassist.utils;

public final class MathUtils {
    private MathUtils() {
    }

    public static float ln(float value) {
        return (float) Math.log((double)value);
    }

    public static float exp(float value) {
        return (float)Math.exp((double)value);
    }

    public static float pow(float value, float exp) {
        return (float)Math.pow((double)value, (double)exp);
    }

    public static float sqrt(float value) {
        return (float)Math.sqrt((double)value);
    }

    /**
     * Math.hypot avoids intermediate overflow, whereas distance3d and magnitude3d square in float,
     * so components above about 1.8e19 overflow to infinity.
     */
    public static float distance2d(float x1, float y1, float x2, float y2) {
        return (float)Math.hypot((double)(x2 - x1), (double)(y2 - y1));
    }

    /**
     * Float approximations of π/180 and 180/π.
     */
    private static final float DEG_TO_RAD = 0.017453292F;
    private static final float RAD_TO_DEG = 57.295784F;

    public static float toRadians(float deg) {
        return deg * DEG_TO_RAD;
    }

    public static float toDegrees(float rad) {
        return rad * RAD_TO_DEG;
    }

    /**
     * Interpolates along the shorter arc, with b − a wrapped into [-180, 180); the +360 and second
     * % are needed because Java's % keeps the dividend's sign. Example a = 350, b = 10, x = 0.5:
     * -160 becomes 200, then 20, giving 360, which is not wrapped back into [0, 360).
     */
    public static float angleLerp(float a, float b, float x) {
        return a + (((b - a + 180.0F) % 360.0F + 360.0F) % 360.0F - 180.0F) * x;
    }

    public static float dot2d(float x1, float y1, float x2, float y2) {
        return x1 * x2 + y1 * y2;
    }

    public static float cross2d(float x1, float y1, float x2, float y2) {
        return x1 * y2 - y1 * x2;
    }

    public static float distance3d(float x1, float y1, float z1, float x2, float y2, float z2) {
        float _x = x2 - x1;
        float _y = y2 - y1;
        float _z = z2 - z1;
        return sqrt(_x * _x + _y * _y + _z * _z);
    }

    public static float square(float value) {
        return value * value;
    }

    public static float hypot(float a, float b) {
        return (float)Math.hypot((double)a, (double)b);
    }

    public static float magnitude3d(float a, float b, float c) {
        return sqrt(a * a + b * b + c * c);
    }

    public static float acos(float value) {
        return (float)Math.acos((double)value);
    }

    public static float asin(float value) {
        return (float)Math.asin((double)value);
    }

    public static float atan(float value) {
        return (float)Math.atan((double)value);
    }

    public static float atan2(float y, float x) {
        return (float)Math.atan2((double)y, (double)x);
    }

    public static float tan(float v) {
        return (float)Math.tan((double)v);
    }

    /**
     * Bounds are checked before adding so the sum never wraps; for example a = Integer.MAX_VALUE
     * and b = 1 throws IllegalArgumentException instead of returning MIN_VALUE.
     */
    public static int addExact(int a, int b) throws IllegalArgumentException {
        if (b > 0) {
            if (a > 2147483647 - b) {
                throw new IllegalArgumentException("Addition overflow: " + a + " + " + b);
            }
        } else if (b < 0 && a < -2147483648 - b) {
            throw new IllegalArgumentException("Addition overflow: " + a + " + " + b);
        }

        return a + b;
    }

    public static float abs(float a) {
        // An input of 0.0 returns -0.0, since 0.0 > 0 is false.
        return a > 0.0F ? a : -a;
    }

    public static float min(float a, float b) {
        return a < b ? a : b;
    }

    public static float minFloat(int a, int b) {
        return a < b ? (float)a : (float)b;
    }

    /**
     * min is tested first, so when min > max any value below min returns min.
     */
    public static float clamp(float value, float min, float max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }

        return value;
    }

    public static float min3Float(int a, int b, int c) {
        // Smallest of three ints as a float; for (3, 1, 2), 3 < 1 fails and 1 >= 2 fails, so the
        // result is 1.
        return a < b ? (float)(a >= c ? c : a) : b >= c ? c : b;
    }

    public static float max3Float(int a, int b, int c) {
        return a > b ? (float)(a <= c ? c : a) : b <= c ? c : b;
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }

        return value;
    }

    public static long clampLong(long value, long min, long max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }

        return value;
    }

    /**
     * An x outside [0, 1] extrapolates past a or b.
     */
    public static float lerp(float a, float b, float x) {
        return a + (b - a) * x;
    }

    /**
     * Inverse of lerp, giving 0 at a and 1 at b; equal a and b divide by zero and give infinity or
     * NaN.
     */
    public static float inverseLerp(float a, float b, float x) {
        return (x - a) / (b - a);
    }

    // 将 x 从区间 [a, b] 映射到 [c, d]
    public static float mapRange(float a, float b, float c, float d, float x) {
        // Example a = 0, b = 10, c = 100, d = 200, x = 5 gives 100 + 100 × 0.5 = 150; equal a and
        // b behave as in inverseLerp.
        return c + (d - c) * ((x - a) / (b - a));
    }

    public static float min3(float a, float b, float c) {
        if (a < b) {
            return a < c ? a : c;
        } else {
            return b < c ? b : c;
        }
    }

    public static float max(float a, float b) {
        return a > b ? a : b;
    }

    public static float maxFloat(int a, int b) {
        return a > b ? (float)a : (float)b;
    }

    public static float max3(float a, float b, float c) {
        if (a > b) {
            return a > c ? a : c;
        } else {
            return b > c ? b : c;
        }
    }
}
