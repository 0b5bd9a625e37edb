/*
 * Shows a list of coins that can be filtered, with each row showing the name and symbol, a price
 * in rupees, an icon and, if enabled, the user's balance. currentItems holds the full list from
 * the last plain submit, and filteredItems holds the rows on screen, which the bind code reads by
 * position. submitListWithFilter updates currentItems only for plain submits, and after each diff
 * is applied it resets filteredItems to a mutable copy of the displayed list. The Buy Now text and
 * the whole card each pass the row's coin to a CoinClickListener, with kinds 0 and 1.
 */
package chat.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.background.StringResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.Unit;
import app.ui.binding.AddaBidBinding;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.CoinListResponse;
import com.elrevik.common.models.SymbolBalance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import org.jalnefen.inputmethod.payboard.firebasechat.CoinListDialog;
import org.jalnefen.inputmethod.payboard.firebasechat.CoinListDialogRef;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class CoinListAdapter extends ListAdapter implements Filterable {
   /**
    * False until the first bind copies the current list into both caches; after that the copy is
    * not repeated.
    */
   public boolean listCached;
   public final Context context;
   public final CoinListDialogRef dialogRef;
   public List<CoinListResponse.Coin> currentItems;
   public List<CoinListResponse.Coin> filteredItems;
   public final List portfolioList;
   /**
    * Public and read on every bind; when false, every row's balance text is the literal 0.0.
    */
   public boolean showUserBalance;
   public final CoinListDialog.SelectCoinListener selectListener;

   public CoinListAdapter(FragmentActivity context, CoinListDialog.SelectCoinListener selectListener, ArrayList portFolioList, CoinListDialogRef dialogRef) {
      // CoinDiffCallback decides which items count as the same and whether their content changed
      // in the diffing done by submitList.
      super(new CoinDiffCallback());
      this.context = context;
      this.selectListener = selectListener;
      this.portfolioList = portFolioList;
      this.dialogRef = dialogRef;
      this.currentItems = new ArrayList();
      this.filteredItems = new ArrayList();
   }

   @Override
   public final Filter getFilter() {
      // A new CoinFilter wrapping this adapter is returned on every call.
      return new CoinFilter(this);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      CoinViewHolder coinHolder = (CoinViewHolder)holder;
      if (this.getCurrentList() != null) {
         // Seeds both caches from the list on the first bind only; later changes reach
         // filteredItems through the commit callback in submitListWithFilter.
         if (!this.listCached) {
            List currentList = this.getCurrentList();
            this.currentItems = currentList;
            this.filteredItems = TypeIntrinsics.asMutableList(currentList);
            this.listCached = true;
         }

         // Indexes filteredItems, so that list must have at least as many entries as the rows
         // RecyclerView is showing.
         CoinListResponse.Coin coin = this.filteredItems.get(position);
         String name = coin.getName();
         Unit unit = Unit.INSTANCE;
         AddaBidBinding binding = coinHolder.binding;
         Unit nameResult;
         // A name with a symbol is shown as "Alpha (ALP)", a name alone as itself, and a null name
         // clears the text even when a symbol exists; the Unit locals only record which branch
         // ran.
         if (name != null) {
            Unit symbolResult = null;
            String symbol = coin.getSymbol();
            if (symbol != null) {
               TextView nameView = (TextView)binding.btnRetry;
               StringBuilder builder = new StringBuilder();
               builder.append(name);
               builder.append(" (");
               builder.append(symbol);
               builder.append(')');
               nameView.setText(builder.toString());
               symbolResult = unit;
            }

            if (symbolResult == null) {
               ((TextView)binding.btnRetry).setText(name);
            }

            nameResult = unit;
         } else {
            nameResult = null;
         }

         if (nameResult == null) {
            ((TextView)binding.btnRetry).setText("");
         }

         // Any exception in the balance block is caught and dropped, leaving the balance text as
         // it was bound before.
         try {
            List matches;
            SymbolBalance balance;
            if (this.showUserBalance) {
               // A coin with no stored balance takes the quantity of the portfolio entries whose
               // symbol matches; if several match, the last one's quantity remains, and if none
               // match the balance is 0.0. The value is stored on the coin, so later binds skip
               // this search.
               if (coin.getUserBalance() == null) {
                  matches = new ArrayList();
                  Iterator iterator = ((Iterable)this.portfolioList).iterator();

                  while(iterator.hasNext()) {
                     balance = (SymbolBalance)iterator.next();
                     if (Intrinsics.areEqual(balance.getSymbol(), coin.getSymbol())) {
                        matches.add(balance);
                     }
                  }

                  if (!matches.isEmpty()) {
                     iterator = matches.iterator();

                     while(iterator.hasNext()) {
                        balance = (SymbolBalance)iterator.next();
                        coin.setUserBalance(balance.getQuantity());
                     }
                  } else {
                     coin.setUserBalance(0.0D);
                  }

                  TextView balanceView = (TextView)binding.recyclerViewBid;
                  Number userBalance = coin.getUserBalance();
                  balanceView.setText(AppUtils.formatDouble(userBalance.doubleValue()));
               } else {
                  TextView balanceView = (TextView)binding.recyclerViewBid;
                  Number userBalance = coin.getUserBalance();
                  balanceView.setText(AppUtils.formatDouble(userBalance.doubleValue()));
               }
            } else {
               ((TextView)binding.recyclerViewBid).setText("0.0");
            }
         } catch (Exception e) {
            e.getMessage();
         }

         ((TextView)binding.ivSmiley).setOnClickListener(new CoinClickListener(this, coin, 0));
         // Glide loads the icon URL with the placeholder shown while it loads; a null URL sets the
         // placeholder image directly.
         String coinIcon = coin.getCoin_icon();
         Object iconTarget;
         if (coinIcon != null) {
            iconTarget = StringResolver.withPlaceholder(R.drawable.placeholder_img, Glide.with(this.context).load(coinIcon)).into((ImageView)binding.rlRetry);
         } else {
            iconTarget = null;
         }

         if (iconTarget == null) {
            ((ImageView)binding.rlRetry).setImageResource(R.drawable.placeholder_img);
         }

         Unit priceResult;
         Number price = coin.getPrice();
         if (price != null) {
            // The price is built from Java's default double text, so 12.5 shows as ₹12.5 and 100
            // as ₹100.0.
            double priceValue = price.doubleValue();
            ((TextViewLocalized)binding.tvErrorMessageRetryLayout).setText("₹" + priceValue);
            priceResult = unit;
         } else {
            priceResult = null;
         }

         if (priceResult == null) {
            ((TextViewLocalized)binding.tvErrorMessageRetryLayout).setText("");
         }

         ((CardView)binding.rlProgressBar).setOnClickListener(new CoinClickListener(this, coin, 1));
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // id is updated before each lookup, so the exception below names the first required child
      // that is missing from layout_coin.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_coin, parent, false);
      int id = R.id.cardClickCoin;
      CardView cardView = (CardView)ViewBindings.findChildViewById(view, id);
      if (cardView != null) {
         id = R.id.coinIV;
         ImageView coinImage = (ImageView)ViewBindings.findChildViewById(view, id);
         if (coinImage != null) {
            id = R.id.name;
            TextView nameView = (TextView)ViewBindings.findChildViewById(view, id);
            if (nameView != null) {
               id = R.id.price;
               TextViewLocalized priceView = (TextViewLocalized)ViewBindings.findChildViewById(view, id);
               if (priceView != null) {
                  id = R.id.txtBuyNow;
                  TextView buyNowView = (TextView)ViewBindings.findChildViewById(view, id);
                  if (buyNowView != null) {
                     id = R.id.userBalance;
                     TextView balanceView = (TextView)ViewBindings.findChildViewById(view, id);
                     if (balanceView != null) {
                        // The binding's field names do not match the views: btnRetry is the
                        // name, recyclerViewBid is the balance, ivSmiley is Buy Now, rlRetry
                        // is the icon, tvErrorMessageRetryLayout is the price and rlProgressBar is the card.
                        return new CoinViewHolder(new AddaBidBinding((ConstraintLayout)view, cardView, coinImage, nameView, priceView, buyNowView, balanceView, 6));
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public final void submitList(List list) {
      // Plain submits count as unfiltered, so they replace currentItems.
      this.submitListWithFilter(list, false);
   }

   /**
    * With filtered true, currentItems keeps the full list and only the display changes; with
    * filtered false the list is stored, and null is stored as an empty list.
    */
   public final void submitListWithFilter(List list, boolean filtered) {
      List items;
      if (!filtered) {
         if (list == null) {
            items = EmptyList.INSTANCE;
         } else {
            items = list;
         }

         this.currentItems = items;
      }

      // The commit callback runs after the diff is applied, so filteredItems becomes a new mutable
      // copy of exactly what getCurrentList now holds.
      super.submitList(list, () -> this.filteredItems = new ArrayList(this.getCurrentList()));
   }
}
