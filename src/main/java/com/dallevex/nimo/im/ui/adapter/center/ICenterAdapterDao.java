package com.dallevex.nimo.im.ui.adapter.center;

import com.duowan.NimoStreamer.MsgSession;

import java.util.List;

/**
 * The rows that MessageCenterAdapter shows, made from the session list of MsgCenterNotifyManager:
 * session rows, a title row (lId -999) and the collapsed stranger row (lId -998).
 */
public interface ICenterAdapterDao {

    int getCount();

    MsgSession getItem(int position);

    void removeItem(int position);

    List<MsgSession> getData();

    /** Position of the title row, or -1. */
    int getDividerPosition();

    void removeDivider();

    void replaceData(List<MsgSession> sessions);

    /** Rows that stand for sessions, the title row left out. */
    int getDisplayCount();

    /** Stranger sessions collapsed into the -998 row. */
    List<MsgSession> getCollapsedItems();
}
