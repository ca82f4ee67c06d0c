package com.weldatro.solarsystemmilkyway;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import Sistemas.Systems;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives MainActivity as a person does: real short sleeps, the main looper idled between them. */
final class Screen {

    private static ActivityController<MainActivity> launched;

    /** Creates, starts and resumes MainActivity as Android does. */
    static ActivityController<MainActivity> launch() {
        launched = Robolectric.buildActivity(MainActivity.class).setup();
        return launched;
    }

    /** Launches the app and waits through the intro. */
    static MainActivity start() {
        MainActivity activity = launch().get();
        until(() -> activity.auto.getGenomePorcentagem() == 0, 10000);
        run(200);
        return activity;
    }

    /**
     * Pauses the last launched activity and waits, without running what they post, until its loop
     * threads have ended, so that none of them posts into the next test.
     */
    static void stop() throws InterruptedException {
        if (launched != null) {
            launched.pause();
            launched = null;
        }
        for (int t = 0; t < 300 && Thread.getAllStackTraces().keySet().stream().anyMatch(Screen::appLoop); t++) {
            Thread.sleep(50);
        }
    }

    private static boolean appLoop(Thread thread) {
        for (StackTraceElement frame : thread.getStackTrace()) {
            if (frame.getClassName().startsWith(MainActivity.class.getName() + "$")) {
                return true;
            }
        }
        return false;
    }

    static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            sleep();
        }
    }

    static boolean until(BooleanSupplier done, long millis) {
        for (long t = 0; t < millis; t += 50) {
            if (done.getAsBoolean()) {
                return true;
            }
            sleep();
        }
        return done.getAsBoolean();
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets a game up from the new-game panel and presses Start again; returns once picking starts. */
    static void newGame(MainActivity a, Button mode, String player1, String player2) {
        a.bn_Start.performClick();
        mode.performClick();
        a.ed_1plname.setText(player1);
        a.ed_2plname.setText(player2);
        a.bn_ModesOk.performClick();
        a.bn_Start.performClick();
        waitPicking(a);
    }

    /** Waits through the viewing that a start, a solved system, a view or an error begins. */
    static void waitPicking(MainActivity a) {
        until(() -> !a.bn_Views.isEnabled(), 3000);
        until(() -> a.seeSystems == 2 && a.bn_Views.isEnabled(), 15000);
        run(100);
    }

    static ImageView tile(MainActivity a, int r, int c) {
        ViewGroup grid = a.findViewById(R.id.main_LinGenoma);
        return (ImageView) ((ViewGroup) grid.getChildAt(r)).getChildAt(c);
    }

    static int tiles(MainActivity a) {
        ViewGroup grid = a.findViewById(R.id.main_LinGenoma);
        int n = 0;
        for (int r = 0; r < grid.getChildCount(); r++) {
            n += ((ViewGroup) grid.getChildAt(r)).getChildCount();
        }
        return n;
    }

    static Systems grid(MainActivity a) {
        return a.game.sys[a.game.who.getTurn()];
    }

    static void move(MainActivity a, int r1, int c1, int r2, int c2) {
        tile(a, r1, c1).performClick();
        tile(a, r2, c2).performClick();
    }

    /** A tap twice on a misplaced tile: a wrong move. */
    static void wrongMove(MainActivity a) {
        Systems s = grid(a);
        for (int r = 0; r < s.getR(); r++) {
            for (int c = 0; c < s.getC(); c++) {
                if (!s.getSistema1()[r][c].equals(s.getSistema2()[r][c])) {
                    move(a, r, c, r, c);
                    return;
                }
            }
        }
    }

    /** A right move: the tile that the first misplaced cell needs is tapped, then that cell. */
    static int[] rightMove(MainActivity a) {
        Systems s = grid(a);
        String[][] s1 = s.getSistema1(), s2 = s.getSistema2();
        int[] need = null;
        for (int r = 0; r < s.getR(); r++) {
            for (int c = 0; c < s.getC(); c++) {
                if (!s1[r][c].equals(s2[r][c])) {
                    if (need == null) {
                        need = new int[] {r, c};
                    } else if (s2[r][c].equals(s1[need[0]][need[1]])) {
                        move(a, r, c, need[0], need[1]);
                        return new int[] {r, c, need[0], need[1]};
                    }
                }
            }
        }
        throw new IllegalStateException("solved");
    }

    static void solve(MainActivity a) {
        Systems s = grid(a);
        while (!s.aL_ExBrokenSystem()) {
            rightMove(a);
        }
    }
}
