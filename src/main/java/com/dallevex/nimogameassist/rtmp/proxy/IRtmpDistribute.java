/*
 * Empty class that declares no fields or methods.
 */
package com.dallevex.nimogameassist.rtmp.proxy;

public class IRtmpDistribute {
}
