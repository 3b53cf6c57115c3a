/*
 * Interface that supplies the last known qimei16 and qimei36 values as strings.
 */
package com.hy;

public interface HyDeviceIdProvider {
    String getLastQimei16();
    String getLastQimei36();
}
