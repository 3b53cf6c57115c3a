/*
 * Response listing meeting themes: a status code, a message, a list of MeetingThemeInfo, a string
 * named sMD5 and the current theme, at Jce tags 0 to 4. writeTo omits a null string, list or
 * theme, and readFrom decodes every tag as optional in the same tag order. Two static templates, a
 * one-element list and a single MeetingThemeInfo, are built on the first decode and shared by all
 * instances. Parcel support wraps the full Jce encoding in one byte array.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMeetingThemeRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetMeetingThemeRsp> CREATOR;
    static MeetingThemeInfo cache_tNowTheme;
    /**
     * Shared decode template for tag 2. Its element, added in readFrom, fixes the type each
     * decoded list entry takes.
     */
    static ArrayList<MeetingThemeInfo> cache_vTheme;
    public int iCode = 0;
    public String sMD5 = "";
    public String sMessage = "";
    public MeetingThemeInfo tNowTheme = null;
    /**
     * Stays null until set. Only null is skipped on write, so an empty list is still encoded at
     * tag 2.
     */
    public ArrayList<MeetingThemeInfo> vTheme = null;

    static {
        CREATOR = new Creator<GetMeetingThemeRsp>() {
            public GetMeetingThemeRsp createFromParcel(Parcel _oReadIn) {
                // Decodes the byte array written by writeToParcel into a new instance.
                byte[] bb = _oReadIn.createByteArray();
                JceInputStream is = new JceInputStream();
                is.warp(bb);
                GetMeetingThemeRsp _oOut = new GetMeetingThemeRsp();
                _oOut.readFrom(is);
                return _oOut;
            }

            public GetMeetingThemeRsp[] newArray(int _iSize) {
                return new GetMeetingThemeRsp[_iSize];
            }
        };
    }

    /**
     * Defaults: code 0, empty message and sMD5, no list and no current theme.
     */
    public GetMeetingThemeRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setVTheme(this.vTheme);
        setSMD5(this.sMD5);
        setTNowTheme(this.tNowTheme);
    }

    /**
     * The list is stored by reference, not copied, so later changes by the caller show up in this
     * object.
     */
    public GetMeetingThemeRsp(int iCode, String sMessage, ArrayList<MeetingThemeInfo> vTheme,
            String sMD5, MeetingThemeInfo tNowTheme) {
        setICode(iCode);
        setSMessage(sMessage);
        setVTheme(vTheme);
        setSMD5(sMD5);
        setTNowTheme(tNowTheme);
    }

    public String className() {
        return "Nimo.GetMeetingThemeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.GetMeetingThemeRsp";
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setVTheme(ArrayList<MeetingThemeInfo> vTheme) {
        this.vTheme = vTheme;
    }

    public ArrayList<MeetingThemeInfo> getVTheme() {
        return this.vTheme;
    }

    public void setSMD5(String sMD5) {
        this.sMD5 = sMD5;
    }

    public String getSMD5() {
        return this.sMD5;
    }

    public void setTNowTheme(MeetingThemeInfo tNowTheme) {
        this.tNowTheme = tNowTheme;
    }

    public MeetingThemeInfo getTNowTheme() {
        return this.tNowTheme;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags are written in ascending order 0 to 4, matching the order readFrom reads them.
        _os.write(this.iCode, 0);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
        if (this.vTheme != null) {
            _os.write(this.vTheme, 2);
        }
        if (this.sMD5 != null) {
            _os.write(this.sMD5, 3);
        }
        if (this.tNowTheme != null) {
            _os.write(this.tNowTheme, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Keeps the current iCode if tag 0 is absent.
        setICode(_is.read(this.iCode, 0, false));
        setSMessage(_is.readString(1, false));
        if (cache_vTheme == null) {
            // the single element tells the stream which element type to decode
            cache_vTheme = new ArrayList<>();
            cache_vTheme.add(new MeetingThemeInfo());
        }
        // Raw cast: the element type comes only from the template element, not from the generic
        // parameter.
        setVTheme((ArrayList) _is.read(cache_vTheme, 2, false));
        // Like sMessage, sMD5 takes whatever readString returns for tag 3, not its prior value.
        setSMD5(_is.readString(3, false));
        if (cache_tNowTheme == null) {
            // Template for tag 4, created once and reused by later decodes.
            cache_tNowTheme = new MeetingThemeInfo();
        }
        setTNowTheme((MeetingThemeInfo) _is.read(cache_tNowTheme, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.vTheme, "vTheme");
        _ds.display(this.sMD5, "sMD5");
        _ds.display(this.tNowTheme, "tNowTheme");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        GetMeetingThemeRsp _o2 = (GetMeetingThemeRsp) _o;
        // All five fields must match; the list is compared through JceUtil.equals.
        if (!JceUtil.equals(this.iCode, _o2.iCode) || !JceUtil.equals(this.sMessage,
                _o2.sMessage) || !JceUtil.equals(this.vTheme, _o2.vTheme) || !JceUtil.equals(
                this.sMD5, _o2.sMD5) || !JceUtil.equals(this.tNowTheme, _o2.tNowTheme)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(
                this.sMessage), JceUtil.hashCode(this.vTheme), JceUtil.hashCode(this.sMD5),
                JceUtil.hashCode(this.tNowTheme)});
    }

    public Object clone() {
        try {
            return (GetMeetingThemeRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            // A refused clone yields null.
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _oWriteTo, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // flags is ignored; the parcel holds only the Jce bytes.
        _oWriteTo.writeByteArray(os.toByteArray());
    }
}
