/*
 * Empty marker event with no fields, so only its type carries meaning.
 */
package com.dallevex.nimo.event;

public class JoinFansEvent {
}
