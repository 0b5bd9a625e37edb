package org.jalnefen.inputmethod.payboard.utils

import com.elrevik.common.models.MiniAppModel
import com.elrevik.common.models.mallFeed.SaleProductDTO

/** A product's mall mini app, the page its tap opens (AppUtils2.getMallMiniApp). */
object MiniAppModelUtils {
    @JvmStatic
    fun createMiniAppModel(saleProductDTO: SaleProductDTO): MiniAppModel = AppUtils2.getMallMiniApp(saleProductDTO)
}
