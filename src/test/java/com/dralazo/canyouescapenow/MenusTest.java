/*
 * Tests the start, the main menu, the level select and the options screen by tapping actors
 * through their stages. hitLevel asks Stage.hit what actually receives a touch at a level button's
 * centre, so a locked level shows up as the overlay actor above its button rather than as the
 * button itself.
 */
package com.dralazo.canyouescapenow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * The start, the main menu, the level select and the options screen.
 */
public class MenusTest extends GameTestBase {

	//-- Toca el boton del menu con ese texto --//
	static void tapButton(MenuScreen menu, String text) {
		// Matches buttons by their label and taps every match.
		for (Actor actor : menu.getActors())
			if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text)) tap(actor);
	}

	//-- El boton de nivel que recibe un toque en su centro, o el actor encima que lo tapa --//
	static Actor hitLevel(LevelSelectScreen select, int level) {
		Actor button = select.btnLevel[level - 1];
		// Stage.hit returns the deepest touchable actor under the point, which may be a child such
		// as a label.
		Actor hit = select.hit(button.getX() + button.getWidth() / 2, button.getY() + button.getHeight() / 2, true);
		while (hit != null && hit != button && hit.getParent() != select.getRoot()) hit = hit.getParent();
		return hit;
	}

	@Test
	public void startShowsMainMenuAndItsButtonOpensLevelSelect() {
		start(0);
		assertEquals(1104, game.width);
		assertSame(game.scrMainMenu, game.getScreen());
		tapButton(game.scrMainMenu, "Play");
		assertSame(game.scrLevelSelect, game.getScreen());
	}

	@Test
	public void levelGridLocksLevelsPastSavedProgress() {
		start(4);
		LevelSelectScreen select = game.scrLevelSelect;
		assertEquals(15, select.btnLevel.length);
		for (int level = 1; level <= 15; level++) {
			// With progress 4, levels 1 to 4 reach their buttons; blockedLevel is indexed from
			// level 2, so level 5 maps to blockedLevel[3]; comingSoonLevel starts at level 11, so
			// level 12 maps to comingSoonLevel[1].
			Actor expected = level <= 4 ? select.btnLevel[level - 1]
					: level <= 9 ? select.blockedLevel[level - 2]
					: level == 10 ? select.especialBlockedLevel : select.comingSoonLevel[level - 11];
			assertSame("level " + level, expected, hitLevel(select, level));
		}
		// Levels 1 to 5 share a column; levels 6 and 11 each start a column further right.
		assertEquals(select.btnLevel[0].getX(), select.btnLevel[4].getX(), 0);
		assertTrue(select.btnLevel[5].getX() > select.btnLevel[0].getX() && select.btnLevel[10].getX() > select.btnLevel[5].getX());
	}

	@Test
	public void nothingSavedOpensLevelOneOnly() {
		start(0);
		assertSame(game.scrLevelSelect.btnLevel[0], hitLevel(game.scrLevelSelect, 1));
		assertSame(game.scrLevelSelect.blockedLevel[0], hitLevel(game.scrLevelSelect, 2));
	}

	@Test
	public void openLevelIsPlayedAndLockedLevelDoesNothing() {
		start(4);
		game.setScreen(game.scrLevelSelect);
		// Level 6 is locked, so the overlay takes the tap: the screen does not change and
		// levelIndex keeps the saved 4 it got from create.
		tap(game.scrLevelSelect.btnLevel[5]);
		assertSame(game.scrLevelSelect, game.getScreen());
		assertEquals(4, game.levelIndex);
		// Level 3 is open: the tap sets levelIndex to 3 and plays it.
		tap(game.scrLevelSelect.btnLevel[2]);
		assertEquals(3, game.levelIndex);
		assertTrue(game.getScreen() instanceof Level);
		assertSame(game.scrLevel, game.getScreen());
	}

	@Test
	public void backButtonAndBackKeyLeaveLevelSelect() {
		start(0);
		game.setScreen(game.scrLevelSelect);
		tap(game.scrLevelSelect.backButton);
		assertSame(game.scrMainMenu, game.getScreen());
		game.setScreen(game.scrLevelSelect);
		// keyUp is called directly because tap only sends touches.
		game.scrLevelSelect.keyUp(Keys.BACK);
		assertSame(game.scrMainMenu, game.getScreen());
	}

	@Test
	public void optionsLeadBackToTheLevelOrToLevelSelect() {
		Level level = play(2);
		tap(level.btnOptions);
		assertSame(game.scrOptions, game.getScreen());
		// Back returns to scrLevel, the level being played.
		tapButton(game.scrOptions, "Back");
		assertSame(level, game.getScreen());
		tap(level.btnOptions);
		tapButton(game.scrOptions, "Levels");
		assertSame(game.scrLevelSelect, game.getScreen());
	}
}
