/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

interface DialogButtonClickListener {
}
