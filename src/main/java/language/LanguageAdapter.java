/*
 * Feeds a RecyclerView with language rows. Each row shows a native name and an English name in the
 * app font, and its border marks whether it is the selected row. Holders come from
 * onCreateViewHolder and are filled in onBindViewHolder, which also attaches the row's click
 * listener.
 */
package language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.models.Language;

import java.util.ArrayList;

import callbacks.ItemClickListener;

import org.jalnefen.inputmethod.payboard.ui.language.SelectLanguageActivity;

import fonts.FontManager;

public final class LanguageAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList languages;
    /**
     * Starts at 0, so the first row is drawn as selected before any click.
     */
    public int selectedPosition = 0;

    public LanguageAdapter(SelectLanguageActivity activity, ArrayList arrayList) {
        this.context = activity;
        this.languages = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        // The position is read from the holder rather than from the argument i, and this value
        // also goes to the click listener.
        int absoluteAdapterPosition = languageViewHolder.getAbsoluteAdapterPosition();
        // A null name leaves the view's current text unchanged.
        if (((Language) this.languages.get(absoluteAdapterPosition)).getLanguage() != null) {
            languageViewHolder.languageName.setText(((Language) this.languages.get(absoluteAdapterPosition)).getLanguage());
        }
        if (((Language) this.languages.get(absoluteAdapterPosition)).getLanguageEnglish() != null) {
            languageViewHolder.languageEnglishName.setText(((Language) this.languages.get(absoluteAdapterPosition)).getLanguageEnglish());
        }
        FontManager.getInstance();
        TextView tvLanguage = languageViewHolder.languageName;
        Context context = this.context;
        // The typeface is set on every bind, because a recycled holder keeps whatever state it had
        // before.
        tvLanguage.setTypeface(FontManager.getTypeface(context));
        FontManager.getInstance();
        languageViewHolder.languageEnglishName.setTypeface(FontManager.getTypeface(context));
        // Only the row whose position equals selectedPosition gets the yellow border; every other
        // row gets the gray one.
        if (this.selectedPosition == absoluteAdapterPosition) {
            languageViewHolder.parentLayout.setBackground(context.getResources().getDrawable(R.drawable.yellow_border_n_gray_bg));
        } else {
            languageViewHolder.parentLayout.setBackground(context.getResources().getDrawable(R.drawable.gray_border_n_gray_bg));
        }
        // setOnClickListener replaces the listener left from the row's earlier use, so the
        // listener always carries the current position.
        languageViewHolder.parentLayout.setOnClickListener(new ItemClickListener(this, languageViewHolder, absoluteAdapterPosition, 13));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.single_item_select_language, viewGroup, false);
        return new LanguageViewHolder(inflate);
    }
}
