/*
 * Maps the integer message data type codes to four singleton objects. Each object records its wire
 * value and constant name and is stored in values at construction. The convert methods scan that
 * table to turn a received code or a name back into the object, and return null for anything
 * unknown.
 */
package com.dallevex.nimo.entity.jce;

/**
 * 消息数据类型
 **/
public final class EMsgDataType
{
    /**
     * 普通消息
     */
    public static final int _EMSGDATATYPE_COMM = 0;
    /**
     * 图片
     */
    public static final int _EMSGDATATYPE_PICTURE = 1;
    /**
     * 富文本模式
     */
    public static final int _EMSGDATATYPE_RICHTEXT = 2;
    /**
     * 群通知
     */
    public static final int _EMSGDATATYPE_GROUPNOTICE = 3;
    
    // must be created before the instances below, which register themselves here
    private static EMsgDataType[] values = new EMsgDataType[4];
    /**
     * Slot and wire value coincide here (0 to 3), but lookups still go through value().
     */
    public static final EMsgDataType EMSGDATATYPE_COMM = new EMsgDataType(0,_EMSGDATATYPE_COMM,"EMSGDATATYPE_COMM");
    public static final EMsgDataType EMSGDATATYPE_PICTURE = new EMsgDataType(1,_EMSGDATATYPE_PICTURE,"EMSGDATATYPE_PICTURE");
    public static final EMsgDataType EMSGDATATYPE_RICHTEXT = new EMsgDataType(2,_EMSGDATATYPE_RICHTEXT,"EMSGDATATYPE_RICHTEXT");
    public static final EMsgDataType EMSGDATATYPE_GROUPNOTICE = new EMsgDataType(3,_EMSGDATATYPE_GROUPNOTICE,"EMSGDATATYPE_GROUPNOTICE");

    public int value()
    {
        return value;
    }

    /**
     * For example, convert(3) returns EMSGDATATYPE_GROUPNOTICE, and convert(4) returns null.
     */
    public static EMsgDataType convert(int value)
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
     * The string must match the constant name exactly, such as "EMSGDATATYPE_PICTURE"; a
     * lower-case or prefixed form returns null.
     */
    public static EMsgDataType convert(String value)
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
    private EMsgDataType(int index, int value,String name)
    {
        this.name = name;
        this.value = value;
        values[index] = this;
    }
    private String name = new String();
    private int value;
}
