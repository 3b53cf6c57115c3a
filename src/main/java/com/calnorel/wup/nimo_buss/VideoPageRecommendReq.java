/*
 * Carries the input of a video recommendation request for a live-room page: a base parameter
 * struct, anchor id, wanted language, game id and a list of video ids to exclude. writeTo and
 * readFrom both use tags 0 to 4 in that order. The parcel path wraps the writeTo bytes in one byte
 * array, which CREATOR decodes through readFrom. Nested objects are held by the reference passed
 * in, with no copying in the setters or constructors.
 */
package com.calnorel.wup.nimo_buss;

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
 * <p>
 * 视频直播间页推荐Req
 */
public class VideoPageRecommendReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static and shared by every instance, these are created lazily on the first readFrom and are
     * only passed to read as type samples for the decoder.
     */
    static BaseParam cache_baseParam;
    static ArrayList<Long> cache_excludeVids;

    /**
     * Null by default, so a freshly constructed request writes no tag 0 unless a base parameter is
     * set.
     */
    public BaseParam baseParam = null;

    /**
     * 当前主播的ID
     */
    public long anchorId = 0;

    /**
     * 期望召回的内容语言种类
     */
    public String language = "";

    /**
     * 当前的游戏ID
     */
    public int gameId = 0;

    /**
     * 需要排除的vid
     */
    public ArrayList<Long> excludeVids = null;

    /**
     * Writes the initial values back through the setters; baseParam and excludeVids stay null, and
     * language stays empty.
     */
    public VideoPageRecommendReq() {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setLanguage(language);
        setGameId(gameId);
        setExcludeVids(excludeVids);
    }

    public VideoPageRecommendReq(BaseParam baseParam, long anchorId, String language, int gameId, ArrayList<Long> excludeVids) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setLanguage(language);
        setGameId(gameId);
        setExcludeVids(excludeVids);
    }

    public String className() {
        return "NimoBuss.VideoPageRecommendReq";
    }


    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(baseParam, "baseParam");
        _ds.display(anchorId, "anchorId");
        _ds.display(language, "language");
        _ds.display(gameId, "gameId");
        _ds.display(excludeVids, "excludeVids");
    }


    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || getClass() != _o.getClass()) return false;
        VideoPageRecommendReq other = (VideoPageRecommendReq) _o;
        return JceUtil.equals(baseParam, other.baseParam) &&
                JceUtil.equals(anchorId, other.anchorId) &&
                JceUtil.equals(language, other.language) &&
                JceUtil.equals(gameId, other.gameId) &&
                JceUtil.equals(excludeVids, other.excludeVids);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.VideoPageRecommendReq";
    }

    public long getAnchorId() {
        return anchorId;
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public ArrayList<Long> getExcludeVids() {
        return excludeVids;
    }

    public int getGameId() {
        return gameId;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseParam), JceUtil.hashCode(anchorId),
                JceUtil.hashCode(language), JceUtil.hashCode(gameId), JceUtil.hashCode(excludeVids)});
    }

    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream _is) {
        // Built once, the empty BaseParam tells read which struct type tag 0 holds.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        // anchorId and gameId pass their current values with the tag and the false required flag;
        // on a fresh CREATOR instance these are 0.
        setAnchorId(_is.read(anchorId, 1, false));
        setLanguage(_is.readString(2, false));
        setGameId(_is.read(gameId, 3, false));
        // The single 0L element gives read a sample element so it knows the list holds Longs. The
        // list is built once and kept across reads.
        if (cache_excludeVids == null) {
            cache_excludeVids = new ArrayList<>();
            cache_excludeVids.add(0L);
        }
        setExcludeVids((ArrayList<Long>) _is.read(cache_excludeVids, 4, false));
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setExcludeVids(ArrayList<Long> excludeVids) {
        this.excludeVids = excludeVids;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Tags 1 and 3 are always written, but 0, 2 and 4 only when non-null. So a request with a null
     * excludeVids sends no tag 4 rather than an empty list.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (baseParam != null) {
            _os.write(baseParam, 0);
        }
        _os.write(anchorId, 1);
        if (language != null) {
            _os.write(language, 2);
        }
        _os.write(gameId, 3);
        if (excludeVids != null) {
            _os.write(excludeVids, 4);
        }
    }


    /**
     * flags is ignored; the JCE bytes form the whole parcel payload.
     */
    @Override
    public void writeToParcel(Parcel _out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<VideoPageRecommendReq> CREATOR = new Creator<VideoPageRecommendReq>() {
        @Override
        public VideoPageRecommendReq createFromParcel(Parcel _in) {
            byte[] _b = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            VideoPageRecommendReq _o = new VideoPageRecommendReq();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public VideoPageRecommendReq[] newArray(int i) {
            return new VideoPageRecommendReq[i];
        }
    };

    /**
     * Returns 0 since the parcel holds only plain bytes.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
