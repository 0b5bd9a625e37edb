package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.app_home.HomeTabAllData;

import android.widget.EditText;

import app.feed.detail.FeedCardFragment;

import com.elrevik.common.models.VideoCommentSuperModel;

import org.jalnefen.inputmethod.payboard.ui.CommentsBottomSheet;
import org.jalnefen.inputmethod.payboard.ui.LikeBottomSheet;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardFragment;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.DetailFragmentActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedsByTagFragmentOld;
import org.jalnefen.inputmethod.payboard.ui.dashboard.StatusFeedFragment;
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;
import org.jalnefen.inputmethod.payboard.utils.ImageEditActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

import stubserver.Store;

/** The feeds, posts, news and status jobs, each run from the launcher after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    private final AppDriver app = new AppDriver();

    /** Another user's post, as the server holds it once that user has posted. */
    private static Store.Post seedPost(String phone, String message) throws Exception {
        Store store = AppDriver.server().store();
        Store.User author = store.usersByPhone.get("+91" + phone);
        if (author == null) {
            author = new Store.User();
            author.id = Long.parseLong(phone);
            author.phone = phone;
            author.countryCode = "+91";
            author.xmppUserId = "u" + phone;
            store.usersByPhone.put("+91" + phone, author);
        }
        return store.addPost(author, message, "IMAGE", "http://127.0.0.1/none.jpg", "SHARE_BOARD_IMAGE", 0);
    }

    /** Signs in and opens the dashboard's social (FEEDS) tab; returns its first feed page. */
    private FeedFragment openFeed(String phone) throws Exception {
        Activity screen = app.signIn(phone);
        DashboardFragment dashboard = find((FragmentActivity) screen, DashboardFragment.class);
        assertNotNull("dashboard opens", dashboard);
        for (HomeTabAllData tab : dashboard.getTabs()) {
            if ("FEEDS".equals(tab.getHomeTabData().getTabType())) {
                tab.getView().findViewById(R.id.ll_tab_item).performClick();
            }
        }
        app.settle();
        FeedFragment feed = find((FragmentActivity) app.current(), FeedFragment.class);
        assertNotNull("feed tab shows a feed", feed);
        return feed;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isVisible()) {
                return (T) f;
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void feedListsServerPostsPagesAndRefreshesTest() throws Exception {
        AppDriver.server().store().posts.clear();
        for (int i = 1; i <= 12; i++) {
            seedPost("9555000001", "post number " + i);
        }
        FeedFragment feed = openFeed("9811500011");
        // The first page: the ten newest posts, newest first.
        assertEquals(10, feed.feedList.size());
        assertEquals("post number 12", feed.feedList.get(0).getMessage());
        assertTrue(AppDriver.visibleTexts(app.current()).contains("post number 12"));

        // Scrolling to the end asks for the next page, which holds the last two.
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < 20 && feed.feedList.size() < 12; i++) {
            list.scrollBy(0, 400);
            app.settle();
        }
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/channels/content/get-trending-feed/1"));
        assertEquals("post number 1", feed.feedList.get(feed.feedList.size() - 1).getMessage());

        // A new post shows after a refresh (the swipe-down gesture's listener).
        seedPost("9555000001", "fresh post");
        feed.onRefresh();
        app.settle();
        assertEquals("fresh post", feed.feedList.get(0).getMessage());
    }

    /** Opens the feed and taps the first card; returns the detail screen. */
    private Activity openFirstPost(FeedFragment feed) throws Exception {
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlParent).performClick();
        return app.settle();
    }

    /** A post by another user with one like and one comment. */
    private static Store.Post seedReactedPost(String message) throws Exception {
        Store.Post post = seedPost("9555000002", message);
        post.likedBy.add(post.author.id);
        Store.Comment c = new Store.Comment();
        c.id = 77;
        c.author = post.author;
        c.text = "first!";
        post.comments.add(c);
        return post;
    }

    private FeedCardFragment openDetail(String phone) throws Exception {
        Activity detail = openFirstPost(openFeed(phone));
        assertEquals(DetailFragmentActivity.class, detail.getClass());
        FeedCardFragment card = find((FragmentActivity) detail, FeedCardFragment.class);
        assertNotNull("the post's card shows", card);
        return card;
    }

    @Test
    public void postOpensInDetailWithMediaLikesAndCommentsTest() throws Exception {
        Store.Post post = seedReactedPost("a post with a photo");
        FeedCardFragment card = openDetail("9811500012");
        assertEquals(String.valueOf(post.id), card.feedItem.getPostId());
        assertEquals(post.mediaUrl, card.feedItem.getMediaUrl());
        assertTrue(card.binding.image.isShown());
        assertTrue(AppDriver.visibleTexts(app.current()).contains("a post with a photo"));
        assertEquals("1", card.binding.tvLikes.getText().toString());
        assertEquals("1", card.binding.tvCommentsCount.getText().toString());
    }

    /** A post opened by its id alone (a profile's or the lock screen's feed): loaded, then shown. */
    @Test
    public void postOpenedByIdShowsInDetailTest() throws Exception {
        Store.Post post = seedReactedPost("a post opened by id");
        org.jalnefen.inputmethod.payboard.utils.AppUtils.openDetailFragment("SHARE_BOARD_IMAGE", app.signIn("9811507041"), post.id, false, false, false);
        FeedCardFragment card = find((FragmentActivity) app.settle(), FeedCardFragment.class);
        assertNotNull("the post's card shows", card);
        assertEquals(String.valueOf(post.id), card.feedItem.getPostId());
        assertTrue(AppDriver.visibleTexts(app.current()).contains("a post opened by id"));
        assertEquals("1", card.binding.tvLikes.getText().toString());
    }

    @Test
    public void likeAndUnlikeChangeCountAndServerStoresItTest() throws Exception {
        Store.Post post = seedReactedPost("like me");
        FeedCardFragment card = openDetail("9811500013");
        Store.User me = AppDriver.server().store().usersByPhone.get("+919811500013");

        card.binding.llLikes.performClick();
        app.settle();
        LikeBottomSheet sheet = find((FragmentActivity) app.current(), LikeBottomSheet.class);
        assertNotNull("the likes sheet opens", sheet);
        assertEquals(1, sheet.comments.size());
        sheet.getBinding().container.performClick();
        app.settle();
        assertTrue(post.likedBy.contains(me.id));
        assertEquals(Long.valueOf(2), sheet.getFeedModel().getNoOfLikes());
        assertTrue(sheet.getBinding().titleText.getText().toString().endsWith("(2)"));
        assertEquals(2, sheet.comments.size());

        sheet.getBinding().container.performClick();
        app.settle();
        assertTrue(!post.likedBy.contains(me.id));
        assertTrue(sheet.getBinding().titleText.getText().toString().endsWith("(1)"));
    }

    @Test
    public void likersBeyondTheFirstPageShowOnScrollTest() throws Exception {
        Store store = AppDriver.server().store();
        Store.Post post = seedPost("9555000002", "liked by many");
        for (int i = 0; i < 12; i++) {
            Store.User liker = new Store.User();
            liker.id = 9555000100L + i;
            liker.phone = String.valueOf(liker.id);
            liker.countryCode = "+91";
            liker.xmppUserId = "u" + liker.phone;
            store.usersByPhone.put("+91" + liker.phone, liker);
            post.likedBy.add(liker.id);
        }
        FeedCardFragment card = openDetail("9811507016");

        card.binding.llLikes.performClick();
        app.settle();
        LikeBottomSheet sheet = find((FragmentActivity) app.current(), LikeBottomSheet.class);
        assertNotNull("the likes sheet opens", sheet);
        assertEquals(10, sheet.comments.size());

        // Scrolling to the end of the first page loads the second, which holds the last two. The
        // list is given a height, which the sheet's window here does not give it.
        RecyclerView likers = sheet.requireView().findViewById(R.id.comment_recyl);
        likers.getLayoutParams().height = 300;
        likers.requestLayout();
        app.settle();
        for (int i = 0; i < 20 && sheet.comments.size() < 12; i++) {
            likers.scrollBy(0, 400);
            app.settle();
        }
        assertEquals(12, sheet.comments.size());
    }

    @Test
    public void emptyCommentIsRefusedAndRealOneIsStoredAndListedTest() throws Exception {
        Store.Post post = seedReactedPost("comment on me");
        FeedCardFragment card = openDetail("9811500014");

        card.binding.lnrComment.performClick();
        app.settle();
        CommentsBottomSheet sheet = find((FragmentActivity) app.current(), CommentsBottomSheet.class);
        assertNotNull("the comments sheet opens", sheet);
        assertEquals(1, sheet.comments.size());

        int requests = AppDriver.server().log.size();
        EditText field = sheet.getView().findViewById(R.id.et_comment);
        field.setText("   ");
        sheet.getView().findViewById(R.id.btn_send).performClick();
        app.settle();
        assertEquals(1, post.comments.size());
        assertTrue(!AppDriver.server().log.subList(requests, AppDriver.server().log.size())
                .contains("POST /PayBoard/rest/content/commentv2"));

        field.setText("nice photo");
        sheet.getView().findViewById(R.id.btn_send).performClick();
        app.settle();
        assertEquals(2, post.comments.size());
        assertEquals("nice photo", post.comments.get(0).text);

        // Opened again, the sheet lists the new comment first.
        sheet.dismiss();
        app.settle();
        card.binding.lnrComment.performClick();
        app.settle();
        sheet = find((FragmentActivity) app.current(), CommentsBottomSheet.class);
        assertEquals(2, sheet.comments.size());
        assertEquals("nice photo", ((VideoCommentSuperModel) sheet.comments.get(0)).getComment());
    }

    /** The comments sheet opened offline offers retry; back online, retry lists the comment in place of the error. */
    @Test
    public void commentsOpenedOfflineListOnRetryTest() throws Exception {
        seedReactedPost("comments after retry");
        FeedCardFragment card = openDetail("9811507018");

        CommentsBottomSheet sheet;
        try {
            AppDriver.setOnline(false);
            card.binding.lnrComment.performClick();
            app.settle();
            sheet = find((FragmentActivity) app.current(), CommentsBottomSheet.class);
            assertNotNull("the comments sheet opens", sheet);
            assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.rl_retry).getVisibility());
        } finally {
            AppDriver.setOnline(true);
        }
        sheet.requireView().findViewById(R.id.btn_retry).performClick();
        app.settle();
        assertEquals(1, sheet.comments.size());
        assertEquals(View.GONE, sheet.requireView().findViewById(R.id.rl_retry).getVisibility());
    }

    /** Creates the community filled in on the create screen, filed under the "Jokes" tag. */
    private void createUnderJokesTag(Activity create) throws Exception {
        create.findViewById(R.id.create_community).performClick();
        Activity tags = app.settle();
        AppDriver.clickText(tags.getWindow().getDecorView(), "Jokes");
        tags.findViewById(R.id.tv_post).performClick();
        deliverResult(tags, create);
        app.settle();
    }

    /** Hands the result a finished screen set back to the screen that asked for it. */
    private static void deliverResult(Activity finished, Activity caller) {
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("the caller asked for a result", asked);
        shadowOf(caller).receiveResult(asked.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** A photo on the device, as the camera saved it. */
    private static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void statusIsPostedAndShowsInStatusFeedTest() throws Exception {
        openFeed("9811500015");
        Activity dashboard = app.current();
        StatusFeedFragment social = find((FragmentActivity) dashboard, StatusFeedFragment.class);
        social.viewPager.setCurrentItem(2);
        app.settle();
        Store.User me = AppDriver.server().store().usersByPhone.get("+919811500015");

        // The status camera opens the picker; the photo taken is picked and sent on.
        social.getView().findViewById(R.id.status_cam).performClick();
        Pix picker = (Pix) app.settle();
        picker.toggleSelection(photo("status1.jpg").getAbsolutePath());
        picker.findViewById(R.id.llCount).performClick();
        deliverResult(picker, dashboard);

        // The editor shows it; send.
        ImageEditActivity editor = (ImageEditActivity) app.settle();
        editor.findViewById(R.id.sendImg).performClick();
        deliverResult(editor, dashboard);
        app.settle();

        assertEquals(1, AppDriver.server().store().statuses.stream().filter(st -> st.author == me).count());

        // The status tab counts it on the user's own card, and lists it from the server.
        FeedFragment statusFeed = (FeedFragment) social.statusPagerAdapter.getItem(2);
        assertEquals(Integer.valueOf(1), statusFeed.feedList.get(0).getStatusCount());
        statusFeed.onRefresh();
        app.settle();
        assertEquals(me.xmppUserId, statusFeed.feedList.get(0).getFriendXmppId());
        assertEquals(Integer.valueOf(1), statusFeed.feedList.get(0).getStatusCount());
    }

    @Test
    public void videoPostPlaysThroughExoPlayerTest() throws Exception {
        Store.Post post = seedPost("9555000003", "a short video");
        post.mediaType = "VIDEO";
        post.feedCardViewType = "VIDEO_BOARD_VIDEO";
        post.mediaUrl = "http://127.0.0.1:" + AppDriver.server().port() + "/media/clip.mp4";
        FeedCardFragment card = openDetail("9811500017");
        assertEquals(post.mediaUrl, card.feedItem.getVideoUrl());
        com.google.android.exoplayer2.Player player = card.binding.videoView.getPlayer();
        assertNotNull("the card plays the video", player);
        assertEquals(android.net.Uri.parse(post.mediaUrl),
                player.getCurrentMediaItem().playbackProperties.uri);
        assertEquals(com.google.android.exoplayer2.Player.REPEAT_MODE_ONE, player.getRepeatMode());
        assertTrue(player.getPlayWhenReady());
    }

    /** The author's profile from a post: follow tapped offline hides the spinner again. */
    @Test
    public void followTappedOfflineHidesTheSpinnerTest() throws Exception {
        seedPost("9555000005", "follow me");
        FeedCardFragment card = openDetail("9811500025");
        card.binding.flProfilePic.performClick();
        app.settle();
        app.profile.UserProfileDialogFragment profile = (app.profile.UserProfileDialogFragment)
                ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("openProfileDialog");
        assertNotNull("the profile opens", profile);
        AppDriver.setOnline(false);
        try {
            profile.followButton.performClick();
            assertEquals(View.GONE, profile.progressBar.getVisibility());
        } finally {
            AppDriver.setOnline(true);
        }
    }

    @Test
    public void postsByTagListFromThePostsTagTest() throws Exception {
        seedPost("9555000004", "untagged post");
        Store.Post older = seedPost("9555000004", "older funny post");
        older.tagId = 1;
        older.subTagId = 11;
        Store.Post post = seedPost("9555000004", "funny post");
        post.tagId = 1;
        post.subTagId = 11;
        FeedCardFragment card = openDetail("9811500018");
        assertEquals(String.valueOf(post.id), card.feedItem.getPostId());

        card.binding.rlTag.performClick();
        Activity byTag = app.settle();
        FeedsByTagFragmentOld list = find((FragmentActivity) byTag, FeedsByTagFragmentOld.class);
        assertNotNull("the tag's posts open", list);
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/channels/content/getFeedByContentTag/1/0"));
        assertTrue(AppDriver.visibleTexts(byTag).contains("funny post"));
        List<String> listed = new java.util.ArrayList<>();
        for (com.elrevik.common.models.FeedDataModels.FeedLiteModel m : list.feeds) {
            if (!m.isLoader()) {
                listed.add(m.getMessage());
            }
        }
        assertTrue(listed.contains("funny post"));
        assertTrue(listed.contains("older funny post"));
        assertTrue(!listed.contains("untagged post"));
    }
    @Test
    public void postWithTextImageAndTagIsStoredAndShowsInFeedTest() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", android.Manifest.permission.CAMERA);
        app.stopAt("com.soundcloud.android.crop.CropImageActivity");
        FeedFragment feed = openFeed("9811500019");
        StatusFeedFragment social = find((FragmentActivity) app.current(), StatusFeedFragment.class);
        Store.User me = AppDriver.server().store().usersByPhone.get("+919811500019");

        // The feed's create button offers the boards; the share board opens the share screen.
        social.fab.performClick();
        app.settle();
        android.app.Dialog options = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView rows = options.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        AppDriver.clickText(rows, app.current().getString(R.string.post_in_share_board));
        org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity share =
                (org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity) app.settle();

        // It asks where the image comes from: the camera, which takes a photo.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_camera).performClick();
        app.settle();
        File picked = photo("post1.jpg");
        ShadowActivity.IntentForResult camera = shadowOf(share).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(share).receiveResult(camera.intent, Activity.RESULT_OK, null);
        app.settle();

        // The crop screen writes the cropped picture where it is asked to; the share screen uploads it.
        ShadowActivity.IntentForResult crop = shadowOf(share).getNextStartedActivityForResult();
        android.net.Uri cropped = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.copy(picked.toPath(), new File(cropped.getPath()).toPath());
        shadowOf(share).receiveResult(crop.intent, Activity.RESULT_OK,
                new android.content.Intent().putExtra(android.provider.MediaStore.EXTRA_OUTPUT, cropped));
        app.settle();
        assertTrue(AppDriver.server().store().uploads.contains(share.mediaUrl));

        // The text, then post: the tag screen lists the server's tags; pick one.
        ((EditText) share.findViewById(R.id.et_caption)).setText("my first picture post");
        share.findViewById(R.id.tv_post).performClick();
        Activity tags = app.settle();
        AppDriver.clickText(tags.getWindow().getDecorView(), "Jokes");
        tags.findViewById(R.id.tv_post).performClick();
        deliverResult(tags, share);
        app.settle();
        // Location is refused; the post goes out without it.
        share.onRequestPermissionsResult(114, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        app.settle();

        Store.Post stored = AppDriver.server().store().posts.get(0);
        assertEquals(me, stored.author);
        assertEquals("my first picture post", stored.message);
        assertEquals(share.mediaUrl, stored.mediaUrl);
        assertEquals(11, stored.subTagId);
        assertEquals(1, stored.tagId);

        feed.onRefresh();
        app.settle();
        assertEquals("my first picture post", feed.feedList.get(0).getMessage());
    }

    @Test
    public void tagWithoutDarkColourIsListedAndPickedTest() throws Exception {
        com.google.gson.JsonObject funny = AppDriver.server().store().contentTags.get(1L);
        com.google.gson.JsonElement dark = funny.remove("bgColorDark");
        try {
            FeedFragment feed = openFeed("9811507017");
            StatusFeedFragment social = find((FragmentActivity) app.current(), StatusFeedFragment.class);
            social.fab.performClick();
            app.settle();
            RecyclerView rows = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 1000);
            AppDriver.clickText(rows, app.current().getString(R.string.post_in_share_board));
            org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity share =
                    (org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity) app.settle();

            // With the picture uploaded, post opens the tag screen: the tag without a dark colour
            // is listed, and its sub tag is picked.
            share.mediaUrl = "http://127.0.0.1/none.jpg";
            share.findViewById(R.id.tv_post).performClick();
            Activity tags = app.settle();
            AppDriver.clickText(tags.getWindow().getDecorView(), "Jokes");
            tags.findViewById(R.id.tv_post).performClick();
            app.settle();
            assertEquals(Activity.RESULT_OK, shadowOf(tags).getResultCode());
            assertEquals(11, shadowOf(tags).getResultIntent().getLongExtra("subContentTagID", -1));
        } finally {
            funny.add("bgColorDark", dark);
        }
    }

    /** A search still under way when the search box is cleared leaves the full tag list shown. */
    @Test
    public void clearedTagSearchKeepsTheFullListTest() throws Exception {
        openFeed("9811507021");
        StatusFeedFragment social = find((FragmentActivity) app.current(), StatusFeedFragment.class);
        social.fab.performClick();
        app.settle();
        RecyclerView rows = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        AppDriver.clickText(rows, app.current().getString(R.string.post_in_share_board));
        org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity share =
                (org.jalnefen.inputmethod.payboard.ui.tag_on_feeds.ImageShareActivity) app.settle();
        share.mediaUrl = "http://127.0.0.1/none.jpg";
        share.findViewById(R.id.tv_post).performClick();
        Activity tags = app.settle();
        org.jalnefen.inputmethod.payboard.ui.create_post.SelectMainTagFragment screen =
                find((FragmentActivity) tags, org.jalnefen.inputmethod.payboard.ui.create_post.SelectMainTagFragment.class);
        assertEquals(2, screen.tagList.size());

        // "Jok" is searched, then the box is cleared before the answer comes.
        EditText search = tags.findViewById(R.id.et_search);
        search.setText("Jok");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        search.setText("");
        app.settle();
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/content/searchContentCategoriesWithSubCategories"));
        assertEquals(2, screen.tagList.size());
    }

    @Test
    public void communitiesListAndSearchFromTheDrawerTest() throws Exception {
        Store store = AppDriver.server().store();
        store.communities.clear();
        for (String[] c : new String[][]{{"Jaipur cricket fans", "1"}, {"Home cooks", "2"}}) {
            Store.Community community = new Store.Community();
            community.id = 7000 + store.communities.size();
            community.name = c[0];
            community.description = c[0];
            community.categoryId = Long.parseLong(c[1]);
            store.communities.add(community);
        }
        Activity screen = openDrawerRow("9811500020", "Communities");
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/community-groups/joined-list/0"));

        // The categories tab lists the server's categories; the one to search in lists them all.
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        app.settle();
        AppDriver.clickText(screen.getWindow().getDecorView(), "All communities");
        Activity all = app.settle();
        org.jalnefen.inputmethod.payboard.ui.dashboard.CommunitiesFragment list =
                find((FragmentActivity) all, org.jalnefen.inputmethod.payboard.ui.dashboard.CommunitiesFragment.class);
        assertEquals(2, list.getViewModel().messages.size());

        list.getSearchEditText().setText("cricket");
        list.getSearchEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertEquals(1, list.getViewModel().messages.size());
        assertEquals("Jaipur cricket fans",
                ((com.elrevik.common.models.chat.model.Community) list.getViewModel().messages.get(0)).getSubject());
    }

    /** Signs in, opens the dashboard's drawer and taps the row with the given title. */
    private Activity openDrawerRow(String phone, String row) throws Exception {
        return app.tapDrawerRow(app.signIn(phone), row);
    }

    /** A local news item another user made (a post of the news mini app, filed under a district). */
    private static Store.Post seedNews(String message, long district) throws Exception {
        Store.Post news = seedPost("9555000005", message);
        news.applicationId = 128;
        news.mediaType = "AUDIO";
        news.feedCardViewType = "NEWS_91";
        news.mediaUrl = "http://127.0.0.1/news/" + news.id + ".mp3";
        news.districtId = district;
        news.stateId = 8;
        return news;
    }

    @Test
    public void newsListsLocalNewsFromTheDrawerTest() throws Exception {
        Store store = AppDriver.server().store();
        store.posts.clear();
        seedNews("Water supply restored in Ajmer", 802);
        seedPost("9555000005", "not a news item");
        Store.Post latest = seedNews("New bus route in Jaipur", 801);
        latest.likedBy.add(latest.author.id);

        Activity screen = openDrawerRow("9811500021", "News");
        assertEquals(org.jalnefen.inputmethod.payboard.ui.news.NewsActivity.class, screen.getClass());
        app.media.VerticalNewsFragment local = find((FragmentActivity) screen, app.media.VerticalNewsFragment.class);
        assertNotNull("the local news tab shows", local);
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/channels/content/get-local-news/0"));
        // Only the news items, newest first; each page of the pager is one item in full.
        assertEquals(2, local.feedModels.size());
        assertEquals("New bus route in Jaipur", local.feedModels.get(0).getMessage());
        List<String> shown = AppDriver.visibleTexts(screen);
        assertTrue(shown.toString(), shown.contains("New bus route in Jaipur"));

        // Swiping up opens the next item.
        ((androidx.viewpager.widget.ViewPager) local.getView().findViewById(R.id.videoVerticalPager)).setCurrentItem(1);
        app.settle();
        assertTrue(AppDriver.visibleTexts(screen).contains("Water supply restored in Ajmer"));
    }

    @Test
    public void videoNewsShowsItsPlayButtonWhenTheScreenIsLeftTest() throws Exception {
        AppDriver.server().store().posts.clear();
        seedNews("Flyover opens in Jaipur", 801).mediaType = "VIDEO";
        Activity opened = openDrawerRow("9811500024", "News");
        org.robolectric.android.controller.ActivityController<? extends Activity> news =
                org.robolectric.Robolectric.buildActivity(opened.getClass(), opened.getIntent()).setup();
        app.settle();
        app.media.LocalNewsChildFragment page = find((FragmentActivity) news.get(), app.media.LocalNewsChildFragment.class);
        // Leaving the screen pauses the page; a video page then shows its play button.
        news.pause();
        assertEquals(android.view.View.VISIBLE, page.binding.ivPlay.getVisibility());
    }

    @Test
    public void audioNewsIsRecordedStoredAndListedTest() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
                android.Manifest.permission.RECORD_AUDIO);
        Store store = AppDriver.server().store();
        store.posts.clear();
        Activity news = openDrawerRow("9811500022", "News");
        Store.User me = store.usersByPhone.get("+919811500022");

        // Without a place chosen, making news is refused with a prompt.
        news.findViewById(R.id.tvCreateNews).performClick();
        app.settle();
        assertEquals(news.getString(R.string.select_location_indication), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The place: a state from the server's list, then one of its districts.
        news.findViewById(R.id.tvLocation).performClick();
        Activity states = app.settle();
        AppDriver.clickText(states.getWindow().getDecorView(), "Rajasthan");
        Activity districts = app.settle();
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/country/district/8"));
        AppDriver.clickText(districts.getWindow().getDecorView(), "Jaipur");
        assertEquals(news, app.settle());

        // Audio news: the recorder screen records from the microphone for a few seconds.
        news.findViewById(R.id.tvCreateNews).performClick();
        app.settle();
        // The options drop down over the news screen: audio.
        news.findViewById(R.id.rlAudio).performClick();
        Activity recorder = app.settle();
        assertEquals(org.jalnefen.inputmethod.payboard.ui.news.CreateNewsActivity.class, recorder.getClass());
        recorder.findViewById(R.id.ivRecord).performClick();
        // What the microphone recorded (the shadow recorder writes no file), and what the player
        // finds in it.
        File recorded = new File(org.jalnefen.inputmethod.payboard.utils.MediaUtils.getSoundFilePath("tempAudio"));
        java.nio.file.Files.write(recorded.toPath(), new byte[4096]);
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(recorded.getPath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        app.settle();
        recorder.findViewById(R.id.ivRecord).performClick();
        app.settle();

        // The clip screen: a title, then submit; the clip is uploaded and the news item posted.
        int before = store.posts.size();
        ((EditText) recorder.findViewById(R.id.edtTitle)).setText("Pothole fixed on MI Road");
        recorder.findViewById(R.id.btnSubmit).performClick();
        app.settle();
        assertEquals(before + 1, store.posts.size());
        Store.Post made = store.posts.get(0);
        assertEquals(me, made.author);
        assertEquals("Pothole fixed on MI Road", made.message);
        assertEquals(128, made.applicationId);
        assertEquals("AUDIO", made.mediaType);
        assertEquals(801, made.districtId);
        assertEquals(8, made.stateId);
        assertTrue(store.uploads.contains(made.mediaUrl));

        // It is listed in the local news.
        app.media.VerticalNewsFragment local = find((FragmentActivity) news, app.media.VerticalNewsFragment.class);
        local.feedType = 0;
        local.feedModels.clear();
        local.loadFeed();
        app.settle();
        assertEquals("Pothole fixed on MI Road", local.feedModels.get(0).getMessage());
    }

    @Test
    public void communityIsCreatedListedAndOpensWithItsPostsTest() throws Exception {
        Store store = AppDriver.server().store();
        store.communities.clear();
        Activity tabs = openDrawerRow("9811500023", "Communities");
        Store.User me = store.usersByPhone.get("+919811500023");
        org.jalnefen.inputmethod.payboard.ui.dashboard.CommunitiesFragment mine =
                find((FragmentActivity) tabs, org.jalnefen.inputmethod.payboard.ui.dashboard.CommunitiesFragment.class);
        assertEquals(0, mine.getViewModel().messages.size());

        // The list's create button opens the create screen: a name, then a tag to file it under.
        mine.getFabButton().performClick();
        Activity create = app.settle();
        ((EditText) create.findViewById(R.id.subject_name_edit_text)).setText("Jaipur runners");
        createUnderJokesTag(create);
        assertEquals(1, store.communities.size());
        Store.Community made = store.communities.get(0);
        assertEquals("Jaipur runners", made.name);
        assertEquals(me, made.owner);
        assertTrue(made.members.contains(me.id));
        assertEquals(11, made.subTagId);

        // It is listed among the user's communities.
        create.finish();
        mine.resetList();
        app.settle();
        assertEquals(1, mine.getViewModel().messages.size());

        // Opened, it shows its own posts.
        Store.Post inside = seedPost("9555000006", "Sunday run at 6");
        inside.communityId = made.id;
        seedPost("9555000006", "a post outside the community");
        RecyclerView list = mine.getCommunityList();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        AppDriver.clickText(list, "Jaipur runners");
        Activity opened = app.settle();
        org.jalnefen.inputmethod.payboard.chat.ui.activities.FeedsInFriendsFragment posts =
                find((FragmentActivity) opened, org.jalnefen.inputmethod.payboard.chat.ui.activities.FeedsInFriendsFragment.class);
        assertNotNull("the community opens", posts);
        assertEquals(made.id, posts.communityId);
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/community-groups/details/" + made.id));
        List<String> listed = new java.util.ArrayList<>();
        for (com.elrevik.common.models.FeedDataModels.FeedLiteModel m : posts.feedItems) {
            if (m != null) {
                listed.add(m.getMessage());
            }
        }
        assertEquals(java.util.Arrays.asList("Sunday run at 6"), listed);
        assertTrue(AppDriver.visibleTexts(opened).contains("Jaipur runners"));
    }

    /** The city picked from the create screen's city list goes with the new community. */
    @Test
    public void communityIsCreatedInThePickedCityTest() throws Exception {
        Store store = AppDriver.server().store();
        store.communities.clear();
        Activity tabs = openDrawerRow("9811500031", "Communities");
        find((FragmentActivity) tabs, org.jalnefen.inputmethod.payboard.ui.dashboard.CommunitiesFragment.class)
                .getFabButton().performClick();
        Activity create = app.settle();
        ((EditText) create.findViewById(R.id.subject_name_edit_text)).setText("Jaipur cyclists");
        create.findViewById(R.id.tv_city).performClick();
        app.settle();
        android.widget.ListView cities = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        int jaipur = -1;
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if ("Jaipur".equals(((com.elrevik.common.models.CityModel) cities.getAdapter().getItem(i)).getName())) {
                jaipur = i;
            }
        }
        assertTrue("the city list holds Jaipur", jaipur >= 0);
        cities.performItemClick(null, jaipur, jaipur);
        createUnderJokesTag(create);
        assertEquals(1, store.communities.size());
        assertEquals(101, store.communities.get(0).cityId);
    }

    /** A social tab the server sends without a strip colour opens, and can be left and picked again. */
    @Test
    public void socialTabWithoutStripColourOpensTest() throws Exception {
        com.google.gson.JsonObject trending = AppDriver.server().store().socialTabs.get(0).getAsJsonObject();
        com.google.gson.JsonElement colour = trending.remove("stripColor");
        try {
            openFeed("9811507031");
            StatusFeedFragment social = find((FragmentActivity) app.current(), StatusFeedFragment.class);
            social.tabLayout.getTabAt(1).select();
            social.tabLayout.getTabAt(0).select();
            app.settle();
            assertEquals(0, social.viewPager.getCurrentItem());
        } finally {
            trending.add("stripColor", colour);
        }
    }

    /** A like on a post in the Video91 feed is counted on the server and shown on the card. */
    @Test
    public void likeInTheVideoFeedIsCountedTest() throws Exception {
        Store.Post post = seedPost("9555000007", "a post to like");
        Activity dashboard = app.signIn("9811500024");
        Store.User me = AppDriver.server().store().usersByPhone.get("+919811500024");
        dashboard.startActivity(new android.content.Intent(dashboard, org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment.class)
                .putExtra("FRAGMENT_TO_OPEN", "Video91"));
        Activity opened = app.settle();
        RecyclerView list = find((FragmentActivity) opened,
                org.jalnefen.inputmethod.payboard.chat.ui.activities.FeedsInFriendsFragment.class).recyclerView;
        android.view.View row = list.getChildAt(0);
        assertTrue(AppDriver.visibleTexts(row).contains("a post to like"));
        row.findViewById(R.id.tv_like).performClick();
        app.settle();
        assertTrue(post.likedBy.contains(me.id));
        assertEquals("1", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_like)).getText().toString());
    }
}
