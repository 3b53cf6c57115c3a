/*
 * Holds a nested BaseParam, the string chargeGroup, three numeric fields and the boolean active,
 * encoded with Jce tags 0 to 5. It is not Parcelable and has no getters or setters, so callers
 * read and write its public fields directly. A static cache_baseParam, created on the first
 * readFrom, is shared by every instance and passed to each tag-0 read.
 */
package com.duowan.NimoBuss;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FirstChargeActiveReq extends JceStruct implements Cloneable {
    /**
     * Static and shared by all instances. readFrom creates it once and reuses it for every later
     * tag-0 read.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public String chargeGroup = "";
    public long anchorId = 0;
    public int payChannel = 0;
    public long lcid = 0;
    /**
     * The only field whose default is not zero, empty or null; the no-arg constructor keeps it
     * true.
     */
    public boolean active = true;

    /**
     * Relies only on the field initializers: baseParam null, chargeGroup empty, numbers 0, active
     * true.
     */
    public FirstChargeActiveReq() {
    }

    /**
     * Assigns all six values directly, with no checks; null is accepted for baseParam and
     * chargeGroup.
     */
    public FirstChargeActiveReq(BaseParam baseParam, String chargeGroup, long anchorId, int payChannel, long lcid, boolean active) {
        this.baseParam = baseParam;
        this.chargeGroup = chargeGroup;
        this.anchorId = anchorId;
        this.payChannel = payChannel;
        this.lcid = lcid;
        this.active = active;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FirstChargeActiveReq firstChargeActiveReq = (FirstChargeActiveReq) obj;
        return JceUtil.a(this.baseParam, firstChargeActiveReq.baseParam) && JceUtil.a((Object) this.chargeGroup, (Object) firstChargeActiveReq.chargeGroup) && JceUtil.a(this.anchorId, firstChargeActiveReq.anchorId) && JceUtil.a(this.payChannel, firstChargeActiveReq.payChannel) && JceUtil.a(this.lcid, firstChargeActiveReq.lcid) && JceUtil.a(this.active, firstChargeActiveReq.active);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.chargeGroup), JceUtil.a(this.anchorId), JceUtil.a(this.payChannel), JceUtil.a(this.lcid), JceUtil.a(this.active)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.a(baseParam, 0);
        }
        String chargeGroup = this.chargeGroup;
        if (chargeGroup != null) {
            jceOutputStream.c(chargeGroup, 1);
        }
        jceOutputStream.a(this.anchorId, 2);
        jceOutputStream.a(this.payChannel, 3);
        jceOutputStream.a(this.lcid, 4);
        jceOutputStream.a(this.active, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.baseParam = (BaseParam) jceInputStream.b(cache_baseParam, 0, false);
        this.chargeGroup = jceInputStream.a(1, false);
        this.anchorId = jceInputStream.a(this.anchorId, 2, false);
        this.payChannel = jceInputStream.a(this.payChannel, 3, false);
        this.lcid = jceInputStream.a(this.lcid, 4, false);
        this.active = jceInputStream.a(this.active, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Passes each field to one JceDisplayer on sb and i, labelled with its name, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.baseParam, "baseParam");
        jceDisplayer.a(this.chargeGroup, "chargeGroup");
        jceDisplayer.a(this.anchorId, "anchorId");
        jceDisplayer.a(this.payChannel, "payChannel");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.active, "active");
    }

    /**
     * Fixed literals that do not track renames or package moves.
     */
    public String className() {
        return "NimoBuss.FirstChargeActiveReq";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.FirstChargeActiveReq";
    }
}
