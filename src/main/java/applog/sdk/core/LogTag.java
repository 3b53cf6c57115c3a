/*
 * Accepts a tag string and keeps nothing, so instances carry no state.
 */
package applog.sdk.core;

public final class LogTag {

    public LogTag(String tag) {}
}
