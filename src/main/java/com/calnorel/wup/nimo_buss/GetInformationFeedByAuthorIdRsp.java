/*
 * Holds one page of InformationFeedVo items plus a more-results flag, a total count, a sync key
 * and a message, and converts it to and from the Jce tagged binary form. writeTo and readFrom use
 * the same tags, 0 to 4. The Android Parcelable path reuses that encoding: writeToParcel stores
 * the Jce bytes as one byte array, and CREATOR wraps those bytes and calls readFrom on a fresh
 * instance. equals, hashCode and display all cover the same five fields. The static cache_content
 * list is shared by every instance and is filled on the first readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetInformationFeedByAuthorIdRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype list holding one empty InformationFeedVo, passed to the reader in readFrom as the
     * type template for tag 0. Because it is static, every instance shares it after the first
     * read.
     */
    static ArrayList<InformationFeedVo> cache_content;
    /**
     * A parcel entry holds nothing but the Jce bytes from writeToParcel, so this reader mirrors it
     * step by step: fetch the array, wrap it, then decode into a new instance.
     */
    public static final Creator<GetInformationFeedByAuthorIdRsp> CREATOR = new Creator<GetInformationFeedByAuthorIdRsp>() {
        public GetInformationFeedByAuthorIdRsp createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            GetInformationFeedByAuthorIdRsp ret = new GetInformationFeedByAuthorIdRsp();
            ret.readFrom(jis);
            return ret;
        }

        public GetInformationFeedByAuthorIdRsp[] newArray(int size) {
            return new GetInformationFeedByAuthorIdRsp[size];
        }
    };
    /**
     * Null by default, and a null list is left out of writeTo entirely rather than written as
     * empty.
     */
    public ArrayList<InformationFeedVo> content = null;
    public int hasMore = 0;
    public String message = "";
    public String syncKey = "";
    public long totalCount = 0;

    /**
     * Field initializers have already run, so these calls only reassign the defaults: a null list,
     * zeros and empty strings.
     */
    public GetInformationFeedByAuthorIdRsp() {
        setContent(this.content);
        setHasMore(this.hasMore);
        setTotalCount(this.totalCount);
        setSyncKey(this.syncKey);
        setMessage(this.message);
    }

    /**
     * Arguments are stored as given, nulls included, and the list is kept by reference.
     */
    public GetInformationFeedByAuthorIdRsp(ArrayList<InformationFeedVo> content, int hasMore, long totalCount, String syncKey, String message) {
        setContent(content);
        setHasMore(hasMore);
        setTotalCount(totalCount);
        setSyncKey(syncKey);
        setMessage(message);
    }

    /**
     * Short struct name, which differs from the Java class name returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.GetInformationFeedByAuthorIdRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp";
    }

    public void setContent(ArrayList<InformationFeedVo> value) {
        this.content = value;
    }

    public ArrayList<InformationFeedVo> getContent() {
        return this.content;
    }

    public void setHasMore(int value) {
        this.hasMore = value;
    }

    public int getHasMore() {
        return this.hasMore;
    }

    public void setTotalCount(long value) {
        this.totalCount = value;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    public void setSyncKey(String value) {
        this.syncKey = value;
    }

    public String getSyncKey() {
        return this.syncKey;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Tags here must match those read in readFrom. Null references are skipped, but the two
     * numbers are always written. For example, content null, hasMore 1, totalCount 40, syncKey ""
     * and message null produce tags 1, 2 and 3 only.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.content != null) {
            _os.write(this.content, 0);
        }
        _os.write(this.hasMore, 1);
        _os.write(this.totalCount, 2);
        if (this.syncKey != null) {
            _os.write(this.syncKey, 3);
        }
        if (this.message != null) {
            _os.write(this.message, 4);
        }
    }

    /**
     * Appends each field with its label at the given indent level, in the same order writeTo uses.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.content, "content");
        _ds.display(this.hasMore, "hasMore");
        _ds.display(this.totalCount, "totalCount");
        _ds.display(this.syncKey, "syncKey");
        _ds.display(this.message, "message");
    }

    /**
     * The getClass comparison means a subclass instance never equals a plain one, even when all
     * fields match.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetInformationFeedByAuthorIdRsp t = (GetInformationFeedByAuthorIdRsp) o;
        if (JceUtil.equals(this.content, t.content) && JceUtil.equals(this.hasMore, t.hasMore) && JceUtil.equals(this.totalCount, t.totalCount) && JceUtil.equals(this.syncKey, t.syncKey) && JceUtil.equals(this.message, t.message)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same five fields that equals compares, so equal objects give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.content), JceUtil.hashCode(this.hasMore), JceUtil.hashCode(this.totalCount), JceUtil.hashCode(this.syncKey), JceUtil.hashCode(this.message)});
    }

    /**
     * No tag is required. The numeric fields hand their current values to the reader, and the list
     * and strings are replaced with whatever the reader returns.
     */
    public void readFrom(JceInputStream _is) {
        // Lazy one-time set-up of the shared prototype; it must contain an element so the reader
        // can learn the item type.
        if (cache_content == null) {
            cache_content = new ArrayList<>();
            cache_content.add(new InformationFeedVo());
        }
        setContent((ArrayList) _is.read((Object) cache_content, 0, false));
        setHasMore(_is.read(this.hasMore, 1, false));
        setTotalCount(_is.read(this.totalCount, 2, false));
        setSyncKey(_is.readString(3, false));
        setMessage(_is.readString(4, false));
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * flags is not used; the parcel gets the whole Jce encoding as a single byte array, which
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
