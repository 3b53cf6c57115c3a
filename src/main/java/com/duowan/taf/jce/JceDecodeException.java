package com.duowan.taf.jce;

/**
 * Thrown when bytes do not decode: a required tag is missing, a field has an unexpected type, or
 * the buffer ends early.
 */
public class JceDecodeException extends RuntimeException {

    public JceDecodeException(String message) {
        super(message);
    }
}
