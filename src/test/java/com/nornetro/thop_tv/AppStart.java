package com.nornetro.thop_tv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import com.nornetro.thop_tv.activities.MainActivity;
import com.nornetro.thop_tv.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, with Robolectric as the app's host (not a test): launches SplashActivity as a launcher
 * does, follows it into MainActivity, lets the API's replies arrive and prints what the screen
 * shows. README.md tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws InterruptedException {
        MainActivity main = launch().get();
        System.out.println("Screen:");
        print(main.getWindow().getDecorView(), "");
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Launches SplashActivity, follows it into MainActivity and waits until that shows a tab or a toast. */
    static ActivityController<MainActivity> launch() throws InterruptedException {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null
                || main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        return main;
    }

    /** Runs the main looper, where the API's replies arrive, until done holds or 10 s have passed. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(View view, String indent) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
