/*
 * Show parameter carrying a Long value; it adds no members to BaseShowParam.
 */
package com.dallevex.nimogameassist.agora.monitor.param;

public class JoinMicParam extends BaseShowParam<Long>{
}
