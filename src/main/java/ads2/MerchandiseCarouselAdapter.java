package ads2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elrevik.common.models.mini_app.MerchandiseMiniAppModel;
import com.money91.R;

import java.util.List;

import io.persona3.android.pms.ads.DispatchingClickListener;

/**
 * Pages of an auto-scrolling carousel. Kind 0 shows one line of text per page (a native text
 * ad's name and description); kind 3 shows the picture of each merchandise mini app, which opens
 * the mini app's action when tapped.
 */
public final class MerchandiseCarouselAdapter extends PagerAdapter {

    public static final int KIND_TEXT = 0;
    public static final int KIND_MERCHANDISE = 3;

    public final Context context;
    public final List<?> items;
    public final int kind;

    public MerchandiseCarouselAdapter(Context context, List<?> items, int kind) {
        this.context = context;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page;
        if (kind == KIND_MERCHANDISE) {
            MerchandiseMiniAppModel model = (MerchandiseMiniAppModel) items.get(position);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(model.getImageURL())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_img))
                    .into(imageView);
            imageView.setOnClickListener(new DispatchingClickListener(this, model, 20, imageView));
            page = imageView;
        } else {
            TextView textView = new TextView(context);
            textView.setText(String.valueOf(items.get(position)));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            page = textView;
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
