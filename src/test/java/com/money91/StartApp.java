package com.money91;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): opens the app from its launcher activity under Robolectric
 * with the stand-in server running, prints what the screen shows and saves a picture of it to
 * target/screen.png. Not part of the test run; run it with {@code mvn test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        System.out.println("== screen: " + screen.getClass().getName());
        for (String text : AppDriver.visibleTexts(screen)) {
            System.out.println("   " + text);
        }
        System.out.println("== requests served: " + AppDriver.server().log);
        File png = new File("target/screen.png");
        AppDriver.savePng(screen, png);
        System.out.println("== picture: " + png.getAbsolutePath());
    }
}
