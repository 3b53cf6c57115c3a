/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.dallevex.nimo.livingroom.bean;

public class PublicMessage {
}
