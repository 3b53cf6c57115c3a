/*
 * Empty marker class; instances carry no data, only their type.
 */
package com.dallevex.nimo.usersystem.event;

public class TokenLoginErrorEvent {
}
