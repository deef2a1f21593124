package com.lorvotor.cute.anime.girl2.ui.view.lottery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The lucky wheel: one sector per label, turned on the main thread's clock one frame at a time. The
 * pointer stands at the top; getIndex() is the sector under it.
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	public interface OnDialStopListener {
		void onDialStop();
	}

	private static final int FRAME_MS = 16;
	private static final float SPEED = 20f; // degrees a frame at full speed

	private String[] labels;
	private Bitmap[] images;
	private Bitmap[] backgrounds;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private float angle; // how far the wheel has turned clockwise, in degrees
	private int target;
	private float remaining; // degrees left before resting on the target, once the end is flagged
	private boolean rotating;
	private boolean shouldEnd;
	private OnDialStopListener listener;

	public MySurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	public void initData(String[] labels, int[] imageIds, int[] backgroundIds) {
		this.labels = labels;
		images = new Bitmap[labels.length];
		backgrounds = new Bitmap[labels.length];
		for (int i = 0; i < labels.length; i++) {
			images[i] = BitmapFactory.decodeResource(getResources(), imageIds[i]);
			backgrounds[i] = BitmapFactory.decodeResource(getResources(), backgroundIds[i]);
		}
		drawWheel();
	}

	public void setOnDialStopListener(OnDialStopListener listener) {
		this.listener = listener;
	}

	public void startDial(int target) {
		this.target = target;
		rotating = true;
		shouldEnd = false;
		post(this);
	}

	/** Flags the end of a spin: the wheel slows down and rests on the target. */
	public void stopDial() {
		if (!rotating || shouldEnd)
			return;
		shouldEnd = true;
		float sweep = 360f / labels.length;
		float rest = 360f - (target + 0.5f) * sweep; // the angle that puts the target's middle under the pointer
		remaining = ((rest - angle) % 360f + 360f) % 360f + 360f;
	}

	public boolean isRotating() {
		return rotating;
	}

	public boolean isShouldEndFlag() {
		return shouldEnd;
	}

	public int getIndex() {
		float sweep = 360f / labels.length;
		return (int) (((360f - angle % 360f) % 360f) / sweep);
	}

	@Override
	public void run() {
		float step = SPEED;
		if (shouldEnd) {
			step = Math.min(remaining, Math.max(Math.min(SPEED, remaining / 12f), 0.5f));
			remaining -= step;
		}
		angle = (angle + step) % 360f;
		drawWheel();
		if (shouldEnd && remaining <= 0f) {
			rotating = false;
			shouldEnd = false;
			if (listener != null)
				listener.onDialStop();
		} else {
			postDelayed(this, FRAME_MS);
		}
	}

	private void drawWheel() {
		Canvas canvas = labels == null ? null : getHolder().lockCanvas();
		if (canvas == null)
			return;
		float size = Math.min(getWidth(), getHeight());
		float r = size / 2f;
		float sweep = 360f / labels.length;
		canvas.drawColor(Color.WHITE);
		RectF oval = new RectF(0, 0, size, size);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(r / 8f);
		for (int i = 0; i < labels.length; i++) {
			float start = -90f + angle + i * sweep;
			paint.setShader(new BitmapShader(backgrounds[i], Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
			canvas.drawArc(oval, start, sweep, true, paint);
			paint.setShader(null);
			double mid = Math.toRadians(start + sweep / 2f);
			float cx = r + (float) Math.cos(mid) * r * 0.6f;
			float cy = r + (float) Math.sin(mid) * r * 0.6f;
			float half = r / 8f;
			canvas.drawBitmap(images[i], null, new RectF(cx - half, cy - half, cx + half, cy + half), paint);
			paint.setColor(Color.BLACK);
			canvas.drawText(labels[i], r + (float) Math.cos(mid) * r * 0.85f,
					r + (float) Math.sin(mid) * r * 0.85f, paint);
		}
		canvas.drawRect(r - 4f, 0f, r + 4f, r / 5f, paint); // the pointer
		getHolder().unlockCanvasAndPost(canvas);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		drawWheel();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		drawWheel();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
