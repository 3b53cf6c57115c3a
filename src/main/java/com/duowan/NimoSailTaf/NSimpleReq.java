/*
 * Carries a body string together with user, region, version and page fields and two nested
 * objects, EventScheduleReq and BaseParam, as a Jce struct that can also be parceled. Only body is
 * set through a constructor and has a getter. Most other fields have setters, and searchWord is
 * reached only as a public field. writeTo and readFrom walk tags 0 to 9 in the same order, and the
 * parcel methods wrap those bytes in one byte array.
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
import com.calnorel.wup.tafsearchuimodel.EventScheduleReq;
import com.calnorel.wup.nimo_buss.BaseParam;

/**
 * Wraps a string, body, at tag 0, and the search parameters at tags 1 to 9.
 */
public class NSimpleReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Defaults to the empty string. writeTo skips tag 0 only when body has been set to null.
     */
    public String body = "";
    public EventScheduleReq eventScheduleReq = null;
    /**
     * Static caches, created on the first readFrom and then shared by every instance as the
     * objects passed for tags 1 and 7.
     */
    static EventScheduleReq cache_eventScheduleReq;
    public long udbUserId = 0;
    public long userId = 0;
    public int isNewer = 0;
    public String region = "";
    public String appVersion = "";
    public BaseParam baseParam = null;
    static BaseParam cache_baseParam;
    public int pageId = 0;
    public String searchWord = "";

    /**
     * Only body passes through setBody. Every other field keeps its initializer: empty strings,
     * nulls and zeros.
     */
    public NSimpleReq() {
        setBody(this.body);
    }

    public NSimpleReq(String body) {
        setBody(body);
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setEventScheduleReq(EventScheduleReq eventScheduleReq) {
        this.eventScheduleReq = eventScheduleReq;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setIsNewer(int isNewer) {
        this.isNewer = isNewer;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    /**
     * Requires an exact class match. It compares all ten fields in tag order, and hashCode hashes
     * the same ten, so equal objects hash equally.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            return JceUtil.a((Object) this.body, (Object) ((NSimpleReq) obj).body) && JceUtil.a(this.eventScheduleReq, ((NSimpleReq) obj).eventScheduleReq) && JceUtil.a(this.udbUserId, ((NSimpleReq) obj).udbUserId) && JceUtil.a(this.userId, ((NSimpleReq) obj).userId) && JceUtil.a(this.isNewer, ((NSimpleReq) obj).isNewer) && JceUtil.a(this.region, ((NSimpleReq) obj).region) && JceUtil.a(this.appVersion, ((NSimpleReq) obj).appVersion) && JceUtil.a(this.baseParam, ((NSimpleReq) obj).baseParam) && JceUtil.a(this.pageId, ((NSimpleReq) obj).pageId) && JceUtil.a(this.searchWord, ((NSimpleReq) obj).searchWord);
        }
        return false;
    }

    /**
     * Folds the ten per-field ints in tag order with Arrays.hashCode, so the field order affects
     * the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a((Object) this.body), JceUtil.a(this.eventScheduleReq), JceUtil.a(this.udbUserId), JceUtil.a(this.userId), JceUtil.a(this.isNewer), JceUtil.a(this.region), JceUtil.a(this.appVersion), JceUtil.a(this.baseParam), JceUtil.a(this.pageId), JceUtil.a(this.searchWord)});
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
     * Strings and nested objects are skipped when they are null. udbUserId, userId, isNewer and
     * pageId are always passed. Tags 0 to 9 must stay aligned with readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.body != null) {
            jceOutputStream.c(this.body, 0);
        }
        if (this.eventScheduleReq != null) {
            jceOutputStream.write(this.eventScheduleReq, 1);
        }
        jceOutputStream.write(this.udbUserId, 2);
        jceOutputStream.write(this.userId, 3);
        jceOutputStream.write(this.isNewer, 4);
        if (this.region != null) {
            jceOutputStream.write(this.region, 5);
        }
        if (this.appVersion != null) {
            jceOutputStream.write(this.appVersion, 6);
        }
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 7);
        }
        jceOutputStream.write(this.pageId, 8);
        if (this.searchWord != null) {
            jceOutputStream.write(this.searchWord, 9);
        }
    }

    /**
     * Apart from body, fields are assigned directly rather than through their setters, so logic
     * added to a setter would not run while decoding.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setBody(jceInputStream.a(0, false));
        // Creates the shared prototype only on first use. Later reads reuse the same static object
        // for tag 1.
        if (cache_eventScheduleReq == null) {
            cache_eventScheduleReq = new EventScheduleReq();
        }
        this.eventScheduleReq = (EventScheduleReq) jceInputStream.b(cache_eventScheduleReq, 1, false);
        this.udbUserId = jceInputStream.a(this.udbUserId, 2, false);
        this.userId = jceInputStream.a(this.userId, 3, false);
        this.isNewer = jceInputStream.a(this.isNewer, 4, false);
        this.region = jceInputStream.a(5, false);
        this.appVersion = jceInputStream.a(6, false);
        // Same lazy creation, for the BaseParam prototype passed at tag 7.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.baseParam = (BaseParam) jceInputStream.b(cache_baseParam, 7, false);
        this.pageId = jceInputStream.a(this.pageId, 8, false);
        this.searchWord = jceInputStream.a(9, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.a(this.body, "body");
        displayer.a(this.eventScheduleReq, "eventScheduleReq");
        displayer.a(this.udbUserId, "udbUserId");
        displayer.a(this.userId, "userId");
        displayer.a(this.isNewer, "isNewer");
        displayer.a(this.region, "region");
        displayer.a(this.appVersion, "appVersion");
        displayer.a(this.baseParam, "baseParam");
        displayer.a(this.pageId, "pageId");
        displayer.a(this.searchWord, "searchWord");
    }

    /**
     * flags is ignored. The struct is encoded once with writeTo and stored as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<NSimpleReq> CREATOR = new Creator<NSimpleReq>() {
        // Reads back the one byte array written by writeToParcel, decodes it through readFrom and
        // returns a default-constructed instance filled from those bytes.
        public NSimpleReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            NSimpleReq nSimpleReq = new NSimpleReq();
            nSimpleReq.readFrom(jceInputStream);
            return nSimpleReq;
        }

        public NSimpleReq[] newArray(int size) {
            return new NSimpleReq[size];
        }
    };

    /**
     * Returns fixed strings; they are not derived from the runtime class.
     */
    public String className() {
        return "NimoAnalysis.NSimpleReq";
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.NimoAnalysis.NSimpleReq";
    }
}
