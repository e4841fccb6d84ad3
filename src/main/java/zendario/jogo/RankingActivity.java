/*
 * Shows a ranking list either from the local database through a cursor adapter or from a remote
 * server as JSON through Volley, with a switch to change between them. The starting source comes
 * from the "ranking" extra: "nuvem" (any case) picks the server, and anything else or no extras
 * picks local. Both loaders clear the list first. Server requests carry the tag "ranking", so
 * switching to local cancels replies still pending, and the local cursor is kept so it can be
 * closed when it is replaced or the screen is destroyed.
 */
package zendario.jogo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import zendario.jogo.database.Ranking;
import zendario.jogo.database.RankingCRUD;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankingActivity extends AppCompatActivity {

    ListView lista;
    StringRequest stringRequest;
    networkRequst req;
    ProgressBar mPrograssBar;
    Switch tipoRanking;
    /**
     * Value of the "ranking" extra, checked only when the intent has extras.
     */
    String resp="";
    RequestQueue queue;
    /**
     * Cursor of the list currently shown locally. It is closed before each replacement and in
     * onDestroy.
     */
    Cursor cursorLocal;
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ranking);
        resp=getIntent().getStringExtra("ranking");
        req=new networkRequst(this);
        tipoRanking=(Switch)findViewById(R.id.tipoRankingswitch);
        lista=(ListView) findViewById(R.id.rankingList);
        mPrograssBar = (ProgressBar) findViewById(R.id.progressBar);
        if(getIntent().getExtras()!=null){
            if(resp.equalsIgnoreCase("nuvem")){
                exibeNuvem();
            }else{
                exibeLocal();
            }
        }else{
            exibeLocal();
        }

        tipoRanking.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the switch on loads from the server; turning it off loads the local
                // list.
                if(isChecked){

                    exibeNuvem();



                }else{
                    exibeLocal();


                }

            }
        });

    }

    /**
     * Runs the default back action, then opens the main screen explicitly.
     */
    public void onBackPressed(){
        super.onBackPressed();
        Intent intent = new Intent(RankingActivity.this,MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen finishes it and stops the queue, so no reply reaches a list that is
        // gone.
        finish();
        if(queue!=null){
            queue.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is gone, so the last local cursor it showed can be closed.
        if(cursorLocal!=null){
            cursorLocal.close();
        }
    }

    public void exibeLocal(){
        lista.setAdapter(null);
        // Server replies still on their way must not replace the local list.
        if(queue!=null){
            queue.cancelAll("ranking");
        }
        if(cursorLocal!=null){
            cursorLocal.close();
        }
        RankingCRUD ranking_crud= new RankingCRUD(this);
        cursorLocal=ranking_crud.getRankingCursorList();
        RankingCursorAdapter rankingCursorAdapter=new RankingCursorAdapter(this,cursorLocal);
        lista.setAdapter(rankingCursorAdapter);
        mPrograssBar.setVisibility(View.INVISIBLE);

    }

    public void exibeNuvem(){
        lista.setAdapter(null);
        mPrograssBar.setVisibility(View.VISIBLE);
        // Keeps the switch on when remote loading starts from onCreate rather than from the
        // switch.
        tipoRanking.setChecked(true);

        // The queue is created on first remote load and reused by later ones.
        if(queue==null){
            queue = Volley.newRequestQueue(getApplicationContext());
        }
        // Filled by the response listener and handed to the adapter once parsing ends.
        final ArrayList<Ranking> rankings = new ArrayList<>();
        String url = "http://ranking-server.example/game/ranking";
        // Request a string response from the provided URL.
        stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // resposta: lista de objetos com "nome", "pontuacao" e "tipo"
                        JSONArray jsonData = null;
                        try {
                            jsonData = new JSONArray(response);


                                for (int i = 0; i < jsonData.length(); i++) {
                                    JSONObject dataResponse = jsonData.getJSONObject(i);
                                    String nome = dataResponse.getString("nome");
                                    int points = dataResponse.getInt("pontuacao");
                                    String teorema = dataResponse.getString("tipo");
                                    Ranking ranking = new Ranking(nome, points, teorema);
                                    Log.d("RANKING", "onResponse: " + ranking.getNome() + ranking.getPontuacao() + points);
                                    rankings.add(ranking);
                                }


                        } catch (JSONException e) {
                            // On a malformed reply, the entries parsed before the error are kept
                            // and shown. For example, if the third object has no "pontuacao", two
                            // rows appear; if the body isn't a JSON array, the list is empty.
                            e.printStackTrace();
                        }
                        RankingArrayAdapter adapter = new RankingArrayAdapter(getApplicationContext(), R.layout.item_lista,rankings);
                        lista.setAdapter(adapter);
                        mPrograssBar.setVisibility(View.INVISIBLE);
                        return;

                    }
                }, new Response.ErrorListener() {

            // On a network error the list stays empty and the user is told.
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d("Ranking", "onErrorResponse: "+error);
                mPrograssBar.setVisibility(View.INVISIBLE);
                Toast.makeText(RankingActivity.this, "Não foi possível carregar o ranking.", Toast.LENGTH_SHORT).show();
            }
        });

        // This tag is what exibeLocal cancels with cancelAll("ranking").
        stringRequest.setTag("ranking");
        queue.add(stringRequest);

    }






}
