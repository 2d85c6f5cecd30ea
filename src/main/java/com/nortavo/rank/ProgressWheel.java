/*
 * Custom view that draws a fill circle, a rim and a bar over the same bounds, plus centred text;
 * XML attributes override the field defaults before the paints are built. In spinning mode each
 * onDraw advances progress by spinSpeed degrees and schedules the next frame, so the animation
 * drives itself until stopSpinning or incrementProgress clears isSpinning. Otherwise progress is
 * the bar's swept angle from the top.
 */
package com.nortavo.rank;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.nortavo.linkme2oem.R;

/**
 * A loading wheel: a rim, a bar that either spins or fills to the progress count out of 360, and
 * a line of text in the middle.
 */
public class ProgressWheel extends View {
	/**
	 * Sweep in degrees of the arc drawn while spinning.
	 */
	private int barLength = 60;
	private int barWidth = 20;
	private int rimWidth = 20;
	private int textSize = 20;
	private int radius = 80;
	private int barColor = 0xAA000000;
	private int rimColor = 0xAADDDDDD;
	private int circleColor = 0x00000000;
	private int textColor = 0xFF000000;
	/**
	 * Degrees added to progress per spinning frame; delayMillis is the pause before that next
	 * frame is requested.
	 */
	private int spinSpeed = 2;
	private int delayMillis = 0;
	private String text = "";

	private Paint barPaint = new Paint();
	private Paint rimPaint = new Paint();
	private Paint circlePaint = new Paint();
	private Paint textPaint = new Paint();
	private RectF circleBounds = new RectF();

	/**
	 * Angle in degrees: the arc's start offset while spinning (0 to 359), the swept angle
	 * otherwise (0 to 360).
	 */
	private int progress = 0;
	private boolean isSpinning = false;

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
		barWidth = (int) a.getDimension(R.styleable.ProgressWheel_barWidth, barWidth);
		rimWidth = (int) a.getDimension(R.styleable.ProgressWheel_rimWidth, rimWidth);
		spinSpeed = a.getInt(R.styleable.ProgressWheel_spinSpeed, spinSpeed);
		delayMillis = a.getInt(R.styleable.ProgressWheel_delayMillis, delayMillis);
		barColor = a.getColor(R.styleable.ProgressWheel_barColor, barColor);
		barLength = (int) a.getDimension(R.styleable.ProgressWheel_barLength, barLength);
		textSize = (int) a.getDimension(R.styleable.ProgressWheel_textSize, textSize);
		textColor = a.getColor(R.styleable.ProgressWheel_textColor, textColor);
		if (a.hasValue(R.styleable.ProgressWheel_text)) {
			setText(a.getString(R.styleable.ProgressWheel_text));
		}
		rimColor = a.getColor(R.styleable.ProgressWheel_rimColor, rimColor);
		circleColor = a.getColor(R.styleable.ProgressWheel_circleColor, circleColor);
		radius = (int) a.getDimension(R.styleable.ProgressWheel_radius, radius);
		a.recycle();
		// Must come last: the paints copy colours and widths, so attribute values read after this
		// would not show.
		setupPaints();
	}

	private void setupPaints() {
		barPaint.setColor(barColor);
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barWidth);
		rimPaint.setColor(rimColor);
		rimPaint.setAntiAlias(true);
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(rimWidth);
		circlePaint.setColor(circleColor);
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(textColor);
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(textSize);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Half the wider stroke is taken off so the stroke stays inside the radius; e.g. w=300,
		// h=200, radius 80, widths 20: min(100, 80) - 10 = 70, giving bounds (80, 30, 220, 170).
		int size = Math.min(Math.min(w, h) / 2, radius) - Math.max(barWidth, rimWidth) / 2;
		circleBounds.set(w / 2f - size, h / 2f - size, w / 2f + size, h / 2f + size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A start of 360 with a 360 sweep draws the whole circle; the -90 below puts the bar's
		// start at the top.
		canvas.drawArc(circleBounds, 360, 360, false, circlePaint);
		canvas.drawArc(circleBounds, 360, 360, false, rimPaint);
		if (isSpinning) {
			canvas.drawArc(circleBounds, progress - 90, barLength, false, barPaint);
		} else {
			canvas.drawArc(circleBounds, -90, progress, false, barPaint);
		}
		float textWidth = textPaint.measureText(text);
		// The baseline sits a third of textSize below centre, roughly centring the glyphs
		// vertically.
		canvas.drawText(text, getWidth() / 2f - textWidth / 2, getHeight() / 2f + textSize / 3f, textPaint);
		if (isSpinning) {
			// Modulo keeps the angle below 360; with speed 2 and no delay a full turn takes 180
			// frames.
			progress = (progress + spinSpeed) % 360;
			postInvalidateDelayed(delayMillis);
		}
	}

	/**
	 * Uses invalidate, so unlike the other setters this one must be called on the UI thread; spin
	 * mode is left as it is.
	 */
	public void resetCount() {
		progress = 0;
		invalidate();
	}

	public void stopSpinning() {
		isSpinning = false;
		progress = 0;
		postInvalidate();
	}

	public void spin() {
		isSpinning = true;
		postInvalidate();
	}

	public void incrementProgress() {
		isSpinning = false;
		// Clamped so the bar never sweeps past a full circle.
		progress = Math.min(progress + 1, 360);
		postInvalidate();
	}

	public void setText(String text) {
		this.text = text;
		postInvalidate();
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
		textPaint.setTextSize(textSize);
		postInvalidate();
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		textPaint.setColor(textColor);
		postInvalidate();
	}
}
