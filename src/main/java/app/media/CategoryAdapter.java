/*
 * Binds a list of category rows, each with a name and a tick icon, and works out whether each row
 * is checked from the categories saved in UserPrefs. A row is checked when its id matches a saved
 * category. When nothing is saved, every row is checked. The checked flag is stored on the
 * CategoryModel objects themselves, so the state set while binding is what getSelectedCategories
 * later reads. Each row's click area gets an ItemClickListener that carries the adapter, the bound
 * position and the holder. getFilter hands this adapter to a ChatListFilter.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import callbacks.ItemClickListener;
import chat.ui.adapters.ChatListFilter;
import com.money91.R;
import com.elrevik.common.models.CategoryModel;
import com.elrevik.common.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter implements Filterable {
	public final Context context;

	public final List<CategoryModel> allItems;

	/**
	 * Binding, counting and selection all read this list. It is not final, so it can be
	 * reassigned.
	 */
	public List<CategoryModel> visibleItems;

	public CategoryAdapter(FragmentActivity fragmentActivity, ArrayList<CategoryModel> arrayList) {
		this.context = fragmentActivity;
		// allItems and visibleItems start as the same list object, so setChecked on a visible row
		// also changes the model reached through allItems.
		this.allItems = arrayList;
		this.visibleItems = arrayList;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		String str;
		Long id;
		CategoryModel model;
		Boolean isChecked;
		CategoryViewHolder2 categoryViewHolder2 = (CategoryViewHolder2) holder;
		Intrinsics.checkNotNullParameter(categoryViewHolder2, "holder");
		UserPrefs.getInstance();
		// The saved list decides the mode: null means no saved choice, so every row is checked. A
		// non-null list means only rows whose id matches a saved entry are checked.
		ArrayList<CategoryModel> preference = UserPrefs.getNewsCategories(context);
		if (preference != null) {
			UserPrefs.getInstance();
			preference = UserPrefs.getNewsCategories(context);
			Integer count = preference != null ? preference.size() : null;
			Intrinsics.checkNotNull(count);
			int intValue = count;
			// Each saved entry that does not match marks the row unchecked, and the first match
			// marks it checked and breaks. For example, with saved ids [3, 7] and row id 7, i=0
			// unchecks and i=1 checks. If the saved list is empty, the loop does not run and
			// neither the flag nor the icon is set.
			for (int i = 0; i < intValue; i++) {
				UserPrefs.getInstance();
				preference = UserPrefs.getNewsCategories(context);
				Long rowId = null;
				if (preference != null) {
					model = preference.get(i);
				} else {
					model = null;
				}
				if (model != null) {
					id = model.getId();
				} else {
					id = null;
				}
				List<CategoryModel> list = visibleItems;
				if (list != null) {
					CategoryModel channelDict = list.get(position);
					if (channelDict != null) {
						rowId = channelDict.getId();
					}
				}
				// areEqual compares the boxed Long ids by value, and two null ids count as equal.
				if (Intrinsics.areEqual(id, rowId)) {
					List list2 = visibleItems;
					CategoryModel model2 = null;
					if (list2 != null) {
						model2 = (CategoryModel) list2.get(position);
					}
					if (model2 != null) {
						model2.setChecked(true);
					}
					ImageView imageView = categoryViewHolder2.checkIcon;
					if (imageView != null) {
						imageView.setImageResource(R.drawable.ic_tick_selected);
					}
					break;
				}
				List list3 = visibleItems;
				CategoryModel model3 = null;
				if (list3 != null) {
					model3 = (CategoryModel) list3.get(position);
				}
				if (model3 != null) {
					model3.setChecked(false);
				}
				ImageView checkIcon = categoryViewHolder2.checkIcon;
				if (checkIcon != null) {
					checkIcon.setImageResource(R.drawable.ic_tick_unselected);
				}
			}
		} else {
			// With no saved preference the flag is set to true just above, so the icon chosen
			// below is always the selected tick.
			List<CategoryModel> list4 = visibleItems;
			CategoryModel model4 = null;
			if (list4 != null) {
				model4 = list4.get(position);
			}
			if (model4 != null) {
				model4.setChecked(true);
			}
			ImageView img = categoryViewHolder2.checkIcon;
			if (img != null) {
				List<CategoryModel> list5 = visibleItems;
				if (list5 != null) {
					CategoryModel channelDict2 = list5.get(position);
					if (channelDict2 != null) {
						isChecked = channelDict2.isChecked();
					} else {
						isChecked = null;
					}
				} else {
					isChecked = null;
				}
				Intrinsics.checkNotNull(isChecked);
				img.setImageResource(!isChecked ? R.drawable.ic_tick_unselected : R.drawable.ic_tick_selected);
			}
		}
		TextView textView = categoryViewHolder2.nameText;
		if (textView != null) {
			List<CategoryModel> list6 = visibleItems;
			if (list6 != null) {
				CategoryModel channelDict3 = list6.get(position);
				if (channelDict3 != null) {
					str = channelDict3.getName();
				} else {
					str = null;
				}
			} else {
				str = null;
			}
			textView.setText(str);
		}
		RelativeLayout relativeLayout = categoryViewHolder2.clickArea;
		if (relativeLayout != null) {
			// The position is captured at bind time, and 15 selects which action ItemClickListener
			// runs.
			relativeLayout.setOnClickListener(new ItemClickListener(this, position, categoryViewHolder2, 15));
		}
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is false because RecyclerView attaches the row itself.
		View inflate = LayoutInflater.from(context).inflate(R.layout.row_news_filter, parent, false);
		Intrinsics.checkNotNull(inflate);
		return new CategoryViewHolder2(inflate);
	}

	/**
	 * Walks visibleItems in order and returns the models whose checked flag is true. For example,
	 * flags [true, false, true] give items 0 and 2. checkNotNull throws if the list, an entry or
	 * its flag is null.
	 */
	public final ArrayList getSelectedCategories() {
		ArrayList<CategoryModel> filterList = new ArrayList<>();
		List<CategoryModel> list = visibleItems;
		Integer valueOf = null;
		if (list != null) {
			valueOf = Integer.valueOf(list.size());
		}
		Intrinsics.checkNotNull(valueOf);
		int intValue = valueOf;
		for (int i = 0; i < intValue; i++) {
			List<CategoryModel> list2 = visibleItems;
			Boolean bool = null;
			if (list2 != null) {
				CategoryModel channelDict = list2.get(i);
				if (channelDict != null) {
					bool = channelDict.isChecked();
				}
			}
			Intrinsics.checkNotNull(bool);
			if (bool) {
				List<CategoryModel> list3 = visibleItems;
				CategoryModel selected = list3 != null ? list3.get(i) : null;
				Intrinsics.checkNotNull(selected);
				filterList.add(selected);
			}
		}
		return filterList;
	}
	
	@Override
	public final Filter getFilter() {
		return new ChatListFilter(8, this);
	}
	
	@Override
	public final int getItemCount() {
		// The row count is the size of visibleItems. A null list makes checkNotNull throw.
		List<CategoryModel> list = visibleItems;
		Integer num = null;
		if (list != null) {
			num = Integer.valueOf(list.size());
		}
		Intrinsics.checkNotNull(num);
		return num;
	}
}
