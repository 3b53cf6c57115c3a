/*
 * Reports a change in a room's online users: the room id, a user count, a list of RoomListUserInfo
 * entries and a guest count. writeTo sends these fields with the numbers 0 to 3, and readFrom
 * reads them back in that order. For the list, readFrom uses the static cache_vUserList, which
 * every instance shares. iGuestNum sits apart from the other fields: neither constructor sets it,
 * it has no getter or setter, and equals leaves it out, yet it is written, read and displayed.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;

public final class RoomOnlineUsersChgNotice extends JceStruct implements Cloneable
{
    //房间id
    public long lRoomId = 0L;

    //在线人数
    public int iUserNum = 0;

    //用户列表信息
    public ArrayList<RoomListUserInfo> vUserList = null;

    //游客人数
    public long iGuestNum = 0;

    public RoomOnlineUsersChgNotice()
    {
        // Only the three fields with setters are passed through here, so iGuestNum keeps its
        // initializer, 0.
        setLRoomId(this.lRoomId);
        setIUserNum(this.iUserNum);
        setVUserList(this.vUserList);
    }
    /**
     * iGuestNum is not a parameter, so it stays 0 until readFrom assigns it.
     */
    public RoomOnlineUsersChgNotice(long lRoomId, int iUserNum, ArrayList<RoomListUserInfo> vUserList)
    {
        setLRoomId(lRoomId);
        setIUserNum(iUserNum);
        setVUserList(vUserList);
    }
    public String className()
    {
        return "Nimo.RoomOnlineUsersChgNotice";
    }
    public String fullClassName() {
        return "com.duowan.Nimo.RoomOnlineUsersChgNotice";
    }
    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }
    public int getIUserNum() {
        return this.iUserNum;
    }
    public void setIUserNum(int iUserNum) {
        this.iUserNum = iUserNum;
    }
    public ArrayList<RoomListUserInfo> getVUserList() {
        return this.vUserList;
    }
    public void setVUserList(ArrayList<RoomListUserInfo> vUserList) {
        this.vUserList = vUserList;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        RoomOnlineUsersChgNotice other = (RoomOnlineUsersChgNotice)o;
        // Two notices that differ only in iGuestNum compare equal, because that field is not part
        // of this test. The lists are cast to Object before they are compared.
        return ((JceUtil.a(this.lRoomId, other.lRoomId)) && (JceUtil.a(this.iUserNum, other.iUserNum)) && (JceUtil.a((Object)this.vUserList, (Object)other.vUserList)));
    }

    public int hashCode() {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is dropped and null
            // is returned.
            o = super.clone(); } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * A null vUserList is skipped, so nothing numbered 2 is written. The numbers 0 to 3 must match
     * readFrom.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.a(this.lRoomId, 0);
        outputStream.a(this.iUserNum, 1);
        if (this.vUserList != null)
            outputStream.a(this.vUserList, 2);
        outputStream.a(this.iGuestNum, 3);
    }

    /**
     * A single list shared by all instances. It is set by the first readFrom call and reused
     * afterwards.
     */
    static ArrayList<RoomListUserInfo> cache_vUserList;

    public void readFrom(JceInputStream inputStream)
    {
        setLRoomId(inputStream.a(this.lRoomId, 0, false));
        setIUserNum(inputStream.a(this.iUserNum, 1, false));
        // Built once, with a single RoomListUserInfo entry. Later calls find it non-null and skip
        // this block.
        if (cache_vUserList == null) {
            cache_vUserList = new ArrayList<>();
            RoomListUserInfo info = new RoomListUserInfo();
            cache_vUserList.add(info);
        }
        // The shared list is passed with number 2. The returned Object is cast to the raw
        // ArrayList type, so the element type is not checked here.
        setVUserList((ArrayList)inputStream.a((Object)cache_vUserList, 2, false));
        // Assigned directly because iGuestNum has no setter; its present value is passed along
        // with number 3.
        this.iGuestNum = inputStream.a(this.iGuestNum, 3, false);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(stringbuilder, i);
        // Lists all four fields, including iGuestNum, which equals leaves out.
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.iUserNum, "iUserNum");
        displayer.a(this.vUserList, "vUserList");
        displayer.a(this.iGuestNum, "iGuestNum");
    }
}
