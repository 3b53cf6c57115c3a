/*
 * Marker interface for the debug menu window; it declares no methods.
 */
package com.dallevex.hybrid.react.debug.windows.menu;

public interface IMenuWindow {
}
