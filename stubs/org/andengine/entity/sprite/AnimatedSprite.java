// Stand-in for AndEngine's (GLES2) AnimatedSprite: a Sprite; the service only names its type.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	/**
	 * Takes a plain region and never animates; AndEngine's AnimatedSprite needs a tiled region.
	 */
	public AnimatedSprite(final float pX, final float pY, final TextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
