/*
 * Holds a player's name, which getName returns and toString shows.
 */
package Jogadores;

public class Players {
  private String nome;

  public Players(String nome) {
    this.nome = nome;
  }

  @Override
  public String toString() {
    return "Players{" + "nome_" + this.nome + "}";
  }

  public String getName(){ return this.nome; }
}
