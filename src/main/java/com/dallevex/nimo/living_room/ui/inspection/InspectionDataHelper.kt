/*
 * Turns server recommendation records into a ContentBean of two parts: an ordered list of topic
 * rows, and a map from each record's key to its list of detail rows. Both builders create ItemBean
 * rows whose first value is a key (punishment, slot, position or time-range code, or -1 for plain
 * headings) and whose third value is a numeric row code, with text taken from string resources.
 * The two builders share the same time-range and reason-heading steps but use different keys and
 * fixed reason rows. The helper holds no state, so calls can happen in any order.
 */
package com.dallevex.nimo.living_room.ui.inspection

import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.inspection.bean.ContentBean
import com.dallevex.nimo.living_room.ui.inspection.bean.ItemBean
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.streamer_patrol_recommendation.DecreaseRecommendationContent
import com.calnorel.wup.streamer_patrol_recommendation.IncreaseRecommendationContent

object InspectionDataHelper {

    /**
     * Builds the topic list and the per-punishment detail rows; an empty input gives just the
     * heading topic and an empty map.
     */
    fun buildDecreaseContent(decreaseRecommendationContents: List<DecreaseRecommendationContent>): ContentBean {
        val topics = arrayListOf<ItemBean>()
        val descriptions = hashMapOf<Int, ArrayList<ItemBean>>()

        //头部主题
        val headTopic = ItemBean(-1, ResourceUtils.getString(R.string.streamer_inspection_21), -3)
        // The heading is added once, before any record, so it always sits at index 0 of topics.
        topics.add(headTopic)


        decreaseRecommendationContents.forEach {

            //奖惩类型
            when (it.punishment) {
                // Only punishment values 1 and 2 yield a topic row; any other value still gets a
                // detail list in descriptions but no matching topic.
                1 -> {
                    val title = ItemBean(it.punishment, ResourceUtils.getString(R.string.streamer_inspection_22), 2)
                    topics.add(title)
                }

                2 -> {
                    val title = ItemBean(it.punishment, ResourceUtils.getString(R.string.streamer_inspection_23), 2)
                    topics.add(title)
                }
            }

            // Each record gets a fresh list; if two records share a punishment, the later list
            // replaces the earlier one in the map, while both still add topic titles.
            val reasons = arrayListOf<ItemBean>()

            //标题-有效时间
            if (it.effectiveTimeRange.size > 0) {
                // The time heading appears only when at least one range code is present; codes
                // other than 1, 2 or 3 are skipped, so a list of only unknown codes leaves a
                // heading with no rows under it.
                val topic = ItemBean(-1, ResourceUtils.getString(R.string.streamer_inspection_12), -3)
                reasons.add(topic)

                it.effectiveTimeRange.forEach { effectiveTimeRange ->
                    when (effectiveTimeRange) {
                        1 -> {
                            // Codes 1 and 2 fill the same format string with 30 and 60, each row
                            // keyed by its own code; code 3 uses a separate string with no
                            // argument.
                            val timeStr = String.format(ResourceUtils.getString(R.string.streamer_inspection_13), 30)
                            val time = ItemBean(1, timeStr, 3)
                            reasons.add(time)
                        }

                        2 -> {
                            val timeStr = String.format(ResourceUtils.getString(R.string.streamer_inspection_13), 60)
                            val time = ItemBean(2, timeStr, 3)
                            reasons.add(time)
                        }

                        3 -> {
                            val str = ResourceUtils.getString(R.string.streamer_inspection_14)
                            val longTime = ItemBean(3, str, 3)
                            reasons.add(longTime)
                        }
                    }
                }
            }


            //标题-原因
            val head = ItemBean(-1, ResourceUtils.getString(R.string.streamer_inspection_24), -3)
            // The reason heading and seven fixed reason rows are added for every record whatever
            // its punishment; their keys run from 2 to 8 and all use row code 4.
            reasons.add(head)
            reasons.add(ItemBean(2, ResourceUtils.getString(R.string.streamer_inspection_41), 4))
            reasons.add(ItemBean(3, ResourceUtils.getString(R.string.streamer_inspection_42), 4))
            reasons.add(ItemBean(4, ResourceUtils.getString(R.string.streamer_inspection_43), 4))
            reasons.add(ItemBean(5, ResourceUtils.getString(R.string.streamer_inspection_44), 4))
            reasons.add(ItemBean(6, ResourceUtils.getString(R.string.streamer_inspection_45), 4))
            reasons.add(ItemBean(7, ResourceUtils.getString(R.string.streamer_inspection_46), 4))
            reasons.add(ItemBean(8, ResourceUtils.getString(R.string.other_issue), 4))

            // Only punishment 2 gets a trailing note row with row code -1, placed after the
            // reasons.
            if (it.punishment == 2) {
                val note = ItemBean(-1, ResourceUtils.getString(R.string.streamer_inspection_33), -1)
                reasons.add(note)
            }


            // Keyed by punishment, the same value used as the key of the topic title rows, so a
            // topic can find its detail list.
            descriptions[it.punishment] = reasons
        }

        return ContentBean(topics, descriptions)
    }

    /**
     * Only records with slot 1 produce output; every other slot is ignored, so an input without
     * slot 1 returns empty topics and an empty map.
     */
    fun buildIncreaseContent(increaseRecommendationContents: List<IncreaseRecommendationContent>): ContentBean {
        val topics = arrayListOf<ItemBean>()
        val descriptions = hashMapOf<Int, ArrayList<ItemBean>>()

        increaseRecommendationContents.forEach {
            when (it.slot) {
                1 -> {
                    //头部主题
                    val headTopic = ItemBean(-1, ResourceUtils.getString(R.string.streamer_inspection_8), -2)
                    // Unlike the decrease builder, the heading (row code -2) is added once per
                    // slot-1 record, so two such records give two headings.
                    topics.add(headTopic)

                    val title = ItemBean(it.slot, ResourceUtils.getString(R.string.streamer_inspection_9), 0)
                    topics.add(title)


                    val reasons = arrayListOf<ItemBean>()

                    //原因头部
                    val reasonHead = ItemBean(-1, ResourceUtils.getString(R.string.streamer_inspection_10), -3)
                    reasons.add(reasonHead)

                    //原因主体
                    it.position.forEach { pos ->
                        val reasonMidStr = String.format(ResourceUtils.getString(R.string.streamer_inspection_11), pos)
                        // Each position becomes a row keyed by the position itself with row code
                        // 1; for example, positions [3, 5] give two rows with the format filled by
                        // 3 and 5.
                        val reasonMid = ItemBean(pos, reasonMidStr, 1)
                        reasons.add(reasonMid)
                    }


                    //标题-有效时间
                    if (it.effectiveTimeRange.size > 0) {
                        // Time ranges are handled as in buildDecreaseContent: the heading appears
                        // only for a non-empty list, and unknown codes are dropped.
                        val topicTime = ItemBean(-1, ResourceUtils.getString(R.string.streamer_inspection_12), -3)
                        reasons.add(topicTime)

                        it.effectiveTimeRange.forEach { effectiveTimeRange ->
                            when (effectiveTimeRange) {
                                1 -> {
                                    val timeStr = String.format(ResourceUtils.getString(R.string.streamer_inspection_13), 30)
                                    val time = ItemBean(1, timeStr, 3)
                                    reasons.add(time)
                                }

                                2 -> {
                                    val timeStr = String.format(ResourceUtils.getString(R.string.streamer_inspection_13), 60)
                                    val time = ItemBean(2, timeStr, 3)
                                    reasons.add(time)
                                }

                                3 -> {
                                    val str = ResourceUtils.getString(R.string.streamer_inspection_14)
                                    val longTime = ItemBean(3, str, 3)
                                    reasons.add(longTime)
                                }
                            }
                        }
                    }


                    //标题-原因
                    val head = ItemBean(-1, ResourceUtils.getString(R.string.streamer_inspection_24), -3)
                    reasons.add(head)
                    // Three fixed reasons, keyed 0, 1 and 8; key 8 uses the same text resource as
                    // the last reason in the decrease builder.
                    reasons.add(ItemBean(0, ResourceUtils.getString(R.string.streamer_inspection_25), 4))
                    reasons.add(ItemBean(1, ResourceUtils.getString(R.string.streamer_inspection_26), 4))
                    reasons.add(ItemBean(8, ResourceUtils.getString(R.string.other_issue), 4))


                    // Slot 1 is the only key ever written, so the map holds at most one entry, and
                    // a later slot-1 record replaces the earlier list.
                    descriptions[it.slot] = reasons
                }
            }
        }



        return ContentBean(topics, descriptions)
    }

    /**
     * Returns a new row on each call, keyed 9 with row code 5 and empty text.
     */
    fun createEmptyItem(): ItemBean {
        return ItemBean(9, "", 5)
    }
}
