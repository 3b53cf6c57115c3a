/*
 * Holds a response with a status code, a message, a location list, a guide url, an age list and a
 * default announcement text. It converts them to and from the tag-numbered JCE binary form at tags
 * 0 through 5. writeTo and readFrom walk the fields in the same tag order, decoding the string
 * lists against shared one-element prototype lists. The Parcelable methods carry the JCE bytes as
 * one byte array, and equals, hashCode and display cover all six fields in tag order.
 */
package com.calnorel.wup.liveconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLiveAnnouncementConfigRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Two shared prototype lists, each holding one empty string and created on the first readFrom;
     * they only tell the stream that tags 2 and 4 hold lists of strings.
     */
    static ArrayList<String> cache_vAgeList;
    static ArrayList<String> cache_vLocationList;
    public int iCode = 0;
    public String sMessage = "";
    public ArrayList<String> vLocationList = null;
    public String sGuideUrl = "";
    public ArrayList<String> vAgeList = null;
    public String sAnnouncementDefault = "";
    public static final Parcelable.Creator<GetLiveAnnouncementConfigRsp> CREATOR = new Parcelable.Creator<GetLiveAnnouncementConfigRsp>() {
        @Override
        public GetLiveAnnouncementConfigRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetLiveAnnouncementConfigRsp rsp = new GetLiveAnnouncementConfigRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public GetLiveAnnouncementConfigRsp[] newArray(int size) {
            return new GetLiveAnnouncementConfigRsp[size];
        }
    };

    public String className() {
        return "Nimo.GetLiveAnnouncementConfigRsp";
    }

    @Override
    public Object clone() {
        // When cloning is refused, the caught exception is dropped and the method returns null.
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.vLocationList, "vLocationList");
        displayer.display(this.sGuideUrl, "sGuideUrl");
        displayer.display(this.vAgeList, "vAgeList");
        displayer.display(this.sAnnouncementDefault, "sAnnouncementDefault");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && this.getClass() == other.getClass()) {
            GetLiveAnnouncementConfigRsp rsp = (GetLiveAnnouncementConfigRsp)other;
            // Fields are compared in tag order from iCode to sAnnouncementDefault, and the nested
            // conditionals return false at the first mismatch.
            return !JceUtil.equals(this.iCode, rsp.iCode)?false:(!JceUtil.equals(this.sMessage, rsp.sMessage)?false:(!JceUtil.equals(this.vLocationList, rsp.vLocationList)?false:(!JceUtil.equals(this.sGuideUrl, rsp.sGuideUrl)?false:(!JceUtil.equals(this.vAgeList, rsp.vAgeList)?false:JceUtil.equals(this.sAnnouncementDefault, rsp.sAnnouncementDefault)))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveconfigservant.GetLiveAnnouncementConfigRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSAnnouncementDefault() {
        return this.sAnnouncementDefault;
    }

    public String getSGuideUrl() {
        return this.sGuideUrl;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public ArrayList<String> getVAgeList() {
        return this.vAgeList;
    }

    public ArrayList<String> getVLocationList() {
        return this.vLocationList;
    }

    @Override
    public int hashCode() {
        int index = 1;
        int[] hashes = new int[6];
        hashes[0] = JceUtil.hashCode(this.iCode);
        hashes[index] = JceUtil.hashCode(this.sMessage);
        hashes[2] = JceUtil.hashCode(this.vLocationList);
        hashes[3] = JceUtil.hashCode(this.sGuideUrl);
        hashes[4] = JceUtil.hashCode(this.vAgeList);
        hashes[5] = JceUtil.hashCode(this.sAnnouncementDefault);
        // Arrays.hashCode starts at 1 and folds each field hash as 31*h + hi; if all six hashes
        // were 0 the result would be 31^6 = 887503681.
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each read is optional; a missing iCode tag keeps the current value, which is 0 on a
        // freshly constructed instance.
        this.setICode(stream.read(this.iCode, 0, false));
        this.setSMessage(stream.readString(1, false));
        // The prototype list has to exist before the read at tag 2; the same lazily built list
        // serves every later decode.
        if (cache_vLocationList == null) {
            cache_vLocationList = new ArrayList();
            cache_vLocationList.add("");
        }

        this.setVLocationList((ArrayList) stream.read(cache_vLocationList, 2, false));
        // Tags are read in ascending order from 0 to 5, the same order in which writeTo emits
        // them.
        this.setSGuideUrl(stream.readString(3, false));
        // Built separately from the location prototype even though both hold one empty string, so
        // each tag has its own template list.
        if (cache_vAgeList == null) {
            cache_vAgeList = new ArrayList();
            cache_vAgeList.add("");
        }

        this.setVAgeList((ArrayList) stream.read(cache_vAgeList, 4, false));
        this.setSAnnouncementDefault(stream.readString(5, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSAnnouncementDefault(String sAnnouncementDefault) {
        this.sAnnouncementDefault = sAnnouncementDefault;
    }

    public void setSGuideUrl(String sGuideUrl) {
        this.sGuideUrl = sGuideUrl;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setVAgeList(ArrayList<String> vAgeList) {
        this.vAgeList = vAgeList;
    }

    public void setVLocationList(ArrayList<String> vLocationList) {
        this.vLocationList = vLocationList;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
        // Every reference field is guarded: a null string or list is left out, so its tag is
        // absent from the output, while iCode is always written at tag 0.
        if (this.sMessage != null) {
            stream.write(this.sMessage, 1);
        }

        if (this.vLocationList != null) {
            stream.write(this.vLocationList, 2);
        }

        if (this.sGuideUrl != null) {
            stream.write(this.sGuideUrl, 3);
        }

        if (this.vAgeList != null) {
            stream.write(this.vAgeList, 4);
        }

        if (this.sAnnouncementDefault != null) {
            stream.write(this.sAnnouncementDefault, 5);
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Writes the entire JCE encoding as a single byte array; the flags argument does not
        // change what is written.
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Passes the initializer values through the setters, leaving iCode 0, the three strings empty
     * and both lists null.
     */
    public GetLiveAnnouncementConfigRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
        this.setVLocationList(this.vLocationList);
        this.setSGuideUrl(this.sGuideUrl);
        this.setVAgeList(this.vAgeList);
        this.setSAnnouncementDefault(this.sAnnouncementDefault);
    }

    public GetLiveAnnouncementConfigRsp(int iCode, String sMessage, ArrayList<String> vLocationList, String sGuideUrl, ArrayList<String> vAgeList, String sAnnouncementDefault) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
        this.setVLocationList(vLocationList);
        this.setSGuideUrl(sGuideUrl);
        this.setVAgeList(vAgeList);
        this.setSAnnouncementDefault(sAnnouncementDefault);
    }
}
