/*
 * Holds a language name, a language-choice flag and a phrase, each set and read only through plain
 * accessors. The phrase stays null until setFrase is called.
 */
package Mensagens;

import java.util.Random;

public class BoasFrases {
  /**
   * Defaults to false, as Java initialises boolean fields, until setEscolheIdioma is called.
   */
  private boolean escolheIdioma;
  private String frase;
  Random rand = new Random();
  private String idioma;

  //construtor para escolha do idioma
  public BoasFrases(String idioma) {
      this.idioma = idioma;
  }

  
  @Override
  public String toString() {
    return " BoasFrases{" + " idioma_" + this.idioma+" escolheIdioma_" + this.escolheIdioma;
  }

   
  /**
      Sets and Gets
  **/
  public void setEscolheIdioma(boolean escolheIdioma) {
    this.escolheIdioma = escolheIdioma;
  }

  public boolean isEscolheIdioma() {
    return this.escolheIdioma;
  }

  public void setIdioma(String idioma) {
    this.idioma = idioma;
  }

  public String getIdioma() {
    return this.idioma;
  }

  public void setFrase(String frase) {
    this.frase = frase;
  }

  public String getFrase() {
    return this.frase;
  }
}
