/*
 * Posts one score (name, points, type) as JSON to a remote ranking service and reports the outcome
 * to the user or the log. The constructor builds a Volley request queue on the activity's
 * application context. Each sendJson call fills the shared jsonbody field, builds a POST request
 * and queues it, and the result arrives later on one of the listeners.
 */
package zendario.jogo;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class networkRequst {
    JSONObject jsonbody;
    RequestQueue queue;
    Activity activity;
    JsonObjectRequest jsonR;


    public networkRequst(Activity act) {
        this.activity = act;
        queue = Volley.newRequestQueue(activity.getApplicationContext());
    }

    /**
     * A JSONException from put reaches the caller before anything is queued.
     */
    public void sendJson(String name, int pts, String teorema) throws JSONException {
        jsonbody = new JSONObject();
        //passando o body com os dados
        jsonbody.put("nome", name);
        jsonbody.put("pontos", pts);
        jsonbody.put("tipo", teorema);

        //salva todas as pontuaçoes online
        jsonR = new JsonObjectRequest(
                Request.Method.POST,
                "http://ranking-server.example/save",
                jsonbody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Only a success toast is shown; the response body is ignored.
                        Toast.makeText(activity, "Salvo com sucesso!", Toast.LENGTH_SHORT).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The listener reads the jsonbody field when the failure arrives, so if
                        // sendJson has been called again in the meantime it logs that newer body.
                        Log.d("sedRanking", error.toString() + "\n" + error.toString() + "\n" + jsonbody.toString());
                    }
                }
        );

        //Aumentando o timeout da rede
        jsonR.setRetryPolicy(new DefaultRetryPolicy(
                3000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //add request na fila de envio da rede
        queue.add(jsonR);

    }

}
