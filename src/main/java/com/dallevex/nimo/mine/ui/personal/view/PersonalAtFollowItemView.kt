/*
 * Renders one followed account as a row of an @-mention picker and lets the user toggle its
 * selection. bindData stores the listener, position and bean that the select-area click handler
 * later reads. It then fills in the avatar, name, ID and sex icon and shows the selected or
 * unselected icon. A tap flips the bean's isSelected, notifies the listener, and undoes the flip
 * if onFollowToggled calls back with false.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalAtDialog
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.repository.mine.bean.PersonalAtFollowBeanForSdk
import com.dallevex.nimo.utils.LogUtil

class PersonalAtFollowItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var inflatedView: View? = null
    private var avatarView: AvatarView? = null
    private var followLayout: ViewGroup? = null
    private var userNameView: TextView? = null
    private var idView: TextView? = null
    private var sexImage: ImageView? = null
    private var selectLayout: ViewGroup? = null
    private var selectImage: ImageView? = null
    private var noSelectImage: ImageView? = null
    private var position = 0
    private var data: PersonalAtFollowBeanForSdk? = null
    private var clickListener: PersonalAtDialog.IOnClickListener? = null
    /**
     * Caller-defined category passed unchanged to onFollowToggled; it stays 0 unless setType is
     * called.
     */
    private var type = 0

    private var ownerUdbUserId: Long? = 0

    init {
        initView()
    }

    private fun initView() {
        inflatedView = inflate(context, R.layout.personal_at_follow_item_layout, this)
        avatarView = inflatedView?.findViewById(R.id.iv_avatar) as AvatarView?
        followLayout = inflatedView?.findViewById(R.id.follow_layout) as ViewGroup?
        userNameView = inflatedView?.findViewById(R.id.tv_user) as TextView?
        sexImage = inflatedView?.findViewById(R.id.sex_img) as ImageView?

        idView = inflatedView?.findViewById(R.id.tv_id) as TextView?
        selectLayout = inflatedView?.findViewById(R.id.select_layout) as ViewGroup?
        selectImage = inflatedView?.findViewById(R.id.select_image) as ImageView?
        noSelectImage = inflatedView?.findViewById(R.id.no_select_image) as ImageView?

        selectLayout?.setOnClickListener {

            // Taps before bindData, or after binding a null bean, do nothing because data is null.
            // The icons are not redrawn here, since only bindData calls updateSelectState, so the
            // row changes look only when bindData runs again.
            data?.let {  data ->
                data.isSelected = !data.isSelected
                clickListener?.onPageSelected(position)

            // The flag is flipped before asking, so the listener sees the new value. If the
            // callback passes false the flip is reverted, and onPageSelected is called again
            // either way, so one tap reaches onPageSelected twice once the callback runs.
            clickListener?.onFollowToggled(data.isSelected,this.data,type){
                // Roll the selection back when the listener rejects it
                if(!it){
                    data.isSelected = !data.isSelected
                }

                LogUtil.debugWithTag("PersonalAtFollowItemView", "PersonalAtFollowItemView : initView iOnClickListener updateAdatper")
                    clickListener?.onPageSelected(position)
                }
            }

        }


    }

    fun bindData(ownerUdbUserId: Long?, data: PersonalAtFollowBeanForSdk?, position: Int, clickListener: PersonalAtDialog.IOnClickListener?) {
        this.clickListener = clickListener
        this.ownerUdbUserId = ownerUdbUserId
        this.position = position
        this.data = data
        data?.let { data ->
         var    account = data.data

            // Any exception while filling the account fields is swallowed, which can leave those
            // views partly bound, but updateSelectState below still runs.
            runCatching {

                account?.let {
                      userNameView?.text = it.name ?: ""

                    avatarView?.setAvatar(it.image ?: "")
                    idView?.text = "ID:${it.userId}"

                    val ICON_SEX_MALE = R.drawable.icon_sex_male

                    val ICON_SEX_FEMALE = R.drawable.icon_sex_female

                    // Sex 1 shows the male icon, 2 the female icon, and any other value, such as
                    // 0, the other icon.
                    if (it.sex == 1){
                        sexImage?.setImageResource(ICON_SEX_MALE)
                    }else if (it.sex == 2){
                        sexImage?.setImageResource(ICON_SEX_FEMALE)
                    }else{
                        sexImage?.setImageResource(R.drawable.icon_sex_other)
                    }
                }
            }
        }

        // This also runs for a null bean, but then it changes nothing and the icons keep their
        // previous state.
        updateSelectState()
    }


    fun setType(type:Int){
        this.type = type
    }


    private fun updateSelectState() {

        data?.let {
            if(it.isSelected){
                selectImage?.visibility = View.VISIBLE
                noSelectImage?.visibility = View.GONE
            }else{
                selectImage?.visibility = View.GONE
                noSelectImage?.visibility = View.VISIBLE

            }

        }
    }

    companion object
}
