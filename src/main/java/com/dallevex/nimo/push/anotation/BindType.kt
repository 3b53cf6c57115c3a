/*
 * Marker annotation with no members, kept only in source, not in compiled classes.
 */
package com.dallevex.nimo.push.anotation

@Retention(AnnotationRetention.SOURCE)
annotation class BindType
