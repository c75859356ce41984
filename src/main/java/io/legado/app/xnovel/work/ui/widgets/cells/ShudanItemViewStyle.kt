/*
 * Card for one booklist entry. bindData stores the ShudanBean, and each click checks its status
 * before opening the booklist introduction screen. Statuses 1 and 2 only show a toast. Any other
 * status opens the screen, including a null status when nothing is bound.
 */
package io.legado.app.xnovel.work.ui.widgets.cells

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import io.legado.app.xnovel.core.utils.ARouterUtil
import io.legado.app.xnovel.work.api.resp.ShudanBean
import io.legado.app.xnovel.work.utils.CompatUtil

//数据数单
open class ShudanItemViewStyle(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var data: ShudanBean? = null

    init {
        this.setOnClickListener {
            Bundle().run {

                when(data?.status){
                    1 ->{
                        CompatUtil.showToast("还未通过审核")
                    }
                    2 ->{
                        CompatUtil.showToast("审核不通过")
                    }
                    else ->{
                        // With no data bound, the id falls back to 0.
                        putInt("id", data?.id?:0)
                        ARouterUtil.startActivity("/activity/ShudanIntroduceActivity", this)
                    }

                }

            }
        }
    }

    open fun bindData(data: ShudanBean) {
        this.data = data
    }
}
