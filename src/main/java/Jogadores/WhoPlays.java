/*
 * Tracks whose turn it is as 0 or 1, starting from a random value picked when the object is
 * created.
 */
package Jogadores;

import java.util.Random;

public class WhoPlays {
  Random r = new Random();
  private int turn = r.nextInt(2);


  @Override
  public String toString() {
    return "WhoPlays{" + "turn_" + turn +"}";
  }

  /**
   * Flips the stored turn first and returns the new value, so a stored 0 yields 1.
   */
  public int aL_ExWOWhoTurn(){
    if(this.turn == 0){
      this.turn = 1;
    }else{
      this.turn = 0;
    }
    return this.turn;
  }

  public void setTurn(int turn) { this.turn = turn; }
  public int  getTurn(){ return turn; }
  
}
