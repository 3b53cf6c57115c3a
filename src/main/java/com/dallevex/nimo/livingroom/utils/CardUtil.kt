/*
 * Keeps cards with cardType 1; a null list gives an empty list.
 */
package com.dallevex.nimo.livingroom.utils

import com.calnorel.wup.nimo_buss.Card

fun filterCardsByType(cardList: ArrayList<Card>?): List<Card> {
    return cardList?.filter { it?.cardType == 1 } ?: emptyList()
}
