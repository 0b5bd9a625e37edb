package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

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
import org.junit.After;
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

/** The feeds, posts, news and status jobs (issue 5), each run from the launcher after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    private final AppDriver app = new AppDriver();

    /** Each test starts the app afresh; the app starts Koin in its Application. */
    @After
    public void stopApp() throws Exception {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        // The HTTP clients and the database stay in static fields, bound to this test's app.
        for (String field : new String[]{"retrofit", "retrofitCustomTimeout", "retrofitCustomBaseUrl"}) {
            clearStatic("org.jalnefen.inputmethod.payboard.rest.ApiClient", field);
        }
        clearStatic("com.elrevik.common.appdb.database.AppDB", "INSTANCE");
    }

    private static void clearStatic(String type, String name) throws Exception {
        java.lang.reflect.Field f = Class.forName(type).getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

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
}
