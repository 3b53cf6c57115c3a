/*
 * Contract for reading and saving a whole string payload, either step may throw.
 */
package huya.com.libcommon.property;

public interface InnerFileAction {
    String get() throws Exception;
    boolean save(String data) throws Exception;
}
