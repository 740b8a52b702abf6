package com.dralazo.canyouescapenow;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * One scene of a level, put on the stage by LevelScreen.addScene. It shows the level's surface of
 * its name. A top scene has no parent scene; a sub-scene sits at the SUBSCREEN position and the
 * back button returns from it to its parent. The parallel scenes are its neighbours, null where
 * there is none.
 */
public class Scene extends Group {
	LevelScreen level; //--El nivel al que pertenece esta escena--//
	String surfaceName; //--Nombre de la Surface que se muestra de fondo--//
	Scene parentScene; //--La escena madre, null en las escenas principales--//
	Scene parallelLeft;
	Scene parallelRigth;
	boolean firstTime = true;

	public Scene(LevelScreen level, String surfaceName, Scene parentScene) {
		this.level = level;
		this.surfaceName = surfaceName;
		this.parentScene = parentScene;
		if (parentScene != null) setPosition(LevelScreen.SUBSCREEN_POSITION_X, LevelScreen.SUBSCREEN_POSITION_Y);
	}

	//-- Crea los actores de la escena, solo en la primera visita --//
	public void declaration() {
		Texture surface = level.getLevelSurface(surfaceName, false);
		level.skin.add(surfaceName, surface); //-- El skin libera la textura con el nivel
		addActor(new MyActor(surface));
	}

	public void declartionFinish() {
		firstTime = false;
	}

	public boolean itsFirstTime() {
		return firstTime;
	}

	//-- Se llama en cada visita: un listener agregado aqui no debe acumularse --//
	public void getEvents() {
	}

	public Scene getParallelLeft() {
		return parallelLeft;
	}

	public Scene getParallelRigth() {
		return parallelRigth;
	}

	//-- El boton de back se ve solo mientras una subescena esta en pantalla; al salir se ocultan back y paralelos --//
	public void setItsOnScreen(boolean itsOnScreen) {
		level.btnBackScreen.setVisible(itsOnScreen && parentScene != null);
		if (!itsOnScreen) {
			level.btnGoParallelLeft.setVisible(false);
			level.btnGoParallelRigth.setVisible(false);
		}
	}

	public void returnToParent() {
		goTo(parentScene);
	}

	public void goToParallelLeft() {
		goTo(parallelLeft);
	}

	public void goToParallelRigth() {
		goTo(parallelRigth);
	}

	//-- Saca esta escena del escenario y muestra la escena destino --//
	void goTo(Scene target) {
		remove();
		setItsOnScreen(false);
		level.addScene(target);
	}
}
