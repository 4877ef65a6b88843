/*
 * Launches whichever activity the app's manifest names for the launcher, as a host would, and lets
 * one second of main-Looper time pass. It then prints the scene, any child scene, the HUD and the
 * banner's visibility to standard output. It asserts nothing and only reports what the screen
 * holds.
 */
package car.evader.sidee;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the host's part: starts the game from this package's launcher intent, lets the engine run
 * for a second and prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() throws ClassNotFoundException {
		final Context context = RuntimeEnvironment.getApplication();
		// Resolves the launcher activity from the package's manifest. asSubclass fails with
		// ClassCastException if that activity is not a SimpleBaseGameActivity, which getEngine
		// below requires.
		final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		final SimpleBaseGameActivity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(SimpleBaseGameActivity.class), intent).setup().get();
		// With the main Looper paused, one second of idle runs about 1000 / 16, or 62, of the
		// engine's 16 ms frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		final Engine engine = activity.getEngine();
		final Scene scene = engine.getScene();
		System.out.println("Scene: " + scene.getClass().getSimpleName());
		print(scene);
		if (scene.getChildScene() != null) {
			System.out.println("Child scene: " + scene.getChildScene().getClass().getSimpleName());
			print(scene.getChildScene());
		}
		System.out.println("HUD:");
		if (engine.getCamera().getHUD() != null) {
			print(engine.getCamera().getHUD());
		}
		// The banner is the second child of the layout inside the content view, after the render
		// surface.
		final ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		final View banner = frame.getChildAt(1);
		System.out.println("Ad banner visible: " + (banner.getVisibility() == View.VISIBLE));
	}

	private static void print(final Entity entity) {
		// Prints every sprite and text depth first, with the same two-space indent at any depth.
		for (final Entity child : entity.getChildren()) {
			if (child instanceof Sprite) {
				System.out.println("  " + ((Sprite) child).getTextureRegion().getAssetPath() + " at " + child.getX() + ", " + child.getY());
			} else if (child instanceof Text) {
				System.out.println("  \"" + ((Text) child).getText() + "\" at " + child.getX() + ", " + child.getY());
			}
			print(child);
		}
	}
}
