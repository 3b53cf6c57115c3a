/*
 * Carries a paging request for winning history and moves it through the Jce streams: a UserId, an
 * order batch id, a page size and a page number. writeTo and readFrom pass them with numbers 0 to
 * 3 in that order, and readFrom stores the results through the setters. equals and display follow
 * the same order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class WinningHistoryReq extends JceStruct implements Cloneable {
    /**
     * Static and shared. It is made on the first readFrom of any instance and then reused as the
     * argument for number 0.
     */
    static UserId cache_tUser = null;
    public int iPageNum = 0;
    public int iPageSize = 0;
    public String sOrderBatchId = "";
    public UserId tUser = null;

    /**
     * The setters restore the initializer values, so tUser stays null and both ints stay 0.
     */
    public WinningHistoryReq() {
        setTUser(this.tUser);
        setSOrderBatchId(this.sOrderBatchId);
        setIPageSize(this.iPageSize);
        setIPageNum(this.iPageNum);
    }

    /**
     * The parameter order is the stream order: user 0, batch id 1, page size 2, page number 3.
     */
    public WinningHistoryReq(UserId userId, String orderBatchId, int pageSize, int pageNum) {
        setTUser(userId);
        setSOrderBatchId(orderBatchId);
        setIPageSize(pageSize);
        setIPageNum(pageNum);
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

    public void setSOrderBatchId(String sOrderBatchId) {
        this.sOrderBatchId = sOrderBatchId;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIPageNum() {
        return this.iPageNum;
    }

    public void setIPageNum(int iPageNum) {
        this.iPageNum = iPageNum;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WinningHistoryReq winningHistoryReq = (WinningHistoryReq) obj;
        // All four pairs must pass JceUtil.a, and the UserId comparison comes first.
        if (!JceUtil.a(this.tUser, winningHistoryReq.tUser) || !JceUtil.a((Object) this.sOrderBatchId, (Object) winningHistoryReq.sOrderBatchId) || !JceUtil.a(this.iPageSize, winningHistoryReq.iPageSize) || !JceUtil.a(this.iPageNum, winningHistoryReq.iPageNum)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            // Prints a stack trace on every call and gives 0 for all instances.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tUser or sOrderBatchId is not passed, while both page ints always are, even when
        // 0.
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 0);
        }
        if (this.sOrderBatchId != null) {
            jceOutputStream.c(this.sOrderBatchId, 1);
        }
        jceOutputStream.a(this.iPageSize, 2);
        jceOutputStream.a(this.iPageNum, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // This must run before the next call, which takes cache_tUser as its argument.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        // The string read passes only number 1 and false, not the current value.
        setSOrderBatchId(jceInputStream.a(1, false));
        setIPageSize(jceInputStream.a(this.iPageSize, 2, false));
        setIPageNum(jceInputStream.a(this.iPageNum, 3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.sOrderBatchId, "sOrderBatchId");
        jceDisplayer.a(this.iPageSize, "iPageSize");
        jceDisplayer.a(this.iPageNum, "iPageNum");
    }

    /**
     * Returns names under com.duowan.Nimo rather than this class's own package.
     */
    public String className() {
        return "Nimo.WinningHistoryReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WinningHistoryReq";
    }
}
