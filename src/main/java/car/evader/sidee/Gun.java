/*
 * Places a tappable gun on Level1's foreground layer. Each touch-down on it spawns a Bullet at
 * speed 300, centred on the player car, and adds it to the static bulletList, which each Bullet
 * removes itself from. It also keeps a bullet count that starts at 100 and is changed only through
 * setMaxNoOfBullets and reloadBullets.
 */
package car.evader.sidee;

import java.util.LinkedList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Gun extends Sprite {
	private ITextureRegion bulletTexture;
	/**
	 * Static and replaced on every construction, so building a new gun starts with an empty list.
	 */
	public static LinkedList<Bullet> bulletList;
	private int maxNoOfBullets;
	private FirstPage firstPage = null;

	public Gun(float pX, float pY, ITextureRegion gunTexture, VertexBufferObjectManager pVertexBufferObjectManager,
			ITextureRegion bulletTexture, FirstPage first) {
		super(pX, pY, gunTexture, pVertexBufferObjectManager);
		this.bulletTexture = bulletTexture;
		firstPage = first;
		maxNoOfBullets = 100;
		Level1.foreGroundLayer.attachChild(this);
		// Registering the gun as a touch area is what lets onAreaTouched receive touches on it.
		Level1.level1Scene.registerTouchArea(this);

		bulletList = new LinkedList<Bullet>();

	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Only the down event fires, so each tap makes one bullet, however the finger moves
		// afterwards.
		if (pSceneTouchEvent.isActionDown()) {
			// add bullets to linked list
			final float bulletX, bulletY;
			// Centres the bullet on the car: with car x 200, scaled width 60 and bullet width 10,
			// bulletX = 200 + 30 - 5 = 225.
			bulletX = Level1.playerCar.getX() + Level1.playerCar.getWidthScaled() / 2 - bulletTexture.getWidth() / 2;
			bulletY = Level1.playerCar.getY();
			bulletList.add(new Bullet(bulletX, bulletY, bulletTexture, firstPage.getVertexBufferObjectManager(), 300));

		}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	public void setMaxNoOfBullets(int no) {
		maxNoOfBullets = no;
	}

	public void reloadBullets(int noOfBullets) {
		// Adds to the current count: 100 plus a reload of 20 gives 120.
		maxNoOfBullets += noOfBullets;
	}

	public int getNoOfBulletsRemaining() {
		return maxNoOfBullets;
	}
}
