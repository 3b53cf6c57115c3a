/*
 * Contract for reading and writing one stored string; either call may throw.
 */
package com.dallevex.nimogameassist.udb.property;

public interface InnerFileAction {
    String read() throws Exception;
    boolean write(String contentValue) throws Exception;
}
