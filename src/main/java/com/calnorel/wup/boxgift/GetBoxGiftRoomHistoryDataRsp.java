/*
 * A response struct holding iCode at JCE tag 0, sErrMsg at tag 1 and a list of BoxGiftDetailInfo
 * at tag 2. Decoding the list reads each entry through BoxGiftDetailInfo.readFrom, which in turn
 * reads that entry's nested BoxGiftEventData and BoxGiftAwardData, so the whole nested structure
 * is read in one pass. writeTo always writes iCode but skips a null sErrMsg or a null list.
 * readFrom accepts any of the three tags as absent.
 */
package com.calnorel.wup.boxgift;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetBoxGiftRoomHistoryDataRsp extends JceStruct implements Cloneable
{
    /**
     * The list starts null rather than empty, so a default response written out has no tag 2 at
     * all.
     */
    public GetBoxGiftRoomHistoryDataRsp()
    {
        iCode = 0;
        sErrMsg = "";
        vDetailInfo = null;
    }

    public GetBoxGiftRoomHistoryDataRsp(int iCode, String sErrMsg, ArrayList<BoxGiftDetailInfo> vDetailInfo) {
        this.iCode = iCode;
        this.sErrMsg = sErrMsg;
        this.vDetailInfo = vDetailInfo;
    }

    public String className() {
        return "Nimo.GetBoxGiftRoomHistoryDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetBoxGiftRoomHistoryDataRsp";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A missing tag 0 keeps iCode at its current value.
        this.iCode = _is.read(iCode, 0, false);
        this.sErrMsg = _is.readString(1, false);
        // One BoxGiftDetailInfo element acts as the type template for every list entry; the cached
        // list is static and is built only on the first read.
        if (null == GetBoxGiftRoomHistoryDataRsp.cache_vDetailInfo) {
            GetBoxGiftRoomHistoryDataRsp.cache_vDetailInfo = new ArrayList<BoxGiftDetailInfo>();
            GetBoxGiftRoomHistoryDataRsp.cache_vDetailInfo.add(new BoxGiftDetailInfo());
        }
        this.vDetailInfo = (ArrayList<BoxGiftDetailInfo>) _is.read(GetBoxGiftRoomHistoryDataRsp.cache_vDetailInfo, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.vDetailInfo, "vDetailInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetBoxGiftRoomHistoryDataRsp t = (GetBoxGiftRoomHistoryDataRsp) o;
        return JceUtil.equals(this.iCode, t.iCode) && JceUtil.equals(this.sErrMsg, t.sErrMsg) && JceUtil.equals(this.vDetailInfo, t.vDetailInfo);
    }

    @Override
    public int hashCode() {
        int[] _array = new int[3];
        _array[0] = JceUtil.hashCode(iCode);
        _array[1] = JceUtil.hashCode(sErrMsg);
        _array[2] = JceUtil.hashCode(vDetailInfo);
        return Arrays.hashCode(_array);
    }

    /**
     * Shallow copy: the clone shares the same list and its BoxGiftDetailInfo entries with the
     * original.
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
        _os.write(this.iCode, 0);
        if (null != this.sErrMsg) {
            _os.write(this.sErrMsg, 1);
        }
        // An empty but non-null list is still written under tag 2, unlike a null one.
        if (null != this.vDetailInfo) {
            _os.write(this.vDetailInfo, 2);
        }
    }

    public int iCode;
    public String sErrMsg;
    public ArrayList<BoxGiftDetailInfo> vDetailInfo;
    static ArrayList<BoxGiftDetailInfo> cache_vDetailInfo;
}
