/*
 * Holds one mutable process-wide static int, flag, which starts at zero.
 */
package com.dallevex.nimo.im.constdata;

public abstract class Constant {

    public static int flag = 0;

}
