/*
 * Contract for status alerts: take parameters, return the alert view and report its type.
 */
package com.dallevex.nimo.livingroom.widget.status.base;

import android.view.View;

import com.dallevex.nimo.livingroom.widget.status.TypeDef;

public interface StatusBase {
    void setParams(StatusParamBase params);
    View getAlert();

    TypeDef getAlertType();
}
