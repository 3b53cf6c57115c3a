/*
 * Holds a user, two room ids, a presenter id and a type, and converts them to and from the tagged
 * JCE binary form. writeTo puts each field under a fixed tag, 0 to 4, and readFrom reads the same
 * tags back, so the two methods must keep their tag numbers paired. A single static UserId is
 * created on the first read and shared by all instances as the type template for tag 0. equals
 * compares all five fields.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnswerInviteReq extends JceStruct implements Cloneable {

    /**
     * Shared by every instance and created lazily in readFrom. It only tells the stream which type
     * to decode at tag 0.
     */
    static UserId cache_tUser;

    public AnswerInviteReq() {
    }

    public AnswerInviteReq(UserId tUser, long lRoomIdB, int iType, long lPresenterIdA, long lRoomIdA) {
        this.tUser = tUser;
        this.lRoomIdB = lRoomIdB;
        this.iType = iType;
        this.lPresenterIdA = lPresenterIdA;
        this.lRoomIdA = lRoomIdA;
    }

    /**
     * 用户信息
     */
    public UserId tUser = null;

    public long lRoomIdB = 0;

    public int iType = 0;

    public long lPresenterIdA = 0;

    public long lRoomIdA = 0;

    public String className() {
        return "Nimo.AnswerInviteReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnswerInviteReq";
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setLRoomIdB(long lRoomIdB) {
        this.lRoomIdB = lRoomIdB;
    }

    public long getLRoomIdB() {
        return this.lRoomIdB;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIType() {
        return this.iType;
    }

    public void setLPresenterIdA(long lPresenterIdA) {
        this.lPresenterIdA = lPresenterIdA;
    }

    public long getLPresenterIdA() {
        return this.lPresenterIdA;
    }

    public void setLRoomIdA(long lRoomIdA) {
        this.lRoomIdA = lRoomIdA;
    }

    public long getLRoomIdA() {
        return this.lRoomIdA;
    }

    /**
     * Field order and tags fix the wire layout. A null tUser is left out entirely, so the output
     * then starts at tag 1, while the four numeric fields are always written, zero values
     * included.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        _os.write(this.lRoomIdB, 1);
        _os.write(this.iType, 2);
        _os.write(this.lPresenterIdA, 3);
        _os.write(this.lRoomIdA, 4);
    }

    /**
     * Each read passes in the field's current value with the optional flag set to false, so that
     * value is the fallback when its tag is absent. For example, input carrying only tags 1 and 2
     * updates lRoomIdB and iType and leaves both other long fields as they were.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        this.tUser = (UserId) _is.read(cache_tUser, 0, false);
        this.lRoomIdB = _is.read(this.lRoomIdB, 1, false);
        this.iType = _is.read(this.iType, 2, false);
        this.lPresenterIdA = _is.read(this.lPresenterIdA, 3, false);
        this.lRoomIdA = _is.read(this.lRoomIdA, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
        _ds.display(this.lRoomIdB, "lRoomIdB");
        _ds.display(this.iType, "iType");
        _ds.display(this.lPresenterIdA, "lPresenterIdA");
        _ds.display(this.lRoomIdA, "lRoomIdA");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        Class class_ = o.getClass();
        // Only an exact AnswerInviteReq matches; because the class is final, no subclass can reach
        // this check.
        if (!AnswerInviteReq.class.equals(class_)) {
            return false;
        }
        AnswerInviteReq other = (AnswerInviteReq) o;
        return (JceUtil.equals(this.tUser, other.tUser)) && (JceUtil.equals(this.lRoomIdB, other.lRoomIdB)) && (JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals(this.lPresenterIdA, other.lPresenterIdA)) && (JceUtil.equals(this.lRoomIdA, other.lRoomIdA));
    }

    /**
     * Need define key first!
     */
    public int hashCode() {

        try {
            Exception e = new Exception("Need define key first!");
            throw e;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share one UserId object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
}
