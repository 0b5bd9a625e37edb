package menus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Written from its one caller, com.fentaro.stickermaker.ClickHandler kind 7, which passes a click on
 * the row on to the row's menu button: a row holder with its menu button.
 */
public final class MenuHolder extends RecyclerView.ViewHolder {
    public final View menuButton;

    public MenuHolder(View itemView, View menuButton) {
        super(itemView);
        this.menuButton = menuButton;
    }
}
