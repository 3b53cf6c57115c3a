/*
 * A message with two string-to-string maps, a user id, an anchor id and a nickname. It is encoded
 * through JCE streams and carried between Android components as a Parcel. writeTo and readFrom
 * pair each field with the same tag numbers, 0 to 4. The Parcel methods build on them:
 * writeToParcel stores writeTo's output as one byte array, and CREATOR feeds those bytes to
 * readFrom on a new instance. The tags must match on both sides for values to return to the same
 * fields.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ActivitySignNotice extends JceStruct implements Parcelable, Cloneable  {

    public Map<String, String> mContent = null;
    public Map<String, String> mLabel = null;
    public long udbUserId = 0;
    public long anchorId = 0;

    /**
     * All field initializers, including userNickName declared further down, run before this body.
     * Each setter therefore receives the declared default: null maps, zero ids and an empty
     * nickname.
     */
    public ActivitySignNotice() {
        setMContent(this.mContent);
        setMLabel(this.mLabel);
        setUdbUserId(this.udbUserId);
        setAnchorId(this.anchorId);
        setUserNickName(this.userNickName);
    }

    /**
     * The maps are stored by reference, so later changes the caller makes to them appear in this
     * notice.
     */
    public ActivitySignNotice(Map<String, String> mContent, Map<String, String> mLabel, long udbUserId, long anchorId, String userNickName) {
        setMContent(mContent);
        setMLabel(mLabel);
        setUdbUserId(udbUserId);
        setAnchorId(anchorId);
        setUserNickName(userNickName);
    }

    public Map<String, String> getMContent() {
        return mContent;
    }

    public void setMContent(Map<String, String> mContent) {
        this.mContent = mContent;
    }

    public Map<String, String> getMLabel() {
        return mLabel;
    }

    public void setMLabel(Map<String, String> mLabel) {
        this.mLabel = mLabel;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String userNickName = "";

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    /**
     * Requires the exact same class, then compares the same five fields that hashCode combines. A
     * new field has to be added to both methods so that equal objects keep hashing alike.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        ActivitySignNotice other = (ActivitySignNotice) obj;
        return (JceUtil.a(mContent,other.mContent)
                && JceUtil.a(mLabel,other.mLabel)
                && JceUtil.a(udbUserId, other.udbUserId)
                && JceUtil.a(anchorId, other.anchorId)
                && JceUtil.a(userNickName, other.userNickName));
    }

    /**
     * Per-field hashes go into an int array in tag order, and Arrays.hashCode combines them, so
     * the order of fields affects the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(mContent),
                JceUtil.a(mLabel), JceUtil.a(udbUserId),
                JceUtil.a(anchorId), JceUtil.a(userNickName)});
    }

    /**
     * Returns whatever super.clone() gives. If CloneNotSupportedException is caught, it returns
     * null instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    /**
     * The tags are mContent 0, mLabel 1, udbUserId 2, anchorId 3 and userNickName 4. Null maps and
     * a null nickname are skipped, while both ids are always passed.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.mContent) {
            _os.a(this.mContent, 0);
        }
        if (null != this.mLabel) {
            _os.a(this.mLabel, 1);
        }
        _os.a(this.udbUserId, 2);
        _os.a(this.anchorId, 3);
        if (null != this.userNickName) {
            _os.c(this.userNickName, 4);
        }
    }

    /**
     * A prototype map, passed to the input stream together with tag 0; cache_mLabel plays the same
     * role for tag 1. Each holds a single "" to "" entry. It is built on the first readFrom call
     * and then shared by every instance.
     */
    static Map<String, String> cache_mContent;

    static Map<String, String> cache_mLabel;

    /**
     * Reads tags 0 to 4 in the same order writeTo used and assigns each result through its setter.
     * Each id read is given its current field value along with its tag.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_mContent) {
            cache_mContent = new HashMap<String, String>();
            cache_mContent.put("", "");
        }
        setMContent((Map<String, String>) _is.a((Object) cache_mContent, 0, false));

        if (null == cache_mLabel) {
            cache_mLabel = new HashMap<String, String>();
            cache_mLabel.put("", "");
        }
        setMLabel((Map<String, String>) _is.a((Object) cache_mLabel, 1, false));

        setUdbUserId(_is.a(this.udbUserId, 2, false));
        setAnchorId(_is.a(this.anchorId, 3, false));
        setUserNickName(_is.a(4, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.mContent, "mContent");
        _ds.a(this.mLabel, "mLabel");
        _ds.a(this.udbUserId, "udbUserId");
        _ds.a(this.anchorId, "anchorId");
        _ds.a(this.userNickName, "userNickName");
    }

    /**
     * Rebuilds a notice from a Parcel. It takes the byte array written by writeToParcel, loads it
     * into a new JceInputStream, and runs readFrom on a no-arg instance.
     */
    public static final Creator<ActivitySignNotice> CREATOR = new Creator<ActivitySignNotice>() {
        public ActivitySignNotice createFromParcel(Parcel in) {
            byte[] array = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(array);
            ActivitySignNotice out = new ActivitySignNotice();
            out.readFrom(inputStream);
            return out;
        }

        public ActivitySignNotice[] newArray(int size) {
            return new ActivitySignNotice[size];
        }
    };

    /**
     * Encodes through writeTo into a fresh JceOutputStream and writes the resulting bytes to the
     * Parcel as a single byte array. The flags argument does not affect the output.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.b());
    }

    /**
     * Returns 0 because the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both names are fixed strings, not derived from this class's Java package, so moving or
     * renaming the class leaves them unchanged.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.ActivitySignNotice";
    }

    public String className() {
        return "Nimo.ActivitySignNotice";
    }
}
