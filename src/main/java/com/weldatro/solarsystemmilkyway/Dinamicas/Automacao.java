/*
 * Keeps a start button, a text view and a layout together with a loading percentage, an animation
 * delay and a sound flag, and updates those views from the percentage. Callers set the percentage
 * with setGenomePorcentagem and then call aL_ExAU_MA(0), which reads it back through the getter.
 * The sound pool and its ids are static, so all instances share them.
 */
package com.weldatro.solarsystemmilkyway.Dinamicas;

import android.content.Context;
import android.media.SoundPool;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

public class Automacao {

    private boolean abilitaSomNm;
    Context cnt;

    private int genomePorcentagem;
    private int timeAnimation;

    /**
     * Static, so every instance sees the same values until releaseSounds sets both to null.
     */
    static int[] soundIds;
    static SoundPool soundPool;
    Random random = new Random();

    Button bn_Start;
    TextView tv_Fonts;
    LinearLayout lin_Covid19Genome;

    public Automacao(Button b, TextView tv1, LinearLayout lv1, Context cnt1){
        bn_Start = b;
        tv_Fonts = tv1;
        cnt = cnt1;
        lin_Covid19Genome = lv1;
        // Starts above 100 so aL_ExAU_MA draws nothing until the percentage is set to 100
        // or less.
        genomePorcentagem = 103;
        timeAnimation = 1000;
        abilitaSomNm = true;
    }

    /**
     * Leaves the views null; set them before calling aL_ExAU_MA(0).
     */
    public Automacao() {
        abilitaSomNm = true;
    }

    /**
     * Only type 0 does anything. At 100 the layout is shown, the delay drops from 1000 to 25, the
     * text reads "Solar System\nMilky Way\n100%" and the button reads "100%"; at 40 only the text
     * and button change; at 101 or above nothing changes.
     */
    public void aL_ExAU_MA(int tipo) {

        if (tipo == 0) {
            if (getGenomePorcentagem() == 100) {
                lin_Covid19Genome.setVisibility(View.VISIBLE);
                setTimeAnimation(25);
            }
            // For an int this test and the next one (< 101) accept the same values, so the text
            // and the button always update together.
            if (getGenomePorcentagem() <= 100) {
                tv_Fonts.setText("Solar System\nMilky Way\n" + getGenomePorcentagem() + "%");
            }
            if (getGenomePorcentagem() < 101) {
                bn_Start.setText("" + getGenomePorcentagem() + "%");
                bn_Start.setVisibility(View.VISIBLE);
            }
        }

    }

    public final void releaseSounds() {
        soundIds = null;
        soundPool.release();
        soundPool = null;
    }

    public void setAbilitaSomNm(boolean abilitaSomNm) {
        this.abilitaSomNm = abilitaSomNm;
    }

    public boolean isAbilitaSomNm() {
        return abilitaSomNm;
    }

    public void setCnt(Context cnt) {
        this.cnt = cnt;
    }

    public Context getCnt() {
        return cnt;
    }

    public void setBn_Start(Button bn_Start) {
        this.bn_Start = bn_Start;
    }

    public Button getBn_Start() {
        return bn_Start;
    }

    public void setLin_Covid19Genome(LinearLayout lin_Covid19Genome) {
        this.lin_Covid19Genome = lin_Covid19Genome;
    }

    public LinearLayout getLin_Covid19Genome() {
        return lin_Covid19Genome;
    }

    public void setGenomePorcentagem(int genomePorcentagem) {
        this.genomePorcentagem = genomePorcentagem;
    }

    public int getGenomePorcentagem() {
        return genomePorcentagem;
    }

    public void setTimeAnimation(int timeAnimation) {
        this.timeAnimation = timeAnimation;
    }

    public int getTimeAnimation() {
        return timeAnimation;
    }
}
