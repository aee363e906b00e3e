package com.server.auditor.ssh.client.plans.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Applies the given page transform to every page of the plan pager. */
class PlanPageTransformer(private val pageTransform: (View, Float) -> Unit) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) = pageTransform(page, position)
}
