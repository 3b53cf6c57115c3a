package com.dallevex.mtp.dynamicconfig.protocol;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Pushed when the configuration changed: the app versions it applies to, the versions it skips,
 * and the longest delay, in ms, before a client asks again.
 */
public class PullDynamicConfigNotify extends JceStruct {
    static ArrayList<String> cache_vVersionSkip = new ArrayList<>();

    static {
        cache_vVersionSkip.add("");
    }

    public String sMinVersion = "";
    public String sMaxVersion = "";
    public ArrayList<String> vVersionSkip = null;
    public int iMaxDelay = 0;

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sMinVersion, "sMinVersion");
        displayer.display(this.sMaxVersion, "sMaxVersion");
        displayer.display(this.vVersionSkip, "vVersionSkip");
        displayer.display(this.iMaxDelay, "iMaxDelay");
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sMinVersion != null) {
            _os.write(this.sMinVersion, 0);
        }
        if (this.sMaxVersion != null) {
            _os.write(this.sMaxVersion, 1);
        }
        if (this.vVersionSkip != null) {
            _os.write(this.vVersionSkip, 2);
        }
        _os.write(this.iMaxDelay, 3);
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        this.sMinVersion = _is.readString(0, false);
        this.sMaxVersion = _is.readString(1, false);
        this.vVersionSkip = (ArrayList<String>) _is.read(cache_vVersionSkip, 2, false);
        this.iMaxDelay = _is.read(this.iMaxDelay, 3, false);
    }
}
