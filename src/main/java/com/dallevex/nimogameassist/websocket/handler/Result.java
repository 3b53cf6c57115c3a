/*
 * One instance is shared by all distributors in a single dispatch chain.
 */
package com.dallevex.nimogameassist.websocket.handler;

public class Result {
    public Object data;
    public boolean isDistribute = true; // 如果为false，不会继续分发给下拨handler
    public boolean isHandler = false;
}
