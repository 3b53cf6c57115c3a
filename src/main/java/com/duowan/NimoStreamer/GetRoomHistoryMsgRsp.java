/*
 * Carries a room history reply: a room id and a list of GetRoomHistoryMsgInfo entries. writeTo
 * always passes lRoomId under slot 0 and passes the list under slot 1 only when it is non-null.
 * readFrom reads the same two slots and stores whatever list the input stream returns, and display
 * prints both fields under their names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRoomHistoryMsgRsp extends JceStruct implements Cloneable {

    public long lRoomId = 0L;
    public ArrayList<GetRoomHistoryMsgInfo> vContentList = null;

    public GetRoomHistoryMsgRsp() {
        this.setLRoomId(this.lRoomId);
        this.setVContentList(this.vContentList);
    }

    /**
     * The list reference is stored as given, not copied, so later changes the caller makes to it
     * show through getVContentList.
     */
    public GetRoomHistoryMsgRsp(final long lRoomId, final ArrayList<GetRoomHistoryMsgInfo> vContentList) {
        this.setLRoomId(lRoomId);
        this.setVContentList(vContentList);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(final long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public ArrayList<GetRoomHistoryMsgInfo> getVContentList() {
        return this.vContentList;
    }

    public void setVContentList(final ArrayList<GetRoomHistoryMsgInfo> vContentList) {
        this.vContentList = vContentList;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final GetRoomHistoryMsgRsp getRoomHistoryMsgRsp = (GetRoomHistoryMsgRsp)o;
        // The list is cast to Object before the JceUtil call, so list comparison goes through that
        // Object-typed call, including when either side is null.
        return JceUtil.a(this.lRoomId, getRoomHistoryMsgRsp.lRoomId) && JceUtil.a((Object)this.vContentList, (Object)getRoomHistoryMsgRsp.vContentList);
    }

    @Override
    public int hashCode() {
        // Every call prints a new stack trace and returns 0, so all replies share one hash value.
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, and the method then returns
        // null.
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        if (this.vContentList != null) {
            jceOutputStream.a(this.vContentList, 1);
        }
    }

    /**
     * Static and shared by every instance, so one list serves all readFrom calls of this class.
     */
    static ArrayList<GetRoomHistoryMsgInfo> cache_vContentList;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        // On the first readFrom the list is built with exactly one default GetRoomHistoryMsgInfo.
        // Later calls find it non-null and reuse it unchanged.
        if (GetRoomHistoryMsgRsp.cache_vContentList == null) {
            GetRoomHistoryMsgRsp.cache_vContentList = new ArrayList<GetRoomHistoryMsgInfo>();
            final GetRoomHistoryMsgInfo info = new GetRoomHistoryMsgInfo();
            GetRoomHistoryMsgRsp.cache_vContentList.add(info);
        }
        // The cast to ArrayList of GetRoomHistoryMsgInfo is unchecked. An element of another type
        // would only fail when it is later used as a GetRoomHistoryMsgInfo.
        this.setVContentList((ArrayList<GetRoomHistoryMsgInfo>)jceInputStream.a((Object)GetRoomHistoryMsgRsp.cache_vContentList, 1, false));
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.vContentList, "vContentList");
    }

    public String className() {
        return "Nimo.GetRoomHistoryMsgRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetRoomHistoryMsgRsp";
    }
}
