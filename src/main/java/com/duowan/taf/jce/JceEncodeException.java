package com.duowan.taf.jce;

/**
 * Thrown when a value of a type the wire format has no encoding for is written.
 */
public class JceEncodeException extends RuntimeException {

    public JceEncodeException(String message) {
        super(message);
    }
}
