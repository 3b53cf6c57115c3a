/*
 * Holds a list of StreamerPatrolRecommendationSystemOperationRecord entries and converts it
 * between JCE bytes, Android Parcels, indented text and value comparison. writeTo stores the list
 * under tag 0 only when it is non-null. readFrom reads tag 0 back as optional, using a static
 * sample list that all instances share to tell the reader the element type. writeToParcel and
 * CREATOR reuse those two methods, so the parcel form is just the JCE bytes, and the two methods
 * must keep the same tag.
 */
package com.calnorel.wup.streamer_patrol_recommendation;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class StreamerPatrolRecommendationSystemOperationRecordRsp
        extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the whole struct through writeTo, then stores the bytes as one length-prefixed
        // array; the flags argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<StreamerPatrolRecommendationSystemOperationRecordRsp> CREATOR =
            new Creator<StreamerPatrolRecommendationSystemOperationRecordRsp>() {
                @Override
                public StreamerPatrolRecommendationSystemOperationRecordRsp createFromParcel(Parcel parcel) {
                    // Reads back the array that writeToParcel wrote and decodes it into a fresh
                    // instance, so the parcel carries exactly what writeTo emits.
                    byte[]               bytes                = parcel.createByteArray();
                    JceInputStream       jceInputStream       = new JceInputStream();
                    jceInputStream.warp(bytes);
                    StreamerPatrolRecommendationSystemOperationRecordRsp jceStruct = new StreamerPatrolRecommendationSystemOperationRecordRsp();
                    jceStruct.readFrom(jceInputStream);
                    return jceStruct;
                }

                @Override
                public StreamerPatrolRecommendationSystemOperationRecordRsp[] newArray(int n) {
                    return new StreamerPatrolRecommendationSystemOperationRecordRsp[n];
                }
            };

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        // Appends the list to the builder under its label, at indent level i.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(operationRecords, "operationRecords");
    }

    public ArrayList<StreamerPatrolRecommendationSystemOperationRecord> operationRecords = null;

    public ArrayList<StreamerPatrolRecommendationSystemOperationRecord>
    getOperationRecords() {
        return operationRecords;
    }

    /**
     * Leaves the list null; the setter only reassigns the field's own default.
     */
    public StreamerPatrolRecommendationSystemOperationRecordRsp() {
        setOperationRecords(operationRecords);
    }

    public void setOperationRecords(
            ArrayList<StreamerPatrolRecommendationSystemOperationRecord>
                    operationRecords) {
        this.operationRecords = operationRecords;
    }

    public StreamerPatrolRecommendationSystemOperationRecordRsp(
            ArrayList<StreamerPatrolRecommendationSystemOperationRecord>
                    operationRecords) {
        setOperationRecords(operationRecords);
    }

    public String className() {
        return "NimoBuss.StreamerPatrolRecommendationSystemOperationRecordRsp";
    }

    @Override
    public Object clone() {
        // If the superclass clone throws CloneNotSupportedException, null is returned instead of a
        // copy.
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
        // Comparing exact classes means an instance of a subclass never equals this one.
        if (getClass() != obj.getClass())
            return false;

        StreamerPatrolRecommendationSystemOperationRecordRsp other = (StreamerPatrolRecommendationSystemOperationRecordRsp) obj;
        return JceUtil.equals(operationRecords, other.operationRecords);
    }

    @Override
    public int hashCode() {
        // Wrapping the single field hash h in Arrays.hashCode gives 31 + h, so h = 5 gives 36; it
        // uses the same field that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(operationRecords)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // On first use the static sample list is given one empty record; that single element tells
        // the reader which element type to decode.
        if (cache_operationRecords == null) {
            cache_operationRecords = new ArrayList<>();
            StreamerPatrolRecommendationSystemOperationRecord unknown = new StreamerPatrolRecommendationSystemOperationRecord();
            cache_operationRecords.add(unknown);
        }
        // Tag 0 is read as optional (false), so a stream that lacks it does not raise an error.
        setOperationRecords(
                (ArrayList<StreamerPatrolRecommendationSystemOperationRecord>)
                        jceInputStream.read(cache_operationRecords, 0, false));
    }

    /**
     * Shared by all instances, created lazily by readFrom and used only there.
     */
    static ArrayList<StreamerPatrolRecommendationSystemOperationRecord>
            cache_operationRecords;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list is left out of the stream entirely, which is why readFrom treats tag 0 as
        // optional.
        if (null != operationRecords) {
            jceOutputStream.write(operationRecords, 0);
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemOperationRecordRsp";
    }
}
