/*
 * Declares an empty interface with no constants or methods.
 */
package com.dallevex.nimo.screenrecorder;

public interface ScreenRecordConfig {
}
