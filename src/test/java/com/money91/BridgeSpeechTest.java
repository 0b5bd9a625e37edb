package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

import com.elrevik.common.models.MusicSelectionDTO;
import com.google.gson.JsonArray;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.OneAppJsBridge;
import org.jalnefen.inputmethod.payboard.utils.musicplayer.MusicSelectionList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

/** Mini-app bridge, speech part: a mini app opened from the launcher asks for speech to text. */
@RunWith(RobolectricTestRunner.class)
public class BridgeSpeechTest {

    private final AppDriver app = new AppDriver();

    /** Signs in, opens the "Quiz Time" mini app from the dashboard's mini-app grid and returns its web view. */
    private WebView openMiniApp(String phone) throws Exception {
        DashBoardActivity dashboard = (DashBoardActivity) app.signIn(phone);
        JsonArray tabs = AppDriver.server().store().homeTabs;
        int tab = -1;
        for (int i = 0; i < tabs.size(); i++) {
            if ("MINI_APP".equals(tabs.get(i).getAsJsonObject().get("tabType").getAsString())) {
                tab = i;
            }
        }
        ViewGroup bar = dashboard.navFragmentHost.getView().findViewById(R.id.ll_bottom);
        bar.getChildAt(tab).findViewById(R.id.ll_tab_item).performClick();
        app.settle();
        AppDriver.clickText(dashboard.getWindow().getDecorView(), "Quiz Time");
        Activity screen = app.settle();
        WebView web = findWebView(screen.getWindow().getDecorView());
        assertNotNull(web);
        return web;
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The page calls getSpeechToText(): the voice overlay shows and the recognizer listens; what it
     * hears reaches the page's _AI.speechToTextCallback, and the mic stays for the page's answer.
     */
    @Test
    public void pageSpeechToTextGetsWhatTheRecognizerHeardTest() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.RECORD_AUDIO);
        WebView web = openMiniApp("9000000061");
        OneAppJsBridge page = (OneAppJsBridge) shadowOf(web).getJavascriptInterface("JSBridgePlugin");
        assertNotNull("the mini app registers the bridge", page);

        page.getSpeechToText();
        shadowOf(Looper.getMainLooper()).idle();
        View root = web.getRootView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.listening_view).getVisibility());
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertNotNull(recognizer);

        Bundle results = new Bundle();
        ArrayList<String> heard = new ArrayList<>();
        heard.add("play \"quiz\" now");
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, heard);
        shadowOf(recognizer).triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("javascript: _AI.speechToTextCallback(\"play \\\"quiz\\\" now\")",
                shadowOf(web).getLastEvaluatedJavascript());
        assertEquals(View.GONE, root.findViewById(R.id.listening_view).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.mic_icon).getVisibility());
    }

    /** Without the record-audio permission the page's call asks for it and nothing listens yet. */
    @Test
    public void pageSpeechToTextAsksForTheMicrophoneFirstTest() throws Exception {
        WebView web = openMiniApp("9000000062");
        OneAppJsBridge page = (OneAppJsBridge) shadowOf(web).getJavascriptInterface("JSBridgePlugin");
        ShadowSpeechRecognizer.reset();

        page.getSpeechToText();
        shadowOf(Looper.getMainLooper()).idle();

        Activity screen = app.current();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.RECORD_AUDIO));
        assertEquals(null, ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    /**
     * The page's image picker with the gallery offered: the gallery's image comes back to the
     * page's function as base64 JPEG data.
     */
    @Test
    public void pageImagePickerSendsTheGalleryImageToThePageTest() throws Exception {
        WebView web = openMiniApp("9000000063");
        OneAppJsBridge page = (OneAppJsBridge) shadowOf(web).getJavascriptInterface("JSBridgePlugin");

        page.showCustomImagePicker(true, "onPicked");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery).performClick();
        Activity screen = app.current();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();

        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript: onPicked(\"") && js.length() > "javascript: onPicked(\"\")".length());
    }

    /**
     * The page's video picker with a picked file that is no video: compression fails, and the page
     * still gets its answer, with no compressed path.
     */
    @Test
    public void pageVideoPickerAnswersThePageWhenCompressionFailsTest() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        WebView web = openMiniApp("9000000069");
        OneAppJsBridge page = (OneAppJsBridge) shadowOf(web).getJavascriptInterface("JSBridgePlugin");

        page.pickCompressVideo(2, "onVideo");
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = app.current();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());

        java.io.File picked = new java.io.File(screen.getCacheDir(), "clip.mp4");
        java.nio.file.Files.write(picked.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        String js = null;
        for (int i = 0; i < 100 && (js == null || !js.startsWith("javascript: onVideo(")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            js = shadowOf(web).getLastEvaluatedJavascript();
        }
        assertEquals("javascript: onVideo({\"type\":\"COMPRESSED_PATH\",\"compressedPath\":\"null\"})", js);
    }

    /**
     * The page opens the music sheet: its button asks for songs, and the songs picked come back to
     * the sheet, which plays them one after another.
     */
    @Test
    public void pageMusicPlayerPlaysThePickedSongsOneAfterAnotherTest() throws Exception {
        WebView web = openMiniApp("9000000064");
        OneAppJsBridge page = (OneAppJsBridge) shadowOf(web).getJavascriptInterface("JSBridgePlugin");

        page.playPauseNativeAudioPlayer(true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = web.getRootView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlNoAudio).getVisibility());
        root.findViewById(R.id.btnAudioSelection).performClick();
        Activity screen = app.current();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MusicSelectionList.class.getName(), asked.intent.getComponent().getClassName());

        ArrayList<MusicSelectionDTO> songs = new ArrayList<>();
        songs.add(new MusicSelectionDTO("first.mp3", "/sdcard/Music/first.mp3"));
        songs.add(new MusicSelectionDTO("second.mp3", "/sdcard/Music/second.mp3"));
        for (MusicSelectionDTO song : songs) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("songsList", songs));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlPlayLayout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rlNoAudio).getVisibility());
        assertEquals("first.mp3", ((android.widget.TextView) root.findViewById(R.id.txtSongsName)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("second.mp3", ((android.widget.TextView) root.findViewById(R.id.txtSongsName)).getText().toString());
    }

    /**
     * In a voice exchange the page speaks its answer asking for the reply (flag set): the text is
     * spoken in the user's language, and once it is spoken the page listens again.
     */
    @Test
    public void pageSpokenAnswerWithReplyFlagListensAgainTest() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WebView web = openMiniApp("9000000065");
        OneAppJsBridge page = (OneAppJsBridge) shadowOf(web).getJavascriptInterface("JSBridgePlugin");
        page.getSpeechToText();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle results = new Bundle();
        ArrayList<String> heard = new ArrayList<>();
        heard.add("start the quiz");
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, heard);
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
        View root = web.getRootView();
        assertEquals(View.GONE, root.findViewById(R.id.listening_view).getVisibility());

        page.nativeTextToSpeech("First question", true);
        shadowOf(Looper.getMainLooper()).idle();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        assertEquals("First question", shadowOf(tts).getLastSpokenText());
        assertEquals(Locale.US, shadowOf(tts).getCurrentLanguage());

        shadowOf(tts).getUtteranceProgressListener().onDone("1"); // the engine has spoken it
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.listening_view).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.mic_icon).getVisibility());
    }
}
