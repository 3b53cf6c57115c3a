/*
 * A request message with a user, a room id and one sensitive word, encoded through JCE streams.
 * Unlike the Parcelable messages, it is only a JceStruct. writeTo and readFrom share tags 0 for
 * the user, 1 for the room id and 2 for the word.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class AddSensitiveWordReq extends JceStruct
        implements Cloneable {

    /**
     * The result is a null user, room id 0 and an empty word. These assignments repeat the field
     * initializers at the bottom, which run first.
     */
    public AddSensitiveWordReq() {
        this.tUser = null;
        this.lRoomId = 0L;
        this.sSensitiveWord = "";
    }

    /**
     * Each field is reset to its default and then given the argument. The defaults therefore never
     * survive, and null arguments are stored as given.
     */
    public AddSensitiveWordReq(UserId tUser, long lRoomId, String sSensitiveWord) {
        this.tUser = null;
        this.lRoomId = 0L;
        this.sSensitiveWord = "";
        this.tUser = tUser;
        this.lRoomId = lRoomId;
        this.sSensitiveWord = sSensitiveWord;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSSensitiveWord() {
        return this.sSensitiveWord;
    }

    public void setSSensitiveWord(String sSensitiveWord) {
        this.sSensitiveWord = sSensitiveWord;
    }

    /**
     * Requires the exact same class, then compares the user, room id and word.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if ((o == null) || (getClass() != o.getClass()))
            return false;

        AddSensitiveWordReq that = (AddSensitiveWordReq) o;

        return (JceUtil.a(this.tUser, that.tUser)) && (JceUtil.a(this.lRoomId, that.lRoomId)) && (JceUtil.a(this.sSensitiveWord, that.sSensitiveWord));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * A null user or a null word is left out. lRoomId is always passed, with tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUser) {
            _os.a(this.tUser, 0);
        }
        _os.a(this.lRoomId, 1);
        if (null != this.sSensitiveWord)
            _os.c(this.sSensitiveWord, 2);
    }

    /**
     * A prototype UserId, passed to the input stream along with tag 0. It is created on the first
     * readFrom call and reused by every instance after that.
     */
    static UserId cache_tUser;

    /**
     * Assigns the fields directly rather than through setters. The room id read is given the
     * current lRoomId along with tag 1.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        this.tUser = ((UserId) _is.b(cache_tUser, 0, false));

        this.lRoomId = _is.a(this.lRoomId, 1, false);

        this.sSensitiveWord = _is.a(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sSensitiveWord, "sSensitiveWord");
    }

    public String fullClassName() {
        return "AddSensitiveWordReq";
    }

    public String className() {
        return "Nimo.AddSensitiveWordReq";
    }

    /**
     * These fields are declared after the methods, but their initializers still run before any
     * constructor body.
     */
    public UserId tUser = null;
    public long lRoomId = 0L;
    public String sSensitiveWord = "";
}
