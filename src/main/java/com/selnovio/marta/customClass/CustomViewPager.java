/*
 * A ViewPager whose swipe paging stays off until setPagingEnabled(true) is called. While paging is
 * off, both touch hooks return false without passing events to ViewPager, so swipes neither change
 * pages nor get consumed. Page changes must then come from code, such as tab selection.
 */
package com.selnovio.marta.customClass;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager 
{
	private boolean pagingEnabled = false;
	
	public CustomViewPager(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent vEvent) 
	{
		boolean isSwiping = false;
		
	    if(pagingEnabled)
		{
	        isSwiping = super.onInterceptTouchEvent(vEvent);
		}
	    
	    return isSwiping;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent vEvent) 
	{
		boolean isSwiping = false;
		
	    if(pagingEnabled)
	    {
	        isSwiping = super.onTouchEvent(vEvent);
		}
	    
	    return isSwiping;
	}
	
	public void setPagingEnabled(boolean pagingEnabled)
	{
	    this.pagingEnabled = pagingEnabled;
	}
}
