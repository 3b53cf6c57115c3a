/*
 * Converts one response record to and from the tagged JCE binary format, and through Android
 * Parcels by wrapping that format in a byte array. writeTo writes seven fields under tags 0 to 6
 * and readFrom reads the same tags back as optional, so the two methods must keep the same tag
 * order and mapping. CREATOR rebuilds an object from the bytes that writeToParcel stored. One
 * static label-list template, shared by all instances and created on the first read, tells the
 * stream the list's element type.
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

public class RandomGamesRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<RandomGamesRsp> CREATOR;
    /**
     * Shared list template used only by readFrom for tag 5, and created the first time readFrom
     * runs.
     */
    static ArrayList<String> cache_vLabel;
    /**
     * Wire tags are iCode 0, lRoomID 1, iType 2, iValue 3, sTopic 4, vLabel 5 and iStatus 6. These
     * differ from RandomGamesReq (sTopic is tag 3 there), so bytes from one class do not line up
     * with the other's fields.
     */
    public int iCode;
    public int iStatus;
    public int iType;
    public int iValue;
    public long lRoomID;
    public String sTopic;
    public ArrayList<String> vLabel;

    static {
        RandomGamesRsp.cache_vLabel = null;
        // Unwraps the byte array written by writeToParcel and fills a fresh default instance
        // through readFrom.
        CREATOR = new Parcelable.Creator<RandomGamesRsp>() {
            public RandomGamesRsp createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                RandomGamesRsp rsp = new RandomGamesRsp();
                rsp.readFrom(stream);
                return rsp;
            }

            public RandomGamesRsp[] newArray(int size) {
                return new RandomGamesRsp[size];
            }
        };
    }

    /**
     * Defaults are zero numbers, an empty topic and a null label list, and only the null list is
     * left out by writeTo.
     */
    public RandomGamesRsp() {
        super();
        this.iCode = 0;
        this.lRoomID = 0;
        this.iType = 0;
        this.iValue = 0;
        this.sTopic = "";
        this.vLabel = null;
        this.iStatus = 0;
        this.setICode(this.iCode);
        this.setLRoomID(this.lRoomID);
        this.setIType(this.iType);
        this.setIValue(this.iValue);
        this.setSTopic(this.sTopic);
        this.setVLabel(this.vLabel);
        this.setIStatus(this.iStatus);
    }

    /**
     * Stores every argument through its setter with no checks, so a null sTopic or vLabel is kept
     * and then left out on write.
     */
    public RandomGamesRsp(int iCode, long lRoomID, int iType, int iValue, String sTopic, ArrayList<String> vLabel, int iStatus) {
        super();
        this.iCode = 0;
        this.lRoomID = 0;
        this.iType = 0;
        this.iValue = 0;
        this.sTopic = "";
        this.vLabel = null;
        this.iStatus = 0;
        this.setICode(iCode);
        this.setLRoomID(lRoomID);
        this.setIType(iType);
        this.setIValue(iValue);
        this.setSTopic(sTopic);
        this.setVLabel(vLabel);
        this.setIStatus(iStatus);
    }

    /**
     * Returns the JCE schema name, not the Java class name that fullClassName gives.
     */
    public String className() {
        return "Nimo.RandomGamesRsp";
    }

    /**
     * If super.clone() throws CloneNotSupportedException, returns null rather than propagating the
     * exception.
     */
    public Object clone() {
        Object result = null;
        try {
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            return result;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.lRoomID, "lRoomID");
        displayer.display(this.iType, "iType");
        displayer.display(this.iValue, "iValue");
        displayer.display(this.sTopic, "sTopic");
        displayer.display(this.vLabel, "vLabel");
        displayer.display(this.iStatus, "iStatus");
    }

    /**
     * Matches only objects of exactly this runtime class whose seven fields all agree under
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o != null && this.getClass() == o.getClass()) {
            RandomGamesRsp other = (RandomGamesRsp)o;
            if(!JceUtil.equals(this.iCode, other.iCode) || !JceUtil.equals(this.lRoomID, other.lRoomID) || !JceUtil.equals(this.iType, other.iType) || !JceUtil.equals(this.iValue, other.iValue) || !JceUtil.equals(this.sTopic, other.sTopic) || !JceUtil.equals(this.vLabel, other.vLabel) || !JceUtil.equals(this.iStatus, other.iStatus)) {
                return false;
            }

            return true;
        }

        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.randomgamesservant.RandomGamesRsp";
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

    public int getIValue() {
        return this.iValue;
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

    /**
     * Combines per-field JceUtil hashes of the same seven fields that equals checks, keeping
     * hashCode consistent with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iValue), JceUtil.hashCode(this.sTopic), JceUtil.hashCode(this.vLabel), JceUtil.hashCode(this.iStatus)});
    }

    /**
     * Every read passes false for required, so missing tags are tolerated, and tags are read in
     * ascending order 0 to 6 as writeTo writes them.
     */
    public void readFrom(JceInputStream stream) {
        this.setICode(stream.read(this.iCode, 0, false));
        this.setLRoomID(stream.read(this.lRoomID, 1, false));
        this.setIType(stream.read(this.iType, 2, false));
        // The current iValue is passed in and comes back unchanged when tag 3 is missing, and the
        // other numeric reads work the same way.
        this.setIValue(stream.read(this.iValue, 3, false));
        this.setSTopic(stream.readString(4, false));
        // template list with one element so the stream knows the element type
        if(null == RandomGamesRsp.cache_vLabel) {
            RandomGamesRsp.cache_vLabel = new ArrayList();
            RandomGamesRsp.cache_vLabel.add("");
        }

        // The raw ArrayList cast is unchecked, so the element type comes from the template's
        // String entry.
        this.setVLabel(((ArrayList)stream.read(RandomGamesRsp.cache_vLabel, 5, false)));
        this.setIStatus(stream.read(this.iStatus, 6, false));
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

    public void setIValue(int iValue) {
        this.iValue = iValue;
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
     * Writes the four numbers and iStatus unconditionally and the two object fields only when
     * non-null. For example, a default response writes tags 0, 1, 2, 3, 4 and 6, and leaves out
     * tag 5.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
        stream.write(this.lRoomID, 1);
        stream.write(this.iType, 2);
        stream.write(this.iValue, 3);
        if(this.sTopic != null) {
            stream.write(this.sTopic, 4);
        }

        if(this.vLabel != null) {
            stream.write(this.vLabel, 5);
        }

        stream.write(this.iStatus, 6);
    }

    /**
     * Ignores flags and writes the JCE encoding as one byte array, the only thing createFromParcel
     * reads.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
