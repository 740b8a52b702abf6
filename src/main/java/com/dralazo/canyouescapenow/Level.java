package com.dralazo.canyouescapenow;

/**
 * The level screen that the game creates for every level index. It shows the Room.
 */
public class Level extends LevelScreen {
	Scene scnRoom;

	public Level(MyGame gamee, float w, float h) {
		super(gamee, w, h);
		loadItems();
		loadScenes();
	}

	public void loadItems() {
	}

	public void loadScenes() {
		scnRoom = new Scene(this, "Room", null);
		addScene(scnRoom);
	}
}
