/*
 * Draws one vertical bar per level in a RecyclerView, sized by each level's active user count
 * relative to the largest count among non-sample levels. The constructor scans the list once to
 * find that maximum and turns it into a scale. onBindViewHolder then divides each row's height
 * between an upper and a lower part using layout weights that add up to 100. A row whose weight is
 * 0 has its graph view hidden.
 */
package app.network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;
import com.elrevik.common.models.app_home.LevelDTO;

import java.util.List;

public final class ReferGraphAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List levels;
    /**
     * Starts at 3, so the maximum is never below 3 and the scale never below 0.03.
     */
    public long maxActiveUserCount = 3;
    public float activeUserScale = 0;

    public ReferGraphAdapter(Context activity, List referLevelList) {
        this.context = activity;
        this.levels = referLevelList;
        for (int i = 0; i < levels.size(); i++) {
            if (((LevelDTO) levels.get(i)).getActiveUserCount() > maxActiveUserCount && !((LevelDTO) levels.get(i)).isSample()) {
                maxActiveUserCount = ((LevelDTO) levels.get(i)).getActiveUserCount();
            }
        }
        // Float division because of 100.0F. For example, a maximum of 50 gives a scale of 0.5, so
        // a level with 50 users gets weight 100 and a level with 10 gets weight 20.
        activeUserScale = maxActiveUserCount / 100.0F;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GraphViewHolder graphViewHolder = (GraphViewHolder) viewHolder;
        float weight = 0;
        // Sample levels and zero counts keep weight 0. A non-sample count can't exceed the
        // maximum, so the weight stays within 0 to 100.
        if(((LevelDTO) levels.get(i)).getActiveUserCount()>0&& !((LevelDTO) levels.get(i)).isSample())
            weight= (((LevelDTO) levels.get(i)).getActiveUserCount() / activeUserScale);

        // A height of 0 lets the weight alone set each part's share. The upper part takes 100
        // minus the weight, so the two parts together fill the row.
        graphViewHolder.upperPart.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 100.0f - weight));
        graphViewHolder.lowerPart.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, weight));

        graphViewHolder.activeText.setText(String.valueOf(((LevelDTO) levels.get(i)).getLevel()));
        if (weight == 0) {
            graphViewHolder.graphView.setVisibility(View.GONE);
        } else {
            graphViewHolder.graphView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GraphViewHolder(LayoutInflater.from(context).inflate(R.layout.single_item_refer_graph, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return levels.size();
    }
}
