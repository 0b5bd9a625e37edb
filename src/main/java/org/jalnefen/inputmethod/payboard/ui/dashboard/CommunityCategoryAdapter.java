/*
 * Binds a list of community categories into RecyclerView rows, each showing a name, a count line,
 * an image and a clickable card. onCreateViewHolder inflates community_category_item and wraps it
 * in CryptoCommunityViewHolder2, and onBindViewHolder fills that holder from the category at the
 * given position. The list passed to the constructor is kept as is. Both getItemCount and
 * onBindViewHolder throw an uninitialised-property exception if it is null rather than treating it
 * as empty.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.models.chat.model.CommunityCategory;
import com.elrevik.common.utils.ScrollStateAware;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import fonts.FontManager;
import app.background.StringResolver;
import app.home.ActionClickListener;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class CommunityCategoryAdapter extends RecyclerView.Adapter<CryptoCommunityViewHolder2> {
    public final Context context;
    public final ArrayList<CommunityCategory> communityCategories;

    public CommunityCategoryAdapter(FragmentActivity activity, ArrayList<CommunityCategory> categories) {
        this.context = activity;
        this.communityCategories = categories;
    }

    @Override
    public final void onBindViewHolder(CryptoCommunityViewHolder2 cryptoCommunityViewHolder2, int i) {
        CryptoCommunityViewHolder2 cryptoCommunityViewHolder = cryptoCommunityViewHolder2;
        Intrinsics.checkNotNullParameter(cryptoCommunityViewHolder, "holder");
        ArrayList<CommunityCategory> arrayList = this.communityCategories;
        if (arrayList != null) {
            CommunityCategory communityCategory = arrayList.get(i);
            Intrinsics.checkNotNullExpressionValue(communityCategory, "communityCategorylist[position]");
            FontManager.getInstance().getClass();
            Context context = this.context;
            Typeface mediumTypeFace = FontManager.getMediumTypeface(context);
            TextView textView = cryptoCommunityViewHolder.nameText;
            textView.setTypeface(mediumTypeFace);
            FontManager.getInstance().getClass();
            Typeface mediumTypeFace2 = FontManager.getMediumTypeface(context);
            TextView countView = cryptoCommunityViewHolder.countText;
            countView.setTypeface(mediumTypeFace2);
            textView.setText(communityCategory.getName());
            // The count line is the community count, one space, then a localised label; for
            // example, a count of 12 becomes "12 " followed by the label text.
            StringBuilder sb = new StringBuilder();
            sb.append(communityCategory.getCommunityCount());
            sb.append(' ');
            Context applicationContext = context.getApplicationContext();
            // Starts empty, so when the application context is missing or is not a
            // ScrollStateAware the row shows only the count and a trailing space.
            String localString = "";
            if (applicationContext != null && (applicationContext instanceof ScrollStateAware)) {
                int resName = R.string.communities;
                // Passes the application's languageStrings to StringResolver; a null result falls
                // back to the lookup on the next line.
                localString = StringResolver.getLocalizedString(applicationContext, resName, ((PayBoardIndicApplication) applicationContext).languageStrings);
                if (localString == null) {
                    localString = com.fasterxml.jackson.databind.node.b_2.i(context, resName, "context.resources.getString(resName)");
                }
            }
            // Literal backslash-n sequences in the label text are turned into real line breaks
            // before display.
            sb.append(StringsKt.replace(localString, "\\n", "\n", false));
            countView.setText(sb.toString());
            // A null or empty image URL shows the placeholder drawable instead of loading. Setting
            // the placeholder on every bind also replaces any image left over from a recycled row.
            if (!TextUtils.isEmpty(communityCategory.getImageURL())) {
                ImageView imageView = cryptoCommunityViewHolder.imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "holder.imageView");
                ViewUtils.loadImage(context, imageView, communityCategory.getImageURL());
            } else {
                cryptoCommunityViewHolder.imageView.setImageResource(R.drawable.placeholder_img);
            }
            // The listener gets this adapter and the category bound at this position, so a tap on
            // the card works with that category.
            cryptoCommunityViewHolder.parentCard.setOnClickListener(new ActionClickListener(7, this, communityCategory));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("communityCategorylist");
        throw null;
    }

    @Override
    public final CryptoCommunityViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attach set to false, because RecyclerView attaches row views to the parent
        // itself.
        View view = StringResolver.inflate(this.context, R.layout.community_category_item, viewGroup, false, "from(context).inflate(\n …rent, false\n            )");
        return new CryptoCommunityViewHolder2(view);
    }

    @Override
    public final int getItemCount() {
        ArrayList<CommunityCategory> arrayList = this.communityCategories;
        if (arrayList != null) {
            return arrayList.size();
        }
        Intrinsics.throwUninitializedPropertyAccessException("communityCategorylist");
        throw null;
    }
}
