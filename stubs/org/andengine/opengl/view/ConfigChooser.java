// Stand-in for AndEngine's (GLES2) ConfigChooser. There is no EGL here, so it has no config to choose.
package org.andengine.opengl.view;

public class ConfigChooser {
	public ConfigChooser(final boolean pMultiSampling) {
	}
}
