/*
 * Index-guarded read and write helpers for plain and two-dimensional arrays that never throw. Each
 * read returns the caller's fallback value when the array is null or the index is at or past the
 * end, and each write does nothing in those cases. Exceptions raised inside the guarded code, such
 * as an ArrayIndexOutOfBoundsException from a negative index, are caught and their stack trace
 * printed. The read then returns the fallback, or the write is skipped.
 */
package com.dallevex.nimo.livingroom.widget.giftsend;

import android.graphics.Bitmap;
import android.view.View;

public class ArrayEx {

    /**
     * Only the upper bound is checked, so a negative index throws, is caught and printed, and
     * leaves the array unchanged. Storing a value of the wrong runtime element type ends the same
     * way through ArrayStoreException.
     */
    public static void setElement(Object[] array, int i, Object obj) {
        try {
            if (array == null || i >= array.length)
                return;

            array[i] = obj;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null Integer is ignored rather than unboxed, so the slot keeps its old value.
     */
    public static void setInt(int[] array, int i, Integer obj) {
        try {
            if (obj == null || array == null || i >= array.length)
                return;

            array[i] = obj.intValue();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setBoolean(boolean[] array, int i, boolean obj) {
        try {
            if (array == null || i >= array.length)
                return;

            array[i] = obj;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns obj for a null array or an index at or past the end; for example an array of length
     * 3 with i = 3 yields obj. A negative index reaches array[i], throws, and also yields obj
     * through the catch.
     */
    public static Object getElement(Object[] array, int i, Object obj) {
        try {
            return ((array == null) || (i >= array.length)) ? obj : array[i];
        } catch (Exception ex) {
            ex.printStackTrace();
            return obj;
        }

    }

    public static char getChar(char[] array, int i, char obj) {
        try {
            return ((array == null) || (i >= array.length)) ? obj : array[i];
        } catch (Exception ex) {
            ex.printStackTrace();
            return obj;
        }

    }

    public static Bitmap getBitmap(Bitmap[] array, int i, Bitmap obj) {
        try {
            return ((array == null) || (i >= array.length)) ? obj : array[i];
        } catch (Exception ex) {
            ex.printStackTrace();
            return obj;
        }
    }

    public static int getInt(int[] array, int i, int obj) {
        try {
            return ((array == null) || (i >= array.length)) ? obj : array[i];
        } catch (Exception ex) {
            ex.printStackTrace();
            return obj;
        }

    }

    public static View getView(View[] array, int i, View obj) {
        try {
            return ((array == null) || (i >= array.length)) ? obj : array[i];
        } catch (Exception ex) {
            ex.printStackTrace();
            return obj;
        }
    }

    public static boolean getBoolean(boolean[] array, int i, boolean obj) {
        try {
            return ((array == null) || (i >= array.length)) ? obj : array[i];
        } catch (Exception ex) {
            ex.printStackTrace();
            return obj;
        }

    }

    /**
     * The loop returns array[i] only for an index from 0 to length - 1, so a negative i matches
     * nothing and falls through to obj without throwing. The result is the array's own row, so
     * writes to it change the 2D array.
     */
    public static int[] getRow(int[][] array, int i, int[] obj) {
        try {
            if ((array == null) || (i >= array.length)) {
                return obj;
            } else {
                for (int index = 0; index < array.length; index++) {
                    if (index == i) {
                        return array[index];
                    }
                }
                return obj;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return obj;
        }
    }

    /**
     * Returns obj when i is out of range, when the row is null, or when j is negative or not below
     * that row's length. For {{1,2},{3}}, i = 1 and j = 1 finds no column and returns obj, while i
     * = 0 and j = 1 returns 2.
     */
    public static int getInt2D(int[][] array, int i, int j, int obj) {
        try {
            if ((array == null) || (i >= array.length)) {
                return obj;
            } else {
                for (int index = 0; index < array.length; index++) {
                    if (index == i) {
                        if (array[index] == null) {
                            return obj;
                        }

                        for (int jndex = 0; jndex < array[index].length; jndex++) {
                            if (jndex == j) {
                                return array[index][jndex];
                            }
                        }
                    }
                }
                return obj;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return obj;
        }

    }

    /**
     * Same lookup as getRow, for rows of views, including the fall-through to obj for a negative
     * i.
     */
    public static View[] getViewRow(View[][] array, int i, View[] obj) {
        try {
            if ((array == null) || (i >= array.length)) {
                return obj;
            } else {
                for (int index = 0; index < array.length; index++) {
                    if (index == i) {
                        return array[index];
                    }
                }
                return obj;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return obj;
        }

    }

}
