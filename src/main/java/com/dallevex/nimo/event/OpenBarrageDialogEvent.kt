/*
 * Event with no fields, so only its type carries meaning.
 */
package com.dallevex.nimo.event

class OpenBarrageDialogEvent {
}
