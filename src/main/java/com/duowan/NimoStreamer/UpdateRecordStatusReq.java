/*
 * Carries a request to set the status of one record: the user, a record id, the new status and an
 * operator name. writeTo sends these under tags 0 to 3, and readFrom reads them back under the
 * same tags. The nested UserId is read through the static cache_tUser template shared by all
 * instances. display lists the four fields by name, and equals compares them one by one.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class UpdateRecordStatusReq extends JceStruct implements Cloneable{

    /**
     * Leaves tUser null, lRecordId and iStatus at 0 and sOpertor empty, since each setter only
     * assigns.
     */
    public UpdateRecordStatusReq() {
        setTUser(this.tUser);
        setLRecordId(this.lRecordId);
        setIStatus(this.iStatus);
        setSOpertor(this.sOpertor);
    }

    public UpdateRecordStatusReq(UserId tUser, long lRecordId, int iStatus, String sOpertor) {
        setTUser(tUser);
        setLRecordId(lRecordId);
        setIStatus(iStatus);
        setSOpertor(sOpertor);
    }

    public String className() {
        return "Nimo.UpdateRecordStatusReq";
    }

    /**
     * 用户
     */
    public UserId tUser = null;

    /**
     * 记录ID
     */
    public long lRecordId = 0;
    /**
     * 记录状态
     */
    public int iStatus = 0;
    /**
     * 操作人
     */
    public String sOpertor = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * 用户         <br>
     */
    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }


    public UserId getTUser() {
        return this.tUser;
    }

    /**
     * 记录ID           <br>
     */
    public void setLRecordId(long lRecordId) {
        this.lRecordId = lRecordId;
    }


    public long getLRecordId() {
        return this.lRecordId;
    }

    /**
     * 记录状态          <br>
     */
    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }


    public int getIStatus() {
        return this.iStatus;
    }

    /**
     * 操作人           <br>
     */
    public void setSOpertor(String sOpertor) {
        this.sOpertor = sOpertor;
    }


    public String getSOpertor() {
        return this.sOpertor;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tUser or sOpertor is not handed to the stream, leaving tag 0 or tag 3 out; the
        // two numbers are always written.
        if (null != this.tUser) {
            _os.a(this.tUser, 0);
        }
        _os.a(this.lRecordId, 1);
        _os.a(this.iStatus, 2);
        if (null != this.sOpertor) {
            _os.c(this.sOpertor, 3);
        }
    }

    public String fullClassName() {
        return "com.duowan.Nimo.UpdateRecordStatusReq";
    }

    /**
     * Shared across every instance of this class; set up on the first readFrom and reused after
     * that.
     */
    static UserId cache_tUser;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // The result is cast to UserId, so the stream call must give back an object of that type
        // for tag 0.
        this.setTUser((UserId) _is.b(cache_tUser, 0, false));
        this.setLRecordId(_is.a(this.lRecordId, 1, false));
        this.setIStatus(_is.a(this.iStatus, 2, false));
        this.setSOpertor(_is.a(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lRecordId, "lRecordId");
        _ds.a(this.iStatus, "iStatus");
        _ds.a(this.sOpertor, "sOpertor");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        UpdateRecordStatusReq t = (UpdateRecordStatusReq) o;
        // The class check means an object of any other class, even one holding the same values, is
        // never equal to this one.
        return (JceUtil.a(this.tUser, t.tUser) && JceUtil.a(this.lRecordId, t.lRecordId) && JceUtil.a(this.iStatus, t.iStatus) && JceUtil.a((Object) this.sOpertor, (Object) t.sOpertor));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
}
