package com.dallevex.nimogameassist.bean.giftcountstiker;

/**
 * One row of the gift-count editor: type 1 is the add button, 2 a saved entry and 3 an editable
 * one; giftCountInfo holds the entry's gift and counts.
 */
public class GiftCountItem {
    public int type;
    public GiftCountInfo giftCountInfo;
}
