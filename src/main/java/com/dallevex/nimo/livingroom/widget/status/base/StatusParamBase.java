/*
 * Empty marker interface for status parameter types, declaring no members.
 */
package com.dallevex.nimo.livingroom.widget.status.base;

public interface StatusParamBase  {
}
