package Sistemas;

/**
 * The two movement steps run on each animation tick, plus time().
 */
public interface SystemActions {

		 public void rotacao(); // classe que implementa deve ter pois o método é publico
		 public void translacao();
		 public void time();
}
