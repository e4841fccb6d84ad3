/*
 * Exercises the ranking screens against a local Python stub server started once for the class on a
 * free port. The JVM's HTTP proxy properties point at the stub, so the app's plain HTTP requests
 * reach it whatever host they name. The local list comes from RankingCRUD through
 * RankingCursorAdapter, and the server list arrives asynchronously through RankingArrayAdapter.
 * waitFor polls the main looper until such results show.
 */
package zendario.jogo;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import zendario.jogo.database.Ranking;
import zendario.jogo.database.RankingCRUD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the ranking screens against stubs/ranking_server.py, started here on a free port. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    /**
     * Shared by all tests in the class; it is started before the first test and destroyed after
     * the last.
     */
    private static Process server;

    private static int freePort() throws Exception {
        // Binding port 0 lets the system pick an unused port; the socket is closed on return so
        // another process can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @BeforeClass
    public static void startTheServer() throws Exception {
        String port = String.valueOf(freePort());
        server = new ProcessBuilder("python3", "stubs/ranking_server.py", port)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Blocks until the stub prints its first line, which is taken as the signal that it is
        // listening.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        // Plain HTTP connections read these properties, so every request is sent to the stub as a
        // proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
    }

    @AfterClass
    public static void stopTheServer() {
        server.destroy();
        // Clearing the properties keeps later test classes from routing through a stopped process.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about 5 s in all, running main-thread tasks between
        // checks so results posted from background work get delivered; the assertion fails on
        // timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static RankingActivity open(String ranking) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankingActivity.class);
        // A null argument leaves the extra out, so the screen uses its default.
        if (ranking != null) {
            intent.putExtra("ranking", ranking);
        }
        return Robolectric.buildActivity(RankingActivity.class, intent).setup().get();
    }

    /** The name, points and type that a list row shows. */
    private static String row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row to read.
        View v = list.getAdapter().getView(position, null, list);
        return ((TextView) v.findViewById(R.id.listaNome)).getText() + " "
                + ((TextView) v.findViewById(R.id.listaPont)).getText() + " "
                + ((TextView) v.findViewById(R.id.listaTipo)).getText();
    }

    @Test
    public void theLocalListShowsStoredScoresHighestFirst() {
        RankingCRUD crud = new RankingCRUD(RuntimeEnvironment.getApplication());
        crud.insert(new Ranking("Ana", 300, "Dalton"));
        crud.insert(new Ranking("Bia", 900, "Bohr"));
        // Both without the extra and with "local", Bia's 900 comes before Ana's 300 although Ana
        // was stored first; the local row leaves the type text empty, hence the trailing space.
        for (String extra : new String[]{null, "local"}) {
            ListView list = open(extra).lista;
            assertTrue(list.getAdapter() instanceof RankingCursorAdapter);
            assertEquals(2, list.getCount());
            assertEquals("Bia 900 ", row(list, 0));
            assertEquals("Ana 300 ", row(list, 1));
        }
    }

    @Test
    public void aScoreSentToTheServerShowsInTheServerList() throws Exception {
        // The score screen takes its points from this static field.
        QuizActivity.pontuacao = 850;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Intent score = new Intent(RuntimeEnvironment.getApplication(), PontuacaoActivity.class)
                .putExtra("player", "Caio").putExtra("quiz", "Rutherford");
        PontuacaoActivity pontuacao = Robolectric.buildActivity(PontuacaoActivity.class, score).setup().get();
        pontuacao.findViewById(R.id.nuvemButton).performClick();
        // The toast text marks the upload as done; the score screen then opens the server list.
        waitFor(() -> "Salvo com sucesso!".equals(ShadowToast.getTextOfLatestToast()));

        Intent nuvem = shadowOf(pontuacao).getNextStartedActivity();
        assertEquals("nuvem", nuvem.getStringExtra("ranking"));
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, nuvem).setup().get();
        // The server ranking shows the switch on and fills the list once the stub answers, then
        // hides the progress bar.
        assertTrue(ranking.tipoRanking.isChecked());
        waitFor(() -> ranking.lista.getAdapter() instanceof RankingArrayAdapter);
        assertEquals("Caio 850 Rutherford", row(ranking.lista, 0));
        assertEquals(View.INVISIBLE, ranking.mPrograssBar.getVisibility());
    }

    @Test
    public void theSwitchTurnsBetweenTheServerAndTheLocalList() throws Exception {
        RankingActivity ranking = open(null);
        Switch tipo = ranking.tipoRanking;
        tipo.setChecked(true);
        // Turning the switch on loads the server list asynchronously; turning it off swaps in the
        // local adapter at once, without waiting.
        waitFor(() -> ranking.lista.getAdapter() instanceof RankingArrayAdapter);
        tipo.setChecked(false);
        assertTrue(ranking.lista.getAdapter() instanceof RankingCursorAdapter);
    }

    @Test
    public void withoutTheServerTheListStaysEmptyAndTheUserIsTold() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // A new free port has nothing listening, so the request fails; the old port is restored in
        // finally so later tests reach the stub.
        System.setProperty("http.proxyPort", String.valueOf(freePort()));
        try {
            RankingActivity ranking = open("nuvem");
            waitFor(() -> "Não foi possível carregar o ranking.".equals(ShadowToast.getTextOfLatestToast()));
            // On failure no adapter is set and the progress bar is hidden.
            assertNull(ranking.lista.getAdapter());
            assertEquals(View.INVISIBLE, ranking.mPrograssBar.getVisibility());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
