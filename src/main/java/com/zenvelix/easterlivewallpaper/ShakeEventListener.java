package com.zenvelix.easterlivewallpaper;

import android.hardware.SensorEventListener;

/**
 * The sensor listener the service registers on resume and unregisters on pause, when it has one.
 * Nothing reacts to a shake yet, so this is the type alone.
 */
public abstract class ShakeEventListener implements SensorEventListener {
}
