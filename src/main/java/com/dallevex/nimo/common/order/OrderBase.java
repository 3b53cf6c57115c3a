/*
 * Empty abstract base type in the order package, declaring no members.
 */
package com.dallevex.nimo.common.order;

public abstract class OrderBase
{
}
