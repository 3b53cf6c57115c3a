/*
 * Empty abstract base class with no members or behavior.
 */
package huya.com.libmonitor;

public abstract class AbstractMonitorBase {
}
