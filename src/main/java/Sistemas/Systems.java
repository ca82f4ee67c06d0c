package Sistemas;

import java.util.Random;

public class Systems implements SystemActions {

	private int mudaAnimX, rows, cols, time, direcaoX, direcaoY, velRot,
			MetricsHeight, MetricsWidth;
	int rotX;
	private String nome;
	private boolean directionX, directionY, stopX, stopY;
	Random rand = new Random();
	private String[][] sistema1, sistema2;

	// cria dois sistemas com base nas informações do sistema1
	public Systems(int r, int c) {
		rows = r;
		cols = c;
		time = 0;
		direcaoX = 0;
		directionX = true;
		direcaoY = 0;
		directionY = true;
		stopX = false;
		stopY = false;
		mudaAnimX = rand.nextInt(900);

		sistema1 = new String[rows][cols];
		// sistema2 starts as a cell-for-cell copy of sistema1; only aL_ExMixtureSystems makes them
		// differ.
		sistema2 = new String[rows][cols];

		int num = 0;
		int oldNum = (-1);
		int countZeraEscolha = 0;
		boolean escolha = true;

		for (int j = 0; j < rows; j++) {// preenche as linhas sistemaX[0][0]...
			for (int i = 0; i < cols; i++) {// preenche as colunas

				escolha = true;
				// sorteia até obter um número diferente do anterior
				while (escolha) {
					num = rand.nextInt(10);
					if (num != oldNum) {
						escolha = !escolha;
						oldNum = num;
					}
					countZeraEscolha++;
				}
				sistema1[j][i] = (num + ""); // converte o número em
														// String
				sistema2[j][i] = (num + "");
			}
		}

	}

	public Systems() { // cria um planeta

		// Each axis direction has a 50% chance of starting positive.
		int r = rand.nextInt(2); // (X)
		int r2 = rand.nextInt(2); // (Y)

		direcaoX = 0;
		direcaoY = 0;
		velRot = rand.nextInt(3) + 1; // define a velocidade da rotação
		// probabilidade de orbitar a direção X
		if (r == 0) {
			directionX = true;
		} else {
			directionX = false;
		}
		// probabilidade de orbitar a direção Y
		if (r2 == 0) {
			directionY = true;
		} else {
			directionY = false;
		}
		mudaAnimX = rand.nextInt(1010);
		rotX = rand.nextInt(650) + 50; // limite da rotação em X
	}

	public void time() {
		this.setTime(time);
	}

	// método public em interface systemAction
	public void rotacao() {
		// This counter advances even while stopX freezes direcaoX.
		mudaAnimX++;

		if (stopX == false) {
			if (directionX == true) {
				direcaoX++;
				// direcaoX swings between 0 and rotX. A new rotX in 50..699 is drawn each time it
				// returns to 0.
				if (direcaoX >= rotX) {
					directionX = false;
				}
			} else if (directionX == false) {
				direcaoX--;
				if (direcaoX <= 0) {
					directionX = true;
					rotX = rand.nextInt(650) + 50;
				}
			}
		}
	}

	public void translacao() {
		// Without braces this if still guards both branches.
		if (!isStopY())
			if (directionY == true) {
				direcaoY++; // RangeY -MetricsH/2+30<=0>=MetricsH/2-30
				// direcaoY swings within ±(MetricsHeight/2 - 30); for example, height 400 gives
				// -170..170. With MetricsHeight left at 0, it only alternates between 0 and 1.
				if (direcaoY >= ((MetricsHeight / 2) - 30)) {
					directionY = false;
				}
			} else if (directionY == false) {
				direcaoY--;
				if (direcaoY <= ((-MetricsHeight / 2) + 30)) {
					directionY = true;
				}
			}
	}

	public String aL_ExSYInfo() {
		return " -MetricsH/2+30_" + (-(MetricsHeight / 2) + 30)
				+ " MetricsH/2-30_" + ((MetricsHeight / 2) - 30) + "\n stopX_"
				+ stopX + " stopY_" + stopY + "\n direcaoX_" + direcaoX
				+ " directionX_" + directionX + "\n direcaoY_" + direcaoY
				+ " directionY_" + directionY + "\n mudaAnimX_" + mudaAnimX
				+ " rotX_" + rotX + " velRot_" + velRot;
	}

	public String toString() {
		String tudo = "\t System(1)\n";
		// Pass 0 lists sistema1 and pass 1 lists sistema2.
		for (int i = 0; i < 2; i++) { // lista os dois sistemas
			for (int j = 0; j < rows; j++) {
				for (int k = 0; k < cols; k++) {
					if (i == 0) {// horizontal
						tudo = tudo
								+ ("¤(" + sistema1[j][k] + ")");
					}
					if (i == 1) {// horizontal
						tudo = tudo
								+ ("*(" + sistema2[j][k] + ")");
					}
				}
				tudo = tudo + ("\n"); // faz a quebra de linha
			}
			if (i == 0) {
				tudo = tudo + ("\t System(2) Mixed\n");
			}
		}
		return "Systems{" + "r_" + rows + " c_" + cols + " name_" + nome
				+ " time_" + time + "\n direcaoX_" + direcaoX
				+ " directionX_" + directionX + "\n direcaoY_" + direcaoY
				+ " directionY_" + directionY + "\n sisInfo: \n" + tudo + "}";

	}

	public String aL_ExInfoPlanets() {
		return " dX_" + direcaoX + " dY_" + direcaoY + " tm_" + time + " nm_"
				+ nome + "\n dirX_" + directionX + " dirY_" + directionY + "";
	}

	// define velRot conforme a faixa de animX
	public int aL_ExSYVelRot(int animX) {
		// New velRot ranges apply only while direcaoY is 0: animX 0..200 gives 1..3, 201..500
		// gives 1..5, 501..700 gives 1..10. Those cases return early, so the stopX rules below are
		// skipped for them.
		if (getDirecaoY() == 0) {
			if (animX >= 0 && animX <= 200) {
				velRot = rand.nextInt(3) + 1;
				return velRot;
			} else if (animX > 200 && animX <= 500) {
				velRot = rand.nextInt(5) + 1;
				return velRot;
			} else if (animX > 500 && animX <= 700) {
				velRot = rand.nextInt(10) + 1;
				return velRot;
			}
		}
		if (animX < 10)
			setStopX(false);
		// stopX is set only when animX is exactly 800. It is cleared only once the counter, reset
		// to 0 at 1000, is passed back in below 10.
		if (animX == 800)
			setStopX(true);
		if (animX >= 1000)
			setMudaAnimX(0);
		return velRot;
	}

	public boolean aL_ExBrokenSystem() {
		int i, j;
		int cont = 0;
		boolean broken = false;
		for (j = 0; j < rows; j++) {// percorre as linhas sistemaX[0][0]...
			for (i = 0; i < cols; i++) {// percorre as colunas
				// cont counts across all rows, so it can reach rows*cols only at the last cell.
				// The result is true only when every cell matches. With zero cells it is false.
				if (sistema1[j][i].equals(sistema2[j][i])) {
					cont++;
				}
				if (cont == (rows * cols)) {
					broken = true;
					return broken;

				}
			}
		}
		return broken;
	}

	public void aL_ExMixtureSystems() { // mistura o mesmo sistema
		int i, j, k, randi1, randj1, l, m;
		String stringC = "";
		boolean escolha = true;
		// Each pass does rows*cols random pair swaps in sistema2, so its digits are only moved,
		// never changed. Passes repeat while sistema2 still matches sistema1 in every cell.
		while (escolha) {
			for (j = 0; j < rows; j++) {// percorre as linhas sistemaX[0][0]...
				for (i = 0; i < cols; i++) {// percorre as colunas
					l = 0;
					m = 0;
					stringC = "";
					// troca o string préviamente definido no construtor, ou seja,
					// se
					// o sistema1 tem um num específico essa função deve endaticiar
					// o
					// último sistema e fazer uma mixagem de sistemas, sem mudar o
					// número
					for (k = 0; k < 2; k++) {
						randi1 = rand.nextInt(rows);
						// Both picks may land on the same cell, making that swap a no-op.
						randj1 = rand.nextInt(cols);
						if (k == 0) {
							stringC = sistema2[randi1][randj1];
							l = randi1;
							m = randj1;
						}
						if (k == 1) {
							String stringCC = sistema2[randi1][randj1];
							sistema2[randi1][randj1] = stringC;
							sistema2[l][m] = stringCC;
						}
					}
				}
			}
			// ou seja o último sistema deve descordar do sistema préviamente
			// definido meio... porém também deve ter um mixer, caso este
			// resultado
			// não se repita.

			int cont = 0;
			escolha = false;
			for (j = 0; j < rows; j++) {// percorre as linhas sistemaX[0][0]...
				for (i = 0; i < cols; i++) {// percorre as colunas
					if (sistema1[j][i].equals(sistema2[j][i]))
						cont++;
					if (cont == (rows * cols))
						escolha = true;
				}
			}
		}
	}

	public void setVelRot(int velRot) {
		this.velRot = velRot;
	}

	public int getVelRot() {
		return velRot;
	}

	public void setMudaAnimX(int mudaAnimX) {
		this.mudaAnimX = mudaAnimX;
	}

	public int getMudaAnimX() {
		return mudaAnimX;
	}

	public void setStopX(boolean stopX) {
		this.stopX = stopX;
	}

	public boolean isStopX() {
		return stopX;
	}

	public void setStopY(boolean stopY) {
		this.stopY = stopY;
	}

	public boolean isStopY() {
		return stopY;
	}

	public void setMetricsWidth(int MetricsW) {
		MetricsWidth = MetricsW;
	}

	public int getMetricsWidth() {
		return MetricsWidth;
	}

	public void setMetricsHeight(int MetricsH) {
		MetricsHeight = MetricsH;
	}

	public int getMetricsHeight() {
		return MetricsHeight;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNome() {
		return nome;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getTime() {
		return time;
	}

	public void setName(String nome) {
		this.nome = nome;
	}

	public String getName() {
		return nome;
	}

	public boolean isDirectionX() {
		return directionX;
	}

	public void setDirecaoY(int direcaoDrawY) {
		this.direcaoY = direcaoDrawY;
	}

	public int getDirecaoY() {
		return direcaoY;
	}

	public void setDirectionX(boolean directionX) {
		this.directionX = directionX;
	}

	public int getDirecaoX() {
		return direcaoX;
	}

	public void setDirectionY(boolean directionY) {
		this.directionY = directionY;
	}

	public boolean isDirectionY() {
		return directionY;
	}

	public void setR(int r) {
		this.rows = r;
	}

	public int getR() {
		return rows;
	}

	public void setC(int c) {
		this.cols = c;
	}

	public int getC() {
		return cols;
	}

	public void setSistema1(String[][] sistema1) {
		this.sistema1 = sistema1;
	}

	public String[][] getSistema1() {
		return sistema1;
	}

	public void setSistema2(String[][] sistema2) {
		this.sistema2 = sistema2;
	}

	public String[][] getSistema2() {
		return sistema2;
	}
}
