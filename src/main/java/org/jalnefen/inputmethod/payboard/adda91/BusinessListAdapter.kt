/*
 * Fills a RecyclerView with one card per BusinessListNew entry, inflating
 * single_item_adda_business into a ProfileCardBinding held by an AddaListViewHolder.
 * onBindViewHolder reads the entry at the bound position and sets text, typefaces, visibility and
 * card colour field by field. Labels come either through StringResolver with the application's
 * languageStrings or through ResourceUtils. Each check that can change a view sets it on both
 * branches, because holders are reused across rows. Binding the last row calls
 * listener.fragment.search(), which ties reaching the end of the list to asking the fragment for
 * more results.
 */
package org.jalnefen.inputmethod.payboard.adda91

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.a_2
import de.hdodenhof.circleimageview.CircleImageView
import com.money91.R
import com.elrevik.common.custom_views.TextViewLocalized
import com.elrevik.common.models.adda.BusinessListNew
import com.elrevik.common.utils.CommunityDataHolder
import com.elrevik.common.utils.ScrollStateAware
import app.ui.binding.ProfileCardBinding
import fonts.FontManager
import org.jalnefen.inputmethod.payboard.utils.merged.h_2
import app.background.StringResolver
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import resources.ResourceUtils
import java.util.ArrayList

/**
 * Keeps the activity as its Context and a read-only view of the caller's ArrayList; the listener
 * is used only to reach fragment.search() when the final row binds.
 */
class BusinessListAdapter(
    activity: FragmentActivity,
    businessList: ArrayList<BusinessListNew>,
    val listener: AddaBusinessRef
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = activity
    /**
     * This is the same ArrayList object that was passed in, not a copy, so items the caller adds
     * or removes show up in getItemCount and onBindViewHolder.
     */
    val businessList: List<BusinessListNew> = businessList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.single_item_adda_business, parent, false
        )
        // looks up each child in order; the first missing one aborts with its resource name
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The arguments are positional: the root is cast to ConstraintLayout and the children
        // follow the constructor's parameter order, so reordering them would attach binding fields
        // to the wrong views.
        val binding = ProfileCardBinding(
            view as ConstraintLayout,
            findRequired<CardView>(R.id.cardBusiness),
            findRequired<View>(R.id.divider),
            findRequired<FrameLayout>(R.id.frameShop),
            findRequired<CircleImageView>(R.id.imageShop),
            findRequired<TextViewLocalized>(R.id.txtExpiry),
            findRequired<TextViewLocalized>(R.id.txtCountry),
            findRequired<TextViewLocalized>(R.id.txtShopName),
            findRequired<TextViewLocalized>(R.id.txtOwner),
            findRequired<TextViewLocalized>(R.id.txtBuy),
            findRequired<TextViewLocalized>(R.id.tvNickName),
            findRequired<TextViewLocalized>(R.id.txtAvgAmount),
            findRequired<TextViewLocalized>(R.id.txtRoviIncome),
            findRequired<TextViewLocalized>(R.id.txtState),
            findRequired<TextViewLocalized>(R.id.txtOwnershipPrice)
        )
        // The holder keeps a reference to this adapter, which is how the bind code reaches context
        // through holder.adapter.
        return AddaListViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val addaListViewHolder = holder as AddaListViewHolder

        val businessListNew: BusinessListNew = businessList[position]

        val shopName = businessListNew.merchant

        // the merchant's initials take the place of the shop image
        if (shopName != null) {
            ViewUtils.show(addaListViewHolder.binding.phoneText)
            ViewUtils.hide(addaListViewHolder.binding.avatarImage)
            // The text shown is whatever AppUtils.getInitials returns for the merchant name.
            val color = AppUtils.getInitials(shopName)
            addaListViewHolder.binding.phoneText.text = color
            addaListViewHolder.binding.phoneText.typeface =
                FontManager.getInstance().getTypeface(addaListViewHolder.adapter.context)
        } else {
            // Without a merchant name the initials view is hidden and the circular placeholder is
            // shown, undoing whatever a recycled holder carried over from another row.
            ViewUtils.hide(addaListViewHolder.binding.phoneText)
            ViewUtils.show(addaListViewHolder.binding.avatarImage)
            addaListViewHolder.binding.avatarImage.setImageResource(R.drawable.placeholder_circle_image)
        }

        //<----  shop name shows here -->>
        if (businessListNew.merchant != null) {
            ViewUtils.show(addaListViewHolder.binding.emailText)
            addaListViewHolder.binding.emailText.text = businessListNew.merchant
            addaListViewHolder.binding.emailText.typeface =
                FontManager.getInstance().getTypeface(addaListViewHolder.adapter.context)
        } else {
            ViewUtils.hide(addaListViewHolder.binding.emailText)
        }

        // Typefaces are reapplied on every bind: addressText and zipText get the bold face,
        // cityText the medium face and the rest the regular face.
        addaListViewHolder.binding.countryText.typeface =
            FontManager.getInstance().getTypeface(addaListViewHolder.adapter.context)
        addaListViewHolder.binding.addressText.typeface =
            FontManager.getInstance().getBoldTypeface(addaListViewHolder.adapter.context)
        addaListViewHolder.binding.cityText.typeface =
            FontManager.getInstance().getMediumTypeface(addaListViewHolder.adapter.context)
        addaListViewHolder.binding.labelText.typeface =
            FontManager.getInstance().getTypeface(addaListViewHolder.adapter.context)
        addaListViewHolder.binding.stateText.typeface =
            FontManager.getInstance().getTypeface(addaListViewHolder.adapter.context)
        addaListViewHolder.binding.zipText.typeface =
            FontManager.getInstance().getBoldTypeface(addaListViewHolder.adapter.context)
        addaListViewHolder.binding.nameText.typeface =
            FontManager.getInstance().getTypeface(addaListViewHolder.adapter.context)
        addaListViewHolder.binding.valueText.typeface =
            FontManager.getInstance().getTypeface(addaListViewHolder.adapter.context)

        // The expiry line appears only for a non-null expiry above zero; null, zero and negative
        // values all hide cityText.
        if (businessListNew.ownershipExpiry != null) {
            if (businessListNew.ownershipExpiry!! > 0) {
                ViewUtils.show(addaListViewHolder.binding.cityText)
                var text: String? = ""
                val applicationContext = addaListViewHolder.adapter.context.applicationContext
                // The label is looked up only when the application context is ScrollStateAware,
                // and a null result from StringResolver falls back to the string resource.
                // Otherwise text stays empty and the line begins with a space before the formatted
                // expiry.
                if (applicationContext is ScrollStateAware) {
                    text = StringResolver.resolve(
                        applicationContext,
                        R.string.expiry_at,
                        (applicationContext as PayBoardIndicApplication).languageStrings
                    ) as String?
                    if (text == null) {
                        text = addaListViewHolder.adapter.context.resources.getString(R.string.expiry_at)
                    }
                }

                // Literal backslash-n sequences in the label become real line breaks, then a space
                // and CommunityDataHolder.formatter's output for the expiry are appended.
                addaListViewHolder.binding.cityText.text =
                    "${text.orEmpty().replace("\\n", "\n")}" + " ${
                        CommunityDataHolder.formatter.format(businessListNew.ownershipExpiry)
                    }"
            } else ViewUtils.hide(addaListViewHolder.binding.cityText)
        } else ViewUtils.hide(addaListViewHolder.binding.cityText)

        val avgAmount = businessListNew.avgAmount
        if (avgAmount != null) {
            // The amount is printed as a Double, so an avgAmount of 250 shows as the
            // rs_without_dot label, a space and 250.0.
            val amount = avgAmount.toDouble()

            var text: String? = ""
            val applicationContext = addaListViewHolder.adapter.context.applicationContext
            if (applicationContext is ScrollStateAware) {
                text = StringResolver.resolve(
                    applicationContext,
                    R.string.rs_without_dot,
                    (applicationContext as PayBoardIndicApplication).languageStrings
                ) as String?
                if (text == null) {
                    text = addaListViewHolder.adapter.context.resources.getString(R.string.rs_without_dot)
                }
            }

            addaListViewHolder.binding.addressText.text =
                "${text.orEmpty().replace("\\n", "\n")}" + " $amount"
        } else {
            // The text is cleared rather than hidden, so a recycled holder shows no stale amount.
            addaListViewHolder.binding.addressText.text = ""
        }

        if (businessListNew.roviIncome != null) {
            var income: String
            // Incomes below 1000 get two decimals, so 12.5 becomes 12.50. From 1000 up, the value
            // is truncated to Long and passed to h_2.y, so 2500.7 passes 2500.
            income = if (businessListNew.roviIncome!! < 1000) {
                String.format("%.02f", businessListNew.roviIncome)
            } else {
                try {
                    h_2.y(businessListNew.roviIncome!!.toLong())
                } catch (e: Exception) {
                    // If h_2.y throws, the two-decimal form is used instead, so a large income
                    // still gets a value.
                    String.format("%.02f", businessListNew.roviIncome!!)
                }

            }
            var text: String? = ""
            val applicationContext = addaListViewHolder.adapter.context.applicationContext
            if (applicationContext is ScrollStateAware) {
                text = StringResolver.resolve(
                    applicationContext,
                    R.string.rovi_capital,
                    (applicationContext as PayBoardIndicApplication).languageStrings
                ) as String?
                if (text == null) {
                    text = addaListViewHolder.adapter.context.resources.getString(R.string.rovi_capital)
                }
            }

            // The result reads as the income, a space, then the rovi_capital label with its
            // escaped newlines expanded.
            addaListViewHolder.binding.zipText.text =
                "$income ${"${text.orEmpty().replace("\\n", "\n")}"}"
        } else {
            // A null income shows a bare 0.0 with no label.
            addaListViewHolder.binding.zipText.text = "0.0"
        }

        // The price line shows only for a positive price, built from the ownership_price label,
        // the rs_without_dot label and the raw price; null or zero hides it.
        if (businessListNew.price != null && businessListNew.price!! > 0) {
            ViewUtils.show(addaListViewHolder.binding.valueText)
            addaListViewHolder.binding.valueText.text =
                ResourceUtils.getString(R.string.ownership_price, addaListViewHolder.adapter.context)+
                        " ${ResourceUtils.getString(R.string.rs_without_dot, addaListViewHolder.adapter.context)}" + " ${businessListNew.price}"
        } else {
            ViewUtils.hide(addaListViewHolder.binding.valueText)
        }

        // The button text is set on every row, even ones where the branches below hide it.
        addaListViewHolder.binding.nameText.text =
            ResourceUtils.getString(R.string.buy_business_nft, addaListViewHolder.adapter.context)
        if (businessListNew.ownerName != null) {
            ViewUtils.show(addaListViewHolder.binding.labelText)
            addaListViewHolder.binding.labelText.text =
                ResourceUtils.getString(R.string.current_owner, addaListViewHolder.adapter.context) + " ${businessListNew.ownerName}"
        } else {
            ViewUtils.hide(addaListViewHolder.binding.labelText)
        }

        // With isRoviOwner false and isListedForSale true, the card turns yellow and the buy
        // button shows. With isRoviOwner false and the listing flag false or null, the button
        // hides on the dark card. With isRoviOwner true or null, the button shows on the dark
        // card.
        if (businessListNew.isRoviOwner != null && !businessListNew.isRoviOwner!!) {
            if (businessListNew.isListedForSale != null && businessListNew.isListedForSale!!) {
                addaListViewHolder.binding.cardView.setCardBackgroundColor(addaListViewHolder.adapter.context.resources.getColor(R.color.yellow_DAA71D))
                ViewUtils.show(addaListViewHolder.binding.nameText)
            } else {
                ViewUtils.hide(addaListViewHolder.binding.nameText)
                addaListViewHolder.binding.cardView.setCardBackgroundColor(addaListViewHolder.adapter.context.resources.getColor(R.color.black_251f39))
            }
        } else {
            ViewUtils.show(addaListViewHolder.binding.nameText)
            addaListViewHolder.binding.cardView.setCardBackgroundColor(addaListViewHolder.adapter.context.resources.getColor(R.color.black_251f39))
        }

        // A new listener is built on each bind so that it carries this row's entry; a_2 receives
        // 9, the adapter and the entry.
        addaListViewHolder.binding.nameText.setOnClickListener(
            a_2(9, addaListViewHolder.adapter, businessListNew)
        )

        // Reaching the last position asks the fragment to search again. This fires every time that
        // row is bound, rebinds included.
        if (position == businessList.size - 1) {
            listener.fragment.search()
        }
    }

    /**
     * The count follows the shared list, so it changes as soon as the caller's ArrayList does.
     */
    override fun getItemCount(): Int {
        return businessList.size
    }
}
