/*
 * Carries a request naming a user, a room id and one sensitive word, encoded as numbers 0, 1 and
 * 2. writeTo drops the user and the word when they are null but always writes the room id.
 * readFrom rebuilds the user through a static UserId template shared by all instances, and reads
 * the word with no current value supplied.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class AddSensitiveWordReq extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom and shared by every instance from then on.
     */
    static UserId cache_tUser;

    /**
     * Starts null and is written only once set.
     */
    public UserId tUser = null;

    public long lRoomId = 0;

    /**
     * Starts as an empty string rather than null, so a default instance still writes number 2.
     */
    public String sSensitiveWord = "";

    public AddSensitiveWordReq() {
        setTUser(this.tUser);
        setLRoomId(this.lRoomId);
        setSSensitiveWord(this.sSensitiveWord);
    }

    public AddSensitiveWordReq(UserId tUser, long lRoomId, String sSensitiveWord) {
        setTUser(tUser);
        setLRoomId(lRoomId);
        setSSensitiveWord(sSensitiveWord);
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
     * tUser and sSensitiveWord are compared as Objects and lRoomId as a long; all three must
     * match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddSensitiveWordReq addSensitiveWordReq = (AddSensitiveWordReq) obj;
        if (JceUtil.a((Object) this.tUser, (Object) addSensitiveWordReq.tUser) && JceUtil.a(this.lRoomId, addSensitiveWordReq.lRoomId) && JceUtil.a((Object) this.sSensitiveWord, (Object) addSensitiveWordReq.sSensitiveWord)) {
            return true;
        }
        return false;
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
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    /**
     * A null user or word leaves its number out of the stream entirely, while lRoomId is always
     * written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.a((JceStruct) userId, 0);
        }
        jceOutputStream.a(this.lRoomId, 1);
        String str = this.sSensitiveWord;
        if (str != null) {
            jceOutputStream.c(str, 2);
        }
    }

    /**
     * Reads in number order 0, 1, 2, creating cache_tUser once before the first user read.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        // Unlike the numeric field, the word is read by number alone, with no current value passed
        // in.
        setSSensitiveWord(jceInputStream.a(2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a((JceStruct) this.tUser, "tUser");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.sSensitiveWord, "sSensitiveWord");
    }

    public String className() {
        return "Nimo.AddSensitiveWordReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AddSensitiveWordReq";
    }
}
