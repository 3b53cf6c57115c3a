/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.dallevex.nimo.livingroom.view;

public interface ILivingShowMainView {

}
