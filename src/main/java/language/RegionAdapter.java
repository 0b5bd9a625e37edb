/*
 * Feeds a RecyclerView with region rows, each showing a name and a flag image in the app font. A
 * click on a row hands the row's position to a RegionClickListener, which reads the region from
 * the static list.
 */
package language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.models.LanguageRegion;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.language.SelectLanguageActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import fonts.FontManager;

public final class RegionAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final LanguageControllerRef holder;
    /**
     * Static, so it is shared by every instance. It starts empty, which makes getItemCount 0 until
     * an adapter is built.
     */
    public static ArrayList regions = new ArrayList();

    public RegionAdapter(SelectLanguageActivity activity, ArrayList arrayList, LanguageControllerRef languageControllerRef) {
        this.context = activity;
        // Replaces the shared list, so the most recently built adapter decides what all instances
        // and click listeners read.
        regions = arrayList;
        this.holder = languageControllerRef;
    }

    @Override
    public final int getItemCount() {
        return regions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RegionViewHolder regionViewHolder = (RegionViewHolder) viewHolder;
        // A null region name leaves the view's current text unchanged.
        if (((LanguageRegion) regions.get(i)).getRegionName() != null) {
            regionViewHolder.regionName.setText(((LanguageRegion) regions.get(i)).getRegionName());
        }
        // The flag image is loaded only when a URL or path is present; otherwise the view keeps
        // its previous image.
        if (((LanguageRegion) regions.get(i)).getCountryFlag() != null) {
            AppUtils.loadImageCached(this.context, regionViewHolder.flagImage, ((LanguageRegion) regions.get(i)).getCountryFlag());
        }
        FontManager.getInstance();
        regionViewHolder.regionName.setTypeface(FontManager.getTypeface(this.context));
        // The position captured here is used later at click time, so it indexes the static list as
        // it is then.
        regionViewHolder.parentLayout.setOnClickListener(new RegionClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(this.context);
        return new RegionViewHolder(from.inflate(R.layout.item_country_language, viewGroup, false));
    }
}
