/*
 * Serializable holder for the device-bind reply: a code, a message, and a data object carrying
 * keyType and a result string.
 */
package com.dallevex.nimo.push.server;

import java.io.Serializable;

public class DeviceBindResponse implements Serializable{

    public int code ;
    public String message ;
    public data data ;

    public static class data implements Serializable{

        public int keyType ;
        public String result ;
    }
}
