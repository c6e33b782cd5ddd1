/*
 * Lets the user drag a floating bubble, keeping it inside the screen. ACTION_DOWN records where
 * the bubble and the finger start. Each ACTION_MOVE adds the finger's total travel to the bubble's
 * starting position, clamps the result and writes it back. Both steps restart the fade-out timer
 * through resetFadeOutTimer. Any other action returns false.
 */
package com.zalteria.alraskon.ui.Viewer

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class BubbleTouchListener(
    private val floatingBubble: FrameLayout,
    private val screenWidth: Int,
    private val screenHeight: Int,
    private val handler: Handler,
    private val fadeOutRunnable: FadeOutRunnable
) : View.OnTouchListener {

    /**
     * Raw screen coordinates from ACTION_DOWN. Measuring from these fixed points keeps the offset
     * stable while the bubble moves under the finger.
     */
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    private var initialX = 0f
    private var initialY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = floatingBubble.x
                initialY = floatingBubble.y
                initialTouchX = event.rawX
                initialTouchY = event.rawY
                resetFadeOutTimer(handler, fadeOutRunnable, floatingBubble)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val xDiff = event.rawX - initialTouchX
                val yDiff = event.rawY - initialTouchY

                // Example: a bubble starting at x 100 with the finger moving from 300 to 350 gives
                // newX 150.
                var newX = initialX + xDiff
                var newY = initialY + yDiff

                // Keep bubble within screen bounds
                if (newX < 0) newX = 0f
                if (newY < 0) newY = 0f

                val bubbleWidth = v.width
                val bubbleHeight = v.height

                // The far edges use the touched view's own size, so the whole bubble stays visible
                // on the right and bottom.
                if (newX > screenWidth - bubbleWidth) newX = (screenWidth - bubbleWidth).toFloat()
                if (newY > screenHeight - bubbleHeight) newY = (screenHeight - bubbleHeight).toFloat()



                floatingBubble.x = newX
                floatingBubble.y = newY

                resetFadeOutTimer(handler, fadeOutRunnable, floatingBubble)
                return true
            }

            else -> return false
        }
    }
}
