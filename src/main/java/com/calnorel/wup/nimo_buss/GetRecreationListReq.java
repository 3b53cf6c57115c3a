package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRecreationListReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public BaseParam baseParam = null;
    public int page = 0;
    public String region = "";
    public String language = "";
    public long deeplinkRoomId = 0;
    public byte[] liveRoomPageContext = null;
    public byte[] videoPageContext = null;

    public GetRecreationListReq() {
        setBaseParam(this.baseParam);
        setPage(this.page);
        setRegion(this.region);
        setLanguage(this.language);
        setDeeplinkRoomId(this.deeplinkRoomId);
    }

    public GetRecreationListReq(BaseParam baseParam, int page, String region, String language, long deeplinkRoomId) {
        setBaseParam(baseParam);
        setPage(page);
        setRegion(region);
        setLanguage(language);
        setDeeplinkRoomId(deeplinkRoomId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GetRecreationListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetRecreationListReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.page, "page");
        displayer.display(this.region, "region");
        displayer.display(this.language, "language");
        displayer.display(this.deeplinkRoomId, "deeplinkRoomId");
        displayer.display(this.videoPageContext, "videoPageContext");
        displayer.display(this.liveRoomPageContext, "liveRoomPageContext");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRecreationListReq that = (GetRecreationListReq) o;
        return JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.page, that.page) && JceUtil.equals(this.region, that.region) && JceUtil.equals(this.language, that.language) && JceUtil.equals(this.deeplinkRoomId, that.deeplinkRoomId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.page), JceUtil.hashCode(this.region), JceUtil.hashCode(this.language), JceUtil.hashCode(this.deeplinkRoomId)});
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getDeeplinkRoomId() {
        return this.deeplinkRoomId;
    }

    public void setDeeplinkRoomId(long deeplinkRoomId) {
        this.deeplinkRoomId = deeplinkRoomId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        _os.write(this.page, 1);
        if (this.region != null) {
            _os.write(this.region, 2);
        }
        if (this.language != null) {
            _os.write(this.language, 3);
        }
        _os.write(this.deeplinkRoomId, 4);
        if (this.videoPageContext != null) {
            _os.write(this.videoPageContext, 5);
        }
        if (this.liveRoomPageContext != null) {
            _os.write(this.liveRoomPageContext, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setPage(_is.read(this.page, 1, false));
        setRegion(_is.readString(2, false));
        setLanguage(_is.readString(3, false));
        setDeeplinkRoomId(_is.read(this.deeplinkRoomId, 4, false));
        this.videoPageContext = _is.read(new byte[]{0}, 5, false);
        this.liveRoomPageContext = _is.read(new byte[]{0}, 6, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetRecreationListReq> CREATOR = new Parcelable.Creator<GetRecreationListReq>() {
        public GetRecreationListReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetRecreationListReq jceStruct = new GetRecreationListReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetRecreationListReq[] newArray(int i) {
            return new GetRecreationListReq[i];
        }
    };
}
