/*
 * Builds a menu stage: a skin holds the menu font and button texture, a full-size background actor
 * goes in first, and addButton places horizontally centred text buttons that share one style.
 * Showing or resuming routes input to this stage; hiding or pausing clears the input processor.
 */
package com.dralazo.canyouescapenow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A menu: the main menu background with centred buttons. The main menu and the options screen are
 * menus.
 */
public class MenuScreen extends Stage implements Screen {
	Skin skin;
	MyActor background;
	TextButtonStyle styButton;

	public MenuScreen(float w, float h) {
		// The stage works in a virtual w by h space, without keeping the aspect ratio.
		super(w, h, false);

		skin = new Skin();
		skin.add("buttonsfnt", new BitmapFont(Gdx.files.internal("fnt/menufont.fnt"), Gdx.files.internal("fnt/menufont.png"), false));
		skin.add("button", new Texture(Gdx.files.internal("gfx/mainmenu/button.png")));
		background = new MyActor(new Texture(Gdx.files.internal("gfx/mainmenu/mainBackground.jpg")));

		styButton = new TextButtonStyle();
		styButton.up = skin.newDrawable("button");
		styButton.down = skin.newDrawable("button", Color.DARK_GRAY);
		styButton.font = skin.getFont("buttonsfnt");
		styButton.fontColor = new Color(0.99f,0.79f,0.35f,1);
		styButton.pressedOffsetY = 1;
		styButton.downFontColor = Color.DARK_GRAY;

		// Added in the constructor, before any addButton call, so it is the first child and is
		// drawn beneath every button.
		addActor(background);
	}

	//-- Agrega un boton centrado a la altura y --//
	public void addButton(String text, float y, ClickListener listener) {
		TextButton btn = new TextButton(text, styButton);
		// Centres horizontally: on a 1104-wide stage a 200-wide button sits at x = 452.
		btn.setPosition((getWidth()-btn.getWidth())/2, y);
		btn.addListener(listener);
		addActor(btn);
	}

	@Override
	public void render(float delta) {
		// Each frame is cleared before drawing.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		act(delta);
		draw();
	}

	public void resize(int width, int height) {
		// The viewport always stays at the stage's own virtual size, whatever window size is
		// passed in.
		setViewport(getWidth(), getHeight(), false);
	}

	/**
	 * Game.setScreen hides the old screen and shows the new one, so input moves to whichever menu
	 * is on screen.
	 */
	public void show() {
		resume();
	}

	public void hide() {
		pause();
	}

	public void pause() {
		Gdx.input.setInputProcessor(null);
	}

	public void resume() {
		Gdx.input.setInputProcessor(this);
	}
}
