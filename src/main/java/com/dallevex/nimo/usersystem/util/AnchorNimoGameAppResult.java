/*
 * Pairs a success flag with a message string in two public, mutable fields.
 */
package com.dallevex.nimo.usersystem.util;

public class AnchorNimoGameAppResult {
    public boolean success;
    public String message;

    public AnchorNimoGameAppResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
