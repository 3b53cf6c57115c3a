package com.dallevex.nimogameassist.multi_linkmic.api;

/**
 * The result of a multi-link action as the pages observe it: the server's message, shown as a toast
 * when the action failed, and the end of the loading that the action started.
 */
public class MultiLinkCode {
    public String message;
    public int operationType;
    public boolean isError;
    public boolean showToast;
    public boolean updated;
    public boolean hideLoading;

    public MultiLinkCode(String message, int operationType, boolean isError) {
        this.message = message;
        this.operationType = operationType;
        this.isError = isError;
        this.showToast = isError;
        this.updated = true;
        this.hideLoading = true;
    }
}
