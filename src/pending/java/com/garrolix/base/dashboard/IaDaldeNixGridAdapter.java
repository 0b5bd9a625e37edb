/*
 * Feeds a RecyclerView grid of mini apps from a list of models. Each bound row shows the
 * HTML-decoded name and a Glide-loaded icon, and dims coming-soon items with an overlay. Each row
 * also gets fresh listeners that capture its model: the tile opens the app or shows a toast, and
 * the info area opens a detail dialog. apiMarkFavourite is the network path those dialogs use, and
 * it shares the progressBar field with them.
 */
package com.garrolix.base.dashboard;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolix.R;
import com.garrolix.base.models.MiniAppModel;
import com.garrolix.base.rest.IaApiClient;
import com.garrolix.base.rest.IaApiService;
import com.garrolix.base.utils.IaAppUtils;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class IaDaldeNixGridAdapter extends RecyclerView.Adapter<IaDaldeNixGridAdapter$MyViewHolder> {

    /**
     * Read directly by the listener classes in this package. Every network callback casts it to
     * IaBaseActivity, so the adapter must be built with such an activity.
     */
    Context context;
    /**
     * Kept by reference, so getItemCount reflects later changes to the caller's list once the grid
     * is notified.
     */
    private ArrayList<MiniAppModel> applications;
    private IaDaldeNixFragment daldeNixFragment;
    /**
     * Null until a detail dialog is opened and assigns its bar; apiMarkFavourite and its callback
     * check for null before using it.
     */
    View progressBar;

    public IaDaldeNixGridAdapter(Context context, ArrayList<MiniAppModel> applications,
                                 IaDaldeNixFragment daldeNixFragment) {
        this.context = context;
        this.applications = applications;
        this.daldeNixFragment = daldeNixFragment;
    }

    @NonNull
    @Override
    public IaDaldeNixGridAdapter$MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(
                R.layout.single_row_mini_app_grid,
                parent,
                false
        );
        return new IaDaldeNixGridAdapter$MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IaDaldeNixGridAdapter$MyViewHolder holder, int position) {
        MiniAppModel model = applications.get(position);

        Spanned spanned;
        // The overload with flags exists from Android N onward; older versions only have the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(model.getDisplayName(), Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(model.getDisplayName());
        }
        holder.name.setText(spanned);
        Glide.with(context)
                .load(model.getIconImageURL())
                .apply(new RequestOptions().
                        placeholder(R.drawable.placeholder_img))
                .into(holder.icon);

        // Both branches set state explicitly because holders are reused. Without the else, a
        // recycled row would keep a previous item's disabled state and visible overlay.
        if (model.isComingSoon()) {
            holder.parentLayout.setEnabled(false);
            holder.overlay.setVisibility(View.VISIBLE);
        } else {
            holder.parentLayout.setEnabled(true);
            holder.overlay.setVisibility(View.GONE);
        }

        // New listeners on each bind capture this position's model rather than one from an earlier
        // use of the holder.
        holder.parentLayout.setOnClickListener(new IaDaldeNixGridAdapter$1(this, model));

        holder.infoLayout.setOnClickListener(new IaDaldeNixGridAdapter$2(this, model));

        holder.overlay.setOnClickListener(new IaDaldeNixGridAdapter$3(this));
    }

    @Override
    public int getItemCount() {
        return this.applications.size();
    }

    /**
     * isFav is the desired state, not the current one. id selects the server record, while model
     * receives the new flag only after a 200 reply.
     */
    final void apiMarkFavourite(final boolean isFav,long id,
                                final MiniAppModel model,final IaDaldeNixGridAdapter$MarkFavUnfavListener listener) {

        // When offline, only a toast is shown: no request is queued and the listener is not
        // called.
        if (IaAppUtils.Companion.isNetworkAvailable(context)) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            IaApiService service = IaApiClient.getClient(context).create(IaApiService.class);
            Call<ResponseBody> call;
            if (isFav) {
                call = service.markFavourite(id);
            } else {
                call = service.markUnFavourite(id);
            }
            // enqueue returns at once, and the IaDaldeNixGridAdapter$4 callback later receives the
            // reply or failure for this model and flag.
            call.enqueue(new IaDaldeNixGridAdapter$4(this, model, isFav, listener));
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.oops_no_internet),
                    Toast.LENGTH_SHORT).show();
        }
    }

}
