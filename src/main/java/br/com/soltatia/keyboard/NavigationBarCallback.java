/*
 * Declares one callback reporting navigation bar height and whether it shows.
 */
package br.com.soltatia.keyboard;

public interface NavigationBarCallback {

    void onNavigationBarChanged(int height, boolean show);
}
