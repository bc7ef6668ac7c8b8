/*
 * Starts BackendServer on a free port, builds SplashActivity, then builds whichever activity the
 * splash started, with that same intent, and drains the main looper. It prints the reached
 * screen's class, its fragments and every visible non-empty text, then lays the window out at
 * 1080x1920 and draws it into the PNG.
 */
package com.nordenor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenor.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the backend stand-in on loopback, then the app under Robolectric
 * from its manifest (InstanceApp, then the launcher SplashActivity). It reports the screen that
 * the app reached and saves it as target/screen.png. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl() reports the one chosen.
        BackendServer backend = BackendServer.start(0);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class comes from the started intent's component name, so the run follows whatever
        // the splash decides and the screen receives its extras.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Runs work posted during setup, such as fragment transactions, before anything is
        // inspected.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        System.out.println("Backend stand-in: " + backend.baseUrl());
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        // The cast requires the reached screen to be a FragmentActivity.
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            System.out.println("Fragment: " + fragment.getClass().getSimpleName());
        }
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // Exact measure specs give the view tree the same 1080x1920 size as the bitmap it is drawn
        // into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Resolved against the working directory; the target directory must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
        backend.stop();
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts print in hierarchy order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
