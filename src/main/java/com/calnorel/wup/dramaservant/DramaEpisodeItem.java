/*
 * Holds an episode list record of seven fields, six numeric and one string, and converts it to and
 * from the JCE tagged binary format under tags 0 to 6 through writeTo and readFrom. Android
 * parceling reuses those bytes: writeToParcel wraps the writeTo output in one array, and CREATOR
 * decodes it into an instance from the no-argument constructor. display, equals and hashCode cover
 * the same seven fields in tag order, so any change to the field set must reach all of them and
 * both stream methods.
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

public class DramaEpisodeItem extends JceStruct implements Cloneable, Parcelable {

    public long lDramaId;
    public int iEpisodeNum;
    public int iIsFree;
    public int iIsUnlocked;
    public int iDiamondPrice;
    public int iGiftCount;
    public String sGiftIconUrl;

    /**
     * Zeroes the six numeric fields and empties the icon string. Since readFrom passes current
     * values as read defaults, these zeros are what CREATOR's instances keep for missing numeric
     * tags.
     */
    public DramaEpisodeItem() {
        lDramaId = 0;
        iEpisodeNum = 0;
        iIsFree = 0;
        iIsUnlocked = 0;
        iDiamondPrice = 0;
        iGiftCount = 0;
        sGiftIconUrl = "";

        setLDramaId(0);
        setIEpisodeNum(iEpisodeNum);
        setIIsFree(iIsFree);
        setIIsUnlocked(iIsUnlocked);
        setIDiamondPrice(iDiamondPrice);
        setIGiftCount(iGiftCount);
        setSGiftIconUrl(sGiftIconUrl);
    }

    /**
     * Arguments are stored without checks; no range is enforced on the counts or the price, and a
     * null icon string is later skipped by writeTo.
     */
    public DramaEpisodeItem(long dramaId, int episodeNum, int isFree, int isUnlocked, int diamondPrice, int giftCount, String giftIconUrl) {
        setLDramaId(dramaId);
        setIEpisodeNum(episodeNum);
        setIIsFree(isFree);
        setIIsUnlocked(isUnlocked);
        setIDiamondPrice(diamondPrice);
        setIGiftCount(giftCount);
        setSGiftIconUrl(giftIconUrl);
    }

    public String className() {
        return "Nimo.DramaEpisodeItem";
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
        displayer.display(iIsFree, "iIsFree");
        displayer.display(iIsUnlocked, "iIsUnlocked");
        displayer.display(iDiamondPrice, "iDiamondPrice");
        displayer.display(iGiftCount, "iGiftCount");
        displayer.display(sGiftIconUrl, "sGiftIconUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null)  return false;
        // An exact class match is required, so a subclass instance never equals this type.
        if (getClass() != obj.getClass()) return false;
        DramaEpisodeItem other = (DramaEpisodeItem) obj;

        return (JceUtil.equals(lDramaId, other.lDramaId))
                && (JceUtil.equals(iEpisodeNum, other.iEpisodeNum))
                && (JceUtil.equals(iIsFree, other.iIsFree))
                && (JceUtil.equals(iIsUnlocked, other.iIsUnlocked))
                && (JceUtil.equals(iDiamondPrice, other.iDiamondPrice))
                && (JceUtil.equals(iGiftCount, other.iGiftCount))
                && (JceUtil.equals(sGiftIconUrl, other.sGiftIconUrl));
    }

    public String fullClassName() {
        return "com.calnorel.wup.dramaservant.DramaEpisodeItem";
    }

    public int getIDiamondPrice() {
        return iDiamondPrice;
    }

    public int getIEpisodeNum() {
        return iEpisodeNum;
    }

    public int getIGiftCount() {
        return iGiftCount;
    }

    public int getIIsFree() {
        return iIsFree;
    }

    public int getIIsUnlocked() {
        return iIsUnlocked;
    }

    public long getLDramaId() {
        return lDramaId;
    }

    public String getSGiftIconUrl() {
        return sGiftIconUrl;
    }

    @Override
    public int hashCode() {
        // Seven slots in the order equals uses, folded by Arrays.hashCode as h = 31 * h + v from h
        // = 1.
        int [] values = new int[7];

        values[0] = JceUtil.hashCode(lDramaId);
        values[1] = JceUtil.hashCode(iEpisodeNum);
        values[2] = JceUtil.hashCode(iIsFree);
        values[3] = JceUtil.hashCode(iIsUnlocked);
        values[4] = JceUtil.hashCode(iDiamondPrice);
        values[5] = JceUtil.hashCode(iGiftCount);
        values[6] = JceUtil.hashCode(sGiftIconUrl);

        return Arrays.hashCode(values);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Tags 0 to 6 mirror writeTo. Each read is optional, and the numeric reads return the
        // passed current value when their tag is absent.
        setLDramaId(stream.read(lDramaId, 0, false));
        setIEpisodeNum(stream.read(iEpisodeNum, 1, false));
        setIIsFree(stream.read(iIsFree, 2, false));
        setIIsUnlocked(stream.read(iIsUnlocked, 3, false));
        setIDiamondPrice(stream.read(iDiamondPrice, 4, false));
        setIGiftCount(stream.read(iGiftCount, 5, false));
        setSGiftIconUrl(stream.readString(6, false));
    }

    public void setIDiamondPrice(int iDiamondPrice) {
        this.iDiamondPrice = iDiamondPrice;
    }

    public void setIEpisodeNum(int iEpisodeNum) {
        this.iEpisodeNum = iEpisodeNum;
    }

    public void setIGiftCount(int iGiftCount) {
        this.iGiftCount = iGiftCount;
    }

    public void setIIsFree(int iIsFree) {
        this.iIsFree = iIsFree;
    }

    public void setIIsUnlocked(int iIsUnlocked) {
        this.iIsUnlocked = iIsUnlocked;
    }

    public void setLDramaId(long lDramaId) {
        this.lDramaId = lDramaId;
    }

    public void setSGiftIconUrl(String sGiftIconUrl) {
        this.sGiftIconUrl = sGiftIconUrl;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // All six numeric fields are written unconditionally, so tags 0 to 5 are always present
        // and only tag 6 can be missing.
        stream.write(lDramaId, 0);
        stream.write(iEpisodeNum, 1);
        stream.write(iIsFree, 2);
        stream.write(iIsUnlocked, 3);
        stream.write(iDiamondPrice, 4);
        stream.write(iGiftCount, 5);

        if (sGiftIconUrl != null) {
            stream.write(sGiftIconUrl, 6);
        }
    }

    public static final Creator<DramaEpisodeItem> CREATOR = new Creator<DramaEpisodeItem>() {
        // Rebuilds an item from the byte array that writeToParcel stored, decoding it with
        // readFrom into a default instance; both ends must agree on the tag layout.
        public DramaEpisodeItem createFromParcel(Parcel p) {
            byte [] bs = p.createByteArray();

            JceInputStream is = new JceInputStream();
            is.warp(bs);

            DramaEpisodeItem item = new DramaEpisodeItem();
            item.readFrom(is);

            return item;
        }

        public DramaEpisodeItem[] newArray(int size) {
            return new DramaEpisodeItem[size];
        }
    };

    /**
     * Zero tells Android that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        // Encodes first, then writes the result as one length-prefixed array so CREATOR can read
        // back exactly these bytes; flags play no part.
        JceOutputStream os = new JceOutputStream();

        writeTo(os);

        p.writeByteArray(os.toByteArray());
    }
}
