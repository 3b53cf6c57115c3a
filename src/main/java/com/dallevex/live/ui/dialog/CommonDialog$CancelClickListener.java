/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.dallevex.live.ui.dialog;

public interface CommonDialog$CancelClickListener {
    }
