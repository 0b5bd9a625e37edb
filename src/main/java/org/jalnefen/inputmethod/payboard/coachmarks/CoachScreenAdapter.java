/*
 * Feeds a ViewPager with coach-mark pages, one for each entry in four parallel resource arrays.
 * Each page shows a title with its image drawn above the text, a description, and a next button
 * whose icon comes from the same index. The constructor replaces the field initializers with
 * three-entry arrays, so the pager shows three pages. Pages are built in instantiateItem and added
 * to the pager's container, then removed again in destroyItem, and the page view itself is the key
 * object the pager tracks. A tap on next tells the listener whether more pages follow.
 */
package org.jalnefen.inputmethod.payboard.coachmarks;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.listeners.CoachNextClickListener;

public class CoachScreenAdapter extends PagerAdapter {
    int[] titleArray= {
            R.string.share_referral_code,
            R.string.feed,
            R.string.earnings,
            R.string.one_app
    };

    private int[] descriptionArray= {
            R.string.share_referral_description,
            R.string.feed_description,
            R.string.earnings_description,
            R.string.one_app_description
    };

    private int[] imageIcon= {
            R.drawable.share_coach,
            R.drawable.quotes_feed,
            R.drawable.quotes_earnings,
            R.drawable.quotemini_app
    };

    private int[] nextIcon={
            R.drawable.ic_action_arrow_right,
            R.drawable.ic_action_arrow_right,
            R.drawable.ic_action_arrow_right,
            R.drawable.ic_action_right

    };

    private Context mContext;

    CoachNextClickListener coachNextClickListener;

    public CoachScreenAdapter(Context context, CoachNextClickListener mCoachNextClickListener){
        this.coachNextClickListener = mCoachNextClickListener;
        this.mContext = context;
        // The four arrays must keep equal length and matching order. instantiateItem indexes all
        // of them with the same position, but getCount uses only the title array, so a shorter
        // array would throw ArrayIndexOutOfBoundsException.
        titleArray= new int[]{
                R.string.share_referral_code,
                R.string.feed,
                R.string.one_app
        };

        descriptionArray= new int[]{
                R.string.share_referral_description,
                R.string.feed_description,
                R.string.one_app_description
        };

        imageIcon= new int[]{
                R.drawable.share_coach,
                R.drawable.quotes_feed,
                R.drawable.quotemini_app
        };

        nextIcon= new int[]{
                R.drawable.ic_action_arrow_right,
                R.drawable.ic_action_arrow_right,
                R.drawable.ic_action_right
        };
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);

        // The layout is inflated with the container for layout params but without attaching it,
        // and it is added to the container explicitly below, before the method returns it.
        final ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.zyk_coachmarks_views, container, false);
        ((TextView)layout.findViewById(R.id.slider_text_view)).setText(titleArray[position]);

        ((TextView)layout.findViewById(R.id.slider_text_view)).setCompoundDrawablesWithIntrinsicBounds(0, imageIcon[position],0,0);

        ((TextView)layout.findViewById(R.id.descp_text_slider)).setText(descriptionArray[position]);

        ((ImageView)layout.findViewById(R.id.btn_next)).setImageResource(nextIcon[position]);
        ((ImageView)layout.findViewById(R.id.btn_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With three pages, position 2 passes false to signal the last page, and positions
                // 0 and 1 pass true.
                if(position == titleArray.length - 1){
                    coachNextClickListener.nextClicked(false);
                }else{
                    coachNextClickListener.nextClicked(true);
                }
            }
        });

        container.addView(layout);

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return titleArray.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity comparison is enough to
            // match a view to its key.
            return view == object;
    }
}
