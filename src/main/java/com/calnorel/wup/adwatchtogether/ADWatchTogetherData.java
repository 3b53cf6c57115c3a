/*
 * Holds one set of watch-together ad settings: a version, a slot code, image, video and text
 * fields, a duration in milliseconds and an anchor id. It moves them between a JCE byte stream and
 * an Android Parcel. writeTo and readFrom address each field by the same numbered tag, 0 through
 * 7, so a field's tag must change in both together. writeToParcel and CREATOR reuse that encoding
 * and wrap the JCE bytes in a single byte array. equals, hashCode and display walk the same eight
 * fields.
 */
package com.calnorel.wup.adwatchtogether;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ADWatchTogetherData extends JceStruct implements Cloneable, Parcelable {

    public int iVersion = 0;
    public String sSlotCode = "";
    public String sImageURL = "";
    public String sVideoURL = "";
    public String sBroadcastText = "";
    public int iVideoDurationMs = 0;
    public long lAnchorUID = 0;
    public String sBroadcastTitle = "";

    /**
     * Passes each field's own initializer value through its setter; the setters only assign, so a
     * new instance keeps 0 and empty strings until readFrom or a setter changes them.
     */
    public ADWatchTogetherData() {
        setIVersion(this.iVersion);
        setSSlotCode(this.sSlotCode);
        setSImageURL(this.sImageURL);
        setSVideoURL(this.sVideoURL);
        setSBroadcastText(this.sBroadcastText);
        setIVideoDurationMs(this.iVideoDurationMs);
        setLAnchorUID(this.lAnchorUID);
        setSBroadcastTitle(this.sBroadcastTitle);
    }

    public ADWatchTogetherData(int iVersion, String sSlotCode, String sImageURL, String sVideoURL, String sBroadcastText, int iVideoDurationMs, long lAnchorUID, String sBroadcastTitle) {
        setIVersion(iVersion);
        setSSlotCode(sSlotCode);
        setSImageURL(sImageURL);
        setSVideoURL(sVideoURL);
        setSBroadcastText(sBroadcastText);
        setIVideoDurationMs(iVideoDurationMs);
        setLAnchorUID(lAnchorUID);
        setSBroadcastTitle(sBroadcastTitle);
    }

    /**
     * Object.clone gives a shallow copy, so the String fields are shared between copies; because
     * the class implements Cloneable, the catch branch returning null is not reached through this
     * class.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {

        return "Nimo.ADWatchTogetherData";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iVersion, "iVersion");
        displayer.display(this.sSlotCode, "sSlotCode");
        displayer.display(this.sImageURL, "sImageURL");
        displayer.display(this.sVideoURL, "sVideoURL");
        displayer.display(this.sBroadcastText, "sBroadcastText");
        displayer.display(this.iVideoDurationMs, "iVideoDurationMs");
        displayer.display(this.lAnchorUID, "lAnchorUID");
        displayer.display(this.sBroadcastTitle, "sBroadcastTitle");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ADWatchTogetherData that = (ADWatchTogetherData) o;
        // Compares the same eight fields that hashCode mixes, so equal objects hash alike; a field
        // added here must also be added there.
        if (JceUtil.equals(this.iVersion, that.iVersion) && JceUtil.equals(this.sSlotCode, that.sSlotCode) && JceUtil.equals(this.sImageURL, that.sImageURL) && JceUtil.equals(this.sVideoURL, that.sVideoURL) && JceUtil.equals(this.sBroadcastText, that.sBroadcastText) && JceUtil.equals(this.iVideoDurationMs, that.iVideoDurationMs) && JceUtil.equals(this.lAnchorUID, that.lAnchorUID) && JceUtil.equals(this.sBroadcastTitle, that.sBroadcastTitle)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.adwatchtogether.ADWatchTogetherData";
    }

    public int getIVersion() {
        return this.iVersion;
    }

    public int getIVideoDurationMs() {
        return this.iVideoDurationMs;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public String getSBroadcastText() {
        return this.sBroadcastText;
    }

    public String getSBroadcastTitle() {
        return this.sBroadcastTitle;
    }

    public String getSImageURL() {
        return this.sImageURL;
    }

    public String getSSlotCode() {
        return this.sSlotCode;
    }

    public String getSVideoURL() {
        return this.sVideoURL;
    }

    public int hashCode() {

        // Arrays.hashCode folds the per-field hashes in order, as 31 times the running value plus
        // the next hash, starting from 1, so the order of this array changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iVersion), JceUtil.hashCode(this.sSlotCode), JceUtil.hashCode(this.sImageURL), JceUtil.hashCode(this.sVideoURL), JceUtil.hashCode(this.sBroadcastText), JceUtil.hashCode(this.iVideoDurationMs), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.sBroadcastTitle)});
    }

    public void readFrom(JceInputStream _is) {
        // Each read is optional (false), and for the numeric fields the current value is passed as
        // the value to keep when the tag is absent; tags 0 to 7 must match writeTo.
        setIVersion(_is.read(this.iVersion, 0, false));
        // String reads take no default argument, so a missing tag's result comes from the stream
        // class rather than from the field's initializer.
        setSSlotCode(_is.readString(1, false));
        setSImageURL(_is.readString(2, false));
        setSVideoURL(_is.readString(3, false));
        setSBroadcastText(_is.readString(4, false));
        setIVideoDurationMs(_is.read(this.iVideoDurationMs, 5, false));
        setLAnchorUID(_is.read(this.lAnchorUID, 6, false));
        setSBroadcastTitle(_is.readString(7, false));
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    public void setIVideoDurationMs(int iVideoDurationMs) {
        this.iVideoDurationMs = iVideoDurationMs;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public void setSBroadcastText(String sBroadcastText) {
        this.sBroadcastText = sBroadcastText;
    }

    public void setSBroadcastTitle(String sBroadcastTitle) {
        this.sBroadcastTitle = sBroadcastTitle;
    }

    public void setSImageURL(String sImageURL) {
        this.sImageURL = sImageURL;
    }

    public void setSSlotCode(String sSlotCode) {
        this.sSlotCode = sSlotCode;
    }

    public void setSVideoURL(String sVideoURL) {
        this.sVideoURL = sVideoURL;
    }

    public void writeTo(JceOutputStream _os) {
        // Numeric fields are written unconditionally; string fields are written only when
        // non-null, so a null string leaves its tag out of the stream.
        _os.write(this.iVersion, 0);
        if (this.sSlotCode != null) {
            _os.write(this.sSlotCode, 1);
        }
        if (this.sImageURL != null) {
            _os.write(this.sImageURL, 2);
        }
        if (this.sVideoURL != null) {
            _os.write(this.sVideoURL, 3);
        }
        if (this.sBroadcastText != null) {
            _os.write(this.sBroadcastText, 4);
        }
        _os.write(this.iVideoDurationMs, 5);
        _os.write(this.lAnchorUID, 6);
        if (this.sBroadcastTitle != null) {
            _os.write(this.sBroadcastTitle, 7);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo and stores the result as one byte array, which createFromParcel
        // reads back with createByteArray; the flags argument i is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ADWatchTogetherData> CREATOR = new Parcelable.Creator<ADWatchTogetherData>() {
        public ADWatchTogetherData createFromParcel(Parcel parcel) {
            // Decodes into a fresh default instance: the bytes are wrapped by warp and fed to
            // readFrom, so a round trip carries exactly what writeTo emitted.
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ADWatchTogetherData jceStruct = new ADWatchTogetherData();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ADWatchTogetherData[] newArray(int i) {
            return new ADWatchTogetherData[i];
        }
    };
}
