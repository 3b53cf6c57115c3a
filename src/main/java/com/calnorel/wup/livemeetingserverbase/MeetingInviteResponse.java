package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MeetingInviteResponse extends JceStruct implements Cloneable, Parcelable {

    public boolean bApprove = false;
    public String sParticipantNickname = "";
    public long lParticipantUID = 0;

    public MeetingInviteResponse() {
        setBApprove(this.bApprove);
        setSParticipantNickname(this.sParticipantNickname);
        setLParticipantUID(this.lParticipantUID);
    }

    public MeetingInviteResponse(boolean bApprove, String sParticipantNickname, long lParticipantUID) {
        setBApprove(bApprove);
        setSParticipantNickname(sParticipantNickname);
        setLParticipantUID(lParticipantUID);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.MeetingInviteResponse";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.MeetingInviteResponse";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.bApprove, "bApprove");
        displayer.display(this.sParticipantNickname, "sParticipantNickname");
        displayer.display(this.lParticipantUID, "lParticipantUID");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MeetingInviteResponse that = (MeetingInviteResponse) o;
        return JceUtil.equals(this.bApprove, that.bApprove) && JceUtil.equals(this.sParticipantNickname, that.sParticipantNickname) && JceUtil.equals(this.lParticipantUID, that.lParticipantUID);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bApprove), JceUtil.hashCode(this.sParticipantNickname), JceUtil.hashCode(this.lParticipantUID)});
    }

    public boolean getBApprove() {
        return this.bApprove;
    }

    public void setBApprove(boolean bApprove) {
        this.bApprove = bApprove;
    }

    public String getSParticipantNickname() {
        return this.sParticipantNickname;
    }

    public void setSParticipantNickname(String sParticipantNickname) {
        this.sParticipantNickname = sParticipantNickname;
    }

    public long getLParticipantUID() {
        return this.lParticipantUID;
    }

    public void setLParticipantUID(long lParticipantUID) {
        this.lParticipantUID = lParticipantUID;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.bApprove, 0);
        if (this.sParticipantNickname != null) {
            _os.write(this.sParticipantNickname, 1);
        }
        _os.write(this.lParticipantUID, 2);
    }

    public void readFrom(JceInputStream _is) {
        setBApprove(_is.read(this.bApprove, 0, false));
        setSParticipantNickname(_is.readString(1, false));
        setLParticipantUID(_is.read(this.lParticipantUID, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MeetingInviteResponse> CREATOR = new Parcelable.Creator<MeetingInviteResponse>() {
        public MeetingInviteResponse createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MeetingInviteResponse jceStruct = new MeetingInviteResponse();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MeetingInviteResponse[] newArray(int i) {
            return new MeetingInviteResponse[i];
        }
    };
}
