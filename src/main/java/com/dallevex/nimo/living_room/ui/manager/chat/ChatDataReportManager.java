/*
 * Holds one process-wide ChatGreetDataReportBean for greeting report data in the chat, reached
 * through a lazily created singleton. getReportBean returns the bean itself, so callers edit it in
 * place; resetReport clears the watch time and the speak, reward and follow flags, and does
 * nothing while no bean is set.
 */
package com.dallevex.nimo.living_room.ui.manager.chat;

import com.dallevex.nimo.repository.living_room.bean.ChatGreetDataReportBean;

/**
 * 直播间内 一些论数据上报的信息存储
 */

public class ChatDataReportManager {
    private ChatGreetDataReportBean reportBean;

    public static ChatDataReportManager getInstance() {
        return ChatDataReportManager.SingletonHolder.getInstance();
    }

    public void resetReport() {
        if (reportBean == null) return;

        reportBean.watchTime = 0;
        reportBean.speakStatus = false;
        reportBean.rewardMoneyStatus = false;
        reportBean.followStatus = false;
    }

    public ChatGreetDataReportBean getReportBean() {
        return reportBean;
    }

    /**
     * INSTANCE is created when the first getInstance call triggers this holder's class
     * initialization, not when the outer class loads.
     */
    private static abstract class SingletonHolder {
        private static final ChatDataReportManager INSTANCE = new ChatDataReportManager();

        static ChatDataReportManager getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }


}
