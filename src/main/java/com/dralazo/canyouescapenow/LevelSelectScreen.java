/*
 * Builds the level-selection menu as a scene2d Stage that also acts as the game's Screen. Fifteen
 * level buttons sit in a three-column, five-row grid. Image overlays go over levels past the last
 * one reached, over level 10 and over the whole third column. Clicking a level stores its 1-based
 * number in game.levelIndex and starts play. The back button or the BACK key returns to the main
 * menu. show and hide move input to and from this stage, and the lock state is decided only once,
 * in the constructor.
 */
package com.dralazo.canyouescapenow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class LevelSelectScreen extends Stage implements Screen {
	//-- Propiedades:
	MyGame game;
	TextButton[] btnLevel; //-- Aqui guardamos todos los botones de los niveles existentes:
	ImageButton[] blockedLevel; //-- Aqui luego se generan los botones bloqueados, segun el ultimo nivel superado
	ImageButton[] comingSoonLevel; //--Aqui los botones de proximas actualizaciones --//
	ImageButton especialBlockedLevel;
	TextureAtlas atlas;
	Skin skin;
	MyActor background;
	ImageButtonStyle styBackButton;
	TextButtonStyle styNormalLevel;
	TextButtonStyle styEspecialLevel;
	TextButtonStyle styExtraLevel;
	ImageButtonStyle styBlockedLevel;
	ImageButtonStyle styComingSoonLevel;
	ImageButtonStyle styEspecialBlockedLevel;
	ImageButton backButton;
	
	//-- Constructor:
	public LevelSelectScreen(MyGame gamee, float w, float h) {
		//-- Proceso principal de la creacion:
		super(w, h, false);
		game = gamee;

		// Index i holds the button labelled "Level i+1", so the array covers levels 1 to 15.
		btnLevel = new TextButton[15]; //-- Cada pagina tiene 15 niveles
		// Overlay i is laid over btnLevel[i+1], so the eight overlays can cover levels 2 to 9 and
		// level 1 is never locked.
		blockedLevel = new ImageButton[8]; //-- Cada pagina tiene 8 niveles bloqueados
		// Overlay i is laid over btnLevel[i+10], covering levels 11 to 15.
		comingSoonLevel = new ImageButton[5]; //-- Cantidad maxima de juegos para proxima actualizacion por pagina 5
		
		// Catching the back key lets BACK reach keyUp below instead of being handled by the
		// system.
		Gdx.input.setCatchBackKey(true);

		atlas = new TextureAtlas(Gdx.files.internal("gfx/selectlevel/selectLevelElements.txt"));

		skin = new Skin();
		skin.add("buttonsfnt", new BitmapFont(Gdx.files.internal("fnt/menufont.fnt"), Gdx.files.internal("fnt/menufont.png"), false));
		skin.addRegions(atlas);
		
		background = new MyActor(new Texture(Gdx.files.internal("gfx/mainmenu/mainBackground.jpg")));


		styBackButton = new ImageButtonStyle();
		styBackButton.up = skin.newDrawable("backButton");
		styBackButton.down = skin.newDrawable("backButton", Color.DARK_GRAY);

		styNormalLevel = new TextButtonStyle();
		styNormalLevel.up = skin.newDrawable("normalLevel");
		styNormalLevel.down = skin.newDrawable("normalLevel", Color.DARK_GRAY);
		styNormalLevel.font = skin.getFont("buttonsfnt");
		styNormalLevel.fontColor = new Color(0.99f,0.79f,0.35f,1);
		styNormalLevel.pressedOffsetY = 1;
		styNormalLevel.downFontColor = Color.DARK_GRAY;

		styEspecialLevel = new TextButtonStyle();
		styEspecialLevel.up = skin.newDrawable("especialLevel");
		styEspecialLevel.down = skin.newDrawable("especialLevel", Color.DARK_GRAY);
		styEspecialLevel.font = skin.getFont("buttonsfnt");
		styEspecialLevel.fontColor = new Color(0.99f,0.79f,0.35f,1);
		styEspecialLevel.pressedOffsetY = 1;
		styEspecialLevel.downFontColor = Color.DARK_GRAY;

		styExtraLevel = new TextButtonStyle();
		styExtraLevel.up = skin.newDrawable("extraLevel");
		styExtraLevel.down = skin.newDrawable("extraLevel", Color.DARK_GRAY);
		styExtraLevel.font = skin.getFont("buttonsfnt");
		styExtraLevel.fontColor = Color.WHITE;
		styExtraLevel.pressedOffsetY = 1;
		styExtraLevel.downFontColor = Color.DARK_GRAY;

		styBlockedLevel = new ImageButtonStyle();
		styBlockedLevel.up = skin.newDrawable("blockedLevel");

		styComingSoonLevel = new ImageButtonStyle();
		styComingSoonLevel.up = skin.newDrawable("comingSoonLevel");
		
		styEspecialBlockedLevel = new ImageButtonStyle();
		styEspecialBlockedLevel.up = skin.newDrawable("especialBlockedLevel");
		
		backButton = new ImageButton(styBackButton);


		//-- Generacion de los TextButtons de nivel:
		TextButtonStyle generic;
		// Indexes 0 to 8 get the normal style, index 9 the special style and 10 to 14 the extra
		// style.
		for(int i=0; i<btnLevel.length; i++){
			if(i<9){ //-- Generico
				generic = styNormalLevel;
			}else if(i==9){ //-- Especial
				generic = styEspecialLevel;
			}else{ //-- Extra
				generic = styExtraLevel;
			}
			btnLevel[i] = new TextButton("Level "+(i+1),generic);
			// The loop variable changes each pass, so a final copy fixes the number each listener
			// writes: btnLevel[3] writes 4.
			final int k = i+1;
			btnLevel[i].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					game.levelIndex=k;
					game.playGame();
				}
			});
		}

		//-- Generacion de los Blocked Levels:

		for(int i=0; i<blockedLevel.length; i++){
			blockedLevel[i] = new ImageButton(styBlockedLevel);
		}
		
		//-- Generacion de los Coming Soon Levels:
		for(int i=0; i<comingSoonLevel.length; i++){
			comingSoonLevel[i] = new ImageButton(styComingSoonLevel);
		}

		//-- Agregamos los eventos:

		backButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(game.scrMainMenu);
			}
		});

		//-- Posicionamos todos los elementos, empezando con el backButton:

		backButton.setPosition(0, 120);
		addActor(background);
		addActor(backButton);

		//-- Colocamos los niveles, hay 5 lineas de niveles y 3 columnas:

		float espHorizontal = 30f;
		float espVertical = 20f;
		
		//-- Ubicamos el primer botn primero:
		btnLevel[0].setPosition((game.width-(btnLevel[0].getWidth()+btnLevel[5].getWidth()+btnLevel[10].getWidth()+espHorizontal*2))/2,740);
		//-- CADA COLUMNA REPITE EL VALOR DE X Y SOLO BAJA EN Y:
		btnLevel[1].setPosition(btnLevel[0].getX(),btnLevel[0].getY()-btnLevel[1].getHeight()-espVertical);
		btnLevel[2].setPosition(btnLevel[0].getX(),btnLevel[1].getY()-btnLevel[2].getHeight()-espVertical);
		btnLevel[3].setPosition(btnLevel[0].getX(),btnLevel[2].getY()-btnLevel[3].getHeight()-espVertical);
		btnLevel[4].setPosition(btnLevel[0].getX(),btnLevel[3].getY()-btnLevel[4].getHeight()-espVertical);
		
		//-- SEGUNDA COLUMNA, TERMINA CON EL NIVEL ESPECIAL:
		
		btnLevel[5].setPosition(btnLevel[0].getX()+btnLevel[0].getWidth()+espHorizontal, btnLevel[0].getY());
		btnLevel[6].setPosition(btnLevel[5].getX(),btnLevel[5].getY()-btnLevel[6].getHeight()-espVertical);
		btnLevel[7].setPosition(btnLevel[5].getX(),btnLevel[6].getY()-btnLevel[7].getHeight()-espVertical);
		btnLevel[8].setPosition(btnLevel[5].getX(),btnLevel[7].getY()-btnLevel[8].getHeight()-espVertical);
		// Level 10 keeps the column's row spacing but is moved 15 units left of the column's x.
		btnLevel[9].setPosition(btnLevel[5].getX()-15,btnLevel[8].getY()-btnLevel[9].getHeight()-espVertical);
		
		//-- TERCERA COLUMNA, NIVELES EXTRAS:
		
		btnLevel[10].setPosition(btnLevel[5].getX()+btnLevel[5].getWidth()+espHorizontal, btnLevel[0].getY());
		btnLevel[11].setPosition(btnLevel[10].getX(),btnLevel[10].getY()-btnLevel[11].getHeight()-espVertical);
		btnLevel[12].setPosition(btnLevel[10].getX(),btnLevel[11].getY()-btnLevel[12].getHeight()-espVertical);
		btnLevel[13].setPosition(btnLevel[10].getX(),btnLevel[12].getY()-btnLevel[13].getHeight()-espVertical);
		btnLevel[14].setPosition(btnLevel[10].getX(),btnLevel[13].getY()-btnLevel[14].getHeight()-espVertical);
		
		// Overlays copy the positions computed above, so they must come after the grid layout.
		for(int i=0; i<blockedLevel.length; i++){
			blockedLevel[i].setPosition(btnLevel[i+1].getX(), btnLevel[i+1].getY());
		}
		
		for(int i=0; i<comingSoonLevel.length; i++){
			comingSoonLevel[i].setPosition(btnLevel[i+10].getX(), btnLevel[i+10].getY());
		}
		
		// Laid exactly over the level 10 button.
		especialBlockedLevel = new ImageButton(styEspecialBlockedLevel); //-- Boton bloqueado especial, solo se agrega si levelIndex < 10

		especialBlockedLevel.setPosition(btnLevel[9].getX(), btnLevel[9].getY());
		
		// Level buttons are added before the overlays, so the overlays draw on top of them and are
		// hit first by touches.
		for(int i=0; i<btnLevel.length; i++){
			addActor(btnLevel[i]);
		}

		// Starts at overlay getLastLevel()-1, which sits on level getLastLevel(). With a last
		// level of 4, overlays 3 to 7 cover levels 5 to 9, and levels 1 to 4 stay uncovered. A
		// value of 9 or more adds no overlays.
		for(int i=game.getLastLevel()-1; i<blockedLevel.length; i++){
			addActor(blockedLevel[i]);
		}
		
		// The special overlay depends on game.levelIndex as it stands at construction, not on
		// getLastLevel().
		if(game.levelIndex<10){
			addActor(especialBlockedLevel);
		}
		
		for(int i=0; i<comingSoonLevel.length; i++){
			addActor(comingSoonLevel[i]);
		}
	}

	@Override
	public void render(float delta) {
		// Clears the colour buffer, then advances actors by delta before drawing them.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		act(delta);
		draw();
	}

	public void resize(int width, int height) {
		// Passes the stage's own size, so the window size is ignored and the virtual area stays w
		// by h without keeping the aspect ratio.
		setViewport(getWidth(), getHeight(), false);
	}

	public void show() {
		resume();
	}

	public void hide() {	
		pause();
	}

	/**
	 * Clearing the input processor stops this stage from receiving touches or keys while it is not
	 * shown.
	 */
	public void pause() {
		Gdx.input.setInputProcessor(null);
	}

	public void resume() {
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public boolean keyUp(int keycode) {
		// Only BACK is handled, and returning false leaves the event marked as unhandled.
		if(keycode==Keys.BACK){
			game.setScreen(game.scrMainMenu);
		}
		return false;
	}
	
	public void dispose() {
		// Disposing the skin frees the font added to it. The atlas and the background texture are
		// freed separately.
		super.dispose();
		skin.dispose();
		atlas.dispose();
		background.texture.dispose();
	}
}
