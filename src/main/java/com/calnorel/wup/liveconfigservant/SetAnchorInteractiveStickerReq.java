/*
 * Bundles a UserId, a list of INSticker entries and an integer iEnable into one JCE struct.
 * writeTo emits them under tags 0, 1 and 2 and skips the user and the list when they are null.
 * readFrom reads the same tags back and uses static prototype objects to tell the stream which
 * types to build. Each list element is encoded and decoded through INSticker's own writeTo and
 * readFrom, so a change to INSticker's tags also changes this request's encoding. Parcel support
 * wraps the JCE bytes in a single byte array.
 */
package com.calnorel.wup.liveconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class SetAnchorInteractiveStickerReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Turns the byte array from writeToParcel back into a request by running readFrom on it.
     */
    public static final Parcelable.Creator<SetAnchorInteractiveStickerReq> CREATOR = new Parcelable.Creator<SetAnchorInteractiveStickerReq>() {
        @Override
        public SetAnchorInteractiveStickerReq createFromParcel(Parcel _in) {
            byte[] _p = _in.createByteArray();
            JceInputStream _js = new JceInputStream();
            _js.warp(_p);
            SetAnchorInteractiveStickerReq _o = new SetAnchorInteractiveStickerReq();
            _o.readFrom(_js);
            return _o;
        }

        @Override
        public SetAnchorInteractiveStickerReq[] newArray(int _size) {
            return new SetAnchorInteractiveStickerReq[_size];
        }
    };
    /**
     * Static prototypes shared by every instance; readFrom creates them on first use.
     */
    static UserId cache_tUserId;
    static ArrayList<INSticker> cache_vINStickerList;
    public UserId tUserId = null;
    public ArrayList<INSticker> vINStickerList = null;
    /**
     * Defaults to 0 and, unlike the two object fields, is encoded even when left at its default.
     */
    public int iEnable = 0;

    public SetAnchorInteractiveStickerReq() {
        setTUserId(this.tUserId);
        setVINStickerList(this.vINStickerList);
        setIEnable(this.iEnable);
    }

    public SetAnchorInteractiveStickerReq(UserId tUserId, ArrayList<INSticker> vINStickerList, int iEnable) {
        setTUserId(tUserId);
        setVINStickerList(vINStickerList);
        setIEnable(iEnable);
    }

    public String className() {
        return "Nimo.SetAnchorInteractiveStickerReq";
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
        return "com.calnorel.wup.liveconfigservant.SetAnchorInteractiveStickerReq";
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public ArrayList<INSticker> getVINStickerList() {
        return this.vINStickerList;
    }

    public void setVINStickerList(ArrayList<INSticker> vINStickerList) {
        this.vINStickerList = vINStickerList;
    }

    public int getIEnable() {
        return this.iEnable;
    }

    public void setIEnable(int iEnable) {
        this.iEnable = iEnable;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.vINStickerList, "vINStickerList");
        _ds.display(this.iEnable, "iEnable");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SetAnchorInteractiveStickerReq setAnchorInteractiveStickerReq = (SetAnchorInteractiveStickerReq) o;
        // All three fields take part, so requests with the same user and iEnable but different
        // sticker lists are unequal.
        return JceUtil.equals(this.tUserId, setAnchorInteractiveStickerReq.tUserId) && JceUtil.equals(this.vINStickerList, setAnchorInteractiveStickerReq.vINStickerList) && JceUtil.equals(this.iEnable, setAnchorInteractiveStickerReq.iEnable);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.vINStickerList),
                JceUtil.hashCode(this.iEnable)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        // An empty but non-null list is still written under tag 1; only null leaves the tag out.
        if (this.vINStickerList != null) {
            _os.write(this.vINStickerList, 1);
        }
        _os.write(this.iEnable, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 0, false));
        if (cache_vINStickerList == null) {
            // The one placeholder INSticker tells the stream that tag 1 holds a list of INSticker
            // structs; it is built once and kept in the static field.
            cache_vINStickerList = new ArrayList<>();
            cache_vINStickerList.add(new INSticker());
        }
        setVINStickerList((ArrayList) _is.read(cache_vINStickerList, 1, false));
        // iEnable is read last, after the list, in the same tag order that writeTo uses.
        setIEnable(_is.read(this.iEnable, 2, false));
    }

    @Override
    public void writeToParcel(Parcel _out, int _flags) {
        // Encoding reuses writeTo, so the Parcel form carries the same bytes as the JCE form.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
