/*
 * Serializable bind reply with code, message, and data holding keyType and result. code starts at
 * -1, so an object whose code is never assigned does not read as 0.
 */
package com.dallevex.nimo.push.server;

import java.io.Serializable;

public class PushBindResponse implements Serializable {

    public int code = -1;

    public String message ;
    public data data ;

    public static class data implements Serializable{

        public int keyType ;
        public String result ;
    }
}
