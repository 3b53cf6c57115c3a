/*
 * Declares an empty interface, so implementers owe no methods.
 */
package com.dallevex.live.sdk.share;

public interface ILiveSdkShareApi {

}
