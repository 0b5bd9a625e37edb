package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import com.fentaro.stickermaker.WhatsAppBasedCode.CreateStickerActivity;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.appdb.utils.Utils;

/**
 * Records a session only for the sticker maker activity (the app has no sticker home or splash
 * screen), measured from the last resume to each pause.
 */
public abstract class BaseSessionActivity extends AppCompatActivity {

    /**
     * Stays -1 until the first onResume, so a pause before any resume would give a duration based
     * on -1.
     */
    public long startTime = -1;

    @Override
    public void onPause() {
        super.onPause();

        long endTime = System.currentTimeMillis();
        // Uses a separate currentTimeMillis call from the end time passed below, so the two can
        // differ by a few milliseconds.
        long duration = endTime - startTime;

        if (this instanceof CreateStickerActivity) {

            Utils.createSessionBeanAndInsert(this, null, startTime, System.currentTimeMillis(), duration, SessionType.MINI_APP);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
