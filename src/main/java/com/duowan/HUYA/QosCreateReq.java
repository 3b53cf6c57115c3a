package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QosCreateReq extends JceStruct implements Cloneable {

    static ArrayList<String> cache_vDestIp;
    static QosDeviceInfo cache_tQosDeviceInfo;
    static QosCapacity cache_tQosCapacity;

    public String sPrivateIpv4 = "";
    public ArrayList<String> vDestIp = null;
    public QosDeviceInfo tQosDeviceInfo = null;
    public QosCapacity tQosCapacity = null;

    public QosCreateReq() {
        setSPrivateIpv4(this.sPrivateIpv4);
        setVDestIp(this.vDestIp);
        setTQosDeviceInfo(this.tQosDeviceInfo);
        setTQosCapacity(this.tQosCapacity);
    }

    public QosCreateReq(String sPrivateIpv4, ArrayList<String> vDestIp, QosDeviceInfo tQosDeviceInfo, QosCapacity tQosCapacity) {
        setSPrivateIpv4(sPrivateIpv4);
        setVDestIp(vDestIp);
        setTQosDeviceInfo(tQosDeviceInfo);
        setTQosCapacity(tQosCapacity);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.QosCreateReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosCreateReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sPrivateIpv4, "sPrivateIpv4");
        displayer.display(this.vDestIp, "vDestIp");
        displayer.display(this.tQosDeviceInfo, "tQosDeviceInfo");
        displayer.display(this.tQosCapacity, "tQosCapacity");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QosCreateReq that = (QosCreateReq) o;
        return JceUtil.equals(this.sPrivateIpv4, that.sPrivateIpv4) && JceUtil.equals(this.vDestIp, that.vDestIp) && JceUtil.equals(this.tQosDeviceInfo, that.tQosDeviceInfo) && JceUtil.equals(this.tQosCapacity, that.tQosCapacity);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sPrivateIpv4), JceUtil.hashCode(this.vDestIp), JceUtil.hashCode(this.tQosDeviceInfo), JceUtil.hashCode(this.tQosCapacity)});
    }

    public String getSPrivateIpv4() {
        return this.sPrivateIpv4;
    }

    public void setSPrivateIpv4(String sPrivateIpv4) {
        this.sPrivateIpv4 = sPrivateIpv4;
    }

    public ArrayList<String> getVDestIp() {
        return this.vDestIp;
    }

    public void setVDestIp(ArrayList<String> vDestIp) {
        this.vDestIp = vDestIp;
    }

    public QosDeviceInfo getTQosDeviceInfo() {
        return this.tQosDeviceInfo;
    }

    public void setTQosDeviceInfo(QosDeviceInfo tQosDeviceInfo) {
        this.tQosDeviceInfo = tQosDeviceInfo;
    }

    public QosCapacity getTQosCapacity() {
        return this.tQosCapacity;
    }

    public void setTQosCapacity(QosCapacity tQosCapacity) {
        this.tQosCapacity = tQosCapacity;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sPrivateIpv4 != null) {
            _os.write(this.sPrivateIpv4, 0);
        }
        if (this.vDestIp != null) {
            _os.write(this.vDestIp, 1);
        }
        if (this.tQosDeviceInfo != null) {
            _os.write(this.tQosDeviceInfo, 2);
        }
        if (this.tQosCapacity != null) {
            _os.write(this.tQosCapacity, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSPrivateIpv4(_is.readString(0, false));
        if (cache_vDestIp == null) {
            ArrayList<String> __var = new ArrayList<>();
            __var.add("");
            cache_vDestIp = __var;
        }
        setVDestIp((ArrayList) _is.read(cache_vDestIp, 1, false));
        if (cache_tQosDeviceInfo == null) {
            cache_tQosDeviceInfo = new QosDeviceInfo();
        }
        setTQosDeviceInfo((QosDeviceInfo) _is.read(cache_tQosDeviceInfo, 2, false));
        if (cache_tQosCapacity == null) {
            cache_tQosCapacity = new QosCapacity();
        }
        setTQosCapacity((QosCapacity) _is.read(cache_tQosCapacity, 3, false));
    }
}
