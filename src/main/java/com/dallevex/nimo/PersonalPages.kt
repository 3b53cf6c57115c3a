/*
 * Holds the fully qualified class names of the personal profile screens and dialogs as plain
 * strings. PersonalSdk maps string tags to these names and builds explicit ComponentName intents
 * from them, so launching needs only the name, not the class itself.
 */
package com.dallevex.nimo

/**
 * Serves only as an outer scope; the names live in the nested annotation's companion object.
 */
class PersonalPages {

    /**
     * SOURCE retention drops the annotation itself after compilation, but its companion object is
     * compiled normally, which is why callers can read the values as
     * PersonalPages.Personal.personalActivityClass and so on.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Personal {
        /**
         * Nothing checks these strings against real classes. If a screen is renamed or moved to
         * another package, its entry here must change by hand, or launching by ComponentName will
         * no longer find it. Each entry needs a matching tag in PersonalSdk.getActivityClassForTag
         * before callers can reach it by tag.
         */
        companion object {

            /**
             * 个人页
             */
            val personalActivityClass: String = "com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity"

            /**
             * 个人剪辑页面
             */
            val personalClipActivityClass: String = "com.dallevex.nimo.mine.ui.personal.activity.PersonalClipActivity"

            /**
             * 个人资料编辑页面
             */
            val personalInfoActivityClass: String = "com.dallevex.nimo.mine.ui.PersonalInfoActivity"

            /**
             * 个人相册
             */
            val personalAlbumActivityClass: String = "com.dallevex.nimo.mine.ui.personal.activity.PersonalAlbumActivity"

            /**
             * 发动态页面
             */
            val personalDynamicPostActivityClass: String = "com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicPostActivity"

            /**
             * 动态列表页面
             */
            val personalDynamicPostListActivityClass: String = "com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicPostListActivity"

            /**
             * 动态图片预览弹窗"
             */
            val personalDynamicImageAlbumDialogClass: String = "com.dallevex.nimo.mine.ui.personal.fragment.PersonalDynamicImageAlbumDialog"

            /**
             * 动态图片预览页面"
             */
            val personalDynamicImageAlbumActivityClass: String = "com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicImageAlbumActivity"

            /**
             * 个人标签弹窗
             */
            val personalHashTagDialogClass: String = "com.dallevex.nimo.mine.ui.personal.fragment.PersonalHashTagDialog"

            /**
             * 个人标签页面
             */
            val personalHashTabActivityClass: String =  "com.dallevex.nimo.mine.ui.personal.activity.PersonalHashTabActivity"

            /**
             * 个人关注列表页面
             */
            val personalFollowListActivityClass: String = "com.dallevex.nimo.mine.ui.personal.activity.PersonalFollowListActivity"

            /**
             *
             * 直播间简介编辑页面
             * */
            val anchorStreamerDescEditActivityClass: String = "com.dallevex.nimo.mine.ui.AnchorStreamerDescEditActivity"

            /**
             * 绑定的第三方账号详情页
             */
            val anchorThirdAccountDetailActivityClass: String = "com.dallevex.nimo.mine.ui.AnchorThirdAccountDetailActivity"

            /**
             * 在个人资料-绑定第三方账号列表页面
             */
            val anchorThirdAccountListActivityClass: String = "com.dallevex.nimo.mine.ui.AnchorThirdAccountListActivity"

            /**
             * 屏蔽列表
             */
            val blockListActivityClass: String = "com.dallevex.nimo.block.BlockListActivity"
        }
    }
}
