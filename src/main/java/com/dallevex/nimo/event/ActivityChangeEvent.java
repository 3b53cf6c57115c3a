/*
 * Empty marker event with no fields, so receivers can react only to its type.
 */
package com.dallevex.nimo.event;

public class ActivityChangeEvent {
}
