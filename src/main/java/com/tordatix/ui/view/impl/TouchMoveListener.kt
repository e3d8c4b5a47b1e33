/*
 * Lets a view follow the finger. ACTION_DOWN records the touch point inside the touched view, and
 * each ACTION_MOVE shifts customView (or, when it is null, the touched view) by the distance from
 * that point. Each axis is checked on its own against the screen size read once at construction,
 * so a view already past an edge can only move back toward the screen.
 */
package com.tordatix.ui.view.impl

import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View

import com.tordatix.utils.Utils

class TouchMoveListener(private var customView: View? = null) : View.OnTouchListener {
    private var resources: Resources = Utils.getApp().resources
    private var dm: DisplayMetrics = resources.displayMetrics
    private var screenWidth = dm.widthPixels
    private var screenHeight = dm.heightPixels
    private var lastX = 0
    private var lastY = 0
    private fun moveX(view: View, offsetX: Int) {
        val oldX = view.x
        // Setting translationX to oldX + offsetX - left makes x equal oldX + offsetX, because x is
        // left plus translationX. Only moves that point further out are refused. For example, with
        // screenWidth 1080, width 200 and x 900, the right edge sits at 1100, so only a negative
        // offset applies; a view left of zero accepts only positive offsets.
        if (oldX + view.width<=screenWidth){
            if (oldX>=0){
                view.translationX = oldX + offsetX - view.left
            }else{
                if (offsetX>0){
                    view.translationX = oldX + offsetX - view.left
                }
            }
        }else{
            if (offsetX<0){
                view.translationX = oldX + offsetX - view.left
            }
        }
    }

    private fun moveY(view: View, offsetY: Int) {
        val oldY = view.y
        // Same rules as moveX on the vertical axis, using top, height and screenHeight.
        if (oldY + view.height<=screenHeight){
            if (oldY>=0){
                view.translationY = oldY + offsetY - view.top
            }else{
                if (offsetY>0){
                    view.translationY = oldY + offsetY - view.top
                }
            }
        }else{
            if (offsetY<0){
                view.translationY = oldY + offsetY - view.top
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_MOVE -> {
                //手指移动的时候计算刚偏移的位移，并实现View的跟随移动
                val offsetX = x - lastX
                val offsetY = y - lastY
                if (customView != null) {
                    moveX(customView!!, offsetX)//手指的横向移动
                    moveY(customView!!, offsetY)//手指的纵向移动
                } else {
                    moveX(view, offsetX)//手指的横向移动
                    moveY(view, offsetY)//手指的纵向移动
                }
            }
        }
        // Returning true for every action keeps the rest of the gesture coming here and stops the
        // view's own click handling.
        return true
    }
}
