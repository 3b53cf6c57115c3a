package com.dallevex.mtp.feedback.protocol.rsp;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Pushed when the server asks for logs; sMsg holds the request as JSON (a CollectLogPushMsg).
 */
public class JalroNorNotify extends JceStruct {
    public String sMsg = "";

    public String getSMsg() {
        return sMsg;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sMsg != null) {
            _os.write(this.sMsg, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.sMsg = _is.readString(0, false);
    }
}
