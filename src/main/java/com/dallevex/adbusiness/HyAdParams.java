package com.dallevex.adbusiness;

/**
 * Ad request settings. Unset fields stay 0.
 */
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
         * Argument order is adType, width, height, count, interval, timeout. Swapping the int
         * positions compiles silently.
         */
        public static HyAdParams create(int i, int j, int k, int l, int i1, int j1)
        {
            HyAdParams hyadparams = new HyAdParams();
            hyadparams.adType = i;
            hyadparams.width = j;
            hyadparams.height = k;
            hyadparams.count = l;
            hyadparams.interval = i1;
            hyadparams.timeout = j1;
            return hyadparams;
        }
    }
}
