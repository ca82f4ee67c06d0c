package Modos;

/**
 * Remembers the game's mode and level under a name.
 */
public class Modes {
  private String nome;
  private int level;
  private String mode;

  public Modes(String nome, int level, String mode) {
    this.nome = nome;
    this.level = level;
    this.mode = mode;
  }

  @Override
  public String toString() {
    return "Modes{" + "nome_" + this.nome + " level_" + this.level + " mode_" + this.mode + "}";
  }
}
