/*
 * Empty interface that declares no methods, so implementers must provide nothing.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface;

public interface IPersonalDynamicView {

}
