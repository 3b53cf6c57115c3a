/*
 * Empty abstract base class that declares no members and no behavior.
 */
package com.hy;

public abstract class HyDeviceBase {
}
