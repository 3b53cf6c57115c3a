package com.dallevex.nimo.repository.mine.bean;

import com.duowan.NimoStreamer.MsgSession;

import java.util.ArrayList;

public class MsgSessionDataBean {
    public MsgSession msgSession;
    public String netSyncKey = "";
    public boolean netOver = false;
    public boolean dbOver = false;
    /**
     * msgDataItems starts null, not empty. netSyncKey starts as an empty string and both over
     * flags start false.
     */
    public ArrayList<MsgDataItem> msgDataItems = null;

    public MsgSessionDataBean() {
    }
}
