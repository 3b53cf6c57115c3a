package com.dallevex.mtp.dynamicconfig.protocol;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * The configuration center's answer: the parameters, the experiments and their md5; both maps come
 * back empty when the md5 sent is still current.
 */
public class GetConfigRsp extends JceStruct {
    static Map<String, String> cache_map = new HashMap<>();

    static {
        cache_map.put("", "");
    }

    public Map<String, String> mpConfig = null;
    public Map<String, String> mpExperiment = null;
    public String sConfMd5 = "";

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.mpConfig, "mpConfig");
        displayer.display(this.mpExperiment, "mpExperiment");
        displayer.display(this.sConfMd5, "sConfMd5");
    }

    public void writeTo(JceOutputStream _os) {
        if (this.mpConfig != null) {
            _os.write(this.mpConfig, 0);
        }
        if (this.mpExperiment != null) {
            _os.write(this.mpExperiment, 1);
        }
        if (this.sConfMd5 != null) {
            _os.write(this.sConfMd5, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.mpConfig = _is.readMap(cache_map, 0, false);
        this.mpExperiment = _is.readMap(cache_map, 1, false);
        this.sConfMd5 = _is.readString(2, false);
    }
}
