/*
 * Holds a reply made of a result code, an error message and a list of UserInfo members, and moves
 * it between field form, a JCE stream and an Android Parcel. writeTo hands the fields to the
 * output stream under indexes 0 to 2, and readFrom takes them back under the same indexes, so the
 * two methods must change together. The Parcel form is only the writeTo bytes, and CREATOR
 * rebuilds an object by running readFrom on a fresh default instance. A static list shared by
 * every instance is created on the first readFrom and reused after that.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMsgGroupMemberListRsp extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Starts from code 0, an empty message and no list; the setter calls store the values just
     * assigned, so the fields end up unchanged.
     */
    public GetMsgGroupMemberListRsp()
    {
        iCode = 0;
        sErrMsg = "";
        vMemberList = null;
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setVMemberList(vMemberList);
    }

    /**
     * The setters store the arguments as given, so a null message or list stays null and the
     * caller's list object is kept by reference.
     */
    public GetMsgGroupMemberListRsp(int i, String s, ArrayList<UserInfo> arraylist)
    {
        iCode = 0;
        sErrMsg = "";
        vMemberList = null;
        setICode(i);
        setSErrMsg(s);
        setVMemberList(arraylist);
    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int i)
    {
        iCode = i;
    }

    public String getSErrMsg()
    {
        return sErrMsg;
    }

    public void setSErrMsg(String s)
    {
        sErrMsg = s;
    }

    public ArrayList<UserInfo> getVMemberList()
    {
        return vMemberList;
    }

    public void setVMemberList(ArrayList<UserInfo> arraylist)
    {
        vMemberList = arraylist;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        // Comparing with getClass instead of instanceof means an instance of a subclass never
        // equals a GetMsgGroupMemberListRsp.
        if(obj == null || getClass() != obj.getClass())
        {
            return false;
        } else
        {
            GetMsgGroupMemberListRsp getmsggroupmemberlistrsp = (GetMsgGroupMemberListRsp)obj;
            return JceUtil.a(iCode, getmsggroupmemberlistrsp.iCode) && JceUtil.a((Object)sErrMsg, (Object)getmsggroupmemberlistrsp.sErrMsg) && JceUtil.a((Object)vMemberList, (Object)getmsggroupmemberlistrsp.vMemberList);
        }
    }

    /**
     * Combines one int per field, over the same three fields that equals compares.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(iCode), JceUtil.a(sErrMsg), JceUtil.a(vMemberList)
        });
    }

    /**
     * Returns whatever the superclass clone gives; a CloneNotSupportedException is swallowed and
     * null is returned instead.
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
        jceoutputstream.a(iCode, 0);
        // The code under index 0 is always passed, but nothing is passed under index 1 or 2 when
        // the message or the list is null.
        if(sErrMsg != null)
            jceoutputstream.c(sErrMsg, 1);
        if(vMemberList != null)
            jceoutputstream.a(vMemberList, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        setICode(jceinputstream.a(iCode, 0, false));
        setSErrMsg(jceinputstream.a(1, false));
        // The template list holding one empty UserInfo is built once per class; because it is
        // static, every later readFrom on any instance passes this same list to the stream call
        // for index 2.
        if(cache_vMemberList == null)
        {
            cache_vMemberList = new ArrayList<UserInfo>();
            UserInfo userinfo = new UserInfo();
            cache_vMemberList.add(userinfo);
        }
        setVMemberList((ArrayList)jceinputstream.a((Object)cache_vMemberList, 2, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iCode, "iCode");
        jcedisplayer.a(sErrMsg, "sErrMsg");
        jcedisplayer.a(vMemberList, "vMemberList");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * The flags argument is ignored, and the parcel holds only the byte array produced by writeTo,
     * so the Parcel and stream forms stay in step.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public String className()
    {
        return "Nimo.GetMsgGroupMemberListRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetMsgGroupMemberListRsp";
    }

    public static final Parcelable.Creator<GetMsgGroupMemberListRsp> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return parseFromParcel(parcel);
        }

        // Reverses writeToParcel: it reads the byte array back, loads it into a new stream and
        // runs readFrom on a default-built instance.
        public GetMsgGroupMemberListRsp parseFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(bytes);
            GetMsgGroupMemberListRsp getmsggroupmemberlistrsp = new GetMsgGroupMemberListRsp();
            getmsggroupmemberlistrsp.readFrom(jceinputstream);
            return getmsggroupmemberlistrsp;
        }

        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        // Returns a typed array of nulls for the Parcelable contract; newArray delegates here.
        public GetMsgGroupMemberListRsp[] createArray(int i)
        {
            return new GetMsgGroupMemberListRsp[i];
        }

    };
    public int iCode;
    public String sErrMsg;
    public ArrayList<UserInfo> vMemberList;
    /**
     * Static, so it is shared by all instances; readFrom creates it lazily and never resets it.
     */
    static ArrayList<UserInfo> cache_vMemberList;

}
