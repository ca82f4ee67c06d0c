/*
 * Tests the intro on a freshly launched MainActivity. While the percentage counts down, the title
 * reads "Solar System / Milky Way / N%" and Start repeats N. At 0 the title switches to the genome
 * text, a 1x3 grid appears, and the Earth button starts moving.
 */
package com.weldatro.solarsystemmilkyway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void stopLoops() throws InterruptedException {
        Screen.stop();
    }

    @Test
    public void introCountsDownThenShowsTheGenomeAndTheFirstSystem() {
        MainActivity a = Screen.launch().get();
        // This waits until the count is below 60, so the countdown is under way.
        Screen.until(() -> a.auto.getGenomePorcentagem() < 60, 10000);
        String title = a.tv_Fonts.getText().toString();
        assertTrue(title, title.matches("Solar System\nMilky Way\n\\d+%"));
        // The Start button shows the title's last line, which is the percentage.
        assertEquals(title.substring(title.lastIndexOf('\n') + 1), a.bn_Start.getText().toString());
        assertEquals(View.VISIBLE, a.lin_Covid19Genome.getVisibility());

        Screen.until(() -> a.auto.getGenomePorcentagem() == 0, 5000);
        Screen.run(300);
        assertEquals(a.getString(R.string.genome_en) + "0%", a.tv_Fonts.getText().toString());
        assertEquals("0%", a.bn_Start.getText().toString());
        assertEquals(3, Screen.tiles(a));
        Button earth = a.findViewById(R.id.main_BtnPlanets02);
        float y = earth.getTranslationY();
        // Earth's vertical offset changing within three seconds shows the planet animation is
        // running.
        Screen.until(() -> earth.getTranslationY() != y, 3000);
        assertNotEquals(y, earth.getTranslationY(), 0f);
    }
}
