/*
 * Holds eight icon settings, seven ints and one string, and moves them between the object, a JCE
 * byte stream and an Android Parcel. writeTo and readFrom use matching tags 0 to 7 in the same
 * order, so the two must change together. writeToParcel sends the serialized bytes as one array,
 * and CREATOR rebuilds a new instance from it through readFrom; equals and hashCode cover all
 * eight fields.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 图标
 */
public class ExtTypeIconInfo extends JceStruct implements Parcelable, Cloneable {

    public int showFlag = 0;

    public int triggerTime = 0;

    public int isCountDown = 0;

    public int countDown = 0;

    public int serverCurrentTime = 0;

    public int isCornerMark = 0;

    /**
     * The only field that starts non-null: it defaults to an empty string, while the setter and
     * constructor accept null as given.
     */
    public String cornerMarkUrl = "";

    public int entranceSite = 0;

    /**
     * Runs each initial value back through its setter, leaving every int at 0 and cornerMarkUrl as
     * the empty string.
     */
    public ExtTypeIconInfo() {
        setShowFlag(showFlag);
        setTriggerTime(triggerTime);
        setIsCountDown(isCountDown);
        setCountDown(countDown);
        setServerCurrentTime(serverCurrentTime);
        setIsCornerMark(isCornerMark);
        setCornerMarkUrl(cornerMarkUrl);
        setEntranceSite(entranceSite);
    }

    /**
     * Stores each argument through its setter; cornerMarkUrl may be null here, in which case
     * writeTo omits tag 6.
     */
    public ExtTypeIconInfo(int showFlag, int triggerTime, int isCountDown, int countDown, int serverCurrentTime, int isCornerMark, String cornerMarkUrl, int entranceSite) {
        setShowFlag(showFlag);
        setTriggerTime(triggerTime);
        setIsCountDown(isCountDown);
        setCountDown(countDown);
        setServerCurrentTime(serverCurrentTime);
        setIsCornerMark(isCornerMark);
        setCornerMarkUrl(cornerMarkUrl);
        setEntranceSite(entranceSite);
    }

    public int getShowFlag() {
        return this.showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public int getTriggerTime() {
        return this.triggerTime;
    }

    public void setTriggerTime(int triggerTime) {
        this.triggerTime = triggerTime;
    }

    public int getIsCountDown() {
        return this.isCountDown;
    }

    public void setIsCountDown(int isCountDown) {
        this.isCountDown = isCountDown;
    }

    public int getCountDown() {
        return this.countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public int getServerCurrentTime() {
        return this.serverCurrentTime;
    }

    public void setServerCurrentTime(int serverCurrentTime) {
        this.serverCurrentTime = serverCurrentTime;
    }

    public int getIsCornerMark() {
        return this.isCornerMark;
    }

    public void setIsCornerMark(int isCornerMark) {
        this.isCornerMark = isCornerMark;
    }

    public String getCornerMarkUrl() {
        return this.cornerMarkUrl;
    }

    public void setCornerMarkUrl(String cornerMarkUrl) {
        this.cornerMarkUrl = cornerMarkUrl;
    }

    public int getEntranceSite() {
        return this.entranceSite;
    }

    public void setEntranceSite(int entranceSite) {
        this.entranceSite = entranceSite;
    }

    /**
     * getClass is compared instead of instanceof, so a subclass instance never equals an instance
     * of this class.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if ((o == null) || (getClass() != o.getClass()))
            return false;
        ExtTypeIconInfo t = (ExtTypeIconInfo) o;

        // True only when all eight field pairs pass their JceUtil.a check; the string is compared
        // through the Object overload.
        return !(!JceUtil.a(this.showFlag, t.showFlag) || !JceUtil.a(this.triggerTime, t.triggerTime) || !JceUtil.a(this.isCountDown, t.isCountDown) || !JceUtil.a(this.countDown, t.countDown) || !JceUtil.a(this.serverCurrentTime, t.serverCurrentTime) || !JceUtil.a(this.isCornerMark, t.isCornerMark) || !JceUtil.a((Object) this.cornerMarkUrl, (Object) t.cornerMarkUrl) || !JceUtil.a(this.entranceSite, t.entranceSite));
    }

    /**
     * Builds one int per field in the order equals uses and combines them with Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.showFlag), JceUtil.a(this.triggerTime), JceUtil.a(this.isCountDown), JceUtil.a(this.countDown), JceUtil.a(this.serverCurrentTime), JceUtil.a(this.isCornerMark), JceUtil.a(this.cornerMarkUrl), JceUtil.a(this.entranceSite)});
    }

    /**
     * Returns what super.clone() gives, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Each call's second argument is the tag readFrom reads that field back by.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.showFlag, 0);
        _os.a(this.triggerTime, 1);
        _os.a(this.isCountDown, 2);
        _os.a(this.countDown, 3);
        _os.a(this.serverCurrentTime, 4);
        _os.a(this.isCornerMark, 5);
        // Only the string is guarded; when it is null, tag 6 is left out of the output.
        if (null != this.cornerMarkUrl) {
            _os.c(this.cornerMarkUrl, 6);
        }
        _os.a(this.entranceSite, 7);
    }

    /**
     * Same field order and tags as writeTo; each int read passes the current value and false.
     */
    public void readFrom(JceInputStream _is) {
        this.setShowFlag(_is.a(this.showFlag, 0, false));
        this.setTriggerTime(_is.a(this.triggerTime, 1, false));
        this.setIsCountDown(_is.a(this.isCountDown, 2, false));
        this.setCountDown(_is.a(this.countDown, 3, false));
        this.setServerCurrentTime(_is.a(this.serverCurrentTime, 4, false));
        this.setIsCornerMark(_is.a(this.isCornerMark, 5, false));
        // Unlike the int reads, this call takes no current value, only tag 6 and false.
        this.setCornerMarkUrl(_is.a(6, false));
        this.setEntranceSite(_is.a(this.entranceSite, 7, false));
    }

    /**
     * Hands each field and its name to a JceDisplayer built from _os and _level, in writeTo order.
     */
    @SuppressWarnings("unused")
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.showFlag, "showFlag");
        _ds.a(this.triggerTime, "triggerTime");
        _ds.a(this.isCountDown, "isCountDown");
        _ds.a(this.countDown, "countDown");
        _ds.a(this.serverCurrentTime, "serverCurrentTime");
        _ds.a(this.isCornerMark, "isCornerMark");
        _ds.a(this.cornerMarkUrl, "cornerMarkUrl");
        _ds.a(this.entranceSite, "entranceSite");
    }

    /**
     * Writes the whole struct as one byte array built by writeTo; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static creator to rebuild instances that writeToParcel wrote.
     */
    public static final Parcelable.Creator<ExtTypeIconInfo> CREATOR = new Parcelable.Creator() {

        // Reads the single byte array, loads it into a new JceInputStream and fills a fresh
        // default instance through readFrom.
        public ExtTypeIconInfo readIconInfo(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(bytes);
            ExtTypeIconInfo t = new ExtTypeIconInfo();
            t.readFrom(is);
            return t;
        }

        public ExtTypeIconInfo[] createArray(int size) {
            return new ExtTypeIconInfo[size];
        }

        // Delegates to readIconInfo, so the Parcel path and readIconInfo share one decode route.
        public Object createFromParcel(Parcel source) {
            return readIconInfo(source);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }
    };

    /**
     * The same name as fullClassName, minus the leading com.duowan. package part.
     */
    public String className() {
        return "MidExtQuery.ExtTypeIconInfo";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtTypeIconInfo";
    }
}
