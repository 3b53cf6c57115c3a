package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.NimoStreamer.ShowMicBox;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetRoomPushUrlRsp extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<ShowMicBox> cache_vShowMicBox;

    public long lRoomId = 0;
    public int iIndex = 0;
    public ArrayList<ShowMicBox> vShowMicBox = null;

    public GetRoomPushUrlRsp() {
        setLRoomId(this.lRoomId);
        setIIndex(this.iIndex);
        setVShowMicBox(this.vShowMicBox);
    }

    public GetRoomPushUrlRsp(long lRoomId, int iIndex, ArrayList<ShowMicBox> vShowMicBox) {
        setLRoomId(lRoomId);
        setIIndex(iIndex);
        setVShowMicBox(vShowMicBox);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetRoomPushUrlRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetRoomPushUrlRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iIndex, "iIndex");
        displayer.display(this.vShowMicBox, "vShowMicBox");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomPushUrlRsp that = (GetRoomPushUrlRsp) o;
        return JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.iIndex, that.iIndex) && JceUtil.equals(this.vShowMicBox, that.vShowMicBox);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iIndex), JceUtil.hashCode(this.vShowMicBox)});
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public ArrayList<ShowMicBox> getVShowMicBox() {
        return this.vShowMicBox;
    }

    public void setVShowMicBox(ArrayList<ShowMicBox> vShowMicBox) {
        this.vShowMicBox = vShowMicBox;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.iIndex, 1);
        if (this.vShowMicBox != null) {
            _os.write(this.vShowMicBox, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setIIndex(_is.read(this.iIndex, 1, false));
        if (cache_vShowMicBox == null) {
            ArrayList<ShowMicBox> __var = new ArrayList<>();
            __var.add(new ShowMicBox());
            cache_vShowMicBox = __var;
        }
        setVShowMicBox((ArrayList) _is.read(cache_vShowMicBox, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetRoomPushUrlRsp> CREATOR = new Parcelable.Creator<GetRoomPushUrlRsp>() {
        public GetRoomPushUrlRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetRoomPushUrlRsp jceStruct = new GetRoomPushUrlRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetRoomPushUrlRsp[] newArray(int i) {
            return new GetRoomPushUrlRsp[i];
        }
    };
}
