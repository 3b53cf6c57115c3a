package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RecordDeepLinkReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public long anchorId = 0;
    public long roomId = 0;
    public String pid = "";
    public String mid = "";
    public BaseParam baseParam = null;
    public String afSub1 = "";
    public String sourceDeepLink = "";

    public RecordDeepLinkReq() {
        setAnchorId(this.anchorId);
        setRoomId(this.roomId);
        setPid(this.pid);
        setMid(this.mid);
        setBaseParam(this.baseParam);
        setAfSub1(this.afSub1);
        setSourceDeepLink(this.sourceDeepLink);
    }

    public RecordDeepLinkReq(long anchorId, long roomId, String pid, String mid, BaseParam baseParam, String afSub1, String sourceDeepLink) {
        setAnchorId(anchorId);
        setRoomId(roomId);
        setPid(pid);
        setMid(mid);
        setBaseParam(baseParam);
        setAfSub1(afSub1);
        setSourceDeepLink(sourceDeepLink);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.RecordDeepLinkReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RecordDeepLinkReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.pid, "pid");
        displayer.display(this.mid, "mid");
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.afSub1, "afSub1");
        displayer.display(this.sourceDeepLink, "sourceDeepLink");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RecordDeepLinkReq that = (RecordDeepLinkReq) o;
        return JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.pid, that.pid) && JceUtil.equals(this.mid, that.mid) && JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.afSub1, that.afSub1) && JceUtil.equals(this.sourceDeepLink, that.sourceDeepLink);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.mid), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.afSub1), JceUtil.hashCode(this.sourceDeepLink)});
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getAfSub1() {
        return this.afSub1;
    }

    public void setAfSub1(String afSub1) {
        this.afSub1 = afSub1;
    }

    public String getSourceDeepLink() {
        return this.sourceDeepLink;
    }

    public void setSourceDeepLink(String sourceDeepLink) {
        this.sourceDeepLink = sourceDeepLink;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchorId, 0);
        _os.write(this.roomId, 1);
        if (this.pid != null) {
            _os.write(this.pid, 2);
        }
        if (this.mid != null) {
            _os.write(this.mid, 3);
        }
        if (this.baseParam != null) {
            _os.write(this.baseParam, 4);
        }
        if (this.afSub1 != null) {
            _os.write(this.afSub1, 5);
        }
        if (this.sourceDeepLink != null) {
            _os.write(this.sourceDeepLink, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        setAnchorId(_is.read(this.anchorId, 0, false));
        setRoomId(_is.read(this.roomId, 1, false));
        setPid(_is.readString(2, false));
        setMid(_is.readString(3, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 4, false));
        setAfSub1(_is.readString(5, false));
        setSourceDeepLink(_is.readString(6, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RecordDeepLinkReq> CREATOR = new Parcelable.Creator<RecordDeepLinkReq>() {
        public RecordDeepLinkReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            RecordDeepLinkReq jceStruct = new RecordDeepLinkReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public RecordDeepLinkReq[] newArray(int i) {
            return new RecordDeepLinkReq[i];
        }
    };
}
