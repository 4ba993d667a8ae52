package calnetra;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.Test;

public class ARTableModelOrclTest {

    @Test
    public void modelPadaJTableBiasa() throws Exception {
        Connection con = Db.baru();
        ARTableModelOrcl m = new ARTableModelOrcl(con, "SELECT * FROM BARANG",
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
        JTable t = new JTable(m);
        assertEquals(3, t.getRowCount());

        t.setValueAt("Pulpen", 0, 1);
        m.commit();
        assertEquals("Pulpen", Db.nilai(con, "SELECT NAMA FROM BARANG WHERE KODE='B1'"));
        t.setValueAt(1, 1, 2);
        // rollback leaves B2 at its stored 7000.
        m.rollback();
        assertEquals(7000, Db.nilai(con, "SELECT HARGA FROM BARANG WHERE KODE='B2'"));

        // a new row is inserted and committed at once, with a placeholder for the NOT NULL key
        m.addEmptyRow();
        assertEquals(4, t.getRowCount());
        // The placeholder key is '?', and the row is already in the database before any commit.
        assertEquals(1, ((Number) Db.nilai(con, "SELECT COUNT(*) FROM BARANG WHERE KODE='?'")).intValue());
        int baru = 0;
        while (!"?".equals(t.getValueAt(baru, 0))) baru++;
        t.setValueAt("B9", baru, 0);
        m.commit();
        assertEquals(1, ((Number) Db.nilai(con, "SELECT COUNT(*) FROM BARANG WHERE KODE='B9'")).intValue());
        // HSQLDB closes an updatable cursor at commit, where Oracle keeps it open: read it again
        m.display();
        baru = 0;
        while (!"B9".equals(t.getValueAt(baru, 0))) baru++;

        // the JTable is told of each change of rows
        final int[] kabar = new int[1];
        m.addTableModelListener(new TableModelListener() {

            public void tableChanged(TableModelEvent e) {
                kabar[0]++;
            }
        });
        m.deleteRow(baru);
        assertNull(Db.nilai(con, "SELECT KODE FROM BARANG WHERE KODE='B9'"));
        assertEquals(3, t.getRowCount());
        // deleteRow sends exactly one event.
        assertEquals(1, kabar[0]);

        m.setOrderDesc(2);
        // A sort sends one more.
        assertEquals(2, kabar[0]);
        assertEquals("B2", t.getValueAt(0, 0));
        m.setOrder(2);
        assertEquals("B3", t.getValueAt(0, 0));

        // a refused write rolls back every pending edit, and the rows show it
        t.setValueAt("Pulpen", 0, 1);
        t.setValueAt("Pensil dengan nama yang jauh terlalu panjang", 1, 1);
        // The over-long name is refused, so the earlier Pulpen edit is undone too and row 0, first
        // by price, reads Pensil again.
        assertEquals("Pensil", t.getValueAt(0, 1));
    }
}
