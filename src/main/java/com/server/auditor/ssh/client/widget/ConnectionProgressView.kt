package com.server.auditor.ssh.client.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Shows the steps of a connection as it goes (identity, key, password, ...), one row a step, the
 * last one marked as succeeded or failed, and a spinner while the connection works.
 */
class ConnectionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    enum class StepState { RUNNING, SUCCEEDED, FAILED }

    class Step(val label: String, var state: StepState)

    private val stepsLayout = LinearLayout(context).apply { orientation = VERTICAL }
    private val progressBar = ProgressBar(context).apply { isIndeterminate = true }
    private val stepList = mutableListOf<Step>()

    val steps: List<Step> get() = stepList

    val isProgressShown: Boolean get() = progressBar.visibility == View.VISIBLE

    init {
        orientation = VERTICAL
        addView(stepsLayout)
        addView(progressBar)
        reset()
    }

    /** No steps and no spinner. */
    fun reset() {
        stepList.clear()
        stepsLayout.removeAllViews()
        progressBar.visibility = View.GONE
    }

    fun addStep(label: String) {
        stepList.add(Step(label, StepState.RUNNING))
        stepsLayout.addView(TextView(context))
        render(stepList.lastIndex)
    }

    /** Marks the latest step; nothing happens while there is none. */
    fun markLastStep(succeeded: Boolean) {
        val last = stepList.lastOrNull() ?: return
        last.state = if (succeeded) StepState.SUCCEEDED else StepState.FAILED
        render(stepList.lastIndex)
    }

    fun setProgressShown(shown: Boolean) {
        progressBar.visibility = if (shown) View.VISIBLE else View.GONE
    }

    private fun render(index: Int) {
        val step = stepList[index]
        val mark = when (step.state) {
            StepState.RUNNING -> "…"
            StepState.SUCCEEDED -> "✓"
            StepState.FAILED -> "✗"
        }
        (stepsLayout.getChildAt(index) as TextView).text = "$mark ${step.label}"
    }
}
