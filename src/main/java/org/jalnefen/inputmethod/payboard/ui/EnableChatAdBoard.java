package org.jalnefen.inputmethod.payboard.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.money91.R;

/**
 * The keyboard's settings-panel tile of the chat ad board opens this screen (DashboardFavAppGenericAdapter),
 * with the tile's name as TOOLBAR_TITLE and its icon as MINI_APP_ICON_URL; it shows the two.
 */
public class EnableChatAdBoard extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enable_ad_board_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("TOOLBAR_TITLE"));
        Glide.with(this).load(getIntent().getStringExtra("MINI_APP_ICON_URL"))
                .into((ImageView) findViewById(R.id.iv_mini_app_icon));
    }
}
