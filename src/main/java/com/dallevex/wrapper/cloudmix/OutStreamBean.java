package com.dallevex.wrapper.cloudmix;

import com.google.gson.annotations.SerializedName;

/**
 * The output stream of a cloud stream task, as its JSON names it.
 */
public class OutStreamBean {
    @SerializedName("stream_name")
    public String streamName;
    @SerializedName("rtmp_transfer_params")
    public String rtmpTransferParams;
}
