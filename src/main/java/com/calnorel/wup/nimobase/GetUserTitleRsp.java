/*
 * Holds a response made of a status code, an error message and a UserTitleData, and converts it to
 * and from two forms: JCE tagged fields through writeTo and readFrom, and an Android Parcel
 * through writeToParcel and CREATOR, which carry those same JCE bytes as one byte array. Fields 0
 * to 2 must keep the same tag in writeTo and readFrom, because the reader matches each field only
 * by its tag. equals, hashCode and display all cover the same three fields, so a new field belongs
 * in each of them.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.userinfocard.UserTitleData;

import java.util.Arrays;

public class GetUserTitleRsp extends JceStruct implements Cloneable,Parcelable{
    public int iCode = 0;
    public String sErrMsg = "";
    public UserTitleData tUserTitle = null;

    /**
     * Passes each field's initializer value back through its setter, so a new instance starts with
     * iCode 0, sErrMsg empty and tUserTitle null.
     */
    public GetUserTitleRsp()
    {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setTUserTitle(tUserTitle);
    }

    public GetUserTitleRsp(int iCode, String sErrMsg, UserTitleData tUserTitle)
    {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setTUserTitle(tUserTitle);
    }

    public String className()
    {
        return "Nimo.GetUserTitleRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetUserTitleRsp";
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same UserTitleData object. The
     * class implements Cloneable, so super.clone does not throw here and the null result is not
     * reached.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * A null sErrMsg or tUserTitle is left out rather than written, and readFrom reads tags 1 and
     * 2 as optional, so it accepts the missing tag.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iCode, 0);

        if (null != sErrMsg) {
            _os.write(sErrMsg, 1);
        }

        if (null != tUserTitle) {
            _os.write(tUserTitle, 2);
        }

    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(sErrMsg, "sErrMsg");
        _ds.display(tUserTitle, "tUserTitle");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Because the runtime classes are compared, an instance of a subclass never equals a
        // GetUserTitleRsp.
        if (getClass() != o.getClass())
            return false;
        GetUserTitleRsp t = (GetUserTitleRsp) o;
        return (JceUtil.equals(iCode, t.iCode))
                && (JceUtil.equals(sErrMsg, t.sErrMsg))
                && (JceUtil.equals(tUserTitle, t.tUserTitle));
    }

    @Override
    public int hashCode()
    {
        int ret = 0;
        ret =
                Arrays.hashCode(new int[] { JceUtil.hashCode(iCode), JceUtil.hashCode(sErrMsg), JceUtil.hashCode(tUserTitle) });
        return ret;
    }

    /**
     * Created on the first readFrom and then shared by every instance, since it is static; each
     * later read passes the same object to the stream for tag 2.
     */
    static UserTitleData cache_tUserTitle;
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The current field value is passed in as the value the stream falls back on when tag 0 is
        // absent.
        setICode(_is.read(iCode, 0, false));

        setSErrMsg(_is.readString(1, false));

        if (null == cache_tUserTitle)
        {
            cache_tUserTitle = new UserTitleData();
        }
        setTUserTitle((UserTitleData) (_is.read(cache_tUserTitle, 2, false)));

    }

    public int getICode()
    {
        return iCode;
    }

    public void setICode(int _iCode)
    {
        iCode = _iCode;
    }

    public String getSErrMsg()
    {
        return sErrMsg;
    }

    public void setSErrMsg(String _sErrMsg)
    {
        sErrMsg = _sErrMsg;
    }

    public UserTitleData getTUserTitle()
    {
        return tUserTitle;
    }

    public void setTUserTitle(UserTitleData _tUserTitle)
    {
        tUserTitle = _tUserTitle;
    }

    public static final Creator<GetUserTitleRsp> CREATOR = new Creator<GetUserTitleRsp>() {
        @Override
        public GetUserTitleRsp createFromParcel(Parcel source) {
            // Reads the one byte array that writeToParcel put in the parcel, so the two methods
            // must stay paired; readFrom then fills every field from those bytes.
            byte[] buff = source.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(buff);
            GetUserTitleRsp rsp = new GetUserTitleRsp();
            rsp.readFrom(jceIn);
            return rsp;
        }

        @Override
        public GetUserTitleRsp[] newArray(int size) {
            return new GetUserTitleRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOut = new JceOutputStream();
        writeTo(jceOut);
        dest.writeByteArray(jceOut.toByteArray());
    }
}
