/*
 * Tracks player health, starting at 100, shows it as HUD text, and subtracts damage on each enemy
 * collision that grows with the enemy's hit threshold. When health reaches zero or below, it saves
 * Score.score as the high score if it beats the stored one, cancels and unloads the level, clears
 * the HUD and switches the engine to a new GameOver scene.
 */
package car.evader.sidee;

import android.app.Activity;
import android.content.SharedPreferences;

import car.evader.sideeInterfaces.EnemyPlayerCarCollisionListener;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.HorizontalAlign;

public class Health implements EnemyPlayerCarCollisionListener {

	private Font healthFont;
	private Text healthDisplayValue;
	/**
	 * Static, so the value is shared and is reset to 100 only when a new Health is built.
	 */
	public static Integer health;

	public Health(FirstPage firstPage, float px, float py) {
		health = 100;
		// for text
		FontFactory.setAssetBasePath("font/");
		final ITexture healthITexture = new BitmapTextureAtlas(firstPage.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		healthFont = FontFactory.createFromAsset(firstPage.getFontManager(), healthITexture, firstPage.getAssets(),
				"Droid.ttf", 40, true, 0xff00ff00);
		healthFont.load();
		// The starting string sets the text's capacity to 17 characters, after which setText puts
		// in the real label.
		healthDisplayValue = new Text(px, py, healthFont, "Health:0123456789", firstPage.getVertexBufferObjectManager());
		healthDisplayValue.setText("Health : 100");
		healthDisplayValue.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		Level1.disHUD.attachChild(healthDisplayValue);
	}

	public void unLoadResources() {
		healthFont.unload();
	}

	@Override
	public void enemyCollidedWithPlayer(EnemyCars enemyCar) {
		
		// Thresholds 1, 2 and 3 deal 1, 2 and 4 damage, and any other value deals 8. For example,
		// at 5 health a threshold-3 car leaves 1.
		switch (enemyCar.getMaxBullet()) {
		case 1:
			health = health -1;	
			break;
		case 2:
			health = health -2;
			break;
		case 3:
			health = health -4;
			break;	
		default:
			health= health -8;
			break;
		}
		healthDisplayValue.setText("Health : " + health.toString());
		checkGameOver();
	}

	private void checkGameOver() {
		if (health <= 0) {
			// The preferences file and the key inside it share the name "high score".
			Score.highScorePreferences= Level1.firstPageInstance.getSharedPreferences("high score", Activity.MODE_PRIVATE);
			// With no stored value the default is 0, so any positive score is saved the first
			// time.
			if (Score.highScorePreferences.getInt("high score", 0) < Score.score) {
				SharedPreferences.Editor editor = Score.highScorePreferences.edit();
				editor.putInt("high score", Score.score);
				editor.commit();
			}
			FirstPage.currentSceneType = FirstPage.sceneType.GAME_OVER_SCENE;
			// The timer is stopped before the level's resources are unloaded.
			FirstPage.level.getTimer().cancel();
			FirstPage.level.unLoadResources();
			Level1.disHUD.detachChildren();
			// GameOver reads Score.score in its constructor, so the screen shows the final score.
			FirstPage.mainScene = new GameOver(Level1.firstPageInstance);
			FirstPage.mainEngine.setScene(FirstPage.mainScene);
		}
	}
}
