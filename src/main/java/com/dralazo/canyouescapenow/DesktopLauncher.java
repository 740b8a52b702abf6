package com.dralazo.canyouescapenow;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Starts the game in a desktop window.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		MyGame game = new MyGame();
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.useGL20 = true; //-- Las texturas no miden potencias de dos
		cfg.width = game.width;
		cfg.height = game.height;
		new LwjglApplication(game, cfg);
	}
}
