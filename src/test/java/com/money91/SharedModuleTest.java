package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elrevik.common.models.ReportAbuseReasonsDTO;
import com.elrevik.common.models.app_home.HomeTabAllData;
import com.elrevik.common.utils.LocalDB;

import org.jalnefen.inputmethod.payboard.listeners.RecordingListner;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedFragment;
import org.jalnefen.inputmethod.payboard.utils.ImageEditActivity;
import org.jalnefen.inputmethod.payboard.utils.MiniAppClickListener;
import org.jalnefen.inputmethod.payboard.utils.SpeechToTextDialogFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import com.garrolix.base.dashboard.IaBrowserFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The shared module and the app's utils, each job from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SharedModuleTest {

    /**
     * The social tab loads the report reasons, which LocalDB keeps through its type
     * tokens; after a restart both LocalDB names read the server's reasons back.
     */
    @Test
    public void reportReasonsKeptByLocalDBAreReadBackAfterRestartTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = app.signIn("9000001501");
        DashboardFragment dashboard = FeedsTest.find((FragmentActivity) screen, DashboardFragment.class);
        for (HomeTabAllData tab : dashboard.getTabs()) {
            if ("FEEDS".equals(tab.getHomeTabData().getTabType())) {
                tab.getView().findViewById(R.id.ll_tab_item).performClick();
            }
        }
        app.settle();
        assertNotNull(FeedsTest.find((FragmentActivity) app.current(), FeedFragment.class));

        new AppDriver().launch();
        ArrayList<ReportAbuseReasonsDTO> reasons = LocalDB.getInstance().getReportAbuseReasons(RuntimeEnvironment.getApplication());
        assertNotNull(reasons);
        assertEquals(3, reasons.size());
        assertEquals("SPAM", reasons.get(0).getEnumName());
        assertEquals("Hate speech", reasons.get(1).getDisplayName());
        assertEquals("NUDITY", org.jalnefen.inputmethod.payboard.utils.LocalDB.getInstance()
                .getReportAbuseReasons(RuntimeEnvironment.getApplication()).get(2).getEnumName());
    }

    /**
     * The speech dialog, opened over the dashboard by a screen that takes its answer in
     * onSpeechResult (as the comment sheet does): the mic listens, what the recognizer heard is
     * shown, and "done" hands it to the opener and closes the dialog.
     */
    @Test
    public void speechToTextAnswerReachesTheScreenThatOpenedItTest() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppDriver app = new AppDriver();
        FragmentActivity dashboard = (FragmentActivity) app.signIn("9000001502");
        final ArrayList<String> received = new ArrayList<>();
        SpeechToTextDialogFragment dialog = new SpeechToTextDialogFragment();
        dialog.setRecordingListener(new RecordingListner() {
            @Override
            public void onSpeechResult(String result) {
                received.add(result);
            }
        });
        dialog.show(dashboard.getSupportFragmentManager(), "speechToText");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.requireView().findViewById(R.id.recordImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        Bundle results = new Bundle();
        ArrayList<String> heard = new ArrayList<>();
        heard.add("nice post");
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, heard);
        shadowOf(recognizer).triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("nice post", ((TextView) dialog.requireView().findViewById(R.id.messageTextView)).getText().toString());

        dialog.requireView().findViewById(R.id.doneButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals("nice post", received.get(0));
        assertFalse(dialog.isAdded());
    }

    /**
     * A home-screen action whose data names a tab (METHOD_NAME openTabByEnum) opens that tab on
     * the dashboard through MiniAppClickListener.
     */
    @Test
    public void homeActionOpensTheTabItNamesTest() throws Exception {
        AppDriver app = new AppDriver();
        FragmentActivity dashboard = (FragmentActivity) app.signIn("9000001503");
        java.util.HashMap<String, String> data = new java.util.HashMap<>();
        data.put("METHOD_NAME", "openTabByEnum");
        data.put("TAB_ENUM", "FEEDS");
        new MiniAppClickListener(dashboard, null, null, "home_action", null, data, false)
                .onClick(dashboard.getWindow().getDecorView());
        app.settle();
        assertNotNull(FeedsTest.find((FragmentActivity) app.current(), FeedFragment.class));
    }

    /**
     * The image editor's text tool: the typed text, on Done, is put on the picture as an overlay
     * (SearchActionListener) and the colour picker shows for it.
     */
    @Test
    public void typedTextIsAddedToThePictureOnDoneTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity dashboard = app.signIn("9000001504");
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "edit1.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> images = new ArrayList<>();
        images.add(file.getAbsolutePath());
        dashboard.startActivity(new android.content.Intent(dashboard, ImageEditActivity.class).putStringArrayListExtra("images", images));
        ImageEditActivity editor = (ImageEditActivity) app.settle();

        editor.findViewById(R.id.textIV).performClick();
        editor.addTextEditText.setText("hello");
        editor.addTextEditText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", editor.overlayHelper.textView.getText().toString());
        assertEquals(android.view.View.GONE, editor.textLayout.getVisibility());
        assertEquals(android.view.View.VISIBLE, editor.colorPicker.getVisibility());
    }

    static JsonObject feedItem(long appId, String app, String title, String url) {
        JsonObject item = new JsonObject();
        item.addProperty("applicationId", appId);
        item.addProperty("applicationName", app);
        item.addProperty("feedTitle", title);
        item.addProperty("clickUrl", url);
        item.addProperty("createdAt", System.currentTimeMillis() - 3_600_000L);
        return item;
    }

    /** A home-feed group of the given view type holding the items. */
    static JsonObject feedGroup(String viewType, JsonObject... items) {
        JsonObject group = new JsonObject();
        group.addProperty("viewType", viewType);
        JsonArray feed = new JsonArray();
        for (JsonObject item : items) {
            feed.add(item);
        }
        group.add("homeFeed", feed);
        return group;
    }

    /** Signs in with the number and shows the browser page over the dashboard. */
    private static IaBrowserFragment openBrowserPage(AppDriver app, String phone) throws Exception {
        FragmentActivity screen = (FragmentActivity) app.signIn(phone);
        IaBrowserFragment page = new IaBrowserFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        app.settle();
        return page;
    }

    /**
     * The older module's browser page lists the home feed the server holds: a vertical group's
     * items as rows, a horizontal group as one row; tapping a row opens its mini app at the item's
     * address. Nothing built opens the page, so it is placed over the dashboard.
     */
    @Test
    public void instantAppBrowserPageListsServersHomeFeedAndOpensTheTappedItemTest() throws Exception {
        AppDriver app = new AppDriver();
        JsonArray feed = AppDriver.server().store().instantAppHomeFeed;
        JsonObject vertical = feedGroup("VERTICAL",
                feedItem(21, "Cricket", "India wins the series", "https://cricket.example/series"),
                feedItem(21, "Cricket", "Next match on Sunday", "https://cricket.example/next"));
        JsonObject horizontal = feedGroup("HORIZONTAL", feedItem(22, "Recipes", "Five minute tea", "https://recipes.example/tea"));
        feed.add(vertical);
        feed.add(horizontal);
        try {
            IaBrowserFragment page = openBrowserPage(app, "9000001502");

            RecyclerView list = page.getView().findViewById(R.id.recycler_view);
            assertEquals(3, list.getAdapter().getItemCount());
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            java.util.List<String> texts = AppDriver.visibleTexts(list);
            assertTrue(texts.toString(), texts.contains("India wins the series"));
            assertTrue(texts.toString(), texts.contains("Next match on Sunday"));

            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.parent_layout).performClick();
            android.content.Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            com.elrevik.common.models.MiniAppModel miniApp = (com.elrevik.common.models.MiniAppModel) opened.getSerializableExtra("MINI_APP_MODEL");
            assertEquals("https://cricket.example/next", miniApp.getApplicationURL());
            assertEquals(21L, miniApp.getId());
        } finally {
            feed.remove(horizontal);
            feed.remove(vertical);
        }
    }

    /** A feed group published with no items yet is left out, and the page lists the other groups. */
    @Test
    public void instantAppBrowserPageListsFeedBesideAnEmptyGroupTest() throws Exception {
        AppDriver app = new AppDriver();
        JsonArray feed = AppDriver.server().store().instantAppHomeFeed;
        JsonObject empty = feedGroup("VERTICAL");
        JsonObject vertical = feedGroup("VERTICAL", feedItem(23, "News", "Rain expected today", "https://news.example/rain"));
        feed.add(empty);
        feed.add(vertical);
        try {
            IaBrowserFragment page = openBrowserPage(app, "9000001505");

            RecyclerView list = page.getView().findViewById(R.id.recycler_view);
            assertEquals(1, list.getAdapter().getItemCount());
        } finally {
            feed.remove(vertical);
            feed.remove(empty);
        }
    }
}
