/*
 * Two fixed constants, each pairing an int code with the name returned by toString; the private
 * constructor allows no other instances.
 */
package com.calnorel.wup.pkbase;

public final class PKMode {
    /**
     * This is declared before DIAMOND and COIN so the array already exists when their constructors
     * store into it.
     */
    private static PKMode[] modes = new PKMode[2];
    private String name = new String();
    private int code;
    public static final PKMode DIAMOND = new PKMode(0, 0, "kPK_Mode_Diamond");
    public static final PKMode COIN = new PKMode(1, 1, "kPK_Mode_Coin");

    private PKMode(int index, int value, String desc){
        name = desc;
        code = value;
        modes[index] = this;
    }

    public int getCode() {
        return code;
    }

    public String toString(){
        return name;
    }
}
