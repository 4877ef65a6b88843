/*
 * Moves a projectile straight up the screen and, on each engine update, checks it against every
 * enemy car in Level1's shared list. On contact it vibrates the device, reports the hit to that
 * car through the BulletsHitListener callback and removes itself. It also removes itself once the
 * camera can no longer see it. Removal drops it from Gun's shared bullet list and queues its
 * detachment through FirstPage.removeChild.
 */
package car.evader.sidee;

import car.evader.sideeInterfaces.BulletsHitListener;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Bullet extends Sprite {
	/**
	 * Static, so every bullet shares this one value, and each constructor call overwrites it.
	 */
	private static float bulletSpeedY;
	private Bullet selfBullet;
	private PhysicsHandler bulletMovingPhysics;

	public Bullet(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
			float bulletSpeed) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		// Negated so the bullet moves toward smaller y, up the screen: a speed of 300 becomes a
		// velocity of -300 units per second.
		bulletSpeedY = -bulletSpeed;
		Level1.backgroundLayer.attachChild(this);
		bulletMovingPhysics = new PhysicsHandler(this);
		this.registerUpdateHandler(bulletMovingPhysics);
		bulletMovingPhysics.setVelocity(0, bulletSpeedY);
		selfBullet = this;
	}

	private BulletsHitListener bulletsHitCallBack;

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The loop keeps going after a hit, so a bullet that overlaps two cars in the same frame
		// counts against both.
		for (int i = 0; i < Level1.listOfEnemyCars.size(); i++) {
			EnemyCars enemyCar = Level1.listOfEnemyCars.get(i);
			if (enemyCar != null) {
				if (this.collidesWith(enemyCar)) {
					FirstPage.mainEngine.vibrate(25);
					bulletsHitCallBack = enemyCar;
					bulletsHitCallBack.bulletHitEnemyCar();
					detachBulletFromScene();
				}
			}
		}
		if (!FirstPage.camera.isRectangularShapeVisible(this)) {
			detachBulletFromScene();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Detachment runs later on the update thread, so until then the bullet can still be checked on
	 * later frames.
	 */
	private void detachBulletFromScene() {
		Gun.bulletList.remove(this);
		Level1.firstPageInstance.removeChild(this);
	}
}
