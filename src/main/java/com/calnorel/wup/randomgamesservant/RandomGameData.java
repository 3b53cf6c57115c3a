/*
 * Holds a status, a topic text and a list of labels for a random game, and converts them to and
 * from the Jce tagged form. Its tags run from 1 to 3, with no field under tag 0, and readFrom must
 * use the same numbers as writeTo. writeToParcel and CREATOR reuse this encoding, passing the
 * bytes from writeTo through the parcel and back into readFrom.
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

public class RandomGameData extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype list for reading tag 3. It is made on the first read with one empty string and is
     * shared by every instance.
     */
    static ArrayList<String> cache_vLabel;

    public int iStatus = 0;

    public String sTopic = "";

    public ArrayList<String> vLabel = null;

    /**
     * The setters get the fields' initial values, so a new instance has status 0, an empty topic
     * and a null label list.
     */
    public RandomGameData() {
        setIStatus(this.iStatus);
        setSTopic(this.sTopic);
        setVLabel(this.vLabel);
    }

    /**
     * The arguments are stored as given, and the label list is held by reference, not copied.
     */
    public RandomGameData(int status, String topic, ArrayList<String> labels) {
        setIStatus(status);
        setSTopic(topic);
        setVLabel(labels);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; one byte array carries the encoding.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Nimo.RandomGameData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.randomgamesservant.RandomGameData";
    }

    /**
     * Shallow copy, so the label list is shared with the original. Returns null if super.clone
     * throws.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public String getSTopic() {
        return this.sTopic;
    }

    public ArrayList<String> getVLabel() {
        return this.vLabel;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setSTopic(String sTopic) {
        this.sTopic = sTopic;
    }

    public void setVLabel(ArrayList<String> vLabel) {
        this.vLabel = vLabel;
    }

    /**
     * The status is always written under tag 1, the topic and labels only when non-null. A default
     * instance therefore emits tags 1 and 2 but not 3.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iStatus, 1);
        String topic = this.sTopic;
        if (topic != null) {
            jceOutputStream.write(topic, 2);
        }
        ArrayList<String> labels = this.vLabel;
        if (labels != null) {
            jceOutputStream.write(labels, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.sTopic, "sTopic");
        jceDisplayer.display(this.vLabel, "vLabel");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RandomGameData randomGameData = (RandomGameData) obj;
        // Compares the same three fields that hashCode combines, in the same order.
        return JceUtil.equals(this.iStatus, randomGameData.iStatus) && JceUtil.equals(this.sTopic, randomGameData.sTopic) && JceUtil.equals(this.vLabel, randomGameData.vLabel);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sTopic), JceUtil.hashCode(this.vLabel)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // All three tags are read as optional, and the current iStatus is passed in as the default
        // for tag 1.
        setIStatus(jceInputStream.read(this.iStatus, 1, false));
        setSTopic(jceInputStream.readString(2, false));
        if (cache_vLabel == null) {
            cache_vLabel = new ArrayList<>();
            cache_vLabel.add("");
        }
        // Raw cast of the untyped read result; the list elements are not checked as String.
        setVLabel((ArrayList) jceInputStream.read(cache_vLabel, 3, false));
    }

    public static final Parcelable.Creator<RandomGameData> CREATOR = new Parcelable.Creator<RandomGameData>() {

        @Override // android.os.Parcelable.Creator
        public RandomGameData[] newArray(int size) {
            return new RandomGameData[size];
        }

        @Override // android.os.Parcelable.Creator
        public RandomGameData createFromParcel(Parcel parcel) {
            // Fills a fresh default instance from the bytes written by writeToParcel.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            RandomGameData randomGameData = new RandomGameData();
            randomGameData.readFrom(jceInputStream);
            return randomGameData;
        }
    };
}
