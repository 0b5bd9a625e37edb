/*
 * A RecyclerView holder that looks up the tv_t_n_c TextView once when it is created, so binding a
 * row does not repeat the search.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class TermsViewHolder extends RecyclerView.ViewHolder {
   public final TextView termsText;

   public TermsViewHolder(View view) {
      super(view);
      this.termsText = (TextView) view.findViewById(R.id.tv_t_n_c);
   }
}
