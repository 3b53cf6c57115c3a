/*
 * Carries the outcome of a random game lookup: a result code, the room id and type it refers to, a
 * status, a topic text and a list of label strings. writeTo encodes these under Jce tags 0 to 5
 * and readFrom decodes the same tags, so the two must stay aligned. Parcel transport goes through
 * the same code: writeToParcel stores the bytes from writeTo, and CREATOR rebuilds an instance
 * with readFrom.
 */
package com.calnorel.wup.randomgamesservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetRandomGamesResultRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype list for reading tag 5. It is built once, on the first read, with one empty string
     * and is shared by every instance.
     */
    static ArrayList<String> cache_vLabel;

    public int iCode = 0;

    public long lRoomID = 0;

    public int iType = 0;

    public int iStatus = 0;

    /**
     * Empty rather than null by default, so a fresh instance still writes tag 4. vLabel starts
     * null and so is skipped.
     */
    public String sTopic = "";

    public ArrayList<String> vLabel = null;

    /**
     * Each setter receives the field's own initial value, so nothing changes from the
     * declarations.
     */
    public GetRandomGamesResultRsp() {
        setICode(this.iCode);
        setLRoomID(this.lRoomID);
        setIType(this.iType);
        setIStatus(this.iStatus);
        setSTopic(this.sTopic);
        setVLabel(this.vLabel);
    }

    /**
     * The topic and labels are stored as given, including null, and the list is not copied.
     */
    public GetRandomGamesResultRsp(int code, long roomId, int type, int status, String topic, ArrayList<String> labels) {
        setICode(code);
        setLRoomID(roomId);
        setIType(type);
        setIStatus(status);
        setSTopic(topic);
        setVLabel(labels);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the full encoding goes into the parcel as one byte array.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Nimo.GetRandomGamesResultRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.randomgamesservant.GetRandomGamesResultRsp";
    }

    /**
     * Shallow copy, so the clone shares the label list with the original. Returns null if
     * super.clone throws.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int getICode() {
        return this.iCode;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public int getIType() {
        return this.iType;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public String getSTopic() {
        return this.sTopic;
    }

    public ArrayList<String> getVLabel() {
        return this.vLabel;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void setSTopic(String sTopic) {
        this.sTopic = sTopic;
    }

    public void setVLabel(ArrayList<String> vLabel) {
        this.vLabel = vLabel;
    }

    /**
     * The four numbers are always written, the topic and labels only when non-null. A default
     * instance therefore emits tags 0 to 4, with an empty topic under tag 4, and no tag 5.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        jceOutputStream.write(this.lRoomID, 1);
        jceOutputStream.write(this.iType, 2);
        jceOutputStream.write(this.iStatus, 3);
        String topic = this.sTopic;
        if (topic != null) {
            jceOutputStream.write(topic, 4);
        }
        ArrayList<String> labels = this.vLabel;
        if (labels != null) {
            jceOutputStream.write(labels, 5);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.lRoomID, "lRoomID");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.sTopic, "sTopic");
        jceDisplayer.display(this.vLabel, "vLabel");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass, so subclass instances never compare equal to this type.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetRandomGamesResultRsp getRandomGamesResultRsp = (GetRandomGamesResultRsp) obj;
        return JceUtil.equals(this.iCode, getRandomGamesResultRsp.iCode) && JceUtil.equals(this.lRoomID, getRandomGamesResultRsp.lRoomID) && JceUtil.equals(this.iType, getRandomGamesResultRsp.iType) && JceUtil.equals(this.iStatus, getRandomGamesResultRsp.iStatus) && JceUtil.equals(this.sTopic, getRandomGamesResultRsp.sTopic) && JceUtil.equals(this.vLabel, getRandomGamesResultRsp.vLabel);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields, in the same order, as equals, so equal responses produce
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sTopic), JceUtil.hashCode(this.vLabel)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read as optional, and the numeric reads pass the current field value in as
        // the default.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setLRoomID(jceInputStream.read(this.lRoomID, 1, false));
        setIType(jceInputStream.read(this.iType, 2, false));
        setIStatus(jceInputStream.read(this.iStatus, 3, false));
        setSTopic(jceInputStream.readString(4, false));
        if (cache_vLabel == null) {
            cache_vLabel = new ArrayList<>();
            cache_vLabel.add("");
        }
        // Raw cast of the untyped read result; the elements are not checked as String here.
        setVLabel((ArrayList) jceInputStream.read(cache_vLabel, 5, false));
    }

    public static final Parcelable.Creator<GetRandomGamesResultRsp> CREATOR = new Parcelable.Creator<GetRandomGamesResultRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetRandomGamesResultRsp[] newArray(int size) {
            return new GetRandomGamesResultRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetRandomGamesResultRsp createFromParcel(Parcel parcel) {
            // Fills a fresh default instance from the bytes stored by writeToParcel.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetRandomGamesResultRsp getRandomGamesResultRsp = new GetRandomGamesResultRsp();
            getRandomGamesResultRsp.readFrom(jceInputStream);
            return getRandomGamesResultRsp;
        }
    };
}
