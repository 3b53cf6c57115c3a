/*
 * Carries a notice timestamp, a creation time, an int status, a description and an id string, and
 * converts them to and from the JCE tagged binary form under tags 0 to 4. writeTo and readFrom
 * must give each field the same tag, and the Parcelable path wraps that same encoding in a byte
 * array, so one change to the tags affects both stream and Parcel data. equals and hashCode cover
 * all five fields in the same order.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PostLiveNoticeTimestamp extends JceStruct implements Cloneable, Parcelable {
    // 预告时间戳
    public long nextLiveNoticeTimestamp;
    // 预告内容
    public String desc = "";
    // 预告创建时间戳
    public long createTime;
    // 预约标志位
    public int bookStatus;
    // 直播预告的id
    public String postId = "";

    public String className() {
        return "NimoBuss.PostLiveNoticeTimestamp";
    }

    public long getNextLiveNoticeTimestamp() {
        return this.nextLiveNoticeTimestamp;
    }

    public String getDesc() {
        return this.desc;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getBookStatus() {
        return this.bookStatus;
    }

    public String getPostId() {
        return this.postId;
    }

    public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp) {
        this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * The setters re-apply the initial values, leaving both timestamps and bookStatus at zero and
     * desc and postId as empty strings.
     */
    public PostLiveNoticeTimestamp() {
        setNextLiveNoticeTimestamp(this.nextLiveNoticeTimestamp);
        setDesc(this.desc);
        setCreateTime(this.createTime);
        setBookStatus(this.bookStatus);
        setPostId(this.postId);
    }

    /**
     * Arguments are stored unchanged; null strings are accepted here and are later omitted by
     * writeTo.
     */
    public PostLiveNoticeTimestamp(long nextLiveNoticeTimestamp, String desc, long createTime, int bookStatus, String postId) {
        setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
        setDesc(desc);
        setCreateTime(createTime);
        setBookStatus(bookStatus);
        setPostId(postId);
    }

    @Override
    public int hashCode() {
        // Combines the five JceUtil field hashes with Arrays.hashCode, in the same order that
        // equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.nextLiveNoticeTimestamp), JceUtil.hashCode(this.desc), JceUtil.hashCode(this.createTime), JceUtil.hashCode(this.bookStatus), JceUtil.hashCode(this.postId)});
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PostLiveNoticeTimestamp";
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, and null is returned
        // instead.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 4 identify the fields on the wire and must match readFrom and any peer; the
        // long and int fields go through the write overloads chosen by their types.
        jceOutputStream.write(this.nextLiveNoticeTimestamp, 0);
        // A null desc writes nothing for tag 1, so a reader finds that tag missing.
        if (this.desc != null) {
            jceOutputStream.write(this.desc, 1);
        }
        jceOutputStream.write(this.createTime, 2);
        jceOutputStream.write(this.bookStatus, 3);
        if (this.postId != null) {
            jceOutputStream.write(this.postId, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // All reads are optional; the numeric reads fall back to the current field value when
        // their tag is absent, while the readString calls for tags 1 and 4 take no fallback.
        setNextLiveNoticeTimestamp(jceInputStream.read(this.nextLiveNoticeTimestamp, 0, false));
        setDesc(jceInputStream.readString(1, false));
        setCreateTime(jceInputStream.read(this.createTime, 2, false));
        setBookStatus(jceInputStream.read(this.bookStatus, 3, false));
        setPostId(jceInputStream.readString(4, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.nextLiveNoticeTimestamp, "nextLiveNoticeTimestamp");
        ds.display(this.desc, "desc");
        ds.display(this.createTime, "createTime");
        ds.display(this.bookStatus, "bookStatus");
        ds.display(this.postId, "postId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires an exact class match, so subclass instances never compare equal.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        PostLiveNoticeTimestamp temp = (PostLiveNoticeTimestamp) other;
        if (!JceUtil.equals(this.nextLiveNoticeTimestamp, temp.nextLiveNoticeTimestamp) || !JceUtil.equals(this.desc, temp.desc) || !JceUtil.equals(this.createTime, temp.createTime) || !JceUtil.equals(this.bookStatus, temp.bookStatus) || !JceUtil.equals(this.postId, temp.postId)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int arg1) {
        // The parcel flags are ignored; the content is the JCE encoding written as a single byte
        // array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<PostLiveNoticeTimestamp> CREATOR = new Creator<PostLiveNoticeTimestamp>() {
        @Override
        public PostLiveNoticeTimestamp createFromParcel(Parcel source) {
            // The inverse of writeToParcel: the byte array is wrapped and decoded into a fresh
            // default instance.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            PostLiveNoticeTimestamp _jce = new PostLiveNoticeTimestamp();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public PostLiveNoticeTimestamp[] newArray(int size) {
            return new PostLiveNoticeTimestamp[size];
        }
    };
}
