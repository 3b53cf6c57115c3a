/*
 * Class with no fields or methods, so only its type carries meaning.
 */
package com.dallevex.nimo.impl.event;

public class LivingWorldMarqueeMsgEvent {
}
