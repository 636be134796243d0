// Stand-in for AndEngine's (GLES2) IUpdateHandler: called once a frame by the engine.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
