package com.dralazo.canyouescapenow;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The game: it holds the screens, the level being played and the player's saved progress.
 */
public class MyGame extends Game {
	int width = 1104; //--Ancho de todas las pantallas--//
	int height = 800;
	int levelIndex; //--El nivel que se juega o se va a jugar--//
	MenuScreen scrMainMenu;
	MenuScreen scrOptions;
	LevelSelectScreen scrLevelSelect;
	LevelScreen scrLevel; //--El nivel que se esta jugando--//

	@Override
	public void create() {
		levelIndex = getLastLevel();
		scrLevelSelect = new LevelSelectScreen(this, width, height);

		scrMainMenu = new MenuScreen(width, height);
		scrMainMenu.addButton("Play", 370, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				setScreen(scrLevelSelect);
			}
		});

		scrOptions = new MenuScreen(width, height);
		scrOptions.addButton("Back", 430, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				setScreen(scrLevel);
			}
		});
		scrOptions.addButton("Levels", 310, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				setScreen(scrLevelSelect);
			}
		});

		setScreen(scrMainMenu);
	}

	//-- El nivel mas alto que el jugador tiene abierto, 1 si no hay nada guardado --//
	public int getLastLevel() {
		return Gdx.app.getPreferences("escapegame").getInteger("lastLevel", 1);
	}

	//-- Desecha el nivel que se deja y muestra el nivel levelIndex --//
	public void playGame() {
		if (scrLevel != null) scrLevel.dispose();
		scrLevel = new Level(this, width, height);
		setScreen(scrLevel);
	}

	//-- Abre el video walkthrough del nivel actual: la direccion base del ajuste walkthrough.url mas el numero del nivel --//
	public void playWalkthrought() {
		Gdx.net.openURI(System.getProperty("walkthrough.url", "http://localhost/walkthrough/level") + levelIndex);
	}

	public String getLevelGraphicsFolderName() {
		return "gfx/levels/";
	}
}
