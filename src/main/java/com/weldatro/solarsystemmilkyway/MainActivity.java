/*
 * Runs a planet-tile puzzle game. Grids of planet images are built from the current player's two
 * systems, and taps pick two cells to hand to the game object. Four kinds of background loops
 * (title animation, viewing countdown, ready prompt and CPU player) sleep on their own threads and
 * post UI work through runOnUiThread. They coordinate through shared stop flags and plain fields
 * such as seeSystems, timeMsgVisInv and viewingSteps, and a finishing loop often starts the next
 * one. onCreate must build the widgets and the game before it attaches listeners, and settings and
 * five high-score tables round-trip through shared preferences in aL_ExMASave and aL_ExMALoad.
 */
package com.weldatro.solarsystemmilkyway;

import CalriTor.VisualScene;

import Sistemas.Systems;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldatro.solarsystemmilkyway.Dinamicas.Automacao;
import com.weldatro.solarsystemmilkyway.Dinamicas.ToastMsg;
import com.weldatro.solarsystemmilkyway.Saves.Preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Main window of the game.
 */

public class MainActivity extends Activity implements View.OnClickListener{
/**
 * seeSystems selects the tile grid's mode: 2 shows getSistema2 and lets taps pick cells, 1 shows
 * getSistema1 for viewing. al_itRowsCols counts picks from 0 to 2. timeMsgVisInv is the
 * message-visibility counter that ReadyPromptUpdate advances. mudaAnimY cycles 0..1200 and drives
 * planet speeds. cpuRow and cpuCol are written by the CPU thread and read by its posted updates.
 */
int MetricsH, MetricsWidth, viewingSteps, viewingTick, al_itRowsCols, controlaThread = 1, titleColor = 0, titleTextCount = 0, translacao = 0, translacaoStop, mudaAnimY = 200,
    itCovidWords = 0, itCellsWords = 0, itLanguages, seeSystems = 2, timeViewing = 1000,
    timeReadyPrompt = 1000, timeCpu = 1000, cpuRow, cpuCol, cntCpu, planetVel0, planetVel1, planetVel2,
    planetVel3, planetVel4, planetVel5, planetVel6, planetVel7, planetVel8, planetVel9, timeMsgVisInv = 0,
    sounds = 0, cpuViews = 0, cpuErros = 0, sys1rw = 0, sys1cl = 0;
/**
 * File name handed to getSharedPreferences by both save and load, so the two always address the
 * same store.
 */
public static final String Save = "MySave";
/**
 * Ten entries, index i matching planetButton0i in the animation step.
 */
Systems [] sysPlanets;
/**
 * info accumulates debug text that the debug toggle shows. recebeSys1 holds the getSistema1 value
 * of the cell the CPU remembered, and recebeSys2 holds the value moved out during a swap.
 */
String titleColorDirection = "c+", info, al_stDebug = "", recebeSys1 = "", recebeSys2 = "";
VisualScene vsnPlanets;
/**
 * al_IniciaHi1vez gates reading the high-score arrays in aL_ExMALoad. sys2errado true means the
 * CPU holds no remembered mismatched cell. sequencedWell marks that a swap just happened, so the
 * memory is cleared at the end of that cell's step.
 */
boolean al_boAnimation, al_boHiscore, al_boOptions, al_boDebug, genomeOpen,
    al_IniciaHi1vez, al_boSoundNm = true, al_boSoundBz, al_boNewGame, pront_VeGmNoComeco, translacaoY,
    sys2errado = true, sequencedWell = false;
/**
 * Created in aL_ExMAWidgets; every listener, loop and tile method dereferences it, so none of them
 * may run before that.
 */
Game game;
DisplayMetrics metrics;
Automacao auto;
LinearLayout lin_Covid19Genome, lin_Planets, lin_Options, lin_Hiscore, lin_NewGame, lin_GenomeMenu;
RelativeLayout rel_Debug, rel_Genome, rel_MasterMenu;
ToastMsg tMsg;
TextView tv_Fonts, tv_Debug, tv_Messages, tv_Animation, tv_Languages, tv_AllHiscore, tv_SoundsNm, tv_SoundsBz, tv_InfoNewGame;
EditText ed_1plname, ed_2plname;
Button planetButton00, planetButton01, planetButton02, planetButton03, planetButton04, planetButton05, planetButton06,
    planetButton07, planetButton08, planetButton09, bn_Start, bn_Debug, bn_HiEasy, bn_HiNorm, bn_HiHard, bn_Hi1Pl,
    bn_Hi2Pl, bn_Hiscore, bn_Options, bn_Views, bn_More, bn_Modes1pl, bn_Modes2pl, bn_ModesEs, bn_ModesNm, bn_ModesHd,
    bn_ModesSt, bn_ModesOk;
Random rng;
Typeface fontEuphor3d, fontEuphoric, fontCircles3d, fontCirclesN, fontDrumm3d;
View vAlex;
/**
 * Rebuilt by each aL_ExMAGenome call, so references taken before a rebuild point at views no
 * longer on screen.
 */
private List<ImageView> genomeViews;
/**
 * Volatile because the UI thread writes these and worker loops read them. stopReadyPrompt starts
 * true, so no ready loop runs until some caller clears it and starts one.
 */
private volatile boolean stopAnimation, stopViewing, stopReadyPrompt = true;
/**
 * Whether the ready-prompt loop was running when the activity paused, so that onResume restarts only
 * that loop. animGen counts the title loops started; an older loop ends when a newer one starts.
 */
private boolean prontidaoAtiva; private volatile int animGen;
/**
 * The window flags are set before super.onCreate and setContentView, because requestWindowFeature
 * throws once content has been added. aL_ExMAWidgets must run before aL_ExMAListeners, since the
 * listeners attach to views it looks up.
 */
@Override protected void onCreate(Bundle savedInstanceState) {
    ADRTLogCatReader.onContext(this, "com.aide.ui");
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Below KitKat (but above Honeycomb) a raw visibility flag is set. KitKat and later use
    // immersive sticky mode, which keeps status and navigation bars hidden and lets them return
    // only transiently on a swipe.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {getWindow().getDecorView().setSystemUiVisibility(8);}else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);}
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
    aL_ExMAWidgets();
    aL_ExMAListeners();
    // Starts the first title animation loop; stopAnimation is false by default, so the loop runs
    // at once.
    aL_ExMACovid19GenomeAnimation(0);
}
/**
 * Only a running animation is stopped and announced with a toast. prontidaoAtiva is taken before
 * stopReadyPrompt is forced true, otherwise it would always record false. The CPU loop is also
 * halted; onResume decides which loops to restart.
 */
@Override protected void onPause() {super.onPause(); if (stopAnimation == false){stopAnimation = true; tMsg.aL_ExMsg(itLanguages == 0 ? getString(R.string.goout01som_en) : getString(R.string.goout01som_pt), 0); } prontidaoAtiva = stopReadyPrompt == false; stopReadyPrompt = true; stopCpu = true;}
/**
 * al_boAnimation true means the user turned the animation off, so it is restarted only when false.
 * The ready-prompt loop restarts only when it ran at the pause, and the CPU loop only on the CPU's
 * turn.
 */
@Override protected void onResume() {super.onResume(); if (stopAnimation == true && al_boAnimation == false){stopAnimation = false; aL_ExMACovid19GenomeAnimation(0);} if (stopReadyPrompt == true && prontidaoAtiva){stopReadyPrompt = false; aL_ExMAThreadEmProntidao();} if (stopCpu == true){if (game.mode.equals("CPU") && game.who.getTurn() == 1){stopCpu = false; aL_ExMAThreadCpu();}} if (game.configDone == false) {aL_ExMANewCode(); genomeOpen = false; rel_Genome.setVisibility(View.INVISIBLE);}}
/**
 * Writes the four settings through the editor and flattens each 9x3 score table row by row into a
 * 27-entry list. Cell [r][e] lands at index r*3+e, so [2][1] goes to index 7. apply() commits the
 * editor asynchronously; the lists go through Preferences, whose storage is separate from this
 * editor.
 */
public void aL_ExMASave(){SharedPreferences mySavePref = getSharedPreferences(Save, MODE_PRIVATE); SharedPreferences.Editor myMode = mySavePref.edit();
    myMode.putBoolean("al_IniciaHi1vez", al_IniciaHi1vez);
    myMode.putBoolean("al_boSoundNm", al_boSoundNm);
    myMode.putBoolean("al_boSoundBz", al_boSoundBz);
    myMode.putInt("al_itLanguages", itLanguages);
    ArrayList<String> hi1Pl = new ArrayList<>(); ArrayList<String> hi2Pl = new ArrayList<>(); ArrayList<String> hiEasy = new ArrayList<>(); ArrayList<String> hiNorm = new ArrayList<>(); ArrayList<String> hiHard = new ArrayList<>();
    // Bounds are fixed at 9 rows and 3 columns, so every getSaves() array must be at least that
    // large.
    for (int row = 0; row < 9; row++){for (int el = 0; el < 3; el++){
            hi1Pl.add(game.scrH1pl.getSaves()[row][el]); hi2Pl.add(game.scrH2pl.getSaves()[row][el]); hiEasy.add(game.scrHiEasy.getSaves()[row][el]); hiNorm.add(game.scrHiNorm.getSaves()[row][el]); hiHard.add(game.scrHiHard.getSaves()[row][el]);}}
    Preferences.setArrayPrefs("hi1Pl", hi1Pl, this);
    Preferences.setArrayPrefs("hi2Pl", hi2Pl, this);
    Preferences.setArrayPrefs("hicpuEs", hiEasy, this);
    Preferences.setArrayPrefs("hicpuNm", hiNorm, this);
    Preferences.setArrayPrefs("hicpuHd", hiHard, this);
    myMode.apply();
}
/**
 * Each read passes the current field as its default, so a missing key leaves the field as it was.
 * Score tables are read only when a previously saved al_IniciaHi1vez was true. Each stored list
 * must then hold at least 27 entries or get() throws.
 */
public void aL_ExMALoad(){SharedPreferences mySave = getSharedPreferences(Save, MODE_PRIVATE);
    al_IniciaHi1vez = mySave.getBoolean("al_IniciaHi1vez", al_IniciaHi1vez);
    al_boSoundNm = mySave.getBoolean("al_boSoundNm", al_boSoundNm);
    al_boSoundBz = mySave.getBoolean("al_boSoundBz", al_boSoundBz);
    itLanguages = mySave.getInt("al_itLanguages", itLanguages);
    // Pushes the loaded settings into the game, since the game keeps its own copies of the sound
    // switch and language.
    game.au.setAbilitaSomNm(al_boSoundNm);
    game.setLinguagem(itLanguages == 0 ? "English" : "Portuguese");
    if (al_IniciaHi1vez){
        ArrayList<String> hi1Pl = Preferences.getArrayPrefs("hi1Pl", this);
        ArrayList<String> hi2Pl = Preferences.getArrayPrefs("hi2Pl", this);
        ArrayList<String> hiEasy = Preferences.getArrayPrefs("hicpuEs", this);
        ArrayList<String> hiNorm = Preferences.getArrayPrefs("hicpuNm", this);
        ArrayList<String> hiHard = Preferences.getArrayPrefs("hicpuHd", this);
        // li walks the same row-major order that aL_ExMASave wrote, so li equals row*3+el.
        int li = 0;for (int row = 0; row < 9; row++){for (int el = 0; el < 3; el++){
                game.scrH1pl.getSaves()[row][el] = hi1Pl.get(li); game.scrH2pl.getSaves()[row][el] = hi2Pl.get(li);
                game.scrHiEasy.getSaves()[row][el] = hiEasy.get(li); game.scrHiNorm.getSaves()[row][el] = hiNorm.get(li); game.scrHiHard.getSaves()[row][el] = hiHard.get(li);
                li++;}}}
    // Set true only in memory here; it reaches storage at the next aL_ExMASave, after which later
    // launches load the tables.
    if (al_IniciaHi1vez == false){al_IniciaHi1vez = true;}
}
/**
 * Only tiles built in aL_ExMAGenome register this listener, and they are all ImageViews, so the
 * cast holds.
 */
@Override public void onClick(View v) {aL_ExMAGenomeJogada((ImageView) v);}
/**
 * Scans every cell and matches the tapped view's id against the parsed string of row and column
 * digits. Row 1, column 2 gives "12", which is 12, and row 0, column 3 gives "03", which is 3.
 * offOn drops to 0 on the first match, so one tap is handled at most once. cpuAcertou does the
 * same for the CPU-turn message.
 */
public void aL_ExMAGenomeJogada(ImageView tentativaJogada) {int offOn = 1, cpuAcertou = 0, rows = game.sysD[game.who.getTurn()].getR(), cols = game.sysD[game.who.getTurn()].getC(); String ids = "";
    for (int i = 0; i < rows; i++) {for (int j = 0; j < cols; j++) { String id = i + "" + j;
            // && binds tighter than ||, so this reads as (CPU mode and turn 0) or any non-CPU
            // mode: a human may pick only on a human turn.
            if (game.mode.equals("CPU") && game.who.getTurn() == 0 || game.mode.equals("CPU") == false){
                if (tentativaJogada.getId() == Integer.parseInt(id) && offOn != 0){
                    offOn = 0; timeMsgVisInv = 5;
                    // In pick mode the first tap stores row and column 1 and marks the tile. The
                    // second stores row and column 2, calls aL_ExStartGame and redraws the grid,
                    // which clears the mark.
                    if (seeSystems == 2){
                        al_itRowsCols++;
                        if (al_itRowsCols == 1){
                            game.setR1(i);
                            game.setC1(j); tentativaJogada.setImageResource(R.drawable.covid19_hexagono02);}
                        if (al_itRowsCols == 2){
                            game.setR2(i);
                            game.setC2(j); game.aL_ExStartGame(); aL_ExMAGenome();}
                    }else{
                        // In view mode taps make no pick; they only show a hint chosen by whether
                        // a new game has been configured.
                        if (al_boNewGame == false){
                            String msg = itLanguages == 0 ? getString(R.string.viewing_info2_en) : getString(R.string.viewing_info2_pt);
                            tMsg.aL_ExMsg(msg, 0);
                        }else{
                            String msg = itLanguages == 0 ? getString(R.string.viewing_info_en) : getString(R.string.viewing_info_pt);
                            tMsg.aL_ExMsg(msg, 0);
                        }
                    }
                    // Builds the debug text shown by the debug toggle; the row and column printed
                    // are literal zeros.
                    for (ImageView imgView : genomeViews){ids = ids+imgView.getId()+" ";}
                    info = "" +
                            " list = "+ids+
                            " ids = "+id+
                            " ids.length(): "+id.length()+
                            "\n row = "+0+" col = "+0+
                            " al_itRowsCols_"+al_itRowsCols+
                            "\n gm.getR1_"+game.getR1()+
                            " gm.getC1_"+game.getC1()+
                            "\n gm.getR2_"+game.getR2()+
                            " gm.getC2_"+game.getC2()+
                            "\n gm.getInfo:\n"+game.getInfo()+"";
                    // Resets after the second pick so the next tap starts a new pair.
                    if (al_itRowsCols == 2){al_itRowsCols = 0;}
                }
            }else if (game.mode.equals("CPU") && game.who.getTurn() == 1 && cpuAcertou == 0){ cpuAcertou = 1;
                if (al_boNewGame == false){String msg = itLanguages == 0 ? getString(R.string.viewing_info2_en) : getString(R.string.viewing_info2_pt);
                    tMsg.aL_ExMsg(msg, 0);}else{String msg = itLanguages == 0 ? getString(R.string.viewing_info_en) : getString(R.string.viewing_info_pt); tMsg.aL_ExMsg(msg, 0);}}
        }
    }
}
/**
 * Rebuilds the whole grid for the current player. Container width is half the screen plus 12 px
 * per column, or 28 px once columns exceed 5. With a 1080-pixel width, 4 columns give 540+48=588
 * and 6 columns give 540+168=708.
 */
public void aL_ExMAGenome() {
    LinearLayout linGenoma = findViewById(R.id.main_LinGenoma); linGenoma.removeAllViews();
    int rows = game.sysD[game.who.getTurn()].getR(), cols = game.sysD[game.who.getTurn()].getC(); int LinPor = 12; if (cols > 5){LinPor = 28;}
    aL_ExMALayoutParams(linGenoma, (MetricsWidth / 2) + cols * LinPor, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    genomeViews = new ArrayList<>();
    for (int i = 0; i < rows; i++) { LinearLayout linearH = new LinearLayout(this);
        for (int j = 0; j < cols; j++) {
            // Tile size divides the screen height by a row-dependent pair. With MetricsH 1920 and
            // 4 rows the tile is 1920/6=320 wide and 1920/5=384 tall. The row loop never runs for
            // 0 rows, so a divisor of 0 is never used.
            ImageView imgView = new ImageView(this); int tamanho1 = 0; int tamanho2 = 0;
            if (rows == 1){tamanho1 = 4; tamanho2 = 3;}
            if (rows == 2){tamanho1 = 5; tamanho2 = 4;}
            if (rows >= 3 && rows <= 5){tamanho1 = 6; tamanho2 = 5;}
            if (rows >= 6) {tamanho1 = 7; tamanho2 = 6;}
            aL_ExMALayoutParams(imgView, MetricsH / tamanho1, MetricsH / tamanho2, 1);
            String id = i + "" + j;
            imgView.setBackgroundResource(aL_ExMASystemsImages(i, j, seeSystems));
            // The id is the row digits followed by the column digits parsed as an int, which is
            // the form aL_ExMAGenomeJogada and the CPU code compare against.
            imgView.setId(Integer.parseInt(id));
            imgView.setOnClickListener(this);
            genomeViews.add(imgView); linearH.addView(imgView);
        }
        linGenoma.addView(linearH);
    }
}
/**
 * Maps a cell string "0" through "8" to sun through Neptune, and any other string to Pluto. which
 * picks getSistema1 (1) or getSistema2 (2). Any other value returns 0, and
 * setBackgroundResource(0) removes the background.
 */
public int aL_ExMASystemsImages(int i, int j, int which) { int rcId = 0;
    if (which == 1){
        if (game.sys[game.who.getTurn()].getSistema1()[i][j].equals("0")){rcId = R.drawable.solar_sun;}
        else if (game.sys[game.who.getTurn()].getSistema1()[i][j].equals("1")){rcId = R.drawable.solar_mercury;}
        else if (game.sys[game.who.getTurn()].getSistema1()[i][j].equals("2")){rcId = R.drawable.solar_venus;}
        else if (game.sys[game.who.getTurn()].getSistema1()[i][j].equals("3")){rcId = R.drawable.solar_earth;}
        else if (game.sys[game.who.getTurn()].getSistema1()[i][j].equals("4")){rcId = R.drawable.solar_mars;}
        else if (game.sys[game.who.getTurn()].getSistema1()[i][j].equals("5")){rcId = R.drawable.solar_jupiter;}
        else if (game.sys[game.who.getTurn()].getSistema1()[i][j].equals("6")){rcId = R.drawable.solar_saturn;}
        else if (game.sys[game.who.getTurn()].getSistema1()[i][j].equals("7")){rcId = R.drawable.solar_uranus;}
        else if (game.sys[game.who.getTurn()].getSistema1()[i][j].equals("8")){rcId = R.drawable.solar_neptune;}
        else {rcId = R.drawable.solar_pluto;}
    }else if (which == 2){
        if (game.sys[game.who.getTurn()].getSistema2()[i][j].equals("0")){rcId = R.drawable.solar_sun;}
        else if (game.sys[game.who.getTurn()].getSistema2()[i][j].equals("1")){rcId = R.drawable.solar_mercury;}
        else if (game.sys[game.who.getTurn()].getSistema2()[i][j].equals("2")){rcId = R.drawable.solar_venus;}
        else if (game.sys[game.who.getTurn()].getSistema2()[i][j].equals("3")){rcId = R.drawable.solar_earth;}
        else if (game.sys[game.who.getTurn()].getSistema2()[i][j].equals("4")){rcId = R.drawable.solar_mars;}
        else if (game.sys[game.who.getTurn()].getSistema2()[i][j].equals("5")){rcId = R.drawable.solar_jupiter;}
        else if (game.sys[game.who.getTurn()].getSistema2()[i][j].equals("6")){rcId = R.drawable.solar_saturn;}
        else if (game.sys[game.who.getTurn()].getSistema2()[i][j].equals("7")){rcId = R.drawable.solar_uranus;}
        else if (game.sys[game.who.getTurn()].getSistema2()[i][j].equals("8")){rcId = R.drawable.solar_neptune;}
        else {rcId = R.drawable.solar_pluto;}
    }return rcId;
}
/**
 * Wraps view sizing in LinearLayout params with w2 as the layout weight; the parent should be a
 * LinearLayout for the params to apply.
 */
public void aL_ExMALayoutParams(View view, int w, int h, float w2){ LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(w, h, w2); view.setLayoutParams(layoutparams);}
/**
 * This runs off the UI thread. It walks every cell of player 1's grid row by row and posts one
 * CpuCellUpdate per cell. It sleeps timeCpu ms between cells and restarts from the first
 * row while configDone stays true.
 */
class CpuPlayThread implements Runnable {
    /**
     * stopCpu is checked only at the start of each row, so a stop set mid-row lets the remaining
     * cells of that row still post updates. Each posted update reads the shared cpuRow and cpuCol
     * fields when it runs on the UI thread.
     */
    public void run() {
        while (game.configDone == true) {
        for (cpuRow = 0; cpuRow < game.sysD[1].getR(); cpuRow++){if (stopCpu == true){return;}
            for (cpuCol = 0; cpuCol < game.sysD[1].getC(); cpuCol++) {runOnUiThread(new CpuCellUpdate());
                // The sleep uses timeCpu, which the posted update may raise to 2000 after a view
                // step.
                aL_ExMATime(timeCpu); }}} }
    class CpuCellUpdate implements Runnable{
        /**
         * Resets the delay to 1000 ms first, so only a step that counts a view keeps the longer
         * pause.
         */
        public void run() {timeCpu = 1000; tv_Messages.setText("");
            if (game.configDone == false){stopCpu = true;}else {
            // Each draw is uniform in 1..level+R. With level 2 and R 1, nextInt(3)+1 gives 1..3,
            // so each value equals level with a one-in-three chance. For R above 3 no branch runs
            // and the previous draws stay.
            if (game.sysD[1].getR() == 0){cpuErros = rng.nextInt(game.level) + 1; cpuViews = rng.nextInt(game.level) + 1;}
            if (game.sysD[1].getR() == 1){cpuErros = rng.nextInt(game.level + 1) + 1; cpuViews = rng.nextInt(game.level + 1) + 1;}
            if (game.sysD[1].getR() == 2){cpuErros = rng.nextInt(game.level + 2) + 1; cpuViews = rng.nextInt(game.level + 2) + 1;}
            if (game.sysD[1].getR() == 3){cpuErros = rng.nextInt(game.level + 3) + 1; cpuViews = rng.nextInt(game.level + 3) + 1;}
            info += " cpuViews_"+cpuViews+" cpuErros_"+cpuErros;
            // Views are counted only on odd columns, when cpuViews equals level.
            if (stopCpu == false){ if (cpuCol % 2 == 1){
                if (cpuViews == game.level){game.scr[1].setViews(game.scr[1].getViews() + 1); info += "\nsys1_\n" + game.vsn[1].aL_ExVSN_SeeSystems(0) + "\nsys2_\n" + game.vsn[1].aL_ExVSN_SeeSystems(1);
                    game.scr[game.who.getTurn()].aL_ExSCPutVwsErrNames1_2Pl(); String name = itLanguages == 0 ? " is viewing the system." : " está vendo o sistema."; tv_Messages.setText(game.cbr[1].getName() + name); timeCpu = 2000;}}}
            // On even columns an error is counted when cpuErros equals level and cpuViews does
            // not. The turn then passes back, the CPU loop stops and the ready prompt restarts
            // with seeGenome cleared.
            if (stopCpu == false && cpuCol % 2 == 0 && cpuViews != game.level && cpuErros == game.level){game.scr[1].setErros(game.scr[1].getErros() + 1);
                    info +=  game.vsn[1].aL_ExVSN_SeeSystems(1);
                    game.scr[game.who.getTurn()].aL_ExSCPutVwsErrNames1_2Pl(); String name = itLanguages == 0 ? " mapped wrong." : " mapeou errado."; tv_Messages.setText(game.cbr[1].getName() + name); tMsg.aL_ExMsg(game.cbr[1].getName() + name, 0); game.who.aL_ExWOWhoTurn(); stopCpu = true; stopReadyPrompt = false; game.seeGenome = false; aL_ExMAThreadEmProntidao();}
            else if (stopCpu == false && game.sys[1].getSistema1()[cpuRow][cpuCol].equals(game.sys[1].getSistema2()[cpuRow][cpuCol]) == false){
                                if (sys2errado == false && game.sys[1].getSistema2()[cpuRow][cpuCol].equals(recebeSys1)){
                                    info += " sys1rw_" + sys1rw + " sys1cl_" + sys1cl + " i_" + cpuRow + " j_" + cpuCol + "\n sys2()[i][j]_" + game.sys[1].getSistema2()[cpuRow][cpuCol] + "\n sys2()[sys1rw][sys1cl]_" + game.sys[1].getSistema2()[sys1rw][sys1cl];
                                    // swap the remembered cell with the current one
                                    recebeSys2 = game.sys[1].getSistema2()[sys1rw][sys1cl];
                                        game.sys[1].getSistema2()[cpuRow][cpuCol] = recebeSys2;
                                        game.sys[1].getSistema2()[sys1rw][sys1cl] = recebeSys1;
                                    // The grid is redrawn before marking, since aL_ExMAGenome
                                    // replaces genomeViews; the remembered tile gets one image and
                                    // the current tile another.
                                    aL_ExMAGenome(); String id1 = sys1rw + "" + sys1cl, id2 = cpuRow + "" + cpuCol;
                                    for (ImageView imgView : genomeViews){if (imgView.getId() == Integer.parseInt(id1)){imgView.setImageResource(R.drawable.covid19_hexagono01);}
                                        if (imgView.getId() == Integer.parseInt(id2)){imgView.setImageResource(R.drawable.covid19_hexagono02);}}
                                    game.scr[game.who.getTurn()].aL_ExSCPutVwsErrNames1_2Pl();
                                    info += game.vsn[1].aL_ExVSN_SeeSystems(1);
                                    // After each swap the game checks whether the puzzle is
                                    // solved. If that ends the game, every flag is reset as in the
                                    // ready prompt's game-over path and this update returns early.
                                    game.aL_ExRiddleFinished(game.sys[game.who.getTurn()], game.cbr[game.who.getTurn()]);
                                    if (game.configDone == false && game.seeGenome == false){aL_ExMAEscondeMenuButtons(); aL_ExMASave(); game.aL_ExGMGameOver(); timeMsgVisInv = 0; bn_Views.setEnabled(false); al_boNewGame = false; pront_VeGmNoComeco = false; seeSystems = 1; game.gameOverNaoVeGenome = false; stopCpu = true; stopReadyPrompt = true; return;}
                                    info += game.vsn[1].aL_ExVSN_SeeSystems(0); sequencedWell = true; }
                                // This runs after the swap check, so the cell that starts a memory
                                // is never tested against itself. After a swap, sequencedWell
                                // forces sys2errado back to true, so the next mismatch becomes the
                                // new remembered cell.
                                if (sys2errado){recebeSys1 = game.sys[1].getSistema1()[cpuRow][cpuCol];
                                    sys1rw = cpuRow; sys1cl = cpuCol; sys2errado = false;}
                                if (sequencedWell){sequencedWell = false; sys2errado = true;}}
        }}}
}
/**
 * The loop ends when stopAnimation is set or a newer loop has started. The pause between
 * frames comes from auto.getTimeAnimation().
 */
class AnimationThread implements Runnable { int which, gen;
    /**
     * ++animGen runs on the creating thread, so the newest loop holds the highest generation and
     * any older loop fails its gen check at its next tick.
     */
    AnimationThread(int w){which = w; gen = ++animGen;}
    public void run() { while (stopAnimation == false && gen == animGen) { runOnUiThread(new AnimationUpdate(which)); aL_ExMATime(auto.getTimeAnimation()); } }
    class AnimationUpdate implements Runnable{
        int which;
        AnimationUpdate(int w){which = w;}
        /**
         * Each frame first lets the automation object advance, then updates title color, title
         * text and the ten planet buttons.
         */
        public void run() {auto.aL_ExAU_MA(which);
            // titleColor ramps up to 101, then back down to 0, over and over. cor2 runs from red
            // 40 up to 242 (2*101+40), which stays inside 0..255.
            if (titleColorDirection.equals("c+")){titleColor++; if (titleColor > 100){titleColorDirection = "c-";}}
            if (titleColorDirection.equals("c-")){titleColor--; if (titleColor < 1){titleColorDirection = "c+"; titleColor = 0;}}
            int cor2 = Color.rgb(titleColor * 2 + 40, titleColor, titleColor);
            tv_Fonts.setTextColor(cor2);
            if (auto.getGenomePorcentagem() < 1) {
                if (auto.getGenomePorcentagem() > 0){tv_Fonts.setText((itLanguages == 0 ? getString(R.string.genome_en) : getString(R.string.genoma_pt)) + auto.getGenomePorcentagem() + "%");}
                if (auto.getGenomePorcentagem() < 1) {
                    tv_Fonts.setText((itLanguages == 0 ? getString(R.string.genome_en): getString(R.string.genoma_pt)) + game.scr[game.who.getTurn()].getPorcento());}
                // While the automation percentage is below 1, the start button shows the current
                // player's percentage.
                bn_Start.setText(game.scr[game.who.getTurn()].getPorcento());
            }
            if (auto.getGenomePorcentagem() < 1 && titleTextCount > 4){tv_Fonts.setText(itLanguages == 0 ? getString(R.string.genome2_en): getString(R.string.genoma2_pt));}
            // titleTextCount rises each time the ramp passes 20, which happens twice per cycle. Above
            // 4 it switches the title text, and it resets once above 6 at the top of the ramp.
            if (titleColor == 20){titleTextCount++;} if (titleTextCount > 6 && titleColor > 99){titleTextCount = 0;} if (auto.getGenomePorcentagem() > 0) {auto.setGenomePorcentagem(auto.getGenomePorcentagem()-1);}

            // mudaAnimY wraps from 1201 to 0. aL_ExMAVelTrans maps it to speed bands, and the
            // values 0 and 900 release and set the planets' stop.
            mudaAnimY++; if (mudaAnimY > 1200) {mudaAnimY = 0;}
            // Each call stores the speed returned by aL_ExMAVelTrans in its planetVel field before
            // using it, so the speed persists to the next frame.
            aL_ExMAAnimStart(planetButton00, 0, sysPlanets[0].aL_ExSYVelRot(sysPlanets[0].getMudaAnimX()), sysPlanets[0], planetVel0 = aL_ExMAVelTrans(planetVel0, sysPlanets[0], mudaAnimY));
            aL_ExMAAnimStart(planetButton01, 0, sysPlanets[1].aL_ExSYVelRot(sysPlanets[1].getMudaAnimX()), sysPlanets[1], planetVel1 = aL_ExMAVelTrans(planetVel1, sysPlanets[1], mudaAnimY));
            aL_ExMAAnimStart(planetButton02, 0, sysPlanets[2].aL_ExSYVelRot(sysPlanets[2].getMudaAnimX()), sysPlanets[2], planetVel2 = aL_ExMAVelTrans(planetVel2, sysPlanets[2], mudaAnimY));
            aL_ExMAAnimStart(planetButton03, 0, sysPlanets[3].aL_ExSYVelRot(sysPlanets[3].getMudaAnimX()), sysPlanets[3], planetVel3 = aL_ExMAVelTrans(planetVel3, sysPlanets[3], mudaAnimY));
            aL_ExMAAnimStart(planetButton04, 0, sysPlanets[4].aL_ExSYVelRot(sysPlanets[4].getMudaAnimX()), sysPlanets[4], planetVel4 = aL_ExMAVelTrans(planetVel4, sysPlanets[4], mudaAnimY));
            aL_ExMAAnimStart(planetButton05, 0, sysPlanets[5].aL_ExSYVelRot(sysPlanets[5].getMudaAnimX()), sysPlanets[5], planetVel5 = aL_ExMAVelTrans(planetVel5, sysPlanets[5], mudaAnimY));
            aL_ExMAAnimStart(planetButton06, 0, sysPlanets[6].aL_ExSYVelRot(sysPlanets[6].getMudaAnimX()), sysPlanets[6], planetVel6 = aL_ExMAVelTrans(planetVel6, sysPlanets[6], mudaAnimY));
            aL_ExMAAnimStart(planetButton07, 0, sysPlanets[7].aL_ExSYVelRot(sysPlanets[7].getMudaAnimX()), sysPlanets[7], planetVel7 = aL_ExMAVelTrans(planetVel7, sysPlanets[7], mudaAnimY));
            aL_ExMAAnimStart(planetButton08, 0, sysPlanets[8].aL_ExSYVelRot(sysPlanets[8].getMudaAnimX()), sysPlanets[8], planetVel8 = aL_ExMAVelTrans(planetVel8, sysPlanets[8], mudaAnimY));
            aL_ExMAAnimStart(planetButton09, 0, sysPlanets[9].aL_ExSYVelRot(sysPlanets[9].getMudaAnimX()), sysPlanets[9], planetVel9 = aL_ExMAVelTrans(planetVel9, sysPlanets[9], mudaAnimY));
        }}
}
/**
 * The Y offset is direction times speed, applied only while it stays within ±(MetricsH/2 - 30) and
 * the planet is not stopped. With MetricsH 1920 the limit is ±930, and reaching either edge flips
 * the direction for later frames. plTransX and plTransY do not enter the offset.
 */
public void aL_ExMAAnimStart(Button plCirc, int plTransX, int plTransY, Systems sysPlanet, int vel){
    sysPlanet.translacao();
    if (sysPlanet.getDirecaoY() * vel <= MetricsH / 2 - 30 && sysPlanet.getDirecaoY() * vel >= -MetricsH / 2 + 30 && sysPlanet.isStopY() == false){plCirc.setTranslationY(sysPlanet.getDirecaoY() * vel);}
    if (sysPlanet.getDirecaoY() * vel >= MetricsH / 2 - 30){sysPlanet.setDirectionY(false);} if (sysPlanet.getDirecaoY() * vel <= -MetricsH / 2 + 30){sysPlanet.setDirectionY(true);} }
/**
 * A new random speed is drawn only when getDirecaoY() returns 0: 1..3 for mudaAnimY 0..300, 1..5
 * up to 600, 1..10 up to 800. Those branches return early, so the stop changes below apply only
 * when the direction is nonzero or mudaAnimY is above 800.
 */
public int aL_ExMAVelTrans(int vel, Systems sysPlanet, int mudaAnimY){
    if (sysPlanet.getDirecaoY() == 0){
        if (mudaAnimY >= 0 && mudaAnimY <= 300){vel = rng.nextInt(3) + 1; return vel;}
        if (mudaAnimY > 300 && mudaAnimY <= 600){vel = rng.nextInt(5) + 1; return vel;}
        if (mudaAnimY > 600 && mudaAnimY <= 800){vel = rng.nextInt(10) + 1; return vel;}}
    if (mudaAnimY == 0){sysPlanet.setStopY(false);} if (mudaAnimY == 900){sysPlanet.setStopY(true);} return vel;}
/**
 * Takes the flag meaning the view is currently shown and flips it. false shows the view and
 * returns true; true hides it with GONE and returns false.
 */
public boolean aL_ExMAOnOff(boolean onOff, View view){boolean shown;
    if (!onOff){view.setVisibility(View.VISIBLE); shown = true;}else{view.setVisibility(View.GONE); shown = false;}
    return shown;}
/**
 * At most 12 ticks. The UI step sets stopViewing once viewingSteps reaches 5. Counting one
 * per even tick, that happens around tick 8.
 */
class ViewingThread implements Runnable {
    /**
     * viewingTick is reset on each start, and stopViewing is read before every tick, so a loop
     * started while the flag is still true exits at once.
     */
    public void run() { viewingTick = 0; while (viewingTick < 12) {if (stopViewing == true){break;} runOnUiThread(new ViewingUpdate()); aL_ExMATime(timeViewing); viewingTick++;} }
    class ViewingUpdate implements Runnable{
        public void run() {int rows = game.sysD[game.who.getTurn()].getR(), cols = game.sysD[game.who.getTurn()].getC(); String id;
            // Pick mode ticks faster, every 750 ms, than view mode at 1000 ms; the value takes
            // effect on the thread's next sleep.
            if (seeSystems == 2){timeViewing = 750;}else if(seeSystems == 1){timeViewing = 1000;}
            // The grid is redrawn on each step below 5, which also wipes the previous tick's moon
            // overlays.
            if (viewingSteps < 5) {aL_ExMAGenome();} if (seeSystems == 1) {
                // In view mode, rows random tiles are overdrawn with a moon image each tick.
                // Repeats are possible.
                for (int i = 0; i < rows; i++){int i2 = rng.nextInt(rows); int j2 = rng.nextInt(cols);
                    id = i2 + "" + j2;
                    for (ImageView imgView : genomeViews){
                        if (imgView.getId() == Integer.parseInt(id)){imgView.setBackgroundResource(R.drawable.solar_moon);}
                    }} } String msg = itLanguages == 0 ? getString(R.string.viewing_en) : getString(R.string.viewing_pt);
            // The message blinks: it shows and counts a step on even ticks and hides on odd ones.
            if (viewingTick % 2 == 0){tv_Messages.setVisibility(View.VISIBLE); tv_Messages.setText(msg); viewingSteps++;} else {tv_Messages.setVisibility(View.INVISIBLE);}
            // Of these setText calls the last that applies wins: the player-turn text from step 4
            // replaces the error text.
            if (game.erroVeGenome && viewingSteps < 4){tv_Messages.setText(itLanguages == 0 ? getString(R.string.errovegenome_en) : getString(R.string.errovegenome_pt));}
            if (viewingSteps > 3){msg = itLanguages == 0 ? getString(R.string.turnplayer_en) : getString(R.string.turnplayer_pt);
                tv_Messages.setText(game.scr[game.who.getTurn()].getName() + msg);}
            // Ends viewing by returning to pick mode and re-enabling the views button. It then
            // starts the ready prompt for a human turn or the CPU loop on the CPU's turn, and sets
            // stopViewing so the thread stops at its next check.
            if (viewingSteps >= 5){
                seeSystems = 2; aL_ExMAGenome(); bn_Views.setEnabled(true); game.erroVeGenome = false;
                viewingSteps = 0; timeMsgVisInv = 5;
                // Grouped by precedence as (CPU mode, turn 0 and no ready loop running) or any
                // non-CPU mode.
                if (game.mode.equals("CPU") && game.who.getTurn() == 0 && stopReadyPrompt == true || game.mode.equals("CPU") == false) {
                    stopReadyPrompt = false; aL_ExMAThreadEmProntidao();}
                if (game.mode.equals("CPU") && game.who.getTurn() == 1 && stopCpu == true && game.configDone){
                    stopCpu = false; aL_ExMAThreadCpu(); bn_Views.setEnabled(false);}
                stopViewing = true; }
        }}
}
/**
 * This polls every timeReadyPrompt ms until stopReadyPrompt is set. Each tick posts one
 * ReadyPromptUpdate.
 */
class ReadyPromptThread implements Runnable {
    public void run() { while (stopReadyPrompt == false) { runOnUiThread(new ReadyPromptUpdate()); aL_ExMATime(timeReadyPrompt); } }
    class ReadyPromptUpdate implements Runnable{
        /**
         * Grouped as (configDone and not seeGenome) or not pront_VeGmNoComeco. pront_VeGmNoComeco
         * starts false, so the first tick after a game starts always enters, and this flag then
         * blocks re-entry.
         */
        public void run() { if (game.configDone && game.seeGenome == false || pront_VeGmNoComeco == false){pront_VeGmNoComeco = true;
                bn_Views.setEnabled(false);
                // Opens view mode, starts the viewing loop and stops this one; the viewing loop
                // restarts it when it finishes.
                if (game.gameOverNaoVeGenome == false && game.erroVeGenome == false){aL_ExMASave(); game.seeGenome = true; stopViewing = false; seeSystems = 1; aL_ExMAViewingGenome(); stopReadyPrompt = true;}}
            // After a wrong mapping the viewing loop runs again. In "1 Player" mode it shows the
            // pick grid, in other modes the view grid.
            if (game.erroVeGenome) {aL_ExMASave(); bn_Views.setEnabled(false); stopViewing = false; if (game.mode.equals("1 Player")){seeSystems = 2;}else{seeSystems = 1;} aL_ExMAViewingGenome(); stopReadyPrompt = true; }
            // Game-over path: hides the menu, saves, ends the game and resets the flags so the
            // start button opens the new-game panel again.
            if (game.configDone == false && game.seeGenome == false) {aL_ExMAEscondeMenuButtons(); aL_ExMASave(); game.aL_ExGMGameOver(); timeMsgVisInv = 0; bn_Views.setEnabled(false); al_boNewGame = false; pront_VeGmNoComeco = false; seeSystems = 1; game.gameOverNaoVeGenome = false; stopCpu = true; stopReadyPrompt = true;}
            // Many actions set timeMsgVisInv to 5, which keeps the message visible for 5 more
            // ticks (5 to 10) before hiding it. 0 gives 10 ticks, and 20 is never advanced, so the
            // message stays visible.
            if (timeMsgVisInv >= 10 && timeMsgVisInv != 20){tv_Messages.setVisibility(View.INVISIBLE);}
            else {if (timeMsgVisInv != 20){timeMsgVisInv++;}tv_Messages.setVisibility(View.VISIBLE); }
        }}
}
/**
 * Clears the CPU's remembered cell and draws before each start, so a memory from an earlier turn
 * is never reused.
 */
public void aL_ExMAThreadCpu(){cpuErros = 0; cpuViews = 0; sys1rw = 0; sys1cl = 0; sequencedWell = false; sys2errado = true; recebeSys1 = ""; recebeSys2 = ""; cntCpu = 0; CpuPlayThread cpuThread = new CpuPlayThread(); new Thread(cpuThread).start();}
/**
 * Each call starts a new thread; callers clear stopReadyPrompt first, otherwise the loop exits
 * before its first tick.
 */
public void aL_ExMAThreadEmProntidao(){ ReadyPromptThread readyPrThread = new ReadyPromptThread(); new Thread(readyPrThread).start(); }
public void aL_ExMAViewingGenome() {ViewingThread viewingThread = new ViewingThread(); new Thread(viewingThread).start(); }
/**
 * Older animation loops end by themselves because the constructor bumps animGen.
 */
public void aL_ExMACovid19GenomeAnimation(int w) {AnimationThread anTh = new AnimationThread(w); new Thread(anTh).start(); }
/**
 * Binds every option, mode, menu and score control; all these views must already be found by
 * aL_ExMAWidgets.
 */
public void aL_ExMAListeners(){
    tv_SoundsBz.setOnClickListener(new SoundBizToggleListener()); tv_SoundsNm.setOnClickListener(new SoundNormalToggleListener()); tv_Languages.setOnClickListener(new LanguageToggleListener()); tv_Animation.setOnClickListener(new AnimationToggleListener());
    tv_InfoNewGame.setOnClickListener(new ProgrammerInfoListener()); bn_ModesOk.setOnClickListener(new NewGameStartListener()); bn_Modes2pl.setOnClickListener(new Mode2PlayerListener()); bn_Modes1pl.setOnClickListener(new Mode1PlayerListener());
    bn_ModesEs.setOnClickListener(new ModeCpuEasyListener()); bn_ModesNm.setOnClickListener(new ModeCpuNormalListener()); bn_ModesHd.setOnClickListener(new ModeCpuHardListener()); bn_ModesSt.setOnClickListener(new ModeCpuScientistListener());
    bn_Views.setOnClickListener(new ViewsListener()); bn_More.setOnClickListener(new MoreListener()); bn_Hiscore.setOnClickListener(new HiscoreListener()); bn_Options.setOnClickListener(new OptionsListener());
    bn_HiEasy.setOnClickListener(new HiEasyListener()); bn_HiNorm.setOnClickListener(new HiNormalListener()); bn_HiHard.setOnClickListener(new HiHardListener());
    bn_Hi1Pl.setOnClickListener(new Hi1PlayerListener()); bn_Hi2Pl.setOnClickListener(new Hi2PlayerListener()); bn_Debug.setOnClickListener(new DebugToggleListener());
    bn_Start.setOnClickListener(new StartListener()); tv_Fonts.setOnClickListener(new FontsListener());
}
/**
 * itLanguages 0 gives English and 1 Portuguese; any other value leaves the texts unchanged.
 */
public void aL_MAOptionsTexts(){
    if (al_boAnimation){if (itLanguages == 0){tv_Animation.setText("Animation:\t\tOff");} if (itLanguages == 1){tv_Animation.setText("Animação:\t\tDesligada");}}else{if (itLanguages == 0){tv_Animation.setText("Animation:\t\tOn");} if (itLanguages == 1){tv_Animation.setText("Animação:\t\tLigada");}}
    if (itLanguages == 0){tv_Languages.setText("Language:\t\tEnglish");}else if (itLanguages == 1){tv_Languages.setText("Idioma:\t\tPortuguês");}
    if (!al_boSoundNm){if (itLanguages == 0){tv_SoundsNm.setText("Normal Sounds:\t\tOff");} if (itLanguages == 1){tv_SoundsNm.setText("Sons Normais:\t\tDesligado");}
    }else if (al_boSoundNm){if (itLanguages == 0){tv_SoundsNm.setText("Normal Sounds:\t\tOn");} if (itLanguages == 1){tv_SoundsNm.setText("Sons Normais:\t\tLigado");}}
    if (!al_boSoundBz){if (itLanguages == 0){tv_SoundsBz.setText("Bizarre Sounds:\t\tOff");} if (itLanguages == 1){tv_SoundsBz.setText("Sons Bizarros:\t\tDesligado");}
    }else if (al_boSoundBz){if (itLanguages == 0){tv_SoundsBz.setText("Bizarre Sounds:\t\tOn");} if (itLanguages == 1){tv_SoundsBz.setText("Sons Bizarros:\t\tLigado");}}
}
/**
 * Shows a long toast at the right edge whose content is the custom view inflated in
 * aL_ExMAWidgets, not the string passed here.
 */
public void aL_ExMAToastProgrammer(){
    Toast toast = Toast.makeText(this, "♡Thanks for playing♡", Toast.LENGTH_LONG);
    toast.setGravity(Gravity.RIGHT, 0, 0);
    toast.setView(vAlex);
    toast.show();
}
/**
 * The genome menu is visible only while configDone is true, that is, once a game's setup has
 * finished.
 */
public void aL_ExMAEscondeMenuButtons(){if (game.configDone == false){lin_GenomeMenu.setVisibility(View.INVISIBLE);}else {lin_GenomeMenu.setVisibility(View.VISIBLE);}}
/**
 * Order matters: metrics are read before the Systems get their sizes, the game is created before
 * aL_ExMAGenome uses it, and aL_ExMALoad runs last because it writes into the game's score tables.
 */
public void aL_ExMAWidgets(){
    vAlex = getLayoutInflater().inflate(R.layout.custom_toast, findViewById(R.id.customtoast_IvAlex));
    lin_Covid19Genome = findViewById(R.id.main_LinCovid19GenomeName); lin_Planets = findViewById(R.id.main_LinPlanets); lin_Options = findViewById(R.id.main_LinOptions); lin_Hiscore = findViewById(R.id.main_LinHiscore); lin_NewGame = findViewById(R.id.main_LinNewGame); lin_GenomeMenu = findViewById(R.id.main_LinGenomaMenu);
    rel_Debug = findViewById(R.id.main_RelDebug); rel_Genome = findViewById(R.id.main_RelGenome); rel_MasterMenu = findViewById(R.id.main_RelMasterMenu);
    ed_1plname = findViewById(R.id.main_EdPl1Name); ed_2plname = findViewById(R.id.main_EdPl2Name); bn_Start = findViewById(R.id.main_BnStart); bn_Debug = findViewById(R.id.main_BnDebug);
    planetButton00 = findViewById(R.id.main_BtnPlanets00); planetButton01 = findViewById(R.id.main_BtnPlanets01); planetButton02 = findViewById(R.id.main_BtnPlanets02); planetButton03 = findViewById(R.id.main_BtnPlanets03); planetButton04 = findViewById(R.id.main_BtnPlanets04);
    planetButton05 = findViewById(R.id.main_BtnPlanets05); planetButton06 = findViewById(R.id.main_BtnPlanets06); planetButton07 = findViewById(R.id.main_BtnPlanets07); planetButton08 = findViewById(R.id.main_BtnPlanets08); planetButton09 = findViewById(R.id.main_BtnPlanets09);
    bn_HiEasy = findViewById(R.id.main_BnHiscoreCPUEasy); bn_HiNorm = findViewById(R.id.main_BnHiscoreCPUNormal); bn_HiHard = findViewById(R.id.main_BnHiscoreCPUHard);
    bn_Hi1Pl = findViewById(R.id.main_BnHiscore1Player); bn_Hi2Pl = findViewById(R.id.main_BnHiscore2Player); bn_Options = findViewById(R.id.main_BnOptions); bn_Hiscore = findViewById(R.id.main_BnHiscore);
    bn_More = findViewById(R.id.main_BnMore); bn_Views = findViewById(R.id.main_BnViews); bn_Modes1pl = findViewById(R.id.main_BnMode1PLAYER); bn_Modes2pl = findViewById(R.id.main_BnMode2PLAYERS); bn_ModesOk = findViewById(R.id.main_BnModesOk);
    bn_ModesEs = findViewById(R.id.main_BnModeCPUEasy); bn_ModesNm = findViewById(R.id.main_BnModeCPUNormal); bn_ModesHd = findViewById(R.id.main_BnModeCPUHard); bn_ModesSt = findViewById(R.id.main_BnModeCPUScientist);
    tv_Fonts = findViewById(R.id.main_TvFonts); tv_Debug = findViewById(R.id.main_TvDebug); tv_Messages = findViewById(R.id.main_TvMessages);
    tv_Animation = findViewById(R.id.main_TvAnimation); tv_Languages = findViewById(R.id.main_TvLanguages); tv_AllHiscore = findViewById(R.id.main_TvAllHiscores); tv_SoundsNm = findViewById(R.id.main_TvNormalSounds); tv_SoundsBz = findViewById(R.id.main_TvBizarreSounds);
    // Screen width and height in pixels, read once here; tile sizes and the planets' bounds depend
    // on them.
    tv_InfoNewGame = findViewById(R.id.main_TvInfoNewGame); rng = new Random(); metrics = new DisplayMetrics(); getWindowManager().getDefaultDisplay().getMetrics(metrics); MetricsWidth = metrics.widthPixels; MetricsH = metrics.heightPixels;
    fontEuphor3d = aL_ExMAFonts("euphor3d.ttf"); fontEuphoric = aL_ExMAFonts("euphoric.ttf"); fontCircles3d = aL_ExMAFonts("Circles-3D.ttf"); fontCirclesN = aL_ExMAFonts("Circles-n.ttf"); fontDrumm3d = aL_ExMAFonts("DRUMM3D_.ttf");
    tv_Fonts.setTypeface(fontCircles3d); tv_Messages.setTypeface(fontCirclesN); tv_AllHiscore.setTypeface(fontCirclesN); bn_Start.setTypeface(fontCirclesN);
    lin_Covid19Genome.setVisibility(View.INVISIBLE); lin_Hiscore.setVisibility(View.INVISIBLE); lin_Options.setVisibility(View.INVISIBLE); lin_NewGame.setVisibility(View.INVISIBLE);
    rel_MasterMenu.setVisibility(View.INVISIBLE); rel_Debug.setVisibility(View.INVISIBLE); rel_Genome.setVisibility(View.INVISIBLE); bn_Start.setVisibility(View.INVISIBLE);
    tv_SoundsNm.setVisibility(View.INVISIBLE); tv_SoundsBz.setVisibility(View.INVISIBLE);
    auto = new Automacao(bn_Start, tv_Fonts, lin_Covid19Genome, this); game = new Game(); game.setTv_Messages(tv_Messages);
    game.setLinguagem(itLanguages == 0 ? "English" : "Portuguese"); vsnPlanets = new VisualScene(); sysPlanets = new Systems[10];
    // Each of the ten planets gets its own Systems with the screen size.
    for (int i = 0; i < 10; i++){Systems sysPlanetas = new Systems(); sysPlanetas.setMetricsWidth(MetricsWidth); sysPlanetas.setMetricsHeight(MetricsH); sysPlanets[i] = sysPlanetas;}
    tMsg = new ToastMsg(this); game.aL_ExGMPreparaObjsNewGame(); aL_ExMAGenome(); aL_ExMALoad();
}
/**
 * Loads a typeface from the assets' "Fonts/" folder; a missing file makes createFromAsset fail.
 */
public Typeface aL_ExMAFonts(String arquiv){return Typeface.createFromAsset(getAssets(), "Fonts/" + arquiv);}
/**
 * Sleeps the calling thread. An interrupt ends the sleep early with a message, and the loop
 * carries on with its next check.
 */
public void aL_ExMATime(int time){try {Thread.sleep(time); } catch (InterruptedException e) {tMsg.aL_ExMsg(e.getMessage(), 1);} }
/**
 * Flips the bizarre-sound switch and refreshes the option labels. It isn't saved here, so the new
 * value persists only at the next aL_ExMASave.
 */
class SoundBizToggleListener implements View.OnClickListener { @Override public void onClick(View v) { timeMsgVisInv = 5;
        if (!al_boSoundBz){al_boSoundBz = true;}else{al_boSoundBz = false;} aL_MAOptionsTexts();
        String txt = itLanguages == 0 ? getString(R.string.sound_bz_en) : getString(R.string.sound_bz_pt); tv_Messages.setText(txt);
}}
/**
 * Unlike the bizarre-sound toggle, this one updates the game's sound switch and saves at once.
 */
class SoundNormalToggleListener implements View.OnClickListener { @Override public void onClick(View v) { timeMsgVisInv = 5;
        if (!al_boSoundNm){al_boSoundNm = true;}else{al_boSoundNm = false;} game.au.setAbilitaSomNm(al_boSoundNm);
        aL_ExMASave(); aL_MAOptionsTexts();
        String txt = itLanguages == 0 ? getString(R.string.sound_nm_en) : getString(R.string.sound_nm_pt); tv_Messages.setText(txt);
}}
/**
 * Cycles 0 to 1 and back to 0, then saves and tells the game its new language.
 */
class LanguageToggleListener implements View.OnClickListener { @Override public void onClick(View v) { timeMsgVisInv = 5;
        itLanguages++; if (itLanguages == 2) {itLanguages = 0;} aL_MAOptionsTexts(); aL_ExMASave();
        String txt = itLanguages == 0 ? getString(R.string.languages_en) : getString(R.string.languages_pt); tv_Messages.setText(txt); game.setLinguagem(itLanguages == 0 ? "English" : "Portuguese");
}}
/**
 * al_boAnimation true stops the loop; false clears the stop flag before starting a new one, so the
 * new loop doesn't exit on its first check.
 */
class AnimationToggleListener implements View.OnClickListener { @Override public void onClick(View v) { timeMsgVisInv = 5;
        if (!al_boAnimation){al_boAnimation = true; stopAnimation = true;} else {al_boAnimation = false; stopAnimation = false; aL_ExMACovid19GenomeAnimation(0);} aL_MAOptionsTexts();
        String txt = itLanguages == 0 ? getString(R.string.animation_en) : getString(R.string.animation_pt); tv_Messages.setText(txt);
}}
/**
 * The custom toast appears only when the two name fields joined together equal a fixed string; the
 * credits message always shows.
 */
class ProgrammerInfoListener implements View.OnClickListener { @Override public void onClick(View v) {
        String player1Name = ed_1plname.getText().toString(), player2Name = ed_2plname.getText().toString();
        if ((player1Name + player2Name).equals("JordanReyes")){aL_ExMAToastProgrammer();} tMsg.aL_ExMsg("Programmer: Jordan Reyes\n\tMaple Leaf Studio and Greenfield Labs they are the bussinesses of Jordan Reyes.", 1);
}}
/**
 * Names of 11 or more characters are cut to 11, so "ABCDEFGHIJKLM" becomes "ABCDEFGHIJK". An empty
 * field falls back to the game's current name.
 */
class NewGameStartListener implements View.OnClickListener { @Override public void onClick(View v) { lin_NewGame.setVisibility(View.INVISIBLE);
        String player1Name = ed_1plname.getText().toString(), player2Name = ed_2plname.getText().toString();
        if (player1Name.length() >= 11){player1Name = player1Name.substring(0, 11);} else if (player1Name.equals("")){player1Name = game.player1Name;}
        if (player2Name.length() >= 11){player2Name = player2Name.substring(0, 11);} else if (player2Name.equals("")){player2Name = game.player2Name;}
        // configDone is cleared before the new game objects are prepared, and the grid is redrawn
        // from them.
        al_boNewGame = true; genomeOpen = false; game.setPlayer1Name(player1Name); game.setPlayer2Name(player2Name); game.configDone = false; game.aL_ExGMPreparaObjsNewGame(); aL_ExMAGenome();
}}
/**
 * itMode 2 selects two players; 1 and 3 are set by the neighbouring listeners.
 */
class Mode2PlayerListener implements View.OnClickListener { @Override public void onClick(View v) { game.itMode = 2; tv_InfoNewGame.setText(itLanguages == 0 ? getString(R.string.mode_2pl_en) : getString(R.string.mode_2pl_pt)); }}
class Mode1PlayerListener implements View.OnClickListener { @Override public void onClick(View v) { game.itMode = 1; tv_InfoNewGame.setText(itLanguages == 0 ? getString(R.string.mode_1pl_en) : getString(R.string.mode_1pl_pt)); }}
/**
 * CPU mode uses itMode 3 with itLvl 1 (easy) through 4 (scientist).
 */
class ModeCpuEasyListener implements View.OnClickListener { @Override public void onClick(View v) { game.itMode = 3; game.itLvl = 1; tv_InfoNewGame.setText(itLanguages == 0 ? getString(R.string.mode_es_en) : getString(R.string.mode_es_pt)); }}
class ModeCpuNormalListener implements View.OnClickListener { @Override public void onClick(View v) { game.itMode = 3; game.itLvl = 2; tv_InfoNewGame.setText(itLanguages == 0 ? getString(R.string.mode_nm_en) : getString(R.string.mode_nm_pt)); }}
class ModeCpuHardListener implements View.OnClickListener { @Override public void onClick(View v) { game.itMode = 3; game.itLvl = 3; tv_InfoNewGame.setText(itLanguages == 0 ? getString(R.string.mode_hd_en) : getString(R.string.mode_hd_pt)); }}
class ModeCpuScientistListener implements View.OnClickListener { @Override public void onClick(View v) { game.itMode = 3; game.itLvl = 4; tv_InfoNewGame.setText(itLanguages == 0 ? getString(R.string.mode_st_en) : getString(R.string.mode_st_pt)); }}
/**
 * Counts a view for the current player, stops the ready prompt and runs the viewing loop in view
 * mode; the button stays disabled until viewing ends.
 */
class ViewsListener implements View.OnClickListener { @Override public void onClick(View v) { seeSystems = 1; aL_ExMAGenome(); game.scr[game.who.getTurn()].setViews(game.scr[game.who.getTurn()].getViews() + 1); game.scr[game.who.getTurn()].aL_ExSCPutVwsErrNames1_2Pl(); bn_Views.setEnabled(false); stopReadyPrompt = true; stopViewing = false; aL_ExMAViewingGenome(); }}
/**
 * timeMsgVisInv 20 keeps the message visible, because the ready prompt never advances that value.
 */
class MoreListener implements View.OnClickListener { @Override public void onClick(View v) { timeMsgVisInv = 20; Intent init = new Intent(MainActivity.this, ActivityMore.class);
    init.putExtra("al_itLanguages", itLanguages); startActivity(init);
    String txt = itLanguages == 0 ? getString(R.string.more_en) : getString(R.string.more_pt); tv_Messages.setText(txt);
}}
/**
 * Shows or hides the master menu together with the score panel, hides the options panel and clears
 * its flag, and blanks the score text.
 */
class HiscoreListener implements View.OnClickListener { @Override public void onClick(View v) { timeMsgVisInv = 5; al_boOptions = aL_ExMAOnOff(al_boHiscore, rel_MasterMenu); al_boHiscore = aL_ExMAOnOff(al_boHiscore, lin_Hiscore); lin_Options.setVisibility(View.GONE); al_boOptions = false;
        String txt = itLanguages == 0 ? getString(R.string.hiscore_en) : getString(R.string.hiscore_pt); tv_Messages.setText(txt); tv_AllHiscore.setText("");
}}
/**
 * The same toggle as the score panel, but for options; the labels are refreshed before being
 * shown.
 */
class OptionsListener implements View.OnClickListener { @Override public void onClick(View v) { timeMsgVisInv = 5; aL_MAOptionsTexts(); al_boHiscore = aL_ExMAOnOff(al_boOptions, rel_MasterMenu); al_boOptions = aL_ExMAOnOff(al_boOptions, lin_Options); lin_Hiscore.setVisibility(View.GONE); al_boHiscore = false;
        String txt = itLanguages == 0 ? getString(R.string.option_en) : getString(R.string.option_pt); tv_Messages.setText(txt);
}}
/**
 * The easy CPU table is formatted with level 5, then listed with both players' score lines.
 */
class HiEasyListener implements View.OnClickListener { @Override public void onClick(View v) { game.scrHiEasy.setLevel(5); game.scrHiEasy.setMode("CPU");
        tv_AllHiscore.setText("\n CPU " + game.scrHiEasy.aL_ExSCSavesInfo() + "\n\t " + game.scr[0].aL_ExSCSavesInfo() + "\n\t " + game.scr[1].aL_ExSCSavesInfo());
}}
/**
 * The normal CPU table uses level 7.
 */
class HiNormalListener implements View.OnClickListener { @Override public void onClick(View v) { game.scrHiNorm.setLevel(7); game.scrHiNorm.setMode("CPU");
        tv_AllHiscore.setText("\n CPU " + game.scrHiNorm.aL_ExSCSavesInfo() + "\n\t " + game.scr[0].aL_ExSCSavesInfo() + "\n\t " + game.scr[1].aL_ExSCSavesInfo());
}}
/**
 * The hard CPU table uses level 9.
 */
class HiHardListener implements View.OnClickListener { @Override public void onClick(View v) { game.scrHiHard.setLevel(9); game.scrHiHard.setMode("CPU");
        tv_AllHiscore.setText("\n CPU " + game.scrHiHard.aL_ExSCSavesInfo() + "\n\t " + game.scr[0].aL_ExSCSavesInfo() + "\n\t " + game.scr[1].aL_ExSCSavesInfo());
}}
/**
 * The one-player table lists only player one's line.
 */
class Hi1PlayerListener implements View.OnClickListener { @Override public void onClick(View v) {
        tv_AllHiscore.setText("\n 1 Player " + game.scrH1pl.aL_ExSCSavesInfo() + "\n\t " + game.scr[0].aL_ExSCSavesInfo());
}}
/**
 * The two-player table lists both players' lines.
 */
class Hi2PlayerListener implements View.OnClickListener { @Override public void onClick(View v) {
        tv_AllHiscore.setText("\n 2 Player " + game.scrH2pl.aL_ExSCSavesInfo() + "\n\t " + game.scr[0].aL_ExSCSavesInfo() + "\n\t " + game.scr[1].aL_ExSCSavesInfo());
}}
/**
 * Showing the panel copies the current info text; it isn't refreshed while the panel stays open.
 */
class DebugToggleListener implements View.OnClickListener { @Override public void onClick(View v) {
        if (!al_boDebug){al_boDebug = true; tv_Debug.setText(info); rel_Debug.setVisibility(View.VISIBLE);}else{al_boDebug = false; rel_Debug.setVisibility(View.INVISIBLE);}
}}
/**
 * With a configured game, the button toggles the genome panel along with the ready loop. Otherwise
 * it opens the new-game panel and queues the start hint twice.
 */
class StartListener implements View.OnClickListener { @Override public void onClick(View v) {
        if (al_boNewGame){
                String txt = itLanguages == 0 ? getString(R.string.start_bn_en) : getString(R.string.start_bn_pt);   aL_ExMAEscondeMenuButtons();
                if (!genomeOpen){ genomeOpen = true; rel_Genome.setVisibility(View.VISIBLE); stopReadyPrompt = false; aL_ExMAThreadEmProntidao(); timeMsgVisInv = 0; tv_Messages.setText(txt);}
                else {genomeOpen = false; stopReadyPrompt = true; rel_Genome.setVisibility(View.INVISIBLE); }
        }else {rel_Genome.setVisibility(View.INVISIBLE); lin_NewGame.setVisibility(View.VISIBLE);
            for (int i = 0; i < 2; i++){tMsg.aL_ExMsg(itLanguages == 0 ? getString(R.string.startgame02som_en) : getString(R.string.startgame02som_pt), 1); } }
}} int fonts = 0;
/**
 * fonts cycles 1, 2, then back to 0, alternating the title typeface, and the title shows the count
 * before it wraps.
 */
class FontsListener implements View.OnClickListener { @Override public void onClick(View v) { fonts++; if (fonts == 2){tv_Fonts.setTypeface(fontCircles3d);} if (fonts == 1){tv_Fonts.setTypeface(fontCirclesN);}
        tv_Fonts.setText("COVID-19\nGENOME\n" + fonts + "%");
        if (fonts == 2){fonts = 0;}
        al_stDebug = "";
}}
private volatile boolean stopThread = false;
/**
 * Created during field initialization on the thread that builds the activity, so posts run on that
 * thread's looper.
 */
private Handler mainHandler = new Handler();
/**
 * Starts true, so no CPU loop runs until a caller clears it just before aL_ExMAThreadCpu.
 */
private volatile boolean stopCpu = true;
/**
 * timeFinal is the first value ExempleRunnable counts from.
 */
int runnableCounter, threadCounter, timeFinal = 10;
class ExempleRunnable implements Runnable {
    int seconds;
    ExempleRunnable(int s){seconds = s;}
    public void run() {
        // Counts from timeFinal up to seconds - 1, one per second, posting each value to the start
        // button. A seconds value of 10 or less posts nothing; stopThread ends the count early.
        for (runnableCounter = timeFinal; runnableCounter < seconds; runnableCounter++) {
            if (stopThread) {break;} mainHandler.post(new UpdateStartTimerText());
            aL_ExMATime(1000);
        }
    }
    class UpdateStartTimerText implements Runnable{
        public void run() { bn_Start.setText(runnableCounter + ""); }
    }
}
class ExempleThread extends Thread {
    int seconds;
    ExempleThread(int s){seconds = s;}
    public void run() {
        // Counts 0 to seconds - 1, posting each value to the start button through runOnUiThread
        // with a one-second pause between posts.
        for (threadCounter = 0; threadCounter < seconds; threadCounter++) {
            runOnUiThread(new UpdateStartCounterText());
            aL_ExMATime(1000);
        }
    }
    class UpdateStartCounterText implements Runnable{
        public void run() {
            bn_Start.setText(threadCounter+"");
        }
    }
}
private void aL_ExMANewCode(){}
}
