/*
 * Event with no fields, so subscribers act on its type alone.
 */
package com.dallevex.nimo.event

class DoSignInActionEvent {
}
