/*
 * Lists languages with exactly one ticked row: the row at selectedIndex gets the tick icon and
 * black text, and the rest get no icon and gray text. Tapping a row moves selectedIndex there and
 * redraws every row. It also reports the language and its position to the listener when one was
 * given.
 */
package org.jalnefen.inputmethod.payboard.ui.language;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrevik.common.models.Language;
import com.money91.R;

import java.util.ArrayList;

/**
 * Single-choice language list; selectedIndex marks the ticked row and starts at the first
 * entry.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {

	public int selectedIndex = 0;
	private final ArrayList<Language> languageArrayList;
	private final Context context;
	private final OnLanguageSelectedListener listener;

	/** Told of the language picked from the list. */
	public interface OnLanguageSelectedListener {
		void onLanguageSelected(Language language, int position);
	}

	public LanguageAdapter(Context context,
			ArrayList<Language> languageArrayList) {
		// With no listener, taps still move the tick but nothing is told.
		this(context, languageArrayList, null);
	}

	public LanguageAdapter(Context context, ArrayList<Language> languageArrayList,
			OnLanguageSelectedListener listener) {
		this.context = context;
		// Kept by reference, not copied.
		this.languageArrayList = languageArrayList;
		this.listener = listener;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context).inflate(
				R.layout.single_item_select_language, parent, false);
		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		holder.languageView.setText(languageArrayList.get(position)
				.getLanguage());

		// Both branches set the icon and the colour, because a recycled holder may still show the
		// previous row's state.
		if (selectedIndex == position) {
			holder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_action_tick_in_circle));
			holder.languageView.setTextColor(context.getResources().getColor(R.color.color_black));
		} else {
			holder.checkIcon.setImageDrawable(null);
			holder.languageView.setTextColor(context.getResources().getColor(R.color.gray_6b));
		}

		// position is fixed when the row is bound: tapping row 2 sets selectedIndex to 2 and
		// passes element 2 to the listener.
		holder.parentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectedIndex = position;
				// A full refresh is needed so that the row that was ticked before loses its tick
				// too.
				notifyDataSetChanged();
				if (listener != null) {
					listener.onLanguageSelected(languageArrayList.get(position), position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return languageArrayList.size();
	}

	static class MyViewHolder extends RecyclerView.ViewHolder {

		TextView languageView;
		ImageView checkIcon;
		View parentLayout;

		public MyViewHolder(View itemView) {
			super(itemView);
			languageView = (TextView) itemView.findViewById(R.id.tv_language);
			checkIcon = (ImageView) itemView.findViewById(R.id.iv_check);
			parentLayout = itemView.findViewById(R.id.parent_layout);
		}
	}
}
