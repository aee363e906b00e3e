/*
 * Issues commands to AuthViewState while no view is attached, then attaches one RecordingView,
 * detaches it and attaches a second. Each view's recorded callbacks are compared with the replay
 * that is expected.
 */
package com.server.auditor.ssh.client.contracts.auth;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** A hand-written view state replays add-to-end-single commands to a view that attaches again, and one-execution commands never. */
public class ViewStateStrategiesTest {

    /**
     * Logs each callback as a short string in call order, so the assertions check both which
     * commands arrived and their order.
     */
    private static class RecordingView implements AuthView {
        final List<String> calls = new ArrayList<>();

        @Override public void finishWithResult(int result) { calls.add("finish " + result); }
        @Override public void showTermiusOverviewToSignUp() { calls.add("overview"); }
        @Override public void initView() { calls.add("init"); }
        @Override public void markAnimationFinished() { calls.add("marked"); }
        @Override public void playConfettiAnimation() { calls.add("confetti"); }
    }

    @Test
    public void oneExecutionIsNotReplayedAndAddToEndSingleIs() {
        AuthViewState state = new AuthViewState();
        state.playConfettiAnimation();
        state.initView();
        // The second initView replaces the first, so the attached view receives one "init", not
        // two.
        state.initView();
        RecordingView first = new RecordingView();
        state.attachView(first);
        assertEquals(List.of("confetti", "init"), first.calls);

        state.detachView(first);
        RecordingView again = new RecordingView();
        state.attachView(again);
        // Confetti ran once for the first view and is not replayed; only the latest initView
        // reaches the second view.
        assertEquals(List.of("init"), again.calls);
    }
}
