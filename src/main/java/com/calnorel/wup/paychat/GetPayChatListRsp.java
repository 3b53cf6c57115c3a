package com.calnorel.wup.paychat;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetPayChatListRsp extends JceStruct implements Cloneable {

    static ArrayList<PayChatOption> cache_vPayChatOption;
    static ArrayList<PayChatRecord> cache_vPayChatRecord;

    public int iGuardianRemainCount = 0;
    public int iRecordSizeLimit = 0;
    public ArrayList<PayChatOption> vPayChatOption = null;
    public ArrayList<PayChatRecord> vPayChatRecord = null;
    public PayChatOption tPayChatOption4Guardian = null;
    public ArrayList<PayChatOption> vSpecialPayChatOption = null;

    public GetPayChatListRsp() {
        setIGuardianRemainCount(this.iGuardianRemainCount);
        setIRecordSizeLimit(this.iRecordSizeLimit);
        setVPayChatOption(this.vPayChatOption);
        setVPayChatRecord(this.vPayChatRecord);
    }

    public GetPayChatListRsp(int iGuardianRemainCount, int iRecordSizeLimit, ArrayList<PayChatOption> vPayChatOption, ArrayList<PayChatRecord> vPayChatRecord) {
        setIGuardianRemainCount(iGuardianRemainCount);
        setIRecordSizeLimit(iRecordSizeLimit);
        setVPayChatOption(vPayChatOption);
        setVPayChatRecord(vPayChatRecord);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetPayChatListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.paychat.GetPayChatListRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iGuardianRemainCount, "iGuardianRemainCount");
        displayer.display(this.iRecordSizeLimit, "iRecordSizeLimit");
        displayer.display(this.vPayChatOption, "vPayChatOption");
        displayer.display(this.vPayChatRecord, "vPayChatRecord");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPayChatListRsp that = (GetPayChatListRsp) o;
        return JceUtil.equals(this.iGuardianRemainCount, that.iGuardianRemainCount) && JceUtil.equals(this.iRecordSizeLimit, that.iRecordSizeLimit) && JceUtil.equals(this.vPayChatOption, that.vPayChatOption) && JceUtil.equals(this.vPayChatRecord, that.vPayChatRecord);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGuardianRemainCount), JceUtil.hashCode(this.iRecordSizeLimit), JceUtil.hashCode(this.vPayChatOption), JceUtil.hashCode(this.vPayChatRecord)});
    }

    public int getIGuardianRemainCount() {
        return this.iGuardianRemainCount;
    }

    public void setIGuardianRemainCount(int iGuardianRemainCount) {
        this.iGuardianRemainCount = iGuardianRemainCount;
    }

    public int getIRecordSizeLimit() {
        return this.iRecordSizeLimit;
    }

    public void setIRecordSizeLimit(int iRecordSizeLimit) {
        this.iRecordSizeLimit = iRecordSizeLimit;
    }

    public ArrayList<PayChatOption> getVPayChatOption() {
        return this.vPayChatOption;
    }

    public void setVPayChatOption(ArrayList<PayChatOption> vPayChatOption) {
        this.vPayChatOption = vPayChatOption;
    }

    public ArrayList<PayChatRecord> getVPayChatRecord() {
        return this.vPayChatRecord;
    }

    public void setVPayChatRecord(ArrayList<PayChatRecord> vPayChatRecord) {
        this.vPayChatRecord = vPayChatRecord;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGuardianRemainCount, 0);
        _os.write(this.iRecordSizeLimit, 1);
        if (this.vPayChatOption != null) {
            _os.write(this.vPayChatOption, 2);
        }
        if (this.vPayChatRecord != null) {
            _os.write(this.vPayChatRecord, 3);
        }
        if (this.tPayChatOption4Guardian != null) {
            _os.write(this.tPayChatOption4Guardian, 4);
        }
        if (this.vSpecialPayChatOption != null) {
            _os.write(this.vSpecialPayChatOption, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIGuardianRemainCount(_is.read(this.iGuardianRemainCount, 0, false));
        setIRecordSizeLimit(_is.read(this.iRecordSizeLimit, 1, false));
        if (cache_vPayChatOption == null) {
            ArrayList<PayChatOption> __var = new ArrayList<>();
            __var.add(new PayChatOption());
            cache_vPayChatOption = __var;
        }
        setVPayChatOption((ArrayList) _is.read(cache_vPayChatOption, 2, false));
        if (cache_vPayChatRecord == null) {
            ArrayList<PayChatRecord> __var = new ArrayList<>();
            __var.add(new PayChatRecord());
            cache_vPayChatRecord = __var;
        }
        setVPayChatRecord((ArrayList) _is.read(cache_vPayChatRecord, 3, false));
        this.tPayChatOption4Guardian = (PayChatOption) _is.read(new PayChatOption(), 4, false);
        this.vSpecialPayChatOption = (ArrayList) _is.read(cache_vPayChatOption, 5, false);
    }
}
