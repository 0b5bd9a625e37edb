package org.jalnefen.inputmethod.payboard.ui.dashboard.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elrevik.common.models.mallFeed.CategoryNodeDTO

/** The product listing's subcategory strip: one name a subcategory; a tap selects it. */
class ProductsSubCategoriesAdapter(
    private val activity: FragmentActivity,
    private val categories: List<CategoryNodeDTO>,
    private val callback: SubCategoryClickCallback
) : RecyclerView.Adapter<ProductsSubCategoriesAdapter.Holder>() {

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = categories[position]
        holder.name.text = category.name
        holder.name.setOnClickListener { callback.onSubCategoryClick(category.id, category.name) }
    }

    override fun getItemCount(): Int = categories.size
}
