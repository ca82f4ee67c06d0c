/*
 * Starts MainActivity under Robolectric from a plain main method and prints what the screen shows.
 * main runs only the launch test through JUnitCore, prints each failure's trace and exits with 0
 * on success or 1 otherwise. launch lets the app run for about eight seconds of real time, with
 * the main looper idled between sleeps, and then walks the window's view tree.
 */
package com.weldatro.solarsystemmilkyway;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does (MainActivity created, started and resumed), lets it run a few
 * seconds and prints what the screen shows. Run: mvn -q test-compile exec:java@run-app
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        // Request.method selects the launch method alone, and the class's RobolectricTestRunner
        // still applies to it.
        Result result = new JUnitCore().run(Request.method(AppLauncher.class, "launch"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Eighty rounds of 100 ms give the app's threads real time to post work. Each idle runs
        // whatever they posted on the main looper, and without it no posted update would reach the
        // views.
        for (int i = 0; i < 80; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("\n=== What the screen shows ===");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view returns before its children are visited, so nothing inside a hidden group
        // is printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view without a positive id prints with an empty name instead of looking up a
            // resource entry.
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            // Newlines become " / " so each view's text prints on a single line.
            System.out.println(name + ": " + ((TextView) view).getText().toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
