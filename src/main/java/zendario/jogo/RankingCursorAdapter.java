package zendario.jogo;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

/**
 * Binds local ranking rows. The cursor must have "nome" and "pontuacao" columns, plus the "_id"
 * column that CursorAdapter requires.
 */
public class RankingCursorAdapter extends CursorAdapter{

    public RankingCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    // The newView method is used to inflate a new view and return it,
    // you don't bind any data to the view at this point.
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        return LayoutInflater.from(context).inflate(R.layout.item_lista, parent, false);
    }

    // The bindView method is used to bind all data to a given view
    // such as setting the text on a TextView.
    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        TextView nomeTV = (TextView) view.findViewById(R.id.listaNome);
        TextView pontTV = (TextView) view.findViewById(R.id.listaPont);

        String nome = cursor.getString(cursor.getColumnIndex("nome"));
        // The score is read as text, so it is shown exactly as stored. The type column is not
        // shown in the local list.
        String pontuacao = cursor.getString(cursor.getColumnIndex("pontuacao"));

        nomeTV.setText(nome);
        pontTV.setText(pontuacao);
    }

}
