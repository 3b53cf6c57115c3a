/*
 * Lists nine share targets; ordinals follow declaration order.
 */
package com.dallevex.nimogameassist.bean.share;

public enum ShareItemType {
    Facebook,
    Instagram,
    Whatapps,
    Line,
    Messnger,
    Twitter,
    CopyLine,
    More,
    Discord
}
