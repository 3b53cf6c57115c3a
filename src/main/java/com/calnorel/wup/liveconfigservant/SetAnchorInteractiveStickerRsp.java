/*
 * Holds an integer iCode and three strings, sMsg, sFailINStickerID and sFailText, as a JCE struct
 * with an Android Parcel wrapper. writeTo puts them under tags 0 to 3 in declaration order, and
 * readFrom reads the tags back in that same order. None of the fields is nested, so no static
 * prototypes are needed. equals, hashCode and display each walk the same four fields.
 */
package com.calnorel.wup.liveconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetAnchorInteractiveStickerRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads the JCE bytes stored by writeToParcel and decodes them into a new response with
     * readFrom.
     */
    public static final Parcelable.Creator<SetAnchorInteractiveStickerRsp> CREATOR = new Parcelable.Creator<SetAnchorInteractiveStickerRsp>() {
        @Override
        public SetAnchorInteractiveStickerRsp createFromParcel(Parcel _in) {
            byte[] _p = _in.createByteArray();
            JceInputStream _js = new JceInputStream();
            _js.warp(_p);
            SetAnchorInteractiveStickerRsp _o = new SetAnchorInteractiveStickerRsp();
            _o.readFrom(_js);
            return _o;
        }

        @Override
        public SetAnchorInteractiveStickerRsp[] newArray(int _size) {
            return new SetAnchorInteractiveStickerRsp[_size];
        }
    };
    public int iCode = 0;
    public String sMsg = "";
    public String sFailINStickerID = "";
    public String sFailText = "";

    /**
     * Calls each setter with its field's initializer, which leaves iCode at 0 and the three
     * strings empty rather than null.
     */
    public SetAnchorInteractiveStickerRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setSFailINStickerID(this.sFailINStickerID);
        setSFailText(this.sFailText);
    }

    public SetAnchorInteractiveStickerRsp(int iCode, String sMsg, String sFailINStickerID, String sFailText) {
        setICode(iCode);
        setSMsg(sMsg);
        setSFailINStickerID(sFailINStickerID);
        setSFailText(sFailText);
    }

    public String className() {
        return "Nimo.SetAnchorInteractiveStickerRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveconfigservant.SetAnchorInteractiveStickerRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public String getSFailINStickerID() {
        return this.sFailINStickerID;
    }

    public void setSFailINStickerID(String sFailINStickerID) {
        this.sFailINStickerID = sFailINStickerID;
    }

    public String getSFailText() {
        return this.sFailText;
    }

    public void setSFailText(String sFailText) {
        this.sFailText = sFailText;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.sFailINStickerID, "sFailINStickerID");
        _ds.display(this.sFailText, "sFailText");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SetAnchorInteractiveStickerRsp setAnchorInteractiveStickerRsp = (SetAnchorInteractiveStickerRsp) o;
        // All four fields must match, so two responses that differ only in sFailText are unequal.
        return JceUtil.equals(this.iCode, setAnchorInteractiveStickerRsp.iCode) && JceUtil.equals(this.sMsg, setAnchorInteractiveStickerRsp.sMsg) && JceUtil.equals(this.sFailINStickerID, setAnchorInteractiveStickerRsp.sFailINStickerID) && JceUtil.equals(this.sFailText, setAnchorInteractiveStickerRsp.sFailText);
    }

    @Override
    public int hashCode() {
        // Builds an int array of the four field hashes in equals order and hashes that array, so
        // equal responses give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg),
                JceUtil.hashCode(this.sFailINStickerID), JceUtil.hashCode(this.sFailText)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iCode is always written; for example, a response with iCode 0 and all strings null
        // encodes just tag 0.
        _os.write(this.iCode, 0);
        // Each string tag is skipped only when its field is null, so an empty string still
        // produces its tag.
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        if (this.sFailINStickerID != null) {
            _os.write(this.sFailINStickerID, 2);
        }
        if (this.sFailText != null) {
            _os.write(this.sFailText, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iCode stands as the default for tag 0, which is read as optional.
        setICode(_is.read(this.iCode, 0, false));
        // Strings are read through readString with the same tag numbers writeTo used, 1 through 3.
        setSMsg(_is.readString(1, false));
        setSFailINStickerID(_is.readString(2, false));
        setSFailText(_is.readString(3, false));
    }

    @Override
    public void writeToParcel(Parcel _out, int _flags) {
        // The Parcel carries exactly the bytes writeTo produces, so CREATOR can restore the
        // response from them.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
