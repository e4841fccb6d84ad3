/*
 * Stores and reads scores in the ranking table through a dbHelper made from the given Context.
 * Each write opens the writable database, runs one statement and closes it again, and reads return
 * rows with the highest score first.
 */
package zendario.jogo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class RankingCRUD {

    private dbHelper dh;

    public RankingCRUD(Context context) {
        dh = new dbHelper(context);
    }

    /**
     * Returns the new row's _id, or -1 when SQLite rejects the insert, narrowed from long to int.
     */
    public int insert(Ranking r){
        SQLiteDatabase db = dh.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("nome", r.getNome());
        values.put("pontuacao", r.getPontuacao());
        values.put("tipo", r.getTipo());
        long ranking_id = db.insert("ranking", null, values);
        db.close();
        Log.d("JOGO", "insert: " + ranking_id);
        return (int) ranking_id;
    }

    /**
     * Removes the row whose _id matches; an id with no row changes nothing.
     */
    public void delete(int ranking_id) {
        SQLiteDatabase db = dh.getWritableDatabase();
        db.delete("ranking", "_id= ?", new String[]{String.valueOf(ranking_id)});
        db.close();
    }

    /**
     * Returns the number of rows changed, so 0 means no row had that id; _id is also written back
     * with its own value.
     */
    public long update(Ranking r) {
        SQLiteDatabase db = dh.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_id", r.getRanking_id());
        values.put("nome", r.getNome());
        values.put("pontuacao", r.getPontuacao());
        values.put("tipo", r.getTipo());
        long ranking_id = db.update("ranking", values, "_id= ?", new String[]{String.valueOf(r.getRanking_id())});
        db.close();
        return ranking_id;
    }


    /**
     * The score comes back as a decimal string under the key pont, not pontuacao, so 150 becomes
     * "150"; an empty table yields an empty list because moveToFirst returns false.
     */
    public ArrayList<HashMap<String, String>> getRankingList() {
        SQLiteDatabase db = dh.getReadableDatabase();
        String selectQuery = "SELECT nome, pontuacao, tipo FROM ranking ORDER BY pontuacao DESC;";
        ArrayList<HashMap<String, String>> ranking = new ArrayList<>();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                HashMap<String, String> ran = new HashMap<>();
                ran.put("nome", c.getString(c.getColumnIndex("nome")));
                ran.put("pont", String.valueOf(c.getInt(c.getColumnIndex("pontuacao"))));
                ran.put("tipo", c.getString(c.getColumnIndex("tipo")));
                ranking.add(ran);
            }
            while (c.moveToNext());
        }
        c.close();
        db.close();
        return ranking;
    }



    /**
     * Neither the cursor nor the database is closed here, so the caller must close the cursor; it
     * holds every column, _id included.
     */
    public Cursor getRankingCursorList() {
        SQLiteDatabase db = dh.getReadableDatabase();
        String selectQuery = "SELECT * FROM ranking ORDER BY pontuacao DESC;";
        return db.rawQuery(selectQuery, null);
    }


}
