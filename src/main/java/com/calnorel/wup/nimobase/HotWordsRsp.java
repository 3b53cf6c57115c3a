/*
 * Holds a list of strings under tag 0 and converts it to and from the Jce tagged binary format,
 * and through that format to an Android Parcel. writeToParcel runs writeTo into a byte array, and
 * CREATOR wraps that array in a JceInputStream and calls readFrom, so the tag used in both methods
 * must match. A null list is not written. The static cache list exists only to show the reader the
 * element type.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class HotWordsRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily on the first readFrom and shared by every instance; its one empty string only
     * marks String as the element type.
     */
    static ArrayList<String> cache_vHotWords;

    public static final Creator<HotWordsRsp> CREATOR = new Creator<HotWordsRsp>() {
        @Override
        public HotWordsRsp createFromParcel(Parcel _source) {
            byte[] bytes = _source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            HotWordsRsp _obj = new HotWordsRsp();
            _obj.readFrom(_is);
            return _obj;
        }

        @Override
        public HotWordsRsp[] newArray(int _size) {
            return new HotWordsRsp[_size];
        }
    };
    public ArrayList<String> vHotWords = null;

    public HotWordsRsp() {
        // The list starts as null, so a default instance writes nothing until a list is set.
        setVHotWords(null);
    }

    public HotWordsRsp(ArrayList<String> vHotWords) {
        setVHotWords(vHotWords);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "Nimo.HotWordsRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display((Collection) this.vHotWords, "vHotWords");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equality depends only on the list contents, compared through JceUtil.
        return JceUtil.equals(this.vHotWords, ((HotWordsRsp) obj).vHotWords);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.HotWordsRsp";
    }

    public ArrayList<String> getVHotWords() {
        return this.vHotWords;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.vHotWords)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vHotWords == null) {
            cache_vHotWords = new ArrayList();
            cache_vHotWords.add("");
        }
        // The cached list is passed as the type sample; the cast assumes the decoded value comes
        // back as an ArrayList.
        setVHotWords((ArrayList) _is.read((Object) cache_vHotWords, 0, false));
    }

    public void setVHotWords(ArrayList<String> vHotWords) {
        this.vHotWords = vHotWords;
    }

    public void writeTo(JceOutputStream _os) {
        // A null list writes no tag, which readFrom tolerates because it reads tag 0 with required
        // false.
        if (this.vHotWords != null) {
            _os.write((Collection) this.vHotWords, 0);
        }
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // The encoded bytes become a single byte array in the parcel, read back whole by CREATOR.
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }
}
