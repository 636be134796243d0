// Stand-in for AndEngine's (GLES2) ScreenOrientation.
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * Only LANDSCAPE_FIXED here; AndEngine also has the portrait and sensor orientations.
	 */
	LANDSCAPE_FIXED
}
