/*
 * Builds the game-over screen: a background image, red text with the final Score.score, and three
 * stacked buttons for restart, main menu and exit, and then shows the ad banner. The constructor
 * loads the font and atlases before creating any sprites. Each button's position is computed from
 * the one above, so restart, main menu and exit must be created in that order. Restart and main
 * menu both unload the finished Level1, clear its HUD, replace FirstPage.mainScene and unload this
 * screen's textures. Restart then builds and starts a new Level1 and hides the ad, while exit
 * destroys the activity.
 */
package car.evader.sidee;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class GameOver extends Scene {

	private BitmapTextureAtlas restartAtlas, exitAtlas, mainMenuAtlas, backGroundAtlas, gameOverAtlas, scoreAtlas;
	private ITextureRegion restartTexture, exitTexture, mainMenuTexture, backGroundTexture, gameoverRegion,
			scoreITextureRegion;
	private Sprite restart, exit, back, mainMenu;
	private Text gameOverText;
	private float FONT_SIZE = 40;
	private Font gameOverFont;

	public GameOver(FirstPage firstPage) {

		// load font
		FontFactory.setAssetBasePath("font/");
		final ITexture gameoverITexture = new BitmapTextureAtlas(firstPage.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		gameOverFont = FontFactory.createFromAsset(firstPage.getFontManager(), gameoverITexture, firstPage.getAssets(), "Plok.ttf",
				FONT_SIZE, true, 0xffff0000);
		gameOverFont.load();

		// Each button atlas is 324 by 72 and holds a single image at its origin.
		exitAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(), 324, 72, TextureOptions.BILINEAR);
		exitTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(exitAtlas, firstPage, "exit.png", 0, 0);

		mainMenuAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(), 324, 72, TextureOptions.BILINEAR);
		mainMenuTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainMenuAtlas, firstPage, "mainmenu.png", 0, 0);

		restartAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(), 324, 72, TextureOptions.BILINEAR);
		restartTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(restartAtlas, firstPage, "restart.png", 0, 0);

		// Score.score is read once, here, so the text shows the score at the moment the screen is
		// built; the newline splits it into two centred lines.
		gameOverText = new Text(40, 100, gameOverFont, "GAME OVER \n SCORE:" + Integer.toString(Score.score), new TextOptions(
				HorizontalAlign.CENTER), firstPage.getVertexBufferObjectManager());

		// The background atlas matches the 480 by 720 camera, so the image fills the screen from
		// 0,0.
		backGroundAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(), 480, 720, TextureOptions.BILINEAR);
		backGroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backGroundAtlas, firstPage, "over.png", 0, 0);
		backGroundAtlas.load();

		exitAtlas.load();
		mainMenuAtlas.load();
		restartAtlas.load();

		// The background is attached first so it is drawn under everything else. loadRestart must
		// come before loadMainMenu and loadExit, because both read restart's position.
		loadBackground(firstPage);
		loadRestart(firstPage);
		loadMainMenu(firstPage);
		loadExit(firstPage);
		loadGameOverText(firstPage);
		this.setBackground(new Background(Color.WHITE));
		firstPage.adMobVisible();
	}

	private void loadBackground(FirstPage firstPage) {
		back = new Sprite(0, 0, backGroundTexture, firstPage.getVertexBufferObjectManager());
		this.attachChild(back);
	}

	private void loadGameOverText(FirstPage firstPage) {
		this.attachChild(gameOverText);
	}

	private void loadMainMenu(final FirstPage firstPage) {
		final float x, y;
		// All three buttons are centred using the main-menu region's width; for a width of 324, x
		// = 240 - 162 = 78.
		x = FirstPage.CAMERA_WIDTH / 2 - mainMenuTexture.getWidth() / 2;
		// Sits 35 units below the bottom of the restart button.
		y = restart.getY() + 35 + restart.getHeight();
		mainMenu = new Sprite(x, y, mainMenuTexture, firstPage.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				System.gc();

				// The level has to be unloaded before the reference to it is cleared; after that,
				// nothing can reach its resources.
				FirstPage.level.unLoadResources();
				FirstPage.level = null;
				Level1.disHUD.detachChildren();

				FirstPage.currentSceneType = FirstPage.sceneType.MEIN_MENU;
				// A new MainMenu is built each time rather than reusing the one made at startup.
				FirstPage.mainScene = new MainMenu(firstPage);

				FirstPage.mainEngine.setScene(FirstPage.mainScene);
				// This screen's textures are freed only after the engine has been pointed at the
				// new scene.
				unLoadPauseResources();
				System.gc();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.registerTouchArea(mainMenu);
		this.attachChild(mainMenu);
	}

	private void loadRestart(final FirstPage firstPage) {

		final float x, y;
		x = FirstPage.CAMERA_WIDTH / 2 - mainMenuTexture.getWidth() / 2;
		// Sits 35 units below the bottom of the game-over text, which starts at y = 100.
		y = gameOverText.getHeight() + 35 + gameOverText.getY();
		restart = new Sprite(x, y, restartTexture, firstPage.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				System.gc();

				FirstPage.level.unLoadResources();

				FirstPage.level = null;

				Level1.disHUD.detachChildren();
				// An empty scene that the new Level1 fills in through its constructor.
				Scene level1Scene = new Scene();
				System.gc();

				FirstPage.currentSceneType = FirstPage.sceneType.LEVEL_SCENE;

				// Removes any child scene still attached to the old main scene before it is
				// replaced.
				FirstPage.mainScene.clearChildScene();
				FirstPage.mainScene = level1Scene;
				FirstPage.mainEngine.setScene(FirstPage.mainScene);
				unLoadPauseResources();
				if (FirstPage.level != null) {
					FirstPage.level = null;
				}
				// Passes Level1.firstPageInstance as the activity, not this method's parameter.
				FirstPage.level = new Level1(level1Scene, Level1.firstPageInstance);
				System.gc();
				FirstPage.level.start();
				// The banner is hidden for the new level; GameOver's constructor showed it again.
				firstPage.adMobInvisible();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.registerTouchArea(restart);
		this.attachChild(restart);
	}

	private void loadExit(FirstPage firstPage) {
		final float x, y;
		x = FirstPage.CAMERA_WIDTH / 2 - mainMenuTexture.getWidth() / 2;
		// Stacks the exit button 35 units below the main-menu button, which in turn is 35 units
		// below restart.
		y = restart.getY() + 35 + restart.getHeight() + 35 + mainMenu.getHeight();

		exit = new Sprite(x, y, exitTexture, firstPage.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Unlike the other two buttons, which act on any touch event, exit acts only when
				// the finger lifts.
				if (pSceneTouchEvent.isActionUp()) {
					Level1.firstPageInstance.onDestroy();
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		this.registerTouchArea(exit);
		this.attachChild(exit);
	}

	/**
	 * Frees the font and the four atlases that this screen loaded in its constructor.
	 */
	private void unLoadPauseResources() {
		gameOverFont.unload();
		exitAtlas.unload();
		restartAtlas.unload();
		mainMenuAtlas.unload();
		backGroundAtlas.unload();
	}
}
