/*
 * Empty abstract base type with no members or behavior of its own.
 */
package huya.com.network;

public abstract class NetworkBase {
}
