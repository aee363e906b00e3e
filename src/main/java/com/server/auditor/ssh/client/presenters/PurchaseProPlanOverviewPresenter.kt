package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.views.PlanOverviewView

/** The Pro plan overview opened to buy Pro. */
class PurchaseProPlanOverviewPresenter : AbstractPlanOverviewPresenter<PlanOverviewView>()
