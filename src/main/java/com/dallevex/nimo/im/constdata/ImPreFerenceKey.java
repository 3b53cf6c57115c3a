/*
 * Declares an empty annotation type with no members and the default class-file retention.
 */
package com.dallevex.nimo.im.constdata;

public @interface ImPreFerenceKey {
}
