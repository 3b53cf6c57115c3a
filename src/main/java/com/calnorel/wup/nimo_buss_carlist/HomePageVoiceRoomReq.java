/*
 * Holds one optional BaseParam as a JCE struct under tag 0, and can cross Android process
 * boundaries as a Parcelable. Parceling goes through the JCE codec. writeToParcel encodes the
 * struct with writeTo into a byte array, and the Creator decodes that array into a new instance
 * through readFrom. For that reason writeTo and readFrom must keep the same tag and type for
 * baseParam. Equality, hashing and display all look only at baseParam.
 */
package com.calnorel.wup.nimo_buss_carlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class HomePageVoiceRoomReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template object passed to the stream when tag 0 is read. It is created on the first readFrom
     * call and shared by every instance of this class, not owned by any one of them.
     */
    static BaseParam cache_baseParam;
    public static final Parcelable.Creator<HomePageVoiceRoomReq> CREATOR = new HomePageVoiceRoomReqCreator();
    public BaseParam baseParam;

    static final class HomePageVoiceRoomReqCreator implements Creator<HomePageVoiceRoomReq> {
        /**
         * Reverses writeToParcel. The parcel must be positioned at the byte array that
         * writeToParcel wrote, and the new instance starts from the no-argument defaults before
         * readFrom fills it.
         */
        public HomePageVoiceRoomReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            HomePageVoiceRoomReq homePageVoiceRoomReq = new HomePageVoiceRoomReq();
            homePageVoiceRoomReq.readFrom(jceInputStream);
            return homePageVoiceRoomReq;
        }

        public HomePageVoiceRoomReq[] newArray(int i) {
            return new HomePageVoiceRoomReq[i];
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        // Struct name in module-dot-type form, which the JCE framework uses for this type;
        // fullClassName gives the Java class path instead.
        return "NimoBuss.HomePageVoiceRoomReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_carlist.HomePageVoiceRoomReq";
    }

    public HomePageVoiceRoomReq() {
        this.baseParam = null;
        setBaseParam(this.baseParam);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public HomePageVoiceRoomReq(BaseParam baseParam) {
        this.baseParam = null;
        setBaseParam(baseParam);
    }

    /**
     * If the superclass throws CloneNotSupportedException, the exception is swallowed and the
     * method returns null rather than failing.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.baseParam, "baseParam");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass comparison means an instance of a subclass never equals an instance of this
        // class, even with the same baseParam.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.baseParam, ((HomePageVoiceRoomReq) obj).baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The false flag makes tag 0 optional, so a stream without it is read without an error.
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null baseParam is skipped, so tag 0 is simply absent from the encoded bytes.
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
    }
}
