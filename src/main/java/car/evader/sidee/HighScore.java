/*
 * Builds the screen that shows the stored best score and a button back to the main menu. The
 * constructor loads a font and two textures and reads the score from the "high score" shared
 * preferences. It then attaches the background, the score text and the button, in that order, and
 * the button is placed from the text's position. Touching the button makes a fresh MainMenu the
 * engine's scene and then unloads this scene's font and atlases.
 */
package car.evader.sidee;

import android.app.Activity;
import android.graphics.Color;

import org.andengine.entity.scene.Scene;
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

public class HighScore extends Scene{

	private Sprite back;
	private Sprite mainMenu;
	private Font highscoreFont;
	private Text highscoreText;
	
	private BitmapTextureAtlas mainMenuAtlas;
	private ITextureRegion  mainMenuTexture;
	private BitmapTextureAtlas backGroundAtlas;
	private ITextureRegion backGroundTexture;
	
	
	public HighScore(final FirstPage firstPage) {

		//Loading the font
		FontFactory.setAssetBasePath("font/");
		//for text 
	    ITexture highScoreITexture = new BitmapTextureAtlas(firstPage.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
	    // The font is rendered into the 256×256 texture above, at size 100, cyan and antialiased.
	    highscoreFont = FontFactory.createFromAsset(firstPage.getFontManager(), highScoreITexture, firstPage.getAssets(), "KingdomOfHearts.ttf", 100, true, Color.CYAN);
	    highscoreFont.load();
		// Reads through MainMenu.firstPageInstance, which only MainMenu's constructor assigns, so
		// a MainMenu must already have been built. It also replaces the shared
		// Score.highScorePreferences, and getInt falls back to 0 when no score has been saved yet.
		Score.highScorePreferences = MainMenu.firstPageInstance.getSharedPreferences("high score",Activity.MODE_PRIVATE);
		//Initializing a text of high score
		highscoreText = new Text(80, 275, highscoreFont, "HIGH SCORE\n"+ Integer.toString(Score.highScorePreferences.getInt("high score", 0)), new TextOptions(HorizontalAlign.CENTER), MainMenu.firstPageInstance.getVertexBufferObjectManager());
		//For mainMenu
		mainMenuAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(),324, 72,TextureOptions.BILINEAR);
		// No asset base path is set here, so the lookup uses the last one given to the factory;
		// MainMenu sets it to mygmepics/ before this scene can be opened.
		mainMenuTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mainMenuAtlas, firstPage, "mainmenu.png", 0, 0);
		mainMenuAtlas.load();
		//For background
		backGroundAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(), 480, 720, TextureOptions.BILINEAR);
		backGroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backGroundAtlas, firstPage, "high.png", 0, 0);
		backGroundAtlas.load();
		//Loading the background
		loadBackground(firstPage);
		//Loading the main menu button 
		loadMainMenu(firstPage);
		
		//Making the banner appear on the scene
		firstPage.adMobVisible();
	}

	private void loadMainMenu(final FirstPage firstPage) {
		// Centred horizontally, then shifted 10 pixels right, and placed 10 pixels under the score
		// text's bottom edge: text at y 275 with height 200 puts the button at y 485.
		mainMenu = new Sprite(FirstPage.CAMERA_WIDTH/2-mainMenuTexture.getWidth()/2+10 ,highscoreText.getY() + highscoreText.getHeight()+10 , mainMenuTexture, firstPage.getVertexBufferObjectManager()){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				System.gc();
				// Empties the HUD that Level1 shares statically, so nothing a level put there
				// stays on screen over the menu.
				Level1.disHUD.detachChildren();
				FirstPage.currentSceneType = FirstPage.sceneType.MEIN_MENU;
				FirstPage.mainScene.detachChildren();
				// The new menu becomes the engine's scene before unloadResources runs, so this
				// scene is no longer the one being drawn when its textures go.
				FirstPage.mainScene = new MainMenu(firstPage);
				FirstPage.mainEngine.setScene(FirstPage.mainScene);
				unloadResources();
				System.gc();
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		registerTouchArea(mainMenu);
		attachChild(mainMenu);
	}
	
	private void unloadResources() {
		highscoreFont.unload();
		mainMenuAtlas.unload();
		backGroundAtlas.unload();
	}

	private void loadBackground(FirstPage firstPage) {
		back = new Sprite(0f, 0f,backGroundTexture, firstPage.getVertexBufferObjectManager());
		attachChild(back);
		// Attached after the background sprite so the score text is drawn over it.
		attachChild(highscoreText);
	}

	

}
