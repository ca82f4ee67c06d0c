/*
 * Robolectric tests of play through MainActivity: new-game modes and names, the viewing phase
 * (grid 1) and picking phase (grid 2), right and wrong moves, views, the end of a game, two
 * players and the CPU's turn. image reads a tile's drawable resource id, and assertShows checks
 * every tile of the current player's grid against aL_ExMASystemsImages. Moves are made by clicking
 * tiles through Screen, and the @After step stops the loop threads between tests.
 */
package com.weldatro.solarsystemmilkyway;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import Sistemas.Systems;

import com.weldatro.solarsystemmilkyway.Saves.Preferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @After
    public void stopLoops() throws InterruptedException {
        Screen.stop();
    }

    /** The image a tile shows, as the resource id it was made from. */
    static int image(MainActivity a, int r, int c) {
        // The shadow drawable reports the resource id it was inflated from, which is then compared
        // with aL_ExMASystemsImages.
        return shadowOf(Screen.tile(a, r, c).getBackground()).getCreatedFromResId();
    }

    /** Every tile shows grid 1 (solved) or 2 (scrambled) of the current player; moons may cover the solved one. */
    static void assertShows(MainActivity a, int which) {
        Systems s = Screen.grid(a);
        for (int r = 0; r < s.getR(); r++) {
            for (int c = 0; c < s.getC(); c++) {
                int shown = image(a, r, c);
                // && binds before ||, so the moon image is accepted only when grid 1 is expected.
                assertTrue(shown == a.aL_ExMASystemsImages(r, c, which) || which == 1 && shown == R.drawable.solar_moon);
            }
        }
    }

    @Test
    public void newGameModesAndNames() {
        MainActivity a = Screen.start();
        a.bn_Start.performClick();
        assertEquals(View.VISIBLE, a.lin_NewGame.getVisibility());
        assertEquals(a.getString(R.string.startgame02som_en), ShadowToast.getTextOfLatestToast());
        Set<String> texts = new HashSet<>();
        for (Button mode : new Button[] {a.bn_Modes1pl, a.bn_Modes2pl, a.bn_ModesEs, a.bn_ModesNm, a.bn_ModesHd, a.bn_ModesSt}) {
            mode.performClick();
            texts.add(a.tv_InfoNewGame.getText().toString());
        }
        // Each of the six mode buttons sets a different info text, and the last one pressed is St.
        assertEquals(6, texts.size());
        assertEquals(a.getString(R.string.mode_st_en), a.tv_InfoNewGame.getText().toString());

        a.ed_1plname.setText("Supernovas42x");
        a.ed_2plname.setText("");
        a.bn_ModesOk.performClick();
        assertEquals(View.INVISIBLE, a.lin_NewGame.getVisibility());
        assertEquals("CPU", a.game.mode);
        assertEquals(11, a.game.level);
        // The first name is cut to its first 11 characters, "Supernovas42x" becoming
        // "Supernovas4". The empty second name gives Shiruba.
        assertEquals("Supernovas4", a.game.cbr[0].getName());
        assertEquals("Shiruba", a.game.cbr[1].getName());
        // The first system is 1x3, so the screen shows three tiles.
        assertEquals(3, Screen.tiles(a));
    }

    @Test
    public void onePlayerSeesSwapsErrsAndSolves() {
        MainActivity a = Screen.start();
        a.bn_Start.performClick();
        a.bn_Modes1pl.performClick();
        a.bn_ModesOk.performClick();
        // The second Start press begins play after the mode panel was confirmed.
        a.bn_Start.performClick();
        assertEquals(View.VISIBLE, a.rel_Genome.getVisibility());
        assertTrue(Screen.until(() -> a.tv_Messages.getText().toString().equals(a.getString(R.string.viewing_en)), 3000));
        assertEquals(1, a.seeSystems);
        assertShows(a, 1);
        Screen.waitPicking(a);
        assertShows(a, 2);

        // Tapping one misplaced tile twice is a wrong move. It counts an error and starts a new
        // viewing.
        Screen.wrongMove(a);
        assertEquals(1, a.game.scr[0].getErros());
        assertTrue(Screen.until(() -> a.tv_Messages.getText().toString().equals(a.getString(R.string.errovegenome_en)), 3000));
        Screen.waitPicking(a);

        Systems s = Screen.grid(a);
        String[][] scrambled = s.getSistema2();
        int[] m = Screen.rightMove(a);
        // If this single move already solved the 1x3 grid, play has moved on, so the swap checks
        // and the solve are skipped.
        if (!s.aL_ExBrokenSystem()) {
            assertEquals(a.aL_ExMASystemsImages(m[0], m[1], 2), image(a, m[0], m[1]));
            // A right move swaps the two cells of sistema2.
            assertEquals(scrambled[m[2]][m[3]], s.getSistema2()[m[0]][m[1]]);
            assertEquals(scrambled[m[0]][m[1]], s.getSistema2()[m[2]][m[3]]);
            Screen.solve(a);
        }
        // Row 1 records 0 views, 1 error and the default name. One system out of 8 gives 1 * 100 /
        // 8 = 12 by integer division, shown as 12%.
        assertArrayEquals(new String[] {"0", "1", "Morio-"}, a.game.scr[0].getSaves()[1]);
        assertEquals("12%", a.game.scr[0].getPorcento());
        // The next system is 1x4, so four tiles are shown.
        assertEquals(4, Screen.tiles(a));
        Screen.waitPicking(a);
        assertShows(a, 2);
    }

    @Test
    public void viewsShowTheSolvedSystemAndCountAView() {
        MainActivity a = Screen.start();
        Screen.newGame(a, a.bn_Modes1pl, "", "");
        a.bn_Views.performClick();
        assertEquals(1, a.seeSystems);
        assertShows(a, 1);
        assertEquals(1, a.game.scr[0].getViews());
        Screen.waitPicking(a);
        assertShows(a, 2);
    }

    @Test
    public void solvingTheLastSystemEndsTheGame() {
        MainActivity a = Screen.start();
        Screen.newGame(a, a.bn_Modes1pl, "Vega", "");
        // Solving seven systems brings the eighth, and last, size of 2x6.
        for (int system = 1; system < 8; system++) {
            Screen.solve(a);
            Screen.waitPicking(a);
        }
        assertEquals(2, a.game.sysD[0].getR());
        assertEquals(6, a.game.sysD[0].getC());
        Screen.solve(a);
        String shown = a.tv_Messages.getText().toString();
        assertTrue(shown, shown.contains("Vega") && shown.contains("100%"));
        // The check waits until al_boNewGame clears, after which the hiscore has been stored.
        Screen.until(() -> !a.al_boNewGame, 3000);
        // In the hi1Pl preference list, elements 3 to 5 hold hiscore row 1.
        assertEquals(Arrays.asList(a.game.scrH1pl.getSaves()[1]), Preferences.getArrayPrefs("hi1Pl", a).subList(3, 6));
        assertEquals("0", a.game.scr[0].getSaves()[8][0]);
        a.bn_Start.performClick();
        assertEquals(View.VISIBLE, a.lin_NewGame.getVisibility());
    }

    @Test
    public void twoPlayersWrongMovePassesTheTurn() {
        MainActivity a = Screen.start();
        // Two players each hold their own grid, dimensions and score, indexed by turn.
        Screen.newGame(a, a.bn_Modes2pl, "Ana", "Bia");
        int first = a.game.who.getTurn();
        Screen.wrongMove(a);
        // A wrong move passes the turn to the other player, and only the mover's error count
        // rises.
        int next = 1 - first;
        assertEquals(next, a.game.who.getTurn());
        assertEquals(1, a.game.scr[first].getErros());
        assertEquals(0, a.game.scr[next].getErros());
        String turn = a.game.cbr[next].getName() + a.getString(R.string.turnplayer_en);
        assertTrue(Screen.until(() -> a.tv_Messages.getText().toString().equals(turn), 10000));
        Screen.waitPicking(a);
        assertTrue(Screen.grid(a) == a.game.sys[next]);
        assertShows(a, 2);
        Systems firstGrid = a.game.sys[first];
        Screen.solve(a);
        // Solving the second player's grid moves only that player on to 1x4, and the first
        // player's grid object stays the same one.
        assertEquals(4, a.game.sysD[next].getC());
        assertTrue(a.game.sys[first] == firstGrid);
    }

    /**
     * In Easy mode the CPU plays as player 1 after the player's wrong move. Within 60 seconds it
     * either errs and gives the turn back with a "mapped wrong" toast, or solves its first system
     * at 12% and moves to 4 columns.
     */
    @Test
    public void cpuPlaysItsOwnGridAfterThePlayersWrongMove() {
        MainActivity a = Screen.start();
        Screen.newGame(a, a.bn_ModesEs, "", "");
        assertEquals(5, a.game.level);
        Screen.wrongMove(a);
        assertEquals(1, a.game.who.getTurn());
        assertTrue(Screen.until(() -> a.game.who.getTurn() == 0 || a.game.scr[1].getSaveR() > 0, 60000));
        if (a.game.who.getTurn() == 0) {
            assertEquals(1, a.game.scr[1].getErros());
            assertEquals("Shiruba" + " mapped wrong.", ShadowToast.getTextOfLatestToast());
        } else {
            assertEquals("12%", a.game.scr[1].getPorcento());
            assertEquals(4, a.game.sysD[1].getC());
        }
    }
}
