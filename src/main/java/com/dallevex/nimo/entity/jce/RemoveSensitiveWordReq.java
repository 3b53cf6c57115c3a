/*
 * Holds a request carrying a user, a room id and a word string, serialised as a JceStruct. writeTo
 * emits tUser, lRoomId and sSensitiveWord under the numbers 0, 1 and 2, and skips either reference
 * field when it is null. readFrom reads the same numbers back. Only tUser is read through a
 * prototype, a static UserId built on the first readFrom; the string is read with just its number.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/**
 * Final, so the exact-class test in equals only ever compares instances of this type.
 */
public final class RemoveSensitiveWordReq extends JceStruct implements Cloneable {
    public UserId tUser = null;

    public long lRoomId = 0L;

    /**
     * Starts as the empty string rather than null, so a default-built request still writes number
     * 2.
     */
    public String sSensitiveWord = "";

    /**
     * Routes the initial null user, the 0 room id and the empty word through the setters.
     */
    public RemoveSensitiveWordReq() {
        this.setTUser(this.tUser);
        this.setLRoomId(this.lRoomId);
        this.setSSensitiveWord(this.sSensitiveWord);
    }

    public RemoveSensitiveWordReq(UserId tUser, long lRoomId, String sSensitiveWord) {
        this.setTUser(tUser);
        this.setLRoomId(lRoomId);
        this.setSSensitiveWord(sSensitiveWord);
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

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null) {
            return false;
        } else if(this.getClass() != o.getClass()) {
            return false;
        } else {
            RemoveSensitiveWordReq other = (RemoveSensitiveWordReq)o;
            // Checks tUser, then lRoomId, then sSensitiveWord, and returns false at the first
            // check that fails.
            return !JceUtil.a(this.tUser, other.tUser)?false:(!JceUtil.a(this.lRoomId, other.lRoomId)?false:JceUtil.a((Object)this.sSensitiveWord, (Object)other.sSensitiveWord));
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            // The result is null only when super.clone throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream stream) {
        // A null user is skipped, so the output can start at number 1.
        if(this.tUser != null) {
            stream.a(this.tUser, 0);
        }

        stream.a(this.lRoomId, 1);
        // Only a null word is skipped; an empty string is still written.
        if(this.sSensitiveWord != null) {
            stream.c(this.sSensitiveWord, 2);
        }

    }

    /**
     * Static and shared by every instance once the first readFrom creates it.
     */
    static UserId cache_tUser;

    public void readFrom(JceInputStream stream) {
        // Built lazily on the first readFrom, then reused by later calls.
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId)stream.b(cache_tUser, 0, false));
        this.setLRoomId(stream.a(this.lRoomId, 1, false));
        // Reads number 2 without a prototype object, unlike tUser, which is read through
        // cache_tUser.
        this.setSSensitiveWord(stream.a(2, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.sSensitiveWord, "sSensitiveWord");
    }

    public String className() {
        return "Nimo.RemoveSensitiveWordReq";
    }

    /**
     * className carries the Nimo. prefix, while fullClassName returns the bare class name.
     */
    public String fullClassName() {
        return "RemoveSensitiveWordReq";
    }
}
