/*
 * Response to the interactive gift data request, holding a room id, a gift data struct, a list of
 * string maps, a list of award entries, an error code and an error message under JCE tags 0 to 5.
 * It uses the same Parcel round trip as the request: writeToParcel encodes through writeTo into
 * one byte array, and CREATOR decodes it through readFrom. Three static caches, created lazily on
 * the first readFrom and shared by every instance, give the stream the element types for tags 1 to
 * 3. Nullable fields are omitted when writing, so readers must treat them as optional.
 */
package com.calnorel.wup.interactivegiftservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 互动礼物数据回包.
 */

public class GetInteractiveGiftDataRsp extends JceStruct
        implements Cloneable, Parcelable {
    public static final Creator<GetInteractiveGiftDataRsp> CREATOR =
            new Creator<GetInteractiveGiftDataRsp>() {
                public GetInteractiveGiftDataRsp createFromParcel(Parcel _source) {
                    byte[] _bs = _source.createByteArray();
                    JceInputStream _input = new JceInputStream();
                    _input.warp(_bs);
                    GetInteractiveGiftDataRsp _bean = new GetInteractiveGiftDataRsp();
                    _bean.readFrom(_input);
                    return _bean;
                }

                public GetInteractiveGiftDataRsp[] newArray(int i) {
                    return new GetInteractiveGiftDataRsp[i];
                }
            };
    /**
     * Type templates for decoding tags 1, 2 and 3. They are shared between all instances and are
     * never written by writeTo.
     */
    static InteractiveGiftData cache_tData;
    static ArrayList<Map<String, String>> cache_vTextData;
    static ArrayList<InteractiveGiftAwardInfo> cache_vAwardInfo;
    public long lRoomId;
    public InteractiveGiftData tData;
    public ArrayList<Map<String, String>> vTextData;
    public ArrayList<InteractiveGiftAwardInfo> vAwardInfo;
    public int iErrCode;
    public String sErrMsg;

    /**
     * Object and list fields start null and sErrMsg starts empty. The numeric defaults are what
     * readFrom keeps when tags 0 or 4 are missing.
     */
    public GetInteractiveGiftDataRsp() {
        this.lRoomId = 0L;
        setLRoomId(this.lRoomId);
        this.tData = null;
        setTData(this.tData);
        this.vTextData = null;
        setVTextData(this.vTextData);
        this.vAwardInfo = null;
        setVAwardInfo(this.vAwardInfo);
        this.iErrCode = 0;
        setIErrCode(this.iErrCode);
        this.sErrMsg = "";
        setSErrMsg(this.sErrMsg);
    }

    public GetInteractiveGiftDataRsp(long lRoomId, InteractiveGiftData tData, ArrayList<Map<String, String>> vTextData, ArrayList<InteractiveGiftAwardInfo> vAwardInfo, int iErrCode, String sErrMsg) {
        this.lRoomId = 0L;
        setLRoomId(lRoomId);
        this.tData = null;
        setTData(tData);
        this.vTextData = null;
        setVTextData(vTextData);
        this.vAwardInfo = null;
        setVAwardInfo(vAwardInfo);
        this.iErrCode = 0;
        setIErrCode(iErrCode);
        this.sErrMsg = "";
        setSErrMsg(sErrMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.GetInteractiveGiftDataRsp";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.tData, "tData");
        _ds.display(this.vTextData, "vTextData");
        _ds.display(this.vAwardInfo, "vAwardInfo");
        _ds.display(this.iErrCode, "iErrCode");
        _ds.display(this.sErrMsg, "sErrMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetInteractiveGiftDataRsp t = (GetInteractiveGiftDataRsp) o;
        // Compares all six fields, lists and maps included, through JceUtil.equals. hashCode mixes
        // the same six, so the two stay consistent.
        return !((!JceUtil.equals(this.lRoomId, t.lRoomId)) || (!JceUtil.equals(this.tData, t.tData)) || (!JceUtil.equals(this.vTextData, t.vTextData)) || (!JceUtil.equals(this.vAwardInfo, t.vAwardInfo)) || (!JceUtil.equals(this.iErrCode, t.iErrCode)) || (!JceUtil.equals(this.sErrMsg, t.sErrMsg)));
    }

    public String fullClassName() {
        return "com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataRsp";
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public InteractiveGiftData getTData() {
        return this.tData;
    }

    public ArrayList<InteractiveGiftAwardInfo> getVAwardInfo() {
        return this.vAwardInfo;
    }

    public ArrayList<Map<String, String>> getVTextData() {
        return this.vTextData;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.tData), JceUtil.hashCode(this.vTextData), JceUtil.hashCode(this.vAwardInfo), JceUtil.hashCode(this.iErrCode), JceUtil.hashCode(this.sErrMsg)});
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        if (cache_tData == null) {
            cache_tData = new InteractiveGiftData();
        }
        setTData((InteractiveGiftData) _is.read(cache_tData, 1, false));
        // The list template holds one map entry so the reader can tell both the list element type
        // and the key and value types of each map.
        if (cache_vTextData == null) {
            cache_vTextData = new ArrayList();
            Map<String, String> textMap = new HashMap();
            textMap.put("", "");
            cache_vTextData.add(textMap);
        }
        setVTextData((ArrayList) _is.read(cache_vTextData, 2, false));
        // Likewise, one default InteractiveGiftAwardInfo tells the reader which struct type each
        // award element decodes as.
        if (cache_vAwardInfo == null) {
            cache_vAwardInfo = new ArrayList();
            InteractiveGiftAwardInfo awardInfo = new InteractiveGiftAwardInfo();
            cache_vAwardInfo.add(awardInfo);
        }
        setVAwardInfo((ArrayList) _is.read(cache_vAwardInfo, 3, false));
        setIErrCode(_is.read(this.iErrCode, 4, false));
        // Unlike the earlier reads, no current value is passed as a fallback, so the result for
        // tag 5 depends only on the stream and readString.
        setSErrMsg(_is.readString(5, false));
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void setTData(InteractiveGiftData tData) {
        this.tData = tData;
    }

    public void setVAwardInfo(ArrayList<InteractiveGiftAwardInfo> vAwardInfo) {
        this.vAwardInfo = vAwardInfo;
    }

    public void setVTextData(ArrayList<Map<String, String>> vTextData) {
        this.vTextData = vTextData;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        // tData, both lists and sErrMsg are written only when non-null. lRoomId and iErrCode are
        // always written, so a zero error code still appears in the output.
        if (this.tData != null) {
            _os.write(this.tData, 1);
        }
        if (this.vTextData != null) {
            _os.write(this.vTextData, 2);
        }
        if (this.vAwardInfo != null) {
            _os.write(this.vAwardInfo, 3);
        }
        _os.write(this.iErrCode, 4);
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 5);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _output = new JceOutputStream();
        writeTo(_output);
        parcel.writeByteArray(_output.toByteArray());
    }

}
