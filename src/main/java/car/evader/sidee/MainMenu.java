/*
 * Builds the main menu scene: a background, a title and three buttons stacked down the middle of
 * the screen. Every button's position is worked out from the play button's, so play must be
 * created first. Play replaces the engine's scene with a new Level1 and starts its enemy timer.
 * High score opens a new HighScore scene, and exit calls the activity's onDestroy on touch
 * release. The constructor also records the activity in a static field that HighScore reads later.
 */
package car.evader.sidee;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

public class MainMenu extends Scene{

	private Sprite play;
	private Sprite highScore;
	private Sprite exit;
	private Sprite back;
	private Sprite title;
	/**
	 * Read by HighScore to reach shared preferences and the vertex buffer manager; assigned only
	 * after this menu has finished building.
	 */
	public static FirstPage firstPageInstance;
	
	private BitmapTextureAtlas playTextureAtlas;
	private ITextureRegion playTextureRegion;
	private BitmapTextureAtlas highScoreAtlas;
	private ITextureRegion  highScoreTexture;
	private BitmapTextureAtlas exitAtlas;
	private ITextureRegion exitTexture;
	private BitmapTextureAtlas backGroundAtlas;
	private ITextureRegion backGroundTexture;
	private BitmapTextureAtlas titleAtlas;
	private ITextureRegion titleTexture;

	public MainMenu(final FirstPage firstPage) {
		
		// HighScore loads its images without setting a base path of its own, so it relies on this
		// setting.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("mygmepics/");
		playTextureAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(),324, 72,TextureOptions.BILINEAR);
		playTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(playTextureAtlas, firstPage, "play.png", 0, 0);
		highScoreAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(),324, 72,TextureOptions.BILINEAR);
		highScoreTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(highScoreAtlas, firstPage, "highscore.png", 0, 0);
		exitAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(),324, 72,TextureOptions.BILINEAR);
		exitTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(exitAtlas, firstPage, "exit.png", 0, 0);
		backGroundAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(), 480, 720, TextureOptions.BILINEAR);
		backGroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backGroundAtlas, firstPage, "main.png", 0, 0);
		titleAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(),400, 100,TextureOptions.BILINEAR);
		titleTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(titleAtlas, firstPage, "title.png", 0, 0);
		//Loading the textures
		backGroundAtlas.load();
		playTextureAtlas.load();
		highScoreAtlas.load();
		exitAtlas.load();
		titleAtlas.load();
		//Creating the objects
		loadBackground(firstPage);
		// Each button is registered as a touch area inside its own create method, but it only
		// becomes visible in attachButtonsToScene.
		createPlayButton(firstPage);
		createHighScoreButton(firstPage);
		createExitButton(firstPage);
		loadTitle(firstPage);
		attachButtonsToScene();
		//Keeping the instance of the activity
		firstPageInstance = firstPage;
		//Making the banner appear on the screen
		firstPage.adMobVisible();
	}
	private void loadTitle(final FirstPage firstPage) {
		// Sits 25 pixels left of the play button, with its bottom 35 pixels above play's top; with
		// play at y 200 and a 100-pixel title, the title's top is at y 65.
		title = new Sprite(play.getX()-25, play.getY()-35 - titleTexture.getHeight(), titleTexture, firstPage.getVertexBufferObjectManager());
		this.attachChild(title);
	}

	private void attachButtonsToScene() {
		
		this.attachChild(exit);
		this.attachChild(play);
		this.attachChild(highScore);
		// The white background colour shows only where the background sprite, attached first and
		// drawn beneath everything else, leaves gaps.
		setBackground(new Background(Color.WHITE));
	}
	private void loadBackground(FirstPage firstPage) {
		back = new Sprite(0f, 0f,backGroundTexture, firstPage.getVertexBufferObjectManager());
		this.attachChild(back);
	}
	private void createExitButton(final FirstPage firstPage) {
		// Placed 35 pixels under the high score button: with 72-pixel buttons, play is at y 200,
		// high score at 307 and exit at 414.
		exit = new Sprite(FirstPage.CAMERA_WIDTH/2-exitTexture.getWidth()/2 ,play.getY() + play.getHeight() +35 + highScore.getHeight() +35 , exitTexture, firstPage.getVertexBufferObjectManager()){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Only a finger-up event closes the activity; other touch events just pass on to the
			// default handling.
			if(pSceneTouchEvent.isActionUp())
				firstPage.onDestroy();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
	};
	this.registerTouchArea(exit);	
	}

	private void createHighScoreButton(final FirstPage firstPage) {
		highScore = new Sprite(FirstPage.CAMERA_WIDTH/2-highScoreTexture.getWidth()/2 , 35 + play.getY() + play.getHeight() , highScoreTexture, firstPage.getVertexBufferObjectManager()){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Each touch builds a new HighScore, which loads its own font and atlases; this
				// menu's textures stay loaded.
				FirstPage.currentSceneType = FirstPage.sceneType.HIGH_SCORE;
				FirstPage.mainScene = new HighScore(firstPage);
				FirstPage.mainEngine.setScene(FirstPage.mainScene);
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
	};
	this.registerTouchArea(highScore);
		
	}

	private void createPlayButton(final FirstPage firstPage) {
			// Centred horizontally, with a fixed top at y 200 that every other item on the menu is
			// placed from.
			play = new Sprite(FirstPage.CAMERA_WIDTH/2-playTextureRegion.getWidth()/2 ,200 , playTextureRegion, firstPage.getVertexBufferObjectManager()){
				
				@Override
	            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					// The empty scene is made current first and is then filled by the Level1
					// constructor, which sets its background and attaches the level's layers.
					Scene level1Scene = new Scene();
					FirstPage.currentSceneType = FirstPage.sceneType.LEVEL_SCENE;
					FirstPage.mainScene = level1Scene;
					FirstPage.mainEngine.setScene(FirstPage.mainScene);
					if(FirstPage.level!=null){
						FirstPage.level = null;
					}
					FirstPage.level = new Level1(level1Scene,firstPage);
					// start() launches the timer that spawns enemy cars, so no enemies appear
					// before this call.
					FirstPage.level.start();
					//clear the screen for ads
					firstPage.adMobInvisible();
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			};
		this.registerTouchArea(play);
	}

	private void unLoadMainMenuResources() {
		playTextureAtlas.unload();
		highScoreAtlas.unload();
		exitAtlas.unload();
		backGroundAtlas.unload();
		titleAtlas.unload();
	}
}
