package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetShowRoomRecommendReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;
    static byte[] cache_pageContext;

    public BaseParam baseParam = null;
    public long anchorId = 0;
    public long lcid = 0;
    public int num = 0;
    public int enterSource = 0;
    public int page = 0;
    public String language = "";
    public byte[] pageContext = null;
    public String region = "";

    public GetShowRoomRecommendReq() {
        setBaseParam(this.baseParam);
        setAnchorId(this.anchorId);
        setLcid(this.lcid);
        setNum(this.num);
        setEnterSource(this.enterSource);
        setPage(this.page);
        setLanguage(this.language);
        setPageContext(this.pageContext);
        setRegion(this.region);
    }

    public GetShowRoomRecommendReq(BaseParam baseParam, long anchorId, long lcid, int num, int enterSource, int page, String language, byte[] pageContext, String region) {
        setBaseParam(baseParam);
        setAnchorId(anchorId);
        setLcid(lcid);
        setNum(num);
        setEnterSource(enterSource);
        setPage(page);
        setLanguage(language);
        setPageContext(pageContext);
        setRegion(region);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GetShowRoomRecommendReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetShowRoomRecommendReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.lcid, "lcid");
        displayer.display(this.num, "num");
        displayer.display(this.enterSource, "enterSource");
        displayer.display(this.page, "page");
        displayer.display(this.language, "language");
        displayer.display(this.pageContext, "pageContext");
        displayer.display(this.region, "region");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetShowRoomRecommendReq that = (GetShowRoomRecommendReq) o;
        return JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.lcid, that.lcid) && JceUtil.equals(this.num, that.num) && JceUtil.equals(this.enterSource, that.enterSource) && JceUtil.equals(this.page, that.page) && JceUtil.equals(this.language, that.language) && JceUtil.equals(this.pageContext, that.pageContext) && JceUtil.equals(this.region, that.region);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.num), JceUtil.hashCode(this.enterSource), JceUtil.hashCode(this.page), JceUtil.hashCode(this.language), JceUtil.hashCode(this.pageContext), JceUtil.hashCode(this.region)});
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

    public int getEnterSource() {
        return this.enterSource;
    }

    public void setEnterSource(int enterSource) {
        this.enterSource = enterSource;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public byte[] getPageContext() {
        return this.pageContext;
    }

    public void setPageContext(byte[] pageContext) {
        this.pageContext = pageContext;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        _os.write(this.anchorId, 1);
        _os.write(this.lcid, 2);
        _os.write(this.num, 3);
        _os.write(this.enterSource, 4);
        _os.write(this.page, 5);
        if (this.language != null) {
            _os.write(this.language, 6);
        }
        if (this.pageContext != null) {
            _os.write(this.pageContext, 7);
        }
        if (this.region != null) {
            _os.write(this.region, 8);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setAnchorId(_is.read(this.anchorId, 1, false));
        setLcid(_is.read(this.lcid, 2, false));
        setNum(_is.read(this.num, 3, false));
        setEnterSource(_is.read(this.enterSource, 4, false));
        setPage(_is.read(this.page, 5, false));
        setLanguage(_is.readString(6, false));
        if (cache_pageContext == null) {
            cache_pageContext = new byte[]{0};
        }
        setPageContext((byte[]) _is.read(cache_pageContext, 7, false));
        setRegion(_is.readString(8, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetShowRoomRecommendReq> CREATOR = new Parcelable.Creator<GetShowRoomRecommendReq>() {
        public GetShowRoomRecommendReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetShowRoomRecommendReq jceStruct = new GetShowRoomRecommendReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetShowRoomRecommendReq[] newArray(int i) {
            return new GetShowRoomRecommendReq[i];
        }
    };
}
