/*
 * Holds the request parameters for a recommendation call as a JCE struct with eleven tagged
 * fields, running from udbUserId at tag 0 to group at tag 10. writeTo encodes them in ascending
 * tag order, readFrom decodes them in that same order, and the Parcelable methods send the encoded
 * bytes as a single byte array. equals, hashCode and display each cover all eleven fields, so a
 * field added later has to be added to every one of these methods, and to both constructors, to
 * stay consistent. The static cache_baseParam is shared by every instance and serves only as a
 * decode template.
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

public class RecommendParam extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily by the first readFrom and then reused by all instances to tell the stream
     * that tag 9 holds a BaseParam.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public long udbUserId = 0;
    public long anchorId = 0;
    public long lcid = 0;
    public int num = 0;
    public String gameId = "";
    public String language = "";
    public String traceId = "";
    /**
     * The only field whose default is true, so a freshly built instance asks for offline rooms to
     * be filtered unless the caller changes it.
     */
    public boolean filterOfflineRecommendRoomId = true;
    public String regionCode = "";
    public String group = "";

    /**
     * Each setter is called with the field's own initializer value, so the object ends up with the
     * defaults declared above and baseParam is null.
     */
    public RecommendParam() {
        setUdbUserId(this.udbUserId);
        setAnchorId(this.anchorId);
        setLcid(this.lcid);
        setNum(this.num);
        setGameId(this.gameId);
        setLanguage(this.language);
        setTraceId(this.traceId);
        setFilterOfflineRecommendRoomId(this.filterOfflineRecommendRoomId);
        setRegionCode(this.regionCode);
        setBaseParam(this.baseParam);
        setGroup(this.group);
    }

    /**
     * The argument order is not the tag order: regionCode (tag 8) comes before baseParam (tag 9),
     * which is the tenth argument, and group (tag 10) comes last. Be careful when calling this by
     * position.
     */
    public RecommendParam(long udbUserId, long anchorId, long lcid, int num, String gameId, String language, String traceId, boolean filterOfflineRecommendRoomId, String regionCode, BaseParam baseParam, String group) {
        setUdbUserId(udbUserId);
        setAnchorId(anchorId);
        setLcid(lcid);
        setNum(num);
        setGameId(gameId);
        setLanguage(language);
        setTraceId(traceId);
        setFilterOfflineRecommendRoomId(filterOfflineRecommendRoomId);
        setRegionCode(regionCode);
        setBaseParam(baseParam);
        setGroup(group);
    }

    public String className() {
        return "NimoBuss.RecommendParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RecommendParam";
    }

    /**
     * The four numeric fields and the boolean are always written; strings and baseParam are
     * skipped when null. For example, an instance whose traceId is null encodes tags 0 to 5 and 7
     * to 10 but no tag 6.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.udbUserId, 0);
        jceOutputStream.write(this.anchorId, 1);
        jceOutputStream.write(this.lcid, 2);
        jceOutputStream.write(this.num, 3);
        if (this.gameId != null) {
            jceOutputStream.write(this.gameId, 4);
        }
        if (this.language != null) {
            jceOutputStream.write(this.language, 5);
        }
        if (this.traceId != null) {
            jceOutputStream.write(this.traceId, 6);
        }
        // The flag is written even when it still holds its default of true.
        jceOutputStream.write(this.filterOfflineRecommendRoomId, 7);
        if (this.regionCode != null) {
            jceOutputStream.write(this.regionCode, 8);
        }
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 9);
        }
        if (this.group != null) {
            jceOutputStream.write(this.group, 10);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.udbUserId, "udbUserId");
        jceDisplayer.display(this.anchorId, "anchorId");
        jceDisplayer.display(this.lcid, "lcid");
        jceDisplayer.display(this.num, "num");
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.language, "language");
        jceDisplayer.display(this.traceId, "traceId");
        jceDisplayer.display(this.filterOfflineRecommendRoomId, "filterOfflineRecommendRoomId");
        jceDisplayer.display(this.regionCode, "regionCode");
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.group, "group");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RecommendParam recommendParam = (RecommendParam) obj;
        // Compares all eleven fields through JceUtil.equals, so two requests match only if every
        // field matches, including traceId.
        if (JceUtil.equals(this.udbUserId, recommendParam.udbUserId) && JceUtil.equals(this.anchorId, recommendParam.anchorId) && JceUtil.equals(this.lcid, recommendParam.lcid) && JceUtil.equals(this.num, recommendParam.num) && JceUtil.equals(this.gameId, recommendParam.gameId) && JceUtil.equals(this.language, recommendParam.language) && JceUtil.equals(this.traceId, recommendParam.traceId) && JceUtil.equals(this.filterOfflineRecommendRoomId, recommendParam.filterOfflineRecommendRoomId) && JceUtil.equals(this.regionCode, recommendParam.regionCode) && JceUtil.equals(this.baseParam, recommendParam.baseParam) && JceUtil.equals(this.group, recommendParam.group)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same eleven fields in the same order as equals, which keeps equal objects at
        // equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.num), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.language), JceUtil.hashCode(this.traceId), JceUtil.hashCode(this.filterOfflineRecommendRoomId), JceUtil.hashCode(this.regionCode), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.group)});
    }

    /**
     * Shallow copy: the clone shares the original's baseParam object, while the primitive fields
     * and string references are copied.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * For the primitive reads, the field's current value is passed as the fallback for a missing
     * tag, so a decode into a new instance keeps the declared defaults, for example true for the
     * flag at tag 7. Tags are read in ascending order, matching writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setUdbUserId(jceInputStream.read(this.udbUserId, 0, false));
        setAnchorId(jceInputStream.read(this.anchorId, 1, false));
        setLcid(jceInputStream.read(this.lcid, 2, false));
        setNum(jceInputStream.read(this.num, 3, false));
        // String fields are read without a fallback argument, unlike the primitives above.
        setGameId(jceInputStream.readString(4, false));
        setLanguage(jceInputStream.readString(5, false));
        setTraceId(jceInputStream.readString(6, false));
        setFilterOfflineRecommendRoomId(jceInputStream.read(this.filterOfflineRecommendRoomId, 7, false));
        setRegionCode(jceInputStream.readString(8, false));
        // The cached BaseParam is passed only so the stream knows what type tag 9 holds. The
        // object it returns is what gets stored in baseParam.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 9, false));
        setGroup(jceInputStream.readString(10, false));
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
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

    public String getGameId() {
        return this.gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTraceId() {
        return this.traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public boolean getFilterOfflineRecommendRoomId() {
        return this.filterOfflineRecommendRoomId;
    }

    public void setFilterOfflineRecommendRoomId(boolean filterOfflineRecommendRoomId) {
        this.filterOfflineRecommendRoomId = filterOfflineRecommendRoomId;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getGroup() {
        return this.group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * The Parcel holds only the JCE byte array; flags do not change it, and CREATOR must read it
     * back the same way.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<RecommendParam> CREATOR = new Creator<RecommendParam>() {
        public RecommendParam createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes into a new default instance, so any tag missing from the bytes leaves that
            // field at the value readFrom falls back to.
            jceInputStream.warp(bytes);
            RecommendParam recommendParam = new RecommendParam();
            recommendParam.readFrom(jceInputStream);
            return recommendParam;
        }

        public RecommendParam[] newArray(int size) {
            return new RecommendParam[size];
        }
    };
}
