/*
 * Reports the outcome of a stream switch: success, failure or stopped.
 */
package com.dallevex.wrapper.constant;

public enum SwitchSteamQualiay {
    SwichStreamSuccess,
    SwichStreamFailed,
    SwitchStreamStoped      //线路切换停止
}
