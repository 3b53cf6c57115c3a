/*
 * Converts one request record between Java fields and the tagged JCE binary format, and carries it
 * through Android Parcels by way of that format. writeTo puts each field under a fixed numeric tag
 * and readFrom reads the same tags back, so both methods must keep one tag-to-field mapping.
 * writeToParcel stores writeTo's bytes as a single byte array, and CREATOR turns that array back
 * into an object through readFrom. Two static templates are shared by every instance and created
 * on the first read; they tell the stream what type to build for the user id and the label list.
 */
package com.calnorel.wup.randomgamesservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class RandomGamesReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<RandomGamesReq> CREATOR;
    /**
     * Shared template for tag 0 that tells the stream which struct type to build; the first
     * readFrom call creates it.
     */
    static UserId cache_tUser;
    static ArrayList<String> cache_vLabel;
    /**
     * Wire tags are tUser 0, lRoomID 1, iType 2, sTopic 3, vLabel 4 and iStatus 5, and readFrom
     * and writeTo both rely on this mapping.
     */
    public int iStatus;
    public int iType;
    public long lRoomID;
    public String sTopic;
    public UserId tUser;
    public ArrayList<String> vLabel;

    static {
        RandomGamesReq.cache_tUser = null;
        RandomGamesReq.cache_vLabel = null;
        // Reads back the single byte array that writeToParcel stored, so the Parcel holds one JCE
        // blob rather than separate fields.
        CREATOR = new Parcelable.Creator<RandomGamesReq>() {
            public RandomGamesReq createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                RandomGamesReq req = new RandomGamesReq();
                req.readFrom(stream);
                return req;
            }

            public RandomGamesReq[] newArray(int size) {
                return new RandomGamesReq[size];
            }
        };
    }

    /**
     * Defaults are a null user, zero numbers, an empty topic and a null label list, and writeTo
     * leaves out the two nulls.
     */
    public RandomGamesReq() {
        super();
        this.tUser = null;
        this.lRoomID = 0;
        this.iType = 0;
        this.sTopic = "";
        this.vLabel = null;
        this.iStatus = 0;
        this.setTUser(this.tUser);
        this.setLRoomID(this.lRoomID);
        this.setIType(this.iType);
        this.setSTopic(this.sTopic);
        this.setVLabel(this.vLabel);
        this.setIStatus(this.iStatus);
    }

    /**
     * The setters store arguments as given, so null object arguments stay null and writeTo later
     * leaves them out.
     */
    public RandomGamesReq(UserId tUser, long lRoomID, int iType, String sTopic, ArrayList<String> vLabel, int iStatus) {
        super();
        this.tUser = null;
        this.lRoomID = 0;
        this.iType = 0;
        this.sTopic = "";
        this.vLabel = null;
        this.iStatus = 0;
        this.setTUser(tUser);
        this.setLRoomID(lRoomID);
        this.setIType(iType);
        this.setSTopic(sTopic);
        this.setVLabel(vLabel);
        this.setIStatus(iStatus);
    }

    /**
     * Returns the record's name in the JCE schema namespace, as distinct from the Java name that
     * fullClassName returns.
     */
    public String className() {
        return "Nimo.RandomGamesReq";
    }

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException, the caller gets null
     * instead of an exception.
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

    /**
     * Returns zero because the Parcel content is a plain byte array with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUser, "tUser");
        displayer.display(this.lRoomID, "lRoomID");
        displayer.display(this.iType, "iType");
        displayer.display(this.sTopic, "sTopic");
        displayer.display(this.vLabel, "vLabel");
        displayer.display(this.iStatus, "iStatus");
    }

    /**
     * Equality needs the same runtime class, so a subclass instance never equals this one, and all
     * six fields must match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o != null && this.getClass() == o.getClass()) {
            RandomGamesReq other = (RandomGamesReq)o;
            if(!JceUtil.equals(this.tUser, other.tUser) || !JceUtil.equals(this.lRoomID, other.lRoomID) || !JceUtil.equals(this.iType, other.iType) || !JceUtil.equals(this.sTopic, other.sTopic) || !JceUtil.equals(this.vLabel, other.vLabel) || !JceUtil.equals(this.iStatus, other.iStatus)) {
                return false;
            }

            return true;
        }

        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.randomgamesservant.RandomGamesReq";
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

    public UserId getTUser() {
        return this.tUser;
    }

    public ArrayList<String> getVLabel() {
        return this.vLabel;
    }

    /**
     * Hashes the same six fields that equals compares, so equal objects give equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sTopic), JceUtil.hashCode(this.vLabel), JceUtil.hashCode(this.iStatus)});
    }

    /**
     * Reads every tag as optional (the false argument), so a missing tag does not throw; it reads
     * tags in ascending order 0 to 5, matching writeTo.
     */
    public void readFrom(JceInputStream stream) {
        if(null == RandomGamesReq.cache_tUser) {
            RandomGamesReq.cache_tUser = new UserId();
        }

        this.setTUser(((UserId)stream.read(RandomGamesReq.cache_tUser, 0, false)));
        // Passing the current field value keeps that value when tag 1 is absent, and the same
        // holds for tags 2 and 5.
        this.setLRoomID(stream.read(this.lRoomID, 1, false));
        this.setIType(stream.read(this.iType, 2, false));
        this.setSTopic(stream.readString(3, false));
        // template list with one element so the stream knows the element type
        if(null == RandomGamesReq.cache_vLabel) {
            RandomGamesReq.cache_vLabel = new ArrayList();
            RandomGamesReq.cache_vLabel.add("");
        }

        this.setVLabel(((ArrayList)stream.read(RandomGamesReq.cache_vLabel, 4, false)));
        this.setIStatus(stream.read(this.iStatus, 5, false));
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

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void setVLabel(ArrayList<String> vLabel) {
        this.vLabel = vLabel;
    }

    /**
     * Writes tags in ascending order, numbers always and object fields only when non-null. For
     * example, a default-constructed request writes tags 1, 2, 3 (the empty topic) and 5, so a
     * reader gets no tUser and no vLabel.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.tUser != null) {
            stream.write(this.tUser, 0);
        }

        stream.write(this.lRoomID, 1);
        stream.write(this.iType, 2);
        if(this.sTopic != null) {
            stream.write(this.sTopic, 3);
        }

        if(this.vLabel != null) {
            stream.write(this.vLabel, 4);
        }

        stream.write(this.iStatus, 5);
    }

    /**
     * Ignores flags and sends the whole struct as the one byte array that createFromParcel
     * expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
