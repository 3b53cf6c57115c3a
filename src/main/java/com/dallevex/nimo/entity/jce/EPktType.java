/*
 * Maps the integer packet type codes for login, logout, subscription, heartbeat, guid unbinding
 * and message traffic to singleton objects. The private constructor stores each instance in values
 * during class initialization. convert(int) turns a received code into its object by scanning that
 * table, and convert(String) does the same by constant name. value() and toString() give the code
 * and name back.
 */
package com.dallevex.nimo.entity.jce;

public final class EPktType
{
    /**
     * 登录
     */
    public static final int _kTLoginReq = 100;
    /**
     * 登录回应
     */
    public static final int _kTLoginRsp = 101;
    /**
     * 登出
     */
    public static final int _kTLogoutReq = 102;
    /**
     * 登出回应
     */
    public static final int _kTLogoutRsp = 103;
    /**
     * 订阅请求
     */
    public static final int _kTSubReq = 104;
    /**
     * 订阅回应
     */
    public static final int _kTSubRsp = 105;
    /**
     * 取消订阅请求
     */
    public static final int _kTUnsubReq = 106;
    /**
     * 取消订阅回应
     */
    public static final int _kTUnsubRsp = 107;
    /**
     * 心跳请求
     */
    public static final int _kTHeartBeatReq = 108;
    /**
     * 心跳回应
     */
    public static final int _kTHeartBeatRsp = 109;
    /**
     * 解绑guid请求
     */
    public static final int _kTUnbindGuidReq = 201;
    /**
     * 解绑guid回应
     */
    public static final int _kTUnbindGuidRsp = 202;
    /**
     * 上行消息
     */
    public static final int _kTUpMsg = 300;
    /**
     * 下行消息
     */
    public static final int _kTDownMsg = 301;
    
    // must be created before the instances below, which register themselves here
    private static EPktType[] values = new EPktType[14];
    /**
     * The codes fall in three ranges: 100 to 109, 201 to 202, and 300 to 301. Within these
     * constants each request code is one below its response, for example 100 and 101, or 201 and
     * 202. The slots run 0 to 13 without gaps, matching the array length of 14, so slot 10 holds
     * code 201.
     */
    public static final EPktType kTLoginReq = new EPktType(0,_kTLoginReq,"kTLoginReq");
    public static final EPktType kTLoginRsp = new EPktType(1,_kTLoginRsp,"kTLoginRsp");
    public static final EPktType kTLogoutReq = new EPktType(2,_kTLogoutReq,"kTLogoutReq");
    public static final EPktType kTLogoutRsp = new EPktType(3,_kTLogoutRsp,"kTLogoutRsp");
    public static final EPktType kTSubReq = new EPktType(4,_kTSubReq,"kTSubReq");
    public static final EPktType kTSubRsp = new EPktType(5,_kTSubRsp,"kTSubRsp");
    public static final EPktType kTUnsubReq = new EPktType(6,_kTUnsubReq,"kTUnsubReq");
    public static final EPktType kTUnsubRsp = new EPktType(7,_kTUnsubRsp,"kTUnsubRsp");
    public static final EPktType kTHeartBeatReq = new EPktType(8,_kTHeartBeatReq,"kTHeartBeatReq");
    public static final EPktType kTHeartBeatRsp = new EPktType(9,_kTHeartBeatRsp,"kTHeartBeatRsp");
    public static final EPktType kTUnbindGuidReq = new EPktType(10,_kTUnbindGuidReq,"kTUnbindGuidReq");
    public static final EPktType kTUnbindGuidRsp = new EPktType(11,_kTUnbindGuidRsp,"kTUnbindGuidRsp");
    public static final EPktType kTUpMsg = new EPktType(12,_kTUpMsg,"kTUpMsg");
    public static final EPktType kTDownMsg = new EPktType(13,_kTDownMsg,"kTDownMsg");

    public int value()
    {
        return value;
    }

    /**
     * For example, convert(300) returns kTUpMsg from slot 12. Codes in the gaps, such as 110 or
     * 200, return null, so the result must be checked before use.
     */
    public static EPktType convert(int value)
    {
        int i = 0;
        for(i = 0; i < values.length; ++i)
        {
            if(values[i].value() == value)
            {
                return values[i];
            }
        }
        return null;
    }
    /**
     * Matching is exact against the constant name, so "kTHeartBeatReq" returns the instance with
     * code 108.
     */
    public static EPktType convert(String value)
    {
        int i = 0;
        for(i = 0; i < values.length; ++i)
        {
            if(values[i].toString().equals(value))
            {
                return values[i];
            }
        }
        return null;
    }
    public String toString()
    {
        return name;
    }
    /**
     * Private, so these fourteen fields are the only instances and == can compare them. Each call
     * writes its instance into values[index].
     */
    private EPktType(int index, int value,String name)
    {
        this.name = name;
        this.value = value;
        values[index] = this;
    }
    private String name = new String();
    private int value;
}
