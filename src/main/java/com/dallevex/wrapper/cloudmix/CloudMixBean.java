package com.dallevex.wrapper.cloudmix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One cloud stream task, sent as JSON: its node type, when it was made, the streams mixed into it
 * and the stream it puts out.
 */
public class CloudMixBean {
    @SerializedName("node_type")
    private int nodeType;
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("input_stream_list")
    private List inputStreamList;
    @SerializedName("output_stream")
    private OutStreamBean outputStream;

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setInputStreamList(List inputStreamList) {
        this.inputStreamList = inputStreamList;
    }

    public void setOutputStream(OutStreamBean outputStream) {
        this.outputStream = outputStream;
    }
}
