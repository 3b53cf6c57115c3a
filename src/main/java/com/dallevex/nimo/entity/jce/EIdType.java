/*
 * Maps the two integer codes that say which kind of id a uid parameter holds to singleton objects.
 * The constructor registers each instance in values during class initialization. The convert
 * methods then look an instance up by code or by name.
 */
package com.dallevex.nimo.entity.jce;

/**
 * uid类型
 */
public final class EIdType
{
    /**
     * 参数的uid是用户uid
     */
    public static final int _kUserId = 1;
    /**
     * 参数的uid是guid
     */
    public static final int _kGuid = 2;
    
    // must be created before the instances below, which register themselves here
    private static EIdType[] values = new EIdType[2];
    /**
     * Codes start at 1, so slot 0 holds value 1 and convert(0) returns null.
     */
    public static final EIdType kUserId = new EIdType(0,_kUserId,"kUserId");
    public static final EIdType kGuid = new EIdType(1,_kGuid,"kGuid");

    public int value()
    {
        return value;
    }

    public static EIdType convert(int value)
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
    public static EIdType convert(String value)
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
    private EIdType(int index, int value,String name)
    {
        this.name = name;
        this.value = value;
        values[index] = this;
    }
    private String name = new String();
    private int value;
}
