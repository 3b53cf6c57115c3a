/*
 * Enum-like class with two fixed instances, TEXT and IMG, each holding a name and an int value.
 * Each instance registers itself into a static array by index during class initialization, and the
 * lookups scan that array in order.
 */
package com.dallevex.mint.common.cloudmix.jce;

public final class ResourceType
{
    public static final int TEXT_VALUE = 1;
    public static final int IMG_VALUE = 2;

    public int getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return name;
    }

    /**
     * Returns the instance whose value matches, so 2 gives IMG. An unknown value trips the assert
     * when assertions are enabled, and otherwise returns null.
     */
    public static ResourceType fromValue(int value)
    {
        for (int i = 0; i < values.length; i++)
        {
            if (values[i].getValue() == value)
            {
                return values[i];
            }
        }
        assert false;
        return null;
    }

    /**
     * Compares against ERT_TEXT and ERT_IMG, not the field names, so "TEXT" yields null.
     */
    public static ResourceType fromName(String name)
    {
        for (int i = 0; i < values.length; i++)
        {
            if (values[i].toString().equals(name))
            {
                return values[i];
            }
        }
        assert false;
        return null;
    }

    // must be initialized before the instances below register themselves
    private static ResourceType[] values = new ResourceType[2];

    /**
     * The array index (0) and the value (1) differ, so fromValue must compare values, not
     * positions.
     */
    public static final ResourceType TEXT = new ResourceType(0, 1, "ERT_TEXT");

    public static final ResourceType IMG = new ResourceType(1, 2, "ERT_IMG");

    private ResourceType(int index, int value, java.lang.String name)
    {
        this.name = name;
        this.value = value;
        values[index] = this;
    }

    private java.lang.String name = new java.lang.String();
    private int value;
}
