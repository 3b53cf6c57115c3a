package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * Reply to adding the device details to a feedback; result "1" means it was added.
 */
public class AddDeviceDetailsRsp {
    private String result;
    private String description;

    public boolean isAddSucceed() {
        return "1".equals(result);
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AddDeviceDetailsRsp{result=" + result + ", description=" + description + "}";
    }
}
