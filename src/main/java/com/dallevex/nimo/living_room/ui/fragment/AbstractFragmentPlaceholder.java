/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.dallevex.nimo.living_room.ui.fragment;

public abstract class AbstractFragmentPlaceholder {

}
