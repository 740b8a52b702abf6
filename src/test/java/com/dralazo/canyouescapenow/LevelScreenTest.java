package com.dralazo.canyouescapenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * A level as playGame() shows it: its art and its first scene.
 */
public class LevelScreenTest extends GameTestBase {

	static String path(Texture texture) {
		return ((FileTextureData) texture.getTextureData()).getFileHandle().path();
	}

	//-- La Surface que muestra la escena --//
	static String surface(Scene scene) {
		return path(((MyActor) scene.getChildren().first()).texture);
	}

	@Test
	public void levelShowsBackgroundButtonsAndFirstScene() {
		Level level = play(9);
		assertEquals("gfx/levels/genericBackground.jpg", path(level.background.texture));
		assertSame(level, level.btnOptions.getStage());
		assertSame(level, level.btnWatchVideo.getStage());
		assertEquals("gfx/levels/level9/surfaceRoom.jpg", surface(level.scnActual));
		assertSame(level, level.scnActual.getStage());
		assertEquals("gfx/levels/scaryBackground.jpg", path(play(10).background.texture));
		level = play(4);
		assertFalse(level.btnBackScreen.isVisible() || level.btnGoParallelRigth.isVisible());
	}

	@Test
	public void levelArtAndFontsComeFromTheLevelFolder() {
		Level level = play(7);
		assertEquals("gfx/levels/level7/", level.getGraphicsFolder());
		assertEquals("gfx/levels/level7/surfaceRoom.jpg", path(level.getLevelSurface("Room", false)));
		try {
			level.getLevelSurface("Room", true);
			throw new AssertionError("there is no surfaceRoom.png");
		} catch (GdxRuntimeException expected) {
		}
		level.loadFont("password");
		assertEquals("fnt/password.fnt", level.getFont("password").getData().fontFile.path());
	}
}
