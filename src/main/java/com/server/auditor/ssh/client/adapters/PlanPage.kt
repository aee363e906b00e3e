package com.server.auditor.ssh.client.adapters

/** A page of the plan overview pager. */
sealed class PlanPage

/** The free (hobby) plan page, whose button keeps the free plan. */
object DowngradeItem : PlanPage()

/** The Pro plan page, with the monthly and yearly buy buttons. */
object ProPlanItem : PlanPage()
