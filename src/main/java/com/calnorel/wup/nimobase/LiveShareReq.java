/*
 * Carries a live-share request as a JCE struct: a UserId struct, two longs, an int and a URL
 * string. writeTo and readFrom must agree on tags; they use 0 to 3 and then 6 for the URL, leaving
 * 4 and 5 unused in this class. On read, fields absent from the stream are tolerated. On write,
 * null object fields are left out.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveShareReq extends JceStruct implements Cloneable {
    // Sample struct that tells the stream which type to decode
    static UserId cache_tUser;
    public int iType;
    public long lLiveId;
    public long lPid;
    public String sUrl;
    public UserId tUser;

    public LiveShareReq() {
        this.tUser = null;
        this.lPid = 0;
        this.lLiveId = 0;
        this.iType = 0;
        this.sUrl = "";
        setTUser(this.tUser);
        setLPid(this.lPid);
        setLLiveId(this.lLiveId);
        setIType(this.iType);
        setSUrl(this.sUrl);
    }

    /**
     * Stores the given UserId and URL as passed, without copies or null checks. It first sets the
     * same defaults as the no-argument constructor.
     */
    public LiveShareReq(UserId userId, long lPid, long lLiveId, int iType, String str) {
        this.tUser = null;
        this.lPid = 0;
        this.lLiveId = 0;
        this.iType = 0;
        this.sUrl = "";
        setTUser(userId);
        setLPid(lPid);
        setLLiveId(lLiveId);
        setIType(iType);
        setSUrl(str);
    }

    public String className() {
        return "Nimo.LiveShareReq";
    }

    /**
     * Returns null rather than throwing when cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lLiveId, "lLiveId");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sUrl, "sUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveShareReq liveShareReq = (LiveShareReq) obj;
        return JceUtil.equals(this.tUser, liveShareReq.tUser) && JceUtil.equals(this.lPid, liveShareReq.lPid) && JceUtil.equals(this.lLiveId, liveShareReq.lLiveId) && JceUtil.equals(this.iType, liveShareReq.iType) && JceUtil.equals(this.sUrl, liveShareReq.sUrl);
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LiveShareReq";
    }

    public int getIType() {
        return this.iType;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    /**
     * Built from the same five fields that equals compares, so equal requests keep equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sUrl)});
    }

    /**
     * Every tag is read as optional. The current field values serve as defaults for the three
     * primitive fields.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The UserId sample is created on the first decode and reused by every later call through
        // the static field.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setLLiveId(jceInputStream.read(this.lLiveId, 2, false));
        setIType(jceInputStream.read(this.iType, 3, false));
        // The URL is read from tag 6, the same tag writeTo uses. Changing one without the other
        // would lose the URL on a round trip.
        setSUrl(jceInputStream.readString(6, false));
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setSUrl(String str) {
        this.sUrl = str;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    /**
     * tUser and sUrl are written only when non-null; the three primitives are written every time.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lLiveId, 2);
        jceOutputStream.write(this.iType, 3);
        String str = this.sUrl;
        if (str != null) {
            jceOutputStream.write(str, 6);
        }
    }
}
