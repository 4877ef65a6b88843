/*
 * Builds the pause scene: four button sprites stacked down the middle of the screen (resume,
 * restart, main menu, exit), each with a touch handler that changes game state through the static
 * FirstPage fields level, mainScene, mainEngine and currentSceneType. Resume clears this scene
 * from the main scene and restarts the level. Restart and main menu tear the level down, install a
 * new engine scene and then unload this scene's textures. Exit calls onDestroy on the activity
 * instance held by Level1.
 */
package car.evader.sidee;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Pause extends Scene 
{
	/**
	 * Each button owns its own atlas, texture region and sprite. The constructor loads all four
	 * atlases together, and unLoadPauseResources unloads them together.
	 */
	private BitmapTextureAtlas resumeTextureAtlas;
	private ITextureRegion resumeTextureRegion;
	private Sprite resume;
	private BitmapTextureAtlas exitAtlas;
	private ITextureRegion exitTexture;
	private Sprite exit;
	private BitmapTextureAtlas mainMenuAtlas;
	private ITextureRegion mainMenuTexture;
	private Sprite mainMenu;
	private BitmapTextureAtlas restartAtlas;
	private ITextureRegion restartTexture;
	private Sprite restart;

	/**
	 * Textures are built and loaded before any sprite exists, because the load methods read region
	 * sizes. After that the ad banner is shown while this scene is up.
	 */
	public Pause(final FirstPage firstPage) 
	{
		this.resumeTextureAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(),324,72, TextureOptions.BILINEAR);
		this.resumeTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.resumeTextureAtlas,firstPage, "resume.png",0,0);
		this.exitAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(),324,72, TextureOptions.BILINEAR);
		this.exitTexture=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.exitAtlas,firstPage, "exit.png",0,0);	
		this.mainMenuAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(),324,72, TextureOptions.BILINEAR);
		this.mainMenuTexture=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mainMenuAtlas,firstPage, "mainmenu.png",0,0);
		this.restartAtlas = new BitmapTextureAtlas(firstPage.getTextureManager(),324,72, TextureOptions.BILINEAR);
		this.restartTexture=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.restartAtlas,firstPage, "restart.png",0,0);
		
		this.resumeTextureAtlas.load();
		this.exitAtlas.load();
		this.mainMenuAtlas.load();
		this.restartAtlas.load();
		// This order matters. Restart's y reads resume, main menu's reads resume and restart, and
		// exit's reads all three, so calling these out of order would dereference a null sprite.
		loadResume(firstPage);
		loadRestart(firstPage);
		loadMainMenu(firstPage);
		loadExit(firstPage);
		firstPage.adMobVisible();
	}

	@SuppressWarnings("deprecation")
	private void loadMainMenu(final FirstPage firstPage) {
		float x = FirstPage.CAMERA_WIDTH / 2 - this.mainMenuTexture.getWidth() / 2;
		// Each button sits 35 pixels below the one above it. If every image were 72 pixels tall,
		// resume would be at 150, restart at 257, main menu at 364 and exit at 471.
		float y = this.resume.getY() + 35 + this.resume.getHeight() + 35 + this.restart.getHeight();
		this.mainMenu = new Sprite(x, y, this.mainMenuTexture,firstPage.getVertexBufferObjectManager())
				{
					// Returns to the main menu. The level frees its resources and is dropped, the
					// HUD is emptied and the pause child scene is cleared. A new MainMenu then
					// becomes the engine scene before this scene's textures are unloaded.
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						System.gc();
						FirstPage.level.unLoadResources();
						FirstPage.level=null;
						Level1.disHUD.detachChildren();
						FirstPage.currentSceneType=FirstPage.sceneType.MEIN_MENU;
						FirstPage.mainScene.clearChildScene();
						
						FirstPage.mainScene=new MainMenu(firstPage);
						FirstPage.mainEngine.setScene(FirstPage.mainScene);
						unLoadPauseResources();
						System.gc();

						return super.onAreaTouched(pSceneTouchEvent,pTouchAreaLocalX, pTouchAreaLocalY);
					}
					
					};
		registerTouchArea(mainMenu);
		attachChild(mainMenu);
	}

	@SuppressWarnings("deprecation")
	private void loadRestart(final FirstPage firstPage) {
		// All four buttons share this x, which is centred on the main menu texture's width rather
		// than each button's own width.
		float x = FirstPage.CAMERA_WIDTH / 2 - this.mainMenuTexture.getWidth() / 2;
		float y = this.resume.getY() + 35 + this.resume.getHeight();
		this.restart = new Sprite(x, y, this.restartTexture,firstPage.getVertexBufferObjectManager())
				{
					// The current level is unloaded and a fresh empty Scene becomes the main
					// scene, and Level1 is then built onto that scene. FirstPage.level must
					// already be non-null here, since unLoadResources is called on it first.
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					
						System.gc();
						FirstPage.level.unLoadResources();
						Level1.disHUD.detachChildren();
						Scene level1Scene=new Scene();
						System.gc();
						FirstPage.currentSceneType=FirstPage.sceneType.LEVEL_SCENE;
						FirstPage.mainScene.clearChildScene();
						FirstPage.mainScene=level1Scene;
						FirstPage.mainEngine.setScene(FirstPage.mainScene);
						unLoadPauseResources();
						if(FirstPage.level!=null)
							{
								FirstPage.level=new Level1(level1Scene, Level1.firstPageInstance);
							};
							System.gc();
						FirstPage.level.start();
						firstPage.adMobInvisible();
						return super.onAreaTouched(pSceneTouchEvent,pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};
	
		registerTouchArea(this.restart);
		attachChild(this.restart);
	}

	@SuppressWarnings("deprecation")
	private void loadExit(final FirstPage firstPage) {
		float x = FirstPage.CAMERA_WIDTH / 2 - this.mainMenuTexture.getWidth() / 2;
		float y = this.resume.getY() + 35 + this.resume.getHeight() + 35 + this.restart.getHeight() + 35 + this.mainMenu.getHeight();
		this.exit = new Sprite(x, y, this.exitTexture,firstPage.getVertexBufferObjectManager())
				{
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						// Only an action-up event triggers exit; down and move events just fall
						// through to the default handling.
						if(pSceneTouchEvent.isActionUp())
						Level1.firstPageInstance.onDestroy();
						return super.onAreaTouched(pSceneTouchEvent,pTouchAreaLocalX, pTouchAreaLocalY);
					}
					};
		registerTouchArea(this.exit);
		attachChild(this.exit);

	}

	@SuppressWarnings("deprecation")
	private void loadResume(final FirstPage firstPage) {
		float x = FirstPage.CAMERA_WIDTH / 2 - this.mainMenuTexture.getWidth() / 2;
		// Resume is the top button, at a fixed y of 150, and every other button's position is
		// derived from it.
		this.resume = new Sprite(x, 150, this.resumeTextureRegion,firstPage.getVertexBufferObjectManager())
				{
				public boolean onAreaTouched(
				TouchEvent pSceneTouchEvent,
				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					// Undoes the pause by removing this child scene, re-enabling the main scene's
					// updates and restarting the level timer. No textures are unloaded on this
					// path.
					FirstPage.currentSceneType=FirstPage.sceneType.LEVEL_SCENE;
					FirstPage.mainScene.clearChildScene();
					FirstPage.mainScene.setIgnoreUpdate(false);
					FirstPage.level.startTimer();
					firstPage.adMobInvisible();
				return super.onAreaTouched(pSceneTouchEvent,pTouchAreaLocalX, pTouchAreaLocalY);
				}
				};
		registerTouchArea(this.resume);
		attachChild(this.resume);
	}
	
	/**
	 * Called only from the restart and main menu handlers, after the engine has already switched
	 * to another scene.
	 */
	private void unLoadPauseResources()
	{
		this.resumeTextureAtlas.unload();
		this.exitAtlas.unload();
		this.restartAtlas.unload();
		this.mainMenuAtlas.unload();
	}
	
}
