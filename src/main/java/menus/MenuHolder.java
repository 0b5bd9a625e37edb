package menus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder with its menu button; com.fentaro.stickermaker.ClickHandler kind 7 passes a click on
 * the row on to that button.
 */
public final class MenuHolder extends RecyclerView.ViewHolder {
    public final View menuButton;

    public MenuHolder(View itemView, View menuButton) {
        super(itemView);
        this.menuButton = menuButton;
    }
}
