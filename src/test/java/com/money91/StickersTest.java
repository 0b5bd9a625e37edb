package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentaro.stickermaker.WhatsAppBasedCode.StickerActivity;
import com.fentaro.stickermaker.WhatsAppBasedCode.StickerFragment;
import com.fentaro.stickermaker.WhatsAppBasedCode.StickerSplash;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callbacks.AllStickersFragment;
import app.callbacks.MyStickersFragment;
import app.callbacks.SearchRequest;
import app.callbacks.StickerPackData;
import app.callbacks.StickerPackDetailsClickListener;
import app.callbacks.StickerUtils;
import com.fentaro.stickermaker.StickerBook;
import com.fentaro.stickermaker.WhatsAppBasedCode.StickerPackDetailsActivity;
import stubserver.Store;

/**
 * Stickers: the sticker shortcut's splash opens the sticker tabs (mine, trending,
 * latest), and the trending tab lists the stickers the server published.
 */
@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    @Test
    public void stickerTabsListTheServersTrendingStickersTest() throws Exception {
        Store store = AppDriver.server().store();
        for (int i = 1; i <= 4; i++) {
            JsonObject sticker = new JsonObject();
            sticker.addProperty("id", 1300 + i);
            sticker.addProperty("mediaUrl", "https://media.example/sticker" + i + ".webp");
            store.stickers.add(sticker);
        }
        AppDriver driver = new AppDriver();
        try {
            Activity home = driver.signIn("9000001313");
            home.startActivity(new Intent(home, StickerSplash.class));
            Activity screen = driver.settle();
            assertTrue(screen instanceof StickerActivity);

            StickerFragment tabs = FeedsTest.find((FragmentActivity) screen, StickerFragment.class);
            TabLayout tabLayout = tabs.tabLayout;
            assertEquals(3, tabLayout.getTabCount());
            assertTrue(AppDriver.visibleTexts(tabLayout).containsAll(java.util.Arrays.asList("Mine", "Trending", "Latest")));

            ViewPager pager = tabs.viewPager;
            pager.setCurrentItem(1);
            driver.settle();
            AllStickersFragment trending = FeedsTest.find((FragmentActivity) screen, AllStickersFragment.class);
            RecyclerView list = trending.requireView().findViewById(R.id.recycler_view_follower);
            assertEquals(4, list.getAdapter().getItemCount());
            assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/channels/content/get-trending-stickers/0"));
        } finally {
            while (store.stickers.size() > 0) {
                store.stickers.remove(0);
            }
        }
    }

    @Test
    public void stickerTabsStayAfterTheScreenIsRotatedTest() throws Exception {
        AppDriver driver = new AppDriver();
        Activity home = driver.signIn("9000001318");
        org.robolectric.android.controller.ActivityController<StickerActivity> screen =
                org.robolectric.Robolectric.buildActivity(StickerActivity.class, new Intent(home, StickerActivity.class)).setup();
        driver.settle();
        screen.recreate();
        driver.settle();
        assertTrue(AppDriver.visibleTexts(screen.get()).containsAll(java.util.Arrays.asList("Mine", "Trending", "Latest")));
    }

    @Test
    public void trendingTabTakesWhatsAppsAnswerAfterTheScreenIsRotatedTest() throws Exception {
        AppDriver driver = new AppDriver();
        Activity home = driver.signIn("9000001320");
        SearchRequest pack = StickerBook.findSticker(StickerUtils.createSticker(home, "Pack Trending"));
        for (int i = 0; i < 3; i++) {
            pack.stickers.add(new StickerPackData("t" + i, null, new java.util.ArrayList()));
        }
        org.robolectric.android.controller.ActivityController<StickerActivity> screen =
                org.robolectric.Robolectric.buildActivity(StickerActivity.class, new Intent(home, StickerActivity.class)).setup();
        driver.settle();
        StickerFragment tabs = FeedsTest.find(screen.get(), StickerFragment.class);
        tabs.viewPager.setCurrentItem(1);
        driver.settle();
        AllStickersFragment trending = FeedsTest.find(screen.get(), AllStickersFragment.class);
        skipStartsSoFar(screen.get());
        // A trending sticker has come down into the pack, and WhatsApp is asked to add the pack.
        java.io.File picture = new java.io.File(home.getCacheDir(), "trending.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(120, 120, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        new app.callbacks.AddStickerCallback(trending.stickerAdapter, new android.widget.ProgressBar(screen.get()), pack, screen.get(), null)
                .onImageSelected(android.net.Uri.fromFile(picture));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        ShadowActivity.IntentForResult sent = org.robolectric.Shadows.shadowOf(screen.get()).getNextStartedActivityForResult();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.intent.getAction());

        // The screen is turned while WhatsApp asks; its answer comes back to the new screen.
        screen.recreate();
        driver.settle();
        org.robolectric.Shadows.shadowOf(screen.get()).callOnActivityResult(sent.requestCode, Activity.RESULT_OK, new Intent());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(AppDriver.visibleTexts(screen.get()).containsAll(java.util.Arrays.asList("Mine", "Trending", "Latest")));
    }

    @Test
    public void packDetailsAddsAPackOfThreeStickersToWhatsAppTest() throws Exception {
        AppDriver driver = new AppDriver();
        Activity home = driver.signIn("9000001314");
        SearchRequest pack = StickerBook.findSticker(StickerUtils.createSticker(home, "Pack One"));
        home.startActivity(new Intent(home, StickerPackDetailsActivity.class).putExtra("sticker_pack", pack.identifier));
        StickerPackDetailsActivity details = (StickerPackDetailsActivity) driver.settle();
        assertEquals(pack, details.stickerPack);

        skipStartsSoFar(details);
        // Under 3 stickers the add button only explains why.
        new StickerPackDetailsClickListener(details, 1).onClick(null);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("3"));
        assertEquals(null, org.robolectric.Shadows.shadowOf(details).getNextStartedActivityForResult());

        for (int i = 0; i < 3; i++) {
            pack.stickers.add(new StickerPackData("s" + i, null, new java.util.ArrayList()));
        }
        new StickerPackDetailsClickListener(details, 1).onClick(null);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        ShadowActivity.IntentForResult sent = org.robolectric.Shadows.shadowOf(details).getNextStartedActivityForResult();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.intent.getAction());
        assertEquals(200, sent.requestCode);
        assertEquals(pack.identifier, sent.intent.getStringExtra("sticker_pack_id"));
        assertEquals("Pack One", sent.intent.getStringExtra("sticker_pack_name"));
    }

    @Test
    public void packDetailsGalleryButtonOpensTheImageChooserTest() throws Exception {
        AppDriver driver = new AppDriver();
        Activity home = driver.signIn("9000001315");
        SearchRequest pack = StickerBook.findSticker(StickerUtils.createSticker(home, "Pack Two"));
        StickerPackDetailsActivity details = openPackDetails(driver, home, pack);

        new StickerPackDetailsClickListener(details, 3).onClick(null);
        ShadowActivity.IntentForResult sent = org.robolectric.Shadows.shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, sent.intent.getAction());
        Intent pick = sent.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    @Test
    public void mineTabMarksThePackAddedOnceWhatsAppConfirmsTest() throws Exception {
        AppDriver driver = new AppDriver();
        Activity home = driver.signIn("9000001316");
        SearchRequest pack = StickerBook.findSticker(StickerUtils.createSticker(home, "Pack Mine"));
        home.startActivity(new Intent(home, StickerSplash.class));
        Activity screen = driver.settle();
        assertTrue(screen instanceof StickerActivity);
        MyStickersFragment mine = FeedsTest.find((FragmentActivity) screen, MyStickersFragment.class);
        assertEquals(pack, mine.stickerPack);
        for (int i = 0; i < 3; i++) {
            pack.stickers.add(new StickerPackData("m" + i, null, new java.util.ArrayList()));
        }
        skipStartsSoFar(screen);

        mine.addToWhatsAppLayout.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        ShadowActivity.IntentForResult sent = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.intent.getAction());
        assertEquals(pack.identifier, sent.intent.getStringExtra("sticker_pack_id"));
        org.robolectric.Shadows.shadowOf(screen).receiveResult(sent.intent, Activity.RESULT_OK, new Intent());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Add sticker conf msg", org.robolectric.Shadows.shadowOf(confirm).getMessage().toString());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(pack.addedToWhatsApp);
        assertTrue(!confirm.isShowing());
        assertTrue(screen.isFinishing());
        String saved = screen.getSharedPreferences("StickerMaker", android.content.Context.MODE_PRIVATE).getString("stickerbook", "");
        boolean savedAdded = false;
        for (com.google.gson.JsonElement p : com.google.gson.JsonParser.parseString(saved).getAsJsonArray()) {
            if (pack.identifier.equals(p.getAsJsonObject().get("identifier").getAsString())) {
                savedAdded = p.getAsJsonObject().get("addedToWhatsApp").getAsBoolean();
            }
        }
        assertTrue(savedAdded);
    }

    @Test
    public void mineTabShowsThePackTheNewStickerWentIntoTest() throws Exception {
        AppDriver driver = new AppDriver();
        Activity home = driver.signIn("9000001319");
        SearchRequest pack = StickerBook.findSticker(StickerUtils.createSticker(home, "Pack Shown"));
        home.startActivity(new Intent(home, StickerSplash.class));
        Activity screen = driver.settle();
        MyStickersFragment mine = FeedsTest.find((FragmentActivity) screen, MyStickersFragment.class);
        assertEquals(pack, mine.stickerPack);
        org.robolectric.Shadows.shadowOf(screen.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        skipStartsSoFar(screen);

        // A gallery picture goes to the sticker maker. The shown pack is full by then, so the maker
        // puts the sticker into a new pack and names it in its answer.
        new app.callbacks.StickerOptionClickListener(mine, 2).onClick(null);
        Intent chooser = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(new java.io.File(screen.getCacheDir(), "picked.png"))));
        ShadowActivity.IntentForResult maker = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(com.fentaro.stickermaker.WhatsAppBasedCode.CreateStickerActivity.class.getName(), maker.intent.getComponent().getClassName());
        while (pack.stickers.size() < 30) {
            pack.stickers.add(new StickerPackData("f" + pack.stickers.size(), null, new java.util.ArrayList()));
        }
        SearchRequest made = StickerBook.findSticker(StickerUtils.createSticker(screen, "Pack Next"));
        made.stickers.add(new StickerPackData("n0", null, new java.util.ArrayList()));
        org.robolectric.Shadows.shadowOf(screen).receiveResult(maker.intent, Activity.RESULT_OK, new Intent().putExtra("sticker_pack", made.identifier));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));

        // The grid shows the new pack: its stickers, then empty slots.
        assertEquals(made, mine.stickerPack);
        RecyclerView grid = mine.stickerRecycler;
        int last = made.stickers.size() - 1;
        assertEquals(android.view.View.VISIBLE, ((app.callbacks.StickerViewHolder2) grid.findViewHolderForAdapterPosition(last)).cancelButton.getVisibility());
        assertEquals(android.view.View.GONE, ((app.callbacks.StickerViewHolder2) grid.findViewHolderForAdapterPosition(last + 1)).cancelButton.getVisibility());
    }

    @Test
    public void whatsAppReadsAPackOfThreeStickersFromTheProviderTest() throws Exception {
        AppDriver driver = new AppDriver().stopAt("com.soundcloud.android.crop.CropImageActivity");
        Activity home = driver.signIn("9000001317");
        SearchRequest pack = StickerBook.findSticker(StickerUtils.createSticker(home, "Pack Three"));
        StickerPackDetailsActivity details = openPackDetails(driver, home, pack);

        // A third sticker from a gallery picture, through the sticker maker and its crop step.
        java.io.File picture = new java.io.File(details.getCacheDir(), "picked.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(200, 120, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        new StickerPackDetailsClickListener(details, 3).onClick(null);
        Intent chooser = org.robolectric.Shadows.shadowOf(details).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(details).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        com.fentaro.stickermaker.WhatsAppBasedCode.CreateStickerActivity maker =
                (com.fentaro.stickermaker.WhatsAppBasedCode.CreateStickerActivity) driver.settle();
        Intent crop = org.robolectric.Shadows.shadowOf(maker).getNextStartedActivityForResult().intent;
        android.net.Uri cropped = crop.getParcelableExtra("output");
        java.nio.file.Files.copy(picture.toPath(), new java.io.File(cropped.getPath()).toPath());
        org.robolectric.Shadows.shadowOf(maker).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("output", cropped));
        maker.addToPackText.performClick();
        driver.settle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        driver.settle();
        assertEquals(3, pack.stickers.size());

        // WhatsApp's part: the pack's metadata, its stickers and a sticker file from the provider.
        android.content.ContentResolver resolver = home.getContentResolver();
        String base = "content://com.money91.StickerContentProvider/";
        java.util.List<String> names = new java.util.ArrayList<>();
        try (android.database.Cursor packs = resolver.query(android.net.Uri.parse(base + "metadata"), null, null, null, null)) {
            while (packs.moveToNext()) {
                if (pack.identifier.equals(packs.getString(packs.getColumnIndexOrThrow("sticker_pack_identifier")))) {
                    names.add(packs.getString(packs.getColumnIndexOrThrow("sticker_pack_name")));
                }
            }
        }
        assertEquals(java.util.Collections.singletonList("Pack Three"), names);
        java.util.List<String> files = new java.util.ArrayList<>();
        try (android.database.Cursor stickers = resolver.query(android.net.Uri.parse(base + "stickers/" + pack.identifier), null, null, null, null)) {
            while (stickers.moveToNext()) {
                files.add(stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
            }
        }
        assertEquals(3, files.size());
        assertEquals(pack.stickers.get(2).identifier, files.get(2));
        byte[] served;
        try (java.io.InputStream in = resolver.openInputStream(android.net.Uri.parse(base + "stickers_asset/" + pack.identifier + "/" + files.get(2)))) {
            served = in.readAllBytes();
        }
        assertTrue(served.length > 0);
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(
                new java.io.File(new java.io.File(home.getFilesDir(), pack.identifier), files.get(2)).toPath()), served));
    }

    /** Opens the pack's details screen with storage granted, past the starts that led there. */
    private static StickerPackDetailsActivity openPackDetails(AppDriver driver, Activity home, SearchRequest pack) throws Exception {
        home.startActivity(new Intent(home, StickerPackDetailsActivity.class).putExtra("sticker_pack", pack.identifier));
        StickerPackDetailsActivity details = (StickerPackDetailsActivity) driver.settle();
        org.robolectric.Shadows.shadowOf(details.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        skipStartsSoFar(details);
        return details;
    }

    /** Takes off the starts that led to the screen, so the next one read is the test's own. */
    private static void skipStartsSoFar(Activity screen) {
        while (org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult() != null) {
            // the starts that led here
        }
    }

    /** A latest sticker whose picture can't be had, once added, leaves its row no longer waiting. */
    @Test
    public void latestStickerWhosePictureCantBeHadStopsWaitingWhenAddedTest() throws Exception {
        Store store = AppDriver.server().store();
        JsonObject sticker = new JsonObject();
        sticker.addProperty("postId", "1321");
        sticker.addProperty("mediaUrl", "http://127.0.0.1:" + AppDriver.server().port() + "/stickers/gone.webp");
        store.stickers.add(sticker);
        AppDriver driver = new AppDriver();
        try {
            Activity home = driver.signIn("9000001321");
            home.startActivity(new Intent(home, StickerSplash.class));
            Activity screen = driver.settle();
            FeedsTest.find((FragmentActivity) screen, StickerFragment.class).viewPager.setCurrentItem(2);
            driver.settle();
            RecyclerView list = FeedsTest.find((FragmentActivity) screen, app.callbacks.UserListFragment.class)
                    .requireView().findViewById(R.id.recycler_view_follower);
            android.view.View row = list.getChildAt(0);
            row.findViewById(R.id.tvAddtoWhatsapp).performClick();
            driver.settle();
            assertEquals(android.view.View.GONE, row.findViewById(R.id.progress_bar).getVisibility());
        } finally {
            store.stickers.remove(sticker);
        }
    }
}
