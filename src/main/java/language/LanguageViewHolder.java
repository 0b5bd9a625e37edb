/*
 * Looks up a language row's two text views and its clickable container once, when the holder is
 * built, so later binds reuse them. A view of a different type in the layout makes the
 * constructor's casts throw.
 */
package language;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final TextView languageEnglishName;
    public final TextView languageName;
    public final LinearLayoutCompat parentLayout;

    public LanguageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_language);
        this.languageName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_language_english);
        this.languageEnglishName = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.parent_layout);
        this.parentLayout = (LinearLayoutCompat) findViewById3;
    }

}
