/*
 * Holds the last chat-greeting report values in one process-wide object, filled by
 * ChatGreetRoomManager.reportGreeting through updateReport. The bean is created on the first
 * update, so getReport returns null until then.
 */
package com.dallevex.nimo.livingroom.manager.chatGreetManager;

import com.dallevex.nimo.livingroom.bean.ChatGreetDataReportBean;

public class ChatDataReportManager {
    private ChatGreetDataReportBean report;

    public static ChatDataReportManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Overwrites all four fields on each call; nothing accumulates.
     */
    public void updateReport(long watchTime, boolean followStatus, boolean rewardMoneyStatus, boolean speakStatus) {
        if (report == null) {
            report = new ChatGreetDataReportBean();
        }
        report.watchTime = watchTime;
        report.followStatus = followStatus;
        report.rewardMoneyStatus = rewardMoneyStatus;
        report.speakStatus = speakStatus;
    }


    public ChatGreetDataReportBean getReport() {
        return report;
    }


    /**
     * Zeroes the fields in place and keeps the same bean; before the first update it does nothing.
     */
    public void resetReport() {
        if (report == null) {
            return;
        }
        report.watchTime = 0;
        report.speakStatus = false;
        report.rewardMoneyStatus = false;
        report.followStatus = false;
    }

    /**
     * Holder idiom: INSTANCE is built on first getInstance, and class initialization makes that
     * thread-safe.
     */
    private static class SingletonHolder {
        private static final ChatDataReportManager INSTANCE = new ChatDataReportManager();
    }
}
