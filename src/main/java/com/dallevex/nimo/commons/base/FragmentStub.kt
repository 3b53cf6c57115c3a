/*
 * Placeholder fragment whose own view is only an empty FrameLayout. It adds the real fragment,
 * resolved from a path stored in its arguments, as a child once the stub is effectively visible.
 * setUserVisibleHint, onActivityCreated and page changes of an ancestor ViewPager all lead to
 * loadActualFragment or setActualFragmentVisible, which keep the child's userVisibleHint in step
 * with the stub. onAttach takes a DataManager from the parent fragment or the activity and starts
 * a preload. The container id and the recorded pager page survive recreation through saved state,
 * and onCreate finds the child again by its tag.
 */
package com.dallevex.nimo.commons.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.router.FragmentFactory
import com.dallevex.nimo.utils.LogUtil
import kotlin.properties.Delegates

open class FragmentStub : Fragment() {

    /**
     * Reading this before onCreate assigns it throws. onCreateView relies on onCreate having run
     * first.
     */
    private var stubViewId by Delegates.notNull<Int>()

    var holderFragment: Fragment? = null
        private set

    var dataManager: DataManager? = null
        private set

    private var viewPager: ViewPager? = null
    /**
     * Page of the ancestor pager that was current when the child was last loaded, or -1 when there
     * is none. onPageSelected compares against it.
     */
    private var ancestorPagerPosition: Int = -1
    /**
     * Stays true until onCreateView reads the argument.
     */
    private var commitNow = true

    private var attachListener: ActualFragmentAttachListener? = null

    private fun attachToAncestorViewPager(ancestor: ViewGroup) {
        viewPager = findViewPager(ancestor)
        viewPager?.addOnPageChangeListener(ancestorViewPagerPageChangeListener)
    }

    /**
     * Climbs the parent chain and returns the first ViewPager. It returns null when the chain ends
     * or reaches a parent that is not a ViewGroup.
     */
    private fun findViewPager(parent: ViewGroup?): ViewPager? {
        if (parent is ViewPager) return parent
        var nextParent: ViewParent? = parent?.parent ?: return null
        if (nextParent!! !is ViewGroup) return null
        return findViewPager(nextParent as ViewGroup)
    }

    private val ancestorViewPagerPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {

        // When the selected page equals the recorded one, the child follows the stub's own hint;
        // on any other page it is hidden. For example, with page 2 recorded, selecting 1 sets
        // false and returning to 2 restores userVisibleHint.
        override fun onPageSelected(position: Int) {

            if (position == ancestorPagerPosition) {
                setActualFragmentVisible(userVisibleHint)
            } else {
                setActualFragmentVisible(false)
            }
        }
    }

    /**
     * isVisible already requires the stub to be added, not hidden and attached to a window. A
     * missing parent fragment does not block visibility.
     */
    private fun isEffectivelyVisible(): Boolean {
        // 父 Fragment 存在时检查其 userVisibleHint；为 null 时视为可见
        val parentVisible = parentFragment?.userVisibleHint ?: true
        return parentVisible && isVisible && userVisibleHint
    }

    fun loadActualFragment() {
        // The view must exist because its id is the container for the child; before onCreateView,
        // or with no path, nothing happens.
        if (view == null || host == null || TextUtils.isEmpty(getFragmentPath())) return
        // The child is created once, and again after removeActualFragment. Later calls only sync its
        // visibility and the recorded page.
        if (holderFragment == null) {
            holderFragment = createActualFragment(getFragmentPath(), arguments?.getBundle("actual_arguments_key"))
            if (holderFragment != null) {
                // 直接将其置为可见状态
                holderFragment!!.userVisibleHint = true
                // The tag is what onCreate uses to find the child after recreation, so the child
                // is not added twice.
                childFragmentManager.beginTransaction()
                    .add(requireView().id, holderFragment!!, "holder_fragment_tag").apply {
                        if (commitNow) {
                            commitNowAllowingStateLoss()
                        } else {
                            commitAllowingStateLoss()
                        }
                    }
                // This runs right after the commit call. With an async commit the transaction may
                // still be pending.
                attachListener?.onActualFragmentAttached(holderFragment!!)
            }
        }
        // Overrides the true set above when the stub is not effectively visible.
        setActualFragmentVisible(isEffectivelyVisible())
        ancestorPagerPosition = viewPager?.currentItem ?: -1
    }

    fun removeActualFragment() {
        // Clearing holderFragment makes the next loadActualFragment build a fresh instance.
        if (view == null || host == null || holderFragment == null) return
        childFragmentManager.beginTransaction()
            .remove(holderFragment!!).apply {
                if (commitNow) {
                    commitNowAllowingStateLoss()
                } else {
                    commitAllowingStateLoss()
                }
            }
        holderFragment = null
    }

    /**
     * The default reads the path and the nested bundle from arguments rather than from its
     * parameters. Both equal what loadActualFragment passes in.
     */
    protected open fun createActualFragment(fragment: String?, args: Bundle?): Fragment? =
        FragmentFactory.createFragmentWithArgs(getFragmentPath(), arguments?.getBundle("actual_arguments_key"))

    /**
     * Null before arguments are set or when the key is absent.
     */
    fun getFragmentPath(): String? {
        return arguments?.getString("fragment_hold_key")
    }

    /**
     * Does nothing when there is no child or its hint already matches, so the child only sees real
     * changes.
     */
    fun setActualFragmentVisible(isVisibleToUser: Boolean) {
        //holderFragment 不为空
        holderFragment?.let {
            //可见性与holderFragment一致，
            if(it.userVisibleHint == isVisibleToUser) return
            //holderFragment 可见性与 stub 不一致
            //保持同步
            it.userVisibleHint = isVisibleToUser
        }

    }

    /**
     * The child is synced first, then loaded lazily if the stub is now effectively visible. Calls
     * before the view exists are stopped by the guards in loadActualFragment.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        setActualFragmentVisible(isVisibleToUser)
        if (isEffectivelyVisible()) {
            loadActualFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment owner wins over the activity. Otherwise the current value is kept,
        // which is null on the first attach.
        dataManager = when {
            parentFragment != null && parentFragment is DataManagerOwner -> (parentFragment as DataManagerOwner).getDataManager()
            context is DataManagerOwner -> context.getDataManager()
            else -> dataManager
        }
        val preCacheKey = arguments?.getString("pre_cache_key")
        val preCacheParam = arguments?.getParcelable<Parcelable>("pre_cache_param")
        // The preload runs only when a key was stored; preCacheParam may be null.
        if (preCacheKey != null) {
            dataManager?.preload(preCacheKey, preCacheParam)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the id gives the restored child its old container back. The fallback also
        // applies when the key is missing.
        stubViewId = savedInstanceState?.getInt("stub_view_id") ?: View.generateViewId()
        ancestorPagerPosition = savedInstanceState?.getInt("in_ancestor_viewpager_position") ?: -1
        // A child restored by the FragmentManager is picked up here, so loadActualFragment does
        // not create a second one.
        holderFragment = childFragmentManager.findFragmentByTag("holder_fragment_tag")
    }

    /**
     * This is the first point where a stub that is already visible can load, because its view now
     * exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isEffectivelyVisible()) {
            loadActualFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The search starts at the container's parent, so the container itself is never taken as
        // the pager.
        if (container != null) {
            val ancestor = container.parent
            if (ancestor is ViewGroup) {
                attachToAncestorViewPager(ancestor)
            }
        }
        // The result is null when there is no context, and then loadActualFragment never passes
        // its view check.
        val view = context?.let {
            FrameLayout(it).apply {
                id = stubViewId
                setWillNotDraw(true)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                if (arguments?.getBoolean("fragment_dark_mode", false) == true) {
                    setBackgroundColor(Color.BLACK)
                }
            }
        }
        commitNow = arguments?.getBoolean("fragment_commit_now", true) ?: true
        LogUtil.info("FragmentStub", "commitNow=${commitNow}, fragmentPath=${getFragmentPath()}")
        return view
    }

    /**
     * Unregisters the listener so page changes do not reach the stub after its view is gone. The
     * next onCreateView registers it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewPager?.removeOnPageChangeListener(ancestorViewPagerPageChangeListener)
        viewPager = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are read back in onCreate.
        outState.putInt("stub_view_id", stubViewId)
        outState.putInt("in_ancestor_viewpager_position", ancestorPagerPosition)
    }

    interface ActualFragmentAttachListener {
        // Fragment 被 add 到 FragmentManager 之后的回调，这里有可能 Fragment 创建了 View，也有可能没有
        fun onActualFragmentAttached(fragment: Fragment)
    }

    fun setAttachListener(listener: ActualFragmentAttachListener) {
        this.attachListener = listener
    }


    companion object {
        /**
         * 创建 FragmentStub 的标准方式
         * 
         * @param fragmentPath 目标 Fragment 的路径
         * @param args 传递给目标 Fragment 的参数
         * @param preload_key 预缓存数据的 key，用于预加载优化
         * @param preload_param 预缓存数据的参数
         * @param darkMode 是否使用深色模式背景
         * @param commitNow 是否使用同步事务提交（true: commitNowAllowingStateLoss, false: commitAllowingStateLoss）
         * @return 配置好的 FragmentStub 实例
         */
        @JvmStatic
        fun create(
            fragmentPath: String,
            args: Bundle? = null,
            preload_key: String? = null,
            preload_param: Parcelable? = null,
            darkMode: Boolean = false,
            commitNow: Boolean
        ): FragmentStub {
            // These keys must match the reads in getFragmentPath, onAttach, onCreateView and
            // loadActualFragment. A null preload_key is stored as null, so onAttach skips the
            // preload.
            val bundle = Bundle().apply {
                putString("fragment_hold_key", fragmentPath)
                putString("pre_cache_key", preload_key)
                putParcelable("pre_cache_param", preload_param)
                putBundle("actual_arguments_key", args)
                putBoolean("fragment_dark_mode", darkMode)
                putBoolean("fragment_commit_now", commitNow)
            }
            return FragmentStub().apply {
                this.arguments = bundle
            }
        }

        /**
         * 创建 FragmentStub 并启用预缓存优化
         * 
         * @param fragmentPath 目标 Fragment 的路径
         * @param arguments 传递给目标 Fragment 的参数
         * @param preCacheKey 预缓存数据的 key
         * @param commitNow 是否使用同步事务提交
         * @return 配置好的 FragmentStub 实例
         */
        @JvmStatic
        fun createPreloaded(
            fragmentPath: String,
            arguments: Bundle?,
            preCacheKey: String?,
            commitNow: Boolean
        ): FragmentStub {
            // Uses the defaults of no preload parameter and darkMode false.
            return create(
                fragmentPath = fragmentPath,
                args = arguments,
                preload_key = preCacheKey,
                commitNow = commitNow
            )
        }

        /**
         * 创建简单 FragmentStub（不使用预缓存）
         * 
         * @param fragmentPath 目标 Fragment 的路径
         * @param arguments 传递给目标 Fragment 的参数
         * @param commitNow 是否使用同步事务提交
         * @return 配置好的 FragmentStub 实例
         */
        @JvmStatic
        fun createSimple(
            fragmentPath: String,
            arguments: Bundle?,
            commitNow: Boolean
        ): FragmentStub {
            // With no preload key there is nothing to preload in onAttach, and darkMode stays
            // false.
            return create(
                fragmentPath = fragmentPath,
                args = arguments,
                commitNow = commitNow
            )
        }
    }

}
