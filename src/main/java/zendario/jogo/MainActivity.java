/*
 * Home screen whose four button handlers each open one screen: quiz choice, ranking, the model
 * tabs or settings. None of them finishes this activity, so pressing back from any of those
 * screens returns here.
 */
package zendario.jogo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import zendario.jogo.database.ConfiguracaoActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
    /**
     * Like the three handlers below, this is public and takes one View, the shape Android requires
     * for handlers named in a layout's onClick attribute.
     */
    public void initNewQuiz(View v){
        Intent intet = new Intent(MainActivity.this,EscolhaQuizActivity.class);
        startActivity(intet);
    }

    public void initRanking(View v){
        Intent intet = new Intent(MainActivity.this,RankingActivity.class);
        startActivity(intet);
    }

    public void gotoTutorial(View v){
        Intent intent = new Intent(MainActivity.this, ModelosActivity.class);
        startActivity(intent);
    }

    public void gotoConfig(View v){
        Intent intent = new Intent(MainActivity.this, ConfiguracaoActivity.class);
        startActivity(intent);
    }


}
