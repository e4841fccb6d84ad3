package zendario.jogo.database;

/**
 * One row of the ranking table: who played, the points made and which quiz (tipo) was played.
 */
public class Ranking {
    int ranking_id;
    String nome;
    int pontuacao;
    String tipo;

    public Ranking() {
    }

    public Ranking(String nome, int pontuacao, String tipo) {
        this.nome = nome;
        this.pontuacao = pontuacao;
        this.tipo = tipo;
    }

    public int getRanking_id() {
        return ranking_id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public int getPontuacao() {
        return pontuacao;
    }

    public void setPontuacao(int pontuacao) {
        this.pontuacao = pontuacao;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
