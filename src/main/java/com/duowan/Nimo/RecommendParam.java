/*
 * Carries the inputs of a recommendation request and converts them to and from a tagged Jce stream
 * and an Android Parcel. There are ten fields, from user and anchor ids through a nested
 * BaseParam. writeTo emits tags 0 to 9, skipping null strings and a null baseParam. readFrom
 * assigns each field from the stream call for the same tag. For a Parcel, writeToParcel produces
 * one byte array of the Jce bytes, and CREATOR feeds it to a fresh JceInputStream and readFrom.
 * equals, hashCode and display follow the same tag order.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimo_buss.BaseParam;

public class RecommendParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Must stay paired with writeToParcel, because the parcel holds one byte array rather than
     * separate fields.
     */
    public static final Parcelable.Creator<RecommendParam> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createParam(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public RecommendParam[] createArray(int size) {
            return new RecommendParam[size];
        }

        // Builds a default RecommendParam first, so readFrom starts with
        // filterOfflineRecommendRoomId true and baseParam null.
        public RecommendParam createParam(Parcel parcel) {
            JceInputStream is = new JceInputStream();
            is.a(parcel.createByteArray());
            RecommendParam param = new RecommendParam();
            param.readFrom(is);
            return param;
        }
    };
    public long anchorId = 0;
    /**
     * Shared by all instances and created once, by the first readFrom. It is passed to the tag 9
     * stream call each time instead of a new BaseParam.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    /**
     * The only field that defaults to true; all others start at zero, empty or null.
     */
    public boolean filterOfflineRecommendRoomId = true;
    public String gameId = "";
    public String language = "";
    public long lcid = 0;
    public int num = 0;
    public String regionCode = "";
    public String traceId = "";
    public long udbUserId = 0;

    /**
     * Routes each initializer value through its setter, leaving baseParam null and
     * filterOfflineRecommendRoomId true.
     */
    public RecommendParam() {
        this.setUdbUserId(this.udbUserId);
        this.setAnchorId(this.anchorId);
        this.setLcid(this.lcid);
        this.setNum(this.num);
        this.setGameId(this.gameId);
        this.setLanguage(this.language);
        this.setTraceId(this.traceId);
        this.setFilterOfflineRecommendRoomId(this.filterOfflineRecommendRoomId);
        this.setRegionCode(this.regionCode);
        this.setBaseParam(this.baseParam);
    }

    /**
     * Arguments come in tag order, from udbUserId as tag 0 to baseParam as tag 9. A null String or
     * a null baseParam is stored as given, and writeTo later skips it.
     */
    public RecommendParam(long udbUserId, long anchorId, long lcid, int num, String gameId, String language, String traceId, boolean filterOfflineRecommendRoomId, String regionCode, BaseParam baseParam) {
        this.setUdbUserId(udbUserId);
        this.setAnchorId(anchorId);
        this.setLcid(lcid);
        this.setNum(num);
        this.setGameId(gameId);
        this.setLanguage(language);
        this.setTraceId(traceId);
        this.setFilterOfflineRecommendRoomId(filterOfflineRecommendRoomId);
        this.setRegionCode(regionCode);
        this.setBaseParam(baseParam);
    }

    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (paramObject == null) {
            return false;
        }
        if (this.getClass() != paramObject.getClass()) {
            return false;
        }
        RecommendParam param = (RecommendParam) paramObject;
        // Evaluation stops at the first JceUtil.a check that returns false. The result is true
        // only when all ten checks return true, with baseParam compared last.
        return !JceUtil.a(this.udbUserId, param.udbUserId) || !JceUtil.a(this.anchorId, param.anchorId) || !JceUtil.a(this.lcid, param.lcid) || !JceUtil.a(this.num, param.num) || !JceUtil.a((Object) this.gameId, (Object) param.gameId) || !JceUtil.a((Object) this.language, (Object) param.language) || !JceUtil.a((Object) this.traceId, (Object) param.traceId) || !JceUtil.a(this.filterOfflineRecommendRoomId, param.filterOfflineRecommendRoomId) || !JceUtil.a((Object) this.regionCode, (Object) param.regionCode) || !JceUtil.a(this.baseParam, param.baseParam) ? false : true;
    }

    /**
     * Object.clone copies references, so the clone and the original share one BaseParam object.
     * The Strings and primitives need no deeper copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this does not happen; null is returned otherwise
        }
        return o;
    }

    public String className() {
        return "NimoBuss.RecommendParam";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.RecommendParam";
    }

    /**
     * Zero: the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int lvl) {
        JceDisplayer display = new JceDisplayer(sb, lvl);
        display.a(this.udbUserId, "udbUserId");
        display.a(this.anchorId, "anchorId");
        display.a(this.lcid, "lcid");
        display.a(this.num, "num");
        display.a(this.gameId, "gameId");
        display.a(this.language, "language");
        display.a(this.traceId, "traceId");
        display.a(this.filterOfflineRecommendRoomId, "filterOfflineRecommendRoomId");
        display.a(this.regionCode, "regionCode");
        display.a(this.baseParam, "baseParam");
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public boolean getFilterOfflineRecommendRoomId() {
        return this.filterOfflineRecommendRoomId;
    }

    public String getGameId() {
        return this.gameId;
    }

    public String getLanguage() {
        return this.language;
    }

    public long getLcid() {
        return this.lcid;
    }

    public int getNum() {
        return this.num;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public String getTraceId() {
        return this.traceId;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public int hashCode() {
        // Ten slots in tag order, combined by Arrays.hashCode. Keep them aligned with the fields
        // equals compares, since changing slot order changes every hash.
        int[] hashes = new int[10];
        hashes[0] = JceUtil.a(this.udbUserId);
        hashes[1] = JceUtil.a(this.anchorId);
        hashes[2] = JceUtil.a(this.lcid);
        hashes[3] = JceUtil.a(this.num);
        hashes[4] = JceUtil.a(this.gameId);
        hashes[5] = JceUtil.a(this.language);
        hashes[6] = JceUtil.a(this.traceId);
        hashes[7] = JceUtil.a(this.filterOfflineRecommendRoomId);
        hashes[8] = JceUtil.a(this.regionCode);
        hashes[9] = JceUtil.a(this.baseParam);
        return Arrays.hashCode(hashes);
    }

    /**
     * Tags here must match writeTo. The numeric and boolean calls also pass the field's current
     * value, while the String calls pass only the tag and false.
     */
    public void readFrom(JceInputStream jce) {
        this.setUdbUserId(jce.a(this.udbUserId, 0, false));
        this.setAnchorId(jce.a(this.anchorId, 1, false));
        this.setLcid(jce.a(this.lcid, 2, false));
        this.setNum(jce.a(this.num, 3, false));
        this.setGameId(jce.a(4, false));
        this.setLanguage(jce.a(5, false));
        this.setTraceId(jce.a(6, false));
        this.setFilterOfflineRecommendRoomId(jce.a(this.filterOfflineRecommendRoomId, 7, false));
        this.setRegionCode(jce.a(8, false));
        // The cache is built on the first readFrom of any instance and reused afterward, also
        // across instances.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.setBaseParam((BaseParam) jce.b(cache_baseParam, 9, false));
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setFilterOfflineRecommendRoomId(boolean filterOfflineRecommendRoomId) {
        this.filterOfflineRecommendRoomId = filterOfflineRecommendRoomId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLcid(long lcid) {
        this.lcid = lcid;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void writeTo(JceOutputStream jce) {
        // udbUserId, anchorId, lcid, num and the boolean are written every time. Strings and
        // baseParam are written only when non-null.
        jce.a(this.udbUserId, 0);
        jce.a(this.anchorId, 1);
        jce.a(this.lcid, 2);
        jce.a(this.num, 3);
        if (this.gameId != null) {
            jce.c(this.gameId, 4);
        }
        if (this.language != null) {
            jce.c(this.language, 5);
        }
        if (this.traceId != null) {
            jce.c(this.traceId, 6);
        }
        jce.a(this.filterOfflineRecommendRoomId, 7);
        if (this.regionCode != null) {
            jce.c(this.regionCode, 8);
        }
        if (this.baseParam != null) {
            jce.a(this.baseParam, 9);
        }
    }

    /**
     * flags is not used. The whole encoding goes into the parcel as one byte array, which CREATOR
     * reads back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.b());
    }
}
