/*
 * Empty class with no fields or methods; only its type exists.
 */
package com.dallevex.nimo.share.event;

public class AutoShareItemClick {
}
