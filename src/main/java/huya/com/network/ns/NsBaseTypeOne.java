/*
 * Empty abstract class with no members and no behavior of its own.
 */
package huya.com.network.ns;

public abstract class NsBaseTypeOne {

}
