/*
 * Drives the FirstPage activity through Robolectric as Android would start it, and checks each
 * screen and game rule from the outside. Touches are given in the camera's 480x720 space and
 * scaled to the render surface's pixels before they reach the layout, and the back key goes
 * through the activity, so input takes the app's own paths. Scenes, HUD texts and image asset
 * names are read by walking the engine's entity tree. Time moves only when idle() advances the
 * main Looper, which runs the engine's frames. The level's Timer adds enemies from its own thread,
 * so tests either wait for it in real time or stop it with stopTimer() before placing their own
 * enemies. Static game state is reset before each test and the timer is cancelled after it,
 * because the tests share those statics.
 */
package car.evader.sidee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

/**
 * The jobs of ../shared/JOBS.md, each through the activity as Android starts it, with touches on
 * its render surface in the camera's 480x720 space; then the rules that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstPageTest {
	// Centres of the buttons and controls in the camera's space.
	private static final float BUTTON_X = 240, PLAY_Y = 236, HIGH_SCORE_Y = 343, MENU_EXIT_Y = 450;
	/**
	 * Like the main menu buttons above (236, 343, 450), the pause and game-over buttons sit 107
	 * units apart, e.g. 293 - 186 = 107 and 465 - 358 = 107.
	 */
	private static final float RESUME_Y = 186, PAUSE_RESTART_Y = 293, PAUSE_MAIN_MENU_Y = 400, PAUSE_EXIT_Y = 507;
	private static final float OVER_RESTART_Y = 251, OVER_MAIN_MENU_Y = 358, OVER_EXIT_Y = 465;
	private static final float HIGH_SCORE_MAIN_MENU_X = 250, HIGH_SCORE_MAIN_MENU_Y = 521;
	/**
	 * The tests drive the wheel with ACTION_DOWN, ACTION_MOVE and ACTION_UP, and fire the gun with
	 * ACTION_DOWN alone, not with a full tap.
	 */
	private static final float WHEEL_X = 240, WHEEL_Y = 660, GUN_X = 403, GUN_Y = 530;

	/**
	 * Rebuilt for every test in startGame; setup() runs create, start and resume, so each test
	 * begins with the activity resumed and its first scene shown.
	 */
	private ActivityController<FirstPage> controller;
	private FirstPage activity;

	@Before
	public void startGame() {
		// Reset before the activity is built, because this static otherwise keeps whatever scene
		// the previous test reached.
		FirstPage.currentSceneType = FirstPage.sceneType.MEIN_MENU;
		// The HUD is static and outlives the activity, so it is emptied here before the new
		// activity fills it.
		Level1.disHUD.detachChildren();
		controller = Robolectric.buildActivity(FirstPage.class).setup();
		activity = controller.get();
	}

	@After
	public void stopLevelTimer() {
		// The level's Timer runs on its own thread, and left running it would keep adding enemies
		// to the static enemy list that the next test starts from. The null checks let this run
		// whether or not a level was started.
		if (FirstPage.level != null && FirstPage.level.getTimer() != null) {
			FirstPage.level.getTimer().cancel();
		}
	}

	@Test
	public void startShowsTheMainMenuWithTheBanner() {
		// All coordinates in this class are given in this 480x720 space.
		assertEquals(480, activity.getEngine().getCamera().getWidth(), 0);
		assertEquals(720, activity.getEngine().getCamera().getHeight(), 0);
		assertTrue(scene() instanceof MainMenu);
		assertTrue(FirstPage.pauseScene != null);
		// images() lists sprite assets depth first, in attach order, with the mygmepics/ folder
		// stripped, so this order is the order in which the menu's sprites are attached.
		assertEquals(Arrays.asList("main.png", "title.png", "exit.png", "play.png", "highscore.png"), images(scene()));
		assertEquals(View.VISIBLE, banner().getVisibility());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
		// The surface and the banner share one frame, so equal bottoms mean the banner sits over
		// the surface's lower edge rather than below it.
		assertEquals(surface().getBottom(), banner().getBottom());
	}

	@Test
	public void playStartsALevelThatSpawnsEnemies() throws InterruptedException {
		tap(BUTTON_X, PLAY_Y);

		assertTrue(images(scene()).containsAll(Arrays.asList("hondawheel.png", "carn.png", "gun.png")));
		assertEquals(Arrays.asList("Score  :  0", "Health : 100"), texts(FirstPage.camera.getHUD()));
		assertEquals(View.INVISIBLE, banner().getVisibility());
		// Enemies come from the timer thread in real time, not from Looper time, so this waits on
		// the wall clock. Two spawns at least 900 ms apart show that spawns are spaced out rather
		// than arriving together.
		final long first = waitForEnemies(1);
		waitForEnemies(2);
		assertTrue(System.currentTimeMillis() - first >= 900);
	}

	@Test
	public void draggingTheWheelTurnsItAndMovesTheCar() {
		tap(BUTTON_X, PLAY_Y);
		// The test takes the wheel to be the first child of the foreground layer.
		final Sprite wheel = (Sprite) Level1.foreGroundLayer.getChildren().get(0);

		touch(MotionEvent.ACTION_DOWN, WHEEL_X, WHEEL_Y);
		// A single 35-unit move to the right is expected to turn the wheel 18 degrees and put the
		// car at x 128. Releasing sets the wheel back to 0.
		touch(MotionEvent.ACTION_MOVE, WHEEL_X + 35, WHEEL_Y);
		assertEquals(18, wheel.getRotation(), 0.01);
		assertEquals(128, Level1.playerCar.getX(), 0.01);
		touch(MotionEvent.ACTION_UP, WHEEL_X + 35, WHEEL_Y);
		assertEquals(0, wheel.getRotation(), 0);
	}

	@Test
	public void theGunFiresABulletUpFromTheCar() throws InterruptedException {
		tap(BUTTON_X, PLAY_Y);
		// The timer is stopped first so that no spawned enemy stands in the bullet's path or takes
		// the bullet.
		stopTimer();

		touch(MotionEvent.ACTION_DOWN, GUN_X, GUN_Y);
		assertEquals(1, Gun.bulletList.size());
		final Bullet bullet = Gun.bulletList.getFirst();
		// The bullet starts level with the car at x 100 + 55 - 5 = 150.
		assertEquals(100 + 55 - 5, bullet.getX(), 0.01);
		assertEquals(Level1.playerCar.getY(), bullet.getY(), 0.01);
		// Half a second of the stub engine's 16 ms frames. A rise of about 150 means roughly 300
		// units a second upward, and the tolerance of 10 absorbs the rounding of 500 ms to whole
		// frames.
		idle(500);
		assertEquals(Level1.playerCar.getY() - 150, bullet.getY(), 10);
	}

	@Test
	public void bulletsDestroyAnEnemyAtItsToughness() throws InterruptedException {
		tap(BUTTON_X, PLAY_Y);
		stopTimer();
		// Toughness 2 needs two hits. The first hit vibrates for 25 ms and uses up the bullet but
		// leaves the enemy; the second removes the enemy and adds 2 x 5 = 10 points.
		final EnemyCars enemy = placeEnemy(100, 0, 0, 2);

		touch(MotionEvent.ACTION_DOWN, GUN_X, GUN_Y);
		idle(1000);
		assertEquals(25, vibrated());
		assertTrue(Gun.bulletList.isEmpty());
		assertTrue(Level1.listOfEnemyCars.contains(enemy));
		touch(MotionEvent.ACTION_DOWN, GUN_X, GUN_Y);
		idle(1000);
		assertFalse(Level1.listOfEnemyCars.contains(enemy));
		assertFalse(Level1.backgroundLayer.getChildren().contains(enemy));
		assertEquals("Score  :  10", texts(FirstPage.camera.getHUD()).get(0));
	}

	@Test
	public void anEnemyReachingTheCarCostsHealth() {
		tap(BUTTON_X, PLAY_Y);
		// Toughness 3 costs 4 health, as in the table of damageDoublesWithToughness, so 100
		// becomes 96, and the collision vibrates for 200 ms.
		final EnemyCars enemy = placeEnemy(Level1.playerCar.getX(), Level1.playerCar.getY() - 100, 0, 3);

		// idle(50) covers at least one 16 ms frame, which is when the collision is found.
		idle(50);
		assertEquals(200, vibrated());
		assertFalse(Level1.backgroundLayer.getChildren().contains(enemy));
		assertEquals(96, (int) Health.health);
		assertEquals("Health : 96", texts(FirstPage.camera.getHUD()).get(1));
	}

	@Test
	public void healthRunningOutEndsTheGame() {
		tap(BUTTON_X, PLAY_Y);
		// Kept here so that the probe below checks the level that was playing, even if
		// FirstPage.level changes when the game ends.
		final Level1 level = FirstPage.level;

		// gameOver(30) sets health to 1 and score to 30 and puts a toughness-1 enemy on the car.
		// Its hit costs the last point, and 30 beats the empty store, which highScore() reads as
		// -1.
		gameOver(30);
		assertTrue(scene() instanceof GameOver);
		assertEquals(Arrays.asList("over.png", "restart.png", "mainmenu.png", "exit.png"), images(scene()));
		assertEquals(Arrays.asList("GAME OVER \n SCORE:30"), texts(scene()));
		assertEquals(30, highScore());
		assertTrue(timerStopped(level));
		// Ending a level is expected to unload the car's texture and to empty the HUD.
		assertFalse(activity.getTextureManager().isTextureLoaded(Level1.playerCar.getTextureRegion().getTexture()));
		assertTrue(Level1.disHUD.getChildren().isEmpty());
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test
	public void gameOverButtonsRestartGoToTheMenuAndExit() {
		tap(BUTTON_X, PLAY_Y);
		gameOver(30);
		// Restart must start a fresh level: the 30 points and the damage that gameOver caused go
		// back to 0 and 100.
		tap(BUTTON_X, OVER_RESTART_Y);
		assertTrue(images(scene()).contains("carn.png"));
		assertEquals(0, (int) Score.score);
		assertEquals(100, (int) Health.health);
		assertEquals(Arrays.asList("Score  :  0", "Health : 100"), texts(FirstPage.camera.getHUD()));

		gameOver(0);
		// MAIN MENU acts on the press alone, unlike EXIT, which assertExitsOnRelease requires to
		// wait for the release.
		touch(MotionEvent.ACTION_DOWN, BUTTON_X, OVER_MAIN_MENU_Y);
		assertTrue(scene() instanceof MainMenu);

		tap(BUTTON_X, PLAY_Y);
		gameOver(0);
		assertExitsOnRelease(OVER_EXIT_Y);
	}

	@Test
	public void highScoreShowsTheStoredScore() {
		tap(BUTTON_X, HIGH_SCORE_Y);
		assertTrue(scene() instanceof HighScore);
		// With nothing stored, the screen shows 0. The preference file and its key are both named
		// "high score".
		assertEquals(Arrays.asList("HIGH SCORE\n0"), texts(scene()));
		tap(HIGH_SCORE_MAIN_MENU_X, HIGH_SCORE_MAIN_MENU_Y);
		assertTrue(scene() instanceof MainMenu);

		// commit() writes synchronously, so the next visit to the screen reads 42.
		activity.getSharedPreferences("high score", Context.MODE_PRIVATE).edit().putInt("high score", 42).commit();
		tap(BUTTON_X, HIGH_SCORE_Y);
		assertEquals(Arrays.asList("HIGH SCORE\n42"), texts(scene()));
	}

	@Test
	public void backKeyPausesTheLevel() {
		tap(BUTTON_X, PLAY_Y);
		// An enemy moving down at 100 units a second shows whether the level keeps updating while
		// paused.
		final EnemyCars enemy = placeEnemy(320, 0, 100, 1);

		back();
		assertTrue(scene().getChildScene() instanceof Pause);
		assertEquals(Arrays.asList("resume.png", "restart.png", "mainmenu.png", "exit.png"), images(scene().getChildScene()));
		assertTrue(timerStopped(FirstPage.level));
		assertEquals(View.VISIBLE, banner().getVisibility());
		// 200 ms of frames would move an unpaused enemy about 100 x 0.2 = 20 units, so a y still
		// at 0 shows that the level is frozen. The gun press that follows must not fire either.
		idle(200);
		assertEquals(0, enemy.getY(), 0);
		touch(MotionEvent.ACTION_DOWN, GUN_X, GUN_Y);
		assertTrue(Gun.bulletList.isEmpty());
	}

	@Test
	public void leavingTheLevelPausesItOnReturn() {
		tap(BUTTON_X, PLAY_Y);

		// Leaving the app stops the level's timer. Coming back does not resume play; it opens the
		// pause screen over the level.
		controller.pause().stop();
		assertTrue(timerStopped(FirstPage.level));
		controller.restart().resume();
		assertTrue(scene().getChildScene() instanceof Pause);
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	@Test
	public void pauseButtonsResumeRestartGoToTheMenuAndExit() {
		tap(BUTTON_X, PLAY_Y);
		final EnemyCars enemy = placeEnemy(320, 0, 100, 1);
		back();
		// A cancelled java.util.Timer can never schedule again, so resuming must give the level a
		// new Timer, hence assertNotSame and the probe that follows.
		final Timer pausedTimer = FirstPage.level.getTimer();
		tap(BUTTON_X, RESUME_Y);
		assertNull(scene().getChildScene());
		idle(200);
		assertTrue(enemy.getY() > 0);
		assertNotSame(pausedTimer, FirstPage.level.getTimer());
		assertFalse(timerStopped(FirstPage.level));
		assertEquals(View.INVISIBLE, banner().getVisibility());

		// A non-zero score before restart shows that restart resets it, rather than finding it
		// already at 0.
		Score.score = 20;
		back();
		final Scene pausedLevel = scene();
		tap(BUTTON_X, PAUSE_RESTART_Y);
		// Restart must build a new level scene, not reuse the paused one.
		assertNotSame(pausedLevel, scene());
		assertEquals(0, (int) Score.score);
		assertEquals(Arrays.asList("Score  :  0", "Health : 100"), texts(FirstPage.camera.getHUD()));

		back();
		tap(BUTTON_X, PAUSE_MAIN_MENU_Y);
		assertTrue(scene() instanceof MainMenu);

		tap(BUTTON_X, PLAY_Y);
		back();
		assertExitsOnRelease(PAUSE_EXIT_Y);
	}

	@Test
	public void exitFromTheMenuEndsTheAppOnRelease() {
		// Pressing EXIT on the main menu must do nothing until the release.
		assertExitsOnRelease(MENU_EXIT_Y);
	}

	@Test
	public void theBannerShowsOnMenusAndHidesWhilePlaying() {
		assertEquals(View.VISIBLE, banner().getVisibility());
		tap(BUTTON_X, HIGH_SCORE_Y);
		assertEquals(View.VISIBLE, banner().getVisibility());
		tap(HIGH_SCORE_MAIN_MENU_X, HIGH_SCORE_MAIN_MENU_Y);
		tap(BUTTON_X, PLAY_Y);
		assertEquals(View.INVISIBLE, banner().getVisibility());
		back();
		assertEquals(View.VISIBLE, banner().getVisibility());
		tap(BUTTON_X, RESUME_Y);
		assertEquals(View.INVISIBLE, banner().getVisibility());
		gameOver(0);
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	// The rules that play rests on
	@Test
	public void damageDoublesWithToughness() {
		tap(BUTTON_X, PLAY_Y);
		// Damage doubles from 1 to 8 and stays at 8 past toughness 4. Starting at 100, health
		// drops by 1, 2, 4, 8 and 8, to 77 at the end. The collision handler is called directly,
		// without waiting for frames.
		final int[] damage = {1, 2, 4, 8, 8};
		for (int toughness = 1; toughness <= 5; toughness++) {
			final int before = Health.health;
			Level1.health.enemyCollidedWithPlayer(placeEnemy(320, 0, 0, toughness));
			assertEquals(before - damage[toughness - 1], (int) Health.health);
		}
	}

	@Test
	public void anEnemyScoresFiveTimesItsToughnessOnItsLastHit() {
		tap(BUTTON_X, PLAY_Y);
		// Hits short of the toughness leave the enemy in the list, and the last hit removes it and
		// adds 5 per point of toughness, so the HUD reads 5, 15, 30 and 50 in turn. idle(20)
		// covers at least one 16 ms frame, in case the removal waits for one.
		int score = 0;
		for (int toughness = 1; toughness <= 4; toughness++) {
			final EnemyCars enemy = placeEnemy(320, 0, 0, toughness);
			for (int hit = 1; hit < toughness; hit++) {
				enemy.bulletHitEnemyCar();
			}
			idle(20);
			assertTrue(Level1.listOfEnemyCars.contains(enemy));
			enemy.bulletHitEnemyCar();
			idle(20);
			assertFalse(Level1.listOfEnemyCars.contains(enemy));
			score += toughness * 5;
			assertEquals("Score  :  " + score, texts(FirstPage.camera.getHUD()).get(0));
		}
	}

	@Test
	public void aSteeringStepPastEitherBoundIsDropped() {
		tap(BUTTON_X, PLAY_Y);
		final PlayerCar car = Level1.playerCar;
		// A step moves the car by 0.8 times its value, so -8 from 80 gives 73.6 and 8 from 300
		// gives 306.4. A step of 9 would reach 72.8 or 307.2; it crosses a bound and is dropped
		// whole rather than clamped.
		car.setPosition(80, car.getY());
		car.playerCarCoordinates(-9);
		assertEquals(80, car.getX(), 0);
		car.playerCarCoordinates(-8);
		assertEquals(73.6, car.getX(), 0.01);

		car.setPosition(300, car.getY());
		car.playerCarCoordinates(9);
		assertEquals(300, car.getX(), 0);
		car.playerCarCoordinates(8);
		assertEquals(306.4, car.getX(), 0.01);
	}

	@Test
	public void aHighScoreIsKeptWhenNotBeaten() {
		// A stored 50 must outlive a game that ends with 30.
		activity.getSharedPreferences("high score", Context.MODE_PRIVATE).edit().putInt("high score", 50).commit();
		tap(BUTTON_X, PLAY_Y);
		gameOver(30);
		assertEquals(50, highScore());
	}

	@Test
	public void bulletsAndEnemiesThatLeaveTheViewAreRemoved() throws InterruptedException {
		tap(BUTTON_X, PLAY_Y);
		stopTimer();
		// Moving down at 500 a second from y 600, the enemy's top reaches 720 after (720 - 600) /
		// 500 = 0.24 s and about 1600 after 2 s. The bullet, rising about 300 a second, has the
		// same 2 s to clear the top.
		final EnemyCars enemy = placeEnemy(320, 600, 500, 1);
		touch(MotionEvent.ACTION_DOWN, GUN_X, GUN_Y);
		final Bullet bullet = Gun.bulletList.getFirst();

		idle(2000);
		assertTrue(Gun.bulletList.isEmpty());
		assertFalse(Level1.backgroundLayer.getChildren().contains(bullet));
		assertFalse(Level1.listOfEnemyCars.contains(enemy));
		assertFalse(Level1.backgroundLayer.getChildren().contains(enemy));
	}

	private Scene scene() {
		return activity.getEngine().getScene();
	}

	private ViewGroup frame() {
		// The content view's first child is the layout that holds the render surface at index 0
		// and the ad banner at index 1.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private View surface() {
		return frame().getChildAt(0);
	}

	private View banner() {
		return frame().getChildAt(1);
	}

	/** A touch at x, y of the camera's space, through the layout that holds the render surface and the banner. */
	private void touch(final int action, final float x, final float y) {
		final View surface = surface();
		// Camera units are scaled to surface pixels: x 240 on a 960-pixel-wide surface becomes
		// 480. Dispatching to the frame rather than to the surface lets the layout route the touch
		// as it would on a device.
		frame().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * surface.getWidth() / 480, y * surface.getHeight() / 720, 0));
	}

	private void tap(final float x, final float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** EXIT ends the app on release: the process is killed and the activity finishes. */
	private void assertExitsOnRelease(final float y) {
		touch(MotionEvent.ACTION_DOWN, BUTTON_X, y);
		// The press alone must not end the process; only the release may.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		touch(MotionEvent.ACTION_UP, BUTTON_X, y);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(activity.isFinishing());
	}

	private void back() {
		// Sent through the activity so that its own back-key handling runs, as on a device.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static void idle(final long milliseconds) {
		// The main Looper is paused under Robolectric, so this advances SystemClock and runs every
		// task due in the span, among them the stub engine's 16 ms frames; idle(50) runs about
		// three of them.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	private long vibrated() {
		// ShadowVibrator reports the duration of the last vibrate call, so 25 and 200 tell a
		// bullet hit from a collision.
		return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	private int highScore() {
		// -1 when nothing has been stored yet.
		return activity.getSharedPreferences("high score", Context.MODE_PRIVATE).getInt("high score", -1);
	}

	/** An enemy of toughness 1 that meets the car at health 1 ends the game with the given score. */
	private void gameOver(final int score) {
		// Health 1 and a toughness-1 enemy on the car's own spot make the next frame's collision
		// cost the last point. 50 ms leaves room for that frame and for the switch to the
		// game-over scene.
		Health.health = 1;
		Score.score = score;
		placeEnemy(Level1.playerCar.getX(), Level1.playerCar.getY(), 0, 1);
		idle(50);
	}

	/** Builds an enemy car as the level's timer does. */
	private static EnemyCars placeEnemy(final float x, final float y, final float speedY, final int toughness) {
		// The enemy uses the car's texture region. It is added to the level's list here, because
		// the tests look for its removal from that list.
		final EnemyCars enemy = new EnemyCars(x, y, Level1.playerCar.getTextureRegion(),
				FirstPage.mainEngine.getVertexBufferObjectManager(), 0, speedY, toughness);
		Level1.listOfEnemyCars.add(enemy);
		return enemy;
	}

	/** Cancels the level's timer on its own thread, after any spawn in progress, and takes its enemies away. */
	private static void stopTimer() throws InterruptedException {
		// Timer runs its tasks one at a time on a single thread, so a cancel scheduled on it runs
		// only after any spawn in progress has ended. Once the latch opens, no further spawn can
		// touch the enemy list.
		final Timer timer = FirstPage.level.getTimer();
		final CountDownLatch stopped = new CountDownLatch(1);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer.cancel();
				stopped.countDown();
			}
		}, 0);
		stopped.await();
		// Only then are enemies that were already spawned taken off their layer and out of the
		// list.
		for (final EnemyCars enemy : Level1.listOfEnemyCars) {
			enemy.detachSelf();
		}
		Level1.listOfEnemyCars.clear();
	}

	private static boolean timerStopped(final Level1 level) {
		try {
			// Timer.schedule throws IllegalStateException once the timer is cancelled. On a live
			// timer this schedules an empty task, which does nothing.
			level.getTimer().schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 0);
			return false;
		} catch (final IllegalStateException e) {
			return true;
		}
	}

	/** Waits for the level's timer to have spawned the given number of enemies, and gives the time. */
	private static long waitForEnemies(final int count) throws InterruptedException {
		final long end = System.currentTimeMillis() + 3000;
		// If the count is not reached within 3 s, the assertion below fails the test instead of
		// hanging it.
		while (Level1.listOfEnemyCars.size() < count && System.currentTimeMillis() < end) {
			Thread.sleep(5);
		}
		assertEquals(count, Level1.listOfEnemyCars.size());
		return System.currentTimeMillis();
	}

	private static List<String> images(final Entity entity) {
		final List<Sprite> sprites = new ArrayList<Sprite>();
		collect(entity, sprites, new ArrayList<String>());
		final List<String> images = new ArrayList<String>();
		for (final Sprite sprite : sprites) {
			// The mygmepics/ prefix is stripped so the lists compare against bare file names.
			images.add(sprite.getTextureRegion().getAssetPath().replace("mygmepics/", ""));
		}
		return images;
	}

	private static List<String> texts(final Entity entity) {
		final List<String> texts = new ArrayList<String>();
		collect(entity, new ArrayList<Sprite>(), texts);
		return texts;
	}

	private static void collect(final Entity entity, final List<Sprite> sprites, final List<String> texts) {
		// Visits children depth first in attach order and recurses into every child, sprites and
		// texts included, filling both lists in one walk.
		for (final Entity child : entity.getChildren()) {
			if (child instanceof Sprite) {
				sprites.add((Sprite) child);
			} else if (child instanceof Text) {
				texts.add(((Text) child).getText().toString());
			}
			collect(child, sprites, texts);
		}
	}
}
