package com.server.auditor.ssh.client.models

/** The signed-in account as the account screen and the drawer header show it. */
abstract class UserAccount

/** The account is being fetched. */
object LoadingAccount : UserAccount()

/** No account is signed in. */
object EmptyAccount : UserAccount()

object FreeAccount : UserAccount()

/** A Pro trial; a non-empty team name marks a trial given by a team. */
data class TrialAccount(
    val isActive: Boolean, val days: Long, val hours: Long, val minutes: Long, val progress: Int,
    val teamName: String
) : UserAccount()

data class PremiumAccount(
    val isActive: Boolean, val days: Long, val hours: Long, val minutes: Long, val progress: Int
) : UserAccount()

data class PremiumTeamTrialAccount(val premium: PremiumAccount, val trial: TeamTrialAccount) : UserAccount()

data class TeamMemberAccount(val teamName: String, val teamOwner: String, val days: Long) : UserAccount()

data class TeamOwnerAccount(
    val teamName: String, val timeToRenewal: Long, val hoursToRenewal: Long, val progress: Int,
    val isActive: Boolean
) : UserAccount()

data class TeacherAccount(val hours: Long, val isActive: Boolean) : UserAccount()

data class StudentAccount(val hours: Long, val isActive: Boolean) : UserAccount()

data class TeamTrialAccount(
    val teamName: String, val days: Long, val hours: Long, val minutes: Long, val progress: Int,
    val suspensionDate: String
) : UserAccount()
