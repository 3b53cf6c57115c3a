/*
 * A Parcelable JCE struct carrying a BaseParam, two long fields, an int count and a language
 * string at indexes 0 to 4. writeTo always emits the three numeric fields and skips baseParam and
 * language when they are null. readFrom reads indexes 0 to 4 in order through the setters, passing
 * each number's current value along. writeToParcel stores the JCE encoding as one byte array, and
 * CREATOR decodes it into a new default instance through readFrom, so the Parcel form follows any
 * change to writeTo or readFrom.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShowRoomRecommendParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * A static sample shared by all instances. It is built on the first readFrom call and reused
     * afterwards.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam;
    public long anchorId;
    public String language;
    public long lcid;
    public int num;

    public ShowRoomRecommendParam() {
        this.baseParam = null;
        this.anchorId = 0L;
        this.lcid = 0L;
        this.num = 0;
        this.language = "";
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setLcid(this.lcid);
        setNum(this.num);
        setLanguage(this.language);
    }

    /**
     * After baseParam, the parameters follow index order 1 to 4: anchorId, lcid, num, language.
     * The defaults assigned first are replaced at once by the setters.
     */
    public ShowRoomRecommendParam(BaseParam baseParam, long anchorId, long lcid, int num, String language) {
        this.baseParam = null;
        this.anchorId = 0L;
        this.lcid = 0L;
        this.num = 0;
        this.language = "";
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setLcid(lcid);
        setNum(num);
        setLanguage(language);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getLcid() {
        return this.lcid;
    }

    public void setLcid(long lcid) {
        this.lcid = lcid;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShowRoomRecommendParam showRoomRecommendParam = (ShowRoomRecommendParam) obj;
        if (JceUtil.a(this.baseParam, showRoomRecommendParam.baseParam) && JceUtil.a(this.anchorId, showRoomRecommendParam.anchorId) && JceUtil.a(this.lcid, showRoomRecommendParam.lcid) && JceUtil.a(this.num, showRoomRecommendParam.num) && JceUtil.a((Object) this.language, (Object) showRoomRecommendParam.language)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode computes ((((31 + a) * 31 + b) * 31 + c) * 31 + d) * 31 + e from the
        // five JceUtil.a results. If all five are 0, the hash is 31 to the fifth, 28629151.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.anchorId), JceUtil.a(this.lcid), JceUtil.a(this.num), JceUtil.a(this.language)});
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.baseParam != null) {
            jceOutputStream.a(this.baseParam, 0);
        }
        // These three numbers have no null state and are written even when they are 0; only the
        // object and string fields can be left out.
        jceOutputStream.a(this.anchorId, 1);
        jceOutputStream.a(this.lcid, 2);
        jceOutputStream.a(this.num, 3);
        if (this.language != null) {
            jceOutputStream.c(this.language, 4);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        // Each numeric read passes the field's current value along with its index. For an instance
        // built by CREATOR, these are the constructor defaults of 0.
        setAnchorId(jceInputStream.a(this.anchorId, 1, false));
        setLcid(jceInputStream.a(this.lcid, 2, false));
        setNum(jceInputStream.a(this.num, 3, false));
        setLanguage(jceInputStream.a(4, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.anchorId, "anchorId");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.num, "num");
        jceDisplayer.a(this.language, "language");
    }

    public String className() {
        return "NimoBuss.ShowRoomRecommendParam";
    }

    public String fullClassName() {
        return "ShowRoomRecommendParam";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The int flags argument is not used. The whole struct goes out as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<ShowRoomRecommendParam> CREATOR = new Creator<ShowRoomRecommendParam>() {
        @Override
        public ShowRoomRecommendParam createFromParcel(Parcel parcel) {
            // Expects exactly the single byte array that writeToParcel wrote.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            ShowRoomRecommendParam showRoomRecommendParam = new ShowRoomRecommendParam();
            showRoomRecommendParam.readFrom(jceInputStream);
            return showRoomRecommendParam;
        }

        @Override
        public ShowRoomRecommendParam[] newArray(int i) {
            return new ShowRoomRecommendParam[i];
        }
    };
}
