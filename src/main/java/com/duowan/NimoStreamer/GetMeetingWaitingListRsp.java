/*
 * Holds an int iCode, a String sMessage, a list of MeetingWaitSeat and an int iWaitPos as a JCE
 * struct that can also travel as an Android Parcelable. writeTo and readFrom use indexes 0 to 3 in
 * field order. writeToParcel and CREATOR go through those two methods, so changing the indexes on
 * one side only breaks the parcel round trip. Setters and getters hold the list by reference and
 * never copy it.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMeetingWaitingListRsp extends JceStruct implements Parcelable, Cloneable {

    public int iCode = 0;
    public String sMessage = "";
    public ArrayList<MeetingWaitSeat> vWaitSeat = null;
    /**
     * iWaitPos starts at -1 rather than 0, and the no-arg constructor keeps that value.
     */
    public int iWaitPos = -1;

    public GetMeetingWaitingListRsp() {
        setICode(iCode);
        setSMessage(sMessage);
        setVWaitSeat(vWaitSeat);
        setIWaitPos(iWaitPos);
    }


    /**
     * The list argument is stored as given, not copied, so later changes the caller makes to it
     * show through getVWaitSeat.
     */
    public GetMeetingWaitingListRsp(int code, String message, ArrayList<MeetingWaitSeat> waitSeat, int waitPos) {
        setICode(code);
        setSMessage(message);
        setVWaitSeat(waitSeat);
        setIWaitPos(waitPos);
    }


    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }


    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }


    public ArrayList<MeetingWaitSeat> getVWaitSeat() {
        return vWaitSeat;
    }

    public void setVWaitSeat(ArrayList<MeetingWaitSeat> vWaitSeat) {
        this.vWaitSeat = vWaitSeat;
    }


    public int getIWaitPos() {
        return iWaitPos;
    }

    public void setIWaitPos(int iWaitPos) {
        this.iWaitPos = iWaitPos;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        GetMeetingWaitingListRsp other = (GetMeetingWaitingListRsp) obj;
        // sMessage and vWaitSeat are cast to Object so that Java picks the Object overload of
        // JceUtil.a for them.
        return (JceUtil.a(iCode, other.iCode) && JceUtil.a((Object) sMessage, (Object) other.sMessage) && JceUtil.a((Object) vWaitSeat, (Object) other.vWaitSeat) && JceUtil.a(iWaitPos, other.iWaitPos));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(iCode), JceUtil.a(sMessage), JceUtil.a(vWaitSeat), JceUtil.a(iWaitPos) });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.a(iCode, 0);
        // A null sMessage or a null vWaitSeat is skipped. iCode and iWaitPos are always written,
        // so the default -1 iWaitPos still goes out.
        if (null != this.sMessage) {
            os.c(sMessage, 1);
        }
        if (null != this.vWaitSeat) {
            os.a(vWaitSeat, 2);
        }
        os.a(iWaitPos, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        setICode(is.a(iCode, 0, false));
        setSMessage(is.a(1, false));
        // The static cache_vWaitSeat is built once, on the first readFrom of any instance, holding
        // one MeetingWaitSeat. Every later call passes that same list to the read for index 2.
        if (cache_vWaitSeat == null) {
            cache_vWaitSeat = new ArrayList();
            MeetingWaitSeat seat = new MeetingWaitSeat();
            cache_vWaitSeat.add(seat);
        }
        // The result is cast to a raw ArrayList, so no element type check happens at this point.
        setVWaitSeat((ArrayList) is.a((Object) cache_vWaitSeat, 2, false));
        setIWaitPos(is.a(iWaitPos, 3, false));
    }

    @Override
    public void display(StringBuilder os, int i) {
        JceDisplayer os_ = new JceDisplayer(os, i);
        os_.a(iCode, "iCode");
        os_.a(sMessage, "sMessage");
        // display emits the four fields in the same order as writeTo, each labelled with its field
        // name.
        os_.a(vWaitSeat, "vWaitSeat");
        os_.a(iWaitPos, "iWaitPos");
    }

    public String className() {
        return "Nimo.GetMeetingWaitingListRsp";
    }

    public String fullClassName() {
        return "GetMeetingWaitingListRsp";
    }

    // static java.util.ArrayList<com.duowan.NimoStreamer.MeetingWaitSeat>
    static ArrayList<MeetingWaitSeat> cache_vWaitSeat;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel carries the writeTo encoding as a single byte array, which createFromParcel
        // reads back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<GetMeetingWaitingListRsp> CREATOR = new Parcelable.Creator<GetMeetingWaitingListRsp>() {
        @Override
        public GetMeetingWaitingListRsp createFromParcel(Parcel parcel) {
            JceInputStream iStream = new JceInputStream();
            byte[] byteArray = parcel.createByteArray();
            iStream.a(byteArray);
            // The new instance starts with iWaitPos -1 and vWaitSeat null before readFrom fills
            // it.
            GetMeetingWaitingListRsp result = new GetMeetingWaitingListRsp();
            result.readFrom(iStream);
            return result;
        }

        @Override
        public GetMeetingWaitingListRsp[] newArray(int i) {
            return new GetMeetingWaitingListRsp[i];
        }
    };
}
