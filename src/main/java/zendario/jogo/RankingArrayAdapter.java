/*
 * Turns Ranking objects from the server into item_lista rows showing name, points and type. The
 * same list is given to the superclass and kept in rankings, so the row count and the indexes read
 * in getView refer to the same items.
 */
package zendario.jogo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import zendario.jogo.database.Ranking;

class RankingArrayAdapter extends ArrayAdapter<Ranking> {
    /**
     * Replaced in the constructor by the list passed in, not a copy of it.
     */
    ArrayList<Ranking>rankings = new ArrayList<>();


    public RankingArrayAdapter(Context mCtx,int resource,ArrayList<Ranking>objects) {
        super(mCtx, resource,objects);
        this.rankings = objects;

    }

    @Override
    public int getCount() {
        // Delegates to the superclass count of the shared list.
        return super.getCount();
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, and the three text views are filled from the item
        // at position.
        View v =  inflater.inflate(R.layout.item_lista, null);
        TextView nome = (TextView) v.findViewById(R.id.listaNome);
        TextView pontos = (TextView) v.findViewById(R.id.listaPont);
        TextView tipo = (TextView) v.findViewById(R.id.listaTipo);

        nome.setText(rankings.get(position).getNome());

        pontos.setText(String.valueOf(rankings.get(position).getPontuacao()));

        tipo.setText(String.valueOf(rankings.get(position).getTipo()));


        return v;
    }
}
