/*
 * Mimics the system bringing up a live wallpaper under Robolectric: the constructor finds the
 * first wallpaper service in the manifest, creates it and its engine, then reports the surface
 * created, sized and visible, in that order. Frames run only as frames() moves the paused main
 * looper on, and touches reach the engine as synthetic MotionEvents.
 */
package com.zenvelix.easterlivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays the system's part: finds the live wallpaper through the manifest, creates it and drives its engine. */
class Host {
	final WallpaperInfo info;
	final LiveWallpaperService service;
	final WallpaperService.Engine engine;

	/** Shows the wallpaper on a width x height screen. */
	Host(int width, int height) throws Exception {
		// At mdpi a dp is one pixel, so 480x800 gives w480dp-h800dp-port-mdpi, matching the
		// surface size passed to resize; a square screen counts as port.
		RuntimeEnvironment.setQualifiers("w" + width + "dp-h" + height + "dp-" + (width > height ? "land" : "port") + "-mdpi");
		Context context = RuntimeEnvironment.getApplication();
		// get(0) throws when the package declares no wallpaper service.
		info = new WallpaperInfo(context, context.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0));
		service = (LiveWallpaperService) Robolectric.buildService(
				Class.forName(info.getServiceName()).asSubclass(Service.class)).create().get();
		engine = service.onCreateEngine();
		// The surface callbacks go straight to the renderer that onCreateEngine must have set;
		// visible comes last so frames start only after the surface exists and has its size.
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		resize(width, height);
		engine.onVisibilityChanged(true);
	}

	void resize(int width, int height) {
		// Only the surface changes here; the resource qualifiers chosen in the constructor stay as
		// they were.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, width, height);
	}

	/** Lets the frames of the given time run. */
	void frames(long milliseconds) {
		// At 16 ms a frame, 1000 ms runs about 62 frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A finger put down at fromX, moved in steps to toX and, when lift, lifted, all at height y. */
	void drag(float fromX, float toX, float y, boolean lift) {
		touch(MotionEvent.ACTION_DOWN, fromX, y);
		for (int step = 1; step <= 10; step++) {
			// The clock stands still between moves, so all share one event time; 400 to 100 steps
			// through 370, 340 and so on down to 100.
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, y);
		}
		if (lift) touch(MotionEvent.ACTION_UP, toX, y);
	}
}
