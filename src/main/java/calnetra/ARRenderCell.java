/*
 * Renders table cells with backgrounds chosen per cell, per row or per column, and can instead
 * draw two horizontal bars across a row. Colours sit in a map keyed "row:column", with -1 standing
 * for any row or any column. Each render call records the row and column it served. Once setGrafik
 * has supplied the table and the two length arrays, paint uses that row to pick the bar lengths.
 */
package calnetra;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class ARRenderCell extends DefaultTableCellRenderer {
    Map colors;
    int baris;
    int kolom;

    public ARRenderCell() {
        colors = new HashMap();
        for (int i=0;i<20;i++) {
            stopGambarRencana[i]=false;
            stopGambarRealisasi[i]=false;
        }
    }

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
                                            column);
        // A focused cell is always yellow. A selected cell keeps the superclass's selection
        // background unless a colour is stored for it, and an unselected cell without one gets a
        // null background.
        if (hasFocus == true) { // ini ada focusnya
            this.setBackground(Color.yellow);
        } else if (!isSelected || getCellColor(row, column) != null) {
            this.setBackground(getCellColor(row, column));
        }

        baris = row;
        kolom = column;
        return this;
    }

    /**
     * Lookup runs exact cell, then whole row, then whole column, so setCellColor(2,3,c) beats
     * setRowColor(2,c), which beats setColumnColor(3,c).
     */
    public Color getCellColor(int row, int column) {
        String key = getKey(row, column);
        Object o = colors.get(key);
        if (o != null) {
            return (Color) o;
        }

        key = getKey(row, -1);
        o = colors.get(key);
        if (o != null) {
            return (Color) o;
        }

        key = getKey(-1, column);
        o = colors.get(key);
        if (o != null) {
            return (Color) o;
        }

        return null;
    }

    public void setCellColor(int row, int column, Color color) {
        String key = getKey(row, column);
        colors.put(key, color);
    }

    public void setColumnColor(int column, Color color) {
        setCellColor(-1, column, color);
    }

    public void setRowColor(int row, Color color) {
        setCellColor(row, -1, color);
    }

    private String getKey(int row, int column) {
        return (row + ":" + column);
    }

    private void gambarGrafik(Graphics g){
        g.setColor(Color.blue);
        setGambarGrafik(g,0);
        g.setColor(Color.red);
        setGambarGrafik(g,1);


    }

    public void paint(Graphics g) {
        // Once bars are on, only the bars are drawn, not the cell text.
        if (adaGrafik==true) gambarGrafik(g);
        else super.paintComponent(g);

    }
    public void setGrafik(JTable tabel,int[] GrafikRencana, int[] GrafikRealisasi) {
        this.tabelnya=tabel;
        this.adaGrafik=true;
        this.grafikRencana = GrafikRencana;
        this.grafikRealisasi = GrafikRealisasi;
    }
    private void setGambarGrafik(Graphics g,int kondisi){
        // Rows past the end of the plan array draw nothing, and the actual array must be at least
        // as long as the plan array.
        if (this.baris<=grafikRencana.length-1) {
            Graphics2D g2 = (Graphics2D)g;
            g2.setStroke(bstroke);
            // Bar lengths are measured from the table's left edge; the total is this cell's right
            // edge by preferred widths, so the cell starts at the total minus its width.
            int totalPjKolom = getTotalPjgKolom();
            int panjangGrafik=0;
            int posY=0;
            if (kondisi==0) {
                panjangGrafik = grafikRencana[this.baris];
                posY=5;
            } else  {
                panjangGrafik = grafikRealisasi[this.baris];
                posY=11;
            }
            if (panjangGrafik>totalPjKolom)
                g2.drawLine(0,posY,this.getWidth(),posY);
            else if (panjangGrafik==totalPjKolom)
                g2.drawLine(0,posY,this.getWidth(),posY);
            else{
                // For example, with columns of preferred width 100 and 80, a cell in column 1 that
                // is 80 wide, and a length of 150, the bar runs from 0 to 50 and white covers 50
                // to 80.
                g2.drawLine(0,posY,panjangGrafik+this.getWidth()-totalPjKolom,posY);
                g2.setColor(Color.white);
                g2.drawLine(panjangGrafik+this.getWidth()-totalPjKolom,posY,getWidth(),posY);
            }
        }
    }
    private int getTotalPjgKolom() {
        int total=0;
        for (int i=0;i<=this.kolom;i++) {
           TableColumn col = this.tabelnya.getColumnModel().getColumn(i);
           total = total+col.getPreferredWidth();
        }
        return total;
    }

    boolean adaGrafik=false;
    boolean[] stopGambarRencana = new boolean[20];
    boolean[] stopGambarRealisasi = new boolean[20];
    int[] grafikRencana;
    int[] grafikRealisasi;
    JTable tabelnya;
    BasicStroke bstroke = new BasicStroke(3);

}
