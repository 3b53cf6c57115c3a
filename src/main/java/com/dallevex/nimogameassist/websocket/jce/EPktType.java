/*
 * Packet types for the websocket protocol as a closed set of EPktType instances, each pairing a
 * wire code with a name such as "kTSubReq", while the int constants repeat the same codes. Each
 * constructor call stores its instance in the static __values array at its own index. fromValue
 * and fromName search that array from slot 0 and return the first instance whose code or name
 * matches.
 */
package com.dallevex.nimogameassist.websocket.jce;

@SuppressWarnings("all")
public final class EPktType {

    /**
     * Codes 100 to 109 come in request/response pairs where the response code is the request code
     * plus one, e.g. LOGIN_REQ 100 and LOGIN_RSP 101.
     */
    public static final int LOGIN_REQ_CODE = 100;
    public static final int LOGIN_RSP_CODE = 101;
    public static final int LOGOUT_REQ_CODE = 102;
    public static final int LOGOUT_RSP_CODE = 103;
    public static final int SUB_REQ_CODE = 104;
    public static final int SUB_RSP_CODE = 105;
    public static final int UNSUB_REQ_CODE = 106;
    public static final int UNSUB_RSP_CODE = 107;
    public static final int HEART_BEAT_REQ_CODE = 108;
    public static final int HEART_BEAT_RSP_CODE = 109;


    public static final int UNBIND_GUID_REQ_CODE = 201;
    public static final int UNBIND_GUID_RSP_CODE = 202;
    public static final int UP_MSG_CODE = 300;
    public static final int DOWN_MSG_CODE = 301;

    /**
     * index is only the array slot and differs from the wire code, e.g. UP_MSG sits at slot 12
     * with code 300. Each slot from 0 to 13 must be filled exactly once: an index of 14 or more
     * throws during class initialisation, and an empty slot would make the lookups fail with a
     * NullPointerException.
     */
    private EPktType(int index, int value, String name) {
        this.__name = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * <p>get the EPktType of a value</p>
     */
    public static EPktType fromValue(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value) {
                return __values[i];
            }
        }
        // When nothing matches, e.g. fromValue(110) after checking all 14 slots, this throws
        // AssertionError if assertions are enabled and otherwise returns null.
        assert (false);
        return null;
    }

    /**
     * <p>get the EPktType of a name</p>
     */
    public static EPktType fromName(String name) {
        for (int i = 0; i < __values.length; i++) {
            // Compares against the wire name such as "kTUnsubReq", not the field name UNSUB_REQ,
            // and the comparison is case-sensitive.
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }
        }
        assert (false);
        return null;
    }

    // created before the instances below, which register themselves in it
    private static EPktType[] __values = new EPktType[14];

    public static final EPktType LOGIN_REQ = new EPktType(0, 100, "kTLoginReq");

    public static final EPktType LOGIN_RSP = new EPktType(1, 101, "kTLoginRsp");

    public static final EPktType LOGOUT_REQ = new EPktType(2, 102, "kTLogoutReq");

    public static final EPktType LOGOUT_RSP = new EPktType(3, 103, "kTLogoutRsp");

    public static final EPktType SUB_REQ = new EPktType(4, 104, "kTSubReq");

    public static final EPktType SUB_RSP = new EPktType(5, 105, "kTSubRsp");

    public static final EPktType UNSUB_REQ = new EPktType(6, 106, "kTUnsubReq");

    public static final EPktType UNSUB_RSP = new EPktType(7, 107, "kTUnsubRsp");

    public static final EPktType HEART_BEAT_REQ = new EPktType(8, 108, "kTHeartBeatReq");

    public static final EPktType HEART_BEAT_RSP = new EPktType(9, 109, "kTHeartBeatRsp");

    public static final EPktType UNBIND_GUID_REQ = new EPktType(10, 201, "kTUnbindGuidReq");

    public static final EPktType UNBIND_GUID_RSP = new EPktType(11, 202, "kTUnbindGuidRsp");

    public static final EPktType UP_MSG = new EPktType(12, 300, "kTUpMsg");

    public static final EPktType DOWN_MSG = new EPktType(13, 301, "kTDownMsg");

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
