/*
 * Receives the result of loading the pay screen's cards and builds the list from it. A list result
 * replaces the fragment's payCards and sets line layout values on people-group and business cards.
 * It then installs a vertical layout manager and a new PayCardAdapter, which gets a fresh
 * PaySearchCallback for the same fragment. Both success and failure hide the containerView
 * progress bar. openPaySearch, a separate path, opens the pay search screen through
 * GenericActivityForFragment.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProfileToolbarBinding;
import callbacks.ResultCallback;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.elrevik.common.models.app_home.AppHomeDataViewType;
import com.elrevik.common.models.app_home.PayCard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.PayCardAdapter;

public final class PaySearchCallback implements ResultCallback {
   public final PayFragment fragment;

   public void openPaySearch() {
      PayFragment fragment = this.fragment;
      Intent intent = new Intent(fragment.getContext(), GenericActivityForFragment.class);
      intent.putExtra("FRAGMENT_TO_OPEN", "PaySearchFragment");
      Context context = fragment.getContext();
      // Skipped without notice when the fragment has no context.
      if (context != null) {
         context.startActivity(intent);
      }
   }

   @Override
   public void onFailure() {
      ProfileToolbarBinding binding = this.fragment.binding;
      CircleProgressBar progressBar = null;
      if (binding != null) {
         progressBar = (CircleProgressBar)binding.containerView;
      }

      if (progressBar != null) {
         progressBar.setVisibility(View.GONE);
      }
   }

   @Override
   public void onSuccess(Object data) {
      // Only an ArrayList result rebuilds the list; any other object, including null, just hides
      // the progress bar.
      boolean isList = data instanceof ArrayList;
      CircleProgressBar progressBar = null;
      PayFragment fragment = this.fragment;
      if (isList) {
         List newCards = (List)data;
         ArrayList payCards = fragment.payCards;
         // payCards is cleared and refilled in place, and that same list instance is handed to the
         // adapter built below.
         payCards.clear();
         Iterator iterator = newCards.iterator();

         while(iterator.hasNext()) {
            PayCard card = (PayCard)iterator.next();
            // People-group cards get locally built candidates; both people-group and business
            // cards are set to 4 items per line over 3 lines.
            if (card.getViewtype() == AppHomeDataViewType.PAY_PEOPLE_GROUP) {
               card.setPayItem(PayFragment.buildPayCandidates());
               card.setOneLineItemsCount(4);
               card.setLineCount(3);
            } else if (card.getViewtype() == AppHomeDataViewType.PAY_BUSINESS) {
               card.setOneLineItemsCount(4);
               card.setLineCount(3);
            }
         }

         // Cards join payCards only after the loop, so each one is already configured when it is
         // added.
         payCards.addAll((Collection)newCards);
         Context context = fragment.getContext();
         // With the fragment detached, no layout manager or adapter is set, though the progress
         // bar is still hidden below.
         if (context != null) {
            ProfileToolbarBinding binding = fragment.binding;
            RecyclerView recyclerView;
            if (binding != null) {
               recyclerView = (RecyclerView)binding.profileLayout;
            } else {
               recyclerView = null;
            }

            if (recyclerView != null) {
               recyclerView.setLayoutManager(new LinearLayoutManager(context));
            }

            binding = fragment.binding;
            RecyclerView recyclerView2;
            if (binding != null) {
               recyclerView2 = (RecyclerView)binding.profileLayout;
            } else {
               recyclerView2 = null;
            }

            if (recyclerView2 != null) {
               // Each successful result creates a new layout manager and a new adapter instead of
               // updating the existing ones.
               recyclerView2.setAdapter(new PayCardAdapter(context, payCards, fragment, new PaySearchCallback(fragment)));
            }
         }
      }

      ProfileToolbarBinding toolbarBinding = fragment.binding;
      if (toolbarBinding != null) {
         progressBar = (CircleProgressBar)toolbarBinding.containerView;
      }

      if (progressBar != null) {
         progressBar.setVisibility(View.GONE);
      }
   }

   public PaySearchCallback(PayFragment fragment) {
      this.fragment = fragment;
   }
}
