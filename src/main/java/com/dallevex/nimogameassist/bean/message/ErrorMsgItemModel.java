package com.dallevex.nimogameassist.bean.message;

/**
 * The error row shown after a message that failed to send; error is the failure code.
 */
public class ErrorMsgItemModel extends MsgItemModel {
    private int error;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }
}
