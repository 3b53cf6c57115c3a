/*
 * Defines a fixed set of named int constants in the style of an enum; it has one member, whose
 * value is 0. convert maps an int value or a name back to that shared instance.
 */
package com.duowan.NimoStreamer;

public final class AnchorAddExpEvent {
	 public static final int _kANCHOR_ADD_EXP_EVENT_TASK_COMPLETE = 0;

	 private String __T = new String();
	 private int __value;
	
	 /**
	  * Sized for exactly one constant, and each constructor call stores itself at its index, so a
	  * new constant needs a larger array and the next free index. Static fields initialize in text
	  * order, so this array must stay above the constants.
	  */
	 private static AnchorAddExpEvent[] __values = new AnchorAddExpEvent[1];

	 public static final AnchorAddExpEvent kANCHOR_ADD_EXP_EVENT_TASK_COMPLETE = new AnchorAddExpEvent(0,_kANCHOR_ADD_EXP_EVENT_TASK_COMPLETE,"kANCHOR_ADD_EXP_EVENT_TASK_COMPLETE");

	/**
	 * Linear search by value that returns null when nothing matches; for example, convert(0) gives
	 * kANCHOR_ADD_EXP_EVENT_TASK_COMPLETE and convert(1) gives null.
	 */
	public static AnchorAddExpEvent convert(int value) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].value() == value)
            {
                return __values[i];
            }
        }

        return null;
    }

    /**
     * Matches only the exact, case-sensitive constant name returned by toString; any other string,
     * including null, gives null.
     */
    public static AnchorAddExpEvent convert(String str) {
        for(int i = 0; i < __values.length; ++i) {
            if(__values[i].toString().equals(str))
            {
                return __values[i];
            }
        }

        return null;
    }

    public int value() {
        return __value;
    }

    @Override
    public String toString() {
        return __T;
    }
    
    private AnchorAddExpEvent(int index, int value, String str) {
        __T = str;
        __value = value;
        __values[index] = this;
    }
    
}
