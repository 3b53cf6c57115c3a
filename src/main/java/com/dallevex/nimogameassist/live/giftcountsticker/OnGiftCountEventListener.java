package com.dallevex.nimogameassist.live.giftcountsticker;

import com.dallevex.nimogameassist.bean.giftcountstiker.GiftCountInfo;

import java.util.List;

/**
 * Told by GiftCountManager when the gift-count targets change; null means no targets.
 */
public interface OnGiftCountEventListener {
    void onGiftCountChanged(List<GiftCountInfo> list);
}
