/*
 * Lets the player pick one of the four quizzes, then asks for a name and shows the rules before
 * starting QuizActivity. A quiz button handler stores the choice in tipo and opens the name
 * dialog. The dialog's Salvar button puts the name and tipo on the intent as "player" and "quiz"
 * and opens the rules dialog, whose Iniciar button launches the quiz. Closing either dialog any
 * other way leaves the player on this screen.
 */
package zendario.jogo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

public class EscolhaQuizActivity extends AppCompatActivity {
    /**
     * This intent is rebuilt on every salvaNome call, so extras from an earlier choice never carry
     * over.
     */
    Intent intent;
    /**
     * tipo is read when Salvar is pressed, not when the dialog opens.
     */
    String player = "", tipo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escolha_quiz);
    }

    /**
     * Each of the four handlers sets only the label sent as the "quiz" extra, then shares
     * salvaNome.
     */
    public void dalton(View view){
        tipo = "Dalton";
        salvaNome();
    }

    public void thomson(View view){
        tipo = "Thomson";
        salvaNome();
    }

    public void rutherford(View view){
        tipo = "Rutherford";
        salvaNome();
    }

    public void bohr(View view){
        tipo = "Bohr";
        salvaNome();
    }

    public void salvaNome(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Insira seu nome");
        final EditText nomeJogador = new EditText(this);
        builder.setView(nomeJogador);
        intent = new Intent(EscolhaQuizActivity.this,QuizActivity.class);

        builder.setPositiveButton("Salvar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        player = nomeJogador.getText().toString();
                        // matches("") is true only for an empty field, so a name made of spaces is
                        // kept as typed.
                        if(player.matches("")){
                            player = "Anônimo";
                            intent.putExtra("player", player);
                            intent.putExtra("quiz",tipo);
                            Regras(intent);
                        }
                        else {
                            intent.putExtra("player", player);
                            intent.putExtra("quiz",tipo);
                            Regras(intent);
                        }
                    }
                }
            );
        AlertDialog dialog = builder.create();
        // The keyboard opens together with the dialog, so the name can be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
   }

   /**
    * The parameter shadows the field, but both refer to the same intent when called from
    * salvaNome.
    */
   public void Regras(final Intent intent){
       AlertDialog.Builder builder = new AlertDialog.Builder(this);
       builder.setMessage("Você deve resolver cada pergunta no seu tempo certo!" +
                                  "As questões são divididas em:\n\nFácil: 150pts - 40s\n\nMédio: 200pts - 50s\n\nDifícil: 250pts - 60s");
       builder.setPositiveButton("Iniciar!", new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialogInterface, int i) {
               startActivity(intent);
           }
       });
       // Cancelar only closes the dialog, so the name must be entered again to start a quiz.
       builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {

           }
       });
       builder.show();
   }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }
}
