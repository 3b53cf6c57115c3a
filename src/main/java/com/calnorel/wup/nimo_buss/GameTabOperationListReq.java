package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameTabOperationListReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public BaseParam baseParam = null;
    public long gameId = 0;
    public String lcid = "";
    public String region = "";

    public GameTabOperationListReq() {
        setBaseParam(this.baseParam);
        setGameId(this.gameId);
        setLcid(this.lcid);
        setRegion(this.region);
    }

    public GameTabOperationListReq(BaseParam baseParam, long gameId, String lcid, String region) {
        setBaseParam(baseParam);
        setGameId(gameId);
        setLcid(lcid);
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
        return "NimoBuss.GameTabOperationListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GameTabOperationListReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.gameId, "gameId");
        displayer.display(this.lcid, "lcid");
        displayer.display(this.region, "region");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameTabOperationListReq that = (GameTabOperationListReq) o;
        return JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.gameId, that.gameId) && JceUtil.equals(this.lcid, that.lcid) && JceUtil.equals(this.region, that.region);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.region)});
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getLcid() {
        return this.lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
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
        _os.write(this.gameId, 1);
        if (this.lcid != null) {
            _os.write(this.lcid, 2);
        }
        if (this.region != null) {
            _os.write(this.region, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setGameId(_is.read(this.gameId, 1, false));
        setLcid(_is.readString(2, false));
        setRegion(_is.readString(3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GameTabOperationListReq> CREATOR = new Parcelable.Creator<GameTabOperationListReq>() {
        public GameTabOperationListReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GameTabOperationListReq jceStruct = new GameTabOperationListReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GameTabOperationListReq[] newArray(int i) {
            return new GameTabOperationListReq[i];
        }
    };
}
