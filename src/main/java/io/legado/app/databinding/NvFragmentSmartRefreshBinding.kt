/*
 * Gives a fragment typed access to a pull-to-refresh layout that wraps a single RecyclerView.
 */
package io.legado.app.databinding

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.legado.app.R

/** View binding of nv_fragment_smart_refresh, as the view-binding generator would write it. */
class NvFragmentSmartRefreshBinding(private val rootView: SmartRefreshLayout) : ViewBinding {
    /**
     * The root itself is the refresh layout, so no lookup is needed.
     */
    val smartRefreshLayout: SmartRefreshLayout = rootView
    val recyclerview: RecyclerView = rootView.findViewById(R.id.recyclerview)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = NvFragmentSmartRefreshBinding(
            inflater.inflate(R.layout.nv_fragment_smart_refresh, null, false) as SmartRefreshLayout
        )
    }
}
