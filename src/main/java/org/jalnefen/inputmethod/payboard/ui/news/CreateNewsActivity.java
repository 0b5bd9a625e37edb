package org.jalnefen.inputmethod.payboard.ui.news;

import android.os.Bundle;

import com.money91.R;

import app.media.AudioRecordFragment;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;

/**
 * Audio news creation, opened from the news screen once storage and audio permissions are granted:
 * hosts the recorder (AudioRecordFragment), which moves on to the recorded clip in the same
 * container.
 */
public class CreateNewsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_news);
        if (savedInstanceState == null) {
            AudioRecordFragment fragment = new AudioRecordFragment();
            if (getIntent().getExtras() != null) {
                fragment.setArguments(getIntent().getExtras());
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
