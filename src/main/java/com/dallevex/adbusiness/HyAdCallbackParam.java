/*
 * Mutable result handed back to ad callbacks, holding a type, an int code and four strings. The
 * two factories fill either the code or the strings, and only data has a getter.
 */
package com.dallevex.adbusiness;

public class HyAdCallbackParam
{

    public HyAdCallbackParam()
    {
        // code stays -1 unless setCode or createWithCode replaces it.
        code = -1;
    }

    public static HyAdCallbackParam createWithCode(int i, int j)
    {
        HyAdCallbackParam hyadcallbackparam = new HyAdCallbackParam();
        hyadcallbackparam.setType(i);
        hyadcallbackparam.setCode(j);
        return hyadcallbackparam;
    }

    public static HyAdCallbackParam createWithData(int i, String s, String s1, String s2, String s3)
    {
        HyAdCallbackParam hyadcallbackparam = new HyAdCallbackParam();
        hyadcallbackparam.setType(i);
        hyadcallbackparam.setData(s);
        hyadcallbackparam.setExtra(s1);
        hyadcallbackparam.setTitle(s2);
        hyadcallbackparam.setDescription(s3);
        return hyadcallbackparam;
    }

    public String getData()
    {
        return data;
    }

    /**
     * Only type 1 counts as failure and only 2 as success; a fresh object has type 0 and is
     * neither.
     */
    public boolean isFailure()
    {
        return type == 1;
    }

    public boolean isSuccess()
    {
        return type == 2;
    }

    /**
     * Returns this for chaining, unlike the other setters.
     */
    public HyAdCallbackParam setType(int i)
    {
        type = i;
        return this;
    }

    public void setCode(int i)
    {
        code = i;
    }

    public void setData(String s)
    {
        data = s;
    }

    public void setDescription(String s)
    {
        description = s;
    }

    public void setExtra(String s)
    {
        extra = s;
    }

    public void setTitle(String s)
    {
        title = s;
    }

    private int code;
    private String data;
    private String description;
    private String extra;
    private String title;
    private int type;
}
