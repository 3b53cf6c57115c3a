/*
 * Carries six values (a long, two ints, two strings and a boolean) and moves them through the JCE
 * stream classes. writeTo hands them to the output stream with numbers 0 to 5 in declaration
 * order, skipping a null liveUrl or streamName. readFrom reads the same numbers back through the
 * setters. equals compares all six fields, and instances share no state.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetMasterInfoRsp extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public int pcu = 0;
    public String liveUrl = "";
    public int startBroadcastTime = 0;
    public String streamName = "";
    /**
     * The only field whose initial value is not zero or an empty string; readFrom passes this
     * current value to the stream along with number 5.
     */
    public boolean isSecret = true;

    /**
     * Re-applies the initial values through the setters, which only assign, so isSecret is still
     * true after construction.
     */
    public GetMasterInfoRsp() {
        setLRoomId(this.lRoomId);
        setPcu(this.pcu);
        setLiveUrl(this.liveUrl);
        setStartBroadcastTime(this.startBroadcastTime);
        setStreamName(this.streamName);
        setIsSecret(this.isSecret);
    }

    /**
     * A null liveUrl or streamName is stored as given and later skipped by writeTo.
     */
    public GetMasterInfoRsp(long lRoomId2, int pcu2, String liveUrl2, int startBroadcastTime2, String streamName2, boolean isSecret2) {
        setLRoomId(lRoomId2);
        setPcu(pcu2);
        setLiveUrl(liveUrl2);
        setStartBroadcastTime(startBroadcastTime2);
        setStreamName(streamName2);
        setIsSecret(isSecret2);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId2) {
        this.lRoomId = lRoomId2;
    }

    public int getPcu() {
        return this.pcu;
    }

    public void setPcu(int pcu2) {
        this.pcu = pcu2;
    }

    public String getLiveUrl() {
        return this.liveUrl;
    }

    public void setLiveUrl(String liveUrl2) {
        this.liveUrl = liveUrl2;
    }

    public int getStartBroadcastTime() {
        return this.startBroadcastTime;
    }

    public void setStartBroadcastTime(int startBroadcastTime2) {
        this.startBroadcastTime = startBroadcastTime2;
    }

    public String getStreamName() {
        return this.streamName;
    }

    public void setStreamName(String streamName2) {
        this.streamName = streamName2;
    }

    public boolean getIsSecret() {
        return this.isSecret;
    }

    public void setIsSecret(boolean isSecret2) {
        this.isSecret = isSecret2;
    }

    public String className() {
        return "Nimo.GetMasterInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetMasterInfoRsp";
    }

    /**
     * Returns 0 for every instance after printing the stack trace of a locally thrown and caught
     * exception; equal objects therefore hash alike.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Runtime classes must match exactly. The two strings are cast to Object to select that
     * overload of JceUtil.a, while the long, ints and boolean use their own overloads.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetMasterInfoRsp getMasterInfoRsp = (GetMasterInfoRsp) obj;
        if (JceUtil.a(this.lRoomId, getMasterInfoRsp.lRoomId) && JceUtil.a(this.pcu, getMasterInfoRsp.pcu) && JceUtil.a((Object) this.liveUrl, (Object) getMasterInfoRsp.liveUrl) && JceUtil.a(this.startBroadcastTime, getMasterInfoRsp.startBroadcastTime) && JceUtil.a((Object) this.streamName, (Object) getMasterInfoRsp.streamName) && JceUtil.a(this.isSecret, getMasterInfoRsp.isSecret)) {
            return true;
        }
        return false;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.pcu, "pcu");
        jceDisplayer.a(this.liveUrl, "liveUrl");
        jceDisplayer.a(this.startBroadcastTime, "startBroadcastTime");
        jceDisplayer.a(this.streamName, "streamName");
        jceDisplayer.a(this.isSecret, "isSecret");
    }

    /**
     * Only liveUrl and streamName can be skipped, when null, leaving nothing for number 2 or 4;
     * the long, both ints and the boolean are handed over on every call.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.pcu, 1);
        String url = this.liveUrl;
        if (url != null) {
            jceOutputStream.c(url, 2);
        }
        jceOutputStream.a(this.startBroadcastTime, 3);
        String name = this.streamName;
        if (name != null) {
            jceOutputStream.c(name, 4);
        }
        jceOutputStream.a(this.isSecret, 5);
    }

    /**
     * Reads numbers 0 to 5 in the order writeTo sends them. Numeric and boolean reads pass the
     * current field value; string reads pass only the number and false.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setPcu(jceInputStream.a(this.pcu, 1, false));
        setLiveUrl(jceInputStream.a(2, false));
        setStartBroadcastTime(jceInputStream.a(this.startBroadcastTime, 3, false));
        setStreamName(jceInputStream.a(4, false));
        setIsSecret(jceInputStream.a(this.isSecret, 5, false));
    }
}
