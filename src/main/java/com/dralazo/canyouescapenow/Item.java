package com.dralazo.canyouescapenow;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/**
 * One item of the level: a button named after the item, drawn from the level's item atlas. A touch
 * toggles its checked state, which shows its selected look when it has one.
 */
public class Item extends ImageButton {

	public Item(LevelScreen level, String name, boolean haveSelected) {
		super(level.getItemStyleByName(name, haveSelected));
		setName(name);
	}
}
