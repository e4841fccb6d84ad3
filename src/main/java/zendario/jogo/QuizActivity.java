/*
 * Runs one timed match of six questions, drawn at random without repeats from the six of the set
 * named by the "quiz" extra, then opens the score screen. jogo draws a question, fills the
 * question and the four answer buttons, and restarts the countdown. A tap goes through
 * validaPergunta to correto or falso, which play a sound and colour the button, and 1.5 s later
 * call validaCerto or validaErrado. An expired countdown calls tempoEsgota instead. Each of these
 * three advances contadorPergunta, then either calls jogo again or, after the sixth question,
 * gotoRanking. The score is kept in the static pontuacao, and the sound setting is stored under
 * "AUDIO" in the default shared preferences.
 */
package zendario.jogo;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Random;

public class QuizActivity extends AppCompatActivity implements Constants {

    /**
     * Shows the whole seconds left on the current countdown.
     */
    private TextView cronometo;
    Random rand;
    /**
     * Index, 0 to 5, of the current question. It selects the question text, the answers, the
     * answer key entry, the points and the time limit.
     */
    private int perguntaAle;
    TextView pergunta;
    /**
     * At most one countdown runs, because every replacement cancels the previous timer before the
     * new one starts.
     */
    private CountDownTimer countDownTimer;
    Button respA,respB,respC,respD;
    /**
     * Number of questions finished so far, whether answered or timed out. The match ends when it
     * reaches 6.
     */
    private int contadorPergunta=0;
    Button cor;
    /**
     * Running score of the match. It is static, so onCreate sets it back to 0 at the start of each
     * new match.
     */
    public static int pontuacao=0;
    private TextView pontAtual;
    /**
     * Name of the quiz set from the intent ("Dalton", "Thomson", "Rutherford" or "Bohr"), which
     * picks the arrays from Constants that every step reads.
     */
    String quiz;
    String playerName="";

    /**
     * Each flag stays true until its question index has been drawn in this match, which is how
     * jogo avoids repeats.
     */
    private boolean pergunta0=true;
    private boolean pergunta1=true;
    private boolean pergunta2=true;
    private boolean pergunta3=true;
    private boolean pergunta4=true;
    private boolean pergunta5=true;
    /**
     * Player for the last sound effect. It is released before a new one is created and again in
     * onPause.
     */
    MediaPlayer mp;
    SharedPreferences sharedPref;
    ImageButton audioButton;
    /**
     * The initial true is overwritten by checaAudio in onCreate with the stored setting.
     */
    boolean audioHabilitado=true;
    // Holds the answer feedback's delayed step, so onPause can drop it.
    private final Handler handler=new Handler();
    // True from an answer until its feedback ends; other taps meanwhile are ignored.
    private boolean respostaPendente=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz);
        cronometo=(TextView)findViewById(R.id.cronometro);
        pontuacao=0;
        pontAtual=(TextView)findViewById(R.id.pontoAtualText);


        Intent intent = getIntent();
        // Opening 10 s countdown. jogo replaces it at once with the limit of the drawn question
        // whenever the quiz name is one of the four sets.
        countDownTimer=new CountDownTimer(10000,1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division of the milliseconds left, e.g. 39,999 ms left shows "39".
                cronometo.setText(""+millisUntilFinished/1000);
            }

            public void onFinish() {
                tempoEsgota();
            }
        }.start();
        quiz = intent.getStringExtra("quiz");
        playerName = intent.getStringExtra("player");
        pergunta=(TextView)findViewById(R.id.Perguntaa);
        respA=(Button) findViewById(R.id.AlterA);
        respB=(Button) findViewById(R.id.AlterB);
        respC=(Button) findViewById(R.id.AlterC);
        respD=(Button) findViewById(R.id.AlterD);
        audioButton=(ImageButton) findViewById(R.id.audioButton);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Must run after audioButton and sharedPref are assigned, since it reads the preference
        // and sets the button icon.
        checaAudio();
        audioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the setting and saves it immediately, so the next match starts with the
                // same choice.
                if(audioHabilitado){
                    audioHabilitado=false;
                    sharedPref.edit().putBoolean("AUDIO",audioHabilitado).apply();
                    audioButton.setBackgroundResource(R.drawable.ic_volume_off_white_36dp);
                }else{
                    audioHabilitado=true;
                    sharedPref.edit().putBoolean("AUDIO",audioHabilitado).apply();
                    audioButton.setBackgroundResource(R.drawable.ic_volume_up_white_36dp);
                }
            }
        });


        // contadorPergunta is still 0 here, so this shows the first question.
        jogo(contadorPergunta);


    }

    /**
     * Draws an unused question, resets all four buttons to the normal background, fills the texts
     * from the current set's arrays and starts that question's countdown. numeroPergunta is only
     * handed on to the recursive redraw.
     */
    public void jogo(int numeroPergunta){
        rand = new Random();

         // nextInt(6) yields 0 to 5, one value for each of the six flags.
         perguntaAle=rand.nextInt(6);
        pontAtual.setText(pontuacao+"pts");
        corPadrao(respA);corPadrao(respB);corPadrao(respC);corPadrao(respD);


        // An index already used is redrawn by a recursive call. When that call returns, this one
        // carries on with the perguntaAle the inner call chose, so the texts and timer are set
        // again for that same question.
        if(perguntaAle==0 && !pergunta0){
                jogo(numeroPergunta);
            }else if(perguntaAle==1 && !pergunta1 ){
                 jogo(numeroPergunta);
            }else if(perguntaAle==2 && !pergunta2 ){
                 jogo(numeroPergunta);
            }else if(perguntaAle==3 && !pergunta3 ){
                jogo(numeroPergunta);
            }else if(perguntaAle==4 && !pergunta4 ){
                 jogo(numeroPergunta);
            }else if(perguntaAle==5 && !pergunta5 ){
                jogo(numeroPergunta);
            }

           // Marks the drawn question as used for the rest of the match.
           switch(perguntaAle){
               case 0:pergunta0=false;break;
               case 1:pergunta1=false;break;
               case 2:pergunta2=false;break;
               case 3:pergunta3=false;break;
               case 4:pergunta4=false;break;
               case 5:pergunta5=false;break;
           }

        if(quiz.equals("Dalton")){
            pergunta.setText(perguntasDalton[perguntaAle]);
            respA.setText(respostasDalton[perguntaAle][0]);
            respB.setText(respostasDalton[perguntaAle][1]);
            respC.setText(respostasDalton[perguntaAle][2]);
            respD.setText(respostasDalton[perguntaAle][3]);
            // Time limit by index: 0–1 gives 40 s, 2–3 gives 50 s and 4–5 gives 60 s. The ranges
            // don't overlap, so only one new timer starts. For example, index 3 gets 50000 ms.
            if(perguntaAle<2){
                countDownTimer.cancel();
                countDownTimer=new CountDownTimer(40000,1000) {

                    public void onTick(long millisUntilFinished) {
                        cronometo.setText(""+millisUntilFinished/1000);
                    }

                    public void onFinish() {
                        tempoEsgota();
                    }
                }.start();
            }if(perguntaAle>1&&perguntaAle<4){
                countDownTimer.cancel();
                countDownTimer=new CountDownTimer(50000,1000) {

                    public void onTick(long millisUntilFinished) {
                        cronometo.setText(""+millisUntilFinished/1000);
                    }

                    public void onFinish() {
                        tempoEsgota();
                    }
                }.start();

            }else if(perguntaAle>3&&perguntaAle<6){
                countDownTimer.cancel();
                countDownTimer=new CountDownTimer(60000,1000) {

                    public void onTick(long millisUntilFinished) {
                        cronometo.setText(""+millisUntilFinished/1000);
                    }

                    public void onFinish() {
                        tempoEsgota();
                    }
                }.start();
            }
        }
        // Same layout and time limits as the Dalton block, using the Thomson arrays.
        if(quiz.equals("Thomson")){
            pergunta.setText(perguntasThomson[perguntaAle]);
            respA.setText(respostasThomson[perguntaAle][0]);
            respB.setText(respostasThomson[perguntaAle][1]);
            respC.setText(respostasThomson[perguntaAle][2]);
            respD.setText(respostasThomson[perguntaAle][3]);
            if(perguntaAle<2){
                countDownTimer.cancel();
                countDownTimer=new CountDownTimer(40000,1000) {

                    public void onTick(long millisUntilFinished) {
                        cronometo.setText(""+millisUntilFinished/1000);
                    }

                    public void onFinish() {
                        tempoEsgota();
                    }
                }.start();
            }if(perguntaAle>1&&perguntaAle<4){
                countDownTimer.cancel();
                countDownTimer=new CountDownTimer(50000,1000) {

                    public void onTick(long millisUntilFinished) {
                        cronometo.setText(""+millisUntilFinished/1000);
                    }

                    public void onFinish() {
                        tempoEsgota();
                    }
                }.start();

            }else if(perguntaAle>3&&perguntaAle<6){
                countDownTimer.cancel();
                countDownTimer=new CountDownTimer(60000,1000) {

                    public void onTick(long millisUntilFinished) {
                        cronometo.setText(""+millisUntilFinished/1000);
                    }

                    public void onFinish() {
                        tempoEsgota();
                    }
                }.start();
            }
        }
        // Same layout and time limits as the Dalton block, using the Rutherford arrays.
        if(quiz.equals("Rutherford")){
            pergunta.setText(perguntasRutherford[perguntaAle]);
            respA.setText(respostasRutherford[perguntaAle][0]);
            respB.setText(respostasRutherford[perguntaAle][1]);
            respC.setText(respostasRutherford[perguntaAle][2]);
            respD.setText(respostasRutherford[perguntaAle][3]);
            if(perguntaAle<2){
                countDownTimer.cancel();
                countDownTimer=new CountDownTimer(40000,1000) {

                    public void onTick(long millisUntilFinished) {
                        cronometo.setText(""+millisUntilFinished/1000);
                    }

                    public void onFinish() {
                        tempoEsgota();
                    }
                }.start();
            }if(perguntaAle>1&&perguntaAle<4){
                countDownTimer.cancel();
                countDownTimer=new CountDownTimer(50000,1000) {

                    public void onTick(long millisUntilFinished) {
                        cronometo.setText(""+millisUntilFinished/1000);
                    }

                    public void onFinish() {
                        tempoEsgota();
                    }
                }.start();

            }else if(perguntaAle>3&&perguntaAle<6){
                countDownTimer.cancel();
                countDownTimer=new CountDownTimer(60000,1000) {

                    public void onTick(long millisUntilFinished) {
                        cronometo.setText(""+millisUntilFinished/1000);
                    }

                    public void onFinish() {
                        tempoEsgota();
                    }
                }.start();
            }
        }
        // Same layout and time limits as the Dalton block, using the Bohr arrays.
        if(quiz.equals("Bohr")){
            pergunta.setText(perguntasBohr[perguntaAle]);
            respA.setText(respostasBohr[perguntaAle][0]);
            respB.setText(respostasBohr[perguntaAle][1]);
            respC.setText(respostasBohr[perguntaAle][2]);
            respD.setText(respostasBohr[perguntaAle][3]);
            if(perguntaAle<2){
                countDownTimer.cancel();
                countDownTimer=new CountDownTimer(40000,1000) {

                    public void onTick(long millisUntilFinished) {
                        cronometo.setText(""+millisUntilFinished/1000);
                    }

                    public void onFinish() {
                        tempoEsgota();
                    }
                }.start();
            }if(perguntaAle>1&&perguntaAle<4){
                countDownTimer.cancel();
                countDownTimer=new CountDownTimer(50000,1000) {

                    public void onTick(long millisUntilFinished) {
                        cronometo.setText(""+millisUntilFinished/1000);
                    }

                    public void onFinish() {
                        tempoEsgota();
                    }
                }.start();

            }else if(perguntaAle>3&&perguntaAle<6){
                countDownTimer.cancel();
                countDownTimer=new CountDownTimer(60000,1000) {

                    public void onTick(long millisUntilFinished) {
                        cronometo.setText(""+millisUntilFinished/1000);
                    }

                    public void onFinish() {
                        tempoEsgota();
                    }
                }.start();
            }
        }
    }

    /**
     * Click handler for the answer buttons. Each button's tag holds its option number as text, and
     * that number is compared with the answer key entry for the current question. Taps during the
     * 1.5 s feedback return early, so one question can't be scored twice.
     */
    public void validaPergunta(View view) {
        if(respostaPendente){
            return;
        }
        // Only the block matching quiz runs, so a known set name leads to exactly one call of
        // correto or falso.
        if(quiz.equals("Dalton")){
            if(Integer.parseInt(view.getTag().toString())==gabaritoDalton[perguntaAle]){
                correto(view);
            }else{
                falso(view);
            }
        }
        if(quiz.equals("Thomson")){
            if(Integer.parseInt(view.getTag().toString())==gabaritoThosom[perguntaAle]){
                correto(view);
            }else{
                falso(view);
            }
        }
        if(quiz.equals("Rutherford")){
            if(Integer.parseInt(view.getTag().toString())==gabaritoRutherford[perguntaAle]){
                correto(view);
            }else{
                falso(view);
            }
        }
        if(quiz.equals("Bohr")){
            if(Integer.parseInt(view.getTag().toString())==gabaritoBorh[perguntaAle]){
                correto(view);
            }else{
                falso(view);
            }
        }

    }

    /**
     * Asks before leaving the match. The countdown keeps running while the dialog is open, and
     * "Não" only closes the dialog.
     */
    public void onBackPressed(){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Você realmente deseja sair da partida da partida?(O tempo esta contando!)")
                    .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Cancelled first so the timer can't call tempoEsgota after the player
                            // has chosen to leave.
                            countDownTimer.cancel();
                            sair();
                        }
                    })
                    .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    }).setCancelable(false);
            AlertDialog alert = builder.create();
            alert.show();


    }
    /**
     * Opens the quiz choice screen. This activity then pauses, and onPause finishes it.
     */
    public void sair(){
        Intent intent = new Intent(QuizActivity.this,EscolhaQuizActivity.class);
        startActivity(intent);
    }


    //aplica cor verde para o acerto da questão
    public void correto(View view){

        // The previous player is released before a new one is created, so only one sound player is
        // held at a time.
        if(audioHabilitado){
            if(mp!=null){mp.release();}
            mp=MediaPlayer.create(getApplicationContext(),R.raw.correct);
            mp.start();
        }

        // Maps the tapped view's id to its button field, so only that button is highlighted.
        switch(view.getId()){
            case R.id.AlterA:corCerto(respA);
                break;
            case R.id.AlterB:corCerto(respB);
                break;
            case R.id.AlterC:corCerto(respC);
                break;
            case R.id.AlterD:corCerto(respD);
                break;
        }
    }

    /**
     * Shows the green highlight for 1.5 s, then scores. The countdown is cancelled first so a
     * timeout can't also advance the match during the wait.
     */
    public void corCerto(Button bt){

        respostaPendente=true;
        cor=bt;
        cor.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonscorrect));
        countDownTimer.cancel();
        //após tempo volto ao o estado inicial.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                cor.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttons));
                // Cleared before validaCerto so the next question accepts taps.
                respostaPendente=false;
                validaCerto();
            }
        },1500);
    }
    /**
     * Fixed-points variant: 100 for indexes 0–1, 150 for 2–3 and 200 for 4–5, followed by the same
     * advance step as validaCerto.
     */
    public void validaCerto_old(){
        if(perguntaAle<2){
            pontuacao+=100;
        }else if(perguntaAle>1&&perguntaAle<4){
            pontuacao+=150;
        }else if(perguntaAle>3&&perguntaAle<6){
            pontuacao+=200;
        }
        pontAtual.setText(pontuacao+"pts");
        contadorPergunta++;

        if(contadorPergunta<6){

            jogo(contadorPergunta);
        }
        else{
            countDownTimer.cancel();
            gotoRanking();
        }



    }

    //soma a pontuacao da pergunta respondida
    public void validaCerto(){
      // Adds the points the current set's table gives this question, e.g. Dalton at index 4 adds
      // pontuacaoDalton[4].
      switch (quiz){
          case "Dalton":pontuacao+=pontuacaoDalton[perguntaAle];break;
          case "Thomson":pontuacao+=pontuacaoThomson[perguntaAle];break;
          case "Rutherford":pontuacao+=pontuacaoRutherford[perguntaAle];break;
          case "Bohr":pontuacao+=pontuacaoBorh[perguntaAle];break;
      }


        pontAtual.setText(pontuacao+"pts");
        contadorPergunta++;

        // For example, after the sixth question the counter goes from 5 to 6, so the ranking opens
        // instead of a new question.
        if(contadorPergunta<6){

            jogo(contadorPergunta);
        }
        else{
            // No further question starts, so the timer is stopped before leaving.
            countDownTimer.cancel();
            gotoRanking();
        }
    }

    //aplica cor vermelha a alternativa errada
    public void falso(View view){
        if(audioHabilitado){
            if(mp!=null){mp.release();}
            mp=MediaPlayer.create(getApplicationContext(),R.raw.wrong);
            mp.start();
        }

        switch(view.getId()){
            case R.id.AlterA:corErrado(respA);
                break;
            case R.id.AlterB:corErrado(respB);
                break;
            case R.id.AlterC:corErrado(respC);
                break;
            case R.id.AlterD:corErrado(respD);
                break;
        }
    }


    /**
     * Mirrors corCerto with a red highlight, but continues to validaErrado, which adds no points.
     */
    public void corErrado(Button bt){
        respostaPendente=true;
        cor=bt;
        cor.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonswrong));
        countDownTimer.cancel();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                cor.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttons));
                respostaPendente=false;
                validaErrado();
            }
        },1500);
    }

    /**
     * Puts back the normal background. jogo calls it for all four buttons, so last question's
     * highlight never carries over.
     */
    public void corPadrao(Button bt){
        cor=bt;
        cor.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttons));
    }



    /**
     * A wrong answer scores nothing and only moves the match forward.
     */
    public void validaErrado(){

        contadorPergunta++;
        if(contadorPergunta<6){
            jogo(contadorPergunta);
        }
        else{
            countDownTimer.cancel();
            gotoRanking();
        }

    }
    /**
     * A timeout scores nothing. Unlike the answer paths, there is no cancel before the ranking,
     * because the timer that called this has already finished.
     */
    public void tempoEsgota(){

        contadorPergunta++;
        if(contadorPergunta<6){
            jogo(contadorPergunta);
        }
        else{

            gotoRanking();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Any pause, whether the user leaves or the app goes to the background, ends the match,
        // since the activity is finished.
        finish();
        // The match ends here: its timer, the answer waiting to be scored and the sound stop too.
        countDownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        if(mp!=null){mp.release();}

    }
    /**
     * Passes the player name and quiz set to the score screen. The score itself is not put in the
     * intent; it stays in the static pontuacao.
     */
    public void gotoRanking(){

        Intent intent = new Intent(QuizActivity.this,PontuacaoActivity.class);
        intent.putExtra("player", playerName);
        intent.putExtra("quiz",quiz);
        startActivity(intent);
    }

    public void checaAudio() {
        // Defaults to false when nothing has been saved, so sound starts off on first use.
        audioHabilitado = sharedPref.getBoolean("AUDIO", false);
        if (audioHabilitado) {
            audioButton.setBackgroundResource(R.drawable.ic_volume_up_white_36dp);

        } else {
            audioButton.setBackgroundResource(R.drawable.ic_volume_off_white_36dp);
        }
    }

}
