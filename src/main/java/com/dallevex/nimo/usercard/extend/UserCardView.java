/*
 * Declares an empty interface that the card bottom layouts implement.
 */
package com.dallevex.nimo.usercard.extend;

public interface UserCardView {
}
