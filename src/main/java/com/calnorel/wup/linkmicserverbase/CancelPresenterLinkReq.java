/*
 * Request holding a UserId under tag 0 and a room id under tag 1 as a Jce struct. It has no Parcel
 * support and moves only through writeTo and readFrom. equals compares both fields, while hashCode
 * returns a constant.
 */
package com.calnorel.wup.linkmicserverbase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

// 申请连麦取消请求
public final class CancelPresenterLinkReq extends JceStruct implements Cloneable {

    public UserId tUser = null;
    public long lRoomId = 0;

    public String className() {
        return "Nimo.CancelPresenterLinkReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUser, "tUser");
        _ds.display(lRoomId, "lRoomId");
    }

    public void writeTo(JceOutputStream _os) {
        // A null tUser is omitted, so tag 0 is absent; lRoomId is always written under tag 1.
        if (tUser != null) {
            _os.write(tUser, 0);
        }
        _os.write(lRoomId, 1);
    }

    public int hashCode() {
        // Throws and catches an exception only to print its stack trace, then returns 0 for every
        // instance, so equal objects always share a hash code.
        try {
            throw new java.lang.Exception("Need define key first!");
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CancelPresenterLinkReq";
    }

    public boolean equals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }

        CancelPresenterLinkReq value;
        // The class is final, so this instanceof test behaves like an exact class check.
        if (!((rhs instanceof CancelPresenterLinkReq))) {
            return false;
        }
        value = (CancelPresenterLinkReq) rhs;
        return JceUtil.equals(this.tUser, value.tUser)&&
                JceUtil.equals(this.lRoomId, value.lRoomId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Keeps tUser null and lRoomId 0.
     */
    public CancelPresenterLinkReq() {
        this.setTUser(this.tUser);
        this.setLRoomId(this.lRoomId);
    }

    public CancelPresenterLinkReq(UserId t_user, long l_room_id) {
        this.setTUser(t_user);
        this.setLRoomId(l_room_id);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId t_user) {
        this.tUser = t_user;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long l_room_id) {
        this.lRoomId = l_room_id;
    }

    /**
     * Static UserId template shared by all instances and created lazily on the first readFrom.
     */
    static UserId cache_tUser;
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // Reads tag 0 as an optional struct using the shared template and casts the result back to
        // UserId.
        this.setTUser((UserId) _is.read(cache_tUser, 0, false));
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
    }

}
