package com.dallevex.mtp.hyns.wup;

/**
 * A call that names its WUP servant and function.
 */
public interface WupFuncApi {
    String getServantName();

    String getFuncName();
}
