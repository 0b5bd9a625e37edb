/*
 * A RecyclerView adapter for a country picker list that shows the flag, the name and, unless
 * hidden, the phone code in each row. A tick marks the row whose country ID equals
 * selectedCountryId. Each row's root view gets a click listener built from this adapter and the
 * row's Country. The row views are looked up by CountryViewHolder, and every use of them here is
 * null-checked.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.registration.CountryPickerRef;
import com.google.android.material.snackbar.a_2;
import com.money91.R;
import com.elrevik.common.models.Country;
import fonts.FontManager;
import app.background.StringResolver;

import java.util.ArrayList;

public final class CountryListAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case the list shows no rows.
     */
    public ArrayList countries;
    public final CountryPickerRef countryClickListener;
    public final Context context;
    /**
     * Set once in the constructor and applied to every row when it is bound.
     */
    public final boolean hideCountryCode;
    public final int selectedCountryId;

    public CountryListAdapter(int selectedCountryId, FragmentActivity fragmentActivity, ArrayList<Country> arrayList, boolean z, CountryPickerRef countryPickerRef) {
        this.selectedCountryId = selectedCountryId;
        this.context = fragmentActivity;
        this.countries = arrayList;
        this.hideCountryCode = z;
        this.countryClickListener = countryPickerRef;
    }

    @Override 
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks onBindViewHolder for a row.
        ArrayList list = this.countries;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = StringResolver.inflate(context, R.layout.rv_item_country, viewGroup, false, "from(context).inflate(R.…m_country, parent, false)");
        return new CountryViewHolder(inflate);
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CountryViewHolder countryViewHolder = (CountryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(countryViewHolder, "holder");
        Object obj = this.countries.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "countryList[position]");
        Country country = (Country) obj;
        ImageView imageView = countryViewHolder.tickView;
        if (imageView != null) {
            // The tick is made INVISIBLE, so it keeps its space and row text stays aligned
            // whether or not it is shown.
            imageView.setVisibility(country.getId() == this.selectedCountryId ? View.VISIBLE : View.INVISIBLE);
        }
        TextView textView = countryViewHolder.countryNameView;
        if (textView != null) {
            textView.setText(country.getCountry());
        }
        Context context = this.context;
        if (textView != null) {
            FontManager.getInstance().getClass();
            textView.setTypeface(FontManager.getTypeface(context));
        }
        // Both branches set the code view's visibility, because a recycled row may have been
        // hidden by an earlier bind.
        if (this.hideCountryCode) {
            TextView codeView = countryViewHolder.countryCodeView;
            if (codeView != null) {
                codeView.setVisibility(View.GONE);
            }
        } else {
            TextView textView3 = countryViewHolder.countryCodeView;
            if (textView3 != null) {
                textView3.setVisibility(View.VISIBLE);
            }
            TextView textView4 = countryViewHolder.countryCodeView;
            if (textView4 != null) {
                textView4.setText(country.getPhoneCode());
            }
            TextView textView5 = countryViewHolder.countryCodeView;
            if (textView5 != null) {
                FontManager.getInstance().getClass();
                textView5.setTypeface(FontManager.getTypeface(context));
            }
        }
        // The flag is set as text on a TextView, not loaded as an image.
        TextView flagView = countryViewHolder.flagView;
        if (flagView != null) {
            flagView.setText(country.getFlag());
        }
        View view = countryViewHolder.rootLayout;
        if (view != null) {
            view.setOnClickListener(new a_2(28, this, country));
        }
    }
}
