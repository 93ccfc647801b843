/*
 * Draggable floating button in a WindowManager overlay that moves by rewriting its window layout
 * params. setParams must be called before any touch, since dragging, snapping and setLocation all
 * write into those params. A drag makes the logo follow the finger. On release, a nearly
 * stationary touch counts as a tap and opens the platform center; otherwise the logo slides
 * sideways to the nearer screen edge through the "Location" property, which ObjectAnimator drives
 * by calling setLocation.
 */
package com.cyvatix.sdk.inner.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

import com.cyvatix.sdk.inner.base.SDKResources;
import com.cyvatix.sdk.inner.platform.PlatformManager;

//悬浮球的定义
public class FloatLogo extends LinearLayout{

	private static int statusBarHeight;	
	private WindowManager windowManager;   
	private WindowManager.LayoutParams layoutParams;
	
	private float offsetX;
	private float offsetY;
	private float downRawX;
    private float downRawY;
	private float rawX;
	private float rawY;
	private double pixelsPerMs;
	private ObjectAnimator snapAnimator;
	private AnimatorSet animatorSet;
	
	
	public static int logoWidth;  
    public static int logoHeight; 
	

	public FloatLogo(Context context) {
		super(context);
		windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);   
		LayoutInflater.from(context).inflate(SDKResources.layout.qiqu_float_logo, this);
		View view = findViewById(SDKResources.id.qiqu_float_logo);
		// The size comes from the inner view's layout params and is kept in static fields, so each
		// new instance overwrites the shared values.
		logoWidth = view.getLayoutParams().width;
		logoHeight = view.getLayoutParams().height;
	}
	
	@SuppressLint("NewApi")
	private void snapToEdge(){
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int logoWidth = layoutParams.width;
		// The speed is one screen width per second, so a full-width slide takes 1000 ms. For
		// example, width 1080 gives 1.08 px/ms; from x=300, which is left of 540, the target is 0
		// and the duration is 300/1.08 ≈ 277 ms.
		pixelsPerMs = screenWidth/(double)1000;
		int startX = layoutParams.x;
		int endX;
		// Positions in the right half snap to screenWidth minus the window's own width, so the
		// logo ends flush with the right edge.
		if(layoutParams.x < screenWidth/2){
			endX = 0;
		}
		else{
			endX = screenWidth - logoWidth;
		}
		long duration = (long)(Math.abs(startX - endX)/pixelsPerMs);
		snapAnimator = ObjectAnimator.ofInt(this, "Location", new int[] { startX, endX });
		snapAnimator.setDuration(duration);
		animatorSet = new AnimatorSet();
		animatorSet.play(snapAnimator);
		animatorSet.start();
	}
	
	private void updatePosition(){
		// Subtracting the touch offset inside the view keeps the same point of the logo under the
		// finger.
		int currentX = (int)(rawX - offsetX);
		int currentY = (int)(rawY - offsetY);
		layoutParams.x = currentX;
		layoutParams.y = currentY;
		windowManager.updateViewLayout(this, layoutParams);
	}
	
	//获得状态栏高度
	private int getStatusBarHeight() {
        // Zero means the height is not yet known. A failed reflective lookup leaves it at 0, so 0
        // is returned and the lookup is retried on the next call.
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }


	
	@TargetApi(11)
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Stops any running snap so it does not fight the new drag.
			if(animatorSet != null)
			{
				animatorSet.cancel();
			}
			offsetX = event.getX();
			offsetY = event.getY();
			downRawX = event.getRawX();
	        downRawY = event.getRawY() - getStatusBarHeight();
			rawX = event.getRawX();
			rawY = event.getRawY() - getStatusBarHeight();
			break;
		case MotionEvent.ACTION_MOVE:
			rawX = event.getRawX();
			rawY = event.getRawY() - getStatusBarHeight();
			updatePosition();
			break;
		case MotionEvent.ACTION_UP:
			// Less than 5 px of travel on both axes counts as a tap rather than a drag.
			if((Math.abs(downRawX - rawX) < 5) && (Math.abs(downRawY - rawY) < 5))
			{
				PlatformManager.getInstance().showCenter();
			}
			else 
			{
				snapToEdge();
			}
			break;
		default:
			break;
		}
		// Consuming DOWN keeps the following MOVE and UP events coming to this view.
		return true;
	}
	
	public void setLocation(int x)
	{
		layoutParams.x = x;
		windowManager.updateViewLayout(this, layoutParams);
	}
	
	public void setParams(WindowManager.LayoutParams params)
	{
		layoutParams = params;
	}

	
	
}
