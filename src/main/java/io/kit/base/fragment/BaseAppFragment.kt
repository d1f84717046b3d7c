/*
 * Base fragment that inflates the layout a subclass names, then calls the subclass's setup hooks.
 * Android calls onCreateView first, then onViewCreated, which runs initView. Only after that does
 * onActivityCreated run initData with the host activity. So initView runs before initData, and
 * view setup must not depend on loaded data.
 */
package io.kit.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class BaseAppFragment: Fragment() {
    abstract fun getLayResId(): Int
    abstract fun initData(activity: FragmentActivity)
    abstract fun initView()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData(requireActivity())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Passing false leaves attaching the view to the container to the fragment manager.
        return inflater.inflate(getLayResId(), container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

}
