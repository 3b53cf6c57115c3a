/*
 * Pairs a mini-app module with a UI factory behind one accessor interface.
 */
package com.dallevex.oak.miniapp;

public interface IOAKMiniAppComponent {

    IOAKMiniAppModule getModule();

    IOAKMiniAppUI getUi();
}
