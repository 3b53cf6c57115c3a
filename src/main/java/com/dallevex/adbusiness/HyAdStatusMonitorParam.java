/*
 * Status record of an int status, a message string and an extra object, built through the two
 * factories; it declares setters but no getters.
 */
package com.dallevex.adbusiness;

public class HyAdStatusMonitorParam
{

    public HyAdStatusMonitorParam()
    {
    }

    public static HyAdStatusMonitorParam create(int i, String s, Object obj)
    {
        HyAdStatusMonitorParam hyadstatusmonitorparam = new HyAdStatusMonitorParam();
        hyadstatusmonitorparam.setStatus(i);
        hyadstatusmonitorparam.setMessage(s);
        hyadstatusmonitorparam.setExtra(obj);
        return hyadstatusmonitorparam;
    }

    /**
     * Same as create with an empty message and a null extra.
     */
    public static HyAdStatusMonitorParam createWithStatus(int i)
    {
        return create(i, "", null);
    }

    public void setExtra(Object obj)
    {
        extra = obj;
    }

    public void setMessage(String s)
    {
        message = s;
    }

    public void setStatus(int i)
    {
        status = i;
    }

    private Object extra;
    private String message;
    private int status;
}
