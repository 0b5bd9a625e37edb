/*
 * Binds a list of CityModel rows into a RecyclerView and offers filtering through a ChatListFilter
 * built over this adapter. Each row's first letter is upper-cased and the rest lower-cased. One
 * row is highlighted with a visible icon and blue text: the row the user tapped, or else the
 * district or state saved in UserPrefs. The type string decides the comparison: "city" uses the
 * stored district and "state" uses the stored state. filteredList is what getItemCount and
 * onBindViewHolder read, while cityList keeps the list the adapter was built with. position holds
 * the tapped index, and each row's click handler is a c_2 that captures this adapter and the row's
 * index.
 */
package app.media;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.c_2;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import chat.ui.adapters.ChatListFilter;
import com.money91.R;
import com.elrevik.common.models.CityModel;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;


public final class CityListAdapter extends RecyclerView.Adapter implements Filterable {
    public final Context context;
    public final String type;
    public final List<CityModel> cityList;
    /**
     * Index of the row to highlight whatever the saved prefs say; it starts at -1, which matches
     * no row index, so at first only prefs decide.
     */
    public int position;
    /**
     * Rows that are counted and bound; it starts as the same list object as cityList.
     */
    public List<CityModel> filteredList;

    public CityListAdapter(FragmentActivity context, String type, ArrayList<CityModel> cityList) {
        Intrinsics.checkNotNullParameter(cityList, "cityList");
        this.context = context;
        this.position = -1;
        this.cityList = cityList;
        this.filteredList = cityList;
        this.type = type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        CityViewHolder holder = (CityViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Matching ignores case, so "City" or "CITY" also choose the district comparison; only
        // "city" and "state" types get any highlighting.
        boolean isCity = StringsKt.equals(this.type, "city", true);
        Context context = this.context;
        ImageView ivIcon = holder.imgIcon;
        TextView name = holder.name;
        if (isCity) {
            // The tapped row wins over the saved district, so it shows the icon and blue text even
            // before the prefs change.
            if (this.position == index) {
                if (ivIcon != null) {
                    ivIcon.setVisibility(View.VISIBLE);
                }
                if (name != null) {
                    name.setTextColor(context.getResources().getColor(R.color.blue_29));
                }
            } else {
                UserPrefs.getInstance().getClass();
                // With no saved district no row can match, so every row other than the tapped one
                // is drawn unselected.
                if (UserPrefs.getDistrict(context) != null) {
                    List<CityModel> list = this.filteredList;
                    boolean isSelected = false;
                    if (list != null) {
                        CityModel cityModel = list.get(index);
                        if (cityModel != null) {
                            UserPrefs.getInstance().getClass();
                            // Rows are matched to the stored district by id, not by name. For
                            // example, a stored district with id 12 highlights only the row whose
                            // CityModel id is 12.
                            isSelected = UserPrefs.getDistrict(context).getId() == cityModel.getId();
                        }
                    }
                    if (isSelected) {
                        if (ivIcon != null) {
                            ivIcon.setVisibility(View.VISIBLE);
                        }
                        if (name != null) {
                            name.setTextColor(context.getResources().getColor(R.color.blue_29));
                        }
                    } else {
                        if (ivIcon != null) {
                            // Every branch sets both the
                            // icon and the colour, so a recycled holder never keeps the state of
                            // an earlier row.
                            ivIcon.setVisibility(View.GONE);
                        }
                        if (name != null) {
                            name.setTextColor(context.getResources().getColor(R.color.gray_50));
                        }
                    }
                } else {
                    if (ivIcon != null) {
                        ivIcon.setVisibility(View.GONE);
                    }
                    if (name != null) {
                        name.setTextColor(context.getResources().getColor(R.color.gray_50));
                    }
                }
            }
        } else if (StringsKt.equals(this.type, "state", true)) {
            if (this.position == index) {
                if (ivIcon != null) {
                    ivIcon.setVisibility(View.VISIBLE);
                }
                if (name != null) {
                    name.setTextColor(context.getResources().getColor(R.color.blue_29));
                }
            } else {
                UserPrefs.getInstance().getClass();
                if (UserPrefs.getState(context) != null) {
                    List<CityModel> list2 = this.filteredList;
                    boolean isSelected2 = false;
                    if (list2 != null) {
                        CityModel cityModel2 = list2.get(index);
                        if (cityModel2 != null) {
                            UserPrefs.getInstance().getClass();
                            isSelected2 = UserPrefs.getState(context).getId() == cityModel2.getId();
                        }
                    }
                    if (isSelected2) {
                        if (ivIcon != null) {
                            ivIcon.setVisibility(View.VISIBLE);
                        }
                        if (name != null) {
                            name.setTextColor(context.getResources().getColor(R.color.blue_29));
                        }
                    } else {
                        if (ivIcon != null) {
                            ivIcon.setVisibility(View.GONE);
                        }
                        if (name != null) {
                            name.setTextColor(context.getResources().getColor(R.color.gray_50));
                        }
                    }
                } else {
                    if (ivIcon != null) {
                        ivIcon.setVisibility(View.GONE);
                    }
                    if (name != null) {
                        name.setTextColor(context.getResources().getColor(R.color.gray_50));
                    }
                }
            }
        }

        // Rebuilds the display name as the first letter upper-cased plus the rest lower-cased. For
        // example, "nEW delhi" becomes "N" + "ew delhi" = "New delhi". An empty name makes
        // substring(0, 1) throw; the catch below swallows the exception, so the TextView keeps
        // whatever text it already had.
        try {
            StringBuilder sb = new StringBuilder();
            List<CityModel> list3 = this.filteredList;
            String lowerRest = null;
            CityModel cityModel3;
            String name2;
            String firstLetter;
            if (list3 != null && (cityModel3 = list3.get(index)) != null && (name2 = cityModel3.getName()) != null) {
                String strSubstring = name2.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                firstLetter = strSubstring.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(firstLetter, "this as java.lang.String).toUpperCase()");
            } else {
                firstLetter = null;
            }

            StringBuilder withFirstLetter = sb.append(firstLetter);
            List<CityModel> list4 = this.filteredList;
            if (list4 != null) {
                CityModel cityModel4 = list4.get(index);
                if (cityModel4 != null) {
                    String name3 = cityModel4.getName();
                    if (name3 != null) {
                        // substring(1) on a one-letter name gives an empty string, so "x" is shown
                        // as "X".
                        String rest = name3.substring(1);
                        Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                        lowerRest = rest.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(lowerRest, "this as java.lang.String).toLowerCase()");
                    }
                }
            }
            String text = withFirstLetter.append(lowerRest).toString();
            if (name != null) {
                name.setText(text);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The index captured here is the bind-time index into filteredList, so it refers to the
        // filtered order, not to cityList.
        View rlClick = holder.rlClick;
        if (rlClick != null) {
            rlClick.setOnClickListener(new c_2(this, index, 8));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates city_row without attaching it, because RecyclerView attaches the returned view
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.city_row, parent, false);
        Intrinsics.checkNotNull(view);
        return new CityViewHolder(view);
    }

    @Override
    public final Filter getFilter() {
        // A fresh filter object is returned on each call, built from the constant 7 and this
        // adapter.
        return new ChatListFilter(7, this);
    }

    @Override
    public final int getItemCount() {
        Integer count;
        // A null filteredList gives a null count, and checkNotNull then throws, so filteredList
        // must be non-null whenever the RecyclerView asks for its size.
        List<CityModel> list = this.filteredList;
        if (list != null) {
            count = list.size();
        } else {
            count = null;
        }
        Intrinsics.checkNotNull(count);
        return count;
    }
}
