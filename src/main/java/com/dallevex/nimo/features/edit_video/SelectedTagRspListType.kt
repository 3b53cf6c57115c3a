/*
 * Gson TypeToken for a nullable collection of nullable SelectedCategoryTagRsp, used for generic
 * deserialization.
 */
package com.dallevex.nimo.features.edit_video

import com.google.gson.reflect.TypeToken
import com.dallevex.nimo.entity.common.SelectedCategoryTag

internal class SelectedTagRspListType : TypeToken<Collection<SelectedCategoryTag.SelectedCategoryTagRsp?>?>(){

}
