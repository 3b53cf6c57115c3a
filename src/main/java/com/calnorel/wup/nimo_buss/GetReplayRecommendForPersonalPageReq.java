package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetReplayRecommendForPersonalPageReq extends JceStruct implements Cloneable, Parcelable {

    static byte[] cache_pageContext;
    static BaseParam cache_baseParam;

    public long anchorId = 0;
    public String language = "";
    public int gameId = 0;
    public int anchorLcid = 0;
    public int pageSize = 0;
    public byte[] pageContext = null;
    public BaseParam baseParam = null;

    public GetReplayRecommendForPersonalPageReq() {
        setAnchorId(this.anchorId);
        setLanguage(this.language);
        setGameId(this.gameId);
        setAnchorLcid(this.anchorLcid);
        setPageSize(this.pageSize);
        setPageContext(this.pageContext);
        setBaseParam(this.baseParam);
    }

    public GetReplayRecommendForPersonalPageReq(long anchorId, String language, int gameId, int anchorLcid, int pageSize, byte[] pageContext, BaseParam baseParam) {
        setAnchorId(anchorId);
        setLanguage(language);
        setGameId(gameId);
        setAnchorLcid(anchorLcid);
        setPageSize(pageSize);
        setPageContext(pageContext);
        setBaseParam(baseParam);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GetReplayRecommendForPersonalPageReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetReplayRecommendForPersonalPageReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.language, "language");
        displayer.display(this.gameId, "gameId");
        displayer.display(this.anchorLcid, "anchorLcid");
        displayer.display(this.pageSize, "pageSize");
        displayer.display(this.pageContext, "pageContext");
        displayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetReplayRecommendForPersonalPageReq that = (GetReplayRecommendForPersonalPageReq) o;
        return JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.language, that.language) && JceUtil.equals(this.gameId, that.gameId) && JceUtil.equals(this.anchorLcid, that.anchorLcid) && JceUtil.equals(this.pageSize, that.pageSize) && JceUtil.equals(this.pageContext, that.pageContext) && JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.language), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.anchorLcid), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.pageContext), JceUtil.hashCode(this.baseParam)});
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getAnchorLcid() {
        return this.anchorLcid;
    }

    public void setAnchorLcid(int anchorLcid) {
        this.anchorLcid = anchorLcid;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public byte[] getPageContext() {
        return this.pageContext;
    }

    public void setPageContext(byte[] pageContext) {
        this.pageContext = pageContext;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchorId, 0);
        if (this.language != null) {
            _os.write(this.language, 1);
        }
        _os.write(this.gameId, 2);
        _os.write(this.anchorLcid, 3);
        _os.write(this.pageSize, 4);
        if (this.pageContext != null) {
            _os.write(this.pageContext, 5);
        }
        if (this.baseParam != null) {
            _os.write(this.baseParam, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        setAnchorId(_is.read(this.anchorId, 0, false));
        setLanguage(_is.readString(1, false));
        setGameId(_is.read(this.gameId, 2, false));
        setAnchorLcid(_is.read(this.anchorLcid, 3, false));
        setPageSize(_is.read(this.pageSize, 4, false));
        if (cache_pageContext == null) {
            cache_pageContext = new byte[]{0};
        }
        setPageContext((byte[]) _is.read(cache_pageContext, 5, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 6, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetReplayRecommendForPersonalPageReq> CREATOR = new Parcelable.Creator<GetReplayRecommendForPersonalPageReq>() {
        public GetReplayRecommendForPersonalPageReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetReplayRecommendForPersonalPageReq jceStruct = new GetReplayRecommendForPersonalPageReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetReplayRecommendForPersonalPageReq[] newArray(int i) {
            return new GetReplayRecommendForPersonalPageReq[i];
        }
    };
}
