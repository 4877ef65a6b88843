/*
 * Creates the score text on Level1's HUD and updates it as points arrive. The running total lives
 * in a static field shared by every Score instance, and each constructor resets it to zero.
 * addScore adds points and redraws the label.
 */
package car.evader.sidee;

import android.content.SharedPreferences;
import android.graphics.Color;

import car.evader.sideeInterfaces.ScoreListener;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.HorizontalAlign;

public class Score implements ScoreListener
{
	private Font scoreFont;
	private Text scoreDisplayValue;
	public static Integer score;
	public static SharedPreferences highScorePreferences;
	
	public Score(FirstPage firstPage,int px,int py)
	{
		// This sets the base path for every later FontFactory asset load, not only this font.
		FontFactory.setAssetBasePath("font/");
		ITexture scoreITexture = new BitmapTextureAtlas(firstPage.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		 // Builds a 40-pixel, antialiased, cyan font on its own 256 by 256 atlas; unLoadResources
		 // releases it.
		 this.scoreFont = FontFactory.createFromAsset(firstPage.getFontManager(),scoreITexture, firstPage.getAssets(), "Droid.ttf",40, true, Color.CYAN);
		 this.scoreFont.load();
		 
		 // The first string fixes the Text's character capacity at 16. After the 10-character
		 // label, at most six digits fit, and setText with a longer string throws.
		 this.scoreDisplayValue=new Text(px, py, this.scoreFont, "Score:0123456789", firstPage.getVertexBufferObjectManager());
		 this.scoreDisplayValue.setText("Score  :  0");
		 
		 this.scoreDisplayValue.setTextOptions(new TextOptions(HorizontalAlign.CENTER));
		 Level1.disHUD.attachChild(this.scoreDisplayValue);
		 score=0;
	}
	
	public void unLoadResources()
	{
		this.scoreFont.unload();
	}
	public float getHeight()
	{
	return this.scoreDisplayValue.getHeight();
	}
	@Override
	public void addScore(int score) 
	{
		// The parameter shadows the static total, so the total must be qualified with the class
		// name.
		Score.score=Score.score+score;
		this.scoreDisplayValue.setText("Score  :  "+Score.score.toString());
	}

}
