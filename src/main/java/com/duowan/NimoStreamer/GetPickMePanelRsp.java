/*
 * Carries an error code, an event state and two nested structs, PickMeAwardInfo and
 * PickMeGameInfo, and moves them through JCE streams and Android parcels. writeTo and readFrom
 * pair the four fields with the numbers 0 to 3 in declaration order. writeToParcel and CREATOR
 * wrap those same two methods, so the parcel form is the stream bytes stored as one byte array.
 * Reading borrows static sample structs that are created on first use and shared by every
 * instance.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.pickmestruct.PickMeAwardInfo;
import com.duowan.Nimo.PickMeGameInfo;

public class GetPickMePanelRsp extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Assigns the defaults and then passes those same values through the setters. Each setter is a
     * plain assignment, so both ints end up zero and both structs null.
     */
    public GetPickMePanelRsp()
    {
        iErrCode = 0;
        iEventState = 0;
        tAwardInfo = null;
        tGameInfo = null;
        setIErrCode(iErrCode);
        setIEventState(iEventState);
        setTAwardInfo(tAwardInfo);
        setTGameInfo(tGameInfo);
    }

    /**
     * Resets every field to its default before applying the arguments, so the fields end up
     * exactly as given. A null struct stays null, and writeTo then skips it.
     */
    public GetPickMePanelRsp(int i, int j, PickMeAwardInfo pickmeawardinfo, PickMeGameInfo pickmegameinfo)
    {
        iErrCode = 0;
        iEventState = 0;
        tAwardInfo = null;
        tGameInfo = null;
        setIErrCode(i);
        setIEventState(j);
        setTAwardInfo(pickmeawardinfo);
        setTGameInfo(pickmegameinfo);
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

    /**
     * Returns true for the same reference. Returns false for null or any other runtime class,
     * subclasses included. Otherwise it is true only when all four field pairs pass JceUtil.a,
     * checked left to right and stopping at the first mismatch.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        boolean flag = false;
        if(obj != null)
            if(getClass() != obj.getClass())
            {
                flag = false;
            } else
            {
                GetPickMePanelRsp getpickmepanelrsp = (GetPickMePanelRsp)obj;
                if(JceUtil.a(iErrCode, getpickmepanelrsp.iErrCode) && JceUtil.a(iEventState, getpickmepanelrsp.iEventState) && JceUtil.a(tAwardInfo, getpickmepanelrsp.tAwardInfo) && JceUtil.a(tGameInfo, getpickmepanelrsp.tGameInfo))
                    return true;
            }
        return flag;
    }

    /**
     * Builds the hash with Arrays.hashCode over the JceUtil.a value of each field, using the same
     * four fields equals compares, so the two methods must change together.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(iErrCode), JceUtil.a(iEventState), JceUtil.a(tAwardInfo), JceUtil.a(tGameInfo)
        });
    }

    /**
     * Object.clone makes a shallow copy, so the award and game structs are shared with the
     * original; a change made through one copy shows in the other.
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

    /**
     * Both ints are always written, even when zero, while a null struct is skipped. The numbers 0
     * to 3 must stay identical to the ones readFrom uses.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.a(iErrCode, 0);
        jceoutputstream.a(iEventState, 1);
        if(tAwardInfo != null)
            jceoutputstream.a(tAwardInfo, 2);
        if(tGameInfo != null)
            jceoutputstream.a(tGameInfo, 3);
    }

    /**
     * Reads the fields in writeTo's order and numbering. Each int passes its current value and
     * false, and each struct passes its static sample instead.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setIErrCode(jceinputstream.a(iErrCode, 0, false));
        setIEventState(jceinputstream.a(iEventState, 1, false));
        // The sample is made only on the first call and kept static, so every later readFrom on
        // any instance reuses it.
        if(cache_tAwardInfo == null)
            cache_tAwardInfo = new PickMeAwardInfo();
        setTAwardInfo((PickMeAwardInfo)jceinputstream.b(cache_tAwardInfo, 2, false));
        if(cache_tGameInfo == null)
            cache_tGameInfo = new PickMeGameInfo();
        setTGameInfo((PickMeGameInfo)jceinputstream.b(cache_tGameInfo, 3, false));
    }

    /**
     * Appends each field under its own name, in numbering order, through a JceDisplayer built from
     * the given builder and int.
     */
    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iErrCode, "iErrCode");
        jcedisplayer.a(iEventState, "iEventState");
        jcedisplayer.a(tAwardInfo, "tAwardInfo");
        jcedisplayer.a(tGameInfo, "tGameInfo");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Serializes through writeTo into a fresh JceOutputStream and stores the result of its b() as
     * one byte array; the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    /**
     * Both names use the Nimo namespace, which differs from this class's Java package
     * NimoStreamer.
     */
    public String className()
    {
        return "Nimo.GetPickMePanelRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetPickMePanelRsp";
    }

    /**
     * Rebuilds an instance by reading back the byte array written by writeToParcel, loading it
     * into a new JceInputStream and running readFrom on a default instance, so the two sides must
     * stay in step.
     */
    public static final android.os.Parcelable.Creator<GetPickMePanelRsp> CREATOR = new android.os.Parcelable.Creator<GetPickMePanelRsp>() {

        public GetPickMePanelRsp createFromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(abyte0);
            GetPickMePanelRsp getpickmepanelrsp = new GetPickMePanelRsp();
            getpickmepanelrsp.readFrom(jceinputstream);
            return getpickmepanelrsp;
        }

        // Returns an array of the requested length with every slot null, as the Parcelable.Creator
        // contract expects.
        public GetPickMePanelRsp[] newArray(int i)
        {
            return new GetPickMePanelRsp[i];
        }


    };
    public int iErrCode;
    public int iEventState;
    public PickMeAwardInfo tAwardInfo;
    public PickMeGameInfo tGameInfo;
    /**
     * Static samples that readFrom passes to the input stream; they are shared by all instances
     * and never reset.
     */
    static PickMeAwardInfo cache_tAwardInfo;
    static PickMeGameInfo cache_tGameInfo;


}
