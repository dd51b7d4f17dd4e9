/*
 * Runs a live wallpaper whose engine decodes one drawable of the backgrounds array at a time and
 * steps to the next by a handler timer, an accelerometer shake or a tap. Each step keeps the old
 * bitmap and starts a transition that draw() repaints every FRAME_MILLIS until it ends.
 * loadSettings reads the preferences and resets PhotoSettings.changeState to 0, and next() and
 * onVisibilityChanged reload whenever that flag is non-zero, so a settings change applies on the
 * next step or on becoming visible. refresh() must follow any change of visible or of the mode
 * flags, as it alone starts and stops the timer and the sensor.
 */
package galsavio.hd_wallpapers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Random;

/**
 * The live wallpaper. It shows the background picked in PhotoSettings and moves on to the next one
 * by timer (automatic_bg), by a shake or by a tap, with the transition stored in trans_key.
 */
public class ImageService extends WallpaperService {

	// bg_interval "0".."4"
	static final long[] INTERVALS = { 2000, 5000, 10000, 15000, 20000 };
	/**
	 * drawFrame maps the time left of this span into a progress p from 0 to 1.
	 */
	static final long TRANSITION_MILLIS = 600;
	/**
	 * With a 600 ms transition this gives 600 / 40 = 15 frames.
	 */
	static final long FRAME_MILLIS = 40;
	// A shake is an acceleration above SHAKE_G times gravity; those within SHAKE_PAUSE_MILLIS count once.
	static final float SHAKE_G = 2;
	/**
	 * Example: a shake at 5000 ms sets shakeAllowedAt to 6000, so strong readings before then are
	 * ignored.
	 */
	static final long SHAKE_PAUSE_MILLIS = 1000;

	// trans_key "0".."7"; slides move both pictures by DX and DY times the surface's size.
	static final int FADE = 0, ZOOM = 5, NONE = 6, RANDOM = 7;
	/**
	 * Indexed by transition 0..6, never by RANDOM. Index 1 slides left: previous moves from 0 to
	 * minus the width while current comes in from plus the width to 0.
	 */
	private static final int[] DX = { 0, -1, 1, 0, 0, 0, 0 };
	/**
	 * Index 3 moves both pictures up and 4 down; the other entries are 0, so fade, zoom and none
	 * draw both pictures in place.
	 */
	private static final int[] DY = { 0, 0, 0, -1, 1, 0, 0 };

	/** The drawables of background_1 .. background_30, which back_ground "0" .. "29" pick. */
	static int[] backgroundIds(Context context) {
		// Ids are copied out before recycle; an entry without a resource id becomes 0.
		TypedArray images = context.getResources().obtainTypedArray(R.array.backgrounds);
		int[] ids = new int[images.length()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = images.getResourceId(i, 0);
		}
		images.recycle();
		return ids;
	}

	@Override
	public Engine onCreateEngine() {
		return new ImageEngine();
	}

	/**
	 * Holds the shown index and the bitmaps of the current and previous backgrounds; a
	 * transitionEnd of 0 or in the past means no transition is running.
	 */
	class ImageEngine extends Engine implements SensorEventListener {
		private final Handler handler = new Handler();
		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		private final Random random = new Random();
		/**
		 * Read once when the engine is built; next() wraps with its length.
		 */
		private final int[] backgrounds = backgroundIds(ImageService.this);
		private SensorManager sensorManager;
		private Sensor accelerometer;
		private boolean visible, automatic, shake, touch;
		private int interval, transKey, transition;
		/**
		 * shakeAllowedAt starts at 0, so the first strong reading always counts.
		 */
		private long transitionEnd, shakeAllowedAt;
		private Bitmap current, previous;
		/**
		 * Package-private; ImageServiceTest reads it to see which background is shown.
		 */
		int index;

		/**
		 * Kept as fields so removeCallbacks can find the same instances that were posted.
		 */
		private final Runnable drawRunner = new Runnable() {
			public void run() {
				draw();
			}
		};

		private final Runnable changeRunner = new Runnable() {
			public void run() {
				next();
			}
		};

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// Without this, onTouchEvent receives no taps.
			setTouchEventsEnabled(true);
			sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
			// May be null on a device without an accelerometer; refresh() checks before
			// registering.
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			loadSettings();
		}

		@Override
		public void onDestroy() {
			// Clearing visible first makes refresh() cancel the timer and unregister the sensor;
			// then any pending frame is dropped.
			visible = false;
			refresh();
			handler.removeCallbacks(drawRunner);
			super.onDestroy();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			// After a settings change, becoming visible reloads everything, and loadSettings
			// itself calls refresh and show, which draws.
			if (visible && PhotoSettings.changeState != 0) {
				loadSettings();
			} else {
				// Otherwise the timer and sensor follow the new visibility, and draw() repaints
				// when visible or only cancels pending frames when hidden.
				refresh();
				draw();
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			draw();
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// Only the release counts, so a down-up pair steps once.
			if (touch && event.getAction() == MotionEvent.ACTION_UP) {
				next();
			}
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0], y = event.values[1], z = event.values[2];
			long now = SystemClock.uptimeMillis();
			// The magnitude includes gravity, about 9.8 at rest, so the threshold is near 19.6;
			// readings of x 30, y 0, z 9.8 give about 31.6 and pass, while x 0 gives 9.8 and does
			// not.
			if (Math.sqrt(x * x + y * y + z * z) > SHAKE_G * SensorManager.GRAVITY_EARTH && now >= shakeAllowedAt) {
				shakeAllowedAt = now + SHAKE_PAUSE_MILLIS;
				next();
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		/**
		 * Reads what PhotoSettings stores, with its defaults, and starts again from the picked
		 * background. It takes over PhotoSettings.changeState.
		 */
		private void loadSettings() {
			// Reset first so that next() and onVisibilityChanged see 0 until PhotoSettings sets it
			// again.
			PhotoSettings.changeState = 0;
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ImageService.this);
			automatic = prefs.getBoolean("automatic_bg", true);
			shake = prefs.getBoolean("shake", false);
			touch = prefs.getBoolean("touch", false);
			// bg_interval indexes INTERVALS, so the default "1" means 5000 ms.
			interval = Integer.parseInt(prefs.getString("bg_interval", "1"));
			// The default "7" is RANDOM.
			transKey = Integer.parseInt(prefs.getString("trans_key", "7"));
			// refresh runs before show, so the timer counts from the reload.
			refresh();
			// The picked background appears without animation.
			show(Integer.parseInt(prefs.getString("back_ground", "0")), false);
		}

		/** The timer and the sensor run only while visible, and each only in its own mode. */
		private void refresh() {
			schedule();
			// Unregistering before a possible register keeps repeated refresh calls from
			// registering twice.
			sensorManager.unregisterListener(this);
			if (visible && shake && accelerometer != null) {
				sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
			}
		}

		private void schedule() {
			// Removing first restarts the countdown, so a tap or shake in automatic mode delays
			// the next timed step by a full interval.
			handler.removeCallbacks(changeRunner);
			if (visible && automatic) {
				handler.postDelayed(changeRunner, INTERVALS[interval]);
			}
		}

		/** Moves to the next background, or to the picked one when the settings have changed. */
		void next() {
			// A pending settings change wins over stepping, so the first step after a change shows
			// the picked background.
			if (PhotoSettings.changeState != 0) {
				loadSettings();
			} else {
				// Wraps from the last background to the first: with 30 backgrounds, 29 goes to 0.
				show((index + 1) % backgrounds.length, true);
				// changeRunner is posted once per schedule(), so each step, timed or manual, must
				// post the next one.
				schedule();
			}
		}

		private void show(int index, boolean animate) {
			this.index = index;
			// The old bitmap is kept only for the transition and is dropped at the next step.
			previous = current;
			current = BitmapFactory.decodeResource(getResources(), backgrounds[index]);
			// nextInt(RANDOM) yields 0..6, so a random pick is any concrete transition, NONE
			// included.
			transition = transKey == RANDOM ? random.nextInt(RANDOM) : transKey;
			// A transitionEnd of 0 makes drawFrame clamp p to 1, so the current picture is drawn
			// at once with no previous one.
			transitionEnd = animate && transition != NONE ? SystemClock.uptimeMillis() + TRANSITION_MILLIS : 0;
			draw();
		}

		/** Draws a frame while visible, and the next one while a transition runs. */
		private void draw() {
			// Any pending frame is cancelled first so that only one frame chain runs.
			handler.removeCallbacks(drawRunner);
			if (!visible) {
				return;
			}
			SurfaceHolder holder = getSurfaceHolder();
			// lockCanvas gives null when the surface is not ready; the frame is then skipped, but
			// the chain still continues while the transition runs.
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					drawFrame(canvas);
				} finally {
					// The finally posts the canvas even if drawing throws, so the surface never
					// stays locked.
					holder.unlockCanvasAndPost(canvas);
				}
			}
			if (SystemClock.uptimeMillis() < transitionEnd) {
				handler.postDelayed(drawRunner, FRAME_MILLIS);
			}
		}

		/** The previous background gives way to the current one as the transition goes from 0 to 1. */
		void drawFrame(Canvas canvas) {
			// p = 1 - time left / 600: with 300 ms left, p = 0.5; after the end the time left is
			// negative and p clamps to 1.
			float p = Math.min(1, 1 - (transitionEnd - SystemClock.uptimeMillis()) / (float) TRANSITION_MILLIS);
			float w = canvas.getWidth(), h = canvas.getHeight();
			// At p = 1, or on the first show with no previous bitmap, only the current picture is
			// drawn.
			if (p < 1 && previous != null) {
				// Previous moves by p times the surface and stays opaque, so at p = 0.5 a left
				// slide has it half off the left edge.
				drawBitmap(canvas, previous, DX[transition] * p * w, DY[transition] * p * h, 1, 255);
			}
			// Current moves from one surface away (p - 1 = -1) into place; zoom grows it about the
			// centre from nothing, and fade raises alpha from 0 to 255, so at p = 0.5 it is drawn
			// at alpha 127 over previous.
			drawBitmap(canvas, current, DX[transition] * (p - 1) * w, DY[transition] * (p - 1) * h,
					transition == ZOOM ? p : 1, transition == FADE ? (int) (255 * p) : 255);
		}

		/** Fills the canvas with the bitmap, moved by dx and dy and scaled about the centre. */
		private void drawBitmap(Canvas canvas, Bitmap bitmap, float dx, float dy, float scale, int alpha) {
			float w = canvas.getWidth(), h = canvas.getHeight();
			paint.setAlpha(alpha);
			// The bitmap is stretched to this rectangle whatever its own aspect ratio; scale 1
			// fills the canvas, and scale 0.5 on a 100 by 100 canvas gives 25..75 on both axes,
			// shifted by dx and dy.
			canvas.drawBitmap(bitmap, null, new RectF(dx + w * (1 - scale) / 2, dy + h * (1 - scale) / 2,
					dx + w * (1 + scale) / 2, dy + h * (1 + scale) / 2), paint);
		}
	}
}
