package Pontuacao;

/**
 * Joins the players' scores to the hiscore table of their mode.
 */
public class FigScore {
  private Score[] players;
  private Score hiscore;

  public FigScore(Score player1, Score hiscore) {
    this.players = new Score[]{player1};
    this.hiscore = hiscore;
  }

  public FigScore(Score player1, Score player2, Score hiscore) {
    this.players = new Score[]{player1, player2};
    this.hiscore = hiscore;
  }

  @Override
  public String toString() {
    String s = "FigScore{" + "hiscore_" + this.hiscore.getName();
    for(Score p : this.players){
      s += " " + p.getName() + "_" + p.getPorcento();
    }
    return s + "}";
  }

  /**
   * Row saveR of the player's table holds the system just solved. That record enters the same row
   * of the hiscore table when its views plus errors are fewer, and the player's percentage becomes
   * the share of the table's systems solved so far.
   */
  public void aL_ExFSPutVwsErrNames(int turn){
    Score player = this.players[turn];
    int row = player.getSaveR();
    String[] record = player.getSaves()[row];
    String[] best = this.hiscore.getSaves()[row];
    if(Integer.parseInt(record[0]) + Integer.parseInt(record[1]) < Integer.parseInt(best[0]) + Integer.parseInt(best[1])){
      for(int c=0;c<3;c++){//Views Erros Names
        this.hiscore.setSCSavesRCStr(record[c], row, c);
      }
    }
    int systems = this.hiscore.getSaves().length - 1;
    player.setCalcPorc(row);
    player.setPorcento(row * 100 / systems + "%");
  }
}
