/*
 * Steering wheel sprite that joins Level1's foreground layer and registers as a touch area of the
 * level scene. Horizontal drags rotate the wheel and pass the same pixel delta to the car set by
 * setTouchListeningObject, which must be called before the first move event.
 */
package car.evader.sidee;

import car.evader.sideeInterfaces.PlayerCarControlCoordination;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Steering extends Sprite
{
	private PlayerCarControlCoordination moveCoordinates;
	private float lastTouchX;

	public Steering(float pX, float pY, ITextureRegion pTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager) 
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		Level1.foreGroundLayer.attachChild(Steering.this);
		Level1.level1Scene.registerTouchArea(Steering.this);
	}
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if(pSceneTouchEvent.isActionDown())
		{
			this.lastTouchX=pSceneTouchEvent.getX();
		}
		if(pSceneTouchEvent.isActionMove())
		{
		// Deltas are measured from the previous event, not from the start of the drag. With a
		// 200-pixel-wide wheel, a 50-pixel drag adds 45 degrees.
		float movedPixels=pSceneTouchEvent.getX()-this.lastTouchX;
		setRotation(	getRotation()+ (180*movedPixels/this.getWidth()));
		this.moveCoordinates.playerCarCoordinates(movedPixels);
		this.lastTouchX=pSceneTouchEvent.getX();
		}
		// Any end of the touch snaps the wheel back upright. Returning true consumes every event.
		if(pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel() || pSceneTouchEvent.isActionOutside())
		{
			this.setRotation(0);
			this.lastTouchX=0;
		}
		return true;
	}
	
public void setTouchListeningObject(PlayerCar playerCar)
{
	this.moveCoordinates=playerCar;
}
}
