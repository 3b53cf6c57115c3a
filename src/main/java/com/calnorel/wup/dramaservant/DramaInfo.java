/*
 * Holds one drama's record and converts it between Java fields and the tagged JCE binary form.
 * readFrom and writeTo use the same tag numbers, 0 to 9, so a value written by one comes back
 * through the other. writeToParcel and CREATOR reuse that pair to carry an instance through an
 * Android Parcel as a byte array. The anchor list is decoded with a class-wide template list that
 * all instances share and the first readFrom call builds.
 */
package com.calnorel.wup.dramaservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DramaInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily built template holding one empty DramaAnchorInfo. It is static, so it is created once
     * and then reused by every later readFrom call on any instance.
     */
    static ArrayList<DramaAnchorInfo> cache_vAnchors;
    /**
     * Unlike the other strings this has no initializer, so it is null until a constructor body
     * assigns the empty string.
     */
    public String sSecondTitle;
    public long lDramaId = 0;
    public String sMainTitle = "";
    public String sDescription = "";
    public String sCoverUrl = "";
    public int iTotalEpisodes = 0;
    public int iCurrentEpisodes = 0;
    public long lHeat = 0;
    public String sTrialVideoUrl = "";
    public ArrayList<DramaAnchorInfo> vAnchors = null;

    /**
     * Fills this object from a JCE stream, tag by tag, with every tag read as optional, and stores
     * each result through its setter. Numeric reads hand the stream the field's current value,
     * while string reads pass none.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLDramaId(jceInputStream.read(this.lDramaId, 0, false));
        setSMainTitle(jceInputStream.readString(1, false));
        setSSecondTitle(jceInputStream.readString(2, false));
        setSDescription(jceInputStream.readString(3, false));
        setSCoverUrl(jceInputStream.readString(4, false));
        setITotalEpisodes(jceInputStream.read(this.iTotalEpisodes, 5, false));
        setICurrentEpisodes(jceInputStream.read(this.iCurrentEpisodes, 6, false));
        setLHeat(jceInputStream.read(this.lHeat, 7, false));
        setSTrialVideoUrl(jceInputStream.readString(8, false));
        // The template element tells the stream which element type to decode
        if (cache_vAnchors == null) {
            cache_vAnchors = new ArrayList<>();
            cache_vAnchors.add(new DramaAnchorInfo());
        }
        setVAnchors((ArrayList) jceInputStream.read(cache_vAnchors, 9, false));
    }

    /**
     * Writes the fields in ascending tag order. Primitive fields are always written, but a string
     * or list field is written only when it is non-null. For example, a null sSecondTitle gives
     * output with tags 0, 1 and 3 to 9 and no tag 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lDramaId, 0);
        String sMainTitle = this.sMainTitle;
        if (sMainTitle != null) {
            jceOutputStream.write(sMainTitle, 1);
        }
        String sSecondTitle = this.sSecondTitle;
        if (sSecondTitle != null) {
            jceOutputStream.write(sSecondTitle, 2);
        }
        String sDescription = this.sDescription;
        if (sDescription != null) {
            jceOutputStream.write(sDescription, 3);
        }
        String sCoverUrl = this.sCoverUrl;
        if (sCoverUrl != null) {
            jceOutputStream.write(sCoverUrl, 4);
        }
        jceOutputStream.write(this.iTotalEpisodes, 5);
        jceOutputStream.write(this.iCurrentEpisodes, 6);
        jceOutputStream.write(this.lHeat, 7);
        String sTrialVideoUrl = this.sTrialVideoUrl;
        if (sTrialVideoUrl != null) {
            jceOutputStream.write(sTrialVideoUrl, 8);
        }
        ArrayList<DramaAnchorInfo> vAnchors = this.vAnchors;
        if (vAnchors != null) {
            jceOutputStream.write(vAnchors, 9);
        }
    }

    /**
     * Leaves the object with empty strings, zero numbers and a null anchor list. Each setter
     * receives the value its field already holds.
     */
    public DramaInfo() {
        this.sSecondTitle = "";
        setLDramaId(this.lDramaId);
        setSMainTitle(this.sMainTitle);
        setSSecondTitle(this.sSecondTitle);
        setSDescription(this.sDescription);
        setSCoverUrl(this.sCoverUrl);
        setITotalEpisodes(this.iTotalEpisodes);
        setICurrentEpisodes(this.iCurrentEpisodes);
        setLHeat(this.lHeat);
        setSTrialVideoUrl(this.sTrialVideoUrl);
        setVAnchors(this.vAnchors);
    }

    /**
     * Stores each argument through its setter without checks, so null strings or a null list are
     * kept as given and later skipped by writeTo.
     */
    public DramaInfo(long dramaId, String mainTitle, String secondTitle, String description, String coverUrl, int totalEpisodes, int currentEpisodes, long heat, String trialVideoUrl, ArrayList<DramaAnchorInfo> anchors) {
        this.sSecondTitle = "";
        setLDramaId(dramaId);
        setSMainTitle(mainTitle);
        setSSecondTitle(secondTitle);
        setSDescription(description);
        setSCoverUrl(coverUrl);
        setITotalEpisodes(totalEpisodes);
        setICurrentEpisodes(currentEpisodes);
        setLHeat(heat);
        setSTrialVideoUrl(trialVideoUrl);
        setVAnchors(anchors);
    }

    public String className() {
        return "Nimo.DramaInfo";
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the vAnchors list and its elements
     * with the original, and a change through one is seen through the other. If
     * CloneNotSupportedException is thrown, the method returns null.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (DramaInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.dramaservant.DramaInfo";
    }

    /**
     * Equal only when both objects are of exactly the same class and all ten fields match under
     * JceUtil.equals, so a subclass instance never equals a DramaInfo.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DramaInfo dramaInfo = (DramaInfo) obj;
        return JceUtil.equals(this.lDramaId, dramaInfo.lDramaId) && JceUtil.equals(this.sMainTitle, dramaInfo.sMainTitle) && JceUtil.equals(this.sSecondTitle, dramaInfo.sSecondTitle) && JceUtil.equals(this.sDescription, dramaInfo.sDescription) && JceUtil.equals(this.sCoverUrl, dramaInfo.sCoverUrl) && JceUtil.equals(this.iTotalEpisodes, dramaInfo.iTotalEpisodes) && JceUtil.equals(this.iCurrentEpisodes, dramaInfo.iCurrentEpisodes) && JceUtil.equals(this.lHeat, dramaInfo.lHeat) && JceUtil.equals(this.sTrialVideoUrl, dramaInfo.sTrialVideoUrl) && JceUtil.equals(this.vAnchors, dramaInfo.vAnchors);
    }

    /**
     * Combines the JceUtil hashes of the same ten fields that equals compares, so equal objects
     * get equal hashes. Arrays.hashCode starts at 1 and, for each element, takes 31 times the
     * running value plus that element.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lDramaId), JceUtil.hashCode(this.sMainTitle), JceUtil.hashCode(this.sSecondTitle), JceUtil.hashCode(this.sDescription), JceUtil.hashCode(this.sCoverUrl), JceUtil.hashCode(this.iTotalEpisodes), JceUtil.hashCode(this.iCurrentEpisodes), JceUtil.hashCode(this.lHeat), JceUtil.hashCode(this.sTrialVideoUrl), JceUtil.hashCode(this.vAnchors)});
    }

    public long getLDramaId() {
        return this.lDramaId;
    }

    public void setLDramaId(long lDramaId) {
        this.lDramaId = lDramaId;
    }

    public String getSMainTitle() {
        return this.sMainTitle;
    }

    public void setSMainTitle(String sMainTitle) {
        this.sMainTitle = sMainTitle;
    }

    public String getSSecondTitle() {
        return this.sSecondTitle;
    }

    public void setSSecondTitle(String sSecondTitle) {
        this.sSecondTitle = sSecondTitle;
    }

    public String getSDescription() {
        return this.sDescription;
    }

    public void setSDescription(String sDescription) {
        this.sDescription = sDescription;
    }

    public String getSCoverUrl() {
        return this.sCoverUrl;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public int getITotalEpisodes() {
        return this.iTotalEpisodes;
    }

    public void setITotalEpisodes(int iTotalEpisodes) {
        this.iTotalEpisodes = iTotalEpisodes;
    }

    public int getICurrentEpisodes() {
        return this.iCurrentEpisodes;
    }

    public void setICurrentEpisodes(int iCurrentEpisodes) {
        this.iCurrentEpisodes = iCurrentEpisodes;
    }

    public long getLHeat() {
        return this.lHeat;
    }

    public void setLHeat(long lHeat) {
        this.lHeat = lHeat;
    }

    public String getSTrialVideoUrl() {
        return this.sTrialVideoUrl;
    }

    public void setSTrialVideoUrl(String sTrialVideoUrl) {
        this.sTrialVideoUrl = sTrialVideoUrl;
    }

    public ArrayList<DramaAnchorInfo> getVAnchors() {
        return this.vAnchors;
    }

    public void setVAnchors(ArrayList<DramaAnchorInfo> vAnchors) {
        this.vAnchors = vAnchors;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lDramaId, "lDramaId");
        jceDisplayer.display(this.sMainTitle, "sMainTitle");
        jceDisplayer.display(this.sSecondTitle, "sSecondTitle");
        jceDisplayer.display(this.sDescription, "sDescription");
        jceDisplayer.display(this.sCoverUrl, "sCoverUrl");
        jceDisplayer.display(this.iTotalEpisodes, "iTotalEpisodes");
        jceDisplayer.display(this.iCurrentEpisodes, "iCurrentEpisodes");
        jceDisplayer.display(this.lHeat, "lHeat");
        jceDisplayer.display(this.sTrialVideoUrl, "sTrialVideoUrl");
        jceDisplayer.display(this.vAnchors, "vAnchors");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a fresh buffer and stores the bytes as one byte array; flags
     * are not used. A null field is left out of the parcel, so readFrom sees it as an absent tag.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Reverses writeToParcel: wraps the parcel's byte array in a JceInputStream and runs readFrom
     * on a default-constructed instance.
     */
    public static final Parcelable.Creator<DramaInfo> CREATOR = new Parcelable.Creator<DramaInfo>() {
        @Override // android.os.Parcelable.Creator
        public DramaInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DramaInfo dramaInfo = new DramaInfo();
            dramaInfo.readFrom(jceInputStream);
            return dramaInfo;
        }

        @Override // android.os.Parcelable.Creator
        public DramaInfo[] newArray(int size) {
            return new DramaInfo[size];
        }
    };
}
