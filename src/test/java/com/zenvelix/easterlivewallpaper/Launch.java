/*
 * Builds a Host at the requested size, prints which service was found and how the background was
 * scaled and placed, then runs three one-second spans of frames and prints after each where the
 * active dandelion and chmura sprites are. Nothing is asserted.
 */
package com.zenvelix.easterlivewallpaper;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: shows the wallpaper on a screen of -Dsize=WIDTHxHEIGHT (default 480x800) and prints what it
 * shows over a few seconds of frames. A run, not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() throws Exception {
		// A value without an x, or with a part that is not a number, throws here; 720x1280 splits
		// into 720 and 1280.
		String[] size = System.getProperty("size", "480x800").split("x");
		Host host = new Host(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
		LiveWallpaperService wallpaper = host.service;
		System.out.println("wallpaper " + host.info.getServiceName() + ", screen " + size[0] + "x" + size[1]
				+ ", art tier " + (int) wallpaper.background.getHeight() + "x" + (int) wallpaper.background.getWidth());
		System.out.printf("background: scale %.3f, at (%.0f, %.0f), %.0fx%.0f scaled%n", LiveWallpaperService.globalscale,
				wallpaper.background.getX(), wallpaper.background.getY(), wallpaper.background.getWidthScaled(), wallpaper.background.getHeightScaled());
		// Each span carries on from the last, so the lines show positions at 1, 2 and 3 s.
		for (int second = 1; second <= 3; second++) {
			host.frames(1000);
			System.out.println("after " + second + " s of frames:");
			StringBuilder seeds = new StringBuilder("  dandelions");
			// Stops at the static counts, so sprites beyond them are not printed.
			for (int i = 0; i < LiveWallpaperService.DANDELIONS; i++) seeds.append(position(wallpaper.dandelion.get(i)));
			StringBuilder clouds = new StringBuilder("  clouds    ");
			for (int i = 0; i < LiveWallpaperService.CLOUDS; i++) clouds.append(position(wallpaper.chmura.get(i)));
			System.out.println(seeds + "\n" + clouds);
		}
	}

	private static String position(Sprite sprite) {
		return String.format(" (%.0f,%.0f)", sprite.getX(), sprite.getY());
	}
}
