/*
 * Serializable reply with a code, a message and a data field typed as
 * ObtainPushSwitchResponse.data. The nested data class declared here holds keyType and status.
 */
package com.dallevex.nimo.push.server;

import com.dallevex.nimo.entity.common.ObtainPushSwitchResponse;

import java.io.Serializable;

public class OfficialPushSwitchStateResponse implements Serializable {

    public int code;
    public String message;
    public ObtainPushSwitchResponse.data data;

    public static class data implements Serializable{

        public int keyType;
        public boolean status;
    }
}
