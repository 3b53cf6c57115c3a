/*
 * Carries a reply as three JCE fields: an int iCode at tag 0, a string sMessage at tag 1 and a
 * nested AudienceStartPopup at tag 2. readFrom decodes the nested struct through a static template
 * created on first use. writeTo drops null fields, so they appear as missing tags. Parcelable
 * support stores the full JCE encoding from writeTo as one byte array, which CREATOR turns back
 * into an object via readFrom. equals and hashCode cover all three fields.
 */
package com.calnorel.wup.audiencestartpopupbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAudienceStartPopupRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetAudienceStartPopupRsp> CREATOR = new Parcelable.Creator<GetAudienceStartPopupRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetAudienceStartPopupRsp createFromParcel(Parcel p) {
            // Decodes the byte array from writeToParcel into a new response through readFrom.
            byte[] b = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            GetAudienceStartPopupRsp tmp = new GetAudienceStartPopupRsp();
            tmp.readFrom(is);
            return tmp;
        }

        @Override // android.os.Parcelable.Creator
        public GetAudienceStartPopupRsp[] newArray(int size) {
            return new GetAudienceStartPopupRsp[size];
        }
    };
    /**
     * This static template tells the stream that tag 2 holds an AudienceStartPopup. It is created
     * lazily on the first readFrom and shared by all instances.
     */
    static AudienceStartPopup cache_tPopup;
    public int iCode = 0;
    public String sMessage = "";
    /**
     * Stays null until set or decoded. While null, writeTo omits tag 2.
     */
    public AudienceStartPopup tPopup = null;

    /**
     * Leaves iCode at 0, sMessage at "" and tPopup at null.
     */
    public GetAudienceStartPopupRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setTPopup(this.tPopup);
    }

    public GetAudienceStartPopupRsp(int iCode, String sMessage, AudienceStartPopup tPopup) {
        setICode(iCode);
        setSMessage(sMessage);
        setTPopup(tPopup);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String className() {
        return "Nimo.GetAudienceStartPopupRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        // Returns null only if the superclass clone throws despite the Cloneable marker.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iCode, "iCode");
        jd.display(this.sMessage, "sMessage");
        jd.display(this.tPopup, "tPopup");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetAudienceStartPopupRsp t = (GetAudienceStartPopupRsp) o;
        // Checks iCode, then sMessage, then tPopup, and stops at the first difference. The nested
        // popup is compared through JceUtil.equals.
        if (!JceUtil.equals(this.iCode, t.iCode) || !JceUtil.equals(this.sMessage, t.sMessage) || !JceUtil.equals(this.tPopup, t.tPopup)) {
            return false;
        }
        return true;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String fullClassName() {
        return "com.calnorel.wup.audiencestartpopupbase.GetAudienceStartPopupRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public AudienceStartPopup getTPopup() {
        return this.tPopup;
    }

    public int hashCode() {
        // Folds the three field hashes in order, as ((31 + hCode) * 31 + hMessage) * 31 + hPopup.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tPopup)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // The current iCode is the default for a missing tag 0, so a fresh instance reads 0.
        // sMessage is optional and gets no fallback.
        setICode(is.read(this.iCode, 0, false));
        setSMessage(is.readString(1, false));
        // The template is built once and reused on later decodes.
        if (cache_tPopup == null) {
            cache_tPopup = new AudienceStartPopup();
        }
        // Tag 2 is optional, and the struct the stream returns is cast to AudienceStartPopup and
        // stored.
        setTPopup((AudienceStartPopup) is.read(cache_tPopup, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setTPopup(AudienceStartPopup tPopup) {
        this.tPopup = tPopup;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // iCode is always written. The two reference fields below are written only when not null.
        os.write(this.iCode, 0);
        String str = this.sMessage;
        if (str != null) {
            os.write(str, 1);
        }
        AudienceStartPopup audienceStartPopup = this.tPopup;
        // A null popup writes no tag 2, which readFrom treats as an absent optional field.
        if (audienceStartPopup != null) {
            os.write(audienceStartPopup, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are unused. The whole response, including any nested popup, goes into the parcel
     * as one JCE byte array.
     */
    public void writeToParcel(Parcel p, int f) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        p.writeByteArray(os.toByteArray());
    }
}
