/*
 * Holds one presenter's record as a JceStruct with eight fields that writeTo and readFrom exchange
 * with JCE streams under the numbers 0 to 7, in field order. writeTo hands the fields to a
 * JceOutputStream and skips any String field that is null. readFrom refills every field from a
 * JceInputStream through the setters. equals compares all eight fields, display prints them by
 * name into a StringBuilder, and className and fullClassName return fixed type name strings.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PresenterInfo extends JceStruct implements Cloneable {
    public long lPresenterId = 0L;    // 主播Id
    public long lRoomId = 0L;    // 房间Id
    public String sName = "";    // 名字
    public int iSex = 0;    // 性别
    public String sImageUrl = "";    // 头像
    public String sCountry = "";    // 国家
    /**
     * Declared long even though its prefix is s; writeTo, readFrom and equals treat it like the
     * other long fields, under number 6.
     */
    public long sStreamKey = 0L;    // 推流密钥
    public String sAlise = "";    // 别名

    /**
     * Passes each field's initial value back through its setter, so a new instance holds 0 in its
     * numeric fields and empty strings in its text fields.
     */
    public PresenterInfo() {
        setLPresenterId(this.lPresenterId);
        setLRoomId(this.lRoomId);
        setSName(this.sName);
        setISex(this.iSex);
        setSImageUrl(this.sImageUrl);
        setSCountry(this.sCountry);
        setSStreamKey(this.sStreamKey);
        setSAlise(this.sAlise);
    }

    /**
     * Stores the arguments as given through the setters; a null string is kept, and writeTo later
     * leaves that field out.
     */
    public PresenterInfo(long lPresenterId, long lRoomId, String sName, int iSex, String sImageUrl, String sCountry, long sStreamKey, String sAlise) {
        setLPresenterId(lPresenterId);
        setLRoomId(lRoomId);
        setSName(sName);
        setISex(iSex);
        setSImageUrl(sImageUrl);
        setSCountry(sCountry);
        setSStreamKey(sStreamKey);
        setSAlise(sAlise);
    }

    public long getLPresenterId() {
        return this.lPresenterId;
    }

    public void setLPresenterId(long lPresenterId) {
        this.lPresenterId = lPresenterId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public long getSStreamKey() {
        return this.sStreamKey;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    public String getSAlise() {
        return this.sAlise;
    }

    public void setSAlise(String sAlise) {
        this.sAlise = sAlise;
    }

    /**
     * Compares the eight fields pairwise in declaration order with JceUtil.a and returns false at
     * the first mismatch; the getClass test returns false for null or for any other type.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PresenterInfo presenterInfo = (PresenterInfo) obj;
        return JceUtil.a(this.lPresenterId, presenterInfo.lPresenterId) && JceUtil.a(this.lRoomId, presenterInfo.lRoomId) && JceUtil.a(this.sName, presenterInfo.sName) && JceUtil.a(this.iSex, presenterInfo.iSex) && JceUtil.a(this.sImageUrl, presenterInfo.sImageUrl) && JceUtil.a(this.sCountry, presenterInfo.sCountry) && JceUtil.a(this.sStreamKey, presenterInfo.sStreamKey) && JceUtil.a(this.sAlise, presenterInfo.sAlise);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The second argument of each call is the field's number, and it must equal the number
     * readFrom passes for the same field; changing it on one side only breaks the pairing between
     * the two methods.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lPresenterId, 0);
        jceOutputStream.a(this.lRoomId, 1);
        // Each string is copied to a local and passed only when non-null, so an instance with
        // sName null sends numbers 0, 1, 3, 4, 5, 6 and 7 and no 2.
        String name = this.sName;
        if (name != null) {
            jceOutputStream.c(name, 2);
        }
        jceOutputStream.a(this.iSex, 3);
        String imageUrl = this.sImageUrl;
        if (imageUrl != null) {
            jceOutputStream.c(imageUrl, 4);
        }
        String country = this.sCountry;
        if (country != null) {
            jceOutputStream.c(country, 5);
        }
        jceOutputStream.a(this.sStreamKey, 6);
        String alise = this.sAlise;
        if (alise != null) {
            jceOutputStream.c(alise, 7);
        }
    }

    /**
     * Numeric reads pass the field's current value along with its number, while string reads pass
     * only the number; every call passes false as its last argument.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLPresenterId(jceInputStream.a(this.lPresenterId, 0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        setSName(jceInputStream.a(2, false));
        setISex(jceInputStream.a(this.iSex, 3, false));
        setSImageUrl(jceInputStream.a(4, false));
        setSCountry(jceInputStream.a(5, false));
        setSStreamKey(jceInputStream.a(this.sStreamKey, 6, false));
        setSAlise(jceInputStream.a(7, false));
    }

    /**
     * Builds a JceDisplayer over sb at the given level and hands it each field with its name, in
     * declaration order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lPresenterId, "lPresenterId");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.sName, "sName");
        jceDisplayer.a(this.iSex, "iSex");
        jceDisplayer.a(this.sImageUrl, "sImageUrl");
        jceDisplayer.a(this.sCountry, "sCountry");
        jceDisplayer.a(this.sStreamKey, "sStreamKey");
        jceDisplayer.a(this.sAlise, "sAlise");
    }

    public String className() {
        return "Nimo.PresenterInfo";
    }

    /**
     * Both names use Nimo rather than the Java package NimoStreamer, so neither one matches this
     * class's real Java name.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.PresenterInfo";
    }
}
