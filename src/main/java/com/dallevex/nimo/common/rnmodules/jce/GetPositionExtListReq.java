/*
 * Carries a request made of a user id, a common request block, an anchor uid and a list of string
 * ids, and converts it both to a JceStruct stream and to an Android Parcel. writeToParcel runs
 * writeTo into a JceOutputStream and stores the resulting bytes as one byte array. CREATOR reads
 * that array back into a fresh instance through readFrom, so the parcel holds exactly the bytes
 * writeTo produced. readFrom relies on static template objects that every instance shares and that
 * are created on first use.
 */
package com.dallevex.nimo.common.rnmodules.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * <p>
 * 根据位置id拉取扩展大类列表（rn运营bar）
 *
 */
public class GetPositionExtListReq extends JceStruct implements Parcelable,Cloneable{

    public UserId tId = null;

    public ExtCommonRequest request = null;

    public long anchorUid = 0L;

    public ArrayList<String> sExtUuids = null;

    /**
     * Each setter is passed the field's own initial value, so an instance built here starts with
     * null tId, request and sExtUuids and an anchorUid of 0; readFromParcel builds on this state.
     */
    public GetPositionExtListReq() {
        setTId(this.tId);
        setRequest(this.request);
        setAnchorUid(this.anchorUid);
        setSExtUuids(this.sExtUuids);
    }

    public GetPositionExtListReq(UserId tId, ExtCommonRequest request, long anchorUid, ArrayList<String> sExtUuids) {
        setTId(tId);
        setRequest(request);
        setAnchorUid(anchorUid);
        setSExtUuids(sExtUuids);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ExtCommonRequest getRequest() {
        return request;
    }

    public void setRequest(ExtCommonRequest request) {
        this.request = request;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    public void setAnchorUid(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public ArrayList<String> getSExtUuids() {
        return sExtUuids;
    }

    public void setSExtUuids(ArrayList<String> sExtUuids) {
        this.sExtUuids = sExtUuids;
    }

    /**
     * Returns a two-part dotted name that differs from the Java package name returned by
     * fullClassName.
     */
    public String className() {
        return "MidExtQuery.GetPositionExtListReq";
    }

    public String fullClassName() {
        return "com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListReq";
    }

    @Override
    public int describeContents() {
        // Only a byte array is written to the parcel, with no file descriptors, so there are no
        // special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct goes into the parcel as one byte array; readFromParcel must read it
        // back with createByteArray, which is the reading counterpart of writeByteArray.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _buffer = _os.b();
        dest.writeByteArray(_buffer);
    }

    /**
     * The raw Creator's methods return Object, so newArray and createFromParcel delegate to
     * helpers that build the typed array and instance.
     */
    public static final Creator<GetPositionExtListReq> CREATOR = new Creator() {

        @Override
        public Object[] newArray(int size) {
            return newArrayOf(size);
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public GetPositionExtListReq[] newArrayOf(int size) {
            return new GetPositionExtListReq[size];
        }

        // Each call builds a new default instance and fills it through readFrom from the bytes
        // written by writeToParcel; nothing else is read from the Parcel.
        public GetPositionExtListReq readFromParcel(Parcel source) {
            byte[] _buffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_buffer);
            GetPositionExtListReq _v = new GetPositionExtListReq();
            _v.readFrom(_is);
            return _v;
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Requires exactly the same class, so an instance of a subclass never equals this type.
        // The four fields are compared pair by pair through JceUtil, with the list cast to Object.
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            GetPositionExtListReq other = (GetPositionExtListReq) obj;
            return JceUtil.a(this.tId,other.tId)
                    && JceUtil.a(this.request,other.request)
                    && JceUtil.a(this.anchorUid,other.anchorUid)
                    && JceUtil.a((Object) this.sExtUuids,(Object) other.sExtUuids);
        }
    }


    @Override
    public int hashCode() {
      // Builds an int array with one value per field, in the same order as equals, and hashes that
      // array with Arrays.hashCode.
      return Arrays.hashCode(new int[]{JceUtil.a(this.tId),JceUtil.a(this.request),JceUtil.a(this.anchorUid),JceUtil.a(this.sExtUuids)});
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, leaving null as the result,
        // so callers must be ready for null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId, request and anchorUid are passed with the numbers 0, 1 and 2 even when tId or
        // request is null. sExtUuids, number 3, is skipped when it is null. readFrom passes the
        // same number for each field, so the pairs must stay in step when a field is added or
        // moved.
        _os.a(this.tId, 0);
        _os.a(this.request, 1);
        _os.a(this.anchorUid, 2);
       if(null != this.sExtUuids){
       _os.a(this.sExtUuids, 3);
       }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The caches are static, so one template object per field serves every instance and every
        // call. tId and request pass true as the third argument, where anchorUid and sExtUuids
        // pass false. The results are stored through the setters.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.b(cache_tId, 0, true));
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        setRequest((ExtCommonRequest) _is.b(cache_request, 1, true));
        setAnchorUid(_is.a(this.anchorUid, 2, false));
        // Unlike the struct caches, the list cache is given one element when it is created.
        // Because it is static, that element stays for the life of the class.
        if (cache_sExtUuids == null) {
            cache_sExtUuids = new ArrayList<String>();
            cache_sExtUuids.add("");
        }
        setSExtUuids((ArrayList<String>) _is.a((Object) cache_sExtUuids, 3, false));
    }
    @Override
    public void display(StringBuilder _os,int _level){
       // Passes each field, together with its Java name, to a JceDisplayer that wraps the given
       // builder and level.
       JceDisplayer _ds = new JceDisplayer(_os,_level);
       _ds.a(this.tId,"tId");
       _ds.a(this.request,"request");
       _ds.a(this.anchorUid,"anchorUid");
       _ds.a(this.sExtUuids,"sExtUuids");
    }

    /**
     * Created lazily by readFrom; nothing in this class assigns them again after that first
     * creation.
     */
    static UserId cache_tId = null;
    static ExtCommonRequest cache_request = null;
    static ArrayList<String> cache_sExtUuids = null;
}
