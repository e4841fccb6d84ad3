package zendario.jogo.database;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import zendario.jogo.MainActivity;
import zendario.jogo.R;

/**
 * Settings screen that stores one "AUDIO" flag in the default SharedPreferences, but only when
 * salvar is pressed.
 */
public class ConfiguracaoActivity extends AppCompatActivity{
    Switch audioStatus;
    Button salvar;
    SharedPreferences sharedPref;
    boolean audio = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuracao);

        //adiciona itens da view
        audioStatus = (Switch) findViewById(R.id.audioSwitch);
        salvar = (Button) findViewById(R.id.salvarButton);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        //recebe o audio status do ultimo salvamento
        audioStatus.setChecked(sharedPref.getBoolean("AUDIO", false));
        // Seeding audio from the stored value means saving without touching the switch keeps it
        // unchanged. It reads false if the flag was never saved.
        audio = audioStatus.isChecked();


        audioStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //retorna o estado atual do switch
                audio = isChecked;
            }
        });


        salvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //guarda audio atual
                sharedPref.edit().putBoolean("AUDIO", audio).apply();
                //save value and go back to the menu
                Intent intent = new Intent(ConfiguracaoActivity.this , MainActivity.class);
                // This opens MainActivity as a new screen instead of returning, and onPause then
                // finishes this one.
                startActivity(intent);
            }
        });
    }

    //Se a pagina sair do foco(outra activity abrir ou home) o mesmo fecha, sem salvar as alteraçoes
    @Override
    protected void onPause() {
        super.onPause();
        // This also runs when the startActivity above pauses this screen, so it never stays on the
        // back stack.
        finish();
    }
}
