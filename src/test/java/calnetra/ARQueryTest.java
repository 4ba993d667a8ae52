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
        q.inputString("KODE", "=", "B1");
        q.addOrder("NAMA");
        q.addGroup("KODE,NAMA");
        assertEquals("SELECT KODE,NAMA FROM BARANG WHERE HARGA > 1000 OR NAMA = 'Pena' AND KODE=?"
                + " GROUP BY KODE,NAMA ORDER BY NAMA", q.toString());
        assertEquals("B1", q.getInput().get(0));
    }
}
