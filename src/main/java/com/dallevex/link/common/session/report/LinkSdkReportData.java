/*
 * Mutable record of one invitation outcome: LinkSdkStatisticsCore fills these fields, logs the
 * record through toString and then passes it to the report monitor.
 */
package com.dallevex.link.common.session.report;

public class LinkSdkReportData {
    public int code;//状态码
    public String msg;//状态码描述
    /**
     * Defaults to an empty string and is only set when a matching stream succeeds.
     */
    public String mixStreamName = "";//混流流名
    public String sessionId;//sessionid
    public long inviterUid;//邀请者的uid
    public long inviteeUid;//被邀请者id
    public int serviceCode;//服务端返回值
    public String serviceMsg = "";//服务端返回信息
    /**
     * The code also sets 13 when the invitee receives an invite and 14 after a cloud task failure;
     * a timeout at any status other than 1 or 2 reports an unknown error.
     */
    public int processStatus;//1--等待收邀，超时上报邀请超时
                                    //2--等待拉流，超时上报拉流错误
                                    //3--被邀请者拒绝
                                    //5--邀请者取消邀请

    public String linkMode;//连麦模式

    @Override
    public String toString() {
        return "LinkSdkReportData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", mixStreamName='" + mixStreamName + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", inviterUid=" + inviterUid +
                ", inviteeUid=" + inviteeUid +
                ", serviceCode=" + serviceCode +
                ", serviceMsg='" + serviceMsg + '\'' +
                ", processStatus=" + processStatus +
                ", linkMode=" + linkMode +
                '}';
    }
}
