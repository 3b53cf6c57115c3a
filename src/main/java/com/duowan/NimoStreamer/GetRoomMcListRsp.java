/*
 * Wraps a single list of McUser entries as a response. writeTo emits the list at tag 0 only when
 * it is non-null, readFrom reads tag 0 back through setVUserList, and equals compares just that
 * list.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.calnorel.wup.nimobase.McUser;

/**
 * /rsp结构体
 */
public final class GetRoomMcListRsp extends JceStruct implements Cloneable {

    /**
     * 当前连麦用户列表
     */
    public ArrayList<McUser> vUserList = null;

    /**
     * Leaves vUserList null, since the setter only stores what it is given.
     */
    public GetRoomMcListRsp() {
        setVUserList(this.vUserList);
    }

    public GetRoomMcListRsp(ArrayList<McUser> vUserList) {
        setVUserList(vUserList);
    }

    public ArrayList<McUser> getVUserList() {
        return this.vUserList;
    }

    public void setVUserList(ArrayList<McUser> vUserList) {
        this.vUserList = vUserList;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetRoomMcListRsp t = (GetRoomMcListRsp) o;
        return (JceUtil.a((Object) this.vUserList, (Object) t.vUserList));
    }

    /**
     * Prints a stack trace on every call and returns 0, so equal objects still share the same
     * hash.
     */
    public int hashCode() {
        try {
            throw new java.lang.Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null if super.clone throws, since the exception is swallowed by the empty catch.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Static and shared by all instances; readFrom creates it once with one McUser element and
     * reuses it on each later read.
     */
    static ArrayList<McUser> cache_vUserList;

    public void writeTo(JceOutputStream _os) {
        if (null != this.vUserList) {
            _os.a(this.vUserList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_vUserList) {
            cache_vUserList = new ArrayList<McUser>();
            cache_vUserList.add(new McUser());
        }
        setVUserList((ArrayList<McUser>) _is.a((Object) cache_vUserList, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.vUserList, "vUserList");
    }

    public String className() {
        return "Nimo.GetRoomMcListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetRoomMcListRsp";
    }
}
