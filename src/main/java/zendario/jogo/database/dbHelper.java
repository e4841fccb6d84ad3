/*
 * Creates and versions the SQLite file that holds the ranking table read and written by
 * RankingCRUD.
 */
package zendario.jogo.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class dbHelper extends SQLiteOpenHelper{
    private static final String DATABASE_NAME = "jogo.db";
    /**
     * Raising this number makes onUpgrade run on existing installs.
     */
    private static final int DATABASE_VERSION = 2;

    //Construtor recebe o nome da base , versao da base , etc...
    public dbHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //Cria base de dados(tabelas no caso)
    @Override
    public void onCreate(SQLiteDatabase db){
        // AUTOINCREMENT keeps _id values from being reused after deletes.
        String CRIA_TABELA_RANKING = "CREATE TABLE " + "ranking" + "("
                + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT , "
                + "nome" + " TEXT, "
                + "tipo" + " TEXT, "
                + "pontuacao" + " INTEGER)";

        // A failed CREATE is only printed, which leaves the database without a ranking table.
        try{
            db.execSQL(CRIA_TABELA_RANKING);
        } catch (SQLException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        // Any version change drops every stored score and rebuilds an empty table.
        db.execSQL("DROP TABLE IF EXISTS ranking");
        onCreate(db);
    }
}
