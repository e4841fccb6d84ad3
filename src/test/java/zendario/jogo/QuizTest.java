/*
 * Drives the quiz end to end: the chooser's name and rules dialogs, the answers, the per-question
 * timers, scoring, the score screen, audio and leaving a match. The main looper's clock is
 * advanced by hand with idle, so delayed feedback and countdowns fire only when a test moves time
 * forward. Scores are read from the static QuizActivity.pontuacao. The expected answer and value
 * for each question come from the Thomson tables in Constants.
 */
package zendario.jogo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import zendario.jogo.database.RankingCRUD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void knowTheMedia() {
        // Registers media info for any source (100 ms, no delay) so the quiz and score screens can
        // prepare their sounds.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private static void idle(long millis) {
        // Moves the fake main-looper clock forward and runs every posted task that falls due;
        // idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Picks a set on the chooser, types the name, saves it and presses the rules dialog's button. */
    private static Intent choose(String name, int rulesButton) {
        // The Thomson button opens a dialog whose view is the name field; its positive button
        // leads to the rules dialog.
        EscolhaQuizActivity escolha = Robolectric.buildActivity(EscolhaQuizActivity.class).setup().get();
        escolha.findViewById(R.id.thomsonButton).performClick();
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(nameDialog).getView()).setText(name);
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work so the rules dialog exists and is the latest dialog when
        // it is fetched.
        idle(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(rulesButton).performClick();
        idle(0);
        // Null when the pressed rules button starts nothing.
        return shadowOf(escolha).getNextStartedActivity();
    }

    /**
     * Returns the controller rather than the activity so a test can drive the lifecycle, such as
     * pausing mid-match.
     */
    private static ActivityController<QuizActivity> match(String quiz) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra("player", "Ana").putExtra("quiz", quiz);
        return Robolectric.buildActivity(QuizActivity.class, intent).setup();
    }

    private static QuizActivity start(String quiz) {
        return match(quiz).get();
    }

    private static int shownQuestion(QuizActivity quiz) {
        String text = ((TextView) quiz.findViewById(R.id.Perguntaa)).getText().toString();
        // Maps the shown text back to its index in Constants.perguntasThomson; an unknown text
        // gives -1.
        return Arrays.asList(Constants.perguntasThomson).indexOf(text);
    }

    private static Button alternative(QuizActivity quiz, int tag) {
        // Alternatives are found by their tag, the string form of the answer number that
        // Constants.gabaritoThosom holds.
        return quiz.getWindow().getDecorView().findViewWithTag(String.valueOf(tag));
    }

    private static String points(QuizActivity quiz) {
        return ((TextView) quiz.findViewById(R.id.pontoAtualText)).getText().toString();
    }

    private static Drawable.ConstantState drawable(int id) {
        return RuntimeEnvironment.getApplication().getDrawable(id).getConstantState();
    }

    @Test
    public void choosingASetAndANameStartsTheQuiz() {
        // The positive rules button starts the quiz with the typed name and the chosen set.
        Intent quiz = choose("Ana", DialogInterface.BUTTON_POSITIVE);
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Ana", quiz.getStringExtra("player"));
        assertEquals("Thomson", quiz.getStringExtra("quiz"));
    }

    @Test
    public void anEmptyNameIsAnonymousAndCancelStartsNothing() {
        // The negative rules button starts nothing, and an empty name is sent as "Anônimo".
        assertNull(choose("", DialogInterface.BUTTON_NEGATIVE));
        assertEquals("Anônimo", choose("", DialogInterface.BUTTON_POSITIVE).getStringExtra("player"));
    }

    @Test
    public void aMatchOfSixRightAnswersScoresItsTableAndOpensTheScoreScreen() {
        QuizActivity quiz = start("Thomson");
        // Set.add returns false for a repeat, so the assertion fails if any question comes back
        // within the match.
        Set<Integer> shown = new HashSet<>();
        for (int i = 0; i < 6; i++) {
            int question = shownQuestion(quiz);
            assertTrue("question " + question + " shown twice", shown.add(question));
            alternative(quiz, Constants.gabaritoThosom[question]).performClick();
            // 1500 ms is enough for the answer feedback to end, the points to be added and the
            // next question to show.
            idle(1500);
        }
        // The six right answers are expected to add up to 1200 and to end the match on the score
        // screen.
        assertEquals(1200, QuizActivity.pontuacao);
        Intent score = shadowOf(quiz).getNextStartedActivity();
        assertEquals(PontuacaoActivity.class.getName(), score.getComponent().getClassName());

        PontuacaoActivity pontuacao = Robolectric.buildActivity(PontuacaoActivity.class, score).setup().get();
        assertEquals("Ana", ((TextView) pontuacao.findViewById(R.id.nome)).getText().toString());
        assertEquals("1200", ((TextView) pontuacao.findViewById(R.id.pontos)).getText().toString());
        assertTrue(pontuacao.mp.isPlaying());
        // The finished match is stored as one local ranking row whose "pont" value is the score as
        // text.
        assertEquals(1, new RankingCRUD(pontuacao).getRankingList().size());
        assertEquals("1200", new RankingCRUD(pontuacao).getRankingList().get(0).get("pont"));

        // The local button opens RankingActivity with the extra "ranking" set to "local".
        pontuacao.findViewById(R.id.localButtom).performClick();
        Intent ranking = shadowOf(pontuacao).getNextStartedActivity();
        assertEquals(RankingActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals("local", ranking.getStringExtra("ranking"));
    }

    @Test
    public void rightAnswersScoreAfterTheDelayWrongAndTimedOutOnesScoreNothing() {
        QuizActivity quiz = start("Thomson");
        int question = shownQuestion(quiz);
        Button right = alternative(quiz, Constants.gabaritoThosom[question]);
        right.performClick();
        right.performClick(); // a second tap during the feedback counts for nothing
        // The tapped right answer turns to the correct-answer background at once, before any score
        // is added.
        assertSame(drawable(R.drawable.buttonscorrect), right.getBackground().getConstantState());
        // The score lands between 1400 and 1500 ms after the tap: still 0 at 1400 ms, the
        // question's value at 1500 ms.
        idle(1400);
        assertEquals(0, QuizActivity.pontuacao);
        idle(100);
        int scored = Constants.pontuacaoThomson[question];
        assertEquals(scored, QuizActivity.pontuacao);
        // The points label is the number followed by "pts", for example "200pts" for a question
        // worth 200.
        assertEquals(scored + "pts", points(quiz));

        question = shownQuestion(quiz);
        // % 4 + 1 turns the right answer into another one in 1 to 4; for example, a right answer
        // of 4 picks 1, and 2 picks 3.
        Button wrong = alternative(quiz, Constants.gabaritoThosom[question] % 4 + 1);
        wrong.performClick();
        assertSame(drawable(R.drawable.buttonswrong), wrong.getBackground().getConstantState());
        idle(1500);
        assertEquals(scored, QuizActivity.pontuacao);

        question = shownQuestion(quiz);
        // The time limit depends on the question index: indexes 0 and 1 get 40 s, 2 and 3 get 50
        // s, and the rest 60 s.
        int seconds = question < 2 ? 40 : question < 4 ? 50 : 60;
        idle(1000);
        // After one second the countdown shows one less; a 50 s question shows "49".
        assertEquals(String.valueOf(seconds - 1), ((TextView) quiz.findViewById(R.id.cronometro)).getText().toString());
        // Brings the total to the limit minus 100 ms, for example 49,900 ms on a 50 s question, so
        // the question is still shown; the next 100 ms expires it.
        idle(seconds * 1000 - 1100);
        assertEquals(question, shownQuestion(quiz));
        idle(100);
        assertNotEquals(question, shownQuestion(quiz));
        // A timed-out question moves on without adding points.
        assertEquals(scored, QuizActivity.pontuacao);
    }

    @Test
    public void leavingMidMatchStopsTheTimerAndTheAnswerWaitingToScore() {
        // Runs once with a right answer waiting for its delayed score and once with none.
        for (boolean answered : new boolean[]{true, false}) {
            ActivityController<QuizActivity> match = match("Thomson");
            QuizActivity quiz = match.get();
            if (answered) {
                alternative(quiz, Constants.gabaritoThosom[shownQuestion(quiz)]).performClick();
            }
            match.pause();
            // Six minutes covers six questions of at most 60 s each, so without the pause the
            // timers alone would have ended the match.
            idle(6 * 60000);
            assertEquals(0, QuizActivity.pontuacao);
            // Nothing is scored and no score screen is started after the pause.
            assertNull(shadowOf(quiz).getNextStartedActivity());
        }
    }

    @Test
    public void theAudioButtonFlipsTheSettingItsIconAndTheSounds() {
        QuizActivity quiz = start("Thomson");
        View audio = quiz.findViewById(R.id.audioButton);
        // With audio off, the button shows the muted icon and answering creates no player.
        assertSame(drawable(R.drawable.ic_volume_off_white_36dp), audio.getBackground().getConstantState());
        alternative(quiz, 1).performClick();
        assertNull(quiz.mp);
        idle(1500);

        // A click turns audio on: the preference becomes true, the icon changes, and the next
        // answer plays a sound.
        audio.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(quiz).getBoolean("AUDIO", false));
        assertSame(drawable(R.drawable.ic_volume_up_white_36dp), audio.getBackground().getConstantState());
        alternative(quiz, 1).performClick();
        assertTrue(quiz.mp.isPlaying());

        // A second click turns it off again, and a score screen opened afterwards plays nothing.
        audio.performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(quiz).getBoolean("AUDIO", true));
        Intent score = new Intent(quiz, PontuacaoActivity.class).putExtra("player", "Ana").putExtra("quiz", "Thomson");
        assertFalse(Robolectric.buildActivity(PontuacaoActivity.class, score).setup().get().mp.isPlaying());
    }

    @Test
    public void backAsksBeforeLeavingTheMatch() {
        QuizActivity quiz = start("Thomson");
        // Back shows a confirmation dialog; the negative button keeps the match, and the positive
        // one returns to the chooser.
        quiz.onBackPressed();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertNull(shadowOf(quiz).getNextStartedActivity());
        quiz.onBackPressed();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(EscolhaQuizActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }
}
