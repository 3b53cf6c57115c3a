package com.dallevex.mtp.dynamicconfig.protocol;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the configuration center for the app's parameters and experiments: who asks, the request
 * variables, and the md5 of the configuration held already.
 */
public class GetConfigReq extends JceStruct {
    static Map<String, String> cache_mpVariable = new HashMap<>();

    static {
        cache_mpVariable.put("", "");
    }

    public String sAppId = "";
    public int iTokenType = 0;
    public long lUid = 0;
    public String sGuid = "";
    public String sToken = "";
    public String sUA = "";
    public Map<String, String> mpVariable = null;
    public String sConfMd5 = "";

    public void setSConfMd5(String sConfMd5) {
        this.sConfMd5 = sConfMd5;
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sAppId, "sAppId");
        displayer.display(this.iTokenType, "iTokenType");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sGuid, "sGuid");
        displayer.display(this.sUA, "sUA");
        displayer.display(this.mpVariable, "mpVariable");
        displayer.display(this.sConfMd5, "sConfMd5");
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sAppId != null) {
            _os.write(this.sAppId, 0);
        }
        _os.write(this.iTokenType, 1);
        _os.write(this.lUid, 2);
        if (this.sGuid != null) {
            _os.write(this.sGuid, 3);
        }
        if (this.sToken != null) {
            _os.write(this.sToken, 4);
        }
        if (this.sUA != null) {
            _os.write(this.sUA, 5);
        }
        if (this.mpVariable != null) {
            _os.write(this.mpVariable, 6);
        }
        if (this.sConfMd5 != null) {
            _os.write(this.sConfMd5, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.sAppId = _is.readString(0, false);
        this.iTokenType = _is.read(this.iTokenType, 1, false);
        this.lUid = _is.read(this.lUid, 2, false);
        this.sGuid = _is.readString(3, false);
        this.sToken = _is.readString(4, false);
        this.sUA = _is.readString(5, false);
        this.mpVariable = _is.readMap(cache_mpVariable, 6, false);
        this.sConfMd5 = _is.readString(7, false);
    }
}
