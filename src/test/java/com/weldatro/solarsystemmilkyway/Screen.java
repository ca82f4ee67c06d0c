package com.weldatro.solarsystemmilkyway;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import Sistemas.Systems;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Drives MainActivity as a person does: real short sleeps, the main looper idled between them. */
final class Screen {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> activity.auto.getGenomePorcentagem() == 0, 10000);
        run(200);
        return activity;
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

    static void waitPicking(MainActivity a) {
        until(() -> a.seeSystems == 1, 3000);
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

    /** Right moves only, each putting the tile that a misplaced cell needs into it. */
    static void solve(MainActivity a) {
        Systems s = grid(a);
        while (!s.aL_ExBrokenSystem()) {
            String[][] s1 = s.getSistema1(), s2 = s.getSistema2();
            int[] need = null, give = null;
            for (int r = 0; r < s.getR(); r++) {
                for (int c = 0; c < s.getC(); c++) {
                    if (!s1[r][c].equals(s2[r][c])) {
                        if (need == null) {
                            need = new int[] {r, c};
                        } else if (give == null && s2[r][c].equals(s1[need[0]][need[1]])) {
                            give = new int[] {r, c};
                        }
                    }
                }
            }
            move(a, give[0], give[1], need[0], need[1]);
        }
    }
}
