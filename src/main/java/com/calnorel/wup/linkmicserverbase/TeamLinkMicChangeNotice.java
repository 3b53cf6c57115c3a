/*
 * Carries a team link-mic mode change made by a user, with the modifier's details, the new mode
 * and two integer flags, and converts it to and from JCE bytes under tags 0 to 4. Only
 * tModifierInfo can be missing from the written stream, because the other four fields are
 * primitives. readFrom restores the same tags through the setters, the Parcel methods wrap those
 * bytes, and equals and hashCode use the same five fields.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.duowan.NimoStreamer.LinkMicUserInfo;

public class TeamLinkMicChangeNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<TeamLinkMicChangeNotice> CREATOR = new NoticeCreator();
    /**
     * Shared type template for reading tag 1, created on the first readFrom call.
     */
    static LinkMicUserInfo cache_tModifierInfo;
    public int iIsResponse = 0;
    public int iNewMode = 0;
    /**
     * Defaults to 1, unlike the other integers. readFrom passes this value as its fallback, so a
     * freshly decoded notice without tag 3 reports 1.
     */
    public int iOppositeApprove = 1;
    public long lUID = 0;
    public LinkMicUserInfo tModifierInfo = null;

    static class NoticeCreator implements Creator<TeamLinkMicChangeNotice> {
        NoticeCreator() {
        }

        /**
         * Rebuilds the notice by decoding the parcel's byte array with readFrom into a default
         * instance.
         */
        public TeamLinkMicChangeNotice createFromParcel(Parcel parcel) {
            byte[] bRet = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bRet);
            TeamLinkMicChangeNotice t = new TeamLinkMicChangeNotice();
            t.readFrom(jis);
            return t;
        }

        public TeamLinkMicChangeNotice[] newArray(int i) {
            return new TeamLinkMicChangeNotice[i];
        }
    }

    /**
     * The parameters are stored as given, in the same order as tags 0 to 4.
     */
    public TeamLinkMicChangeNotice(long lUID, LinkMicUserInfo tModifierInfo, int iNewMode, int iOppositeApprove, int iIsResponse) {
        setLUID(lUID);
        setTModifierInfo(tModifierInfo);
        setINewMode(iNewMode);
        setIOppositeApprove(iOppositeApprove);
        setIIsResponse(iIsResponse);
    }

    /**
     * Re-applies the initializer values, so iOppositeApprove starts at 1 and the other integers at
     * 0.
     */
    public TeamLinkMicChangeNotice() {
        setLUID(this.lUID);
        setTModifierInfo(this.tModifierInfo);
        setINewMode(this.iNewMode);
        setIOppositeApprove(this.iOppositeApprove);
        setIIsResponse(this.iIsResponse);
    }

    public String className() {
        return "Nimo.TeamLinkMicChangeNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.TeamLinkMicChangeNotice";
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public long getLUID() {
        return this.lUID;
    }

    public void setTModifierInfo(LinkMicUserInfo tModifierInfo) {
        this.tModifierInfo = tModifierInfo;
    }

    public LinkMicUserInfo getTModifierInfo() {
        return this.tModifierInfo;
    }

    public void setINewMode(int iNewMode) {
        this.iNewMode = iNewMode;
    }

    public int getINewMode() {
        return this.iNewMode;
    }

    public void setIOppositeApprove(int iOppositeApprove) {
        this.iOppositeApprove = iOppositeApprove;
    }

    public int getIOppositeApprove() {
        return this.iOppositeApprove;
    }

    public void setIIsResponse(int iIsResponse) {
        this.iIsResponse = iIsResponse;
    }

    public int getIIsResponse() {
        return this.iIsResponse;
    }

    /**
     * The tag numbers must match readFrom. A null tModifierInfo is skipped, while the three
     * integer fields are always written, even when they are 0.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.lUID, 0);
        if (this.tModifierInfo != null) {
            os.write(this.tModifierInfo, 1);
        }
        os.write(this.iNewMode, 2);
        os.write(this.iOppositeApprove, 3);
        os.write(this.iIsResponse, 4);
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.lUID, "lUID");
        _ds.display(this.tModifierInfo, "tModifierInfo");
        _ds.display(this.iNewMode, "iNewMode");
        _ds.display(this.iOppositeApprove, "iOppositeApprove");
        _ds.display(this.iIsResponse, "iIsResponse");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TeamLinkMicChangeNotice other = (TeamLinkMicChangeNotice) o;
        // The notices are equal only when all five fields match under JceUtil.equals.
        if (JceUtil.equals(this.lUID, other.lUID) && JceUtil.equals(this.tModifierInfo, other.tModifierInfo) && JceUtil.equals(this.iNewMode, other.iNewMode) && JceUtil.equals(this.iOppositeApprove, other.iOppositeApprove) && JceUtil.equals(this.iIsResponse, other.iIsResponse)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the same five fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUID), JceUtil.hashCode(this.tModifierInfo), JceUtil.hashCode(this.iNewMode), JceUtil.hashCode(this.iOppositeApprove), JceUtil.hashCode(this.iIsResponse)});
    }

    /**
     * Each primitive falls back to its current value when its tag is absent. For example, a fresh
     * instance decoding only tags 0 and 2 keeps iOppositeApprove 1 and iIsResponse 0.
     */
    public void readFrom(JceInputStream is) {
        setLUID(is.read(this.lUID, 0, false));
        if (cache_tModifierInfo == null) {
            cache_tModifierInfo = new LinkMicUserInfo();
        }
        setTModifierInfo((LinkMicUserInfo) is.read(cache_tModifierInfo, 1, false));
        setINewMode(is.read(this.iNewMode, 2, false));
        setIOppositeApprove(is.read(this.iOppositeApprove, 3, false));
        setIIsResponse(is.read(this.iIsResponse, 4, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to the superclass clone and returns null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Stores the writeTo output as one byte array; createFromParcel must read it back the same
     * way.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        parcel.writeByteArray(_oos.toByteArray());
    }
}
