/*
 * Empty class with no fields or methods, extending nothing but Object.
 */
package com.dallevex.nimo.livingroom.presenter.impl;

public class  LivingShowLinkPresenterImpl{
}
