/*
 * Checks ARQuery in both directions. It builds a SELECT from added fields, clauses and bound
 * inputs. It also parses an existing statement into its parts and rebuilds it with upper-case
 * keywords.
 */
package calnetra;

import static org.junit.Assert.*;

import org.junit.Test;

public class ARQueryTest {

    @Test
    public void menyusunQueryDariKlausa() {
        ARQuery q = new ARQuery("BARANG", "KODE");
        q.addField("NAMA");
        q.addWhere("HARGA > 1000");
        q.addWhere("OR", "NAMA = 'Pena'");
        // inputString adds a placeholder condition joined with AND and records B1 as the first
        // bound input.
        q.inputString("KODE", "=", "B1");
        q.addOrder("NAMA");
        q.addGroup("KODE,NAMA");
        assertEquals("SELECT KODE,NAMA FROM BARANG WHERE HARGA > 1000 OR NAMA = 'Pena' AND KODE=?"
                + " GROUP BY KODE,NAMA ORDER BY NAMA", q.toString());
        assertEquals("B1", q.getInput().get(0));
    }

    @Test
    public void menguraiQueryApaAdanya() throws Exception {
        String sql = "select KOTA, count(*) from PELANGGAN where NAMA='Ani' group by KOTA order by KOTA desc";
        ARQuery q = new ARQuery();
        q.parseQuery(sql);
        // Parsed parts keep their own case and spacing. In the rebuilt string only the keywords
        // change case.
        assertEquals("KOTA, count(*)", q.getField());
        assertEquals("PELANGGAN", q.getTable());
        assertEquals("NAMA='Ani'", q.getWhere());
        assertEquals("KOTA", q.getGroup());
        assertEquals("KOTA desc", q.getOrder());
        assertEquals("SELECT KOTA, count(*) FROM PELANGGAN WHERE NAMA='Ani' GROUP BY KOTA ORDER BY KOTA desc", q.toString());
        q.parseQuery("SELECT * FROM BARANG ORDER BY NAMA");
        assertEquals("BARANG", q.getTable());
        // A statement with no WHERE gives an empty string, not null.
        assertEquals("", q.getWhere());

        // a literal survives the model's re-query on sort
        ARTableModel m = new ARTableModel(Db.baru(), "SELECT * FROM BARANG WHERE NAMA='Pena'",
                java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, java.sql.ResultSet.CONCUR_READ_ONLY);
        // setOrder(1) sorts on column 1. One row coming back means the WHERE filter was kept
        // through the re-query.
        m.setOrder(1);
        assertEquals(1, m.getRowCount());
    }
}
