/*
 * Lists report outcomes, each with a numeric code and a message. Positive codes are successful or
 * normally ended flows, and negative codes are failures. The failures fall into hundreds: session
 * and invite errors near -100, cloud task -200, stream pulling -300.
 */
package com.dallevex.link.common.session.report;

public enum LinkSdkReportStatus {
    /**
     * The only constant with an empty message; its code, 300, stands apart from the 101–104
     * success variants.
     */
    SUCCESS(300,""),

    SUCCESS_INVITE_LIMIT(101, "邀请受限"),

    SUCCESS_CANCEL(102, "取消邀请"),

    SUCCESS_REJECT(103, "拒绝"),
    SUCCESS_STOP(104, "连麦停止"),

    ERR_UNKNOW(-1, "未知错误"),
    ERR_CREATE_SESSION(-100, "创建会话失败"),
    ERR_INVITE(-101, "邀请失败"),
    ERR_ACCEPT_INVITE(-102, "接受邀请失败"),
    ERR_INVITE_TIME_OUT(-103, "邀请超时无响应"),

    ERR_CLOUD_TASK(-200,"混画任务失败"),

    ERR_PULL_STREAM(-300,"拉流失败");



    private int code;
    private String msg;

    LinkSdkReportStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
