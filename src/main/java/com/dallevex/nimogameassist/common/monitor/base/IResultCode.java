/*
 * Contract for an operation's outcome: code, message, success flag and second code.
 */
package com.dallevex.nimogameassist.common.monitor.base;

public interface IResultCode {

    int getCode();

    String getMsg();

    boolean isSuccess();

    int getSecondCode();

}
