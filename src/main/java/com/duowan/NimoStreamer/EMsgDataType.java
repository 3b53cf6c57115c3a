/*
 * Wraps one message data type, code 0, as a singleton. convert returns that instance for code 0 or
 * its name, and null for anything else.
 */
package com.duowan.NimoStreamer;

public final class EMsgDataType
{
    public static final int _EMSGDATATYPE_COMM = 0;
    /**
     * One slot for the only instance; adding another constant requires a larger array.
     */
    private static EMsgDataType[] values = new EMsgDataType[1];
    public static final EMsgDataType EMSGDATATYPE_COMM = new EMsgDataType(0, 0, "EMSGDATATYPE_COMM");

    /**
     * The loop runs at most once: convert(0) returns EMSGDATATYPE_COMM, and convert(1) returns
     * null.
     */
    public static EMsgDataType convert(int typeValue)
    {
        int i = 0;
        while (true)
        {
            if (i >= values.length)
                return null;
            if (values[i].value() == typeValue)
                break;
            i += 1;
        }
        return values[i];
    }

    public static EMsgDataType convert(String typeName)
    {
        int i = 0;
        while (true)
        {
            if (i >= values.length)
                return null;
            if (values[i].toString().equals(typeName))
                break;
            i += 1;
        }
        return values[i];
    }

    public int value()
    {
        return this.value;
    }

    public String toString()
    {
        return this.name;
    }

    /**
     * Private, so EMSGDATATYPE_COMM is the single instance, and it is registered at index 0.
     */
    private EMsgDataType(int index, int typeValue, String typeName)
    {
        this.name = typeName;
        this.value = typeValue;
        values[index] = this;
    }

    private int value;
    private String name = new String();
}
