/*
 * Groups a MsgSession with its last-message text, its pin and mute flags, and a message list that
 * starts null.
 */
package com.dallevex.nimo.repository.mine.bean;

import com.duowan.NimoStreamer.MsgSession;

import java.util.ArrayList;

public class MsgSessionDataBean {
    public MsgSession session;
    public String lastMessage = "";
    public boolean isTop = false;
    public boolean isMuted = false;
    public ArrayList<MsgDataItem> messages = null;

    public MsgSessionDataBean() {
    }
}
