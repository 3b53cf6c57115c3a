/*
 * Carries six public fields: a user id, a day string, a list of BoxTaskInfoDetail entries, a
 * finish time and two ints. Callers set them through the constructors or setters. writeTo sends
 * them to a JceOutputStream, readFrom fills them back from a JceInputStream, and display prints
 * them into a StringBuilder. All three walk the fields in the same order and with the same
 * indexes, 0 to 5.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserBoxTaskDetailInfo extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and every readFrom call. It is built once, on the first readFrom,
     * as a list holding one default BoxTaskInfoDetail, and is then passed to the stream read for
     * index 2.
     */
    static ArrayList<BoxTaskInfoDetail> cache_boxTaskList;

    public long lUid = 0;
    public String sDataDay = "";
    public ArrayList<BoxTaskInfoDetail> boxTaskList = null;
    public long lLastFinishTime = 0;
    public int iTotalGetCoin = 0;
    public int iTotalTimes = 0;


    /**
     * Each setter stores the value its field already holds from the initializer. A new instance
     * therefore has id 0, an empty day string, a null list and zero in the other three numbers.
     */
    public UserBoxTaskDetailInfo() {
        setLUid(lUid);
        setSDataDay(sDataDay);
        setBoxTaskList(boxTaskList);
        setLLastFinishTime(lLastFinishTime);
        setITotalGetCoin(iTotalGetCoin);
        setITotalTimes(iTotalTimes);
    }

    /**
     * The list argument is stored by reference, so later changes the caller makes to that list
     * show through boxTaskList.
     */
    public UserBoxTaskDetailInfo(long lUid, String sDataDay, ArrayList<BoxTaskInfoDetail> boxTaskList, long lLastFinishTime, int iTotalGetCoin, int iTotalTimes) {
        setLUid(lUid);
        setSDataDay(sDataDay);
        setBoxTaskList(boxTaskList);
        setLLastFinishTime(lLastFinishTime);
        setITotalGetCoin(iTotalGetCoin);
        setITotalTimes(iTotalTimes);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSDataDay() {
        return sDataDay;
    }

    public void setSDataDay(String sDataDay) {
        this.sDataDay = sDataDay;
    }

    public ArrayList<BoxTaskInfoDetail> getBoxTaskList() {
        return boxTaskList;
    }

    public void setBoxTaskList(ArrayList<BoxTaskInfoDetail> boxTaskList) {
        this.boxTaskList = boxTaskList;
    }

    public long getLLastFinishTime() {
        return lLastFinishTime;
    }

    public void setLLastFinishTime(long lLastFinishTime) {
        this.lLastFinishTime = lLastFinishTime;
    }

    public int getITotalGetCoin() {
        return iTotalGetCoin;
    }

    public void setITotalGetCoin(int iTotalGetCoin) {
        this.iTotalGetCoin = iTotalGetCoin;
    }

    public int getITotalTimes() {
        return iTotalTimes;
    }

    public void setITotalTimes(int iTotalTimes) {
        this.iTotalTimes = iTotalTimes;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so this getClass check only lets through instances of this exact
        // class.
        if (o == null || getClass() != o.getClass()) return false;

        UserBoxTaskDetailInfo other = (UserBoxTaskDetailInfo) o;

        // Compares the six fields in declaration order through JceUtil.a and stops at the first
        // pair that does not match.
        return (
                JceUtil.a(lUid, other.lUid) &&
                        JceUtil.a((Object) sDataDay, (Object) other.sDataDay) &&
                        JceUtil.a((Object) boxTaskList, (Object) other.boxTaskList) &&
                        JceUtil.a(lLastFinishTime, other.lLastFinishTime) &&
                        JceUtil.a(iTotalGetCoin, other.iTotalGetCoin) &&
                        JceUtil.a(iTotalTimes, other.iTotalTimes)

        );
    }

    @Override
    public int hashCode() {
        // Every call builds and catches an exception just to print its stack trace, then returns
        // 0. All instances share one hash value, so hash-based collections put them all in one
        // bucket.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws CloneNotSupportedException, it is swallowed here and the
            // method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // The numeric fields are always passed, with indexes 0, 3, 4 and 5. The day string (index
        // 1) and the list (index 2) are skipped entirely when null.
        _os.a(lUid, 0);
        if (null != sDataDay) {
            _os.c(sDataDay, 1);
        }
        if (null != boxTaskList) {
            _os.a(boxTaskList, 2);
        }
        _os.a(lLastFinishTime, 3);
        _os.a(iTotalGetCoin, 4);
        _os.a(iTotalTimes, 5);
    }

    public void readFrom(JceInputStream _is) {
        setLUid(_is.a(lUid, 0, false));
        // Unlike the numeric reads, the string read passes no current value, so the day string
        // takes whatever the stream returns for index 1.
        setSDataDay(_is.a(1, false));
        // The shared cache is built only when it is still null, so every later read from any
        // instance reuses the same one-element list.
        if (cache_boxTaskList == null) {
            cache_boxTaskList = new ArrayList<>();
            BoxTaskInfoDetail detail = new BoxTaskInfoDetail();
            cache_boxTaskList.add(detail);
        }
        // The stream result is cast unchecked to a BoxTaskInfoDetail list before being stored.
        setBoxTaskList((ArrayList<BoxTaskInfoDetail>) _is.a((Object) cache_boxTaskList, 2, false));
        setLLastFinishTime(_is.a(lLastFinishTime, 3, false));
        setITotalGetCoin(_is.a(iTotalGetCoin, 4, false));
        setITotalTimes(_is.a(iTotalTimes, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Appends each field under its own name, in the same order as writeTo, to the given
        // builder at the given level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(sDataDay, "sDataDay");
        _ds.a(boxTaskList, "boxTaskList");
        _ds.a(lLastFinishTime, "lLastFinishTime");
        _ds.a(iTotalGetCoin, "iTotalGetCoin");
        _ds.a(iTotalTimes, "iTotalTimes");
    }

    public String className() {
        return "Nimo.UserBoxTaskDetailInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.UserBoxTaskDetailInfo";
    }
}
