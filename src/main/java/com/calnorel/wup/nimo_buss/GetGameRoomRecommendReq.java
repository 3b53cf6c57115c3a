package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetGameRoomRecommendReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;
    static byte[] cache_pageContext;

    public BaseParam baseParam = null;
    public long anchorId = 0;
    public String gameId = "";
    public String language = "";
    public long lcid = 0;
    public int num = 0;
    public String traceId = "";
    public int page = 0;
    public long roomId = 0;
    public long udbUserId = 0;
    public String regionCode = "";
    public byte[] pageContext = null;

    public GetGameRoomRecommendReq() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setGameId(this.gameId);
        setLanguage(this.language);
        setLcid(this.lcid);
        setNum(this.num);
        setTraceId(this.traceId);
        setPage(this.page);
        setRoomId(this.roomId);
        setUdbUserId(this.udbUserId);
        setRegionCode(this.regionCode);
        setPageContext(this.pageContext);
    }

    public GetGameRoomRecommendReq(BaseParam baseParam, long anchorId, String gameId, String language, long lcid, int num, String traceId, int page, long roomId, long udbUserId, String regionCode, byte[] pageContext) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setGameId(gameId);
        setLanguage(language);
        setLcid(lcid);
        setNum(num);
        setTraceId(traceId);
        setPage(page);
        setRoomId(roomId);
        setUdbUserId(udbUserId);
        setRegionCode(regionCode);
        setPageContext(pageContext);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GetGameRoomRecommendReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetGameRoomRecommendReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.gameId, "gameId");
        displayer.display(this.language, "language");
        displayer.display(this.lcid, "lcid");
        displayer.display(this.num, "num");
        displayer.display(this.traceId, "traceId");
        displayer.display(this.page, "page");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.regionCode, "regionCode");
        displayer.display(this.pageContext, "pageContext");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGameRoomRecommendReq that = (GetGameRoomRecommendReq) o;
        return JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.gameId, that.gameId) && JceUtil.equals(this.language, that.language) && JceUtil.equals(this.lcid, that.lcid) && JceUtil.equals(this.num, that.num) && JceUtil.equals(this.traceId, that.traceId) && JceUtil.equals(this.page, that.page) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.regionCode, that.regionCode) && JceUtil.equals(this.pageContext, that.pageContext);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.language), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.num), JceUtil.hashCode(this.traceId), JceUtil.hashCode(this.page), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.regionCode), JceUtil.hashCode(this.pageContext)});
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

    public String getTraceId() {
        return this.traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public byte[] getPageContext() {
        return this.pageContext;
    }

    public void setPageContext(byte[] pageContext) {
        this.pageContext = pageContext;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        _os.write(this.anchorId, 1);
        if (this.gameId != null) {
            _os.write(this.gameId, 2);
        }
        if (this.language != null) {
            _os.write(this.language, 3);
        }
        _os.write(this.lcid, 4);
        _os.write(this.num, 5);
        if (this.traceId != null) {
            _os.write(this.traceId, 6);
        }
        _os.write(this.page, 7);
        _os.write(this.roomId, 8);
        _os.write(this.udbUserId, 9);
        if (this.regionCode != null) {
            _os.write(this.regionCode, 10);
        }
        if (this.pageContext != null) {
            _os.write(this.pageContext, 11);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setAnchorId(_is.read(this.anchorId, 1, false));
        setGameId(_is.readString(2, false));
        setLanguage(_is.readString(3, false));
        setLcid(_is.read(this.lcid, 4, false));
        setNum(_is.read(this.num, 5, false));
        setTraceId(_is.readString(6, false));
        setPage(_is.read(this.page, 7, false));
        setRoomId(_is.read(this.roomId, 8, false));
        setUdbUserId(_is.read(this.udbUserId, 9, false));
        setRegionCode(_is.readString(10, false));
        if (cache_pageContext == null) {
            cache_pageContext = new byte[]{0};
        }
        setPageContext((byte[]) _is.read(cache_pageContext, 11, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetGameRoomRecommendReq> CREATOR = new Parcelable.Creator<GetGameRoomRecommendReq>() {
        public GetGameRoomRecommendReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetGameRoomRecommendReq jceStruct = new GetGameRoomRecommendReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetGameRoomRecommendReq[] newArray(int i) {
            return new GetGameRoomRecommendReq[i];
        }
    };
}
