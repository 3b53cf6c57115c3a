/*
 * Show parameter with an Integer value type; it declares no members of its own.
 */
package com.dallevex.nimogameassist.agora.monitor.param;

public class VideoUploadLossParam extends BaseShowParam<Integer> {
}
