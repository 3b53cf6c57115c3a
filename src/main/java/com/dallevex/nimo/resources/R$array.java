/*
 * Holds the int id of the date filter text array resource.
 */
package com.dallevex.nimo.resources;

public final class R$array {
    public static final int date_filter_text_array = 2130903043;

    private R$array() {
    }
}
