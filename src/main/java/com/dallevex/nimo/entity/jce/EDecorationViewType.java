/*
 * Maps the integer UI type codes for decoration content to three singleton objects and back. The
 * constructor stores each instance in values at its slot during class initialization. The convert
 * methods then scan that table by wire value or by name, and return null when nothing matches.
 */
package com.dallevex.nimo.entity.jce;

/**
 * 配置内容UI类型 
 **/
public final class EDecorationViewType
{
    /**
     * 自定义类型
     */
    public static final int _kDecorationViewTypeCustomized = 0;
    /**
     * 文本样式
     */
    public static final int _kDecorationViewTypeText = 1;
    /**
     * 图片样式
     */
    public static final int _kDecorationViewTypeIcon = 2;
    
    // must be created before the instances below, which register themselves here
    private static EDecorationViewType[] values = new EDecorationViewType[3];
    /**
     * Here the slot and the wire value are the same numbers (0, 1, 2). Other tables of this kind
     * do not keep that rule, so code should read value() and not the slot.
     */
    public static final EDecorationViewType kDecorationViewTypeCustomized = new EDecorationViewType(0,_kDecorationViewTypeCustomized,"kDecorationViewTypeCustomized");
    public static final EDecorationViewType kDecorationViewTypeText = new EDecorationViewType(1,_kDecorationViewTypeText,"kDecorationViewTypeText");
    public static final EDecorationViewType kDecorationViewTypeIcon = new EDecorationViewType(2,_kDecorationViewTypeIcon,"kDecorationViewTypeIcon");

    public int value()
    {
        return value;
    }

    /**
     * For example, convert(2) returns kDecorationViewTypeIcon, and any code outside 0 to 2 returns
     * null.
     */
    public static EDecorationViewType convert(int value)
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
     * The match is exact and case-sensitive, so only the full constant name, such as
     * "kDecorationViewTypeText", finds an entry.
     */
    public static EDecorationViewType convert(String value)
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
    private EDecorationViewType(int index, int value,String name)
    {
        this.name = name;
        this.value = value;
        values[index] = this;
    }
    private String name = new String();
    private int value;
}
