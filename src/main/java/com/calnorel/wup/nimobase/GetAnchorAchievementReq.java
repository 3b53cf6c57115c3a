/*
 * Request carrying a user id struct and two long values, encoded under JCE tags 0 to 2. readFrom
 * decodes the nested struct through a static prototype shared by every instance. writeTo leaves
 * the struct out when it is null and always writes both longs.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAnchorAchievementReq extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom and handed to the stream so it knows which struct type to
     * decode at tag 0; one instance is shared across the class.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lPid = 0;
    public long lLiveId = 0;

    /**
     * Starts with no user, so writeTo emits only tags 1 and 2 until setTUser is called; the long
     * setters just reassign their initialized values.
     */
    public GetAnchorAchievementReq() {
        setTUser((UserId) null);
        setLPid(this.lPid);
        setLLiveId(this.lLiveId);
    }

    public GetAnchorAchievementReq(UserId tUser, long lPid, long lLiveId) {
        setTUser(tUser);
        setLPid(lPid);
        setLLiveId(lLiveId);
    }

    public String className() {
        return "Nimo.GetAnchorAchievementReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetAnchorAchievementReq";
    }

    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tUser, "tUser");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lLiveId, "lLiveId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !getClass().equals(obj.getClass())) {
            return false;
        }
        GetAnchorAchievementReq asInfo = (GetAnchorAchievementReq) obj;
        // Any one differing field makes the objects unequal, and the class check above means a
        // subclass never equals this type.
        if (!JceUtil.equals((Object) this.tUser, (Object) asInfo.tUser) || !JceUtil.equals(this.lPid, asInfo.lPid) || !JceUtil.equals(this.lLiveId, asInfo.lLiveId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tUser), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lLiveId)});
    }

    /**
     * The numeric reads pass the current field value along with the tag, and false marks each tag
     * as optional.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read((JceStruct) cache_tUser, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
        setLLiveId(_is.read(this.lLiveId, 2, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.write((JceStruct) this.tUser, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.lLiveId, 2);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }
}
