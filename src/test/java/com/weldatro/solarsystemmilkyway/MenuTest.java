/*
 * Robolectric tests of MainActivity's menus: the hiscore tables and a solved system entering one,
 * language and animation options, settings and tables read back at the next launch, the
 * ActivityMore screen, the programmer-info toasts, title taps, the debug panel, and pause and
 * resume. Each test drives the activity with clicks and real-time waits through Screen. The @After
 * step stops the app's loop threads before the next test runs.
 */
package com.weldatro.solarsystemmilkyway;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import Pontuacao.Score;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @After
    public void stopLoops() throws InterruptedException {
        // Screen.stop pauses the last launched activity and waits for its loop threads to end, so
        // none of them posts into the following test.
        Screen.stop();
    }

    @Test
    public void hiscoreTablesAndASolvedSystemEnteringOne() {
        MainActivity a = Screen.start();
        // The first tap opens the master menu on the hiscore list, and the tap before the game
        // closes it again (GONE).
        a.bn_Hiscore.performClick();
        assertEquals(View.VISIBLE, a.rel_MasterMenu.getVisibility());
        assertEquals(View.VISIBLE, a.lin_Hiscore.getVisibility());
        assertEquals(a.getString(R.string.hiscore_en), a.tv_Messages.getText().toString());
        Button[] buttons = {a.bn_Hi1Pl, a.bn_Hi2Pl, a.bn_HiEasy, a.bn_HiNorm, a.bn_HiHard};
        // Each header lines up by index with its button in the array above.
        String[] tables = {" HISCORE1 \n", " HISCORE2 \n", " HISCORE3 Easy\n", " HISCORE4 Normal\n", " HISCORE5 Hard\n"};
        for (int i = 0; i < 5; i++) {
            buttons[i].performClick();
            String shown = a.tv_AllHiscore.getText().toString();
            // Each table must show its header, a row numbered 8 and the name Morio-.
            assertTrue(shown, shown.contains(tables[i] + " System \t Views") && shown.contains("\t\t\t8\t\t\t\t") && shown.contains(" Morio- "));
            // Only the one-player table lacks Shiruba, and the other four tables show it.
            assertEquals(i > 0, shown.contains(" Shiruba "));
        }

        a.bn_Hiscore.performClick();
        assertEquals(View.GONE, a.rel_MasterMenu.getVisibility());
        Score best = a.game.scrH1pl;
        // Row 1 gets 2 views, so a clean solve (0 + 0) beats it. Row 2 gets 1 view and 0 errors,
        // so system 2 solved after one view (1 + 0) is not fewer and keeps its stored entry.
        best.setSCSavesRCStr("2", 1, 0);
        best.setSCSavesRCStr("1", 2, 0);
        best.setSCSavesRCStr("0", 2, 1);
        Screen.newGame(a, a.bn_Modes1pl, "Lyra", "");
        Screen.solve(a);
        Screen.waitPicking(a);
        // This Views press during system 2 counts one view against that system.
        a.bn_Views.performClick();
        Screen.waitPicking(a);
        Screen.solve(a);
        // Lyra's perfect first system replaced row 1, while row 2 kept the default name because 1
        // + 0 is not less than 1 + 0.
        assertArrayEquals(new String[] {"0", "0", "Lyra"}, best.getSaves()[1]);
        assertEquals("Milky Way", best.getSaves()[2][2]);
        a.bn_Hiscore.performClick();
        a.bn_Hi1Pl.performClick();
        assertTrue(a.tv_AllHiscore.getText().toString().contains("Lyra"));
    }

    @Test
    public void optionsSwitchLanguageAndAnimation() {
        MainActivity a = Screen.start();
        a.bn_Options.performClick();
        assertEquals(View.VISIBLE, a.rel_MasterMenu.getVisibility());
        assertEquals(View.VISIBLE, a.lin_Options.getVisibility());
        assertEquals("Language:\t\tEnglish", a.tv_Languages.getText().toString());
        assertEquals("Animation:\t\tOn", a.tv_Animation.getText().toString());

        // One tap on the language label switches every option label and the message to Portuguese.
        a.tv_Languages.performClick();
        assertEquals("Idioma:\t\tPortuguês", a.tv_Languages.getText().toString());
        assertEquals("Animação:\t\tLigada", a.tv_Animation.getText().toString());
        assertEquals(a.getString(R.string.languages_pt), a.tv_Messages.getText().toString());
        a.bn_Start.performClick();
        // Start's toast then comes from the Portuguese string.
        assertEquals(a.getString(R.string.startgame02som_pt), ShadowToast.getTextOfLatestToast());
        Screen.run(300);
        assertTrue(a.tv_Fonts.getText().toString().startsWith(a.getString(R.string.genoma_pt)));
        a.tv_Languages.performClick();
        assertEquals("Language:\t\tEnglish", a.tv_Languages.getText().toString());

        a.tv_Animation.performClick();
        assertEquals("Animation:\t\tOff", a.tv_Animation.getText().toString());
        // After 300 ms to settle, the title colour and the planet's vertical offset are sampled.
        // They must stay the same over another 500 ms, which shows both animations have halted.
        Screen.run(300);
        int color = a.tv_Fonts.getCurrentTextColor();
        float y = a.planetButton00.getTranslationY();
        Screen.run(500);
        assertEquals(color, a.tv_Fonts.getCurrentTextColor());
        assertEquals(y, a.planetButton00.getTranslationY(), 0f);
        a.tv_Animation.performClick();
        assertEquals("Animation:\t\tOn", a.tv_Animation.getText().toString());
        // Turning animation back on makes the title colour change again within two seconds.
        assertTrue(Screen.until(() -> a.tv_Fonts.getCurrentTextColor() != color, 2000));
    }

    @Test
    public void languageAndHiscoresAreReadBackAtTheNextLaunch() {
        // The first launch is built directly and taken through pause, stop and destroy by hand.
        // The second goes through Screen so that @After stops it.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = first.get();
        a.tv_Languages.performClick();
        a.tv_SoundsNm.performClick();
        // The five hiscore tables are snapshotted before the activity is destroyed.
        String[][][] saved = {a.game.scrH1pl.getSaves(), a.game.scrH2pl.getSaves(), a.game.scrHiEasy.getSaves(),
            a.game.scrHiNorm.getSaves(), a.game.scrHiHard.getSaves()};
        first.pause().stop().destroy();

        MainActivity b = Screen.launch().get();
        assertEquals(1, b.itLanguages);
        assertEquals("Portuguese", b.game.getLinguagem());
        assertFalse(b.al_boSoundNm);
        String[][][] read = {b.game.scrH1pl.getSaves(), b.game.scrH2pl.getSaves(), b.game.scrHiEasy.getSaves(),
            b.game.scrHiNorm.getSaves(), b.game.scrHiHard.getSaves()};
        // assertArrayEquals compares the nested arrays deeply, so every cell of every table must
        // be read back unchanged.
        assertArrayEquals(saved, read);
        b.bn_Options.performClick();
        assertEquals("Idioma:\t\tPortuguês", b.tv_Languages.getText().toString());
    }

    @Test
    public void moreOpensActivityMoreInTheChosenLanguage() {
        MainActivity a = Screen.start();
        a.bn_More.performClick();
        // getNextStartedActivity removes the intent it returns, so the later call gets the second
        // More intent rather than this one.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityMore.class.getName(), intent.getComponent().getClassName());
        assertEquals(a.getString(R.string.more_en), a.tv_Messages.getText().toString());
        // The captured intent starts a fresh ActivityMore, so the screen reads al_itLanguages just
        // as it would on a device.
        ActivityMore more = Robolectric.buildActivity(ActivityMore.class, intent).setup().get();
        assertTrue(shows(more, a.getString(R.string.more_text_en)));

        a.tv_Languages.performClick();
        a.bn_More.performClick();
        intent = shadowOf(a).getNextStartedActivity();
        // Portuguese is passed on as language 1.
        assertEquals(1, intent.getIntExtra("al_itLanguages", 0));
        more = Robolectric.buildActivity(ActivityMore.class, intent).setup().get();
        assertTrue(shows(more, a.getString(R.string.more_text_pt)));
        // Back finishes ActivityMore.
        more.onBackPressed();
        assertTrue(more.isFinishing());
    }

    /**
     * ActivityMore's content is a single TextView, so it is the first child of the
     * android.R.id.content container.
     */
    private static boolean shows(ActivityMore more, String text) {
        ViewGroup content = more.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString().equals(text);
    }

    @Test
    public void programmerInfoAndTheCustomToast() {
        MainActivity a = Screen.start();
        a.bn_Start.performClick();
        a.tv_InfoNewGame.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Programmer: "));
        // With both name fields empty, three toasts have been shown at this point.
        assertEquals(3, ShadowToast.shownToastCount());
        a.ed_1plname.setText("Jordan");
        a.ed_2plname.setText("Reyes");
        a.tv_InfoNewGame.performClick();
        // With both names filled, a second info tap raises the count from 3 to 5. The toast at
        // index 3 carries the vAlex view instead of plain text.
        assertEquals(5, ShadowToast.shownToastCount());
        Toast custom = shadowOf(a.getApplication()).getShownToasts().get(3);
        assertSame(a.vAlex, custom.getView());
    }

    @Test
    public void titleTapsCycleItsTypeface() {
        MainActivity a = Screen.start();
        // Taps alternate the percentage between 1% and 2% and swap the typeface between
        // fontCirclesN and fontCircles3d.
        a.tv_Fonts.performClick();
        assertEquals("COVID-19\nGENOME\n1%", a.tv_Fonts.getText().toString());
        assertSame(a.fontCirclesN, a.tv_Fonts.getTypeface());
        a.tv_Fonts.performClick();
        assertEquals("COVID-19\nGENOME\n2%", a.tv_Fonts.getText().toString());
        assertSame(a.fontCircles3d, a.tv_Fonts.getTypeface());
        a.tv_Fonts.performClick();
        assertEquals("COVID-19\nGENOME\n1%", a.tv_Fonts.getText().toString());
        // The two typefaces must differ, or the assertSame checks above could not tell the taps
        // apart.
        assertNotEquals(a.fontCirclesN, a.fontCircles3d);
    }

    @Test
    public void debugPanelShowsTheLastMove() {
        MainActivity a = Screen.start();
        Screen.newGame(a, a.bn_Modes1pl, "", "");
        Screen.rightMove(a);
        a.bn_Debug.performClick();
        assertEquals(View.VISIBLE, a.rel_Debug.getVisibility());
        String shown = a.tv_Debug.getText().toString();
        // A right move adds neither a view nor an error, and Morio- stands for the empty first
        // name.
        assertTrue(shown, shown.contains("gm.getR1_") && shown.contains("gm.getInfo:") && shown.contains("Genome 0% Vws_0 Err_0 Morio-"));
        a.bn_Debug.performClick();
        // A second tap hides the panel as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, a.rel_Debug.getVisibility());
    }

    @Test
    public void pauseStopsTheLoopsAndResumeRestartsThem() {
        ActivityController<MainActivity> controller = Screen.launch();
        MainActivity a = controller.get();
        // This waits for the intro countdown to reach 0 before pausing.
        Screen.until(() -> a.auto.getGenomePorcentagem() == 0, 10000);
        controller.pause();
        assertEquals(a.getString(R.string.goout01som_en), ShadowToast.getTextOfLatestToast());
        // After 300 ms to settle, the colour and offset must hold still for a full second while
        // the activity is paused.
        Screen.run(300);
        int color = a.tv_Fonts.getCurrentTextColor();
        float y = a.planetButton00.getTranslationY();
        Screen.run(1000);
        assertEquals(color, a.tv_Fonts.getCurrentTextColor());
        assertEquals(y, a.planetButton00.getTranslationY(), 0f);
        controller.resume();
        assertTrue(Screen.until(() -> a.tv_Fonts.getCurrentTextColor() != color, 2000));
        // until returning false means seeSystems stayed at 2 for the whole 1.5 seconds after
        // resume.
        assertFalse(Screen.until(() -> a.seeSystems != 2, 1500));
    }
}
