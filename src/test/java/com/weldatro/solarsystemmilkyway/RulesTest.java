/*
 * Tests the rules on the model classes directly, with no activity or Robolectric runner: the order
 * of SystemDimensions sizes and its reset, scrambling and the solved check in Systems, the
 * wrong-move rule and swap in VisualScene, and how FigScore fills rows, percentages and the
 * hiscore.
 */
package com.weldatro.solarsystemmilkyway;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import CalriTor.VisualScene;

import Jogadores.CodeBreaker;

import Pontuacao.FigScore;
import Pontuacao.Score;

import Sistemas.SystemDimensions;
import Sistemas.Systems;

import java.util.Arrays;

import org.junit.Test;

/** The rules that play rests on, without the screen. */
public class RulesTest {

    @Test
    public void systemsGrowFrom1x3To2x6AndStartOverAtGameOver() {
        // Columns grow from 3 to 6, then the row count becomes 2 and the columns restart at 3.
        // After the game-over reset, one change lands on 1x3 again.
        SystemDimensions d = new SystemDimensions(1, 3, 1, 3);
        String sizes = d.getR() + "x" + d.getC();
        for (int i = 0; i < 7; i++) {
            d.aL_ExChangeSystemDimentions();
            sizes += " " + d.getR() + "x" + d.getC();
        }
        assertEquals("1x3 1x4 1x5 1x6 2x3 2x4 2x5 2x6", sizes);
        d.aL_ExSDGameOverZeraRC_XY();
        d.aL_ExChangeSystemDimentions();
        assertEquals("1x3", d.getR() + "x" + d.getC());
    }

    @Test
    public void scrambleMovesTheSameTilesAndOnlyAFullMatchIsSolved() {
        Systems s = new Systems(2, 6);
        s.aL_ExMixtureSystems();
        assertFalse(s.aL_ExBrokenSystem());
        // Sorting both grids' tiles shows the scramble keeps the same tiles and only moves them.
        String[] solved = Arrays.stream(s.getSistema1()).flatMap(Arrays::stream).sorted().toArray(String[]::new);
        String[] scrambled = Arrays.stream(s.getSistema2()).flatMap(Arrays::stream).sorted().toArray(String[]::new);
        assertArrayEquals(solved, scrambled);
        // The rows are cloned so that sistema2 does not share arrays with sistema1. Matching every
        // cell is what counts as solved.
        s.setSistema2(new String[][] {s.getSistema1()[0].clone(), s.getSistema1()[1].clone()});
        assertTrue(s.aL_ExBrokenSystem());
    }

    @Test
    public void aMoveIsWrongOnlyWhenItPutsNoTileRightAndItSwapsBoth() {
        Systems s = new Systems(1, 3);
        s.setSistema1(new String[][] {{"1", "2", "3"}});
        s.setSistema2(new String[][] {{"2", "3", "1"}});
        CodeBreaker player = new CodeBreaker("Ana");
        VisualScene scene = new VisualScene();
        scene.setSystems(s);
        scene.setCbreaker(player);
        // Against 1 2 3 and 2 3 1, swapping columns 0 and 1 gives 3 2 1 with column 1 right.
        // Swapping 0 and 2 gives 1 3 2 with column 0 right. Swapping 1 and 2 gives 2 1 3 with
        // column 2 right. Tapping column 1 twice places nothing, so only that move is wrong.
        int[][] moves = {{0, 1}, {0, 2}, {1, 1}, {1, 2}};
        boolean[] wrong = {false, false, true, false};
        for (int i = 0; i < moves.length; i++) {
            player.setR1(0);
            player.setR2(0);
            player.setC1(moves[i][0]);
            player.setC2(moves[i][1]);
            assertEquals(wrong[i], scene.aL_ExVSNWrongMove());
        }
        // The wrong-move checks leave the grid untouched, so aL_ExVSNPegaRC swaps columns 1 and 2
        // of the original 2 3 1.
        scene.aL_ExVSNPegaRC();
        assertArrayEquals(new String[] {"2", "1", "3"}, s.getSistema2()[0]);
    }

    @Test
    public void solvedSystemsFillTheRowsAndEnterTheHiscoreOnlyWhenFewer() {
        Score ana = new Score(0, 0), bia = new Score(0, 0), best = new Score(0, 0);
        ana.setName("Ana");
        bia.setName("Bia");
        // The stored best is 1 view on row 1 and 1 error on row 2, with views defaulting to "0".
        best.setSCSavesRCStr("1", 1, 0);
        best.setSCSavesRCStr("1", 2, 1);
        FigScore figScore = new FigScore(ana, bia, best);
        // The row number times 100 over 8 systems, with integer division, gives these values: 3 *
        // 100 / 8 = 37, 7 * 100 / 8 = 87.
        String[] percents = {"12%", "25%", "37%", "50%", "62%", "75%", "87%", "100%"};
        for (int system = 1; system <= 8; system++) {
            bia.setViews(system == 2 ? 1 : 0);
            bia.aL_ExSCSaveScoreMudaRow();
            figScore.aL_ExFSPutVwsErrNames(1);
            assertEquals(percents[system - 1], bia.getPorcento());
        }
        assertEquals(8, bia.getCalcPorc());
        assertEquals("0%", ana.getPorcento());
        // Row 1: Bia's 0 + 0 is fewer than 1 + 0, so Bia enters. Row 2: Bia's 1 view + 0 is not
        // fewer than 0 + 1, so the default entry stays.
        assertArrayEquals(new String[] {"0", "0", "Bia"}, best.getSaves()[1]);
        assertArrayEquals(new String[] {"0", "1", "Milky Way"}, best.getSaves()[2]);
        String table = bia.aL_ExSCSavesInfo();
        // The table lists a row 8 but no row 9. A second call must return the same text, so
        // building the table changes nothing.
        assertTrue(table.contains("\t\t\t8\t\t\t\t") && !table.contains("\t\t\t9\t\t\t\t"));
        assertEquals(table, bia.aL_ExSCSavesInfo());
    }
}
