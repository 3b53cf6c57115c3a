/*
 * Builds a fixed set of named values by hand, the way an enum would: username, phone, email,
 * social and session kinds. Each static instance pairs an int code with a name and stores itself
 * in a shared eleven-slot array. fromCode and fromName scan that array in slot order. The int
 * constants hold the raw codes that the instances wrap.
 */
package com.dallevex.nimo.entity;

public final class EAuthType {

    public static final int USERNAME_CODE = 1;
    public static final int PHONE_CODE = 2;
    public static final int EMAIL_CODE = 3;
    public static final int GOOGLE_CODE = 11;
    public static final int FACEBOOK_CODE = 12;
    public static final int TWITTER_CODE = 13;
    public static final int SESSION_CODE = 21;
    public static final int ANONYMITY_CODE = 31;
    public static final int QQ_CODE=14;
    public static final int WEIXIN_CODE=15;
    public static final int WEIBO_CODE=16;


    /**
     * value is the array slot and value1 is the code. Each slot must be unique and below the array
     * length. A reused slot overwrites an earlier instance. A slot of 11 or more makes class
     * initialization fail with ArrayIndexOutOfBoundsException.
     */
    private EAuthType(int value, int value1, String s) {
        this.name = s;
        this.code = value1;
        values[value] = this;
    }

    /**
     * Must stay declared before the instances. Static initializers run in textual order, so the
     * array has to exist before USERNAME through WEIBO store themselves in it. Moving it below
     * them would throw NullPointerException. Its length of 11 matches slots 0 to 10.
     */
    private static EAuthType[] values = new EAuthType[11];
    public static final EAuthType USERNAME = new EAuthType(0, USERNAME_CODE, "EAT_USERNAME");
    public static final EAuthType PHONE = new EAuthType(1, PHONE_CODE, "EAT_PHONE");
    public static final EAuthType EMAIL = new EAuthType(2, EMAIL_CODE, "EAT_EMAIL");
    public static final EAuthType GOOGLE = new EAuthType(3, GOOGLE_CODE, "EAT_GOOGLE");
    public static final EAuthType FACEBOOK = new EAuthType(4, FACEBOOK_CODE, "EAT_FACEBOOK");
    public static final EAuthType TWITTER = new EAuthType(5, TWITTER_CODE, "EAT_TWITTER");
    public static final EAuthType SESSION = new EAuthType(6, SESSION_CODE, "EAT_SESSION");
    public static final EAuthType ANONYMITY = new EAuthType(7, ANONYMITY_CODE, "EAT_ANONYMITY");
    public static final EAuthType QQ = new EAuthType(8, GOOGLE_CODE, "EAT_QQ");
    public static final EAuthType WEIXIN = new EAuthType(9, FACEBOOK_CODE, "EAT_WEIXIN");
    public static final EAuthType WEIBO = new EAuthType(10, TWITTER_CODE, "EAT_WEIBO");

    /**
     * Checks slots 0 to 10 in order and returns the first whose code equals value. For example,
     * fromCode(2) passes USERNAME (code 1) and returns PHONE. With no match, the assert fires only
     * when assertions are enabled; otherwise the method returns null.
     */
    public static EAuthType fromCode(int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].getCode() == value)
                return values[i];
        }
        assert (false);
        return null;
    }

    /**
     * Matches against toString(), which returns the "EAT_" name, not the field name.
     * fromName("EAT_EMAIL") returns EMAIL, but "EMAIL" matches nothing and returns null.
     */
    public static EAuthType fromName(String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().equals(value))
                return values[i];
        }
        assert (false);
        return null;
    }

    /**
     * This empty-string initializer runs before the constructor body, which then overwrites it
     * with the given name.
     */
    private String name = new String();
    private int code;

    public int getCode() {
        return code;
    }

    public String toString() {
        return name;
    }

}
