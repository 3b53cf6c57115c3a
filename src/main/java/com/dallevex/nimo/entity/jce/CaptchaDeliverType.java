/*
 * Defines enum-like constants for sending a captcha by SMS or by call. Each constructor call
 * stores its instance in a static array, and the two convert methods scan that array by integer
 * value or by label, returning null when nothing matches.
 */
package com.dallevex.nimo.entity.jce;

public final class CaptchaDeliverType
{
    public final static int _SMS = 0;
    public final static int _CALL = 1;

    /**
     * Declared before SMS and CALL because their constructors write into it during static
     * initialization.
     */
    private static CaptchaDeliverType[] __values = new CaptchaDeliverType[2];

    public final static CaptchaDeliverType SMS = new CaptchaDeliverType(0,_SMS,"SMS");
    public final static CaptchaDeliverType CALL = new CaptchaDeliverType(1,_CALL,"CALL");

    public String toString()
    {
        return __T;
    }

    public int value()
    {
        return __value;
    }

    public static CaptchaDeliverType convert(int value)
    {
        // Linear scan: convert(1) returns CALL, and convert(2) returns null.
        for(int i = 0; i < __values.length; i ++)
        {
            if(__values[i].value() == value)
                return __values[i];
        }
        return null;
    }

    public static CaptchaDeliverType convert(String value)
    {
        for(int i = 0; i < __values.length; i ++)
        {
            // The comparison is case-sensitive, so convert("sms") returns null. A null argument
            // also returns null, because equals(null) is false.
            if(__values[i].toString().equals(value))
                return __values[i];
        }
        return null;
    }

    private CaptchaDeliverType(int index,int value,String str)
    {
        __T = str;
        __value = value;                // 与 jce 对中的枚举类型(CaptchaDeliverType)相对应
        __values[index] = this;
    }

    /**
     * Field initializers run before the constructor body, which then overwrites both defaults.
     */
    private String __T = new String();
    private int __value = 0;
}
