/*
 * Handles the result of a request made for one connection-request row. On failure it only hides
 * the adapter's shared progress view; on success it also sets the row's connection status to
 * PENDING and rebinds that row. The branches for each kind run the same code, so kind changes
 * nothing in either method.
 */
package chat.ui.adapters;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.videodetail.ChatConnectionStatus;

import callbacks.ResultCallback;
public final class PendingStatusCallback implements ResultCallback {
   public final int kind;
   /**
    * progressView and connections are read from this adapter, and connections entries are cast to
    * ConnectionData.
    */
   public final ConnectionRequestAdapter adapter;
   public final ConnectionRequestViewHolder holder;

   @Override
   public final void onFailure() {
      int kind = this.kind;
      ConnectionRequestAdapter requestAdapter = adapter;
      switch (kind) {
         case 0:
            requestAdapter.progressView.setVisibility(View.GONE);
            break;
         case 1:
            requestAdapter.progressView.setVisibility(View.GONE);
            break;
         default:
            requestAdapter.progressView.setVisibility(View.GONE);
      }

   }

   @Override
   public final void onSuccess(Object result) {
      int kind = this.kind;
      RecyclerView.ViewHolder viewHolder = holder;
      ConnectionRequestAdapter requestAdapter = adapter;
      switch (kind) {
         case 0:
            requestAdapter.progressView.setVisibility(View.GONE);
            // The position is read when the result arrives, so the row is found even if items
            // moved since the request; a holder no longer bound to a row returns -1 and is left
            // alone.
            int adapterPosition = viewHolder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) break;
            ((ConnectionData)requestAdapter.connections.get(adapterPosition)).setChatConnectionStatus(ChatConnectionStatus.PENDING.toString());
            requestAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
            break;
         case 1:
            requestAdapter.progressView.setVisibility(View.GONE);
            adapterPosition = viewHolder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) break;
            ((ConnectionData)requestAdapter.connections.get(adapterPosition)).setChatConnectionStatus(ChatConnectionStatus.PENDING.toString());
            requestAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
            break;
         default:
            requestAdapter.progressView.setVisibility(View.GONE);
            adapterPosition = viewHolder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) break;
            ((ConnectionData)requestAdapter.connections.get(adapterPosition)).setChatConnectionStatus(ChatConnectionStatus.PENDING.toString());
            requestAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
      }

   }

   /**
    * The holder, not an index, is kept, so the position is worked out only when the result
    * arrives.
    */
   public PendingStatusCallback(ConnectionRequestAdapter adapter, ConnectionRequestViewHolder holder, int kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.holder = holder;
   }
}
