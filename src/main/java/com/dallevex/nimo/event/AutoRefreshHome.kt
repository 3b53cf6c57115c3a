/*
 * Event with no fields, so its type alone is the signal.
 */
package com.dallevex.nimo.event

class AutoRefreshHome {
}
