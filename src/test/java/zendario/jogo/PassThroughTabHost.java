package zendario.jogo;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow never adds tab indicator views; these empty shadows replace it
 * so that the framework's TabHost runs as it does on a phone.
 */
@Implements(TabHost.class)
public class PassThroughTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class PassThroughTabSpec {
    }
}
