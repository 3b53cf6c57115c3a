/*
 * Describes one user entry for a link-mic list: user and room ids, three strings, two ints, and
 * two nested structures (a PKRankInfo and a UserLinkMicBoxInfo). writeTo and readFrom map the nine
 * fields to JCE tags 0 through 8 in the same order as the full constructor's parameters. The
 * Parcelable code stores that same encoding as one byte array and decodes it through readFrom.
 * LinkMicListInfo passes an instance of this class as the element template when it decodes its
 * user list.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.pkbase.PKRankInfo;

import java.util.Arrays;

public class LinkMicListUser extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LinkMicListUser> CREATOR = new Creator<LinkMicListUser>() {
        public LinkMicListUser[] newArray(int n) {
            return new LinkMicListUser[n];
        }

        public LinkMicListUser createFromParcel(Parcel parcel) {
            byte[] ba = parcel.createByteArray();
            JceInputStream _ins = new JceInputStream();
            _ins.warp(ba);
            LinkMicListUser user = new LinkMicListUser();
            user.readFrom(_ins);
            return user;
        }
    };
    /**
     * Templates for the two nested structures, shared by all instances. readFrom creates them on
     * its first run and reuses them on every later decode.
     */
    static PKRankInfo cache_tPKRankInfo;
    static UserLinkMicBoxInfo cache_tBoxInfo;
    /**
     * The string fields start as empty strings, but the setters accept null. writeTo treats a null
     * string as an absent tag.
     */
    public String sAlise = "";
    public long lUID = 0;
    public long lRoomID = 0;
    public String sAvatar = "";
    public String sNickName = "";
    public int iGender = 0;
    public int iTemplateType = 0;
    /**
     * Both nested structures start as null, so a default instance writes neither tag 7 nor tag 8.
     */
    public PKRankInfo tPKRankInfo = null;
    public UserLinkMicBoxInfo tBoxInfo = null;

    /**
     * Each setter call assigns a field its own initializer value, so the fields keep their
     * declared defaults.
     */
    public LinkMicListUser() {
        setLUID(this.lUID);
        setLRoomID(this.lRoomID);
        setSAvatar(this.sAvatar);
        setSNickName(this.sNickName);
        setSAlise(this.sAlise);
        setIGender(this.iGender);
        setITemplateType(this.iTemplateType);
        setTPKRankInfo(this.tPKRankInfo);
        setTBoxInfo(this.tBoxInfo);
    }

    /**
     * The parameters follow tag order (lUID 0 through tBoxInfo 8), not the field declaration
     * order, which puts sAlise first. Swapping the two long or the three String arguments compiles
     * silently and mislabels the data.
     */
    public LinkMicListUser(long lUID, long lRoomID, String sAvatar, String sNickName, String sAlise, int iGender, int iTemplateType, PKRankInfo tPKRankInfo, UserLinkMicBoxInfo tBoxInfo) {
        setLUID(lUID);
        setLRoomID(lRoomID);
        setSAvatar(sAvatar);
        setSNickName(sNickName);
        setSAlise(sAlise);
        setIGender(iGender);
        setITemplateType(iTemplateType);
        setTPKRankInfo(tPKRankInfo);
        setTBoxInfo(tBoxInfo);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "Nimo.LinkMicListUser";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.LinkMicListUser";
    }

    /**
     * Primitive fields are always written. The three strings and the two structures are copied to
     * locals, null-checked and written only when set, so tags 2, 3, 4, 7 and 8 may be missing from
     * the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUID, 0);
        jceOutputStream.write(this.lRoomID, 1);
        String avatar = this.sAvatar;
        if (avatar != null) {
            jceOutputStream.write(avatar, 2);
        }
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 3);
        }
        String alise = this.sAlise;
        if (alise != null) {
            jceOutputStream.write(alise, 4);
        }
        jceOutputStream.write(this.iGender, 5);
        jceOutputStream.write(this.iTemplateType, 6);
        PKRankInfo pKRankInfo = this.tPKRankInfo;
        if (pKRankInfo != null) {
            jceOutputStream.write(pKRankInfo, 7);
        }
        UserLinkMicBoxInfo userLinkMicBoxInfo = this.tBoxInfo;
        if (userLinkMicBoxInfo != null) {
            jceOutputStream.write(userLinkMicBoxInfo, 8);
        }
    }

    /**
     * Prints the fields in tag order at the indent level given by the second argument. Null fields
     * are passed to the displayer unchanged.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.lUID, "lUID");
        jceDisplayer.display(this.lRoomID, "lRoomID");
        jceDisplayer.display(this.sAvatar, "sAvatar");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sAlise, "sAlise");
        jceDisplayer.display(this.iGender, "iGender");
        jceDisplayer.display(this.iTemplateType, "iTemplateType");
        jceDisplayer.display(this.tPKRankInfo, "tPKRankInfo");
        jceDisplayer.display(this.tBoxInfo, "tBoxInfo");
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Equality needs all nine fields to match, with the nested structures compared through
     * JceUtil.equals. The getClass check means a subclass instance never equals an instance of
     * this class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            LinkMicListUser linkMicListUser = (LinkMicListUser) obj;
            return JceUtil.equals(this.lUID, linkMicListUser.lUID) && JceUtil.equals(this.lRoomID, linkMicListUser.lRoomID) && JceUtil.equals(this.sAvatar, linkMicListUser.sAvatar) && JceUtil.equals(this.sNickName, linkMicListUser.sNickName) && JceUtil.equals(this.sAlise, linkMicListUser.sAlise) && JceUtil.equals(this.iGender, linkMicListUser.iGender) && JceUtil.equals(this.iTemplateType, linkMicListUser.iTemplateType) && JceUtil.equals(this.tPKRankInfo, linkMicListUser.tPKRankInfo) && JceUtil.equals(this.tBoxInfo, linkMicListUser.tBoxInfo);
        } else {
            return false;
        }
    }

    /**
     * The nine field hashes are folded in tag order by Arrays.hashCode. It starts at 1 and
     * multiplies by 31 before adding each value, so reordering the array changes the result even
     * when the fields are the same.
     */
    public int hashCode() {
        int[] hashes = new int[9];
        hashes[0] = JceUtil.hashCode(this.lUID);
        hashes[1] = JceUtil.hashCode(this.lRoomID);
        hashes[2] = JceUtil.hashCode(this.sAvatar);
        hashes[3] = JceUtil.hashCode(this.sNickName);
        hashes[4] = JceUtil.hashCode(this.sAlise);
        hashes[5] = JceUtil.hashCode(this.iGender);
        hashes[6] = JceUtil.hashCode(this.iTemplateType);
        hashes[7] = JceUtil.hashCode(this.tPKRankInfo);
        hashes[8] = JceUtil.hashCode(this.tBoxInfo);
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads the tags in the same numbering that writeTo uses. For the primitive tags, the current
     * field value is the fallback when a tag is missing.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUID(jceInputStream.read(this.lUID, 0, false));
        setLRoomID(jceInputStream.read(this.lRoomID, 1, false));
        setSAvatar(jceInputStream.readString(2, false));
        setSNickName(jceInputStream.readString(3, false));
        setSAlise(jceInputStream.readString(4, false));
        setIGender(jceInputStream.read(this.iGender, 5, false));
        setITemplateType(jceInputStream.read(this.iTemplateType, 6, false));
        // The template only tells the stream which structure type to decode. The value stored in
        // the field is whatever the stream returns, so it must be cast back to the concrete type.
        if (cache_tPKRankInfo == null) {
            cache_tPKRankInfo = new PKRankInfo();
        }
        setTPKRankInfo((PKRankInfo) jceInputStream.read(cache_tPKRankInfo, 7, false));
        if (cache_tBoxInfo == null) {
            cache_tBoxInfo = new UserLinkMicBoxInfo();
        }
        setTBoxInfo((UserLinkMicBoxInfo) jceInputStream.read(cache_tBoxInfo, 8, false));
    }

    public long getLUID() {
        return this.lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAlise() {
        return this.sAlise;
    }

    public void setSAlise(String sAlise) {
        this.sAlise = sAlise;
    }

    public int getIGender() {
        return this.iGender;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public int getITemplateType() {
        return this.iTemplateType;
    }

    public void setITemplateType(int iTemplateType) {
        this.iTemplateType = iTemplateType;
    }

    public PKRankInfo getTPKRankInfo() {
        return this.tPKRankInfo;
    }

    public void setTPKRankInfo(PKRankInfo pKRankInfo) {
        this.tPKRankInfo = pKRankInfo;
    }

    public UserLinkMicBoxInfo getTBoxInfo() {
        return this.tBoxInfo;
    }

    public void setTBoxInfo(UserLinkMicBoxInfo userLinkMicBoxInfo) {
        this.tBoxInfo = userLinkMicBoxInfo;
    }
}
