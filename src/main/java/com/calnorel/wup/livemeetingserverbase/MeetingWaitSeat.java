package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.duowan.NimoStreamer.MeetingUserInfo;

import java.util.Arrays;

/**
 * One place in a voice room's waiting queue: the waiting user.
 */
public class MeetingWaitSeat extends JceStruct implements Cloneable, Parcelable {

    static MeetingUserInfo cache_tUserInfo;

    public MeetingUserInfo tUserInfo = null;

    public MeetingWaitSeat() {
    }

    public MeetingUserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "LiveMeetingServerBase.MeetingWaitSeat";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingWaitSeat";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tUserInfo, "tUserInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MeetingWaitSeat that = (MeetingWaitSeat) o;
        return JceUtil.equals(this.tUserInfo, that.tUserInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserInfo)});
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUserInfo != null) {
            _os.write(this.tUserInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new MeetingUserInfo();
        }
        this.tUserInfo = (MeetingUserInfo) _is.read((JceStruct) cache_tUserInfo, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MeetingWaitSeat> CREATOR = new Parcelable.Creator<MeetingWaitSeat>() {
        public MeetingWaitSeat createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MeetingWaitSeat jceStruct = new MeetingWaitSeat();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MeetingWaitSeat[] newArray(int i) {
            return new MeetingWaitSeat[i];
        }
    };
}
