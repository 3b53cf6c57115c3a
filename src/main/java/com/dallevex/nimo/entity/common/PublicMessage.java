/*
 * Declares no fields or methods, so instances carry no data beyond their type.
 */
package com.dallevex.nimo.entity.common;

public class PublicMessage {
}
