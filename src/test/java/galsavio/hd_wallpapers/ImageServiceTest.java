/*
 * Drives one ImageService engine under Robolectric: start() writes preferences, builds the engine
 * and makes it visible, and idle() then advances the main looper's clock to fire its timer and
 * frame runnables. Taps and accelerometer events go straight into the engine's callbacks, and
 * engine.index shows which background is up. Native graphics mode lets drawFrame paint real
 * pixels, which transitionsMoveFromPreviousToCurrent samples.
 */
package galsavio.hd_wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * This is the same sensor manager the engine asks for, so events sent here reach the engine's
	 * listener.
	 */
	private final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
	private ImageService.ImageEngine engine;

	/** Stores key-value pairs as PhotoSettings does, then shows the wallpaper. */
	private void start(Object... settings) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
		// Arguments come in key-value pairs; booleans are stored as booleans and every other value
		// must be a String, as the engine reads them with getString.
		for (int i = 0; i < settings.length; i += 2) {
			if (settings[i + 1] instanceof Boolean) {
				editor.putBoolean((String) settings[i], (Boolean) settings[i + 1]);
			} else {
				editor.putString((String) settings[i], (String) settings[i + 1]);
			}
		}
		// commit writes synchronously, so the engine's onCreate reads the new values.
		editor.commit();
		// Cleared so that a value left by another test does not trigger an immediate reload.
		PhotoSettings.changeState = 0;
		engine = (ImageService.ImageEngine) Robolectric.setupService(ImageService.class).onCreateEngine();
		// onCreate runs before visibility, which is what starts the timer and sensor.
		engine.onCreate(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
	}

	private void idle(long millis) {
		// Runs every posted runnable whose delay falls within the advanced time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void tap() {
		// Both events are sent, though only ACTION_UP steps.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	private void shake(float x) {
		// Values x, 0, 9.8 give a magnitude of sqrt(x² + 96): x = 30 gives about 31.6, above the
		// 19.6 threshold, and x = 0 gives 9.8, below it.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { x, 0, 9.8f }).build());
	}

	@Test
	public void manualShowsThePickedBackground() {
		// With neither timer nor touch, a minute and a tap leave background 12 in place.
		start("automatic_bg", false, "back_ground", "12");
		assertEquals(12, engine.index);
		idle(60000);
		tap();
		assertEquals(12, engine.index);
	}

	@Test
	public void automaticMovesOnEveryIntervalFromTheLastToTheFirst() {
		// Interval "0" is 2000 ms and trans_key "6" is no transition, so at 1999 ms the index is
		// still 29 and at 2000 it wraps to 0.
		start("bg_interval", "0", "back_ground", "29", "trans_key", "6");
		idle(1999);
		assertEquals(29, engine.index);
		idle(1);
		assertEquals(0, engine.index);
		idle(2000);
		assertEquals(1, engine.index);
	}

	@Test
	public void shakeMovesOnOncePerShake() {
		// The sensor must exist before start so that the engine's getDefaultSensor finds it.
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		start("automatic_bg", false, "shake", true, "back_ground", "3");
		shake(0);
		assertEquals(3, engine.index);
		shake(30);
		// This second strong reading falls within the one-second pause and is ignored.
		shake(30);
		assertEquals(4, engine.index);
		idle(ImageService.SHAKE_PAUSE_MILLIS);
		// After the pause a strong reading counts again.
		shake(30);
		assertEquals(5, engine.index);
	}

	@Test
	public void touchMovesOnATap() {
		start("automatic_bg", false, "touch", true, "back_ground", "7");
		tap();
		assertEquals(8, engine.index);
	}

	@Test
	public void hiddenOrDestroyedStopsTimerAndSensor() {
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// automatic defaults to true with a 5000 ms interval, so an index still at 0 after a
		// minute shows the timer stopped.
		start("shake", true);
		assertTrue(sensors.hasListener(engine));
		engine.onVisibilityChanged(false);
		assertFalse(sensors.hasListener(engine));
		idle(60000);
		assertEquals(0, engine.index);

		engine.onVisibilityChanged(true);
		// Destroying while visible must stop the timer and sensor too.
		engine.onDestroy();
		assertFalse(sensors.hasListener(engine));
		idle(60000);
		assertEquals(0, engine.index);
	}

	@Test
	public void changeStateReloadsWhenVisibleOrOnTheNextChange() {
		start("automatic_bg", false, "touch", true);
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("back_ground", "9").commit();
		// Any non-zero changeState makes the next tap reload instead of stepping, giving
		// background 9 rather than 1.
		PhotoSettings.changeState = 2;
		tap();
		assertEquals(9, engine.index);
		assertEquals(0, PhotoSettings.changeState);

		engine.onVisibilityChanged(false);
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("touch", false).putString("back_ground", "4").commit();
		// Touch is turned off in this reload, so the later tap leaves index 4.
		PhotoSettings.changeState = 1;
		engine.onVisibilityChanged(true);
		assertEquals(4, engine.index);
		assertEquals(0, PhotoSettings.changeState);
		tap();
		assertEquals(4, engine.index);
	}

	/**
	 * Mid-way through each transition, the corners (top left, top right, bottom left, bottom right)
	 * and the centre show P the previous background, C the current one, F a blend of both, or - either.
	 */
	@Test
	public void transitionsMoveFromPreviousToCurrent() {
		// One string per trans_key 0..6. A left slide at p 0.5 moves previous 50 px left and
		// brings current in from the right, so left points show P and right C, with the centre on
		// the seam. Zoom at half scale covers only 25..75, so corners show previous and the centre
		// current.
		String[] midway = { "FFFFF", "PCPC-", "CPCP-", "PPCC-", "CCPP-", "PPPPC", "CCCCC" };
		// Each picture is compared by its top-left pixel, so a sample matches only where the drawn
		// picture has that colour.
		int previous = colour(R.drawable.background_1), current = colour(R.drawable.background_2);
		for (int t = 0; t < midway.length; t++) {
			// Each loop starts again at index 0, and the tap moves to the next background with
			// transition t.
			start("automatic_bg", false, "touch", true, "trans_key", String.valueOf(t));
			tap();
			// Half of 600 ms puts the transition at p = 0.5.
			idle(ImageService.TRANSITION_MILLIS / 2);
			Bitmap frame = frame();
			int[][] points = { { 5, 5 }, { 95, 5 }, { 5, 95 }, { 95, 95 }, { 50, 50 } };
			for (int i = 0; i < points.length; i++) {
				int pixel = frame.getPixel(points[i][0], points[i][1]);
				char expected = midway[t].charAt(i);
				String where = "transition " + t + " point " + i;
				if (expected == 'P') {
					assertEquals(where, previous, pixel);
				} else if (expected == 'C') {
					assertEquals(where, current, pixel);
				} else if (expected == 'F') {
					// A fade blend must differ from both source colours.
					assertNotEquals(where, previous, pixel);
					assertNotEquals(where, current, pixel);
				}
			}
			// A further 600 ms passes the end, so p clamps to 1 and every point shows current.
			idle(ImageService.TRANSITION_MILLIS);
			frame = frame();
			for (int[] point : points) {
				assertEquals("transition " + t + " end", current, frame.getPixel(point[0], point[1]));
			}
		}
	}

	private int colour(int drawable) {
		return BitmapFactory.decodeResource(app.getResources(), drawable).getPixel(0, 0);
	}

	private Bitmap frame() {
		// 100 by 100 matches the sample points, 5 px inside each corner and at the centre.
		Bitmap frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		// drawFrame paints the frame for the current clock onto this off-screen canvas.
		engine.drawFrame(new Canvas(frame));
		return frame;
	}
}
