package com.oblara.research.bestmarketing.marketingresearch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.oblara.research.bestmarketing.marketingresearch.Activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app as a user would, against the back-end stand-in, and shows the first screen after
 * the splash: its name, its texts, and a picture of it under target/. Run by the README's start
 * command; not one of the tests.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        // Runs main-thread work posted within 500 ms, so the splash has started its next screen
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = nextActivity(splash);
        // The next screen is built from the intent the splash started, so whatever screen it chose
        // is the one shown.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        View decor = screen.getWindow().getDecorView();
        // createBitmap throws if the decor has zero width or height, so the decor must already be
        // laid out; setup() above does that.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The app.outputDir system property sets the folder, with target as the default. PNG
        // ignores the quality value of 100.
        File picture = new File(System.getProperty("app.outputDir", "target"), "start-screen.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen showing: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + shownTexts(decor));
        System.out.println("Picture: " + picture.getAbsolutePath());
    }
}
