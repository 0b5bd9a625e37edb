package app.core.common.base.ui.lockscreen;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.money91.R;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsResponse;

/**
 * The lock screen's horizontal news strip (LockScreenNewsFragment): one card per national news
 * item, and one per personalized product that the fragment put between them (an item whose
 * product is set).
 */
public class LockScreenNewsAdapter extends RecyclerView.Adapter<LockScreenNewsAdapter.NewsHolder> {

    private final Activity activity;
    private final ArrayList<NationalNewsResponse> items;

    public LockScreenNewsAdapter(Activity activity, ArrayList<NationalNewsResponse> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(LayoutInflater.from(activity).inflate(R.layout.lock_screen_news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        NationalNewsResponse item = items.get(position);
        String image;
        if (item.product != null) {
            holder.heading.setText(item.product.getProductName());
            holder.provider.setText(item.product.getFeedType());
            image = item.product.getDisplayImage();
        } else {
            holder.heading.setText(item.getHeading());
            holder.provider.setText(item.getProviderName());
            image = item.getImageUrl();
        }
        Glide.with(activity).load(image).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class NewsHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView heading;
        final TextView provider;

        NewsHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgNews);
            heading = view.findViewById(R.id.txtHeading);
            provider = view.findViewById(R.id.txtProvider);
        }
    }
}
