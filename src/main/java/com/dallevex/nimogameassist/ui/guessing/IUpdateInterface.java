/*
 * A single refresh() hook; both guessing views shown implement it with an empty body.
 */
package com.dallevex.nimogameassist.ui.guessing;

public interface IUpdateInterface {
    public void refresh();
}
