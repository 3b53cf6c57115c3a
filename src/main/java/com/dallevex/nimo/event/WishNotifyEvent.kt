package com.dallevex.nimo.event

import com.duowan.NimoStreamer.ItemTallyMessage

/**
 * The anchor's wish tally, as pushed.
 */
class WishNotifyEvent(val itemTallyMessage: ItemTallyMessage)
