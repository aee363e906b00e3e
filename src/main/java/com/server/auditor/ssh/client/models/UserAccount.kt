package com.server.auditor.ssh.client.models

/** The signed-in account as the account screen and the drawer header show it. */
abstract class UserAccount

/** The account is being fetched. */
object LoadingAccount : UserAccount()

/** No account is signed in. */
abstract class NoAccount : UserAccount()

object EmptyAccount : NoAccount()

/** A paid plan of one person. */
abstract class PersonalAccount : UserAccount()

/** A member of a team. */
abstract class TeamAccount : UserAccount()

/** A plan that has ended. */
object ExpiredAccount : UserAccount()

/** Invited into a team; an empty name: the team is not known yet. */
data class InvitedAccount(val teamName: String) : UserAccount()

/** A plan of an older pricing. */
object LegacyAccount : UserAccount()

/** A company plan. */
object BusinessAccount : UserAccount()

/** A plan that is active or has ended. */
interface AccountStateW {
    val isActive: Boolean
}

object FreeAccount : UserAccount()

/** A Pro trial; a non-empty team name marks a trial given by a team. */
data class TrialAccount(
    override val isActive: Boolean, val days: Long, val hours: Long, val minutes: Long, val progress: Int,
    val teamName: String
) : UserAccount(), AccountStateW

data class PremiumAccount(
    override val isActive: Boolean, val days: Long, val hours: Long, val minutes: Long, val progress: Int
) : PersonalAccount(), AccountStateW

data class PremiumTeamTrialAccount(val premium: PremiumAccount, val trial: TeamTrialAccount) : TeamAccount()

data class TeamMemberAccount(val teamName: String, val teamOwner: String, val days: Long) : TeamAccount()

data class TeamOwnerAccount(
    val teamName: String, val timeToRenewal: Long, val hoursToRenewal: Long, val progress: Int,
    val isActive: Boolean
) : UserAccount()

data class TeacherAccount(val hours: Long, val isActive: Boolean) : PersonalAccount()

data class StudentAccount(val hours: Long, val isActive: Boolean) : PersonalAccount()

data class TeamTrialAccount(
    val teamName: String, val days: Long, val hours: Long, val minutes: Long, val progress: Int,
    val suspensionDate: String
) : UserAccount()
