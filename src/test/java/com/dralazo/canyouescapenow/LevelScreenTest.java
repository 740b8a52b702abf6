/*
 * Tests a level screen as playGame builds it, using GameTestBase's play and tap helpers to send
 * real touches through the stage. The helpers recover the file a texture was loaded from, so the
 * assertions check which asset each background and scene uses. Levels above 4 add the Wall, the
 * Detail region and the Key; lower levels have a lone Room.
 */
package com.dralazo.canyouescapenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * A level as playGame() shows it: its art, the walkthrough dialog, the scenes and the items.
 */
public class LevelScreenTest extends GameTestBase {

	/**
	 * Only works for textures loaded from a file; any other texture data fails the cast.
	 */
	static String path(Texture texture) {
		return ((FileTextureData) texture.getTextureData()).getFileHandle().path();
	}

	//-- La Surface que muestra la escena --//
	static String surface(Scene scene) {
		// Scene.declaration adds the surface MyActor before anything else, so the first child
		// holds the scene's surface texture.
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
		// Level 10 must get a different background from level 9.
		assertEquals("gfx/levels/scaryBackground.jpg", path(play(10).background.texture));
		level = play(4);
		// At level 4 the Room has no parent and no parallel, so neither the back nor the right
		// button may show.
		assertFalse(level.btnBackScreen.isVisible() || level.btnGoParallelRigth.isVisible());
	}

	@Test
	public void levelArtAndFontsComeFromTheLevelFolder() {
		Level level = play(7);
		assertEquals("gfx/levels/level7/", level.getGraphicsFolder());
		assertEquals("gfx/levels/level7/surfaceRoom.jpg", path(level.getLevelSurface("Room", false)));
		// Level 7 has no surfaceRoom.png, so asking for the true variant must throw
		// GdxRuntimeException.
		try {
			level.getLevelSurface("Room", true);
			throw new AssertionError("there is no surfaceRoom.png");
		} catch (GdxRuntimeException expected) {
		}
		level.loadFont("password");
		// Fonts come from the shared fnt folder, not from the level folder.
		assertEquals("fnt/password.fnt", level.getFont("password").getData().fontFile.path());
	}

	@Test
	public void walkthroughDialogClosesOnNoAndOpensTheVideoOnYes() {
		Level level = play(3);
		tap(level.btnWatchVideo);
		assertSame(level, level.dialog.getStage());
		tap(level.btnNo);
		for (Actor actor : new Actor[] { level.dialog, level.btnYes, level.btnNo, level.mensaje })
			assertNull(actor.getStage());
		tap(level.btnWatchVideo);
		tap(level.btnYes);
		// The default base address plus levelIndex 3.
		verify(Gdx.net).openURI("http://localhost/walkthrough/level3");
		// The property is read on each tap, so changing it between taps changes the opened
		// address; finally clears it so later tests see the default.
		System.setProperty("walkthrough.url", "http://localhost:8080/video?level=");
		try {
			tap(level.btnYes);
			verify(Gdx.net).openURI("http://localhost:8080/video?level=3");
		} finally {
			System.clearProperty("walkthrough.url");
		}
	}

	@Test
	public void scenesMoveBetweenParallelsAndBackFromTheSubScene() {
		Level level = play(5);
		Scene room = level.scnRoom;
		// Counted so the return trip can show the Room was not declared a second time.
		int roomActors = room.getChildren().size;
		assertTrue(level.btnGoParallelRigth.isVisible());
		assertFalse(level.btnGoParallelLeft.isVisible() || level.btnBackScreen.isVisible());

		tap(level.btnGoParallelRigth);
		assertSame(level.scnWall, level.scnActual);
		assertNull(room.getStage());
		assertEquals("gfx/levels/level5/surfaceWall.jpg", surface(level.scnWall));
		assertTrue(level.btnGoParallelLeft.isVisible());
		assertFalse(level.btnGoParallelRigth.isVisible());

		tap(level.btnGoParallelLeft);
		assertSame(room, level.scnActual);
		assertEquals(roomActors, room.getChildren().size);

		// Child 0 is the surface; child 1 is the region that opens the Detail.
		Actor region = room.getChildren().get(1);
		tap(region);
		assertSame(level.scnDetail, level.scnActual);
		// The Detail has a parent scene, so it sits at the SUBSCREEN position.
		assertEquals(LevelScreen.SUBSCREEN_POSITION_X, level.scnDetail.getX(), 0);
		assertTrue(level.btnBackScreen.isVisible());
		assertFalse(level.btnGoParallelLeft.isVisible() || level.btnGoParallelRigth.isVisible());

		tap(level.btnBackScreen);
		assertSame(room, level.scnActual);
		assertFalse(level.btnBackScreen.isVisible());
		// getEvents runs on each visit to the Room, and addListener skips a listener it already
		// holds, so after two visits the count is still 2.
		assertEquals("the button's own listener and one to the Detail", 2, region.getListeners().size);
	}

	@Test
	public void detailShowsTheKeyThatTogglesItsSelectedLook() {
		Level level = play(6);
		Item key = level.getItems().get(0);
		assertEquals("Key", key.getName());
		// The Key was built with haveSelected true, so its checked drawable is the atlas region
		// for the selected look.
		assertSame(level.itemAtlas.findRegion("itemKeySelected"), ((TextureRegionDrawable) key.getStyle().checked).getRegion());
		tap(level.scnRoom.getChildren().get(1));
		// Items are added to the Detail during its declaration, so the Key gets a parent only
		// after the first visit.
		assertSame(level.scnDetail, key.getParent());
		tap(key);
		assertTrue(key.isChecked());
		tap(key);
		assertFalse(key.isChecked());
	}

	@Test
	public void playingAgainFreesTheLeftLevelsTextures() {
		play(6);
		int textures = Texture.getNumManagedTextures();
		game.playGame();
		// playGame disposes the left level, so its textures are freed and the new level's equal
		// set leaves the managed count unchanged.
		assertEquals(textures, Texture.getNumManagedTextures());
	}
}
