/*
 * Holds a room id, a video count, a list of VideoData and a recommend code. The fields go to and
 * from JCE streams through writeTo and readFrom under numbers 0 to 3, kept in the same order on
 * both sides. The list is the only field that writeTo leaves out when it is null. equals, hashCode
 * and display all go through the same four fields in order.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.VideoData;

import java.util.ArrayList;
import java.util.Arrays;

public class NoticeVideoList extends JceStruct implements Cloneable {

    /**
     * 房间ID
     */
    public long lRoomId;

    /**
     * 视频总数
     */
    public int iVedoNums;

    /**
     * 视频数据
     */
    public ArrayList<VideoData> vVedioList;

    /**
     * Written after the list as field 3, so it is still sent when the list is null.
     */
    public int iRecommendCode;

    /**
     * The list starts as null and both numbers start at 0, so a default instance writes fields 0,
     * 1 and 3 only.
     */
    public NoticeVideoList() {
        setLRoomId(0);
        setIVedoNums(0);
        setVVedioList(null);
        setIRecommendCode(0);
    }

    /**
     * Stores the list object as given. iVedoNums is never checked against the list size, so the
     * two can disagree.
     */
    public NoticeVideoList(long lRoomId, int iVedoNums, ArrayList<VideoData> vVedioList, int iRecommendCode) {
        setLRoomId(lRoomId);
        setIVedoNums(iVedoNums);
        setVVedioList(vVedioList);
        setIRecommendCode(iRecommendCode);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIVedoNums() {
        return iVedoNums;
    }

    public void setIVedoNums(int iVedoNums) {
        this.iVedoNums = iVedoNums;
    }

    public ArrayList<VideoData> getVVedioList() {
        return vVedioList;
    }

    public void setVVedioList(ArrayList<VideoData> vVedioList) {
        this.vVedioList = vVedioList;
    }

    public int getIRecommendCode() {
        return iRecommendCode;
    }

    public void setIRecommendCode(int iRecommendCode) {
        this.iRecommendCode = iRecommendCode;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoticeVideoList other = (NoticeVideoList) o;
        return (JceUtil.a(lRoomId, other.lRoomId))
                && (JceUtil.a(iVedoNums, other.iVedoNums))
                && (JceUtil.a(vVedioList, other.vVedioList))
                && (JceUtil.a(iRecommendCode, other.iRecommendCode));
    }

    /**
     * Collects one hash per field, in the order equals compares them, and combines them with
     * Arrays.hashCode.
     */
    public int hashCode() {
        int[] data = new int[]{
                JceUtil.a(lRoomId),
                JceUtil.a(iVedoNums),
                JceUtil.a(vVedioList),
                JceUtil.a(iRecommendCode)
        };
        return Arrays.hashCode(data);
    }

    /**
     * Shallow copy, so the clone shares vVedioList with the original. Returns null if super.clone
     * throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomId, 0);
        _os.a(iVedoNums, 1);
        // A null list is skipped, so the output holds field numbers 0, 1 and 3 with no field 2
        // between them.
        if (null != vVedioList) {
            _os.a(vVedioList, 2);
        }
        _os.a(iRecommendCode, 3);
    }

    /**
     * Static and built lazily by the first readFrom. Its single default VideoData is shared by all
     * instances and is handed to the read for field 2.
     */
    static ArrayList<VideoData> cacheVVedioList;

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(lRoomId, 0, false));
        setIVedoNums(_is.a(iVedoNums, 1, false));
        if (null == cacheVVedioList) {
            cacheVVedioList = new ArrayList<VideoData>();
            VideoData temp = new VideoData();
            cacheVVedioList.add(temp);
        }
        setVVedioList((ArrayList<VideoData>) _is.a((Object) cacheVVedioList, 2, false));
        // Read last, after the list, matching the write order in writeTo.
        setIRecommendCode(_is.a(iRecommendCode, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(iVedoNums, "iVedoNums");
        _ds.a(vVedioList, "vVedioList");
        _ds.a(iRecommendCode, "iRecommendCode");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticeVideoList";
    }

    public String className() {
        return "Nimo.NoticeVideoList";
    }
}
