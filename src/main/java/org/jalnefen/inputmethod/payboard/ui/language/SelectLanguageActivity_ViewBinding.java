/*
 * Finds each required view of the language screen in the inflated layout, casts it to its field
 * type and assigns it to the activity, then routes taps on the Next button through a
 * ScreenClickListener. findRequiredView fails with the quoted field description when an id is
 * absent, so the layout must contain all ten ids.
 */
package org.jalnefen.inputmethod.payboard.ui.language;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

import butterknife.internal.Utils;
public class SelectLanguageActivity_ViewBinding implements Unbinder {
    @UiThread
    public SelectLanguageActivity_ViewBinding(SelectLanguageActivity target, View source) {
        target.tvAppName = Utils.castView(Utils.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName'"), R.id.tv_app_name, "field 'tvAppName'", TextView.class);
        target.tv_select_country = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_country, "field 'tv_select_country'"), R.id.tv_select_country, "field 'tv_select_country'", TextView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rlProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        View view;
        // The description names onClick as the method the tap reaches.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        // Kept so unbind can detach the listener later.
        this.btnNextView = view;
        // The listener receives this binding and the activity, with 10 as its third argument.
        view.setOnClickListener(new ScreenClickListener(this, target, 10));
        target.contry_recycler_view = Utils.castView(Utils.findRequiredView(source, R.id.contry_recycler_view, "field 'contry_recycler_view'"), R.id.contry_recycler_view, "field 'contry_recycler_view'", RecyclerView.class);
        target.languageLayout = Utils.castView(Utils.findRequiredView(source, R.id.language_layout, "field 'languageLayout'"), R.id.language_layout, "field 'languageLayout'", LinearLayoutCompat.class);
        target.searchBar = Utils.castView(Utils.findRequiredView(source, R.id.search_bar, "field 'searchBar'"), R.id.search_bar, "field 'searchBar'", LinearLayoutCompat.class);
        // cursor is declared as a plain View, so no cast is needed.
        target.cursor = Utils.findRequiredView(source, R.id.cursor, "field 'cursor'");
        target.search_bar_hint = Utils.castView(Utils.findRequiredView(source, R.id.search_bar_hint, "field 'search_bar_hint'"), R.id.search_bar_hint, "field 'search_bar_hint'", TextView.class);

    }

    /**
     * Set once in the constructor, and unbind relies on it being non-null.
     */
    public final View btnNextView;

    /** Removes the click listeners this binding set; the views stay with their owner. */
    @Override
    public void unbind() {
        btnNextView.setOnClickListener(null);
    }
}
