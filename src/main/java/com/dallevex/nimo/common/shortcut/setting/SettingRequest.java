/*
 * Marker interface with no methods, implemented by setting requests such as AllRequest.
 */
package com.dallevex.nimo.common.shortcut.setting;

public interface SettingRequest {
}
