/*
 * Shows the finished quiz's score with the player name, records it in the local ranking and plays
 * a sound if audio is on. The score comes from QuizActivity's static pontuacao field, so that
 * field must be set before this screen opens. Both buttons lead to RankingActivity, and the cloud
 * button also sends the result through ev first. Leaving the screen in any way finishes it and
 * releases the media player.
 */
package zendario.jogo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import zendario.jogo.database.Ranking;
import zendario.jogo.database.RankingCRUD;

import org.json.JSONException;

public class PontuacaoActivity extends AppCompatActivity {
    String playerName="";
    String teorema = "";
    /**
     * The score is kept as text for the TextView and parsed back to int for the ranking and the
     * cloud call. Since it is built from an int, parsing cannot fail.
     */
    String pontuação = "";
    boolean audioHabilitado = true;
    MediaPlayer mp;
    SharedPreferences sharedPref;
    private TextView pontos, nome;
    networkRequst ev;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ev = new networkRequst(PontuacaoActivity.this);
        setContentView(R.layout.activity_pontuacao);
        pontuação = String.valueOf(QuizActivity.pontuacao);

        Intent intent = getIntent();
        playerName = intent.getStringExtra("player");
        teorema = intent.getStringExtra("quiz");

        pontos = (TextView) findViewById(R.id.pontos);
        nome = (TextView) findViewById(R.id.nome);
        nome.setText(playerName);
        pontos.setText(pontuação);
        Ranking r = new Ranking();
        r.setNome(playerName);
        r.setPontuacao(Integer.parseInt(pontuação));
        r.setTipo(teorema);
        RankingCRUD rankingCRUD = new RankingCRUD(getApplicationContext());
        // The local insert happens here on every onCreate, so the local button later only opens
        // the ranking.
        rankingCRUD.insert(r);
        //captura a preferência do usuário
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        mp = MediaPlayer.create(getApplicationContext(), R.raw.win);
        // Audio defaults to on when the "AUDIO" preference was never saved.
        if(sharedPref.getBoolean("AUDIO", true)){
            mp.start();
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // After the default back handling, this also starts a fresh MainActivity.
        Intent intent = new Intent(PontuacaoActivity.this,MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Because this finishes in onPause, any exit, including opening the ranking, closes this
        // screen. The player is stopped and released here, so mp must not be used afterwards.
        finish();
        mp.stop();
        mp.release();
    }

    /**
     * Both buttons open RankingActivity with a "ranking" extra of "nuvem" or "local", and only the
     * nuvem button also sends the result.
     */
    public void salvar(View v) throws JSONException {
        Intent intent  = new Intent(PontuacaoActivity.this,RankingActivity.class);
        switch (v.getId()){
            case R.id.nuvemButton:
                ev.sendJson(playerName,Integer.parseInt(pontuação),teorema);//Envia para nuvem
                intent.putExtra("ranking","nuvem");
                startActivity(intent);
                break;
            case R.id.localButtom:
                intent.putExtra("ranking","local");
                startActivity(intent);
            default:
                break;
        }
    }
}
