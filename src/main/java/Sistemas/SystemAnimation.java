/*
 * Drives one Systems object on a timer: each pass of the run loop moves it vertically with
 * translacao unless its Y position has reached stopDirY, draws a new stopDirY whenever its X
 * position is exactly 50, then calls rotacao and prints its state. The loop sleeps time
 * milliseconds between passes and ends only when stopThread becomes true. setSis can swap the
 * driven object while the loop runs.
 */
package Sistemas;

import java.util.Random;

public class SystemAnimation implements Runnable {
		// classe para animar os planetas

		private int time; 
		private int direcaoY;
		private String nome;
		private int centro;
		private Systems sis; //referencia a classe systems;
		/**
		 * Declared volatile so a setStopThread(true) call from another thread is seen by the loop;
		 * it then exits after the sleep already in progress.
		 */
		private volatile boolean stopThread;
		private Systems sis2;
		Random r;
		private int stopDirY;
		private int height;
		int rand;

		public SystemAnimation(int time, int dirY, Systems sis, String nm) {
			this.time = time;
			stopThread = false;
			direcaoY = dirY;
			nome = nm;
			centro = 0;
			r = new Random();
			height = 100;

			this.sis = sis;
		}

		/**
		 * This constructor leaves direcaoY at 0 and stopThread at false, and draws stopDirY in
		 * [0,100) to match the default height.
		 */
		public SystemAnimation(int time, Systems sis, String nm) {
			r = new Random();
			this.time = time;
			this.sis = sis;
			nome = nm;
			centro = 0;
			stopDirY = r.nextInt(100);
			height = 100;
		}

		public String toString() {
			return "SystemAnimation{" + sis.aL_ExInfoPlanets() + " tm_" + time
					+ " centro_" + centro + " nm_" + nome + " stopDirY_"
					+ stopDirY + "}";
		}

	public void run() {
		while (!isStopThread()) {
			if (sis != null) {
				// Vertical motion freezes while Y equals stopDirY; for example, with stopDirY 40
				// the Y position holds at 40 until a new target is drawn.
				if (sis.getDirecaoY() != stopDirY) {
					sis.translacao();
				}
				// A new stop target, in [0, height), is drawn only when X is exactly 50.
				if (sis.getDirecaoX() == 50) {
					stopDirY = r.nextInt(height);
				}

				sis.rotacao();
				System.out.println(sis.aL_ExInfoPlanets() + " stopDirY_"
						+ stopDirY + " nm_" + nome);

			} else
				System.out.println("sis é null_" + sis2.aL_ExInfoPlanets());

			try {
				// Interruptions are swallowed, so only stopThread can end the loop.
				Thread.sleep(time);
			} catch (InterruptedException e) {
			}
		}// loop principal
	}

		public void setHeight(int height) {
			this.height = height;
		}

		public int getHeight() {
			return height;
		}

		public void setStopDirY(int stopDirY) {
			this.stopDirY = stopDirY;
		}

		public int getStopDirY() {
			return stopDirY;
		}

		public void setCentro(int centro) {
			this.centro = centro;
		}

		public int getCentro() {
			return centro;
		}

		public void setStopThread(boolean stopThread) {
			this.stopThread = stopThread;
		}

		public boolean isStopThread() {
			return stopThread;
		}

		public void setSis(Systems sis) {
			// The replaced object is kept in sis2, which the loop prints from when sis is null.
			sis2 = this.sis;
			this.sis = sis;
		}

		public Systems getSis() {
			return sis;
		}

		public void setTime(int time) {
			this.time = time;
		}

		public int getTime() {
			return time;
		}

		public void setDirecaoY(int direcaoY) {
			this.direcaoY = direcaoY;
		}

		public int getDirecaoY() {
			return direcaoY;
		}

		public void setNome(String nm) {
			this.nome = nm;
		}

		public String getNome() {
			return nome;
		}
	}
