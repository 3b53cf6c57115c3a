/*
 * Carries one page of a room's manager list: the room id, iPageSize, iMaxPage, iCurPage and a list
 * of UserInfo. writeTo always passes the four numbers under slots 0 to 3 and passes the list under
 * slot 4 only when it is non-null. readFrom takes the same slots back in the same order, and
 * display prints all five fields by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;

public final class GetRoomManagerListRsp extends JceStruct implements Cloneable {

    public long lRoomId = 0L;
    public int iPageSize = 0;
    public int iMaxPage = 0;
    public int iCurPage = 0;
    /**
     * Despite its i prefix, this holds a list of UserInfo, not an int. It may be null, and writeTo
     * then leaves slot 4 out.
     */
    public ArrayList<UserInfo> iUserList = null;

    /**
     * Each field passes through its setter with its initial value, so a new reply has all four
     * numbers at 0 and a null list.
     */
    public GetRoomManagerListRsp() {
        this.setLRoomId(this.lRoomId);
        this.setIPageSize(this.iPageSize);
        this.setIMaxPage(this.iMaxPage);
        this.setICurPage(this.iCurPage);
        this.setIUserList(this.iUserList);
    }

    /**
     * The list reference is stored as given, not copied, so the caller and this object share it.
     */
    public GetRoomManagerListRsp(final long lRoomId, final int iPageSize, final int iMaxPage, final int iCurPage, final ArrayList<UserInfo> iUserList) {
        this.setLRoomId(lRoomId);
        this.setIPageSize(iPageSize);
        this.setIMaxPage(iMaxPage);
        this.setICurPage(iCurPage);
        this.setIUserList(iUserList);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(final long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(final int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIMaxPage() {
        return this.iMaxPage;
    }

    public void setIMaxPage(final int iMaxPage) {
        this.iMaxPage = iMaxPage;
    }

    public int getICurPage() {
        return this.iCurPage;
    }

    public void setICurPage(final int iCurPage) {
        this.iCurPage = iCurPage;
    }

    public ArrayList<UserInfo> getIUserList() {
        return this.iUserList;
    }

    public void setIUserList(final ArrayList<UserInfo> iUserList) {
        this.iUserList = iUserList;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final GetRoomManagerListRsp getRoomManagerListRsp = (GetRoomManagerListRsp)o;
        // All four numbers and the list must match. The list is cast to Object, so it goes through
        // that Object-typed JceUtil call.
        return JceUtil.a(this.lRoomId, getRoomManagerListRsp.lRoomId) && JceUtil.a(this.iPageSize, getRoomManagerListRsp.iPageSize) && JceUtil.a(this.iMaxPage, getRoomManagerListRsp.iMaxPage) && JceUtil.a(this.iCurPage, getRoomManagerListRsp.iCurPage) && JceUtil.a((Object)this.iUserList, (Object)getRoomManagerListRsp.iUserList);
    }

    @Override
    public int hashCode() {
        // Every call prints a new stack trace and returns 0, so every reply has the same hash
        // value.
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
        // A CloneNotSupportedException from super.clone is swallowed, and null is returned
        // instead.
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // The four numbers are always passed, so a value left at 0 is still sent as 0 rather than
        // dropped.
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.iPageSize, 1);
        jceOutputStream.a(this.iMaxPage, 2);
        jceOutputStream.a(this.iCurPage, 3);
        if (this.iUserList != null) {
            jceOutputStream.a(this.iUserList, 4);
        }
    }

    /**
     * Static, so one list is shared by all instances of this class.
     */
    static ArrayList<UserInfo> cache_iUserList;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        this.setIPageSize(jceInputStream.a(this.iPageSize, 1, false));
        this.setIMaxPage(jceInputStream.a(this.iMaxPage, 2, false));
        this.setICurPage(jceInputStream.a(this.iCurPage, 3, false));
        // On the first readFrom the shared list is filled with exactly one default UserInfo. Every
        // later call reuses that same list.
        if (GetRoomManagerListRsp.cache_iUserList == null) {
            GetRoomManagerListRsp.cache_iUserList = new ArrayList<UserInfo>();
            final UserInfo info = new UserInfo();
            GetRoomManagerListRsp.cache_iUserList.add(info);
        }
        // The result is cast without a check to ArrayList of UserInfo. An element of another type
        // would only fail later, when it is used as a UserInfo.
        this.setIUserList((ArrayList<UserInfo>)jceInputStream.a((Object)GetRoomManagerListRsp.cache_iUserList, 4, false));
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.iPageSize, "iPageSize");
        jceDisplayer.a(this.iMaxPage, "iMaxPage");
        jceDisplayer.a(this.iCurPage, "iCurPage");
        jceDisplayer.a(this.iUserList, "iUserList");
    }

    /**
     * A fixed string that differs from the Java package com.duowan.NimoStreamer. fullClassName
     * below behaves the same way.
     */
    public String className() {
        return "Nimo.GetRoomManagerListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetRoomManagerListRsp";
    }
}
