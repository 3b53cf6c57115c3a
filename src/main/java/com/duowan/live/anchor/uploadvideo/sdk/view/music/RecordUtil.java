/*
 * Linear searches over a list of RecordInfo, each returning the first non-null record that matches
 * a hash code, an in-point value or a time, or null when none matches.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.music;

import com.duowan.live.anchor.uploadvideo.sdk.data.RecordInfo;

import java.util.List;

public abstract class RecordUtil {

    public static RecordInfo findRecordByHash(int hash, List<RecordInfo> recordList) {
        for (RecordInfo recordInfo : recordList) {
            if (recordInfo == null) {
                continue;
            }
            // Matches on hashCode(), so the caller's hash must come from that same method on the
            // record.
            if (recordInfo.hashCode() == hash) {
                return recordInfo;
            }
        }
        return null;
    }

    public static RecordInfo findRecordById(long id, List<RecordInfo> recordList) {
        for (RecordInfo recordInfo : recordList) {
            if (recordInfo == null) {
                continue;
            }
            if (recordInfo.getInPoint() == id) {
                return recordInfo;
            }
        }
        return null;
    }

    public static RecordInfo findRecordAtTime(long time, List<RecordInfo> recordList) {
        for (RecordInfo recordInfo : recordList) {
            if (recordInfo == null) {
                continue;
            }
            // Both ends are inclusive, and a record whose out-point is 0 or less never matches:
            // with in 1000 and out 4000, time 4000 still matches.
            if (time >= recordInfo.getInPoint() && time <= recordInfo.getOutPoint()
                    && recordInfo.getOutPoint() > 0L) {
                return recordInfo;
            }
        }
        return null;
    }

}
