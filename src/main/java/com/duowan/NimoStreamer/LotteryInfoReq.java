/*
 * Builds a lottery information request carrying a user, an order batch ID and an activity ID,
 * encoded as a JCE struct under tags 0, 1 and 2. writeTo and readFrom must keep the same tag order
 * and types. Unlike the seat structs, this class is not Parcelable, so it moves only through JCE
 * streams. The static cache_tUser is shared by every readFrom call on this class.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class LotteryInfoReq extends JceStruct implements Cloneable {
    /**
     * Lazily created on the first readFrom and passed to the reader for tag 0.
     */
    static UserId cache_tUser;
    public int iActId;
    public String sOrderBatchId;
    public UserId tUser;

    public LotteryInfoReq() {
        this.tUser = null;
        this.sOrderBatchId = "";
        this.iActId = 0;
        setTUser(this.tUser);
        setSOrderBatchId(this.sOrderBatchId);
        setIActId(this.iActId);
    }

    /**
     * Resets every field to its default before applying the arguments through their setters.
     */
    public LotteryInfoReq(UserId userId, String str, int i) {
        this.tUser = null;
        this.sOrderBatchId = "";
        this.iActId = 0;
        setTUser(userId);
        setSOrderBatchId(str);
        setIActId(i);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public String getSOrderBatchId() {
        return this.sOrderBatchId;
    }

    public void setSOrderBatchId(String str) {
        this.sOrderBatchId = str;
    }

    public int getIActId() {
        return this.iActId;
    }

    public void setIActId(int i) {
        this.iActId = i;
    }

    /**
     * Equal only for the same class with matching user, order batch ID and activity ID under
     * JceUtil's comparisons.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LotteryInfoReq lotteryInfoReq = (LotteryInfoReq) obj;
        return JceUtil.a((Object) this.tUser, (Object) lotteryInfoReq.tUser) && JceUtil.a((Object) this.sOrderBatchId, (Object) lotteryInfoReq.sOrderBatchId) && JceUtil.a(this.iActId, lotteryInfoReq.iActId);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The user and order batch ID tags are skipped when the field is null. iActId is always
     * written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 0);
        }
        if (this.sOrderBatchId != null) {
            jceOutputStream.c(this.sOrderBatchId, 1);
        }
        jceOutputStream.a(this.iActId, 2);
    }

    /**
     * All three tags are optional. A missing tag 2 leaves iActId at its current value, which is 0
     * for a default instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        setSOrderBatchId(jceInputStream.a(1, false));
        setIActId(jceInputStream.a(this.iActId, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.sOrderBatchId, "sOrderBatchId");
        jceDisplayer.a(this.iActId, "iActId");
    }

    public String className() {
        return "Nimo.LotteryInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LotteryInfoReq";
    }
}
