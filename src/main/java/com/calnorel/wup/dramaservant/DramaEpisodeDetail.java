/*
 * Holds an episode detail record of four fields and converts it to and from the JCE tagged binary
 * format, with writeTo and readFrom sharing tags 0 to 3. Parceling goes through the same bytes:
 * writeToParcel stores the writeTo output as one array, and CREATOR decodes it into a default
 * instance. equals, hashCode and display cover the same four fields as the stream methods.
 */
package com.calnorel.wup.dramaservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DramaEpisodeDetail extends JceStruct implements Cloneable, Parcelable {

    public long lDramaId;
    public int iEpisodeNum;
    public String sVideoUrl;
    public String sTitle;

    /**
     * Defaults are zero and the empty string. CREATOR builds through here, so a numeric tag absent
     * from a parcel leaves lDramaId or iEpisodeNum at zero.
     */
    public DramaEpisodeDetail() {
        lDramaId = 0;
        iEpisodeNum = 0;
        sVideoUrl = "";
        sTitle = "";

        setLDramaId(0);
        setIEpisodeNum(iEpisodeNum);
        setSVideoUrl(sVideoUrl);
        setSTitle(sTitle);
    }

    /**
     * Takes the values as given, including null strings, which writeTo later leaves out.
     */
    public DramaEpisodeDetail(long dramaId, int episodeNum, String videoUrl, String title) {
        setLDramaId(dramaId);
        setIEpisodeNum(episodeNum);
        setSVideoUrl(videoUrl);
        setSTitle(title);
    }

    public String className() {
        return "Nimo.DramaEpisodeDetail";
    }

    @Override
    public Object clone() {
        Object area = null;

        try {
            area = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return area;
    }

    @Override
    public void display(StringBuilder display, int indent) {
        JceDisplayer displayer = new JceDisplayer(display, indent);
        displayer.display(lDramaId, "lDramaId");
        displayer.display(iEpisodeNum, "iEpisodeNum");
        displayer.display(sVideoUrl, "sVideoUrl");
        displayer.display(sTitle, "sTitle");
    }

    @Override
    public boolean equals(Object obj) {
        // Checks for the same instance first, then for an exact class match, then compares all
        // four fields.
        if (this == obj) return true;
        if (obj == null)  return false;
        if (getClass() != obj.getClass()) return false;
        DramaEpisodeDetail other = (DramaEpisodeDetail) obj;

        return (JceUtil.equals(lDramaId, other.lDramaId))
                && (JceUtil.equals(iEpisodeNum, other.iEpisodeNum))
                && (JceUtil.equals(sVideoUrl, other.sVideoUrl))
                && (JceUtil.equals(sTitle, other.sTitle));
    }

    public String fullClassName() {
        return "com.calnorel.wup.dramaservant.DramaEpisodeDetail";
    }

    public int getIEpisodeNum() {
        return iEpisodeNum;
    }

    public long getLDramaId() {
        return lDramaId;
    }

    public String getSTitle() {
        return sTitle;
    }

    public String getSVideoUrl() {
        return sVideoUrl;
    }

    @Override
    public int hashCode() {
        // Four slots match the four fields that equals checks, combined by Arrays.hashCode as h =
        // 31 * h + v starting at 1. Changing the slot order changes the hashes.
        int [] values = new int[4];

        values[0] = JceUtil.hashCode(lDramaId);
        values[1] = JceUtil.hashCode(iEpisodeNum);
        values[2] = JceUtil.hashCode(sVideoUrl);
        values[3] = JceUtil.hashCode(sTitle);

        return Arrays.hashCode(values);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each tag is optional; the numeric reads pass the field's current value to stand in when
        // the tag is absent.
        setLDramaId(stream.read(lDramaId, 0, false));
        setIEpisodeNum(stream.read(iEpisodeNum, 1, false));
        setSVideoUrl(stream.readString(2, false));
        setSTitle(stream.readString(3, false));
    }

    public void setIEpisodeNum(int iEpisodeNum) {
        this.iEpisodeNum = iEpisodeNum;
    }

    public void setLDramaId(long lDramaId) {
        this.lDramaId = lDramaId;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setSVideoUrl(String sVideoUrl) {
        this.sVideoUrl = sVideoUrl;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // The numeric fields always get a tag, but the strings below are written only when
        // non-null, so a decoder must accept their absence.
        stream.write(lDramaId, 0);
        stream.write(iEpisodeNum, 1);

        if (sVideoUrl != null) {
            stream.write(sVideoUrl, 2);
        }

        if (sTitle != null) {
            stream.write(sTitle, 3);
        }
    }

    public static final Creator<DramaEpisodeDetail> CREATOR = new Creator<DramaEpisodeDetail>() {
        public DramaEpisodeDetail createFromParcel(Parcel p) {
            // createByteArray reads back the length-prefixed array that writeToParcel wrote, and
            // warp points the decoder at it before readFrom runs.
            byte [] bs = p.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(bs);

            DramaEpisodeDetail item = new DramaEpisodeDetail();
            item.readFrom(is);

            return item;
        }

        public DramaEpisodeDetail[] newArray(int size) {
            return new DramaEpisodeDetail[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream os = new JceOutputStream();

        writeTo(os);

        p.writeByteArray(os.toByteArray());
    }
}
