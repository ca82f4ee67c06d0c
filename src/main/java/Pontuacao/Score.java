/*
 * Keeps a 9-by-3 high-score table of views, errors and name, with row 0 as the header, and formats
 * it as text. The constructor fills in defaults, aL_ExPutHiscoreNum can put random numbers in rows
 * 1 to 8, and the two save methods write the current views, errors and name into a row picked from
 * saveR. aL_ExSCSavesInfo uses the stage field as its row counter.
 */
package Pontuacao;

import java.util.Random;

public class Score {
  private String name, mode;
  private boolean iniciaHiscore;
  private int views, erros, level, stage, calcPorc, saveR, saveC;
  private String[][] saves;
  private String porcento;

  //Random:
  Random r;

  public Score(int views, int erros) {
    this.views = views;
    this.erros = erros;
    // Nine rows give one header plus eight entries; the three columns are views, errors and name.
    this.saves = new String[9][3];
    this.calcPorc = 0;
    this.saveR = 0;
    this.saveC = 0;
    this.porcento = "0%";
    this.r = new Random();
    // Runs after saves is allocated, since it writes into every cell.
    aL_ExSCCleanning();    
  }

  
  @Override
  public String toString() {
    return "Score{" + "views_" + this.views+ " erro_" + this.erros+" name_" + this.name+"\n mode_" + this.mode+" level_" + this.level+ '}';
  }

  
  /**
   * Row 0 gets the column titles; rows 1 to 8 get "0" views, "0" errors and the name "Milky Way".
   */
  public void aL_ExSCCleanning(){
    for(int r=0;r<9;r++){
      for(int c=0;c<3;c++){//Views Erros Names
        this.saves[r][c] = "0";
        if(r == 0 && c == 0){
           this.saves[r][c] = "Views";
        }
        if(r == 0 && c == 1){
           this.saves[r][c] = "Erros";
        }
        if(r == 0 && c == 2){
           this.saves[r][c] = "\tNames";
        }
        if(r > 0 && c == 2){
           this.saves[r][c] = "Milky Way";
        }
      }
    }
  }
  
  /**
   * Only columns 0 and 1 of rows 1 to 8 are written; row 0 and the names keep their text. Rows 1-2
   * keep the first draw from 0-2, rows 3-6 redraw from 0-3 until it is above 0, and rows 7-8
   * redraw from 0-5 until it is above 1. For example, row 7 drawing 1 and then 4 stores 4.
   */
  public void aL_ExPutHiscoreNum(){
    int teste = 0;
    for(int row=0;row<9;row++){
      for(int c=0;c<3;c++){//Views Erros Names
          int tmp = 0;
          int pronto = 0;
          // sorteia ate o valor servir para a faixa da linha, no maximo 50 tentativas
          while(c != 2 && (pronto == 0) && tmp < 50){
            int rr = 0;
            if(row < 3){
              rr = 3;
            }
            if(row >= 3 && row < 7){
              rr = 4;
            }
            if(row >= 7){
              rr = 6;
            }
            teste = this.r.nextInt(rr);
            tmp ++;
            if(row < 3){
              pronto = 1 ;
            }
            if( row >= 3 && row < 7 && teste > 0){
              pronto = 1 ;
            }
            if( row >= 7 && teste > 1){
              pronto = 1 ;
            }
            if(tmp >= 50){
              pronto = 1;
            }
          }
          if(row > 0 && c < 2){
            this.saves[row][c] = teste+"";
          }
      }
    }
  }
  
  /**
   * Builds a title line with the name and, in CPU mode, the level, then one line per table row.
   * Rows 1 to 8 are prefixed with stage after it is incremented once per row. Numbering therefore
   * starts from the current stage, which is 0 after any earlier call, giving 1 to 8.
   */
  public String aL_ExSCSavesInfo(){
     String levl = "";
     // Level 5 gives Easy, 7 gives Normal and anything else Hard; other modes print no level.
     if("CPU".equals(this.mode)){
        if(this.level == 5){
            levl = "Easy";
        }else{
         
          if(this.level == 7){
              levl = "Normal";
          }else{
              levl = "Hard";
          } 
        }
     }
     String n = " " + this.getName()+" ";
     n += levl+"\n";
     for(int r=0;r<9;r++){
      if(r > 0){
        setStage(getStage()+1); 
      }
      for(int c=0;c<3;c++){//Views Erros Names
          if(r !=0 && c == 2){
            n += "\t\t\t";
          }
          if(r >= 1 && c == 1){
            n += "\t\t\t\t";
          }
          if(r >= 1 && c == 0){
            n += "\t\t\t"+this.getStage()+"\t\t\t\t";
          }
          if(r == 0 && c == 0){
            n += " System ";
          }
          if(r >= 1 && (c == 2 || c == 0) ){
            n += "  ";
          }
         
          n += "\t "+this.saves[r][c]; 
          
      }
      n+="\n";
     }
     // Resetting stage lets the next call number rows from 1 again.
     setStage(0);
     return n;
  }
  
  /*
        grava um registro na linha seguinte a saveR, sem avançar saveR
  */
  public void aL_ExSCPutVwsErrNames1_2Pl(){
    // With saveR 0 this writes row 1. saveR is not changed, so repeated calls overwrite the same
    // row. saveR must be below 8, or the index leaves the 9-row table and Java throws
    // ArrayIndexOutOfBoundsException.
    int iR = getSaveR() + 1;
    this.saves[iR][0] = this.getViews()+"";
    this.saves[iR][1] = this.getErros()+"";
    this.saves[iR][2] = this.getName()+"";
  }
  
  /*
        soma uma próxima linha
  */
  public void aL_ExSCSaveScoreMudaRow(){
    
    // saveR is advanced before writing, so from 0 the first call fills row 1 and the second fills
    // row 2. saveR must be below 8 before the call.
    this.setSaveR(getSaveR() + 1);
    this.saves[this.getSaveR()][0] = this.getViews()+"";
    this.saves[this.getSaveR()][1] = this.getErros()+"";
    this.saves[this.getSaveR()][2] = this.getName()+"";
  }

  
  /**
      Sets and Gets
  **/
  public void setLevel(int level){
    this.level = level;
  }
  public int getLevel(){
    return this.level;
  }
   /**
    * Stores the number as decimal text, because every cell holds a String.
    */
   public void setSCSavesRCInt(int iNum, int r, int c){
   this.saves[r][c] = iNum+"";
  }
  public void setSCSavesRCStr(String iNum, int r, int c){
   this.saves[r][c] = iNum;
  }
  public void setCalcPorc(int calcPorc) { this.calcPorc = calcPorc; }
  public int getCalcPorc() { return this.calcPorc; }
  public void setPorcento(String porcento) { this.porcento = porcento; }
  public String getPorcento() { return this.porcento; }
  public void setIniciaHiscore(boolean iniciaHiscore) { this.iniciaHiscore = iniciaHiscore; }
  public boolean isIniciaHiscore() { return this.iniciaHiscore; }
  public void setMode(String mode) { this.mode = mode; }
  public String getMode() { return this.mode; }
  public void setStage(int stage) { this.stage = stage; }
  public int getStage() { return this.stage; }
  public void setSaveR(int saveR) { this.saveR = saveR; }
  public int getSaveR() { return this.saveR; }
  public void setSaveC(int saveC) { this.saveC = saveC; }
  public int getSaveC() { return this.saveC; }
  public void setName(String name){ this.name = name; }
  public String getName(){ return this.name; }
  public void setSaves(String[][] saves) { this.saves = saves; }
  public String[][] getSaves() { return this.saves; }
  public void setViews(int views){ this.views = views; }
  public int getViews(){ return this.views; }
  public void setErros(int erros){ this.erros = erros; }
  public int getErros(){ return this.erros; }

}
