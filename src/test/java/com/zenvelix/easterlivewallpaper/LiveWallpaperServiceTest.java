/*
 * Each test gets a fresh Host on a 480x800 screen with 100 ms of frames already run, drives the
 * service through it and reads the service's fields directly. DANDELIONS, CLOUDS and
 * simulatedscrolling are static, so a change made by one test would carry into the next;
 * restoreSettings puts back 15, 4 and true after every test. Sprites past the active counts are
 * expected at the exact x values 9999 for dandelions and -99999 for chmura.
 */
package com.zenvelix.easterlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.MotionEvent;

import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each job of the wallpaper, through the service as the host drives it, on a 480x800 upright screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
	private Host host;
	private LiveWallpaperService wallpaper;

	@Before
	public void show() throws Exception {
		host = new Host(480, 800);
		wallpaper = host.service;
		// About six frames at 16 ms each, so positions have been updated before any test reads
		// them.
		host.frames(100);
	}

	@After
	public void restoreSettings() {
		LiveWallpaperService.DANDELIONS = 15;
		LiveWallpaperService.CLOUDS = 4;
		LiveWallpaperService.simulatedscrolling = true;
	}

	/** The background is scaled to just cover the screen: one side fits and the other overhangs. */
	private void assertCovers(float width, float height) {
		float widthScaled = wallpaper.background.getWidthScaled(), heightScaled = wallpaper.background.getHeightScaled();
		assertTrue(widthScaled >= width && heightScaled >= height);
		assertEquals(1f, Math.min(widthScaled / width, heightScaled / height), 1e-3f);
	}

	@Test
	public void startFindsTheWallpaperAndBuildsTheScene() {
		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		assertEquals(Manifest.permission.BIND_WALLPAPER, host.info.getServiceInfo().permission);
		assertNotNull(host.info.loadThumbnail(packageManager));
		assertFalse(host.info.loadDescription(packageManager).toString().isEmpty());
		// The 30 and 8 match the highest indices the other tests read, dandelion 29 and chmura 7.
		assertEquals(1 + 30 + 8, wallpaper.scene.getChildCount());
		assertCovers(480, 800);
	}

	@Test
	public void artTierFollowsTheLargerSide() throws Exception {
		// The tier follows the larger side whatever the orientation, so 800x480 gives 800 and
		// 480x854 gives 854; getHeight is unscaled, so the cover scaling does not affect it, and
		// each new Host resets the qualifiers.
		int[][] screens = { { 240, 320 }, { 320, 400 }, { 800, 480 }, { 480, 854 }, { 960, 540 }, { 600, 1024 } };
		int[] backgroundHeights = { 320, 480, 800, 854, 960, 1280 };
		for (int i = 0; i < screens.length; i++) {
			assertEquals(backgroundHeights[i], new Host(screens[i][0], screens[i][1]).service.background.getHeight(), 0f);
		}
	}

	@Test
	public void dandelionsFlyRightAndCloudsDriftLeft() {
		float[] clouds = new float[4];
		for (int i = 0; i < 4; i++) clouds[i] = wallpaper.chmura.get(i).getX();
		host.frames(1000);
		for (int i = 0; i < 15; i++) assertTrue(wallpaper.dandelion.get(i).getX() > wallpaper.dandelionstartx);
		for (int i = 0; i < 4; i++) assertTrue(wallpaper.chmura.get(i).getX() < clouds[i]);
		// Parked sprites must not move at all, hence the zero tolerance.
		for (int i = 15; i < 30; i++) assertEquals(9999f, wallpaper.dandelion.get(i).getX(), 0f);
		for (int i = 4; i < 8; i++) assertEquals(-99999f, wallpaper.chmura.get(i).getX(), 0f);
	}

	@Test
	public void newCountsParkTheSpritesAboveThem() {
		LiveWallpaperService.DANDELIONS = 5;
		LiveWallpaperService.CLOUDS = 2;
		// loadScene runs again on the live service with the lower counts, and six frames later the
		// sprites above them are expected parked.
		wallpaper.loadScene();
		host.frames(100);
		for (int i = 5; i < 15; i++) assertEquals(9999f, wallpaper.dandelion.get(i).getX(), 0f);
		for (int i = 2; i < 4; i++) assertEquals(-99999f, wallpaper.chmura.get(i).getX(), 0f);
	}

	@Test
	public void dragScrollsTheBackgroundAndTheClouds() {
		float background = wallpaper.background.getX(), cloud = wallpaper.chmurabias[1];
		// A 300 px leftward drag with the finger left down, so no lift or fling plays a part.
		host.drag(400, 100, 500, false);
		assertTrue(wallpaper.background.getX() < background);
		assertTrue(wallpaper.chmurabias[1] < cloud);
	}

	@Test
	public void shortDragsAndDragsInTheTopLeftCornerDoNotScroll() {
		float background = wallpaper.background.getX();
		// A 40 px drag, then a 250 px drag along height 100 starting at x 250; neither may move
		// the background.
		host.drag(400, 360, 500, true);
		host.drag(250, 0, 100, true);
		assertEquals(background, wallpaper.background.getX(), 0f);
	}

	@Test
	public void dragOffsetStaysBetweenTheEnds() {
		// Dragging right from the start leaves dragoffset at 0; ten 360 px leftward drags pin it
		// at 1, where the background sits at -(1280 - 480) / 2 = -400.
		host.drag(100, 460, 500, true);
		assertEquals(0f, wallpaper.dragoffset, 0f);
		for (int i = 0; i < 10; i++) host.drag(460, 100, 500, false);
		assertEquals(1f, wallpaper.dragoffset, 0f);
		assertEquals(-(1280 - 480) / 2f, wallpaper.background.getX(), 0f);
		float cloud = wallpaper.chmurabias[1];
		// A further drag at the end must not move chmura either.
		host.drag(460, 100, 500, false);
		assertEquals(cloud, wallpaper.chmurabias[1], 0f);
	}

	@Test
	public void flingKeepsScrollingAfterALongDragUntilATouch() {
		// A 70 px drag lifted does not fling, while a 300 px one keeps the background moving until
		// the next finger down.
		host.drag(400, 330, 500, true);
		float afterShortDrag = wallpaper.background.getX();
		host.frames(200);
		assertEquals(afterShortDrag, wallpaper.background.getX(), 0f);

		host.drag(400, 100, 500, true);
		float lifted = wallpaper.background.getX();
		host.frames(200);
		assertTrue(wallpaper.background.getX() < lifted);
		host.touch(MotionEvent.ACTION_DOWN, 300, 500);
		float stopped = wallpaper.background.getX();
		host.frames(200);
		assertEquals(stopped, wallpaper.background.getX(), 0f);
	}

	@Test
	public void launcherOffsetsScrollOnlyWithoutSimulatedScrolling() {
		float background = wallpaper.background.getX(), cloud = wallpaper.chmurabias[1];
		// The arguments are xOffset 0.5, xOffsetStep 0.25 and zero for the y values and pixel
		// offsets; while simulatedscrolling is on they must be ignored.
		host.engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		assertEquals(background, wallpaper.background.getX(), 0f);

		LiveWallpaperService.simulatedscrolling = false;
		host.engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		// At xOffset 0.5 the background is expected at x 0.
		assertEquals(0f, wallpaper.background.getX(), 0f);
		assertTrue(wallpaper.chmurabias[1] < cloud);
	}

	@Test
	public void surfaceChangeRescalesTheBackground() {
		// Only the surface turns to landscape; the qualifiers stay those of the 480x800 start.
		host.resize(800, 480);
		assertCovers(800, 480);
		for (int i = 4; i < 8; i++) assertEquals(-99999f, wallpaper.chmura.get(i).getX(), 0f);
	}

	@Test
	public void hiddenOrDestroyedStopsTheFrames() {
		Sprite seed = wallpaper.dandelion.get(0);
		// Hiding pauses the GL engine, which drops the pending frame, so 500 ms moves nothing;
		// onDestroy drops it the same way.
		host.engine.onVisibilityChanged(false);
		float x = seed.getX();
		host.frames(500);
		assertEquals(x, seed.getX(), 0f);
		host.engine.onVisibilityChanged(true);
		host.frames(500);
		assertNotEquals(x, seed.getX(), 0f);

		host.engine.onDestroy();
		x = seed.getX();
		host.frames(500);
		assertEquals(x, seed.getX(), 0f);
	}

	@Test
	public void outOfBorderBeyondEachEdgeOnly() {
		Sprite seed = wallpaper.dandelion.get(0);
		float startX = wallpaper.dandelionstartx, startY = wallpaper.dandelionstarty;
		float[][] outside = { { startX, -1000 }, { startX, 2000 }, { -1000, startY }, { 3000, startY } };
		for (float[] position : outside) {
			seed.setPosition(position[0], position[1]);
			assertTrue(wallpaper.outofborder(seed));
		}
		seed.setPosition(startX, startY);
		assertFalse(wallpaper.outofborder(seed));
		// A sprite whose right and bottom edges reach 1680 and 800 still counts as inside.
		seed.setPosition(1680 - seed.getWidth(), 800 - seed.getHeight());
		assertFalse(wallpaper.outofborder(seed));
	}
}
