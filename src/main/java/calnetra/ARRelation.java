/*
 * Ties a child ARTable to a source of key values and rebuilds the child's WHERE clause from them
 * before redisplaying it. The source is either an array of input components, read by refresh, or
 * columns of a parent table's selected row, read by display. Each constructor takes the child
 * columns either as names or as indexes and derives the other form from the child's model. It then
 * passes the column indexes and the component array to that model; the array is null when parent
 * columns were given. Text columns become ? parameters, date columns dates, and the rest numeric
 * literals joined with AND.
 */
package calnetra;

import java.sql.Date;

import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ARRelation {
    ARTable parent;
    /**
     * Parent column indexes whose values feed display, aligned by position with fieldAnak; only
     * the constructors taking int[] val set it.
     */
    int[]   kolomInduk;
    int[]   kolomAnak;
    String[] fieldAnak;
    /**
     * Input components read by refresh, one per child field at the same index; null when the
     * constructor took parent column indexes.
     */
    Object[] keyValue;

    ARTable table;

    // constructor
    public ARRelation(String[] fld, Object[] val,ARTable tbl, ARTable induk) {
        this.fieldAnak = fld;       // field dari anak
        this.keyValue=val;          // komponen dari induk
        this.table=tbl;             // table anak
        this.parent=induk;          // table induknya
        isiKolomAnak();
        // tentukan kolom input
        ((ARTableModel) table.getModel()).setKolomRelasi(kolomAnak);
        ((ARTableModel) table.getModel()).setObyekInduk(keyValue);
    }

    public ARRelation(String[] fld, Object[] val,ARTable tbl) {
        this.fieldAnak = fld;
        this.keyValue=val;
        this.table=tbl;
        this.parent=null;
        isiKolomAnak();
        ((ARTableModel) table.getModel()).setKolomRelasi(kolomAnak);
        ((ARTableModel) table.getModel()).setObyekInduk(keyValue);
    }

    public ARRelation(String[] fld, int[] val,ARTable tbl, ARTable induk) {
        this.fieldAnak = fld;
        this.kolomInduk=val;
        this.table=tbl;
        this.parent=induk;
        isiKolomAnak();
        ((ARTableModel) table.getModel()).setKolomRelasi(kolomAnak);
        ((ARTableModel) table.getModel()).setObyekInduk(keyValue);
    }

    /**
     * Without the induk argument parent stays null, so display needs setParent first.
     */
    public ARRelation(String[] fld, int[] val,ARTable tbl) {
        this.fieldAnak = fld;
        this.kolomInduk=val;
        this.table=tbl;
        isiKolomAnak();
        ((ARTableModel) table.getModel()).setKolomRelasi(kolomAnak);
        ((ARTableModel) table.getModel()).setObyekInduk(keyValue);
    }

    public ARRelation(int[] fld, Object[] val,ARTable tbl, ARTable induk) {
        this.kolomAnak = fld;
        this.keyValue=val;
        this.table=tbl;
        this.parent=induk;
        isiFieldAnak();
        ((ARTableModel) table.getModel()).setKolomRelasi(kolomAnak);
        ((ARTableModel) table.getModel()).setObyekInduk(keyValue);
    }

    public ARRelation(int[] fld, Object[] val,ARTable tbl) {
        this.kolomAnak = fld;
        this.keyValue=val;
        this.table=tbl;
        this.parent=null;
        isiFieldAnak();
        ((ARTableModel) table.getModel()).setKolomRelasi(kolomAnak);
        ((ARTableModel) table.getModel()).setObyekInduk(keyValue);
    }

    public ARRelation(int[] fld, int[] val,ARTable tbl, ARTable induk) {
        this.kolomAnak = fld;
        this.kolomInduk=val;
        this.table=tbl;
        this.parent=induk;
        isiFieldAnak();
        ((ARTableModel) table.getModel()).setKolomRelasi(kolomAnak);
        ((ARTableModel) table.getModel()).setObyekInduk(keyValue);
    }

    public ARRelation(int[] fld, int[] val,ARTable tbl) {
        this.kolomAnak = fld;
        this.kolomInduk=val;
        this.table=tbl;
        isiFieldAnak();
        ((ARTableModel) table.getModel()).setKolomRelasi(kolomAnak);
        ((ARTableModel) table.getModel()).setObyekInduk(keyValue);
    }

    public ARTable getTable() {
        return table;
    }

    public void setParent(ARTable ind) {
        // The child model also receives the new parent and its key columns.
        this.parent=ind;
        ((ARTableModel) table.getModel()).setParent(ind,kolomInduk);
    }
    public ARTable getParent() {
        return this.parent;
    }

    private void prepareQuery() {
        // memproses model linking
        ARTableModel mdl = (ARTableModel) table.getModel();
        // Clearing the clause also empties the queued parameter values, so each pass starts fresh.
        mdl.getQuery().setWhere("");
        for (int i=0;i<fieldAnak.length;i++) {
            String ob = null;
            // The component kind is found from the text of its runtime class name; an object that
            // matches none of the four leaves ob null.
            if (keyValue[i].getClass().toString().contains("JTextField"))
                ob = ((JTextField) keyValue[i]).getText();
            if (keyValue[i].getClass().toString().contains("JTextArea"))
                ob = ((JTextArea) keyValue[i]).getText();
            if (keyValue[i].getClass().toString().contains("ARListCombo"))
                ob = (String) ((ARListCombo) keyValue[i]).getSelectedItem();
            if (keyValue[i].getClass().toString().contains("ARDateCombo"))
                ob = (String) ((ARDateCombo) keyValue[i]).getSelectedItem();
            // The child column's class decides how the value enters the query: its name containing
            // STRING, containing DATE, or neither.
            String cls = mdl.columnClass(fieldAnak[i]).toString().toUpperCase();
            if (cls.contains("STRING")) {
                if (ob!=null) {
                    mdl.getQuery().inputString(fieldAnak[i],"=",ob);  
                }else{			    
                    mdl.getQuery().inputString(fieldAnak[i],"=","");  

                            }
            } else if (cls.contains("DATE")) {
                // A date column with no text adds no condition at all.
                if (ob!=null) mdl.getQuery().inputSqlDate(fieldAnak[i],"=",ARUtility.str2SqlDate(ob));
            } else {
                // A null or non-numeric value is replaced by -9999, so the column is still
                // compared against a number.
                String angka = angkaLiteral(ob);
                if (angka==null) {
                    mdl.getQuery().addWhere("AND",fieldAnak[i]+"="+-9999+"");                           
                } else {
                    mdl.getQuery().addWhere("AND",fieldAnak[i]+"="+angka+"");
                }
            }
        }
    }

    private void clausaWhere(){
        ARTableModel mdl = (ARTableModel) table.getModel();
        mdl.getQuery().setWhere("");
        for (int i=0;i<kolomInduk.length;i++) {
            Object ob;
            ARTable induk = this.parent;
            // With no row selected, the parent's first row supplies the keys.
            int brs = induk.getSelectedRow();
            if (brs<0) brs=0;
            ob = induk.getModel().getValueAt(brs,kolomInduk[i]);
            String cls = mdl.columnClass(fieldAnak[i]).toString().toUpperCase();
            if (cls.contains("STRING")) {
                if (ob!=null) {
                    mdl.getQuery().inputString(fieldAnak[i],"=",ob.toString());
                }else{
                   mdl.getQuery().inputString(fieldAnak[i],"=",""); 
                }
            } else if (cls.contains("DATE")) {
                if (ob!=null) mdl.getQuery().inputSqlDate(fieldAnak[i],"=",(Date)ob);
            } else {
                if (ob!=null) {
                    // The value is inlined through its toString, so a child field id with value 42
                    // appends id=42 with AND.
                    mdl.getQuery().addWhere("AND",fieldAnak[i]+"="+ob+"");
                }else{
                    mdl.getQuery().addWhere("AND",fieldAnak[i]+"="+-9999+"");
                }
            }
        }
    }

    /**
     * Returns the trimmed text as a plain BigDecimal string, so " 12.50 " gives "12.50" and "1e3"
     * gives "1000". Text that cannot be parsed gives null, so only numeric text reaches the SQL.
     */
    private static String angkaLiteral(String s) {
        if (s==null) return null;
        try {
            return new java.math.BigDecimal(s.trim()).toPlainString();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Keys come from the input components here, whereas display takes them from the parent's
     * selected row.
     */
    public void refresh() {
        prepareQuery();
        table.display();
    }

    public void display() {
        clausaWhere();
        table.display();
    }

    private void isiKolomAnak(){
        // isi kolomAnak berdasarkan fieldAnak dan daftar kolomNya...
        kolomAnak=new int[fieldAnak.length];
        for (int i=0;i<fieldAnak.length;i++) {
            // Leaves kolomAnak the same length as fieldAnak and aligned with it index by index.
            kolomAnak[i] = ((ARTableModel) table.getModel()).getIndexKolom(fieldAnak[i]);
        }
    }
    private void isiFieldAnak(){
        // isi fieldAnak berdasar kolomAnak
        fieldAnak = new String[kolomAnak.length];
        for (int i=0;i<kolomAnak.length;i++) {
            fieldAnak[i] =((ARTableModel) table.getModel()).getNamaKolom(kolomAnak[i]);
        }
    }


}
