package com.dallevex.nimogameassist.websocket.jce;

@SuppressWarnings("all")
public final class EIdType {

    /**
     * Must equal the value given to USER_ID below; change both together.
     */
    public static final int USER_ID_CODE = 1; // user id

    public static final int GUID_CODE = 2;  // guid


    /**
     * Each instance stores itself at its index, so indices must cover every slot. An empty slot
     * makes fromValue and fromName throw NullPointerException if the scan reaches it.
     */
    private EIdType(int index, int value, String name) {
        this.__name = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * <p>get the EIdType of a value</p>
     */
    public static EIdType fromValue(int value) {
        // An unlisted value, such as 3, returns null. The assert stops this only when assertions
        // are enabled.
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        assert (false);
        return null;
    }

    /**
     * <p>get the EIdType of a name</p>
     */
    public static EIdType fromName(String name) {
        // Matches the constructor name, such as "kGuid", not the field name GUID.
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        assert (false);
        return null;
    }

    // created before the instances below, which register themselves in it
    private static EIdType[] __values = new EIdType[2];

    public static final EIdType USER_ID = new EIdType(0, 1, "kUserId");

    public static final EIdType GUID = new EIdType(1, 2, "kGuid");

    /**
     * <p>get operate value</p>
     */
    public int value() {
        return __value;
    }

    /**
     * <p>change to string</p>
     */
    public String toString() {
        return __name;
    }

    private int __value;

    private String __name = new String();
}
