/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package huya.com.network.manager;

public abstract class ManagerBaseB {
}
