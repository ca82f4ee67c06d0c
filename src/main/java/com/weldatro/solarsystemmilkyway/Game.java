package com.weldatro.solarsystemmilkyway;

import CalriTor.VisualScene;

import Jogadores.CodeBreaker;
import Jogadores.WhoPlays;

import Mensagens.BoasFrases;
import Mensagens.Msg;

import Modos.Modes;

import Pontuacao.FigScore;
import Pontuacao.Score;

import Sistemas.SystemAnimation;
import Sistemas.SystemDimensions;
import Sistemas.Systems;

import android.app.Activity;
import android.widget.TextView;

import com.weldatro.solarsystemmilkyway.Dinamicas.Automacao;

import java.util.Random;
import java.util.Scanner;

public class Game {

    /* -----VARIAVEIS GLOBAIS------------------------------------------------------------------------------------------------------------------- */
    private String info = "";// imprime as variaveis da classe, demarcacoes e metodos executados
    /**
     * r1 also carries commands: 90 ends the game, 98 shows the score status, 99 shows the genome,
     * and -1 skips the move.
     */
    private int r1, c1, r2, c2;// para a linha e coluna do 'riddle' 'quebra_cabeça'

    boolean seeGenome;// se aperta em 'Genome' ou 'ExitGenome' a Matriz visível ou invisível
    boolean viewingGenome;
    boolean configDone;//se o menu da configuracao ja passou por todas suas inicializacoes e operacoes para a instanciacao dos objetos
    /**
     * When true, aL_ExStartGame returns at once and leaves info empty.
     */
    boolean end;// se verdadeiro, aL_ExStartGame nao joga
    boolean erroVeGenome;// se errou o jogador toca 've genome'
    boolean gameOverNaoVeGenome;// se inocar Game over carrega a grade do Genome
    boolean inicia1VezSaveObjs;
    String linguagem;// idioma das mensagens: "English" ou português

    boolean mudaPlayer = false;
    boolean iniciaDimens1vez = false;

    /**
     * level is 0 until CPU mode sets it to 5, 7, 9 or 11.
     */
    int level = 0;
    int itMode = 1;
    int itLvl = 1;
    String mode = "";

    TextView tv_Messages;// mostra na tela as mensagens de fim de jogo

    String player1Name = "Morio-";
    String player2Name = "Shiruba";
    String[] imgAstros;

    /* -----ARRAYS DE DIMENSOES--------------------------------------------------------------------------------------------------------------- */
    SystemDimensions sysD[];

    /* -----ARRAY DOS SYSTEMS----------------------------------------------------------------------------------------------------------------- */
    Systems sys[];
    Systems sysPlanets[];

    /* -----OBJS
     * -------------------------------------------------------------------------------------------------------------------- */
    Scanner scan;
    Random rand;

    /* -----PACOTE CLASSES------------------------------------------------------------------------------------------------------------------- */
    Automacao au;
    VisualScene vsn[];// matrizes visiveis embaralhadas
    VisualScene vsnPlanets;

    Msg msg;
    Modes mds;//lembrar modo de jogo e melhor pontuacao
    CodeBreaker cbr[];//jogadores
    WhoPlays who;//quem joga atualmente
    Score scr[];//pontuacao
    Score scrH1pl;//melhor pontuacao do modo jogador unico
    Score scrH2pl;//melhor pontuacao do modo dois jogadores
    Score scrHiEasy;//melhor pontuacao entre o jogador unico e um CPU facil
    Score scrHiNorm;//melhor pontuacao entre o jogador unico e um CPU normal
    Score scrHiHard;//melhor pontuacao entre o jogador unico e um CPU difícil
    FigScore figScore[];//novo objeto melhor pontuacao - cobra
    BoasFrases boasF;// frases engraçadas de jogadores, do jogo e aleatórias

    /* -----MULTITHREADING--------------------------------------------------------------------------------------------------------------- */
    SystemAnimation sa;//global para poder fechar SystemAnimation a partir de outra clsse

    /* -----CONSTRUTOR------------------------------------------------------------------------------------------------------------------- */
    public Game() {
        // English is the default message language until setLinguagem is called.
        linguagem = "English";
    }

    /*-----NOVO-JOGO-------------------------------------------------------------------------------------------------------------------------------------------------------------------------------*/
    //First Time
    public void aL_ExGMPreparaObjsNewGame()
    {
        if(!configDone) //fim da preparacao da info do menu do jogo
        {

            // sysD must exist before aL_ExConfigDone, because aL_ExInitiateObjs sizes sys[0] and
            // sys[1] from it.
            sysD = new SystemDimensions[2];
            sysD[0] = new SystemDimensions(1, 3, 1,3);
            sysD[1] = new SystemDimensions(1, 3, 1,3);

            aL_ExConfigDone();
            configDone = true;

            //prepara tudo isso apenas uma vez, por que senão zera e perde
            //nos scores esta incluida a melhor pontuacao para salvar no menu
            if(!inicia1VezSaveObjs)
            {
                aL_ExGMScoreObjs();
                inicia1VezSaveObjs = true;
            }

            // This must follow aL_ExConfigDone, because cbr is recreated there with player1Name
            // and player2Name.
            scr[0].setName(cbr[0].getName());
            scr[0].setMode(mode);
            scr[0].setLevel(level);
            scr[1].setName(cbr[1].getName());
            scr[1].setMode(mode);
            scr[1].setLevel(level);
            scrH1pl.setMode(mode);
            scrH1pl.setLevel(level);
            scrH1pl.setName("HISCORE1");
            scrH2pl.setMode(mode);
            scrH2pl.setLevel(level);
            scrH2pl.setName("HISCORE2");
            scrHiEasy.setMode(mode);
            scrHiEasy.setLevel(level);
            scrHiEasy.setName("HISCORE3");
            scrHiNorm.setMode(mode);
            scrHiNorm.setLevel(level);
            scrHiNorm.setName("HISCORE4");
            scrHiHard.setMode(mode);
            scrHiHard.setLevel(level);
            scrHiHard.setName("HISCORE5");
            scr[0].setPorcento("0%");
            scr[1].setPorcento("0%");
            aL_ExSeeToStrings();
        }

        if(!seeGenome) {
            seeGenome = true;

            // In 1 Player mode the turn is forced to 0, because only vsn[0] and scr[0] are played.
            if(mode.equals("1 Player") )
            {
                who.setTurn(0);
            }

            info += vsn[who.getTurn()].aL_ExVSN_SeeSystems(0);
        }

    }
    //Here we have the game program
    public void aL_ExStartGame()
    {
        // info is cleared on each call, so getInfo returns only what this move produced.
        info = "";//clean
        if(end)
        {
            return;//nao inicia
        }

        info += " sysD[who.getTurn]."+"getC_"+sysD[who.getTurn()].getC();
        aL_ExTela(scr, who.getTurn(), cbr, who.getTurn());// imprime na tela os nomes, pontos, views e erros
        info += vsn[who.getTurn()].aL_ExVSN_SeeSystems(1);//pega o cromossomo gravado em sys[0] para a inicializacao do jogo

        // In CPU mode only turn 0 reads input here. The CPU's moves come from aL_ExGM_CPU.
        if( mode.equals("1 Player") || mode.equals("2 Player") || (mode.equals("CPU") && who.getTurn() == 0))
        {
            aL_ExColocaRC( 1, cbr, who.getTurn(),vsn,who.getTurn(),scr,who.getTurn());// inicialmento r1, c1, r2 e c2 estao com todos os valores zerados
        }

        info += who.toString();

        // r1 values -1, 90, 98 and 99 are commands, not coordinates, so no move is checked or
        // applied for them.
        if(!(r1 == -1) && !(r1 == 99) && !(r1 == 90) && !(r1 == 98)) {//se nao for um dos comandos especiais

            if (mode.equals("1 Player")) {

                //security
                if(vsn[0].aL_ExVSNWrongMove())
                {
                    scr[0].setErros(scr[0].getErros() + 1);
                    aL_ExTela(scr, who.getTurn(), cbr, who.getTurn());
                    erroVeGenome = true;
                }

                info += " au.isAbilitaSomNm_" + au.isAbilitaSomNm();

                //troca de posicoes
                vsn[0].aL_ExVSNPegaRC();//coloca a linha e coluna desejada da matriz baseado no inputzinho de r1, c1, r2 e c2
                scr[who.getTurn()].aL_ExSCPutVwsErrNames1_2Pl();
                aL_ExSeeToStrings();//coleta as strings dos objetos em info
                aL_ExRiddleFinished(sys[0], cbr[0]);
            }

            if (mode.equals("2 Player") || (mode.equals("CPU") && who.getTurn() == 0)) {

                //securanca
                if (vsn[who.getTurn()].aL_ExVSNWrongMove()) {
                    mudaPlayer = true;
                    erroVeGenome = true;
                    scr[who.getTurn()].setErros(scr[who.getTurn()].getErros() + 1);
                    aL_ExTela(scr, who.getTurn(), cbr, who.getTurn());

                }

                //troca de posicoes
                vsn[who.getTurn()].aL_ExVSNPegaRC();
                scr[who.getTurn()].aL_ExSCPutVwsErrNames1_2Pl();
                aL_ExSeeToStrings();
                aL_ExRiddleFinished(sys[who.getTurn()], cbr[who.getTurn()]);

            }
        }

        if(r1 == 90)
        {
            aL_ExGMGameOver();
        }

        // The turn changes only after the move has been scored. The new player is then shown
        // system 0.
        if(mudaPlayer)
        {
            who.aL_ExWOWhoTurn();//muda o jogador
            info += vsn[who.getTurn()].aL_ExVSN_SeeSystems(0);
            mudaPlayer = false;
        }

        if(!configDone)
        {
            aL_ExSeeToStrings();
        }

    }

    //um nivel de score Status
    public void aL_ExScoreStatus()
    {

        // Both players' scores are always appended, followed only by the hiscore for the current
        // mode.
        info += scr[0].aL_ExSCSavesInfo();
        info += scr[1].aL_ExSCSavesInfo();

        if(mode.equals("1 Player"))
        {
            info += scrH1pl.aL_ExSCSavesInfo();
        }

        if(mode.equals("2 Player"))
        {
            info += scrH2pl.aL_ExSCSavesInfo();
        }

        // Only levels 5, 7 and 9 have a hiscore. Level 11 reports the players' scores only.
        if(mode.equals("CPU"))
        {
            if(level == 5)
            {
                info += scrHiEasy.aL_ExSCSavesInfo();
            }
            if(level == 7)
            {
                info += scrHiNorm.aL_ExSCSavesInfo();
            }
            if(level == 9)
            {
                info += scrHiHard.aL_ExSCSavesInfo();
            }
        }

    }

    //pega as strings dos objetos
    public void aL_ExSeeToStrings()
    {
        info += sysD[0].toString() + "\n"+ sysD[1].toString();
        info += vsn[0].toString() + "\n"+vsn[1].toString();
        info += scr[0].toString() + "\n"+scr[1].toString();
        info += scrH1pl.toString();
        info += scrH2pl.toString();
        info += scrHiEasy.toString();
        info += scrHiNorm.toString();
        info += scrHiHard.toString();
        info += boasF.toString();

    }

    //acrescenta em info o genome, as views, os erros e o nome do jogador
    public void aL_ExTela(Score[] scores, int pega_Scr, CodeBreaker[] players, int pega_Nmpl)
    {



        info +=(" Genome "+scores[pega_Scr].getPorcento()+" Vws_"+scores[pega_Scr].getViews()+" Err_"+scores[pega_Scr].getErros()+" "+players[pega_Nmpl].getName());

    }

    //ve se a matriz igualou o 'System' com 'Empty Spaces'
    public void aL_ExRiddleFinished(Systems sis, CodeBreaker cbr)
    {
        if(sis.aL_ExBrokenSystem())//aqui que verificou se o riddle foi quebrado
        {
            // The hiscore is saved before errors and views are zeroed below, so it records the
            // finished system's counts.
            aL_ExGMSaveHiscore();// in here its save hiscore info

            //aqui verificou se chegou na ultima dimensao do system
            if(sysD[who.getTurn()].getR() == 2 && sysD[who.getTurn()].getC() == 6)
            {
                gameOverNaoVeGenome = true;//evita ver o genome na troca do modo

                configDone = false;

                aL_ExTela(scr, who.getTurn(), this.cbr, who.getTurn());
                aL_ExGMGameOver();

                // runOnUiThread sets the text at once on the UI thread and posts it from the CPU's
                // thread.
                ((Activity) tv_Messages.getContext()).runOnUiThread(() -> tv_Messages.setText(linguagem.equals("English") ? "\n GAME OVER"+
                        "\n\tYou resolved the riddle "+cbr.getName() :
                        "\n GAME OVER"+
                                "\n\tVocê solucionou o quebra-cabeças "+cbr.getName()+"!"));

                // This replaces the game-over text when the system is complete. It is skipped in 2
                // Player mode.
                if(scr[who.getTurn()].getPorcento().equals("100%") && !mode.equals("2 Player"))
                {

                    ((Activity) tv_Messages.getContext()).runOnUiThread(() -> tv_Messages.setText(linguagem.equals("English") ? "\n"+cbr.getName()+" resolved \n"+
                                    " all the System's riddle, you are too much! ;)\n"+
                                    "\n SYSTEM: " + scr[who.getTurn()].getPorcento()
                            :
                            "\n"+cbr.getName()+" resolveu \n"+
                                    " todo o quebra-cabeça do sistema, você ê demais! ;)\n"+
                                    "\n SISTEMA: " + scr[who.getTurn()].getPorcento()));

                }

            }// end verifica a ultima dimensao do sys

            // Clearing seeGenome lets the next aL_ExGMPreparaObjsNewGame show the new system once.
            seeGenome = false;//evita ver o genome na ultima vez, if ends gameO

            //se chegou no final reseta e da nova dimensao do jogo
            scr[who.getTurn()].setErros(0);
            scr[who.getTurn()].setViews(0);
            sysD[who.getTurn()].aL_ExChangeSystemDimentions();
            // This recreates sys, cbr and vsn with the new dimensions, so the player's stored
            // r1/c1/r2/c2 start over. The other player's system, player and scene are kept.
            int outro = who.getTurn() == 0 ? 1 : 0;
            Systems sisOutro = sys[outro];
            CodeBreaker cbrOutro = this.cbr[outro];
            VisualScene vsnOutro = vsn[outro];
            aL_ExInitiateObjs();//zera para fazer a nova matriz screenvps ou vsn tambem
            sys[outro] = sisOutro;
            this.cbr[outro] = cbrOutro;
            vsn[outro] = vsnOutro;

        }

    }

    //final do jogo voltando a ser tudo zero como estava primeiramente
    public void aL_ExGMGameOver()
    {

        sysD[0].aL_ExSDGameOverZeraRC_XY();
        sysD[1].aL_ExSDGameOverZeraRC_XY();
        scr[0].setErros(0);//zera os erros
        scr[1].setErros(0);//zera os erros
        scr[0].setViews(0);//zera as views
        scr[1].setViews(0);//zera as views
        scr[0].setSaveR(0);
        scr[1].setSaveR(0);
        scr[0].setCalcPorc(0);
        scr[1].setCalcPorc(0);
        scr[0].aL_ExSCCleanning();
        scr[1].aL_ExSCCleanning();

        if(r1 == 90)
        {
            info += "The genome of Covid 19 has not been sequenced yet!";
        }

    }

    //salva o score mais alto conforme o modo e o nivel
    public void aL_ExGMSaveHiscore()
    {

        // The current player's score is saved first, whatever the mode.
        scr[who.getTurn()].aL_ExSCSaveScoreMudaRow();

        if(mode.equals("1 Player"))
        {
            info += "\n 1 Player figScore["+who.getTurn()+"].toString()_\n"+figScore[0].toString() + "\n";
            figScore[0].aL_ExFSPutVwsErrNames(who.getTurn());
        }

        if(mode.equals("2 Player"))
        {
            info += "\n 2 Player figScore["+who.getTurn()+"].toString()_\n"+figScore[1].toString() + "\n";
            figScore[1].aL_ExFSPutVwsErrNames(who.getTurn());
        }

        // The figScore index follows the mode: 0 is 1 Player, 1 is 2 Player, and 2/3/4 are CPU
        // levels 5/7/9. Level 11 saves into none of them.
        if(mode.equals("CPU"))
        {
            if(level == 5)
            {
                info += "\n CPU EASY figScore["+who.getTurn()+"].toString()_\n"+figScore[2].toString() + "\n";
                figScore[2].aL_ExFSPutVwsErrNames(who.getTurn());
            }
            if(level == 7)
            {
                info += "\n CPU NORM figScore["+who.getTurn()+"].toString()_\n"+figScore[3].toString() + "\n";
                figScore[3].aL_ExFSPutVwsErrNames(who.getTurn());
            }
            if(level == 9)
            {
                info += "\n CPU HARD figScore["+who.getTurn()+"].toString()_\n"+figScore[4].toString() + "\n";
                figScore[4].aL_ExFSPutVwsErrNames(who.getTurn());
            }
        }

    }

    //passa linha e coluna ao jogador e trata os comandos 90, 98 e 99
    public void aL_ExColocaRC(int movPontuador, CodeBreaker[] ccbr, int pega_Nmpl, VisualScene[] vst, int toVps, Score[] scrr, int pega_NmpVis)
    {

        // Coordinates are copied into the player only when movPontuador is 1 and r1 is not a
        // command. The commands are handled below in every case.
        if(movPontuador == 1)
        {

            info += ("\tR1_"+r1);

            if(!(r1 == 90) && !(r1 == 98) && !(r1 == 99)) {

                info +=("\tC1_"+c1);
                info +=("\tR2_"+r2);
                info += ("\tC2_"+c2);

                ccbr[pega_Nmpl].setR1(r1);
                ccbr[pega_Nmpl].setC1(c1);
                ccbr[pega_Nmpl].setR2(r2);
                ccbr[pega_Nmpl].setC2(c2);
            }

        }

        // 90 ends the game: aL_ExStartGame calls aL_ExGMGameOver, and configDone false forces a
        // full reconfiguration.
        if(r1 == 90)//configDone
        {
            configDone = false;
        }

        // 98 only appends the score status. Nothing on the board changes.
        if(r1 == 98)
        {
            scrr[pega_NmpVis].aL_ExSCPutVwsErrNames1_2Pl();
            aL_ExScoreStatus();
        }

        // 99 shows the genome and counts one view for the player at pega_NmpVis.
        if(r1 == 99)
        {

            info += vst[toVps].aL_ExVSN_SeeSystems(0);

            scrr[pega_NmpVis].setViews(scrr[pega_NmpVis].getViews()+1);

            aL_ExTela(scr, who.getTurn(), cbr, who.getTurn());// imprime na tela os nomes, pontos, views e erros


            info += ("\n");
        }



    }

    public void aL_ExConfigDone()
    {

        // This is called twice on purpose. The first call creates rand, which aL_ExPlanetsObjs
        // needs. The second call rebuilds Modes and the scenes with the chosen mode, level and the
        // new sysPlanets.
        aL_ExInitiateObjs();
        aL_ExConfigurations();
        aL_ExInitiateObjs();

    }

    public void aL_ExConfigurations()
    {
        // itMode 1 gives "1 Player", 2 gives "2 Player", and any other value gives "CPU". itLvl
        // 1/2/3 give levels 5/7/9 and anything else gives 11. Outside CPU mode, level keeps its
        // previous value.
        mode = itMode == 1 ? "1 Player" : itMode == 2 ? "2 Player" : "CPU";
        if(mode.equals("CPU"))
        {
            level = itLvl == 1 ? 5 : itLvl == 2 ? 7 : itLvl == 3 ? 9 : 11;
        }

        // imgAstros must be filled before aL_ExPlanetsObjs names the planets from it.
        aL_ExImgVector();//default values
        aL_ExPlanetsObjs();

    }

    public void aL_ExInitiateObjs()
    {

        rand = new Random();
        scan = new Scanner(System.in);
        msg = new Msg("Solar System Puzzle");
        mds = new Modes("Modes Of Game", level, mode);
        info += mds.toString();

        //nesta tempo atual, deve comecar os objetos
        sys = new Systems[2];
        cbr = new CodeBreaker[2];
        sys[0] = new Systems(sysD[0].getR(), sysD[0].getC());
        sys[1] = new Systems(sysD[1].getR(), sysD[1].getC());
        sys[0].setName("System 1");
        sys[1].setName("System 2");
        cbr[0] = new CodeBreaker(player1Name);
        cbr[1] = new CodeBreaker(player2Name);
        vsn = new VisualScene[2];//duas cenas visiveis, uma por jogador
        vsn[0] = new VisualScene(cbr[0], sys[0], sysPlanets);//dois objetos para verificar as posicoes
        vsn[1] = new VisualScene(cbr[1], sys[1], sysPlanets);

    }

    public void aL_ExGMScoreObjs()
    {

        who = new WhoPlays();
        boasF = new BoasFrases(linguagem);
        au = new Automacao();
        scr = new Score[2];
        scr[0] = new Score(0,0);//inicia com 1 'player'
        scr[1] = new Score(0,0);//inicia com 1 'player'
        scrH1pl = new Score(0,0);
        scrH2pl = new Score(0,0);
        scrHiEasy = new Score(0,0);
        scrHiNorm = new Score(0,0);
        scrHiHard = new Score(0,0);
        // figScore[0] is built from player 1's score only. The other four are built from both
        // players' scores.
        figScore = new FigScore[5];//5 posicoes da cobra, uma por modo
        figScore[0] = new FigScore(scr[0], scrH1pl);
        figScore[1] = new FigScore(scr[0], scr[1], scrH2pl);
        figScore[2] = new FigScore(scr[0], scr[1], scrHiEasy);
        figScore[3] = new FigScore(scr[0], scr[1], scrHiNorm);
        figScore[4] = new FigScore(scr[0], scr[1], scrHiHard);

        aL_ExGMPreparaTudoPraSalvar();

    }

    //prepara tudo para salvar
    public void aL_ExGMPreparaTudoPraSalvar()
    {

        // Each isIniciaHiscore flag makes aL_ExPutHiscoreNum run once per hiscore object.
        if(!scrH1pl.isIniciaHiscore())
        {
            scrH1pl.aL_ExPutHiscoreNum();
            scrH1pl.setIniciaHiscore(true);
        }
        if(!scrH2pl.isIniciaHiscore())
        {
            scrH2pl.aL_ExPutHiscoreNum();
            scrH2pl.setIniciaHiscore(true);
        }
        if(!scrHiEasy.isIniciaHiscore())
        {
            scrHiEasy.aL_ExPutHiscoreNum();
            scrHiEasy.setIniciaHiscore(true);
        }
        if(!scrHiNorm.isIniciaHiscore())
        {
            scrHiNorm.aL_ExPutHiscoreNum();
            scrHiNorm.setIniciaHiscore(true);
        }
        if(!scrHiHard.isIniciaHiscore())
        {
            scrHiHard.aL_ExPutHiscoreNum();
            scrHiHard.setIniciaHiscore(true);
        }


    }

    public void aL_ExPlanetsObjs()
    {

        vsnPlanets = new VisualScene();
        sysPlanets = new Systems[10];

        //faz isso em um for
        for(int i = 0; i < 10; i++)
        {
            Systems syPlanets = new Systems();
            // DirecaoY is drawn in 10..109.
            syPlanets.setDirecaoY(rand.nextInt(100)+10);
            syPlanets.setName(imgAstros[i]);
            sysPlanets[i] = syPlanets;
        }

        //passa os planetas para dentro do visualScene
        vsnPlanets.setSysPlanets(sysPlanets);

        //desloca de tempos em tempos
        int passo_Tempo = 50;

        // The planets get staggered time offsets of (i+1)*50: 50, 100, ... 500 for the ten
        // planets.
        for(int i = 0; i < 10; i++)
        {
            sysPlanets[i].setTime(sysPlanets[i].getTime()+(i+1)*passo_Tempo);
        }

        if(vsnPlanets != null)
        {
            info += vsnPlanets.aL_ExVSNInfoPlanets();
        }

    }

    public void aL_ExImgVector()
    {
        imgAstros = new String[10];//Vetor com nome das imagens do sistema solar
        for(int i = 0; i < 10; i++)
        {
            // Index 9 is the sun and 0..8 are the planets. aL_ExPlanetsObjs reads exactly these
            // ten entries.
            imgAstros[i] =
                    i == 0 ? "solar_"+"mercury" :
                            i == 1 ? "solar_"+"venus" :
                                    i == 2 ? "solar_"+"earth" :
                                            i == 3 ? "solar_"+"mars" :
                                                    i == 4 ? "solar_"+"jupiter" :
                                                            i == 5 ? "solar_"+"saturn" :
                                                                    i == 6 ? "solar_"+"neptune" :
                                                                            i == 7 ? "solar_"+"uranus" :
                                                                                    i == 8 ? "solar_"+"pluto" :
                                                                                            "solar_"+"sun";
        }
    }

    public void aL_ExGM_CPU(int cpu_Mil_Level)// wait milisecs and colocates the RCs of computer here
    {
        //jogadas do CPU: sorteia views e erros conforme o nivel
        //e troca simbolos do sys[1] ate quebrar o riddle

        int cpu_Vw = 0;
        int cpu_Err = 0;
        int sys1Rr = 0;
        int sys1Cc = 0;
        int sys2errado = 1;
        int sequencedWell = 0;
        String sim_Aux = "";

        // The CPU keeps sweeping sys[1] for as long as the configuration is active. Every exit
        // goes through configDone turning false or through an error hand-off.
        while(configDone == true)
        {

            //pega rr cc em partes diferentes do sys[1] e coloca 1 e 2 em semelhantes
            for(int i = 0; i < sysD[1].getR(); i++)
            {

                for (int j = 0; j < sysD[1].getC(); j++)
                {

                    if(!configDone)
                    {
                        return;
                    }

                    //random 1 a LEVEL: qualquer facil = 5, normal = 7, dificil = 9
                    if (sysD[1].getR() == 0) {
                        cpu_Err = rand.nextInt(level) + 1;
                        cpu_Vw = rand.nextInt(level) + 1;
                    } else if (sysD[1].getR() == 1) {
                        cpu_Err = rand.nextInt(level+1) + 1;
                        cpu_Vw = rand.nextInt(level+1) + 1;
                    } else if (sysD[1].getR() == 2) {
                        cpu_Err = rand.nextInt(level+2) + 1;
                        cpu_Vw = rand.nextInt(level+2) + 1;
                    } else if (sysD[1].getR() == 3){
                        cpu_Err = rand.nextInt(level+3) + 1;
                        cpu_Vw = rand.nextInt(level+3) + 1;
                    }

                    info += " cpuViews_"+cpu_Vw+" cpuErros_"+cpu_Err;

                    // A view happens only on odd columns and only when the draw hits exactly
                    // level. For example, with level 7 and R = 0, that is a 1 in 7 chance per odd
                    // cell.
                    if(j%2 == 1 && cpu_Vw == level)
                    {

                        scr[1].setViews(scr[1].getViews() + 1);
                        info += vsn[1].aL_ExVSN_SeeSystems(0);//system 0 start
                        info += vsn[1].aL_ExVSN_SeeSystems(1);//resolucionando
                        scr[who.getTurn()].aL_ExSCPutVwsErrNames1_2Pl();//pop first string
                        aL_ExTela(scr, who.getTurn(), cbr, who.getTurn());// imprime na tela os nomes, pontos, views e erros

                        info += cbr[1].getName()+" is viewing the genome.";
                        viewingGenome = true;
                        aL_ExTime2(cpu_Mil_Level);
                    }

                    //erro do CPU: passa a vez para o jogador
                    if(j%2 == 0 && cpu_Vw != level && cpu_Err == level)
                    {
                        scr[1].setErros(scr[1].getErros()+1);

                        //mensagem de times mapped, system sequencing;
                        info += vsn[1].aL_ExVSN_SeeSystems(1);
                        scr[who.getTurn()].aL_ExSCPutVwsErrNames1_2Pl();//pop first string
                        aL_ExTela(scr, who.getTurn(), cbr, who.getTurn());// imprime na tela os nomes, pontos, views e erros

                        info += " "+cbr[1].getName()+" mapped wrong, "+cbr[0].getName()+" begins to sequence.";
                        aL_ExTime2(cpu_Mil_Level);
                        who.aL_ExWOWhoTurn();
                        erroVeGenome = true;
                        return;
                    }

                    // The CPU repairs sys[1] one swap at a time. The first mismatching cell
                    // records the symbol it should hold (sim_Aux) and its position. A later
                    // mismatching cell whose current symbol equals sim_Aux is swapped with it,
                    // which makes the recorded cell correct. Example: Sistema1(0,0)="A" and
                    // Sistema2(0,0)="B" record "A" at (0,0). If Sistema2(0,2)="A", the swap leaves
                    // Sistema2(0,0)="A" and Sistema2(0,2)="B".
                    if(!sys[1].getSistema1()[i][j].equals(sys[1].getSistema2()[i][j]) )
                    {

                        if((sys2errado == 0)&&(sys[1].getSistema2()[i][j].equals(sim_Aux)))
                        {
                            info += " sys1rw_"+sys1Rr+" sys1cl_"+sys1Cc+" i_"+i+" j_"+j+
                                    "\n sys2()[i][j]_"+sys[1].getSistema2()[i][j]+
                                    "\n sys2()[sys1rw][sys1cl]_"+sys[1].getSistema2()[sys1Rr][sys1Cc];

                            String simTroca = sys[1].getSistema2()[sys1Rr][sys1Cc];

                            sys[1].getSistema2()[i][j] = simTroca;//troca os simbolos
                            sys[1].getSistema2()[sys1Rr][sys1Cc] = sim_Aux;

                            scr[who.getTurn()].aL_ExSCPutVwsErrNames1_2Pl();//pop first string
                            aL_ExTela(scr, who.getTurn(), cbr, who.getTurn());// imprime na tela os nomes, pontos, views e erros
                            info += vsn[1].aL_ExVSN_SeeSystems(1);//system 0 start
                            aL_ExRiddleFinished(sys[who.getTurn()], cbr[who.getTurn()]);

                            // aL_ExRiddleFinished sets configDone false when the last dimension is
                            // solved, so the CPU must stop here rather than keep swapping.
                            if(!configDone)
                            {
                                return;
                            }

                            info += vsn[1].aL_ExVSN_SeeSystems(0);

                            viewingGenome = true;
                            aL_ExTime2(cpu_Mil_Level);

                            // After a swap, sequencedWell makes the reset below set sys2errado back
                            // to 1, so the next mismatching cell records a new target instead of
                            // reusing sim_Aux.
                            sequencedWell = 1;
                        }
                        //guarda o simbolo e a posicao procurados
                        if(sys2errado != 0)
                        {
                            sim_Aux = sys[1].getSistema1()[i][j];
                            sys1Rr = i;
                            sys1Cc = j;
                            sys2errado = 0;
                        }

                        //duplicated is reset
                        if(sequencedWell != 0)
                        {
                            sequencedWell = 0;
                            sys2errado = 1;
                        }

                    }

                }

            }

            info += " CPU configDone_"+configDone;
        }

    }//end CPU machine

    /**
     * This is a single sleep. An interrupt ends it early without being reported.
     */
    public void aL_ExTime(int millis)
    {

        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) { }
    }

    /**
     * This waits through ten sleeps of ms each, appending "()()()()()" to info. For example, 200
     * ms waits about 2 s. Interrupts are ignored and the wait continues.
     */
    public void aL_ExTime2(int ms)
    {
        String print = "";
        int vezes = 0;
        boolean par = false;
        do
        {
            print = vezes%2 == 0 ?  "(":")";
            info += print;
            if(vezes == 9)
            {
                par = !par;
            }
            vezes++;
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) { }
        }
        while(!par);


    }

    public void aL_ExFor(int inicio, String until, int varAux)
    {

        for(int i = 0; i < until.length(); i++) {

            if(until.substring(i, until.length()).equals("<"))
            {
                int vez = 0;
                while (vez < 10)
                {
                    msg.aL_ExMsg((" inicio_"+vez+" inicio_"+vez) ,vez);
                    varAux++;
                    vez++;
                }
            }

        }

    }

    /* -----THREADING----------------------------------------------------------------------------------------------------------------- */
    public class TesteThread extends Thread
    {
        int cnt;
        int cnt2;

        @Override
        public void run()
        {

            for(;;)
            {
                msg.aL_ExMsg("Morio_"+cnt+" cnt_"+cnt+" cnt2_"+cnt2+" sa.isStopThread()_"+sa.isStopThread(), 0);
                cnt++;

            }


        }
    }


    /**
     * @param seeGenome the seeGenome to set
     */
    public void setSeeGenome(boolean seeGenome) {
        this.seeGenome = seeGenome;
    }

    /**
     * @return the seeGenome
     */
    public boolean isSeeGenome() {
        return seeGenome;
    }

    /**
     * @param configDone the configDone to set
     */
    public void setConfigDone(boolean configDone) {
        this.configDone = configDone;
    }

    /**
     * @return the configDone
     */
    public boolean isConfigDone() {
        return configDone;
    }

    /**
     * @param linguagem the linguagem to set
     */
    public void setLinguagem(String linguagem) {
        this.linguagem = linguagem;
    }

    /**
     * @return the linguagem
     */
    public String getLinguagem() {
        return linguagem;
    }

    public void setTv_Messages(TextView tv_Messages) {
        this.tv_Messages = tv_Messages;
    }

    public TextView getTv_Messages() {
        return tv_Messages;
    }

    /**
     * @param info the info to set
     */
    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * @return the info
     */
    public String getInfo() {
        return info;
    }

    /**
     * @param r1 the r1 to set
     */
    public void setR1(int r1) {
        this.r1 = r1;
    }

    /**
     * @return the r1
     */
    public int getR1() {
        return r1;
    }

    /**
     * @param c1 the c1 to set
     */
    public void setC1(int c1) {
        this.c1 = c1;
    }

    /**
     * @return the c1
     */
    public int getC1() {
        return c1;
    }

    /**
     * @param r2 the r2 to set
     */
    public void setR2(int r2) {
        this.r2 = r2;
    }

    /**
     * @return the r2
     */
    public int getR2() {
        return r2;
    }

    /**
     * @param c2 the c2 to set
     */
    public void setC2(int c2) {
        this.c2 = c2;
    }

    /**
     * @return the c2
     */
    public int getC2() {
        return c2;
    }

    /**
     * @param player1Name the player1Name to set
     */
    public void setPlayer1Name(String player1Name) {
        this.player1Name = player1Name;
    }

    /**
     * @return the player1Name
     */
    public String getPlayer1Name() {
        return player1Name;
    }

    /**
     * @param player2Name the player2Name to set
     */
    public void setPlayer2Name(String player2Name) {
        this.player2Name = player2Name;
    }

    /**
     * @return the player2Name
     */
    public String getPlayer2Name() {
        return player2Name;
    }

}
