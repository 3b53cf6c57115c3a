/*
 * Lists the result codes of a text audit as typed constants, each holding a numeric value and a
 * name that toString gives back.
 */
package com.calnorel.wup.nimobase;

/**
 *  审核 错误描述
 */
public final class EAuditTextCode {
    /**
     * Must come before the constants so it exists when their constructors fill it; its seven slots
     * match indexes 0 to 6.
     */
    private static EAuditTextCode[] valuesByIndex=new EAuditTextCode[7];
    public static final EAuditTextCode SUCCESS = new EAuditTextCode(0, 0,"kAuditTextSuccess");		///  成功
    public static final EAuditTextCode ILL_CLIENT = new EAuditTextCode(1, 1,"kAuditTextIllClient");		///  错误客户
    public static final EAuditTextCode URL_FAILED = new EAuditTextCode(2, 2,"kAuditTextUrlFailed");		///  url解析错误
    public static final EAuditTextCode REPEATED = new EAuditTextCode(3, 3,"kAuditTextRepeated");		///  消息重复
    public static final EAuditTextCode ILL_WORD = new EAuditTextCode(4, 4,"kAuditTextIllWord");		///  敏感词汇
    public static final EAuditTextCode BAN = new EAuditTextCode(5, 5,"kAuditTextBan");		///  禁言
    public static final EAuditTextCode CD = new EAuditTextCode(6, 6,"kAuditTextCD");		///  用户刷屏,具体CD，和跑马灯等笼统

    /**
     * Here the value equals the index, so SUCCESS is 0 and CD is 6.
     */
    public int getValue()
    {
        return value;
    }

    public String toString()
    {
        return name;
    }

    private EAuditTextCode(int index, int value, String name)
    {
        this.name = new String();
        this.name=name;
        this.value=value;
        valuesByIndex[index]=this;
    }

    private String name;
    private int value;
}
