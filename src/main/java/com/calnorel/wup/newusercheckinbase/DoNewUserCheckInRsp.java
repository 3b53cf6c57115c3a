/*
 * Holds a reply with a result code, a message, a current status struct, two reward lists and a
 * guide action string, and moves it to and from JCE tagged form. writeTo and readFrom use tags 0,
 * 1, 2, 4, 5 and 6 in matching order; tag 3 is neither written nor read. Decoding the struct and
 * the lists relies on static template objects that are built lazily and shared by all instances.
 * Android parceling wraps the same JCE bytes in one byte array, and equality and hashing cover all
 * six fields.
 */
package com.calnorel.wup.newusercheckinbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DoNewUserCheckInRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sGuideAction = "";
    public String sMessage = "";
    public NewUserCheckInStatus tNowStatus = null;
    public ArrayList<NewUserCheckInReward> vGuideReward = null;
    public ArrayList<NewUserCheckInReward> vReward = null;
    /**
     * This static template is shared by all instances and created on the first readFrom. It tells
     * the stream which struct type is expected at tag 2.
     */
    static NewUserCheckInStatus cache_tNowStatus;
    /**
     * This static list holds one element, and that element tells the stream which element type to
     * decode for the list at tag 6.
     */
    static ArrayList<NewUserCheckInReward> cache_vGuideReward;
    static ArrayList<NewUserCheckInReward> cache_vReward;

    /**
     * A default reply has code 0, empty message and guide action strings, and null status and
     * reward lists. CREATOR starts from this state.
     */
    public DoNewUserCheckInRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setTNowStatus(this.tNowStatus);
        setVReward(this.vReward);
        setSGuideAction(this.sGuideAction);
        setVGuideReward(this.vGuideReward);
    }

    /**
     * Object.clone copies only references, so the clone shares the status object and both lists
     * with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The code is always written. Each of the other five fields is written only when it is
        // non-null.
        jceOutputStream.write(this.iCode, 0);
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 1);
        }
        if (this.tNowStatus != null) {
            jceOutputStream.write(this.tNowStatus, 2);
        }
        // vReward takes tag 4 and sGuideAction takes tag 5, which leaves tag 3 unused; readFrom
        // uses the same numbers.
        if (this.vReward != null) {
            jceOutputStream.write(this.vReward, 4);
        }
        if (this.sGuideAction != null) {
            jceOutputStream.write(this.sGuideAction, 5);
        }
        if (this.vGuideReward != null) {
            jceOutputStream.write(this.vGuideReward, 6);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // All reads pass false for "required", so a reply that lacks any tag still decodes. A
        // missing code falls back to the current iCode.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
        if (cache_tNowStatus == null) {
            cache_tNowStatus = new NewUserCheckInStatus();
        }
        setTNowStatus((NewUserCheckInStatus) jceInputStream.read((JceStruct) cache_tNowStatus, 2, false));
        // The template list gets a single NewUserCheckInReward so the stream has an element to
        // infer the list's element type from; an empty template would give it none.
        if (cache_vReward == null) {
            cache_vReward = new ArrayList<>();
            cache_vReward.add(new NewUserCheckInReward());
        }
        // The raw ArrayList cast is needed because the stream's generic read returns Object. The
        // element type comes from the template list.
        setVReward((ArrayList) jceInputStream.read((Object) cache_vReward, 4, false));
        setSGuideAction(jceInputStream.readString(5, false));
        // This is built the same way as the vReward template but kept in a separate static field,
        // and it serves tag 6.
        if (cache_vGuideReward == null) {
            cache_vGuideReward = new ArrayList<>();
            cache_vGuideReward.add(new NewUserCheckInReward());
        }
        setVGuideReward((ArrayList) jceInputStream.read((Object) cache_vGuideReward, 6, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tNowStatus, "tNowStatus");
        jceDisplayer.display(this.vReward, "vReward");
        jceDisplayer.display(this.sGuideAction, "sGuideAction");
        jceDisplayer.display(this.vGuideReward, "vGuideReward");
    }

    public boolean equals(Object other) {
        boolean same = true;
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        DoNewUserCheckInRsp s = (DoNewUserCheckInRsp) other;
        // All six fields must match under JceUtil.equals, and comparing getClass excludes
        // subclasses.
        if (JceUtil.equals(this.iCode, s.iCode) && JceUtil.equals(this.sMessage, s.sMessage) && JceUtil.equals(this.tNowStatus, s.tNowStatus) && JceUtil.equals(this.vReward, s.vReward) && JceUtil.equals(this.sGuideAction, s.sGuideAction) && JceUtil.equals(this.vGuideReward, s.vGuideReward)) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    public int hashCode() {
        // Six field hashes are combined by Arrays.hashCode, which starts at 1 and computes
        // 31*result+h for each field in this order. Reordering the array changes every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iCode), JceUtil.hashCode(sMessage), JceUtil.hashCode(tNowStatus), JceUtil.hashCode(vReward), JceUtil.hashCode(sGuideAction), JceUtil.hashCode(vGuideReward)});
    }

    public String className() {
        return "Nimo.DoNewUserCheckInRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newusercheckinbase.DoNewUserCheckInRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public NewUserCheckInStatus getTNowStatus() {
        return this.tNowStatus;
    }

    public void setTNowStatus(NewUserCheckInStatus tNowStatus) {
        this.tNowStatus = tNowStatus;
    }

    public ArrayList<NewUserCheckInReward> getVReward() {
        return this.vReward;
    }

    public void setVReward(ArrayList<NewUserCheckInReward> vReward) {
        this.vReward = vReward;
    }

    public String getSGuideAction() {
        return this.sGuideAction;
    }

    public void setSGuideAction(String sGuideAction) {
        this.sGuideAction = sGuideAction;
    }

    public ArrayList<NewUserCheckInReward> getVGuideReward() {
        return this.vGuideReward;
    }

    public void setVGuideReward(ArrayList<NewUserCheckInReward> vGuideReward) {
        this.vGuideReward = vGuideReward;
    }

    /**
     * Every argument is stored as given, without copying the lists. Null arguments other than the
     * code are left out by writeTo.
     */
    public DoNewUserCheckInRsp(int iCode, String sMessage, NewUserCheckInStatus tNowStatus, ArrayList<NewUserCheckInReward> vReward, String sGuideAction, ArrayList<NewUserCheckInReward> vGuideReward) {
        setICode(iCode);
        setSMessage(sMessage);
        setTNowStatus(tNowStatus);
        setVReward(vReward);
        setSGuideAction(sGuideAction);
        setVGuideReward(vGuideReward);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceStream = new JceOutputStream();
        writeTo(jceStream);
        // The whole reply is carried as one byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(jceStream.toByteArray());
    }

    public static final Creator<DoNewUserCheckInRsp> CREATOR = new Creator<DoNewUserCheckInRsp>() {

        public DoNewUserCheckInRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Decoding into a fresh default instance means any tag missing from the bytes keeps
            // that instance's default value.
            DoNewUserCheckInRsp rsp = new DoNewUserCheckInRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        public DoNewUserCheckInRsp[] newArray(int size) {
            return new DoNewUserCheckInRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
