/*
 * Shows four tabs, one per atomic model, each displaying a view already present in the layout
 * (tab1 to tab4). After adding the tabs it shrinks their title text so all four labels fit across
 * the screen.
 */
package zendario.jogo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TabHost;
import android.widget.TextView;

public class ModelosActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modelos);

        TabHost abas = (TabHost) findViewById(R.id.tab_host);
        // setup() must run before addTab on a TabHost obtained with findViewById, because it binds
        // the tab widget and content area that addTab uses.
        abas.setup();

        // The variable is reassigned to a new spec for each tab, and the tab order follows these
        // addTab calls. Each spec uses the model name as both its tag and its label.
        TabHost.TabSpec descritor = abas.newTabSpec("Dalton");
        descritor.setContent(R.id.tab1);
        descritor.setIndicator("Dalton");
        abas.addTab(descritor);

        descritor = abas.newTabSpec("Thomson");
        descritor.setContent(R.id.tab2);
        descritor.setIndicator("Thomson");
        abas.addTab(descritor);

        descritor = abas.newTabSpec("Rutherford");
        descritor.setContent(R.id.tab3);
        descritor.setIndicator("Rutherford");
        abas.addTab(descritor);

        descritor = abas.newTabSpec("Bohr");
        descritor.setContent(R.id.tab4);
        descritor.setIndicator("Bohr");
        abas.addTab(descritor);

        //Reduzindo o tamanho do texto da aba para que caiba todos os modelos
        TextView x1 = (TextView) abas.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        // getChildAt indexes follow the addTab order, so 0 is Dalton and 3 is Bohr. The
        // one-argument setTextSize reads its value in sp.
        x1.setTextSize(12);

        TextView x2 =(TextView) abas.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        x2.setTextSize(12);

        TextView x3 = (TextView) abas.getTabWidget().getChildAt(2).findViewById(android.R.id.title);
        // Rutherford, the longest label at ten letters, gets half a unit less than the others.
        x3.setTextSize(11.5f);

        TextView x4 = (TextView) abas.getTabWidget().getChildAt(3).findViewById(android.R.id.title);
        x4.setTextSize(12);

    }
}
