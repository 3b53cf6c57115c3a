package com.dallevex.nimogameassist.websocket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * One JceStruct that a client hands to WebSocketService to send; across processes it travels as
 * its class name and its Jce bytes.
 */
public class WebsocketObjectModel implements Parcelable {

    private JceStruct struct;

    public WebsocketObjectModel(JceStruct struct) {
        this.struct = struct;
    }

    protected WebsocketObjectModel(Parcel in) {
        String className = in.readString();
        byte[] bytes = in.createByteArray();
        try {
            struct = (JceStruct) Class.forName(className).newInstance();
            struct.readFrom(new JceInputStream(bytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public JceStruct getStruct() {
        return struct;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(struct.getClass().getName());
        dest.writeByteArray(struct.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebsocketObjectModel> CREATOR = new Creator<WebsocketObjectModel>() {
        @Override
        public WebsocketObjectModel createFromParcel(Parcel in) {
            return new WebsocketObjectModel(in);
        }

        @Override
        public WebsocketObjectModel[] newArray(int size) {
            return new WebsocketObjectModel[size];
        }
    };
}
