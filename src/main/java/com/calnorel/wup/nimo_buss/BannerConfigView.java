/*
 * Holds one banner configuration record of sixteen fields and moves it to and from the Jce tagged
 * binary format, using tags 0 through 15 in the order the fields are declared. writeTo and
 * readFrom are the two halves of that encoding, and the Parcelable support rests on them:
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR turns that array back into
 * a fresh default instance through readFrom. equals and hashCode both cover all sixteen fields,
 * and display prints each one next to its name into a StringBuilder.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BannerConfigView extends JceStruct implements Cloneable, Parcelable {
    /**
     * Every field is public and also has a setter and getter that only assign or return it, so
     * writing a field directly and calling its setter leave the same state.
     */
    public int id = 0;
    public int bannerType = 0;
    public String title = "";
    public String udbId = "";
    public String countryCode = "";
    public String appImg = "";
    public String pcImg = "";
    public String url = "";
    public int timeType = 0;
    public long beginTime = 0;
    public long endTime = 0;
    public String terminalType = "";
    public int templateType = 0;
    public String mStreamPkg = "";

    public int businessType = 0;

    public long roomId = 0;

    /**
     * Passes each field's declared initializer back through its setter, so a new instance holds
     * zeros and empty strings; because no string starts out null, a default instance still encodes
     * all sixteen tags.
     */
    public BannerConfigView() {
        setId(this.id);
        setBannerType(this.bannerType);
        setTitle(this.title);
        setUdbId(this.udbId);
        setCountryCode(this.countryCode);
        setAppImg(this.appImg);
        setPcImg(this.pcImg);
        setUrl(this.url);
        setTimeType(this.timeType);
        setBeginTime(this.beginTime);
        setEndTime(this.endTime);
        setTerminalType(this.terminalType);
        setTemplateType(this.templateType);
        setMStreamPkg(this.mStreamPkg);
        setBusinessType(this.businessType);
        setRoomId(this.roomId);
    }

    /**
     * Stores each argument unchanged through its setter; a null string is accepted here and simply
     * leaves its tag out when the object is later encoded by writeTo.
     */
    public BannerConfigView(int id, int bannerType, String title, String udbId, String countryCode, String appImg, String pcImg, String url, int timeType, long beginTime, long endTime, String terminalType, int templateType, String mStreamPkg, int businessType, long roomId) {
        setId(id);
        setBannerType(bannerType);
        setTitle(title);
        setUdbId(udbId);
        setCountryCode(countryCode);
        setAppImg(appImg);
        setPcImg(pcImg);
        setUrl(url);
        setTimeType(timeType);
        setBeginTime(beginTime);
        setEndTime(endTime);
        setTerminalType(terminalType);
        setTemplateType(templateType);
        setMStreamPkg(mStreamPkg);
        setBusinessType(businessType);
        setRoomId(roomId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new stream is made for each call, so the parcel receives only this object's encoding.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The encoding goes into the parcel as a single length-prefixed byte array;
        // createFromParcel must read it back with createByteArray at the same position, or the
        // surrounding parcel data would be misread.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<BannerConfigView> CREATOR = new Parcelable.Creator<BannerConfigView>() {
        @Override
        public BannerConfigView createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // The target starts from default values, and readFrom falls back to each field's
            // current value when an int or long tag is missing, so a missing numeric tag decodes
            // as 0.
            BannerConfigView bannerConfigView = new BannerConfigView();
            bannerConfigView.readFrom(jceInputStream);
            return bannerConfigView;
        }

        @Override
        public BannerConfigView[] newArray(int i) {
            // Only allocates an array of the given size, with every slot null.
            return new BannerConfigView[i];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass is never equal to a plain
        // BannerConfigView, even with the same field values.
        if (getClass() != obj.getClass()) {
            return false;
        }
        BannerConfigView bannerConfigView = (BannerConfigView) obj;
        // Compares the same sixteen fields that writeTo encodes, stopping at the first pair that
        // differs.
        return JceUtil.equals(this.id, bannerConfigView.id) && JceUtil.equals(this.bannerType, bannerConfigView.bannerType) && JceUtil.equals(this.title, bannerConfigView.title) && JceUtil.equals(this.udbId, bannerConfigView.udbId) && JceUtil.equals(this.countryCode, bannerConfigView.countryCode) && JceUtil.equals(this.appImg, bannerConfigView.appImg) && JceUtil.equals(this.pcImg, bannerConfigView.pcImg) && JceUtil.equals(this.url, bannerConfigView.url) && JceUtil.equals(this.timeType, bannerConfigView.timeType) && JceUtil.equals(this.beginTime, bannerConfigView.beginTime) && JceUtil.equals(this.endTime, bannerConfigView.endTime) && JceUtil.equals(this.terminalType, bannerConfigView.terminalType) && JceUtil.equals(this.templateType, bannerConfigView.templateType) && JceUtil.equals(this.mStreamPkg, bannerConfigView.mStreamPkg) && JceUtil.equals(this.businessType, bannerConfigView.businessType) && JceUtil.equals(this.roomId, bannerConfigView.roomId);
    }

    @Override
    public int hashCode() {
        // Builds one int per field in the same order as equals and hashes that array, so objects
        // equal under equals get equal hash codes; changing any field changes the result, so an
        // instance mutated while in a hash set can no longer be found there.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.bannerType), JceUtil.hashCode(this.title), JceUtil.hashCode(this.udbId), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.appImg), JceUtil.hashCode(this.pcImg), JceUtil.hashCode(this.url), JceUtil.hashCode(this.timeType), JceUtil.hashCode(this.beginTime), JceUtil.hashCode(this.endTime), JceUtil.hashCode(this.terminalType), JceUtil.hashCode(this.templateType), JceUtil.hashCode(this.mStreamPkg), JceUtil.hashCode(this.businessType), JceUtil.hashCode(this.roomId)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy; with only primitives and immutable Strings here,
            // the copy and the original share nothing that can be changed. The catch is reached
            // only if cloning is refused, and then null is returned.
            return (BannerConfigView) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public int getBannerType() {
        return this.bannerType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setUdbId(String udbId) {
        this.udbId = udbId;
    }

    public String getUdbId() {
        return this.udbId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public String getAppImg() {
        return this.appImg;
    }

    public void setPcImg(String pcImg) {
        this.pcImg = pcImg;
    }

    public String getPcImg() {
        return this.pcImg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getTimeType() {
        return this.timeType;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getTerminalType() {
        return this.terminalType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setMStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public String getMStreamPkg() {
        return this.mStreamPkg;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each tag must stay paired with the one readFrom uses for the same field; the int and
        // long fields are written every time, while the strings are written only when non-null.
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.bannerType, 1);
        String title = this.title;
        // A null string is skipped rather than written, so its tag is absent from the output and
        // readFrom sees it as missing.
        if (title != null) {
            jceOutputStream.write(title, 2);
        }
        String udbId = this.udbId;
        if (udbId != null) {
            jceOutputStream.write(udbId, 3);
        }
        String countryCode = this.countryCode;
        if (countryCode != null) {
            jceOutputStream.write(countryCode, 4);
        }
        String appImg = this.appImg;
        if (appImg != null) {
            jceOutputStream.write(appImg, 5);
        }
        String pcImg = this.pcImg;
        if (pcImg != null) {
            jceOutputStream.write(pcImg, 6);
        }
        String url = this.url;
        if (url != null) {
            jceOutputStream.write(url, 7);
        }
        jceOutputStream.write(this.timeType, 8);
        jceOutputStream.write(this.beginTime, 9);
        jceOutputStream.write(this.endTime, 10);
        String terminalType = this.terminalType;
        if (terminalType != null) {
            jceOutputStream.write(terminalType, 11);
        }
        jceOutputStream.write(this.templateType, 12);
        String mStreamPkg = this.mStreamPkg;
        if (mStreamPkg != null) {
            jceOutputStream.write(mStreamPkg, 13);
        }
        jceOutputStream.write(this.businessType, 14);
        jceOutputStream.write(this.roomId, 15);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // The displayer appends to the caller's StringBuilder at indent level i, adding each field
        // with its name in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.bannerType, "bannerType");
        jceDisplayer.display(this.title, "title");
        jceDisplayer.display(this.udbId, "udbId");
        jceDisplayer.display(this.countryCode, "countryCode");
        jceDisplayer.display(this.appImg, "appImg");
        jceDisplayer.display(this.pcImg, "pcImg");
        jceDisplayer.display(this.url, "url");
        jceDisplayer.display(this.timeType, "timeType");
        jceDisplayer.display(this.beginTime, "beginTime");
        jceDisplayer.display(this.endTime, "endTime");
        jceDisplayer.display(this.terminalType, "terminalType");
        jceDisplayer.display(this.templateType, "templateType");
        jceDisplayer.display(this.mStreamPkg, "mStreamPkg");
        jceDisplayer.display(this.businessType, "businessType");
        jceDisplayer.display(this.roomId, "roomId");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The false argument marks the tag optional, and the current field value is passed as the
        // fallback used when the tag is absent.
        setId(jceInputStream.read(this.id, 0, false));
        setBannerType(jceInputStream.read(this.bannerType, 1, false));
        // String reads take no fallback argument; the field is set to whatever readString returns
        // for tag 2, including when that tag is absent.
        setTitle(jceInputStream.readString(2, false));
        setUdbId(jceInputStream.readString(3, false));
        setCountryCode(jceInputStream.readString(4, false));
        setAppImg(jceInputStream.readString(5, false));
        setPcImg(jceInputStream.readString(6, false));
        setUrl(jceInputStream.readString(7, false));
        setTimeType(jceInputStream.read(this.timeType, 8, false));
        setBeginTime(jceInputStream.read(this.beginTime, 9, false));
        setEndTime(jceInputStream.read(this.endTime, 10, false));
        setTerminalType(jceInputStream.readString(11, false));
        setTemplateType(jceInputStream.read(this.templateType, 12, false));
        setMStreamPkg(jceInputStream.readString(13, false));
        setBusinessType(jceInputStream.read(this.businessType, 14, false));
        setRoomId(jceInputStream.read(this.roomId, 15, false));
    }

    public String className() {
        // Returns the dotted Jce struct name, which differs from the Java name given by
        // fullClassName.
        return "NimoBuss.BannerConfigView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BannerConfigView";
    }
}
