/* A stand-in of the game engine's parallax background: a colour and the sprites laid on it. */
package org.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.Sprite;

public class ParallaxBackground extends Background {
	private final List<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public static class ParallaxEntity {
		private final float mParallaxFactor;
		private final Sprite mSprite;

		public ParallaxEntity(final float pParallaxFactor, final Sprite pSprite) {
			mParallaxFactor = pParallaxFactor;
			mSprite = pSprite;
		}
	}
}
