package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateLiveTitleReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUserId;

    public String sRoomTheme = "";
    public UserId tUserId = null;

    public UpdateLiveTitleReq() {
        setSRoomTheme(this.sRoomTheme);
        setTUserId(this.tUserId);
    }

    public UpdateLiveTitleReq(String sRoomTheme, UserId tUserId) {
        setSRoomTheme(sRoomTheme);
        setTUserId(tUserId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.UpdateLiveTitleReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.UpdateLiveTitleReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sRoomTheme, "sRoomTheme");
        displayer.display(this.tUserId, "tUserId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpdateLiveTitleReq that = (UpdateLiveTitleReq) o;
        return JceUtil.equals(this.sRoomTheme, that.sRoomTheme) && JceUtil.equals(this.tUserId, that.tUserId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sRoomTheme), JceUtil.hashCode(this.tUserId)});
    }

    public String getSRoomTheme() {
        return this.sRoomTheme;
    }

    public void setSRoomTheme(String sRoomTheme) {
        this.sRoomTheme = sRoomTheme;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sRoomTheme != null) {
            _os.write(this.sRoomTheme, 0);
        }
        if (this.tUserId != null) {
            _os.write(this.tUserId, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSRoomTheme(_is.readString(0, false));
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UpdateLiveTitleReq> CREATOR = new Parcelable.Creator<UpdateLiveTitleReq>() {
        public UpdateLiveTitleReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UpdateLiveTitleReq jceStruct = new UpdateLiveTitleReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UpdateLiveTitleReq[] newArray(int i) {
            return new UpdateLiveTitleReq[i];
        }
    };
}
