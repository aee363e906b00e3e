/*
 * Binds one page for each entry in the slide list. The position indexes both the caption list and
 * the played set, so the set holds positions, not string resources.
 */
package com.server.auditor.ssh.client.widget.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.server.auditor.ssh.client.R

/**
 * The welcome carousel's pages: each slide's caption (a string resource) under its animation. A
 * slide already played shows its last frame.
 */
class WelcomeSlidesAdapter(
    private val slides: List<Int>,
    private val animatedSlides: Set<Int>,
) : RecyclerView.Adapter<WelcomeSlidesAdapter.SlideHolder>() {

    class SlideHolder(view: View) : RecyclerView.ViewHolder(view) {
        val animation: LottieAnimationView = view.findViewById(R.id.animated_image)
        val title: TextView = view.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SlideHolder(LayoutInflater.from(parent.context).inflate(R.layout.welcome_slide, parent, false))

    override fun onBindViewHolder(holder: SlideHolder, position: Int) {
        holder.title.setText(slides[position])
        // Progress 1 shows the animation's final frame and 0 its first, so a slide whose position,
        // say 2, is in the set is bound already finished.
        holder.animation.progress = if (animatedSlides.contains(position)) 1f else 0f
    }

    /**
     * The count comes from the slide list alone; positions in the played set beyond it have no
     * effect.
     */
    override fun getItemCount() = slides.size
}
