/*
 * Static helpers that read from and write to arrays without throwing: each getter returns the
 * caller's default when the array is null or the index is out of range, and each setter then does
 * nothing. Bounds are checked only against the length, so a negative index throws inside the try
 * block, where the exception is printed and swallowed. No method lets an exception escape.
 */
package com.dallevex.nimo.giftsend;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Abstract with only static members, so it is used without instances.
 */
public abstract class ArrayEx {

    public static char getChar(char[] array, int position, char defaultValue) {
        char value = defaultValue;
        try {
            // Example: for a length-3 array, position 3 fails the check and returns defaultValue,
            // while position -1 passes it, throws, and also ends with defaultValue.
            if (array != null && position < array.length) {
                value = array[position];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getInt(int[] array, int position, int defaultValue) {
        int value = defaultValue;
        try {
            if (array != null && position < array.length) {
                value = array[position];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Walks the rows and columns until the indexes match instead of indexing directly, giving
     * array[position][position2] with every miss mapped to defaultValue: a null row, a column past
     * the row's end, or a negative row or column index, which the loops never match.
     */
    public static int getInt2d(int[][] array, int position, int position2, int defaultValue) {
        int value = defaultValue;
        try {
            if (array != null && position < array.length) {
                for (int i = 0; i < array.length; ++i) {
                    if (i == position) {
                        if (array[i] == null) {
                            return value;
                        }
                        for (int j = 0; j < array[i].length; ++j) {
                            if (j == position2) {
                                return array[i][j];
                            }
                        }
                        return value;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static Bitmap getBitmap(Bitmap[] array, int position, Bitmap defaultValue) {
        Bitmap value = defaultValue;
        try {
            if (array != null && position < array.length) {
                value = array[position];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static View getView(View[] array, int position, View defaultValue) {
        View value = defaultValue;
        try {
            if (array != null && position < array.length) {
                value = array[position];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean getBoolean(boolean[] array, int position, boolean defaultValue) {
        boolean value = defaultValue;
        try {
            if (array != null && position < array.length) {
                value = array[position];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Unlike getInt2d, a null row is returned as null rather than replaced by defaultValue; a
     * negative position never matches the loop and gives defaultValue.
     */
    public static int[] getIntRow(int[][] array, int position, int[] defaultValue) {
        int[] value = defaultValue;
        try {
            if (array != null && position < array.length) {
                for (int i = 0; i < array.length; ++i) {
                    if (i == position) return array[i];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Same lookup as getIntRow, including returning a null row as it is.
     */
    public static View[] getViewRow(View[][] array, int position, View[] defaultValue) {
        View[] value = defaultValue;
        try {
            if (array != null && position < array.length) {
                for (int i = 0; i < array.length; ++i) {
                    if (i == position) {
                        value = array[i];
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * A null Integer is skipped rather than unboxed, so nothing is written and nothing is thrown.
     */
    public static void setInt(int[] array, int position, Integer value) {
        try {
            if (array != null && position < array.length && value != null) {
                array[position] = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Storing an object of the wrong runtime type into a typed array throws ArrayStoreException,
     * which is printed and leaves the array unchanged.
     */
    public static void setObject(Object[] array, int position, Object object) {
        try {
            if (array != null && position < array.length) {
                array[position] = object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setBoolean(boolean[] array, int position, boolean value) {
        try {
            if (array != null && position < array.length) {
                array[position] = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
