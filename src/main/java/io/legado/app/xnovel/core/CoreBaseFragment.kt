/*
 * Gives fragments a view-binding lifecycle: subclasses build their binding and set up views, and
 * the base keeps binding in step with the fragment's view.
 */
package io.legado.app.xnovel.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Inflates initBinding() as the fragment's view, then calls initView(). binding is null while the
 * fragment has no view; owner is the view's lifecycle, so answers arriving after it ends are dropped.
 */
abstract class CoreBaseFragment<VB : ViewBinding> : Fragment() {
    @JvmField
    var binding: VB? = null

    /**
     * Fragment throws when this is read while there is no view.
     */
    val owner: LifecycleOwner get() = viewLifecycleOwner

    abstract fun initBinding(): VB

    abstract fun initView()

    fun getBinding(): VB? = binding

    /**
     * Runs again each time the view is recreated, so every view gets a fresh binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding().also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
