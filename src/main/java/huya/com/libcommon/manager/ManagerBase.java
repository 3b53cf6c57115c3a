/*
 * Empty abstract base type with no members to inherit.
 */
package huya.com.libcommon.manager;

public abstract class ManagerBase {
}
