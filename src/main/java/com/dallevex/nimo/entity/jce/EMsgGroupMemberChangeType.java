/*
 * Maps the integer codes for group membership changes to four singleton objects, each holding a
 * wire value and its constant name. The instances register themselves in values as the class
 * initializes. The convert methods scan that table to turn a code or a name back into the object,
 * and return null when nothing matches.
 */
package com.dallevex.nimo.entity.jce;

public final class EMsgGroupMemberChangeType
{
    /**
     * 加入群组
     */
    public static final int _EMSGGROUP_JOIN = 1;
    /**
     * 退出群组
     */
    public static final int _EMSGGROUP_EXIT = 2;
    /**
     * 踢出群组
     */
    public static final int _EMSGGROUP_KICK = 3;
    /**
     * 初始化
     */
    public static final int _EMSGGROUP_INIITED = 4;
    
    // must be created before the instances below, which register themselves here
    private static EMsgGroupMemberChangeType[] values = new EMsgGroupMemberChangeType[4];
    /**
     * Each slot is the wire value minus one: JOIN is at slot 0 with value 1, and EMSGGROUP_INIITED
     * is at slot 3 with value 4.
     */
    public static final EMsgGroupMemberChangeType EMSGGROUP_JOIN = new EMsgGroupMemberChangeType(0,_EMSGGROUP_JOIN,"EMSGGROUP_JOIN");
    public static final EMsgGroupMemberChangeType EMSGGROUP_EXIT = new EMsgGroupMemberChangeType(1,_EMSGGROUP_EXIT,"EMSGGROUP_EXIT");
    public static final EMsgGroupMemberChangeType EMSGGROUP_KICK = new EMsgGroupMemberChangeType(2,_EMSGGROUP_KICK,"EMSGGROUP_KICK");
    public static final EMsgGroupMemberChangeType EMSGGROUP_INIITED = new EMsgGroupMemberChangeType(3,_EMSGGROUP_INIITED,"EMSGGROUP_INIITED");

    public int value()
    {
        return value;
    }

    /**
     * For example, convert(3) returns EMSGGROUP_KICK, while convert(0) and convert(5) return null.
     */
    public static EMsgGroupMemberChangeType convert(int value)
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
     * The argument must equal the constant name exactly as it is spelled here, including
     * "EMSGGROUP_INIITED"; any other spelling returns null.
     */
    public static EMsgGroupMemberChangeType convert(String value)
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
    private EMsgGroupMemberChangeType(int index, int value,String name)
    {
        this.name = name;
        this.value = value;
        values[index] = this;
    }
    private String name = new String();
    private int value;
}
