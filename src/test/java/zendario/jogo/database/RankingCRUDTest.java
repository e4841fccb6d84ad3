/*
 * Checks RankingCRUD against the test database. insert returns a positive id, and update keyed by
 * that id changes exactly one row. getRankingList returns maps keyed "nome", "pont" and "tipo",
 * and delete by id leaves the other row.
 */
package zendario.jogo.database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RankingCRUDTest {

    @Test
    public void insertUpdateAndDeleteWorkOnTheRankingTable() {
        RankingCRUD crud = new RankingCRUD(RuntimeEnvironment.getApplication());
        int ana = crud.insert(new Ranking("Ana", 300, "Dalton"));
        assertTrue(ana > 0);
        crud.insert(new Ranking("Bia", 600, "Bohr"));

        Ranking changed = new Ranking("Ana", 900, "Thomson");
        // ranking_id is package-private, so this test sets it directly to choose which row update
        // changes.
        changed.ranking_id = ana;
        assertEquals(1, crud.update(changed));
        ArrayList<HashMap<String, String>> list = crud.getRankingList();
        // Ana comes first after her update to 900, ahead of Bia's 600.
        assertEquals("Ana", list.get(0).get("nome"));
        assertEquals("900", list.get(0).get("pont"));
        assertEquals("Thomson", list.get(0).get("tipo"));
        assertEquals("Bia", list.get(1).get("nome"));

        crud.delete(ana);
        assertEquals(1, crud.getRankingList().size());
        assertEquals("Bia", crud.getRankingList().get(0).get("nome"));
    }
}
