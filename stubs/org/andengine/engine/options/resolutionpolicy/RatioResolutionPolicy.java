// Stand-in for AndEngine's (GLES2) RatioResolutionPolicy. Nothing is drawn here, so no view is measured.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pCameraWidth, final float pCameraHeight) {
	}
}
