/*
 * Checks ARRenderCell's two modes. One colours table cells by cell, row and column. The other
 * draws two horizontal bars per row from a pair of value arrays and is checked by painting into an
 * image and sampling pixels.
 */
package calnetra;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.swing.JTable;

import org.junit.Test;

public class ARRenderCellTest {

    @Test
    public void warnaSelBarisKolom() throws Exception {
        ARTable t = ARTableTest.barang(Db.baru());
        ARRenderCell warna = new ARRenderCell();
        t.setDefaultRenderer(Object.class, warna);
        t.setDefaultRenderer(Integer.class, warna);
        warna.setColumnColor(2, Color.blue);
        warna.setRowColor(1, Color.green);
        warna.setCellColor(1, 2, Color.red);
        // Cell (1,2) has a row colour, a column colour and a cell colour, and red wins, so a cell
        // colour takes precedence over both of the others.
        assertEquals(Color.red, t.prepareRenderer(t.getCellRenderer(1, 2), 1, 2).getBackground());
        assertEquals(Color.green, t.prepareRenderer(t.getCellRenderer(1, 1), 1, 1).getBackground());
        assertEquals(Color.blue, t.prepareRenderer(t.getCellRenderer(0, 2), 0, 2).getBackground());
        // a selected cell with no colour of its own shows the selection
        t.setRowSelectionInterval(0, 0);
        assertEquals(t.getSelectionBackground(), t.prepareRenderer(t.getCellRenderer(0, 1), 0, 1).getBackground());
        // A column colour still shows on a selected row. Only uncoloured cells take the selection
        // background.
        assertEquals(Color.blue, t.prepareRenderer(t.getCellRenderer(0, 2), 0, 2).getBackground());
        // the focused cell is yellow
        Component fokus = warna.getTableCellRendererComponent(t, "x", false, true, 0, 0);
        assertEquals(Color.yellow, fokus.getBackground());
    }

    @Test
    public void grafikBatang() {
        JTable t = new JTable(2, 1);
        t.getColumnModel().getColumn(0).setPreferredWidth(100);
        ARRenderCell grafik = new ARRenderCell();
        // Each array holds one value per row. For row 0 that is 50 in the first array and 20 in
        // the second, against a 100-pixel column.
        grafik.setGrafik(t, new int[]{50, 100}, new int[]{20, 100});
        Component c = grafik.getTableCellRendererComponent(t, null, false, false, 0, 0);
        // The component is sized by hand to the column width before painting, because nothing lays
        // it out here.
        c.setSize(100, 16);
        BufferedImage gambar = new BufferedImage(100, 16, BufferedImage.TYPE_INT_RGB);
        c.paint(gambar.getGraphics());
        // the planned bar (blue, y=5) runs to 50, the actual one (red, y=11) to 20
        assertEquals(Color.blue.getRGB(), gambar.getRGB(40, 5));
        // The sample points sit on either side of each bar's end: x=40 inside and x=60 past the
        // first bar, x=10 and x=30 around the second. White is the background.
        assertEquals(Color.white.getRGB(), gambar.getRGB(60, 5));
        assertEquals(Color.red.getRGB(), gambar.getRGB(10, 11));
        assertEquals(Color.white.getRGB(), gambar.getRGB(30, 11));
    }
}
