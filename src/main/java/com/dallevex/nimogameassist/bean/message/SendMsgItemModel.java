package com.dallevex.nimogameassist.bean.message;

/**
 * A message this user sent from the device; error is the send result, 0 on success.
 */
public class SendMsgItemModel extends MsgItemModel {
    private int error;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }
}
