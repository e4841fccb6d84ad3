/*
 * Covers the tutorial and the settings screen. The tutorial test checks each of the four tabs for
 * title, title size and which text it shows. The settings test saves the audio switch, reads it
 * back through a new settings screen, and checks that QuizActivity shows the matching audio icon.
 * The shared tab host shadows make tab indicator views exist to be inspected.
 */
package zendario.jogo;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zendario.jogo.database.ConfiguracaoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PassThroughTabHost.class, PassThroughTabHost.PassThroughTabSpec.class})
public class ModelosConfiguracaoTest {

    @Test
    public void theTutorialHasATabPerModelShowingItsText() {
        ModelosActivity modelos = Robolectric.buildActivity(ModelosActivity.class).setup().get();
        TabHost abas = modelos.findViewById(R.id.tab_host);
        // Parallel arrays: tab i has title titles[i], size sizes[i] in sp and body view texts[i];
        // only the third title is 11.5 sp.
        String[] titles = {"Dalton", "Thomson", "Rutherford", "Bohr"};
        float[] sizes = {12, 12, 11.5f, 12};
        int[] texts = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
        for (int i = 0; i < titles.length; i++) {
            View tab = abas.getTabWidget().getChildAt(i);
            TextView title = tab.findViewById(android.R.id.title);
            assertEquals(titles[i], title.getText().toString());
            // getTextSize returns pixels, so the expected sp size is converted with the screen's
            // display metrics and compared within 0.01 px.
            assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizes[i],
                    modelos.getResources().getDisplayMetrics()), title.getTextSize(), 0.01);
            tab.performClick();
            assertEquals(View.VISIBLE, modelos.findViewById(texts[i]).getVisibility());
            // (i + 1) % 4 picks the next tab's text, wrapping from the fourth back to the first,
            // so each click also shows one other body hidden.
            assertEquals(View.GONE, modelos.findViewById(texts[(i + 1) % 4]).getVisibility());
        }
    }

    @Test
    public void savedAudioSettingIsReadBackAndUsedByTheQuiz() {
        ConfiguracaoActivity configuracao = Robolectric.buildActivity(ConfiguracaoActivity.class).setup().get();
        Switch audio = configuracao.findViewById(R.id.audioSwitch);
        // With fresh preferences the switch starts off, so turning it on is a real change.
        assertFalse(audio.isChecked());
        audio.setChecked(true);
        configuracao.findViewById(R.id.salvarButton).performClick();
        // The default false means this only passes if true was actually stored under "AUDIO".
        assertTrue(PreferenceManager.getDefaultSharedPreferences(configuracao).getBoolean("AUDIO", false));
        assertEquals(MainActivity.class.getName(),
                shadowOf(configuracao).getNextStartedActivity().getComponent().getClassName());

        // A second, new instance proves the switch state comes from the stored preference and not
        // from the old view.
        configuracao = Robolectric.buildActivity(ConfiguracaoActivity.class).setup().get();
        assertTrue(((Switch) configuracao.findViewById(R.id.audioSwitch)).isChecked());

        Intent quiz = new Intent(configuracao, QuizActivity.class).putExtra("player", "Ana").putExtra("quiz", "Bohr");
        View audioButton = Robolectric.buildActivity(QuizActivity.class, quiz).setup().get().findViewById(R.id.audioButton);
        // Drawables loaded from the same resource share one ConstantState, so assertSame tells
        // which icon the audio button carries.
        assertSame(RuntimeEnvironment.getApplication().getDrawable(R.drawable.ic_volume_up_white_36dp).getConstantState(),
                audioButton.getBackground().getConstantState());
    }
}
