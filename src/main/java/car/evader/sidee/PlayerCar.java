/*
 * Player car sprite that adds itself to Level1's foreground layer when built and moves sideways by
 * steering deltas.
 */
package car.evader.sidee;

import car.evader.sideeInterfaces.PlayerCarControlCoordination;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PlayerCar extends Sprite implements PlayerCarControlCoordination
{
	float controlFactor=0.8f;
	public PlayerCar(float pX, float pY, ITextureRegion pTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager) 
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		Level1.foreGroundLayer.attachChild(PlayerCar.this);
	}

	@Override
	public void playerCarCoordinates(float x) 
	{
		// The raw delta decides whether to move and the damped delta sets how far. From x 100, a
		// delta of 10 tests 110 and moves the car to 108. A test at or below 71, or beyond the
		// camera width minus car width minus 62, skips the move.
		float tempx=this.getX()+x;
		if(tempx <=71)
		;
		else if(tempx >(FirstPage.CAMERA_WIDTH-getWidth()-62))
			;
		else
		{
			this.setPosition(this.getX()+controlFactor*x,this.getY());
		}
	}
}
