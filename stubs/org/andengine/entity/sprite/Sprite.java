/* A stand-in of the game engine's Sprite: a box of its texture region's size, scaled about its
 * centre, that can collide and be touched. It draws nothing. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private final ITextureRegion mTextureRegion;
	private int mBlendFunctionSource, mBlendFunctionDestination;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public float getWidth() {
		return mTextureRegion.getWidth();
	}

	public float getHeight() {
		return mTextureRegion.getHeight();
	}

	public float getWidthScaled() {
		return getWidth() * mScale;
	}

	public float getHeightScaled() {
		return getHeight() * mScale;
	}

	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		mBlendFunctionSource = pBlendFunctionSource;
		mBlendFunctionDestination = pBlendFunctionDestination;
	}

	public boolean collidesWith(final Sprite pOther) {
		return overlaps(pOther.getScaledLeft(), pOther.getScaledTop(), pOther.getScaledLeft() + pOther.getWidthScaled(),
				pOther.getScaledTop() + pOther.getHeightScaled());
	}

	/** Whether the scaled box overlaps the box from left, top to right, bottom. */
	public boolean overlaps(final float pLeft, final float pTop, final float pRight, final float pBottom) {
		return getScaledLeft() < pRight && pLeft < getScaledLeft() + getWidthScaled() && getScaledTop() < pBottom
				&& pTop < getScaledTop() + getHeightScaled();
	}

	private float getScaledLeft() {
		return mX + (getWidth() - getWidthScaled()) / 2;
	}

	private float getScaledTop() {
		return mY + (getHeight() - getHeightScaled()) / 2;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
