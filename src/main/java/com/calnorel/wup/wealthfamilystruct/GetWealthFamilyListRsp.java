package com.calnorel.wup.wealthfamilystruct;


import com.duowan.NimoStreamer.BlackWhiteListResult;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetWealthFamilyListRsp extends JceStruct implements Cloneable {

    static Map<Long, BlackWhiteListResult> cache_mIsInList;
    static ArrayList<WealthFamilyInfo> cache_vWealthFamily;

    public Map<Long, BlackWhiteListResult> mIsInList = null;
    public boolean hasNewApply = false;
    public boolean canCreateFamily = false;
    public long applyFamilyId = 0;
    public ArrayList<WealthFamilyInfo> vWealthFamily = null;

    public GetWealthFamilyListRsp() {
        setMIsInList(this.mIsInList);
        setHasNewApply(this.hasNewApply);
        setCanCreateFamily(this.canCreateFamily);
        setApplyFamilyId(this.applyFamilyId);
        setVWealthFamily(this.vWealthFamily);
    }

    public GetWealthFamilyListRsp(Map<Long, BlackWhiteListResult> mIsInList, boolean hasNewApply, boolean canCreateFamily, long applyFamilyId, ArrayList<WealthFamilyInfo> vWealthFamily) {
        setMIsInList(mIsInList);
        setHasNewApply(hasNewApply);
        setCanCreateFamily(canCreateFamily);
        setApplyFamilyId(applyFamilyId);
        setVWealthFamily(vWealthFamily);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetWealthFamilyListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.mIsInList, "mIsInList");
        displayer.display(this.hasNewApply, "hasNewApply");
        displayer.display(this.canCreateFamily, "canCreateFamily");
        displayer.display(this.applyFamilyId, "applyFamilyId");
        displayer.display(this.vWealthFamily, "vWealthFamily");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetWealthFamilyListRsp that = (GetWealthFamilyListRsp) o;
        return JceUtil.equals(this.mIsInList, that.mIsInList) && JceUtil.equals(this.hasNewApply, that.hasNewApply) && JceUtil.equals(this.canCreateFamily, that.canCreateFamily) && JceUtil.equals(this.applyFamilyId, that.applyFamilyId) && JceUtil.equals(this.vWealthFamily, that.vWealthFamily);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mIsInList), JceUtil.hashCode(this.hasNewApply), JceUtil.hashCode(this.canCreateFamily), JceUtil.hashCode(this.applyFamilyId), JceUtil.hashCode(this.vWealthFamily)});
    }

    public Map<Long, BlackWhiteListResult> getMIsInList() {
        return this.mIsInList;
    }

    public void setMIsInList(Map<Long, BlackWhiteListResult> mIsInList) {
        this.mIsInList = mIsInList;
    }

    public boolean getHasNewApply() {
        return this.hasNewApply;
    }

    public void setHasNewApply(boolean hasNewApply) {
        this.hasNewApply = hasNewApply;
    }

    public boolean getCanCreateFamily() {
        return this.canCreateFamily;
    }

    public void setCanCreateFamily(boolean canCreateFamily) {
        this.canCreateFamily = canCreateFamily;
    }

    public long getApplyFamilyId() {
        return this.applyFamilyId;
    }

    public void setApplyFamilyId(long applyFamilyId) {
        this.applyFamilyId = applyFamilyId;
    }

    public ArrayList<WealthFamilyInfo> getVWealthFamily() {
        return this.vWealthFamily;
    }

    public void setVWealthFamily(ArrayList<WealthFamilyInfo> vWealthFamily) {
        this.vWealthFamily = vWealthFamily;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.mIsInList != null) {
            _os.write(this.mIsInList, 0);
        }
        _os.write(this.hasNewApply, 1);
        _os.write(this.canCreateFamily, 2);
        _os.write(this.applyFamilyId, 3);
        if (this.vWealthFamily != null) {
            _os.write(this.vWealthFamily, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_mIsInList == null) {
            HashMap<Long, BlackWhiteListResult> __var = new HashMap<>();
            __var.put(0L, new BlackWhiteListResult());
            cache_mIsInList = __var;
        }
        setMIsInList((Map) _is.read(cache_mIsInList, 0, false));
        setHasNewApply(_is.read(this.hasNewApply, 1, false));
        setCanCreateFamily(_is.read(this.canCreateFamily, 2, false));
        setApplyFamilyId(_is.read(this.applyFamilyId, 3, false));
        if (cache_vWealthFamily == null) {
            ArrayList<WealthFamilyInfo> __var = new ArrayList<>();
            __var.add(new WealthFamilyInfo());
            cache_vWealthFamily = __var;
        }
        setVWealthFamily((ArrayList) _is.read(cache_vWealthFamily, 4, false));
    }
}
