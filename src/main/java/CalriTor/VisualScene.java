package CalriTor;

import Jogadores.CodeBreaker;

import Sistemas.Systems;

/**
 * Shows and edits the two grids of a Systems object, using the swap coordinates held by a
 * CodeBreaker.
 */
public class VisualScene {
  private CodeBreaker cbr;
  private Systems systs;
  private Systems [] sysPlts; //sistemas...

  public VisualScene(CodeBreaker cbr, Systems systs, Systems[] sysPlts){
        this.cbr = cbr;
        this.systs = systs;
        this.sysPlts = sysPlts;
        // Only this constructor mixes the systems; the empty one leaves every field null until the
        // setters run.
        aL_ExActivateSystems();
  }

  public VisualScene(){}
  
  
  @Override
  public String toString() {
    return "VisualScene{" + "cbreaker_" + cbr + " systems_" + systs+ "}";
  } 

  /** ASSISTANT LAYER 2 - VISUAL SCENE
   * boolean aL_ExVSNWrongMove()
   * void aL_ExVSNPegaRC()
   * String aL_ExVSN_SeeSystems(int)
   * String aL_ExVSNInfoPlanets()
   * 
  **/
  /******************************************* boolean aL_ExVSNWrongMove() *******
    * POURPOSE: verifica se na jogada há algum espelhamento do próprio sys.
    * INPUTS  : valor nas posições
    * RESULT  : retorna valor booleano
  **/
  public boolean aL_ExVSNWrongMove(){
    // All four CodeBreaker coordinates must lie inside the grid; their -1 default throws here.
    if(this.systs.getSistema2()[this.cbr.getR1()][this.cbr.getC1()].equals(this.systs.getSistema1()[this.cbr.getR2()][this.cbr.getC2()])){
      return false;
    }else{
      // Reached only when the first pair differs, so the result is true exactly when sistema2 at
      // (r2,c2) differs from sistema1 at (r1,c1).
      return (this.systs.getSistema2()[this.cbr.getR1()][this.cbr.getC1()].equals(this.systs.getSistema1()[this.cbr.getR2()][this.cbr.getC2()])
                  || !this.systs.getSistema2()[this.cbr.getR2()][this.cbr.getC2()].equals(this.systs.getSistema1()[this.cbr.getR1()][this.cbr.getC1()])    );
    }
    
  }
  
  /****************************************************** void aL_ExVSNPegaRC() **
    * POURPOSE: para pegar e trocar as posições;
    * INPUTS  : valores das linhas e das colunas do sys 1 e 2
    * RESULT  : retorna um novo sys com o espelhamento da jogada
  **/
  public void aL_ExVSNPegaRC(){
    // Reads come from the current sistema2 and writes go to this copy, so neither swapped cell
    // overwrites the other. Swapping (0,1) with (2,2) moves each value to the other cell; equal
    // coordinates leave the grid unchanged.
    String [][] strs = new String[this.systs.getR()][this.systs.getC()];
    for(int r=0;r<this.systs.getR();r++){
      for(int c=0;c < this.systs.getC();c++){
        strs[r][c] = this.systs.getSistema2()[r][c];
        if((r == cbr.getR1()) && (c == cbr.getC1()) ){
          strs[r][c] = this.systs.getSistema2()[cbr.getR2()][cbr.getC2()];
        }
        if((r == cbr.getR2()) && (c == cbr.getC2()) ){
          strs[r][c] = this.systs.getSistema2()[cbr.getR1()][cbr.getC1()];
        }
      }  
    }
    this.systs.setSistema2(strs);
   
  }
  
  /****************************************** String aL_ExVSN_SeeSystems(int) ****
    * POURPOSE: para exibir o sistema exibido.
    * INPUTS  : valores do sistema necessários
    * RESULT  : retorna uma string com a montagem do sistema.
  **/
  public String aL_ExVSN_SeeSystems(int m){
    //sys1, sys2, r, c
    String s1 = " ";
    String s2 = " ";
    // Any m other than 0 or 1 keeps this value and ends in the sistema2 branch with an empty grid.
    String dests = " CAD\u00ca o SYS";
    for(int r = 0; r< systs.getR();r++){
      for(int c=0;c< systs.getC();c++){
        if(m == 0){
          s1 += "{"+this.systs.getSistema1()[r][c]+"}";
          dests = "0";
        }
        if(m == 1){
          s2 += "{"+this.systs.getSistema2()[r][c]+"}";
          dests = "1";
        } 
      }
      if(m == 0){
        s1+="\n ";
      }
      if(m == 1){
        s2+="\n ";
      }
    } 
    String fin;
    if(dests.equals("0")){
       fin = "\t"+systs.getNome()+" Riddle\n"+s1;
    }else{
      fin =  "\t"+systs.getNome()+"\n"+s2;
    }
    return fin;
  }
  
  /****************************************** String aL_ExVSNInfoPlanets() *******
    * POURPOSE: ver os planetas... Pequena informação de cada sistema.
    * INPUTS  : sistemas de planetas
    * RESULT  : retorna as informações de todos os sistemas, uma por linha.
  **/
  public String aL_ExVSNInfoPlanets(){
    String s = "";
    if(this.sysPlts != null){
        for(Systems sss : sysPlts){
          s += sss.aL_ExInfoPlanets()+"\n";
        }
    }
    return s;
  }
  
  public void aL_ExActivateSystems(){
    // Needs a non-null systs; mixing runs twice on the same object.
    this.systs .aL_ExMixtureSystems();
    this.systs .aL_ExMixtureSystems();
  }
  
  /**
      Sets and Gets
  **/
 public void setSysPlanets(Systems[] sysPlts) {
    this.sysPlts = sysPlts;
  }

  public Systems[] getSysPlanets() {
    return sysPlts;
  }

  public void setCbreaker(CodeBreaker cbr) {
    this.cbr = cbr;
  }

  public CodeBreaker getCbreaker() {
    return cbr;
  }

  public void setSystems(Systems systs) {
    this.systs = systs;
  }

  public Systems getSystems() {
    return systs;
  }
  
}
