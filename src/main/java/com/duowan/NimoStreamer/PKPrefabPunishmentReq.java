/*
 * Carries a UserId plus two int values, iID and iLangID, for JCE streaming. writeTo, readFrom and
 * display each visit user, iID and iLangID in that order under numbers 0, 1 and 2. user may be
 * null: writeTo then writes nothing for number 0, and readFrom fills it from the stream using a
 * static UserId instance shared by all objects of this class.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class PKPrefabPunishmentReq extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom call and then reused by every later call on any instance of
     * this class.
     */
    static UserId cache_user;
    public int iID = 0;
    public int iLangID = 0;
    public UserId user = null;

    /**
     * Leaves user null and both ints 0.
     */
    public PKPrefabPunishmentReq() {
        setUser(this.user);
        setIID(this.iID);
        setILangID(this.iLangID);
    }

    public PKPrefabPunishmentReq(UserId userId, int id, int langId) {
        setUser(userId);
        setIID(id);
        setILangID(langId);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId userId) {
        this.user = userId;
    }

    public int getIID() {
        return this.iID;
    }

    public void setIID(int iID) {
        this.iID = iID;
    }

    public int getILangID() {
        return this.iLangID;
    }

    public void setILangID(int iLangID) {
        this.iLangID = iLangID;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PKPrefabPunishmentReq pKPrefabPunishmentReq = (PKPrefabPunishmentReq) obj;
        // user is compared first, then iID, then iLangID; any mismatch ends the check with false.
        if (JceUtil.a(this.user, pKPrefabPunishmentReq.user) && JceUtil.a((int) this.iID, (int) pKPrefabPunishmentReq.iID) && JceUtil.a((int) this.iLangID, (int) pKPrefabPunishmentReq.iLangID)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself.
     */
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
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.user;
        // Skipping a null user keeps number 0 out of the output, so only numbers 1 and 2 are
        // written.
        if (userId != null) {
            jceOutputStream.a((JceStruct) userId, 0);
        }
        jceOutputStream.a(this.iID, 1);
        jceOutputStream.a(this.iLangID, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // The shared cache_user is passed in place of the current user, and whatever the read
        // returns replaces user.
        setUser((UserId) jceInputStream.b(cache_user, 0, false));
        setIID(jceInputStream.a(this.iID, 1, false));
        setILangID(jceInputStream.a(this.iLangID, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a((JceStruct) this.user, "user");
        jceDisplayer.a(this.iID, "iID");
        jceDisplayer.a(this.iLangID, "iLangID");
    }

    public String className() {
        return "Nimo.PKPrefabPunishmentReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKPrefabPunishmentReq";
    }
}
