/*
 * Carries a credential-based login request with a header, protocol and device info, a user id, a
 * raw byte credential, a list of string ids and a needCookie flag, encoded to and from the tagged
 * Jce format under tags 0 through 6. On read, tags 0 to 4 are required, while the list at tag 5
 * and the flag at tag 6 are optional. writeTo omits the list only when it is null. The static
 * cache_ fields are lazily built templates shared by all instances. They give the stream the
 * struct, array and list element types it must decode.
 */
package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.udbgateway.DeviceInfo;
import com.calnorel.wup.udbgateway.ProtoInfo;
import com.calnorel.wup.udbgateway.RequestHeader;

import java.util.ArrayList;

public final class AppCredentialLoginReq extends JceStruct implements Cloneable {
    /**
     * A one-element list holding an empty string, used only to tell the stream that tag 5 is a
     * list of strings.
     */
    static ArrayList<String> cache_bizAppids;
    /**
     * A one-element byte array, used only to tell the stream that tag 4 is a byte array.
     */
    static byte[] cache_credential;
    static RequestHeader cache_header;
    static ProtoInfo cache_protoInfo;
    static DeviceInfo cache_deviceInfo;
    public RequestHeader header = null;
    public ProtoInfo protoInfo = null;
    public DeviceInfo deviceInfo = null;
    public long uid = 0L;
    public byte[] credential = null;
    public ArrayList<String> bizAppids = null;
    /**
     * Defaults to true, and that value is passed as the default for the optional tag 6. For
     * example, a fresh instance decoded from data without tag 6 passes true there.
     */
    public boolean needCookie = true;

    public AppCredentialLoginReq() {
    }

    public Object clone() {
        // Object.clone makes a shallow copy, so the credential array, the bizAppids list and the
        // nested structs are shared with the clone.
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        // Appends each field with its label to builder at the given indent level, in tag order.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.header, "header");
        displayer.display(this.protoInfo, "protoInfo");
        displayer.display(this.deviceInfo, "deviceInfo");
        displayer.display(this.uid, "uid");
        displayer.display(this.credential, "credential");
        displayer.display(this.bizAppids, "bizAppids");
        displayer.display(this.needCookie, "needCookie");
    }

    public boolean equals(Object that) {
        if(this == that) {
            return true;
        } else if(that == null) {
            return false;
        } else {
            Class otherClass = that.getClass();
            if(AppCredentialLoginReq.class != otherClass) {
                return false;
            } else {
                AppCredentialLoginReq other = (AppCredentialLoginReq)that;
                // Compares the seven fields in tag order through JceUtil.equals, including the
                // credential array and the bizAppids list, and stops at the first mismatch.
                return !JceUtil.equals(this.header, other.header)?false:(!JceUtil.equals(this.protoInfo, other.protoInfo)?false:(!JceUtil.equals(this.deviceInfo, other.deviceInfo)?false:(!JceUtil.equals(this.uid, other.uid)?false:(!JceUtil.equals(this.credential, other.credential)?false:(!JceUtil.equals(this.bizAppids, other.bizAppids)?false:JceUtil.equals(this.needCookie, other.needCookie))))));
            }
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void readFrom(JceInputStream stream) {
        if(cache_header == null) {
            cache_header = new RequestHeader();
        }

        // The header, protoInfo and deviceInfo structs at tags 0 to 2 are all required, each
        // decoded through its shared cache_ template.
        this.header = (RequestHeader)stream.read(cache_header, 0, true);
        if(cache_protoInfo == null) {
            cache_protoInfo = new ProtoInfo();
        }

        this.protoInfo = (ProtoInfo)stream.read(cache_protoInfo, 1, true);
        if(cache_deviceInfo == null) {
            cache_deviceInfo = new DeviceInfo();
        }

        this.deviceInfo = (DeviceInfo)stream.read(cache_deviceInfo, 2, true);
        this.uid = stream.read(this.uid, 3, true);
        // The template array is filled only once, on the first call. Later calls reuse it as the
        // type hint for the required credential at tag 4.
        if(cache_credential == null) {
            cache_credential = new byte[1];
            cache_credential[0] = 0;
        }

        this.credential = stream.read(cache_credential, 4, true);
        if(cache_bizAppids == null) {
            cache_bizAppids = new ArrayList<>();
            cache_bizAppids.add("");
        }

        // The raw ArrayList cast takes whatever list the stream returns for the optional tag 5.
        this.bizAppids = (ArrayList)stream.read(cache_bizAppids, 5, false);
        this.needCookie = stream.read(this.needCookie, 6, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.header, 0);
        stream.write(this.protoInfo, 1);
        stream.write(this.deviceInfo, 2);
        stream.write(this.uid, 3);
        stream.write(this.credential, 4);
        // A null bizAppids leaves tag 5 out of the output, matching the optional read. All other
        // tags are always written.
        if(this.bizAppids != null) {
            stream.write(this.bizAppids, 5);
        }

        stream.write(this.needCookie, 6);
    }

    /**
     * Stores the given array and list references directly, without copying them.
     */
    public AppCredentialLoginReq(RequestHeader header, ProtoInfo protoInfo, DeviceInfo deviceInfo, long uid, byte[] credential, ArrayList<String> bizAppids, boolean needCookie) {
        this.header = header;
        this.protoInfo = protoInfo;
        this.deviceInfo = deviceInfo;
        this.uid = uid;
        this.credential = credential;
        this.bizAppids = bizAppids;
        this.needCookie = needCookie;
    }
}
