/*
 * Empty abstract class; it declares no members or behaviour.
 */
package com.dallevex.nimo.home.ui.shortplay;

public abstract class ShortPlayAbstractB {
}
