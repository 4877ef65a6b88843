/*
 * Drives an enemy car at a constant velocity that is destroyed after a set number of bullet hits.
 * On each engine update it checks three cases in order: contact with the player car, which reports
 * to Level1.health, vibrates and removes the car; leaving the camera view, which removes it; and
 * reaching its hit limit, which adds points to Level1.score and removes it. Bullets raise the hit
 * count through bulletHitEnemyCar, and Health reads getMaxBullet to size the damage.
 */
package car.evader.sidee;

import car.evader.sideeInterfaces.BulletsHitListener;
import car.evader.sideeInterfaces.EnemyPlayerCarCollisionListener;
import car.evader.sideeInterfaces.ScoreListener;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class EnemyCars extends Sprite implements BulletsHitListener {

	/**
	 * Raised by one for each bullet contact and compared against maxBulletToBeHit on every update.
	 */
	private int bulletsHitCount;
	private float velocityX, velocityY;
	private EnemyPlayerCarCollisionListener collisionListener;
	private ScoreListener scoreListener;
	/**
	 * Doubles as the enemy's strength: it sets the score reward here and the collision damage in
	 * Health.
	 */
	private int maxBulletToBeHit;
	private PhysicsHandler physicsHandler;

	public EnemyCars(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
			float velocityX, float velocityY, int maxBulletToBeHit) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

		this.velocityX = velocityX;
		this.velocityY = velocityY;

		this.maxBulletToBeHit = maxBulletToBeHit;

		bulletsHitCount = 0;
		physicsHandler = new PhysicsHandler(this);
		registerUpdateHandler(physicsHandler);
		physicsHandler.setVelocity(velocityX, velocityY);
		Level1.backgroundLayer.attachChild(this);
		// Thresholds 1, 2 and 3 give type1 to type3, and any other value, including 0 or a
		// negative number, gives type4.
		switch (maxBulletToBeHit) {
		case 1:
			type = EnemyType.type1;
			break;
		case 2:
			type = EnemyType.type2;
			break;
		case 3:
			type = EnemyType.type3;
			break;
		default:
			type = EnemyType.type4;
			break;
		}

	}

	/**
	 * Changes only the threshold; the type chosen in the constructor stays as it was.
	 */
	public void setMaxBulletToBeHit(int max) {
		maxBulletToBeHit = max;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		// colliding with player car
		if (this.collidesWith(Level1.playerCar)) {
			collisionListener = Level1.health;
			collisionListener.enemyCollidedWithPlayer(this);
			FirstPage.mainEngine.vibrate(200);
			detachCarFromScene();
		}
		// move out of the camera
		if (!FirstPage.camera.isRectangularShapeVisible(this)) {
			detachCarFromScene();
		}
		// hitted by bullets
		if (bulletsHitCount >= maxBulletToBeHit) {
			scoreListener = Level1.score;
			scoreListener.addScore(maxBulletToBeHit * 5);
			detachCarFromScene();
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	public void bulletHitEnemyCar() {
		bulletsHitCount++;
	}

	/**
	 * Removal from the list is immediate, while detaching from the scene is queued on the update
	 * thread.
	 */
	private void detachCarFromScene() {
		Level1.listOfEnemyCars.remove(this);
		Level1.firstPageInstance.removeChild(this);
	}

	public float getVelocityY() {
		return velocityY;
	}

	/**
	 * Health switches on this value to choose the damage a collision deals.
	 */
	public int getMaxBullet() {
		return maxBulletToBeHit;
	}

	private enum EnemyType {
		type1, type2, type3, type4
	}

	private EnemyType type;

}
