/*
 * Gson TypeToken subclass whose captured type argument is Any.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info

import com.google.gson.reflect.TypeToken

class PageTabInfoTypeToken : TypeToken<Any>() {
}
