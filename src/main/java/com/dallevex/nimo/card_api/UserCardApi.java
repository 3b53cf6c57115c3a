/*
 * Declares the user card entry points: showing a card configured by a UserCardBuilder, and
 * reporting show or dismiss events.
 */
package com.dallevex.nimo.card_api;

import androidx.fragment.app.FragmentManager;

public interface UserCardApi {
    public void actionCallback(UserCardEvent userCardEvent);
    public void showUserCard(FragmentManager supportFragmentManager,
                             UserCardBuilder userCardStringEntity);
}
