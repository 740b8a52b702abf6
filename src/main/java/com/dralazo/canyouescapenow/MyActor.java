package com.dralazo.canyouescapenow;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that draws one texture at its position, sized to it.
 */
public class MyActor extends Actor {
	Texture texture; //--La textura que dibuja este actor--//

	public MyActor(Texture texture) {
		this.texture = texture;
		setSize(texture.getWidth(), texture.getHeight());
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(texture, getX(), getY());
	}
}
