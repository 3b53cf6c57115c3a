/*
 * Describes one guild record and maps it to JCE tags 0 through 15, one tag per field in
 * declaration order. The record holds ids, a name, a contract flag with its contracted regions, a
 * logo, decoration and badge strings, a cover image and a count text. writeTo always writes the
 * three long ids, the contract flag and the decoration rank, and writes each string or list field
 * only when it is non-null. readFrom reads every tag as optional, and it decodes the two region
 * lists with the help of static sample lists shared by all instances. Parcel support carries the
 * JCE bytes as one byte array, and equals, hashCode and display each cover all sixteen fields.
 */
package com.calnorel.wup.guild;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every field is public and also has a setter and getter. The setters assign directly, with no
 * checking and no copying.
 */
public class GuildInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * 公会id
     */
    public long                 guildId                   = 0L;

    /**
     * 公会名称
     */
    public String               guildName                 = "";

    /**
     * 会长id
     */
    public long                 anchorId                  = 0L;
    /***
     * 会长NIMO ID
     */
    public long                 nimoId                    = 0L;
    /**
     * 是否签约公会
     */
    public int                  contracted                = 0;

    /**
     * 签约的区域代码
     */
    public ArrayList<String> guildContractCountryCode = null;

    /**
     * 签约的区域全称
     */
    public ArrayList<String> guildContractCountry     = null;

    /*** 公会logo */
    public String               logo                      = "";

    /*** 公会徽章等级 */
    public int                  iClanDecorationRank       = 0;

    /*** 公会徽章底图 */
    public String               sClanDecorationIconUrl    = "";

    /*** 公会徽章名称 */
    public String               sClanDecorationName       = "";

    /*** 公会徽章等级名称 */
    public String               sClanDecorationLevelName  = "";

    /*** 公会封面 */
    public String               guildImage                = "";

    /***
     * 公会人数统计（展示文案）
     */
    public String               anchorCount               = "";
    /*** 徽章颜色 */
    public String               guildBadgeColor = "";
    /*** 公会等级徽章图标 */
    public String               guildBadgeIcon = "";

    /**
     * Routes each field's initializer through its setter, so a new instance has zero numbers,
     * empty strings and null lists.
     */
    public GuildInfo() {
        setGuildId(guildId);
        setGuildName(guildName);
        setAnchorId(anchorId);
        setNimoId(nimoId);
        setContracted(contracted);
        setGuildContractCountryCode(guildContractCountryCode);
        setGuildContractCountry(guildContractCountry);
        setLogo(logo);
        setIClanDecorationRank(iClanDecorationRank);
        setSClanDecorationIconUrl(sClanDecorationIconUrl);
        setSClanDecorationName(sClanDecorationName);
        setSClanDecorationLevelName(sClanDecorationLevelName);
        setGuildImage(guildImage);
        setAnchorCount(anchorCount);
        setGuildBadgeColor(guildBadgeColor);
        setGuildBadgeIcon(guildBadgeIcon);
    }

    /**
     * Stores the sixteen arguments as given. The two lists are kept by reference, so later changes
     * the caller makes to them show through this object.
     */
    public GuildInfo(long guildId, String guildName, long anchorId, long nimoId, int contracted, ArrayList<String> guildContractCountryCode,
            ArrayList<String> guildContractCountry, String logo, int iClanDecorationRank, String sClanDecorationIconUrl,
            String sClanDecorationName, String sClanDecorationLevelName, String guildImage, String anchorCount, String guildBadgeColor, String guildBadgeIcon) {
        setGuildId(guildId);
        setGuildName(guildName);
        setAnchorId(anchorId);
        setNimoId(nimoId);
        setContracted(contracted);
        setGuildContractCountryCode(guildContractCountryCode);
        setGuildContractCountry(guildContractCountry);
        setLogo(logo);
        setIClanDecorationRank(iClanDecorationRank);
        setSClanDecorationIconUrl(sClanDecorationIconUrl);
        setSClanDecorationName(sClanDecorationName);
        setSClanDecorationLevelName(sClanDecorationLevelName);
        setGuildImage(guildImage);
        setAnchorCount(anchorCount);
        setGuildBadgeColor(guildBadgeColor);
        setGuildBadgeIcon(guildBadgeIcon);
    }

    /**
     * Returns the dotted struct name used by the JCE layer, which differs from the Java class path
     * returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.GuildInfo";
    }
    public void setGuildId(long guildId) {
        this.guildId = guildId;
    }
    public long getGuildId() {
        return guildId;
    }
    public void setGuildName(String guildName) {
        this.guildName = guildName;
    }
    public String getGuildName() {
        return guildName;
    }
    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }
    public long getAnchorId() {
        return anchorId;
    }
    public void setNimoId(long nimoId) {
        this.nimoId = nimoId;
    }
    public long getNimoId() {
        return nimoId;
    }
    public void setContracted(int contracted) {
        this.contracted = contracted;
    }
    public int getContracted() {
        return contracted;
    }
    public void setGuildContractCountryCode(ArrayList<String> guildContractCountryCode) {
        this.guildContractCountryCode = guildContractCountryCode;
    }
    public ArrayList<String> getGuildContractCountryCode() {
        return guildContractCountryCode;
    }
    public void setGuildContractCountry(ArrayList<String> guildContractCountry) {
        this.guildContractCountry = guildContractCountry;
    }
    public ArrayList<String> getGuildContractCountry() {
        return guildContractCountry;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }
    public String getLogo() {
        return logo;
    }
    public void setIClanDecorationRank(int iClanDecorationRank) {
        this.iClanDecorationRank = iClanDecorationRank;
    }
    public int getIClanDecorationRank() {
        return iClanDecorationRank;
    }
    public void setSClanDecorationIconUrl(String sClanDecorationIconUrl) {
        this.sClanDecorationIconUrl = sClanDecorationIconUrl;
    }
    public String getSClanDecorationIconUrl() {
        return sClanDecorationIconUrl;
    }
    public void setSClanDecorationName(String sClanDecorationName) {
        this.sClanDecorationName = sClanDecorationName;
    }
    public String getSClanDecorationName() {
        return sClanDecorationName;
    }
    public void setSClanDecorationLevelName(String sClanDecorationLevelName) {
        this.sClanDecorationLevelName = sClanDecorationLevelName;
    }
    public String getSClanDecorationLevelName() {
        return sClanDecorationLevelName;
    }
    public void setGuildImage(String guildImage) {
        this.guildImage = guildImage;
    }
    public String getGuildImage() {
        return guildImage;
    }
    public void setAnchorCount(String anchorCount) {
        this.anchorCount = anchorCount;
    }
    public String getAnchorCount() {
        return anchorCount;
    }
    public void setGuildBadgeColor(String guildBadgeColor) {
        this.guildBadgeColor = guildBadgeColor;
    }

    public String getGuildBadgeColor() {
        return guildBadgeColor;
    }

    public void setGuildBadgeIcon(String guildBadgeIcon) {
        this.guildBadgeIcon = guildBadgeIcon;
    }

    public String getGuildBadgeIcon() {
        return guildBadgeIcon;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // The long and int fields at tags 0, 2, 3, 4 and 8 are written whatever their value,
        // including 0.
        _os.write(guildId, 0);
        // A null string is skipped rather than written as empty, so a reader sees its tag as
        // absent. The same holds for the two lists and for every later string tag.
        if (null != guildName) {
            _os.write(guildName, 1);
        }
        _os.write(anchorId, 2);
        _os.write(nimoId, 3);
        _os.write(contracted, 4);
        // A non-null list is written at its tag even when it has no elements.
        if (null != guildContractCountryCode) {
            _os.write(guildContractCountryCode, 5);
        }
        if (null != guildContractCountry) {
            _os.write(guildContractCountry, 6);
        }
        if (null != logo) {
            _os.write(logo, 7);
        }
        _os.write(iClanDecorationRank, 8);
        if (null != sClanDecorationIconUrl) {
            _os.write(sClanDecorationIconUrl, 9);
        }
        if (null != sClanDecorationName) {
            _os.write(sClanDecorationName, 10);
        }
        if (null != sClanDecorationLevelName) {
            _os.write(sClanDecorationLevelName, 11);
        }
        if (null != guildImage) {
            _os.write(guildImage, 12);
        }
        if (null != anchorCount) {
            _os.write(anchorCount, 13);
        }
        if (null != guildBadgeColor) {
            _os.write(guildBadgeColor, 14);
        }
        if (null != guildBadgeIcon) {
            _os.write(guildBadgeIcon, 15);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value as the fallback, so a new instance
        // keeps 0 for a missing tag.
        this.setGuildId(_is.read(guildId, 0, false));
        // String reads take no fallback, so whatever readString returns for an absent tag replaces
        // the empty-string default.
        this.setGuildName(_is.readString(1, false));
        this.setAnchorId(_is.read(anchorId, 2, false));
        this.setNimoId(_is.read(nimoId, 3, false));
        this.setContracted(_is.read(contracted, 4, false));
        // The static sample list holds one empty string so the stream can tell that the list
        // elements are strings. It is built once, on the first decode, and then shared by every
        // GuildInfo.
        if (null == cache_guildContractCountryCode) {
            cache_guildContractCountryCode = new ArrayList<>();
            cache_guildContractCountryCode.add("");
        }
        // The unchecked cast assumes tag 5 decodes as a list of strings, which matches what
        // writeTo writes for guildContractCountryCode.
        this.setGuildContractCountryCode((ArrayList<String>) _is.read(cache_guildContractCountryCode, 5, false));
        if (null == cache_guildContractCountry) {
            cache_guildContractCountry = new ArrayList<>();
            cache_guildContractCountry.add("");
        }
        // Tag 6 uses its own sample list, built the same way as the one for tag 5.
        this.setGuildContractCountry((ArrayList<String>) _is.read(cache_guildContractCountry, 6, false));
        // Tags 7 through 15 are all strings, read with the same tag numbers that writeTo used.
        this.setLogo(_is.readString(7, false));
        this.setIClanDecorationRank(_is.read(iClanDecorationRank, 8, false));
        this.setSClanDecorationIconUrl(_is.readString(9, false));
        this.setSClanDecorationName(_is.readString(10, false));
        this.setSClanDecorationLevelName(_is.readString(11, false));
        this.setGuildImage(_is.readString(12, false));
        this.setAnchorCount(_is.readString(13, false));
        this.setGuildBadgeColor(_is.readString(14, false));
        this.setGuildBadgeIcon(_is.readString(15, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Each field is written to the builder under its own name, at the given indent level, in
        // tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(guildId, "guildId");
        _ds.display(guildName, "guildName");
        _ds.display(anchorId, "anchorId");
        _ds.display(nimoId, "nimoId");
        _ds.display(contracted, "contracted");
        _ds.display(guildContractCountryCode, "guildContractCountryCode");
        _ds.display(guildContractCountry, "guildContractCountry");
        _ds.display(logo, "logo");
        _ds.display(iClanDecorationRank, "iClanDecorationRank");
        _ds.display(sClanDecorationIconUrl, "sClanDecorationIconUrl");
        _ds.display(sClanDecorationName, "sClanDecorationName");
        _ds.display(sClanDecorationLevelName, "sClanDecorationLevelName");
        _ds.display(guildImage, "guildImage");
        _ds.display(anchorCount, "anchorCount");
        _ds.display(guildBadgeColor, "guildBadgeColor");
        _ds.display(guildBadgeIcon, "guildBadgeIcon");
    }
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null || getClass() != other.getClass())
            return false;
        GuildInfo th = (GuildInfo) other;
        // Uses the same sixteen fields, in the same order, as hashCode, so equals and hashCode
        // stay in step.
        return JceUtil.equals(this.guildId, th.guildId) && JceUtil.equals(this.guildName, th.guildName) && JceUtil.equals(this.anchorId, th.anchorId)
                && JceUtil.equals(this.nimoId, th.nimoId) && JceUtil.equals(this.contracted, th.contracted)
                && JceUtil.equals(this.guildContractCountryCode, th.guildContractCountryCode)
                && JceUtil.equals(this.guildContractCountry, th.guildContractCountry) && JceUtil.equals(this.logo, th.logo)
                && JceUtil.equals(this.iClanDecorationRank, th.iClanDecorationRank)
                && JceUtil.equals(this.sClanDecorationIconUrl, th.sClanDecorationIconUrl)
                && JceUtil.equals(this.sClanDecorationName, th.sClanDecorationName)
                && JceUtil.equals(this.sClanDecorationLevelName, th.sClanDecorationLevelName)
                && JceUtil.equals(this.guildImage, th.guildImage) && JceUtil.equals(this.anchorCount, th.anchorCount)
                && JceUtil.equals(this.guildBadgeColor, th.guildBadgeColor) && JceUtil.equals(this.guildBadgeIcon, th.guildBadgeIcon);
    }

    public String fullClassName() {
        return "com.calnorel.wup.guild.GuildInfo";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and folds the sixteen field hashes in order, each step
        // multiplying by 31 and adding the next hash. For a two-element array {3, 4} the same rule
        // gives (31 + 3) * 31 + 4 = 1058.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(guildId), JceUtil.hashCode(guildName), JceUtil.hashCode(anchorId),
                JceUtil.hashCode(nimoId), JceUtil.hashCode(contracted), JceUtil.hashCode(guildContractCountryCode),
                JceUtil.hashCode(guildContractCountry), JceUtil.hashCode(logo), JceUtil.hashCode(iClanDecorationRank),
                JceUtil.hashCode(sClanDecorationIconUrl), JceUtil.hashCode(sClanDecorationName), JceUtil.hashCode(sClanDecorationLevelName),
                JceUtil.hashCode(guildImage), JceUtil.hashCode(anchorCount), JceUtil.hashCode(guildBadgeColor), JceUtil.hashCode(guildBadgeIcon)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns the super.clone result, or null if CloneNotSupportedException is thrown.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo, so the parcel and the JCE stream share one byte format. The
        // flags argument i is not read.
        JceOutputStream buf = new JceOutputStream();
        this.writeTo(buf);
        parcel.writeByteArray(buf.toByteArray());
    }

    public static final Creator<GuildInfo> CREATOR = new Creator<GuildInfo>() {
        @Override
        public GuildInfo createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel.
            byte[] reps = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // warp points the stream at the bytes, and readFrom then fills a default instance, so
            // numeric tags missing from the bytes stay 0.
            stream.warp(reps);
            GuildInfo rsp = new GuildInfo();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public GuildInfo[] newArray(int size) {
            // Allocates an empty array of the requested size, as the Parcelable contract requires.
            return new GuildInfo[size];
        }
    };

    /**
     * Both sample lists are assigned only inside readFrom, each at most once, while still null.
     */
    static ArrayList<String> cache_guildContractCountryCode;
    static ArrayList<String> cache_guildContractCountry;
}
