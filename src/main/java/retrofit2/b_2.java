package retrofit2;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.elrevik.common.models.FeedDataModels.FeedLiteModel;

import app.media.NewsLikeSheet;

/**
 * Media-player helpers of the app (playback time text and progress percentage) and the factory of
 * the news like sheet, which the release build's optimizer placed in this package; no Retrofit
 * code. Instances are held by screens as their time formatter.
 */
public final class b_2 implements emojidata.ChatItemModel {

    /** Milliseconds as "m:ss", or "h:mm:ss" from one hour, e.g. 75000 gives "1:15". */
    public static String N(long milliseconds) {
        int hours = (int) (milliseconds / 3600000);
        int minutes = (int) (milliseconds % 3600000) / 60000;
        int seconds = (int) ((milliseconds % 3600000) % 60000 / 1000);
        String text = hours > 0 ? hours + ":" : "";
        return text + minutes + ":" + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
    }

    /** How far {@code current} is through {@code total}, in whole percent counted in whole seconds. */
    public static int J(long current, long total) {
        long currentSeconds = current / 1000;
        long totalSeconds = total / 1000;
        double percentage = ((double) currentSeconds / totalSeconds) * 100;
        return (int) percentage;
    }

    /** The sheet listing who liked post {@code postId}. */
    public static DialogFragment O(String postId, long likeCount, boolean isLiked, FeedLiteModel feedItem) {
        NewsLikeSheet sheet = new NewsLikeSheet();
        Bundle arguments = new Bundle();
        arguments.putString("postId", postId);
        arguments.putLong("likeCount", likeCount);
        arguments.putBoolean("isLiked", isLiked);
        arguments.putSerializable("feedItem", feedItem);
        sheet.setArguments(arguments);
        return sheet;
    }

    /** Whether an emoticon image stands for the text (emojidata.ChatItemModel); the app ships none. */
    @Override
    public boolean K(String text) {
        return I(text) != 0;
    }

    /** The emoticon image of the text, 0 for none. */
    @Override
    public int I(String text) {
        return 0;
    }
}
