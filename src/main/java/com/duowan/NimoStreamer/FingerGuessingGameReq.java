/*
 * A request carrying a user and a room id, encoded as JCE tag 0 for the UserId and tag 1 for the
 * room id. Unlike most sibling structs here, the class is not final, and hashCode folds both
 * fields through Arrays.hashCode, so hashing uses the same two fields that equals compares. The
 * user is read through a static UserId prototype created on the first read.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class FingerGuessingGameReq extends JceStruct implements Cloneable {
    static UserId cache_tUser;
    public long lRoomID = 0;
    public UserId tUser = null;

    public FingerGuessingGameReq() {
        setTUser(this.tUser);
        setLRoomID(this.lRoomID);
    }

    public FingerGuessingGameReq(UserId tUser2, long lRoomID2) {
        setTUser(tUser2);
        setLRoomID(lRoomID2);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser2) {
        this.tUser = tUser2;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID2) {
        this.lRoomID = lRoomID2;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the class is not final, the getClass check makes a subclass instance unequal to
        // a plain one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FingerGuessingGameReq jceStruct = (FingerGuessingGameReq) o;
        if (!JceUtil.a(this.tUser, jceStruct.tUser) || !JceUtil.a(this.lRoomID, jceStruct.lRoomID)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each entry as 31 * result + value; with entries 5
        // and 7 it gives 31 * 36 + 7 = 1123.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lRoomID)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // A null user omits tag 0; the room id at tag 1 is always written.
        if (this.tUser != null) {
            _os.a((JceStruct) this.tUser, 0);
        }
        _os.a(this.lRoomID, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Built once on the first read and shared by all instances as the argument for tag 0.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b((JceStruct) cache_tUser, 0, false));
        setLRoomID(_is.a(this.lRoomID, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a((JceStruct) this.tUser, "tUser");
        _ds.a(this.lRoomID, "lRoomID");
    }

    public String className() {
        return "Nimo.FingerGuessingGameReq";
    }

    /**
     * Returns the name with the com.duowan.Nimo prefix, like the other structs here.
     */
    public String fullClassName() {
        // The string is a literal, unlike most sibling structs, so renaming className does not
        // change it.
        return "com.duowan.Nimo.FingerGuessingGameReq";
    }
}
