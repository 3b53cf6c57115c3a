/*
 * Carries one record that pairs a long lSeqId with a nested BoxGiftEventData and a list of
 * BoxGiftAwardData, encoded under JCE tags 0, 1 and 2. readFrom and writeTo must use the same tag
 * for each field. readFrom treats every tag as optional, and writeTo leaves out the two reference
 * fields when they are null. equals, hashCode and display all walk the same three fields in tag
 * order, and GetBoxGiftRoomHistoryDataRsp holds a list of these records.
 */
package com.calnorel.wup.boxgift;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BoxGiftDetailInfo extends JceStruct implements Cloneable
{
    /**
     * Leaves both reference fields null, so writing a default instance emits only tag 0.
     */
    public BoxGiftDetailInfo()
    {
        lSeqId = 0L;
        tBoxGiftData = null;
        vBoxGiftAwardData = null;
    }

    public BoxGiftDetailInfo(long lSeqId, BoxGiftEventData tBoxGiftData, ArrayList<BoxGiftAwardData> vBoxGiftAwardData) {
        this.lSeqId = lSeqId;
        this.tBoxGiftData = tBoxGiftData;
        this.vBoxGiftAwardData = vBoxGiftAwardData;
    }

    public String className() {
        return "Nimo.BoxGiftDetailInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BoxGiftDetailInfo";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current value as the default means a missing tag 0 leaves lSeqId as it was.
        this.lSeqId = _is.read(lSeqId, 0, false);
        // The static prototype is created on the first read and shared by every instance; the
        // reader uses it to know which struct type tag 1 decodes into.
        if (null == BoxGiftDetailInfo.cache_tBoxGiftData) {
            BoxGiftDetailInfo.cache_tBoxGiftData = new BoxGiftEventData();
        }
        this.tBoxGiftData = (BoxGiftEventData) _is.read(BoxGiftDetailInfo.cache_tBoxGiftData, 1, false);
        if (null == BoxGiftDetailInfo.cache_vBoxGiftAwardData) {
            // The single element tells the reader which type each list entry under tag 2 decodes
            // to.
            BoxGiftDetailInfo.cache_vBoxGiftAwardData = new ArrayList<BoxGiftAwardData>();
            BoxGiftDetailInfo.cache_vBoxGiftAwardData.add(new BoxGiftAwardData());
        }
        this.vBoxGiftAwardData = (ArrayList<BoxGiftAwardData>) _is.read(BoxGiftDetailInfo.cache_vBoxGiftAwardData, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lSeqId, "lSeqId");
        _ds.display(this.tBoxGiftData, "tBoxGiftData");
        _ds.display(this.vBoxGiftAwardData, "vBoxGiftAwardData");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        BoxGiftDetailInfo t = (BoxGiftDetailInfo) o;
        return JceUtil.equals(this.lSeqId, t.lSeqId) && JceUtil.equals(this.tBoxGiftData, t.tBoxGiftData) && JceUtil.equals(this.vBoxGiftAwardData, t.vBoxGiftAwardData);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes a, b, c as ((31 + a) * 31 + b) * 31 + c; hashes 1, 2 and
        // 3 give 30817.
        int[] _array = new int[3];
        _array[0] = JceUtil.hashCode(lSeqId);
        _array[1] = JceUtil.hashCode(tBoxGiftData);
        _array[2] = JceUtil.hashCode(vBoxGiftAwardData);
        return Arrays.hashCode(_array);
    }

    /**
     * Shallow copy: the clone shares the same BoxGiftEventData and list objects with the original,
     * so changes through one are seen by the other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try{
            o = super.clone();
        }catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lSeqId, 0);
        if (null != this.tBoxGiftData) {
            _os.write(this.tBoxGiftData, 1);
        }
        if (null != this.vBoxGiftAwardData) {
            _os.write(this.vBoxGiftAwardData, 2);
        }
    }

    public long lSeqId;
    public BoxGiftEventData tBoxGiftData;
    public ArrayList<BoxGiftAwardData> vBoxGiftAwardData;
    static BoxGiftEventData cache_tBoxGiftData;
    static ArrayList<BoxGiftAwardData> cache_vBoxGiftAwardData;
}
