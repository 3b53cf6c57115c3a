/*
 * Show parameter whose value type is Integer; it adds no members.
 */
package com.dallevex.nimogameassist.agora.monitor.param;

public class AudioUploadLossParam extends BaseShowParam<Integer> {
}
