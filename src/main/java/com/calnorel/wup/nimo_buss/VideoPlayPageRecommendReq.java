/*
 * Holds the input of a recommendation request for the video play page: base parameters, a string
 * mid, anchor and author ids, game id, language, an opaque page-context byte array and the current
 * video id. writeTo and readFrom share tags 0 to 7 in field order. The parcel path stores the
 * writeTo bytes as one array, which CREATOR runs back through readFrom on a fresh instance.
 * Setters store references as given, so the byte array and base parameter are shared with whoever
 * passed them in.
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

/**
 * <p>
 * 视频播放页推荐Req
 */
public class VideoPlayPageRecommendReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static templates shared by all instances. They are built lazily in readFrom and passed to
     * read only to show the expected struct and array types.
     */
    static BaseParam cache_baseParam;
    static byte[] cache_pageContext;

    /**
     * Null until set; while it is null, writeTo leaves out tag 0.
     */
    public BaseParam baseParam = null;

    public String mid = "";

    /**
     * 当前主播的ID
     */
    public long anchorId = 0;

    /**
     * 视频作者的ID
     */
    public long authorId = 0;

    /**
     * 当前的游戏ID
     */
    public int gameId = 0;

    /**
     * 期望召回的内容语言种类
     */
    public String language = "";

    /**
     * page上下文
     */
    public byte[] pageContext = null;

    /**
     * 当前vid
     */
    public long currentVid = 0;

    /**
     * Passes the initial values back through the setters, so baseParam and pageContext start null
     * and the strings start empty.
     */
    public VideoPlayPageRecommendReq() {
        setBaseParam(baseParam);
        setMid(mid);
        setAnchorId(anchorId);
        setAuthorId(authorId);
        setGameId(gameId);
        setLanguage(language);
        setPageContext(pageContext);
        setCurrentVid(currentVid);
    }

    public VideoPlayPageRecommendReq(BaseParam baseParam, String mid, long anchorId, long authorId, int gameId, String language, byte[] pageContext, long currentVid) {
        setBaseParam(baseParam);
        setMid(mid);
        setAnchorId(anchorId);
        setAuthorId(authorId);
        setGameId(gameId);
        setLanguage(language);
        setPageContext(pageContext);
        setCurrentVid(currentVid);
    }

    public String className() {
        return "NimoBuss.VideoPlayPageRecommendReq";
    }


    /**
     * If super.clone throws, the empty catch makes this return null.
     */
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
        _ds.display(mid, "mid");
        _ds.display(anchorId, "anchorId");
        _ds.display(authorId, "authorId");
        _ds.display(gameId, "gameId");
        _ds.display(language, "language");
        _ds.display(pageContext, "pageContext");
        _ds.display(currentVid, "currentVid");
    }


    /**
     * Matches only the exact same class, then requires all eight serialized fields to agree
     * through JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null || getClass() != _o.getClass()) return false;
        VideoPlayPageRecommendReq other = (VideoPlayPageRecommendReq) _o;
        return JceUtil.equals(baseParam, other.baseParam) &&
                JceUtil.equals(mid, other.mid) &&
                JceUtil.equals(anchorId, other.anchorId) &&
                JceUtil.equals(authorId, other.authorId) &&
                JceUtil.equals(gameId, other.gameId) &&
                JceUtil.equals(language, other.language) &&
                JceUtil.equals(pageContext, other.pageContext) &&
                JceUtil.equals(currentVid, other.currentVid);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.VideoPlayPageRecommendReq";
    }

    public long getAnchorId() {
        return anchorId;
    }

    public long getAuthorId() {
        return authorId;
    }

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public long getCurrentVid() {
        return currentVid;
    }

    public int getGameId() {
        return gameId;
    }

    public String getLanguage() {
        return language;
    }

    public String getMid() {
        return mid;
    }

    public byte[] getPageContext() {
        return pageContext;
    }

    /**
     * Uses the same eight fields as equals, so equal requests hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(baseParam), JceUtil.hashCode(mid),
                JceUtil.hashCode(anchorId), JceUtil.hashCode(authorId), JceUtil.hashCode(gameId),
                JceUtil.hashCode(language), JceUtil.hashCode(pageContext), JceUtil.hashCode(currentVid)});
    }

    /**
     * Decoding order and tag numbers must stay aligned with writeTo. Every field is read with the
     * false required flag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setMid(_is.readString(1, false));
        // The long and int reads receive the current field value with the tag; on a CREATOR-built
        // instance that value is 0.
        setAnchorId(_is.read(anchorId, 2, false));
        setAuthorId(_is.read(authorId, 3, false));
        setGameId(_is.read(gameId, 4, false));
        setLanguage(_is.readString(5, false));
        // The one-byte array exists only so read knows tag 6 holds a byte array. It is allocated
        // once and shared.
        if (cache_pageContext == null) {
            cache_pageContext = new byte[1];
            cache_pageContext[0] = 0;
        }
        setPageContext(_is.read(cache_pageContext, 6, false));
        setCurrentVid(_is.read(currentVid, 7, false));
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setCurrentVid(long currentVid) {
        this.currentVid = currentVid;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setPageContext(byte[] pageContext) {
        this.pageContext = pageContext;
    }

    /**
     * anchorId, authorId, gameId and currentVid are always written; baseParam, mid, language and
     * pageContext only when non-null. So a request with no page context sends tags 0 to 5 and 7
     * but no tag 6.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (baseParam != null) {
            _os.write(baseParam, 0);
        }
        if (mid != null) {
            _os.write(mid, 1);
        }
        _os.write(anchorId, 2);
        _os.write(authorId, 3);
        _os.write(gameId, 4);
        if (language != null) {
            _os.write(language, 5);
        }
        if (pageContext != null) {
            _os.write(pageContext, 6);
        }
        _os.write(currentVid, 7);
    }


    /**
     * Parcelling reuses the JCE encoding, and flags has no effect on the output.
     */
    @Override
    public void writeToParcel(Parcel _out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<VideoPlayPageRecommendReq> CREATOR = new Creator<VideoPlayPageRecommendReq>() {
        @Override
        public VideoPlayPageRecommendReq createFromParcel(Parcel _in) {
            // Reads back the single byte array written by writeToParcel and decodes it into a new
            // default instance.
            byte[] _b = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            VideoPlayPageRecommendReq _o = new VideoPlayPageRecommendReq();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public VideoPlayPageRecommendReq[] newArray(int i) {
            return new VideoPlayPageRecommendReq[i];
        }
    };

    /**
     * Returns 0 because only a byte array is written, never file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
