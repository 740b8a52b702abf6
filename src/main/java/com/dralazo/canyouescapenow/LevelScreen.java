package com.dralazo.canyouescapenow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

/**
 * Base stage for every level: it builds the shared atlas, skin, global buttons and walkthrough
 * dialog, and leaves items and scenes to subclasses. It is both the Stage and the Screen, so it
 * installs itself as input processor while shown.
 */
public abstract class LevelScreen extends Stage implements Screen {
	//** ******************* Propiedades principales ******************************//
	MyGame game; //--Referencia a la instancia principal del juego--//
	Skin skin; //--El Skin con todos los estilos--//
	private ArrayList<Item> items; //--La lista con todos los objetos del Nivel actual--//
	
	//** ************************ Propiedades varias ****************************//
	static final float SUBSCREEN_POSITION_X = 51f; //--Coordenada x donde posicionar las SubEscenas--//
	static final float SUBSCREEN_POSITION_Y = 216f; //--Coordenada y donde posicionar las SubEscenas--//
	MyActor dialog; //--El cuadro donde se pide al jugador confirmar su deseo de ver el video walkhought--//
	MyActor background; //--El fondo general--//

	//** ************************** Escenas ***********************************//
	Scene scnActual; //--La escena actual que se est√° viendo--//
	
	//** ************************** Estilos ***********************************//
	ImageButtonStyle styOptions; //--Boton de opciones--//
	ImageButtonStyle styTouchButton; //--Estilo para regionButton, es basicamente el boton transparente sobre la imagen para capturar el punto u clic--//
	ImageButtonStyle styBackScreen; //--Boton para volver a la pantalla madre--//
	ImageButtonStyle styGoRigth; //--Boton para ir a la pantalla paralela de la deracha--//
	ImageButtonStyle styWatchVideo; //--Estilo para el boton que pide ver el video walkhought--//
	TextButtonStyle styYes;
	TextButtonStyle styNo;
	LabelStyle styMensaje; //--Estilo para el label que aparece preguntando si desea ver el video--//

	//** ***************************** Herramientas *******************************//
	TextureAtlas atlas; //--El atlas de texturas--//
	TextureAtlas itemAtlas; //--Atlas que contiene los items y elementos especiales, se genera solo si el nivel es >4--//

	//** **************************** Botonoes ********************************//
	ImageButton btnOptions; //--El boton de opciones --//
	ImageButton btnBackScreen; //--El boton que hace volver a la escena madre --//
	ImageButton btnGoParallelLeft;
	ImageButton btnGoParallelRigth;
	ImageButton btnWatchVideo; //-- El boton que hace que aparezca el dialog pidiendo confirmacion para ver el walkhought--//
	TextButton btnYes; //--Boton para confirmar que si quiere ver el video--//
	TextButton btnNo; //--Boton para confirmar que no quiere ver el video--//
	Label mensaje; //--El mensaje que aparece en el dialog--//

	//-- ***************************** Metodos abstractos **************************************
	public abstract void loadItems(); //--Metodo que carga en items todos los items del juego requeridos por el nivel--//
	public abstract void loadScenes(); //--Metodo reservado para la carga de todas las escenas del juego--//

	/**
	 * Order matters. game must be set before levelIndex or getGraphicsFolder are read. The atlases
	 * must be in the skin before any style calls newDrawable, because drawables are looked up by
	 * region name.
	 */
	public LevelScreen(MyGame gamee, float w, float h) {
		super(w, h, false);
		this.game = gamee;
		items = new ArrayList<Item>();

		//-- Creacion del atlas:

		atlas = new TextureAtlas(Gdx.files.internal("gfx/levels/gameGlobalButtons.txt"));
		// Added to the atlas before skin.addRegions so the skin picks it up under "btnRigth", the
		// name styGoRigth looks up.
		atlas.addRegion("btnRigth", new TextureRegion(new Texture(Gdx.files.internal("gfx/levels/rigthButton.png"))));
		if (game.levelIndex > 4) { //-- Cargamos el itemAtlas SI EL NIVEL ES MAYOR QUE 4
			// For example, level 7 gives getLevelGraphicsFolderName() +
			// "level7/itemsAndElements.txt".
			itemAtlas = new TextureAtlas(Gdx.files.internal(getGraphicsFolder() + "itemsAndElements.txt"));
		}

		//-- Creacion del skin:

		skin = new Skin();
		skin.add("buttonsfnt", new BitmapFont(Gdx.files.internal("fnt/menufont.fnt"), Gdx.files.internal("fnt/menufont.png"), false));
		skin.addRegions(atlas);
		Texture watch = new Texture(Gdx.files.internal("gfx/mainmenu/question.png"));
		watch.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		skin.add("question", watch);
		Texture button = new Texture(Gdx.files.internal("gfx/mainmenu/button.png"));
		button.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		skin.add("button", button);
		dialog = new MyActor(new Texture(Gdx.files.internal("gfx/mainmenu/dialog.png")));
		// Must use the same condition as the load above, since itemAtlas stays null for levels 4
		// and below.
		if (game.levelIndex > 4) skin.addRegions(itemAtlas); //-- Cargamos el itemAtlas al skin SI EL NIVEL ES MAYOR QUE 4

		skin.add("passfnt", new BitmapFont(Gdx.files.internal("fnt/password.fnt"), Gdx.files.internal("fnt/password.png"), false));
		
		//--El background del juego puede ser de dos tipos, uno genereal para los primeros 9 niveles y otro tenebroso para los demas:
		background = new MyActor(new Texture(Gdx.files.internal("gfx/levels/"+(game.levelIndex<=9?"generic":"scary")+"Background.jpg")));

		//-- Creacion de los estilos:

		styOptions = new ImageButtonStyle();
		styOptions.up = skin.newDrawable("btnOptions");
		// Passing a colour tints the same region, so DARK_GRAY gives the pressed look without a
		// second image.
		styOptions.down = skin.newDrawable("btnOptions", Color.DARK_GRAY);

		styTouchButton = new ImageButtonStyle();
		// Only an up drawable: the touch region has no pressed look.
		styTouchButton.up = skin.newDrawable("region");

		styBackScreen = new ImageButtonStyle();
		styBackScreen.up = skin.newDrawable("btnBack");
		styBackScreen.down = skin.newDrawable("btnBack", Color.DARK_GRAY);

		styGoRigth = new ImageButtonStyle();
		styGoRigth.up = skin.newDrawable("btnRigth");
		styGoRigth.down = skin.newDrawable("btnRigth", Color.DARK_GRAY);

		styWatchVideo = new ImageButtonStyle();
		styWatchVideo.up = skin.newDrawable("question");
		styWatchVideo.down = skin.newDrawable("question", Color.DARK_GRAY);

		styYes = new TextButtonStyle();
		styYes.up = skin.newDrawable("button");
		styYes.down = skin.newDrawable("button", Color.DARK_GRAY);
		styYes.font = skin.getFont("buttonsfnt");
		styYes.fontColor = new Color(0.99f,0.79f,0.35f,1);
		styYes.pressedOffsetY = 1;
		styYes.downFontColor = Color.DARK_GRAY;

		styNo = new TextButtonStyle();
		styNo.up = skin.newDrawable("button");
		styNo.down = skin.newDrawable("button", Color.DARK_GRAY);
		styNo.font = skin.getFont("buttonsfnt");
		styNo.fontColor = new Color(0.99f,0.79f,0.35f,1);
		styNo.pressedOffsetY = 1;
		styNo.downFontColor = Color.DARK_GRAY;
		
		styMensaje = new LabelStyle(skin.getFont("buttonsfnt"),Color.WHITE);
		
		//-- Creacion de los botones:

		btnOptions = new ImageButton(styOptions);
		btnBackScreen = new ImageButton(styBackScreen);
		// Shares the back button's style and its (36,191) position, so the two overlap and
		// visibility decides which one is seen.
		btnGoParallelLeft = new ImageButton(styBackScreen);
		btnGoParallelRigth = new ImageButton(styGoRigth);
		btnWatchVideo = new ImageButton(styWatchVideo);
		btnYes = new TextButton("Yes",styYes);
		btnNo = new TextButton("No",styNo);
		mensaje = new Label("Watch a walkthrough video of this level",styMensaje);

		//-- Posicionamiento de los elementos:

		background.setPosition(0, 0);
		btnOptions.setPosition(1030, 740);
		btnBackScreen.setPosition(36, 191);
		btnGoParallelLeft.setPosition(36, 191);
		// Right-aligned: the left edge is game.width minus the width, so the right edge always sits
		// at x=game.width.
		btnGoParallelRigth.setPosition(game.width-btnGoParallelRigth.getWidth(), 191);
		// Pinned to the top-left corner, with its top 3 units below game.height.
		btnWatchVideo.setPosition(15,game.height-btnWatchVideo.getHeight()-3);
		mensaje.setPosition(230, 600);
		btnYes.setPosition(240, 470);
		btnNo.setPosition(530, 350);
		
		//-- Inicializamos los eventos:

		//-- Evento del boton de options --//
		btnOptions.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(game.scrOptions);
			}
		});

		//-- Evento del boton para retornar a la pantalla madre --//
		if(game.levelIndex>4)
			btnBackScreen.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Only reachable for levels above 4, because the listener is attached only
					// then.
					backButtonEvent();
				}
			});

		//-- Eventos de los botones que van a las pantallas paralelas:
		btnGoParallelLeft.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				goToParallelLeft();
			}
		});
		
		btnGoParallelRigth.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				goToParallelRigth();
			}
		});
		
		btnWatchVideo.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Added in this order so the dialog panel draws beneath its buttons and label.
				// Adding an actor already on the stage moves it to the top instead of duplicating
				// it.
				addActor(dialog);
				addActor(btnYes);
				addActor(btnNo);
				addActor(mensaje);
			}
		});
		
		btnNo.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// remove() on an actor that is not on the stage does nothing, so a repeated No
				// click is harmless.
				dialog.remove();
				btnYes.remove();
				btnNo.remove();
				mensaje.remove();
			}
		});

		btnYes.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.playWalkthrought();
			}
		});
		
		//-- Invisibilizamos los botones de back y de los paralelos:
		btnBackScreen.setVisible(false);
		btnGoParallelLeft.setVisible(false); //-- Tambien el paralelo derecho se invisibiliza
		btnGoParallelRigth.setVisible(false);
		
		// Add order is draw order: the background goes first. Scenes added later by addScene draw
		// above these, which is why showGlobalButtons calls toFront.
		addActor(background);
		addActor(btnOptions);
		addActor(btnBackScreen);
		addActor(btnWatchVideo);
		addActor(btnGoParallelLeft);
		addActor(btnGoParallelRigth);
	}
	
	//-- Metodo para mostrar los botones Global de esta pantalla --//
	public void showGlobalButtons(){	
		// Lifts the global buttons above the scene actor that was just added.
		btnOptions.toFront();
		btnBackScreen.toFront();
		btnWatchVideo.toFront();
		if(game.levelIndex>4){ //--Los botones paralelos solo se muestran en niveles mayores que 4
			// Reads scnActual, so it must be set first, as addScene does.
			if(scnActual.getParallelLeft()!=null){
				btnGoParallelLeft.setVisible(true);
				btnGoParallelLeft.toFront();
			}
			
			if(scnActual.getParallelRigth()!=null){
				btnGoParallelRigth.setVisible(true);
				btnGoParallelRigth.toFront();
			}
		}
	}

	
	//-- Metodo que devuelve el nivel actual --//
	public int getActualLevel(){
		return game.levelIndex;
	}
	
	//-- Metodo que retorna la capeta de graficos del nivel actual:
	public String getGraphicsFolder(){
		// For example, level 12 gives getLevelGraphicsFolderName() + "level12/".
		return game.getLevelGraphicsFolderName()+"level"+game.levelIndex+"/";
	}
	
	//-- Metodo que agrega el scenario al LevelScreen y llama a sus declaration y declartionFinish si es el itsFirstTime --//
		public void addScene(Scene scnTemp){
			// Set before showGlobalButtons, which reads this scene's parallel neighbours.
			// declaration and declartionFinish run only on the first visit, getEvents on every
			// visit.
			scnActual = scnTemp;
			addActor(scnActual);
			showGlobalButtons(); //-- Mostrar botones globales de esta pantalla
			scnActual.setItsOnScreen(true);
			
			if(scnActual.itsFirstTime()){ //-- PREGUNTAMOS SI ES LA PRIMERA VEZ QUE SE CARGA ESTA ESCENA:
				//--Llamar al declaration y al declartionFinish --//
				scnActual.declaration();
				scnActual.declartionFinish();
			}
			
			scnActual.getEvents(); //-- Llamar al getEvents de la escena actual:
		}

	//************************* Action Events Button Methods ****************************//
	//-- Metodo para el evento de retornar --//
	private void backButtonEvent(){
		// The hook runs after the scene has switched.
		scnActual.returnToParent();
		addReturnExtraEvents();
	}

	private void goToParallelLeft(){
		scnActual.goToParallelLeft();
		addReturnExtraEvents();
	}

	private void goToParallelRigth(){
		scnActual.goToParallelRigth();
		addReturnExtraEvents();
	}

	/**
	 * Empty hook that subclasses override to do extra work after back or parallel navigation.
	 */
	public void addReturnExtraEvents(){

	}
	//***********************************************************************************//
	
	//-- Metodo que retorna el estilo de un item dado su nombre:
	public ImageButtonStyle getItemStyleByName(String name,boolean haveSelected){
		ImageButtonStyle itemStyle = new ImageButtonStyle();
		// For example, name "Key" needs region "itemKey", plus "itemKeySelected" when haveSelected
		// is true. Item regions come from itemAtlas, which is only loaded above level 4.
		itemStyle.up = skin.newDrawable("item"+name);
		if(haveSelected)
			itemStyle.checked = skin.newDrawable("item"+name+"Selected"); //-- En el caso de que exista una version de selectable de un item
		return itemStyle;
	}

	//--Metodo que retorna la Surface dado un nombre, y si es png o jpg --//
	public Texture getLevelSurface(String name,boolean isPNG){
		String extension;
		if(isPNG)
			extension = ".png";
		else
			extension = ".jpg";
		// For example, name "Door" with isPNG false loads folder + "surfaceDoor.jpg". Each call
		// creates a new Texture that the caller owns.
		return new Texture(Gdx.files.internal(getGraphicsFolder()+"surface"+name+extension));
	}

	//-- Metodo que agrega un item a la lista de items del Nivel actual --//
	public void addItem(Item item){
		items.add(item);
	}

	public ArrayList<Item> getItems(){
		// Returns the live list, so changes made by callers change the level's items.
		return items;
	}

	public void loadFont(String fontName){ 
		// Loads fnt/<name>.fnt and .png and registers the font under the same name that getFont
		// uses.
		skin.add(fontName, new BitmapFont(Gdx.files.internal("fnt/"+fontName+".fnt"), Gdx.files.internal("fnt/"+fontName+".png"), false));
	}
	
	public BitmapFont getFont(String fontName){
		return skin.getFont(fontName);
	}

	//-------------------------- Metodos de los acts de stage --------------------------//

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		act(delta);
		draw();
	}

	public void resize(int width, int height) {
		// Ignores the window size and reapplies the stage's own size, so layout coordinates stay
		// fixed. false means aspect ratio is not kept.
		setViewport(getWidth(), getHeight(), false);
	}

	public void show() {
		// show and hide go through resume and pause, so this stage gets input only while it is the
		// current screen.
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

	public void dispose() {
		super.dispose();
		// Skin disposal frees the fonts and the surfaces added to it. newDrawable swaps the question
		// and button textures in the skin for regions, so those are freed through their styles. The
		// atlases, the dialog and the background are freed separately.
		((TextureRegionDrawable) styWatchVideo.up).getRegion().getTexture().dispose();
		((TextureRegionDrawable) styYes.up).getRegion().getTexture().dispose();
		skin.dispose();
		atlas.dispose();
		if (itemAtlas != null) itemAtlas.dispose();
		dialog.texture.dispose();
		background.texture.dispose();
	}

}
