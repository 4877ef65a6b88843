/*
 * Serves as the game's Android activity and holds static state that the other classes read
 * directly: the camera, engine, current main scene, Level1 instance and the currentSceneType flag.
 * AndEngine calls onCreateEngineOptions, then onCreateResources, then onCreateScene, which starts
 * on the main menu. onSetContentView places the render surface and an AdMob banner in one frame.
 * During a level, leaving the activity cancels the level timer, resuming opens a new Pause child
 * scene, and the back key does both.
 */
package car.evader.sidee;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class FirstPage extends SimpleBaseGameActivity {
	/**
	 * The camera size; GameOver centres its buttons against this width.
	 */
	public static int CAMERA_WIDTH = 480;
	public static int CAMERA_HEIGHT = 720;
	public static Camera camera;
	private EngineOptions engineOptions;
	public static Engine mainEngine;
	public static Scene mainScene;

	public static MainMenu mainMenu;
	public static Pause pauseScene;
	public static Level1 level;

	private Font font;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Full screen and locked to portrait; the ratio policy keeps the 480 by 720 aspect ratio
		// on any display.
		engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH,
				CAMERA_HEIGHT), camera);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		return engineOptions;
	}

	@Override
	protected void onCreateResources() {
		// The menu and pause scenes are built here so that onCreateScene can return the menu
		// directly.
		mainMenu = new MainMenu(this);
		pauseScene = new Pause(this);
	}

	@Override
	protected Scene onCreateScene() {

		this.mEngine.registerUpdateHandler(new FPSLogger());
		// Vibration has to be enabled here before Bullet and EnemyCars call vibrate on the shared
		// engine.
		this.mEngine.enableVibrator(this);
		mainEngine = this.mEngine;
		mainScene = mainMenu;

		return mainScene;
	}

	@Override
	public synchronized void onPauseGame() {
		super.onPauseGame();
	}

	/**
	 * Scene state checked by onResume, onPause and onKeyDown; GameOver and Health also set it when
	 * they switch scenes.
	 */
	public static sceneType currentSceneType = sceneType.MEIN_MENU;

	
	
	AdView adView;
	/**
	 * Records whether the banner is showing, so the two toggle methods change visibility only when
	 * the state actually changes.
	 */
	boolean adViewStatus = true ;

	@Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		
		
		adView = new AdView(this,AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		adView.refreshDrawableState();
		adView.setVisibility(AdView.VISIBLE);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		
		
		// load ad
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice("YOUR_TEST_DEVICE_ID"); // Test Android Device	
		adView.loadAd(adRequest);
		// Overriding onSetContentView bypasses the base setup, so the surface view has to be
		// created and given the engine's renderer here.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());
		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		// The banner is added after the surface, so it is drawn on top of the game, at the bottom
		// centre.
		frameLayout.addView(adView, adViewLayoutParams);

		super.setContentView(frameLayout, frameLayoutLayoutParams);
	}

	/**
	 * Queues the detach on the update thread so the scene graph is not changed while the engine is
	 * working through it. Bullets and enemy cars first have their update handlers cleared, which
	 * stops their movement and collision checks.
	 */
	public void removeChild(final Entity entity) {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				if (entity.getClass() == Bullet.class) {
					entity.clearUpdateHandlers();
				} else if (entity.getClass() == EnemyCars.class) {
					entity.clearUpdateHandlers();
				}
				entity.detachSelf();
				entity.isDisposed();
			}
		});
	}

	@Override
	protected synchronized void onResume() {
		if (currentSceneType == sceneType.LEVEL_SCENE) {
			pauseScene = new Pause(this);
			currentSceneType = sceneType.PAUSE_SCENE;
			pauseScene.setBackgroundEnabled(false);
			// The flags make the pause scene block updates and touches, while the level underneath
			// is still drawn.
			mainScene.setChildScene(pauseScene, false, true, true);
		}
	
		super.onResume();
	}

	public static enum sceneType {
		MEIN_MENU, LEVEL_SCENE, PAUSE_SCENE, GAME_OVER_SCENE, HIGH_SCORE;
	}

	@Override
	protected void onPause() {
		if (currentSceneType == sceneType.LEVEL_SCENE) {
			// Assumes FirstPage.level is set whenever the flag says a level is running.
			level.getTimer().cancel();
		}
		
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Ends the whole process, so none of the static state carries over into a new launch.
		android.os.Process.killProcess(android.os.Process.myPid());
		finish();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When a level is running, the back key builds a new pause overlay and stops the level
		// timer.
		if (keyCode == KeyEvent.KEYCODE_BACK && currentSceneType == sceneType.LEVEL_SCENE) {
			pauseScene = new Pause(this);
			currentSceneType = sceneType.PAUSE_SCENE;
			pauseScene.setBackgroundEnabled(false);
			level.getTimer().cancel();
			mainScene.setChildScene(pauseScene, false, true, true);
		}
		
		return false;
	}
	
	
	
	public void adMobInvisible(){
	// View changes must run on the UI thread, and GameOver calls these methods from game touch
	// handlers.
	runOnUiThread(new Runnable() {
		@Override
		public void run() {
			if(adViewStatus)
			{
				adView.setVisibility(AdView.INVISIBLE);
			}
			
			adViewStatus = false;
		}
		
	});
	}

	public void adMobVisible() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(!adViewStatus)
				{
				adView.setVisibility(AdView.VISIBLE);
				}
				adViewStatus = true;
			}
			
		});
	}
}
