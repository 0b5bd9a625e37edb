/*
 * Lists exchange options as tappable rows in a RecyclerView. onCreateViewHolder inflates
 * layout_exchange_option, checks that its btn and btn_title children exist, and wraps them in a
 * ProgressBarBinding held by an ExchangeOptionViewHolder. onBindViewHolder writes the option's
 * title into that binding and attaches an ActionClickListener built from this adapter and the
 * option. The ExchangeHost passed in is kept alongside the list and context.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import club.brarovex.neopop.PopFrameLayout;

import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.withdraw_models.ExchangeOption;

import java.util.ArrayList;

import app.home.ActionClickListener;
import app.ui.binding.ProgressBarBinding;

public final class ExchangeOptionAdapter extends RecyclerView.Adapter {
    /**
     * Options are shown in list order; a null list is reported as zero rows.
     */
    public final ArrayList options;
    public final Context context;
    public final ExchangeHost clickHandler;

    public ExchangeOptionAdapter(FragmentActivity context, ArrayList options, ExchangeHost clickHandler) {
        this.context = context;
        this.options = options;
        this.clickHandler = clickHandler;
    }

    @Override
    public final int getItemCount() {
        if (options == null) {
            return 0;
        }
        return options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExchangeOptionViewHolder viewHolder = (ExchangeOptionViewHolder) holder;
        ArrayList options = this.options;
        ArrayList options2 = options;

        ProgressBarBinding binding = viewHolder.binding;
        ExchangeOption exchangeOption = (ExchangeOption) options2.get(position);


        // A null entry is skipped, so the row keeps whatever it already displays.
        if (exchangeOption != null) {
            ((TextViewLocalized) binding.container).setText(exchangeOption.getTitle());
            ((PopFrameLayout)binding.progressBar).setOnClickListener(new ActionClickListener(19, this, exchangeOption));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflatedView = LayoutInflater.from(this.context).inflate(R.layout.layout_exchange_option, parent, false);

        // id follows the view being looked up, so the exception below names whichever child was
        // missing: btn if the first lookup fails, btn_title if only the second one does.
        int id = R.id.btn;
        PopFrameLayout button = (PopFrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.btn);
        if (button != null) {
            id = R.id.btn_title;
            TextViewLocalized titleText = (TextViewLocalized) ViewBindings.findChildViewById(inflatedView, R.id.btn_title);
            if (titleText != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) inflatedView;
                // The binding stores the title view as container and the button as progressBar,
                // which is how onBindViewHolder reaches them.
                ProgressBarBinding viewBinding = new ProgressBarBinding(rootLayout, button, titleText, 3);

                return (RecyclerView.ViewHolder) new ExchangeOptionViewHolder(viewBinding);
            }
        }
        StringBuilder msg = new StringBuilder("Missing required view with ID: ");
        Integer viewId = Integer.valueOf(id);
        String idName = inflatedView.getResources().getResourceName(viewId.intValue());
        msg.append(idName);
        throw new NullPointerException(msg.toString());
    }

}
