package com.server.auditor.ssh.client.navigation.notifications.survey;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Arguments of the team survey screen: the team, the survey and its description. */
public class TeamSurveyArgs {

    private final int teamId;
    @NonNull
    private final String description;
    private final int surveyId;

    private TeamSurveyArgs(int teamId, @NonNull String description, int surveyId) {
        this.teamId = teamId;
        this.description = description;
        this.surveyId = surveyId;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("teamId", teamId);
        bundle.putString("description", description);
        bundle.putInt("surveyId", surveyId);
        return bundle;
    }

    public static class Builder {
        private final int teamId;
        @NonNull
        private final String description;
        private final int surveyId;

        public Builder(int teamId, @NonNull String description, int surveyId) {
            this.teamId = teamId;
            this.description = description;
            this.surveyId = surveyId;
        }

        @NonNull
        public TeamSurveyArgs build() {
            return new TeamSurveyArgs(teamId, description, surveyId);
        }
    }
}
