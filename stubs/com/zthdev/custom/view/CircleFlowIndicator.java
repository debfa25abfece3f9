/*
 * Stand-in for the zthdev framework (not served by any registry): one circle for each item of a
 * ViewFlow, sized to the screen width, the current one filled.
 */
package com.zthdev.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleFlowIndicator extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int count;
	private int current;
	private float radius = 6;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(2);
	}

	public void setCircleCount(int screenWidth, int count) {
		this.count = count;
		this.radius = Math.max(4, screenWidth / 90f);
		requestLayout();
		invalidate();
	}

	void setCurrent(int current) {
		this.current = current;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize((int) (radius * (3 * count + 1)), widthMeasureSpec),
				resolveSize((int) (radius * 3), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(radius * (2 + 3 * i), getHeight() / 2f, radius, paint);
		}
	}
}
