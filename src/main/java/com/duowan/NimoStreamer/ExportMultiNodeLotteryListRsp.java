/*
 * Holds a reply with an error code, a total count and a list of MultiNodeLotteryExportData items,
 * and moves it to and from the JCE tag format. writeTo emits tags 0, 1 and 2 in that order, and
 * readFrom reads the same tags back through the setters, so the two methods must change together.
 * The list is the only field that can be null, and it is skipped on write when it is. A static
 * prototype list, shared by all instances, is built on the first readFrom and reused on every
 * later read.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ExportMultiNodeLotteryListRsp extends JceStruct implements Cloneable {
    /**
     * Built in readFrom holding one MultiNodeLotteryExportData, then handed to the stream on every
     * read of tag 2. Being static, it is shared by all instances and is never rebuilt once set.
     */
    static ArrayList<MultiNodeLotteryExportData> cache_vListData;
    public int iErrorCode = 0;
    public int iTotalCount = 0;
    public ArrayList<MultiNodeLotteryExportData> vListData = null;

    /**
     * Runs the initializer values back through the setters, so a new instance holds 0, 0 and a
     * null list.
     */
    public ExportMultiNodeLotteryListRsp() {
        setIErrorCode(this.iErrorCode);
        setITotalCount(this.iTotalCount);
        setVListData(this.vListData);
    }

    public ExportMultiNodeLotteryListRsp(int iErrorCode2, int iTotalCount2, ArrayList<MultiNodeLotteryExportData> vListData2) {
        setIErrorCode(iErrorCode2);
        setITotalCount(iTotalCount2);
        setVListData(vListData2);
    }

    public int getIErrorCode() {
        return this.iErrorCode;
    }

    public void setIErrorCode(int iErrorCode2) {
        this.iErrorCode = iErrorCode2;
    }

    public int getITotalCount() {
        return this.iTotalCount;
    }

    public void setITotalCount(int iTotalCount2) {
        this.iTotalCount = iTotalCount2;
    }

    public ArrayList<MultiNodeLotteryExportData> getVListData() {
        return this.vListData;
    }

    public void setVListData(ArrayList<MultiNodeLotteryExportData> vListData2) {
        this.vListData = vListData2;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses a getClass comparison rather than instanceof, so an object of any other class is
        // unequal even when its fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExportMultiNodeLotteryListRsp jceStruct = (ExportMultiNodeLotteryListRsp) o;
        if (!JceUtil.a(this.iErrorCode, jceStruct.iErrorCode) || !JceUtil.a(this.iTotalCount, jceStruct.iTotalCount) || !JceUtil.a(this.vListData, jceStruct.vListData)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iErrorCode, 0);
        _os.a(this.iTotalCount, 1);
        // A null list writes nothing for tag 2, while both int fields are written unconditionally.
        if (this.vListData != null) {
            _os.a(this.vListData, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setIErrorCode(_is.a(this.iErrorCode, 0, false));
        setITotalCount(_is.a(this.iTotalCount, 1, false));
        // Only the first readFrom builds the prototype; later calls go straight to the read.
        if (cache_vListData == null) {
            cache_vListData = new ArrayList<>();
            MultiNodeLotteryExportData multiNodeLotteryExportData = new MultiNodeLotteryExportData();
            cache_vListData.add(multiNodeLotteryExportData);
        }
        setVListData((ArrayList) _is.a((Object) cache_vListData, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iErrorCode, "iErrorCode");
        _ds.a(this.iTotalCount, "iTotalCount");
        _ds.a(this.vListData, "vListData");
    }

    public String className() {
        return "Nimo.ExportMultiNodeLotteryListRsp";
    }

    /**
     * Prefixes className, giving com.duowan.Nimo.ExportMultiNodeLotteryListRsp.
     */
    public String fullClassName() {
        return "com.duowan." + className();
    }
}
