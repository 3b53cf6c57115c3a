/*
 * Converts a panel reply between field form, a JCE stream under indexes 0 to 5, and an Android
 * Parcel built from those stream bytes. readFrom takes the fields back in the same index order
 * that writeTo uses, so a change to one method needs the same change in the other. CREATOR
 * rebuilds an object by running readFrom on a default instance. Three static template structs, one
 * for each nested field, are created on the first readFrom and then shared by every instance.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.pickmestruct.PickMeAwardInfo;

/**
 * Panel response with two ints, three nested structs and an error message. The Parcelable form is the writeTo byte
 * array, so any field change affects both the stream and the parcel.
 */
public class GetPickMePanelRsp extends JceStruct
    implements Parcelable, Cloneable
{

    /**
     * Starts with both ints at 0 and no nested structs, and the field initializer gives an empty
     * message; the setter calls only restore the values just assigned.
     */
    public GetPickMePanelRsp()
    {
        iErrCode = 0;
        iEventState = 0;
        tAwardInfo = null;
        tGameInfo = null;
        tRestInfo = null;
        setIErrCode(iErrCode);
        setIEventState(iEventState);
        setTAwardInfo(tAwardInfo);
        setTGameInfo(tGameInfo);
        setTRestInfo(tRestInfo);
    }

    /**
     * Stores all five arguments by reference; sErrMsg is not a parameter, so it keeps its
     * initializer value of an empty string.
     */
    public GetPickMePanelRsp(int i, int j, PickMeAwardInfo pickmeawardinfo, PickMeGameInfo pickmegameinfo, PickMeRestInfo pickmerestinfo)
    {
        iErrCode = 0;
        iEventState = 0;
        tAwardInfo = null;
        tGameInfo = null;
        tRestInfo = null;
        setIErrCode(i);
        setIEventState(j);
        setTAwardInfo(pickmeawardinfo);
        setTGameInfo(pickmegameinfo);
        setTRestInfo(pickmerestinfo);
    }

    public int getIErrCode()
    {
        return iErrCode;
    }

    public void setIErrCode(int i)
    {
        iErrCode = i;
    }

    public int getIEventState()
    {
        return iEventState;
    }

    public void setIEventState(int i)
    {
        iEventState = i;
    }

    public PickMeAwardInfo getTAwardInfo()
    {
        return tAwardInfo;
    }

    public void setTAwardInfo(PickMeAwardInfo pickmeawardinfo)
    {
        tAwardInfo = pickmeawardinfo;
    }

    public PickMeGameInfo getTGameInfo()
    {
        return tGameInfo;
    }

    public void setTGameInfo(PickMeGameInfo pickmegameinfo)
    {
        tGameInfo = pickmegameinfo;
    }

    public PickMeRestInfo getTRestInfo()
    {
        return tRestInfo;
    }

    public void setTRestInfo(PickMeRestInfo pickmerestinfo)
    {
        tRestInfo = pickmerestinfo;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
        {
            return false;
        } else
        {
            GetPickMePanelRsp getpickmepanelrsp = (GetPickMePanelRsp)obj;
            // sErrMsg is not compared, so two replies that differ only in their message are equal.
            return JceUtil.a(iErrCode, getpickmepanelrsp.iErrCode) && JceUtil.a(iEventState, getpickmepanelrsp.iEventState) && JceUtil.a(tAwardInfo, getpickmepanelrsp.tAwardInfo) && JceUtil.a(tGameInfo, getpickmepanelrsp.tGameInfo) && JceUtil.a(tRestInfo, getpickmepanelrsp.tRestInfo);
        }
    }

    /**
     * Covers the same five fields as equals, and it also leaves out sErrMsg.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(iErrCode), JceUtil.a(iEventState), JceUtil.a(tAwardInfo), JceUtil.a(tGameInfo), JceUtil.a(tRestInfo)
        });
    }

    /**
     * Returns whatever the superclass clone gives; if CloneNotSupportedException is thrown, it is
     * swallowed and null is returned.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // The two ints are always passed; each nested struct and the message are passed only when
        // they are non-null.
        jceoutputstream.a(iErrCode, 0);
        jceoutputstream.a(iEventState, 1);
        if(tAwardInfo != null)
            jceoutputstream.a(tAwardInfo, 2);
        if(tGameInfo != null)
            jceoutputstream.a(tGameInfo, 3);
        if(tRestInfo != null)
            jceoutputstream.a(tRestInfo, 4);
        // Index 5 is the last one, and it matches the final step of readFrom.
        if(sErrMsg != null)
            jceoutputstream.c(sErrMsg, 5);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        setIErrCode(jceinputstream.a(iErrCode, 0, false));
        setIEventState(jceinputstream.a(iEventState, 1, false));
        // Each template is created on first use and then reused by every instance; without this
        // check, the first call would pass null as the template.
        if(cache_tAwardInfo == null)
            cache_tAwardInfo = new PickMeAwardInfo();
        setTAwardInfo((PickMeAwardInfo)jceinputstream.b(cache_tAwardInfo, 2, false));
        if(cache_tGameInfo == null)
            cache_tGameInfo = new PickMeGameInfo();
        setTGameInfo((PickMeGameInfo)jceinputstream.b(cache_tGameInfo, 3, false));
        if(cache_tRestInfo == null)
            cache_tRestInfo = new PickMeRestInfo();
        setTRestInfo((PickMeRestInfo)jceinputstream.b(cache_tRestInfo, 4, false));
        // Assigned directly rather than through a setter, so the initializer's empty string is
        // replaced by whatever the stream call returns for index 5.
        sErrMsg = jceinputstream.a(5, false);
    }

    /**
     * Lists five fields; sErrMsg is not included in this output.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iErrCode, "iErrCode");
        jcedisplayer.a(iEventState, "iEventState");
        jcedisplayer.a(tAwardInfo, "tAwardInfo");
        jcedisplayer.a(tGameInfo, "tGameInfo");
        jcedisplayer.a(tRestInfo, "tRestInfo");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Ignores the flags, so the parcel holds only the writeTo bytes, including the message under
     * index 5 when it is non-null.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public String className()
    {
        return "Nimo.GetPickMePanelRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetPickMePanelRsp";
    }

    public static final Parcelable.Creator<GetPickMePanelRsp> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return parseFromParcel(parcel);
        }

        // Rebuilds an object from the byte array that writeToParcel wrote, through readFrom on a
        // default-built instance.
        public GetPickMePanelRsp parseFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(bytes);
            GetPickMePanelRsp getpickmepanelrsp = new GetPickMePanelRsp();
            getpickmepanelrsp.readFrom(jceinputstream);
            return getpickmepanelrsp;
        }

        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        public GetPickMePanelRsp[] createArray(int i)
        {
            return new GetPickMePanelRsp[i];
        }

    };
    public int iErrCode;
    public int iEventState;
    public PickMeAwardInfo tAwardInfo;
    public PickMeGameInfo tGameInfo;
    public PickMeRestInfo tRestInfo;
    /** The server's message for a failed request, shown as a toast. */
    public String sErrMsg = "";
    /**
     * Static templates for indexes 2 to 4, shared by all instances and never reset.
     */
    static PickMeAwardInfo cache_tAwardInfo;
    static PickMeGameInfo cache_tGameInfo;
    static PickMeRestInfo cache_tRestInfo;

}
