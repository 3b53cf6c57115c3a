package com.duowan.taf.jce;

import java.util.Arrays;
import java.util.Objects;

/**
 * Field comparisons for generated structs: equals and hashCode for each field type, and
 * compareTo for ordering. Arrays compare and hash by content, nested ones too. The a methods are
 * equals (two arguments) and hashCode (one), b is compareTo, under the short names that part of
 * the callers use.
 */
public final class JceUtil {

    private static final int INIT = 17;
    private static final int MULTIPLIER = 37;

    private JceUtil() {
    }

    public static boolean equals(boolean l, boolean r) {
        return l == r;
    }

    public static boolean equals(byte l, byte r) {
        return l == r;
    }

    public static boolean equals(char l, char r) {
        return l == r;
    }

    public static boolean equals(short l, short r) {
        return l == r;
    }

    public static boolean equals(int l, int r) {
        return l == r;
    }

    public static boolean equals(long l, long r) {
        return l == r;
    }

    public static boolean equals(float l, float r) {
        return l == r;
    }

    public static boolean equals(double l, double r) {
        return l == r;
    }

    public static boolean equals(Object l, Object r) {
        return Objects.deepEquals(l, r);
    }

    public static int hashCode(boolean o) {
        return INIT * MULTIPLIER + (o ? 0 : 1);
    }

    public static int hashCode(byte o) {
        return INIT * MULTIPLIER + o;
    }

    public static int hashCode(char o) {
        return INIT * MULTIPLIER + o;
    }

    public static int hashCode(short o) {
        return INIT * MULTIPLIER + o;
    }

    public static int hashCode(int o) {
        return INIT * MULTIPLIER + o;
    }

    public static int hashCode(long o) {
        return INIT * MULTIPLIER + (int) (o ^ (o >>> 32));
    }

    public static int hashCode(float o) {
        return INIT * MULTIPLIER + Float.floatToIntBits(o);
    }

    public static int hashCode(double o) {
        return hashCode(Double.doubleToLongBits(o));
    }

    /** Null hashes like an empty field; arrays hash by content. */
    public static int hashCode(Object o) {
        if (o == null) {
            return INIT * MULTIPLIER;
        }
        if (o.getClass().isArray()) {
            return INIT * MULTIPLIER + Arrays.deepHashCode(new Object[]{o});
        }
        return INIT * MULTIPLIER + o.hashCode();
    }

    public static int compareTo(boolean l, boolean r) {
        return Boolean.compare(l, r);
    }

    public static int compareTo(byte l, byte r) {
        return Byte.compare(l, r);
    }

    public static int compareTo(char l, char r) {
        return Character.compare(l, r);
    }

    public static int compareTo(short l, short r) {
        return Short.compare(l, r);
    }

    public static int compareTo(int l, int r) {
        return Integer.compare(l, r);
    }

    public static int compareTo(long l, long r) {
        return Long.compare(l, r);
    }

    public static int compareTo(float l, float r) {
        return Float.compare(l, r);
    }

    public static int compareTo(double l, double r) {
        return Double.compare(l, r);
    }

    public static boolean a(boolean l, boolean r) {
        return equals(l, r);
    }

    public static boolean a(byte l, byte r) {
        return equals(l, r);
    }

    public static boolean a(char l, char r) {
        return equals(l, r);
    }

    public static boolean a(short l, short r) {
        return equals(l, r);
    }

    public static boolean a(int l, int r) {
        return equals(l, r);
    }

    public static boolean a(long l, long r) {
        return equals(l, r);
    }

    public static boolean a(float l, float r) {
        return equals(l, r);
    }

    public static boolean a(double l, double r) {
        return equals(l, r);
    }

    public static boolean a(Object l, Object r) {
        return equals(l, r);
    }

    public static int a(boolean o) {
        return hashCode(o);
    }

    public static int a(byte o) {
        return hashCode(o);
    }

    public static int a(char o) {
        return hashCode(o);
    }

    public static int a(short o) {
        return hashCode(o);
    }

    public static int a(int o) {
        return hashCode(o);
    }

    public static int a(long o) {
        return hashCode(o);
    }

    public static int a(float o) {
        return hashCode(o);
    }

    public static int a(double o) {
        return hashCode(o);
    }

    public static int a(Object o) {
        return hashCode(o);
    }

    public static int b(long l, long r) {
        return compareTo(l, r);
    }
}
