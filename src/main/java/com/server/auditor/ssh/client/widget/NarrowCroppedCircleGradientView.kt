/*
 * Draws one radial gradient circle on each draw, sized and centred from the view's current bounds.
 */
package com.server.auditor.ssh.client.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/** A circle fading from the accent colour to clear, cropped by the view's narrow bounds. */
class NarrowCroppedCircleGradientView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        // Half the longer side: in a 200x80 view the radius is 100, so the circle overflows the
        // 80-pixel height and is cut off there.
        val radius = maxOf(width, height) / 2f
        if (radius <= 0f) return
        paint.shader = RadialGradient(width / 2f, height / 2f, radius, 0x552DB57E, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
