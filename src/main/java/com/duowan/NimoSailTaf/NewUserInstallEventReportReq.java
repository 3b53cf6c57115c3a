/*
 * Holds an event report of thirteen fields as a Jce struct that can also be parceled. The fields
 * are an int type, a long st, a string map ext and string fields that include guid. writeTo passes
 * them under tags 0 to 12, readFrom reads them back in the same tag order, and display prints all
 * thirteen by name. The constructors and setters cover twelve of the fields, following tag order 0
 * to 11, and guid is filled only by readFrom or by direct field access. writeToParcel and CREATOR
 * carry the encoded bytes as one parcel byte array.
 */
package com.duowan.NimoSailTaf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class NewUserInstallEventReportReq extends JceStruct implements Parcelable, Cloneable {
    public String activityParameter = "";
    public String advertiseWay = "";
    public String appVersion = "";
    public String countryCode = "";
    public int eType = 0;
    /**
     * Null by default, and then omitted from the stream at tag 8.
     */
    public Map<String, String> ext = null;
    public String frontId = "";
    public String langCode = "";
    public String mid = "";
    public String platform = "";
    public String roomId = "";
    /**
     * Has no getter, setter or constructor parameter. It is passed at tag 12 by writeTo and
     * assigned directly in readFrom.
     */
    public String guid = "";
    public long st = 0;

    /**
     * Every setter receives the field's own initializer, so the result has empty strings, a null
     * ext and zero eType and st. guid is not touched and keeps its empty-string initializer.
     */
    public NewUserInstallEventReportReq() {
        setEType(this.eType);
        setMid(this.mid);
        setSt(this.st);
        setPlatform(this.platform);
        setAppVersion(this.appVersion);
        setAdvertiseWay(this.advertiseWay);
        setCountryCode(this.countryCode);
        setLangCode(this.langCode);
        setExt(this.ext);
        setActivityParameter(this.activityParameter);
        setRoomId(this.roomId);
        setFrontId(this.frontId);
    }

    /**
     * The parameters follow tag order rather than declaration order: eType is tag 0, mid 1, st 2,
     * and so on up to frontId at 11. ext is stored as the given reference.
     */
    public NewUserInstallEventReportReq(int eType, String mid, long st, String platform, String appVersion, String advertiseWay, String countryCode, String langCode, Map<String, String> ext, String activityParameter, String roomId, String frontId) {
        setEType(eType);
        setMid(mid);
        setSt(st);
        setPlatform(platform);
        setAppVersion(appVersion);
        setAdvertiseWay(advertiseWay);
        setCountryCode(countryCode);
        setLangCode(langCode);
        setExt(ext);
        setActivityParameter(activityParameter);
        setRoomId(roomId);
        setFrontId(frontId);
    }

    public int getEType() {
        return this.eType;
    }

    public void setEType(int eType) {
        this.eType = eType;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public long getSt() {
        return this.st;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAdvertiseWay() {
        return this.advertiseWay;
    }

    public void setAdvertiseWay(String advertiseWay) {
        this.advertiseWay = advertiseWay;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLangCode() {
        return this.langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public Map<String, String> getExt() {
        return this.ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    public String getActivityParameter() {
        return this.activityParameter;
    }

    public void setActivityParameter(String activityParameter) {
        this.activityParameter = activityParameter;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getFrontId() {
        return this.frontId;
    }

    public void setFrontId(String frontId) {
        this.frontId = frontId;
    }

    /**
     * Requires an exact class match. It compares twelve fields in tag order 0 to 11, and hashCode
     * uses the same twelve, so equal objects hash equally.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            NewUserInstallEventReportReq newUserInstallEventReportReq = (NewUserInstallEventReportReq) obj;
            return JceUtil.a(this.eType, newUserInstallEventReportReq.eType) && JceUtil.a((Object) this.mid, (Object) newUserInstallEventReportReq.mid) && JceUtil.a(this.st, newUserInstallEventReportReq.st) && JceUtil.a((Object) this.platform, (Object) newUserInstallEventReportReq.platform) && JceUtil.a((Object) this.appVersion, (Object) newUserInstallEventReportReq.appVersion) && JceUtil.a((Object) this.advertiseWay, (Object) newUserInstallEventReportReq.advertiseWay) && JceUtil.a((Object) this.countryCode, (Object) newUserInstallEventReportReq.countryCode) && JceUtil.a((Object) this.langCode, (Object) newUserInstallEventReportReq.langCode) && JceUtil.a(this.ext, newUserInstallEventReportReq.ext) && JceUtil.a((Object) this.activityParameter, (Object) newUserInstallEventReportReq.activityParameter) && JceUtil.a((Object) this.roomId, (Object) newUserInstallEventReportReq.roomId) && JceUtil.a((Object) this.frontId, (Object) newUserInstallEventReportReq.frontId);
        }
        return false;
    }

    /**
     * Arrays.hashCode folds the twelve per-field ints as 31 * running + value, starting from 1, so
     * the field order changes the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.eType), JceUtil.a((Object) this.mid), JceUtil.a(this.st), JceUtil.a((Object) this.platform), JceUtil.a((Object) this.appVersion), JceUtil.a((Object) this.advertiseWay), JceUtil.a((Object) this.countryCode), JceUtil.a((Object) this.langCode), JceUtil.a(this.ext), JceUtil.a((Object) this.activityParameter), JceUtil.a((Object) this.roomId), JceUtil.a((Object) this.frontId)});
    }

    /**
     * Returns null when CloneNotSupportedException occurs, so callers must check for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * eType and st are always passed. Every string and the ext map are passed only when they are
     * non-null, so a null field leaves a gap in the tag sequence.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.eType, 0);
        if (this.mid != null) {
            jceOutputStream.c(this.mid, 1);
        }
        jceOutputStream.a(this.st, 2);
        if (this.platform != null) {
            jceOutputStream.c(this.platform, 3);
        }
        if (this.appVersion != null) {
            jceOutputStream.c(this.appVersion, 4);
        }
        if (this.advertiseWay != null) {
            jceOutputStream.c(this.advertiseWay, 5);
        }
        if (this.countryCode != null) {
            jceOutputStream.c(this.countryCode, 6);
        }
        if (this.langCode != null) {
            jceOutputStream.c(this.langCode, 7);
        }
        if (this.ext != null) {
            jceOutputStream.a(this.ext, 8);
        }
        if (this.activityParameter != null) {
            jceOutputStream.c(this.activityParameter, 9);
        }
        if (this.roomId != null) {
            jceOutputStream.c(this.roomId, 10);
        }
        if (this.frontId != null) {
            jceOutputStream.c(this.frontId, 11);
        }
        if (this.guid != null) {
            jceOutputStream.c(this.guid, 12);
        }
    }

    /**
     * Reads tags 0 to 12 in the same order as writeTo. Changing a tag on one side without changing
     * the other moves values into the wrong fields.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setEType(jceInputStream.a(this.eType, 0, false));
        setMid(jceInputStream.a(1, false));
        setSt(jceInputStream.a(this.st, 2, false));
        setPlatform(jceInputStream.a(3, false));
        setAppVersion(jceInputStream.a(4, false));
        setAdvertiseWay(jceInputStream.a(5, false));
        setCountryCode(jceInputStream.a(6, false));
        setLangCode(jceInputStream.a(7, false));
        // cache_ext is built once, with a single entry whose key and value are both empty strings,
        // and is shared by all instances as the object passed for tag 8. The stream's return
        // value, cast to Map, is what setExt stores.
        if (cache_ext == null) {
            cache_ext = new HashMap();
            cache_ext.put("", "");
        }
        setExt((Map) jceInputStream.a((Object) cache_ext, 8, false));
        setActivityParameter(jceInputStream.a(9, false));
        setRoomId(jceInputStream.a(10, false));
        setFrontId(jceInputStream.a(11, false));
        // Assigned directly because guid has no setter.
        this.guid = jceInputStream.a(12, false);
    }

    /**
     * Prints all thirteen fields, guid included, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.eType, "eType");
        jceDisplayer.a(this.mid, "mid");
        jceDisplayer.a(this.st, "st");
        jceDisplayer.a(this.platform, "platform");
        jceDisplayer.a(this.appVersion, "appVersion");
        jceDisplayer.a(this.advertiseWay, "advertiseWay");
        jceDisplayer.a(this.countryCode, "countryCode");
        jceDisplayer.a(this.langCode, "langCode");
        jceDisplayer.a(this.ext, "ext");
        jceDisplayer.a(this.activityParameter, "activityParameter");
        jceDisplayer.a(this.roomId, "roomId");
        jceDisplayer.a(this.frontId, "frontId");
        jceDisplayer.a(this.guid, "guid");
    }

    /**
     * flags is ignored. The struct is encoded once with writeTo and stored as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Static and shared by every instance. It stays null until the first readFrom call.
     */
    static Map<String, String> cache_ext = null;

    public static final Creator<NewUserInstallEventReportReq> CREATOR = new Creator<NewUserInstallEventReportReq>() {
        // Reverses writeToParcel. It reads one byte array, loads it into a new JceInputStream and
        // decodes it through readFrom into a default-constructed instance.
        public NewUserInstallEventReportReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            NewUserInstallEventReportReq newUserInstallEventReportReq = new NewUserInstallEventReportReq();
            newUserInstallEventReportReq.readFrom(jceInputStream);
            return newUserInstallEventReportReq;
        }

        public NewUserInstallEventReportReq[] newArray(int size) {
            return new NewUserInstallEventReportReq[size];
        }
    };

    /**
     * Returns a fixed name that is not derived from the runtime class.
     */
    public String className() {
        return "NimoSailActivity.NewUserInstallEventReportReq";
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.NimoSailActivity.NewUserInstallEventReportReq";
    }
}
