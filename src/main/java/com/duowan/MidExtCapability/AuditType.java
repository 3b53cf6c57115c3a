/*
 * Enum-style class with three fixed audit-type instances, each pairing a wire integer with a short
 * name. The constructors register each instance in a shared array. The two convert methods scan
 * that array to map an integer or a name back to its instance.
 */
package com.duowan.MidExtCapability;

/**
 * *  插件审核类型
 */
public final class AuditType {
    public static final int _AUDIT_AHEAD = 1;
    public static final int _AUDIT_LATER = 2;
    public static final int _NO_NEED_TO_AUDIT = 3;
    // Must be initialized before the instances below, whose constructors register themselves here
    private static AuditType[] __values = new AuditType[3];
    /**
     * The first argument is the array slot and is separate from the wire value: AUDIT_AHEAD sits
     * in slot 0 but has value 1.
     */
    public static final AuditType AUDIT_AHEAD = new AuditType(0, _AUDIT_AHEAD, "auditAhead");
    public static final AuditType AUDIT_LATER = new AuditType(1, _AUDIT_LATER, "auditLater");
    public static final AuditType NO_NEED_TO_AUDIT = new AuditType(2, _NO_NEED_TO_AUDIT, "noNeedToAudit");
    private int __value;
    private String __name = new String();

    private AuditType(int index, int value, String name) {
        this.__name = name;
        this.__value = value;
        __values[index] = this;
    }

    /**
     * Linear scan by wire value: convert(2) checks slot 0 (value 1), then slot 1 (value 2), and
     * returns AUDIT_LATER. An unknown value fails the assertion when assertions are enabled;
     * otherwise it returns null.
     */
    public static AuditType convert(int value) {
        int i = 0;
        while (true) {
            AuditType[] auditTypeArr = __values;
            if (i >= auditTypeArr.length) {
                assert false;
                return null;
            } else if (auditTypeArr[i].value() == value) {
                return __values[i];
            } else {
                i++;
            }
        }
    }

    /**
     * Matches against the names returned by toString with a case-sensitive equals, so "auditLater"
     * gives AUDIT_LATER and "AuditLater" finds nothing. A null argument never matches and ends the
     * same way as an unknown name.
     */
    public static AuditType convert(String value) {
        int i = 0;
        while (true) {
            AuditType[] auditTypeArr = __values;
            if (i >= auditTypeArr.length) {
                assert false;
                return null;
            } else if (auditTypeArr[i].toString().equals(value)) {
                return __values[i];
            } else {
                i++;
            }
        }
    }

    public int value() {
        return this.__value;
    }

    @Override
    public String toString() {
        return this.__name;
    }
}
