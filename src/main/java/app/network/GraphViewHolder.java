/*
 * Caches the child views of one graph row for a RecyclerView. The constructor finds the tv_active
 * text, the upperPart and lowerPart views and the graphTop image once, so binding code reads these
 * fields instead of searching the view tree.
 */
package app.network;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.money91.R;

public final class GraphViewHolder extends RecyclerView.ViewHolder {
    public final TextView activeText;
    public final ImageView graphView;
    public final View lowerPart;
    public final View upperPart;

    public GraphViewHolder(final View view) {
        super(view);
        activeText = (TextView) view.findViewById(R.id.tv_active);
        upperPart = view.findViewById(R.id.upperPart);
        lowerPart = view.findViewById(R.id.lowerPart);
        graphView = (ImageView) view.findViewById(R.id.graphTop);
    }
}
