/*
 * Stores a player's two chosen grid cells as the row and column pairs (r1,c1) and (r2,c2), which
 * VisualScene reads to compare and swap cells of the second grid.
 */
package Jogadores;

public class CodeBreaker extends Players {
  /**
   * Each value starts at -1, which is never a valid array index, until a setter stores a chosen
   * cell.
   */
  private int r1 = -1, r2 = -1, c1 = -1, c2 = -1;

  public CodeBreaker(String nome) {
    super(nome);
  }

  @Override
  public String toString() {
    return "CodeBreaker{" + super.toString() + "\nr1_" + this.r1+" r2_" + this.r2
    + " c1_" + this.c1+" c2_" + this.c2+"}";
  }

  /**
      -1 sempre inativo
      ou pega valor
   */
  public void setR1(int r1){ this.r1 = r1;}
  public int  getR1(){ return r1;}
  public void setR2(int r2){ this.r2 = r2;}
  public int  getR2(){ return r2;}
  public void setC1(int c1){ this.c1 = c1;}
  public int  getC1(){ return c1;}
  public void setC2(int c2){ this.c2 = c2;}
  public int  getC2(){ return c2;}
}
