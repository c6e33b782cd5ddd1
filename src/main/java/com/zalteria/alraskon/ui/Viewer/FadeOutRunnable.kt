/*
 * When run, animates the bubble to 0.3 alpha over 1000 ms and does not restore it.
 */
package com.zalteria.alraskon.ui.Viewer

import android.widget.FrameLayout

class FadeOutRunnable(
    private val floatingBubble: FrameLayout
) : Runnable {
    override fun run() {
        floatingBubble.animate()
            .alpha(0.3f)
            .setDuration(1000)
            .start()
    }
}
