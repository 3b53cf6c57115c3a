/*
 * Declares an empty class with no fields or methods.
 */
package com.dallevex.nimogameassist.rtmp;

public class RtmpBuild {
}
