/*
 * A response holding two int values, permission and permissionForStreamer, encoded as JCE tags 0
 * and 2; no field in this class uses tag 1. readFrom and writeTo must agree on these tags, and the
 * parcel path reuses them by carrying the JCE bytes. Both ints are always written. When reading,
 * each tag is optional, and an absent tag leaves the current value in place.
 */
package com.calnorel.wup.streamer_patrol_recommendation;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StreamerPatrolRecommendationSystemPermissionRsp
        extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Returns 0 since only a byte array goes into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Produces the JCE encoding through writeTo and stores it in the parcel as a single byte
        // array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<StreamerPatrolRecommendationSystemPermissionRsp> CREATOR =
            new Creator<StreamerPatrolRecommendationSystemPermissionRsp>() {
                @Override
                public StreamerPatrolRecommendationSystemPermissionRsp createFromParcel(Parcel parcel) {
                    // Reverses writeToParcel by decoding the stored array into a new instance
                    // through readFrom.
                    byte[]               bytes                = parcel.createByteArray();
                    JceInputStream       jceInputStream       = new JceInputStream();
                    jceInputStream.warp(bytes);
                    StreamerPatrolRecommendationSystemPermissionRsp jceStruct = new StreamerPatrolRecommendationSystemPermissionRsp();
                    jceStruct.readFrom(jceInputStream);
                    return jceStruct;
                }

                @Override
                public StreamerPatrolRecommendationSystemPermissionRsp[] newArray(int n) {
                    return new StreamerPatrolRecommendationSystemPermissionRsp[n];
                }
            };

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        // Shows both ints with their labels at indent level i.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(permission, "permission");
        jceDisplayer.display(permissionForStreamer, "permissionForStreamer");
    }

    public int permission = 0;

    public int getPermission() {
        return permission;
    }

    public int permissionForStreamer = 0;

    public int getPermissionForStreamer() {
        return permissionForStreamer;
    }

    /**
     * Both fields start at 0, and the setters reassign those defaults.
     */
    public StreamerPatrolRecommendationSystemPermissionRsp() {
        setPermission(permission);
        setPermissionForStreamer(permissionForStreamer);
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setPermissionForStreamer(int permissionForStreamer) {
        this.permissionForStreamer = permissionForStreamer;
    }

    /**
     * Takes the values as given; no range is enforced here.
     */
    public StreamerPatrolRecommendationSystemPermissionRsp(int permission,
                                                           int permissionForStreamer) {
        setPermission(permission);
        setPermissionForStreamer(permissionForStreamer);
    }

    public String className() {
        return "NimoBuss.StreamerPatrolRecommendationSystemPermissionRsp";
    }

    @Override
    public Object clone() {
        // Returns null if the superclass clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // Requires the exact same class, so subclasses never compare equal.
        if (getClass() != obj.getClass())
            return false;

        StreamerPatrolRecommendationSystemPermissionRsp other = (StreamerPatrolRecommendationSystemPermissionRsp) obj;
        return JceUtil.equals(permission, other.permission) &&
                JceUtil.equals(permissionForStreamer,
                        other.permissionForStreamer);
    }

    @Override
    public int hashCode() {
        // With field hashes 3 and 4 this gives 31*(31 + 3) + 4 = 1058.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(permission), JceUtil.hashCode(permissionForStreamer)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the fallback, so a missing tag leaves it
        // unchanged; permissionForStreamer comes from tag 2, not 1.
        setPermission(jceInputStream.read(permission, 0, false));
        setPermissionForStreamer(
                jceInputStream.read(permissionForStreamer, 2, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // These tags must match the ones in readFrom; changing only one side would send values
        // into the wrong field or back to the fallback.
        jceOutputStream.write(permission, 0);
        jceOutputStream.write(permissionForStreamer, 2);
    }

    public String fullClassName() {
        return "com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemPermissionRsp";
    }
}
