/*
 * Show parameter with a Long value type; it adds nothing to BaseShowParam.
 */
package com.dallevex.nimogameassist.agora.monitor.param;

public class LeaveMicParam extends BaseShowParam<Long> {
}
