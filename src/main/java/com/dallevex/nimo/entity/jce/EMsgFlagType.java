/*
 * Wraps the single message flag code in a singleton object that is registered in values when the
 * class initializes. The convert methods find that object by code or by name.
 */
package com.dallevex.nimo.entity.jce;

/**
 * 消息标记类型
 **/
public final class EMsgFlagType
{
    /**
     * 通知类型
     */
    public static final int _EMSGFLAGTYPE_NOTIFY = 1;
    
    // must be created before the instance below, which registers itself here
    private static EMsgFlagType[] values = new EMsgFlagType[1];
    public static final EMsgFlagType EMSGFLAGTYPE_NOTIFY = new EMsgFlagType(0,_EMSGFLAGTYPE_NOTIFY,"EMSGFLAGTYPE_NOTIFY");

    public int value()
    {
        return value;
    }

    /**
     * With one entry, only 1 yields EMSGFLAGTYPE_NOTIFY, and every other int returns null.
     */
    public static EMsgFlagType convert(int value)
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
    public static EMsgFlagType convert(String value)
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
    private EMsgFlagType(int index, int value,String name)
    {
        this.name = name;
        this.value = value;
        values[index] = this;
    }
    private String name = new String();
    private int value;
}
