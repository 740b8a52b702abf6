package com.dralazo.canyouescapenow;

import static org.junit.Assume.assumeTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;

import org.junit.Before;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Runs the game on real files and textures, with the window, GL, input and network stood in for by
 * mocks, and a fresh saved progress for each test.
 */
public abstract class GameTestBase {
	MyGame game;
	Preferences prefs;

	@Before
	public void setUpGdx() throws IOException {
		String arch = System.getProperty("os.arch");
		assumeTrue("libGDX 0.9.9 ships desktop natives for x86 only, not for " + arch, arch.matches("x86|i386|amd64|x86_64"));
		GdxNativesLoader.load();
		Gdx.files = new LwjglFiles();
		Gdx.gl = Gdx.gl20 = mock(GL20.class);
		//-- Un handle distinto de 0: sin el, Texture.dispose no hace nada --//
		doAnswer(call -> ((IntBuffer) call.getArgument(1)).put(0, 1)).when(Gdx.gl).glGenTextures(anyInt(), any(IntBuffer.class));
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(1104);
		when(Gdx.graphics.getHeight()).thenReturn(800);
		Gdx.input = mock(Input.class);
		Gdx.net = mock(Net.class);
		Gdx.app = mock(Application.class);
		File file = File.createTempFile("progress", ".xml");
		file.delete();
		file.deleteOnExit();
		prefs = new LwjglPreferences(Gdx.files.absolute(file.getPath()));
		when(Gdx.app.getPreferences(anyString())).thenReturn(prefs);
		game = new MyGame();
	}

	//-- Arranca el juego con el progreso guardado dado, 0 para nada guardado --//
	void start(int lastLevel) {
		if (lastLevel > 0) prefs.putInteger("lastLevel", lastLevel);
		game.create();
	}

	//-- Juega el nivel dado como lo hace el level select --//
	Level play(int level) {
		start(level);
		game.levelIndex = level;
		game.playGame();
		return (Level) game.getScreen();
	}

	//-- Toca el centro del actor a traves del stage actual, asi los actores encima cuentan --//
	static void tap(Actor actor) {
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(actor.getStage(), centre.x, centre.y);
	}

	static void tap(Stage stage, float x, float y) {
		stage.getCamera().update();
		int screenY = (int) (799 - y);
		stage.touchDown((int) x, screenY, 0, 0);
		stage.touchUp((int) x, screenY, 0, 0);
	}
}
