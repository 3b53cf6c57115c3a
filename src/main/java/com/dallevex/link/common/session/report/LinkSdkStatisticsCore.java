/*
 * Tracks each link-mic invitation from its start to an outcome and emits one LinkSdkReportData per
 * outcome to the log and to an optional ILinkReportMonitor. Session action results
 * (onSessionAction) and cloud session events (onSessionStat) create, advance or close
 * ProcessRunnable entries held in pendingRunnables. Each open entry is also posted on a
 * main-looper Handler as a timeout. When the timeout fires, the entry removes itself and reports
 * an error chosen by its processStatus. onStreamSuccess, reportCloudTaskFailure and cancelAll
 * close entries early, and setLocalUid must be called before events arrive because matching
 * against owner and seat uids depends on it.
 */
package com.dallevex.link.common.session.report;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.link.common.session.jce.LinkMicSessionActionRsp;
import com.dallevex.link.common.session.jce.LinkMicSessionSeatStat;
import com.dallevex.link.common.session.jce.LinkMicSessionStat;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LinkSdkStatisticsCore {

    /**
     * Delay used for every invite or pull-stream timer; setTimeoutMs changes only the timers
     * posted after the call.
     */
    private int timeoutMs = 60 * 1000;
    /**
     * Stays 0 until setLocalUid; it is the inviter of locally started invites and decides which
     * side of a cloud event this client is on.
     */
    private long localUid;
    /**
     * Bound to the main looper, so timeouts run on the main thread; cancelAll clears every
     * callback posted to it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ILinkReportMonitor reportMonitor;
    /**
     * 正在进行的邀请流程
     */
    private List<ProcessRunnable> pendingRunnables = new ArrayList<>();

    /**
     * Lazy singleton through the holder class; the instance is created on the first call.
     */
    public static LinkSdkStatisticsCore getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * 统计logic层触发给conference操作结果
     */
    public void onSessionAction(final LinkMicSessionActionRsp rsp, int ret, boolean success) {
        // Action codes 1, 2, 3, 5 and 7 are handled, and any other code is ignored.
        switch (rsp.iAction) {
            case 1://发起邀请
                // When success is true the invite is reported at once with the server ret. When it
                // is false, a status-1 entry starts and reports an invite timeout unless a later
                // event closes it first.
                if (success) {
                    reportActionResult(rsp, ret);
                } else {
                    ProcessRunnable pr = new ProcessRunnable();
                    pr.data.sessionId = rsp.sSessionId;
                    pr.data.inviterUid = localUid;
                    pr.data.inviteeUid = rsp.lOpUid;
                    pr.data.processStatus = 1;
                    pr.data.linkMode = getLinkMode(rsp);
                    pendingRunnables.add(pr);
                    handler.postDelayed(pr, timeoutMs);
                }
                break;
            case 2:
                // lOpUid may match either the inviter or the invitee of an entry. Status becomes 2
                // in both branches, so a restarted timer that expires reports ERR_PULL_STREAM
                // instead of an invite timeout.
                ProcessRunnable pr = findPendingRunnable(rsp.lOpUid);
                if (null != pr) {
                    pr.data.processStatus = 2;
                    if (success) {
                        handler.removeCallbacks(pr);
                        pendingRunnables.remove(pr);
                        pr.data.code = LinkSdkReportStatus.ERR_ACCEPT_INVITE.getCode();
                        pr.data.msg = LinkSdkReportStatus.ERR_ACCEPT_INVITE.getMsg();
                        pr.data.linkMode = getLinkMode(rsp);
                        notifyReport(pr.data);
                    } else {//重新开始超时计时
                        handler.removeCallbacks(pr);
                        handler.postDelayed(pr, timeoutMs);
                    }
                }
                break;
            case 3://拒绝
                // Reject and cancel (5) close the entry, overwrite processStatus with the action
                // code and report; nothing happens when no entry matches.
                ProcessRunnable pr1 = findPendingRunnable(rsp.lOpUid);
                if (null != pr1) {
                    pendingRunnables.remove(pr1);
                    handler.removeCallbacks(pr1);
                    pr1.data.code = LinkSdkReportStatus.SUCCESS_REJECT.getCode();
                    pr1.data.msg = LinkSdkReportStatus.SUCCESS_REJECT.getMsg();
                    pr1.data.processStatus = 3;
                    pr1.data.linkMode = getLinkMode(rsp);
                    notifyReport(pr1.data);
                }
                break;
            case 5://取消
                ProcessRunnable pr2 = findPendingRunnable(rsp.lOpUid);
                if (null != pr2) {
                    pendingRunnables.remove(pr2);
                    handler.removeCallbacks(pr2);
                    pr2.data.code = LinkSdkReportStatus.SUCCESS_CANCEL.getCode();
                    pr2.data.msg = LinkSdkReportStatus.SUCCESS_CANCEL.getMsg();
                    pr2.data.processStatus = 5;
                    pr2.data.linkMode = getLinkMode(rsp);
                    notifyReport(pr2.data);
                }
                break;
            // Reported only when success is true, and reportActionResult then picks
            // ERR_CREATE_SESSION whatever ret is.
            case 7:
                if (success) {
                    reportActionResult(rsp, ret);
                }
                break;
        }
    }

    /**
     * 只上邀请者
     */
    private void reportActionResult(LinkMicSessionActionRsp rsp, int ret) {
        // Builds a fresh record instead of using a pending entry, so no timer is touched;
        // processStatus is always 1 here.
        LinkSdkReportData data = new LinkSdkReportData();
        data.sessionId = rsp.sSessionId;
        data.inviterUid = localUid;
        data.inviteeUid = rsp.lOpUid;
        data.serviceCode = ret;
        data.serviceMsg = rsp.sMsg;
        data.processStatus = 1;
        data.linkMode = getLinkMode(rsp);
        if (rsp.iAction == 7) {
            data.code = LinkSdkReportStatus.ERR_CREATE_SESSION.getCode();
            data.msg = LinkSdkReportStatus.ERR_CREATE_SESSION.getMsg();
        } else {
            // Any ret in this list, such as 904, yields ERR_INVITE; any other value, such as 0,
            // yields SUCCESS_INVITE_LIMIT.
            switch (ret) {
                case -1:
                case 101:
                case 102:
                case 103:
                case 104:
                case 904:
                case 913:
                case 10000:
                    data.code = LinkSdkReportStatus.ERR_INVITE.getCode();
                    data.msg = LinkSdkReportStatus.ERR_INVITE.getMsg();
                    break;
                default:
                    data.code = LinkSdkReportStatus.SUCCESS_INVITE_LIMIT.getCode();
                    data.msg = LinkSdkReportStatus.SUCCESS_INVITE_LIMIT.getMsg();
                    break;
            }
        }
        notifyReport(data);
    }

    /**
     * 统计云端line事件
     */
    public void onSessionStat(int line, LinkMicSessionStat stat, LinkMicSessionSeatStat seat) {
        // Events 2 and 3 act only when this client owns the session and look up the seat uid.
        // Events 5 and 13 act only when this client is the seated user and look up the owner uid.
        switch (line) {
            case 2:
                // The entry stays in the list, and its timer restarts as a pull-stream timer that
                // onStreamSuccess or reportCloudTaskFailure can close.
                if (localUid == stat.lOwnerUid) {
                    ProcessRunnable pr = findPendingRunnable(seat.lUid);
                    if (null != pr) {
                        handler.removeCallbacks(pr);
                        pr.data.linkMode = getLinkMode(stat);
                        //此时启动拉流计时器
                        pr.data.processStatus = 2;
                        handler.postDelayed(pr, timeoutMs);
                    }
                }
                break;
            case 3://被邀请者拒绝--邀请者收到
                if (localUid == stat.lOwnerUid) {
                    ProcessRunnable pr = findPendingRunnable(seat.lUid);
                    if (null != pr) {
                        handler.removeCallbacks(pr);
                        // Unlike action 3, this path leaves the entry's processStatus as it was.
                        pendingRunnables.remove(pr);
                        pr.data.linkMode = getLinkMode(stat);
                        pr.data.code = LinkSdkReportStatus.SUCCESS_REJECT.getCode();
                        pr.data.msg = LinkSdkReportStatus.SUCCESS_REJECT.getMsg();
                        notifyReport(pr.data);
                    }
                }
                break;
            case 5://邀请被取消--被邀请者收到
                if (seat.lUid == localUid) {
                    ProcessRunnable pr = findPendingRunnable(stat.lOwnerUid);
                    if (null != pr) {
                        handler.removeCallbacks(pr);
                        pendingRunnables.remove(pr);
                        pr.data.linkMode = getLinkMode(stat);
                        pr.data.code = LinkSdkReportStatus.SUCCESS_CANCEL.getCode();
                        pr.data.msg = LinkSdkReportStatus.SUCCESS_CANCEL.getMsg();
                        notifyReport(pr.data);
                    }
                }
                break;
            case 13://被邀请者收邀
                if (seat.lUid == localUid) {
                    // A repeat invite from the same owner while an entry exists is ignored,
                    // keeping the first timer.
                    if (null == findPendingRunnable(stat.lOwnerUid)) {
                        ProcessRunnable pr = new ProcessRunnable();
                        pr.data.linkMode = getLinkMode(stat);
                        pr.data.sessionId = stat.sSessionId;
                        pr.data.inviterUid = stat.lOwnerUid;
                        pr.data.inviteeUid = localUid;
                        // Status 13 is neither 1 nor 2, so its timeout reports ERR_UNKNOW.
                        pr.data.processStatus = 13;
                        pendingRunnables.add(pr);//加入等待队列 收邀
                        handler.postDelayed(pr, timeoutMs);
                    }
                }
                break;
        }
    }

    private class ProcessRunnable implements Runnable {
        public LinkSdkReportData data = new LinkSdkReportData();

        @Override
        public void run() {
            // Removes itself before reporting, so lookups by uid no longer find the expired entry.
            pendingRunnables.remove(this);
            reportProcessError(data);
        }
    }

    /**
     * 拉流成功时上报
     */
    public void onStreamSuccess(String hostStreamName, String mainStream) {
        // The iterator lets matched entries be removed during the scan, and every match is
        // reported, not only the first.
        Iterator<ProcessRunnable> it = pendingRunnables.iterator();
        while (it.hasNext()) {
            ProcessRunnable pr = it.next();
            LinkSdkReportData data = pr.data;
            // Only entries waiting on a stream (status 2) qualify. The check is a substring test
            // on the decimal uids: inviter 123 and invitee 456 match a name such as "a_123_456".
            if (data.processStatus == 2
                    && hostStreamName.contains("" + data.inviterUid) && hostStreamName.contains("" + data.inviteeUid)) {
                handler.removeCallbacks(pr);
                it.remove();
                data.code = LinkSdkReportStatus.SUCCESS.getCode();
                data.msg = LinkSdkReportStatus.SUCCESS.getMsg();
                data.mixStreamName = mainStream;
                notifyReport(data);
            }

        }
    }

    public void reportCloudTaskFailure() {

        // Closes every status-2 entry whichever users it holds and marks it 14.
        Iterator<ProcessRunnable> it = pendingRunnables.iterator();
        while (it.hasNext()) {
            ProcessRunnable pr = it.next();
            if (pr.data.processStatus == 2) {
                handler.removeCallbacks(pr);
                it.remove();
                pr.data.code = LinkSdkReportStatus.ERR_CLOUD_TASK.getCode();
                pr.data.msg = LinkSdkReportStatus.ERR_CLOUD_TASK.getMsg();
                pr.data.processStatus = 14;
                notifyReport(pr.data);
            }
        }
    }


    /**
     * 中途退出
     */
    public void cancelAll() {
        // Callbacks are removed first so that no timeout can report an entry that is also reported
        // below. Each entry keeps its processStatus and gets the SUCCESS_STOP code.
        handler.removeCallbacksAndMessages(null);
        for (ProcessRunnable pr : pendingRunnables) {
            pr.data.code = LinkSdkReportStatus.SUCCESS_STOP.getCode();
            pr.data.msg = LinkSdkReportStatus.SUCCESS_STOP.getMsg();
            notifyReport(pr.data);
        }
        pendingRunnables.clear();
    }

    /**
     * Returns the client-data value for link_mode, which is null when the key is absent, or an
     * empty string when there is no map.
     */
    private String getLinkMode(LinkMicSessionActionRsp rsp) {
        Map<String, String> map = rsp.mpClientData;
        if (null != map)
            return map.get("link_mode");
        return "";
    }

    /**
     * Same lookup, for cloud session events.
     */
    private String getLinkMode(LinkMicSessionStat rsp) {
        Map<String, String> map = rsp.mpClientData;
        if (null != map)
            return map.get("link_mode");
        return "";
    }


    private void reportProcessError(LinkSdkReportData pr) {
        // Reached only from a timeout. Status 1 maps to an invite timeout, 2 to a pull-stream
        // error, and any other status, such as 13, to ERR_UNKNOW.
        switch (pr.processStatus) {
            case 1:
                pr.code = LinkSdkReportStatus.ERR_INVITE_TIME_OUT.getCode();
                pr.msg = LinkSdkReportStatus.ERR_INVITE_TIME_OUT.getMsg();
                break;
            case 2:
                pr.code = LinkSdkReportStatus.ERR_PULL_STREAM.getCode();
                pr.msg = LinkSdkReportStatus.ERR_PULL_STREAM.getMsg();
                break;
            default:
                pr.code = LinkSdkReportStatus.ERR_UNKNOW.getCode();
                pr.msg = LinkSdkReportStatus.ERR_UNKNOW.getMsg();
        }
        notifyReport(pr);
    }

    /**
     * Linear scan that returns the first entry where uid is either party, or null.
     */
    private ProcessRunnable findPendingRunnable(long uid) {
        for (ProcessRunnable pr : pendingRunnables) {
            if (pr.data.inviteeUid == uid || pr.data.inviterUid == uid) {
                return pr;
            }
        }
        return null;
    }

    public void setLocalUid(long localUid) {
        this.localUid = localUid;
    }

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /**
     * Every report is logged; without a monitor set, it is only logged.
     */
    private void notifyReport(LinkSdkReportData data) {
        MintLog.info("LinkSdkStatisticsCore", "report: " + data.toString());
        if (reportMonitor != null) {
            reportMonitor.report(data);
        }
    }

    /**
     * Reports made before a monitor is set are not replayed.
     */
    public void setReportMonitor(ILinkReportMonitor reportMonitor) {
        this.reportMonitor = reportMonitor;
    }

    private static abstract class InstanceHolder {
        private static final LinkSdkStatisticsCore instance = new LinkSdkStatisticsCore();
    }
}
