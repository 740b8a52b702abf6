package com.dralazo.canyouescapenow;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The level screen that the game creates for every level index. It shows the Room; above level 4
 * the Wall is the Room's right parallel scene, and a touch region on the Room opens the Detail, a
 * sub-scene that shows the level's items.
 */
public class Level extends LevelScreen {
	Scene scnRoom;
	Scene scnWall;
	Scene scnDetail;

	public Level(MyGame gamee, float w, float h) {
		super(gamee, w, h);
		loadItems();
		loadScenes();
	}

	public void loadItems() {
		if (game.levelIndex > 4) addItem(new Item(this, "Key", true));
	}

	public void loadScenes() {
		if (game.levelIndex <= 4) {
			scnRoom = new Scene(this, "Room", null);
		} else {
			scnRoom = new Scene(this, "Room", null) {
				ImageButton regionDetail; //--Region que abre el Detail--//
				ClickListener goDetail = new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						goTo(scnDetail);
					}
				};

				@Override
				public void declaration() {
					super.declaration();
					regionDetail = new ImageButton(styTouchButton);
					regionDetail.setBounds(450, 250, 200, 150);
					addActor(regionDetail);
				}

				@Override
				public void getEvents() {
					regionDetail.addListener(goDetail); //-- addListener no agrega un listener que ya tiene
				}
			};
			scnWall = new Scene(this, "Wall", null);
			scnDetail = new Scene(this, "Detail", scnRoom) {
				@Override
				public void declaration() {
					super.declaration();
					float x = 40;
					for (Item item : getItems()) {
						item.setPosition(x, 40);
						addActor(item);
						x += item.getWidth() + 20;
					}
				}
			};
			scnRoom.parallelRigth = scnWall;
			scnWall.parallelLeft = scnRoom;
		}
		addScene(scnRoom);
	}
}
