package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import app.media.CommentsBottomSheet;

import org.jalnefen.inputmethod.payboard.ui.news.LikeNewsBottomSheet;
import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsVerticalChildFrag;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The national news jobs (items, likes, comments), run from the launcher after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private final AppDriver app = new AppDriver();

    private static JsonObject news(String id, String heading, String provider) {
        JsonObject o = new JsonObject();
        o.addProperty("postId", id);
        o.addProperty("heading", heading);
        o.addProperty("description", "About " + heading);
        o.addProperty("providerName", provider);
        o.addProperty("publishedTime", 1765000000L);
        return o;
    }

    @Test
    public void nationalNewsListsServerItemsAndItsLikesSheetLikesTest() throws Exception {
        Store store = AppDriver.server().store();
        store.newsCategories.add(category(1, "India"));
        store.nationalNews.clear();
        store.nationalNews.add(news("n2", "Monsoon reaches Kerala", "Daily Wire"));
        store.nationalNews.add(news("n1", "Budget passed", "News Desk"));
        JsonObject liker = new JsonObject();
        liker.addProperty("userId", 9555000009L);
        liker.addProperty("firstName", "Asha");
        store.newsLikes.computeIfAbsent("n2", k -> new java.util.ArrayList<>()).add(liker);

        Activity screen = app.tapDrawerRow(app.signIn("9811500031"), "News");
        // The national tab asks the provider for its categories, then for their news.
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        app.settle();
        assertTrue(AppDriver.server().log.contains("GET /news91/v2/get_news/0"));
        NationalNewsVerticalChildFrag page = FeedsTest.find((FragmentActivity) screen, NationalNewsVerticalChildFrag.class);
        assertNotNull("a national news page shows", page);
        assertEquals("Monsoon reaches Kerala", page.getNewsResponse().getHeading());
        assertTrue(AppDriver.visibleTexts(page.requireView()).contains("Daily Wire"));
        assertEquals("1", ((TextView) page.requireView().findViewById(R.id.tv_likes)).getText().toString());

        // The like row opens the item's likes: the users the server holds, and a bar to like it.
        page.requireView().findViewById(R.id.lnrLike).performClick();
        app.settle();
        LikeNewsBottomSheet sheet = FeedsTest.find((FragmentActivity) screen, LikeNewsBottomSheet.class);
        assertNotNull("the likes sheet shows", sheet);
        assertTrue(AppDriver.server().log.contains("GET /news91/v2/like/n2"));
        TextView title = sheet.requireView().findViewById(R.id.likeTitle);
        assertTrue(title.getText().toString(), title.getText().toString().endsWith("(1)"));
        TextView bar = sheet.requireView().findViewById(R.id.txtLikeUnlike);
        String before = bar.getText().toString();
        sheet.requireView().findViewById(R.id.bottom_layout).performClick();
        assertTrue(!before.equals(bar.getText().toString()));
    }

    @Test
    public void nationalNewsOpenedOfflineSaysSoAndRetryListsItsItemsTest() throws Exception {
        Store store = AppDriver.server().store();
        store.newsCategories.add(category(3, "Sports"));
        store.nationalNews.clear();
        store.nationalNews.add(news("n9", "Test series drawn", "Daily Wire"));

        Activity dashboard = app.signIn("9811500033");
        try {
            // Opened offline with no categories chosen, the national tab says why it is empty.
            AppDriver.setOnline(false);
            Activity screen = app.tapDrawerRow(dashboard, "News");
            ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
            app.settle();
            View national = FeedsTest.find((FragmentActivity) screen, app.media.NewsPagerFragment.class).requireView();
            assertEquals(screen.getString(R.string.oops_no_internet),
                    ((TextView) national.findViewById(R.id.txtDesc)).getText().toString());

            // Back online, its retry lists the provider's news.
            AppDriver.setOnline(true);
            national.findViewById(R.id.txtRetry).performClick();
            app.settle();
            NationalNewsVerticalChildFrag page = FeedsTest.find((FragmentActivity) screen, NationalNewsVerticalChildFrag.class);
            assertEquals("Test series drawn", page.getNewsResponse().getHeading());
        } finally {
            AppDriver.setOnline(true);
        }
    }

    @Test
    public void newsCommentIsRefusedEmptyStoredAndListedTest() throws Exception {
        Store store = AppDriver.server().store();
        store.newsCategories.add(category(2, "World"));
        store.nationalNews.clear();
        store.nationalNews.add(news("n7", "Rains in the north", "Daily Wire"));

        Activity dashboard = app.signIn("9811500032");
        // The user's profile names a city, which a comment carries (as the profile screen keeps it).
        com.elrevik.common.models.CityModel city = new com.elrevik.common.models.CityModel();
        city.setName("Pune");
        com.elrevik.common.utils.UserPrefs.setCity(dashboard, city);
        Activity screen = app.tapDrawerRow(dashboard, "News");
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        app.settle();
        NationalNewsVerticalChildFrag page = FeedsTest.find((FragmentActivity) screen, NationalNewsVerticalChildFrag.class);
        // The comment row opens the item's comments: none yet.
        page.requireView().findViewById(R.id.lnrComment).performClick();
        app.settle();
        CommentsBottomSheet sheet = FeedsTest.find((FragmentActivity) screen, CommentsBottomSheet.class);
        assertNotNull("the comments sheet shows", sheet);
        assertTrue(AppDriver.server().log.contains("GET /news91/v2/comment/n7"));
        View view = sheet.requireView();
        assertEquals(screen.getString(R.string.no_comments_yet),
                ((TextView) view.findViewById(R.id.tv_error_message_retry_layout)).getText().toString());

        // An empty comment is refused by the app; a real one is stored, counted and listed.
        view.findViewById(R.id.btn_send).performClick();
        assertEquals(screen.getString(R.string.post_valid_comment), ShadowToast.getTextOfLatestToast());
        ((EditText) view.findViewById(R.id.et_comment)).setText("Stay safe everyone");
        view.findViewById(R.id.btn_send).performClick();
        app.settle();
        assertTrue(AppDriver.server().log.contains("POST /news91/v2/comment/n7"));
        assertEquals(1, sheet.comments.size());
        assertTrue(((TextView) view.findViewById(R.id.commentTitle)).getText().toString().endsWith("(1)"));

        // Opened again, the sheet lists what the server holds.
        sheet.dismiss();
        app.settle();
        page.requireView().findViewById(R.id.lnrComment).performClick();
        app.settle();
        CommentsBottomSheet again = FeedsTest.find((FragmentActivity) screen, CommentsBottomSheet.class);
        RecyclerView list = again.requireView().findViewById(R.id.comment_recyl);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(AppDriver.visibleTexts(list).toString(), AppDriver.visibleTexts(list).contains("Stay safe everyone"));
    }

    @Test
    public void newsCommentCountShowsOnItsPageTest() throws Exception {
        Store store = AppDriver.server().store();
        store.newsCategories.add(category(4, "Science"));
        store.nationalNews.clear();
        store.nationalNews.add(news("n8", "Rover lands safely", "Daily Wire"));

        Activity screen = app.tapDrawerRow(app.signIn("9811500034"), "News");
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        app.settle();
        NationalNewsVerticalChildFrag page = FeedsTest.find((FragmentActivity) screen, NationalNewsVerticalChildFrag.class);
        page.requireView().findViewById(R.id.lnrComment).performClick();
        app.settle();
        View sheet = FeedsTest.find((FragmentActivity) screen, CommentsBottomSheet.class).requireView();
        // This user has saved no city: the comment goes without one.
        ((EditText) sheet.findViewById(R.id.et_comment)).setText("Great news");
        sheet.findViewById(R.id.btn_send).performClick();
        app.settle();
        // The page under the sheet counts the new comment.
        assertEquals("1", ((TextView) page.requireView().findViewById(R.id.tv_comments_count)).getText().toString());
    }

    private static JsonObject category(long id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }
}
