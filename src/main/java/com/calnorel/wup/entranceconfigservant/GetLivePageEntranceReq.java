/*
 * Encodes a request made of a UserId at tag 0 and an int template type at tag 1 as a JCE struct,
 * and parcels it by way of those JCE bytes. readFrom reads the tags in the same ascending order
 * that writeTo writes them. The static cache_tUserId serves as the struct template for tag 0. The
 * Parcelable side only wraps writeTo and readFrom around a byte array.
 */
package com.calnorel.wup.entranceconfigservant;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetLivePageEntranceReq extends JceStruct implements Cloneable, Parcelable
{
    
    public String className() {
        return "Nimo.GetLivePageEntranceReq";
    }
    

    /**
     * If super.clone throws CloneNotSupportedException, it is swallowed and null comes back.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (Object) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct)this.tUserId, "tUserId");
        _ds.display((int)this.iTemplateType, "iTemplateType");
    }
    /**
     * iTemplateType is set to its own value and so stays at the int default 0; tUserId starts
     * null.
     */
    public GetLivePageEntranceReq() {
        this.setTUserId(null);
        this.setITemplateType(this.iTemplateType);
    }

    /**
     * The UserId reference is stored as given, without a copy, because the setter assigns it
     * directly.
     */
    public GetLivePageEntranceReq(UserId id, int i) {
        this.setTUserId(id);
        this.setITemplateType(i);
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (getClass() != other.getClass())
            return false;
        GetLivePageEntranceReq o = (GetLivePageEntranceReq)other;
        // Both fields must match. A subclass instance has already been rejected by the getClass
        // check above.
        return (
                JceUtil.equals(this.tUserId, o.tUserId) && 
                JceUtil.equals(this.iTemplateType, o.iTemplateType));
    }

    public int hashCode() {
        // Example: two requests with equal tUserId and the same iTemplateType produce the same
        // two-element array, and therefore the same hash.
        int[] array = new int[] {JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iTemplateType)};
        return Arrays.hashCode(array);
    }

    /**
     * cache_tUserId is created only once and is then shared as the template passed for tag 0.
     */
    public void readFrom(JceInputStream ois) {
        if (cache_tUserId == null) {
        cache_tUserId = new UserId();
        }
        this.setTUserId((UserId)ois.read(cache_tUserId, 0, false));
        // Passing the current iTemplateType as the fallback keeps it unchanged when tag 1 is
        // absent.
        this.setITemplateType(ois.read(this.iTemplateType, 1, false));
    }

    public void writeTo(JceOutputStream os) {
        // A null tUserId leaves tag 0 out, while tag 1 is always written.
        if (this.tUserId != null) {
            os.write(this.tUserId, 0);
        }
        os.write(this.iTemplateType, 1);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public int getITemplateType() {
        return this.iTemplateType;
    }

    public void setITemplateType(int iTemplateType) {
        this.iTemplateType = iTemplateType;
    }

    public String fullClassName() {
        return "com.calnorel.wup.entranceconfigservant.GetLivePageEntranceReq";
    }

    public static final Parcelable.Creator<GetLivePageEntranceReq> CREATOR = new Parcelable.Creator<GetLivePageEntranceReq>() {

        @Override
        public GetLivePageEntranceReq createFromParcel(
                android.os.Parcel parcel) {
            // Reads the byte array that writeToParcel produced and decodes it into a
            // default-constructed request.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream(byteArray);
            GetLivePageEntranceReq getLivePageEntranceReq = new GetLivePageEntranceReq();
            getLivePageEntranceReq.readFrom(jceInputStream);
            return getLivePageEntranceReq;
        }

        @Override
        public GetLivePageEntranceReq[] newArray(
                int size) {
            return new GetLivePageEntranceReq[size];
        }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel parcel, int flags) {
            JceOutputStream jceOutputStream = new JceOutputStream();
            writeTo(jceOutputStream);
            parcel.writeByteArray(jceOutputStream.toByteArray());
        }

    /**
     * Static, so one template instance serves the reads of every GetLivePageEntranceReq.
     */
    static UserId cache_tUserId;

    public UserId tUserId;
    public int iTemplateType;


}
