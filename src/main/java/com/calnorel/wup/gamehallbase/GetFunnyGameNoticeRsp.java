/*
 * Response to a funny-game notice query: a result code, a list of FunnyGameNotice entries and a
 * message, encoded with JCE as tags 0, 1 and 2 and carried through Android Parcels as one JCE byte
 * array. Constructor and setter order follow the tags rather than the field declarations. readFrom
 * decodes the list using a shared one-element sample list as its element template, and writeTo
 * omits the list and the message when they are null.
 */
package com.calnorel.wup.gamehallbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetFunnyGameNoticeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static sample list whose single FunnyGameNotice tells the stream the element type for tag 1;
     * it is built once on the first read and shared by every instance.
     */
    static ArrayList<FunnyGameNotice> cache_vNotice;
    public int iCode = 0;
    public String sMessage = "";
    /**
     * Null by default, so a freshly built response writes no tag 1 at all.
     */
    public ArrayList<FunnyGameNotice> vNotice = null;

    public static final Parcelable.Creator<GetFunnyGameNoticeRsp> CREATOR = new Parcelable.Creator<GetFunnyGameNoticeRsp>() {
        @Override
        public GetFunnyGameNoticeRsp createFromParcel(Parcel parcel) {
            // Must mirror writeToParcel: one byte array holding the full JCE encoding.
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            GetFunnyGameNoticeRsp rsp = new GetFunnyGameNoticeRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public GetFunnyGameNoticeRsp[] newArray(int size) {
            return new GetFunnyGameNoticeRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Initializers have already set these values, so the calls keep code 0, a null list and an
     * empty message.
     */
    public GetFunnyGameNoticeRsp() {
        setICode(this.iCode);
        setVNotice(this.vNotice);
        setSMessage(this.sMessage);
    }

    public GetFunnyGameNoticeRsp(int iCode, ArrayList<FunnyGameNotice> vNotice, String sMessage) {
        setICode(iCode);
        setVNotice(vNotice);
        setSMessage(sMessage);
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public ArrayList<FunnyGameNotice> getVNotice() {
        return this.vNotice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Exact class match; the lists are compared through JceUtil.equals along with the code and
        // the message.
        if (getClass() == o.getClass()) {
            GetFunnyGameNoticeRsp getFunnyGameNoticeRsp = (GetFunnyGameNoticeRsp) o;
            return JceUtil.equals(this.iCode, getFunnyGameNoticeRsp.iCode) && JceUtil.equals(this.vNotice, getFunnyGameNoticeRsp.vNotice) && JceUtil.equals(this.sMessage, getFunnyGameNoticeRsp.sMessage);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Three field hashes folded by Arrays.hashCode, matching the fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.vNotice), JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Shallow copy: the clone shares the same ArrayList, so adding a notice through one is
            // seen by the other.
            obj = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return obj;
    }

    public String className() {
        return "Nimo.GetFunnyGameNoticeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamehallbase.GetFunnyGameNoticeRsp";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode is the default returned when optional tag 0 is missing.
        setICode(jceInputStream.read(this.iCode, 0, false));
        if (cache_vNotice == null) {
            cache_vNotice = new ArrayList<>();
            FunnyGameNotice notice = new FunnyGameNotice();
            cache_vNotice.add(notice);
        }
        // The raw ArrayList cast is unchecked; the element type comes from the cache_vNotice
        // template, not from the compiler.
        setVNotice((ArrayList) jceInputStream.read(cache_vNotice, 1, false));
        setSMessage(jceInputStream.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        ArrayList<FunnyGameNotice> notices = this.vNotice;
        // Null list and null message are skipped; for example iCode 0, vNotice null and sMessage
        // empty write only tags 0 and 2.
        if (notices != null) {
            jceOutputStream.write(notices, 1);
        }
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 2);
        }
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.vNotice, "vNotice");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setVNotice(ArrayList<FunnyGameNotice> vNotice) {
        this.vNotice = vNotice;
    }
}
