/*
 * Declares an empty annotation type that has no members.
 */
package com.dallevex.nimo.login.type;

public @interface ThridLoginType {
}
