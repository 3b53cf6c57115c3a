/*
 * Plain holder of public int fields for an ad request, filled directly or through Builder.create.
 */
package com.dallevex.adbusiness;

public class HyAdParams
{

    public HyAdParams()
    {
    }

    public int adType;
    public int adSlotId;
    public int count;
    public int height;
    public int interval;
    public int timeout;
    public int width;

    public abstract static class Builder
    {

        /**
         * Each argument is copied to the field of the same name; adSlotId is not among them and
         * stays 0.
         */
        public static HyAdParams create(int adType, int width, int height, int count, int interval, int timeout)
        {
            HyAdParams hyadparams = new HyAdParams();
            hyadparams.adType = adType;
            hyadparams.width = width;
            hyadparams.height = height;
            hyadparams.count = count;
            hyadparams.interval = interval;
            hyadparams.timeout = timeout;
            return hyadparams;
        }
    }
}
