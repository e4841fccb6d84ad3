/*
 * Checks under Robolectric that each of four home-screen buttons of MainActivity starts its
 * expected screen. It also checks that the screen can be built from the captured intent without
 * finishing itself at once. Media info is registered before each test, and the tab host shadows
 * are swapped so tabbed screens inflate normally.
 */
package zendario.jogo;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import zendario.jogo.database.ConfiguracaoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PassThroughTabHost.class, PassThroughTabHost.PassThroughTabSpec.class})
public class MainActivityTest {

    @Before
    public void knowTheMedia() {
        // ShadowMediaPlayer needs info for a data source before it can prepare it; this provider
        // answers every source with a 100 ms duration and no preparation delay, so screens that
        // play sounds can start.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void eachHomeButtonOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The two arrays are paired by index: clicking buttons[i] must start screens[i].
        int[] buttons = {R.id.novoQuizButton, R.id.rankingButton, R.id.tutorialButton, R.id.configButton};
        Class<?>[] screens = {EscolhaQuizActivity.class, RankingActivity.class, ModelosActivity.class,
                ConfiguracaoActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent from the queue, so each click is checked
            // against its own intent only.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Building the target with the captured intent runs its creation with the same extras
            // the button supplied.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
            assertFalse(screen.isFinishing());
        }
    }
}
