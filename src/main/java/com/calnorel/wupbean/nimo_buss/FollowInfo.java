/*
 * Holds one followed user's profile record (ids, fan count, name, status, image, sex, creation
 * time, bio) and moves it between JCE bytes and Android parcels. writeTo encodes each field under
 * a fixed numeric tag, and readFrom decodes the same tags back through the setters, so the two tag
 * lists must stay in step. writeToParcel wraps the writeTo output as one byte array, and CREATOR
 * reverses that by unwrapping the bytes and calling readFrom on a fresh instance. equals and
 * hashCode cover the same nine fields, which keeps equal objects on equal hashes.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FollowInfo extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Rebuilds instances from a parcel by reading exactly one byte array, which matches the single
     * array that writeToParcel writes.
     */
    public static final Creator<FollowInfo> CREATOR;
    public long udbUserId = 0L;
    public long fanCount = 0L;
    public String name = "";
    public int status = 0;
    public String image = "";
    public int sex = 0;
    public long userId = 0L;
    public long createTime = 0L;
    public String bio = "";

    static {
        CREATOR = new Creator<FollowInfo>() {
            public FollowInfo createFromParcel(Parcel parcel) {
                // The whole struct arrives as one JCE-encoded byte array, not as separate parcel
                // fields.
                byte[] bytes = parcel.createByteArray();
                JceInputStream jceinputstream = new JceInputStream();
                jceinputstream.warp(bytes);
                FollowInfo info = new FollowInfo();
                info.readFrom(jceinputstream);
                return info;
            }

            public FollowInfo[] newArray(int size) {
                return new FollowInfo[size];
            }

        };
    }

    /**
     * The field initializers have already set every value, so these setter calls keep the
     * defaults: zero for numbers and empty strings for text.
     */
    public FollowInfo() {
        setUdbUserId(0L);
        setFanCount(fanCount);
        setName(name);
        setStatus(status);
        setImage(image);
        setSex(sex);
        setUserId(userId);
        setCreateTime(createTime);
        setBio(bio);
    }

    public FollowInfo(long udbUserId, long fanCount, String name, int status, String image,
                      int sex, long userId, long createTime, String bio) {
        setUdbUserId(udbUserId);
        setFanCount(fanCount);
        setName(name);
        setStatus(status);
        setImage(image);
        setSex(sex);
        setUserId(userId);
        setCreateTime(createTime);
        setBio(bio);
    }

    public String className() {
        return "NimoBuss.FollowInfo";
    }

    /**
     * Object.clone makes a shallow copy, so the String fields are shared, which does no harm
     * because strings are immutable. If the superclass clone throws CloneNotSupportedException,
     * the exception is swallowed and null is returned.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return obj;
    }

    /**
     * Appends each field with its label to the builder in tag order and hands the int unchanged to
     * JceDisplayer as its level.
     */
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(udbUserId, "udbUserId");
        jcedisplayer.display(fanCount, "fanCount");
        jcedisplayer.display(name, "name");
        jcedisplayer.display(status, "status");
        jcedisplayer.display(image, "image");
        jcedisplayer.display(sex, "sex");
        jcedisplayer.display(userId, "userId");
        jcedisplayer.display(createTime, "createTime");
        jcedisplayer.display(bio, "bio");
        return;
    }

    /**
     * Only an instance of exactly this class can compare equal, so a subclass instance never
     * equals a FollowInfo. Otherwise all nine fields must match through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        boolean flag = true;
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                flag = false;
            } else {
                FollowInfo other = (FollowInfo) obj;
                if (!(JceUtil.equals(udbUserId, other.udbUserId)
                        && JceUtil.equals(fanCount, other.fanCount)
                        && JceUtil.equals(name, other.name)
                        && JceUtil.equals(status, other.status)
                        && JceUtil.equals(image, other.image)
                        && JceUtil.equals(sex, other.sex)
                        && JceUtil.equals(userId, other.userId)
                        && JceUtil.equals(createTime, other.createTime)
                        && JceUtil.equals(bio, other.bio)))
                    flag = false;
            }
        }
        return flag;
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowInfo";
    }

    public String getBio() {
        return this.bio;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public long getFanCount() {
        return this.fanCount;
    }

    public String getImage() {
        return this.image;
    }

    public String getName() {
        return this.name;
    }

    public int getSex() {
        return this.sex;
    }

    public int getStatus() {
        return this.status;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public long getUserId() {
        return this.userId;
    }

    /**
     * Hashes the same nine fields that equals compares, in tag order. Arrays.hashCode starts from
     * 1 and folds each element as 31*h+e, so if the first two element hashes were 2 and 3, the
     * running value after them would be 31*(31+2)+3 = 1026.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(udbUserId),
                JceUtil.hashCode(fanCount),
                JceUtil.hashCode(name),
                JceUtil.hashCode(status),
                JceUtil.hashCode(image),
                JceUtil.hashCode(sex),
                JceUtil.hashCode(userId),
                JceUtil.hashCode(createTime),
                JceUtil.hashCode(bio),
        });
    }

    /**
     * Every tag is read as optional (false), and each numeric read passes the field's current
     * value, which is zero after construction. Tags 0 to 8 must match writeTo or the values land
     * in the wrong fields.
     */
    public void readFrom(JceInputStream jceinputstream) {
        setUdbUserId(jceinputstream.read(udbUserId, 0, false));
        setFanCount(jceinputstream.read(fanCount, 1, false));
        setName(jceinputstream.readString(2, false));
        setStatus(jceinputstream.read(status, 3, false));
        setImage(jceinputstream.readString(4, false));
        setSex(jceinputstream.read(sex, 5, false));
        setUserId(jceinputstream.read(userId, 6, false));
        setCreateTime(jceinputstream.read(createTime, 7, false));
        setBio(jceinputstream.readString(8, false));
    }

    public void setBio(String bio) {
        this.bio = bio;
        return;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
        return;
    }

    public void setFanCount(long fanCount) {
        this.fanCount = fanCount;
        return;
    }

    public void setImage(String image) {
        this.image = image;
        return;
    }

    public void setName(String name) {
        this.name = name;
        return;
    }

    public void setSex(int sex) {
        this.sex = sex;
        return;
    }

    public void setStatus(int status) {
        this.status = status;
        return;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
        return;
    }

    public void setUserId(long userId) {
        this.userId = userId;
        return;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // Numeric fields are written every time, even when they are zero.
        jceoutputstream.write(udbUserId, 0);
        jceoutputstream.write(fanCount, 1);
        // A null string is left out of the output entirely, so a record whose bio is null is
        // encoded with tags 0 to 7 only.
        if (name != null)
            jceoutputstream.write(name, 2);
        jceoutputstream.write(status, 3);
        if (image != null)
            jceoutputstream.write(image, 4);
        jceoutputstream.write(sex, 5);
        jceoutputstream.write(userId, 6);
        jceoutputstream.write(createTime, 7);
        if (bio != null)
            jceoutputstream.write(bio, 8);
        return;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo into a fresh stream and stores the resulting bytes as a single
        // parcel byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
