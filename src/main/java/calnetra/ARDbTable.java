package calnetra;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Data Manipulator untuk operasi Database
 * <BR>Support JComboBox,ARListCombo,ARDateCombo,JTextArea
 * <BR>Support field yang bisa null atau tidak (not Null)
 * <BR>Menggunakan PreparedStatement dlm melakukan operasi,bukan TableModel
 * <BR>
 * Cara pakai
 * <BR>gunakan showRecord() untuk menampilkan komponen bila record yg dipoint sdh tetap(tidak sedang diedit,add,query)
 */
public class ARDbTable extends JPanel {

    //======tanggal expired======
    private static SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
    private String tglBerlaku = "01/01/2009";
    private Date masaBerlaku;
    //======end tanggal expired
    public static final int RECORD_NOT_CHANGE = 0;
    public static final int RECORD_UPDATE = 1;
    public static final int RECORD_INSERT = 2;
    public static final int RECORD_QUERY = 3;
    private int recordStatus;//menandakan sedang tdk edit/no/query
    private String[] tipeField;//menyimpan nama tipe field
    private String[] namaField;//menyimpan nama field
    private String namaTabel;
    private JComponent[] displayKomponen;//array komponen untu memunculkan data
    private Connection con;//db reference
    private String queryString;//query utk recordset
    private ResultSet rSet = null;
    private PreparedStatement stmt;
    private ResultSetMetaData rsmd;
    private int colCount;//jml kolom field
    private Vector vRef;//referensi komponen display combo table references
    private int vCount;
    private int rCount;
    private Vector vKeyField;
    private Vector vKeyComp;
    private Vector vRelation;
    private HashMap mapKey;
    private String duplicateMessage = "Duplikasi Primary Key ";
    private int rowCount;

    public ARDbTable() {
        vRef = new Vector();
        vKeyField = new Vector();
        vKeyComp = new Vector();
        vRelation = new Vector();
        mapKey = new HashMap();
        vCount = 0;
        rCount = 0;
        try {
            masaBerlaku = format.parse(tglBerlaku);
        } catch (Exception e) {
            masaBerlaku = new Date();
        }
    }

    /**
     * Method untuk menginisiasikan DB Reference dgn Data Uses dari Field - field Table
     * @param con Reference Database Connection
     * @param sqlStr String SQL dari Recordset yang mau digendong
     * @param komponen Array of GUIComponen for Data Uses/Display,Komponen ini digunakan secara urut,bisa berbeda dari ordinal field
     * Reset Everytime di Method ini
     */
    public void handleData(Connection con, String sqlStr, JComponent[] komponen) {
        // Once the current time is past masaBerlaku, this returns before any field is touched. The
        // previous connection, query, components and result set stay as they were, and nothing is
        // displayed.
        if (new Date().compareTo(masaBerlaku) > 0) {
            return;
        }
        this.con = con;//1.reference db
        queryString = sqlStr;//2.reference query
        displayKomponen = komponen;//3.reference komponen
        recordStatus = RECORD_NOT_CHANGE;//4.reset status
        namaTabel = getTable(queryString);//5. set Table Source
        vRef = new Vector();//6.reset cmb references
        vKeyField = new Vector();
        vKeyComp = new Vector();
        mapKey = new HashMap();
        vCount = 0;
        //7.get info dari Metadata colName,type,colCount
        if (new java.util.Date().compareTo(masaBerlaku) > 0) {
            return;
        }
        try {
            // The scroll-sensitive, updatable cursor is required. The last/beforeFirst/next
            // navigation and the save and delete calls on rSet all depend on it. A forward-only
            // cursor would fail at rSet.last() and fall into the catch.
            stmt = con.prepareStatement(queryString, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rSet = stmt.executeQuery();//buka recordset
            rsmd = rSet.getMetaData();//ambil meta datanya
            colCount = rsmd.getColumnCount();//jumlah kolom
            namaField = new String[colCount];
            tipeField = new String[colCount];
            for (int i = 1; i <= colCount; i++) {//loop simpan nama & tipe
                namaField[i - 1] = rsmd.getColumnName(i);
                // Type names are upper-cased so later checks can use contains("DATE"),
                // contains("CHAR") and similar without caring about case.
                tipeField[i - 1] = rsmd.getColumnTypeName(i).toUpperCase();
            }
            //8.hitung jumlah record
            rSet.last();
            rowCount = rSet.getRow();
            // beforeFirst() followed by next() leaves the cursor on row 1. On an empty result,
            // next() returns false and showData receives a cursor with no current row.
            rSet.beforeFirst();
            rSet.next();//9.restore posisi record ke pointer pertama
            ARRecord.showData(rSet, komponen);//10.send to bra

        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Re-runs the stored query against the stored connection and components, then rebuilds the
     * metadata, the row count and the display. It does not reset references, keys or recordStatus,
     * and it does not run the date check. It needs handleData or the main constructor to have set
     * con and queryString first.
     */
    public void refresh() {
        try {
            stmt = con.prepareStatement(queryString, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rSet = stmt.executeQuery();//buka recordset
            rsmd = rSet.getMetaData();//ambil meta datanya
            colCount = rsmd.getColumnCount();//jumlah kolom
            namaField = new String[colCount];
            tipeField = new String[colCount];
            for (int i = 1; i <= colCount; i++) {//loop simpan nama & tipe
                namaField[i - 1] = rsmd.getColumnName(i);
                tipeField[i - 1] = rsmd.getColumnTypeName(i).toUpperCase();
            }
            //8.hitung jumlah record
            rSet.last();
            rowCount = rSet.getRow();
            rSet.beforeFirst();
            rSet.next();//9.restore posisi record ke pointer pertama
            ARRecord.showData(rSet, displayKomponen);//10.send to bra

        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Menambahkan Komponen referensi dari table,tujuannya:
     * <BR>Ketika Browsing/First/Last pindah dari record satu ketempat lain,maka bgtpun juga
     * situasi referensi dari component ini
     * <BR>Komponen Reference bisa dari PK/FK
     * @param komponen
     * Format untuk adding referensi :
     * JComponent display,Reference DB,Query Ref,PK DB Ref,Desc Field DB Ref<BR>
     * Misal : <BR>
     * Obj JTextField,Mis Reference DB,
     * String="select namasales from sales where kodesales=?"
     * String PK field ="kodesales"
     * String Desc field ="namasales"
     * Rancangan pemakaian E.g:
     * ARDbTable.addReference(new Object[]{kodeSales,con,qRef,"kodesales","namasales"});
     *
     */
    public void addReference(JComponent[] komponen) {
        // vCount must stay equal to vRef.size(). showReference iterates up to vCount, not up to
        // the vector size.
        vRef.add(komponen);
        vCount++;
    }

    /**
     * Only entries with exactly 5 elements are used by showReference: display component, reference
     * connection, query, key field and description field. Any other length is kept in vRef but
     * skipped.
     */
    public void addReference(Object[] komponen) {
        vRef.add(komponen);
        vCount++;
    }

    /**
     * Constructor utama,gunakan method 'handleData(...)' untuk set/reset data
     */
    public ARDbTable(Connection con, String sqlStr, JComponent[] komponen) {
        // All collections are created before the date check. A constructor that returns early
        // therefore still leaves showReference, addRelation and addReference usable.
        vRef = new Vector();
        vKeyField = new Vector();
        vKeyComp = new Vector();
        vRelation = new Vector();
        mapKey = new HashMap();
        vCount = 0;
        this.con = con;//1.reference db
        queryString = sqlStr;//2.reference query
        displayKomponen = komponen;//3.reference komponen
        recordStatus = RECORD_NOT_CHANGE;//4.reset status
        namaTabel = getTable(queryString);//5. set Table Source
        try {
            masaBerlaku = format.parse(tglBerlaku);
        } catch (Exception e) {
            masaBerlaku = new Date();
        }
        // Past masaBerlaku, the instance is left with no result set, metadata or field arrays.
        // Later navigation and add() will hit null references.
        if (new Date().compareTo(masaBerlaku) > 0) {
            return;
        }
        try {
            stmt = con.prepareStatement(queryString, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
            rSet = stmt.executeQuery();//buka recordset
            rsmd = rSet.getMetaData();//ambil meta datanya
            colCount = rsmd.getColumnCount();//jumlah kolom
            namaField = new String[colCount];
            tipeField = new String[colCount];
            for (int i = 1; i <= colCount; i++) {//loop simpan nama & tipe
                namaField[i - 1] = rsmd.getColumnName(i);
                tipeField[i - 1] = rsmd.getColumnTypeName(i).toUpperCase();
            }
            rSet.last();
            rowCount = rSet.getRow();
            rSet.beforeFirst();
            rSet.next();
            ARRecord.showData(rSet, komponen);//10.send to bra
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Hapus data dari komponen,sesuai dari record table yang sedang dipoint
     * @return true jika delete berhasil
     */
    public boolean delete() {
        // showReference runs only after a successful delete, so the reference displays follow the
        // row the cursor moves to. rowCount is decremented locally rather than recounted.
        if (ARRecord.hapus(rSet, displayKomponen)) {
            showReference();
            rowCount--;
            try {
                // Commit failures are swallowed, and delete() still reports true. With auto-commit
                // on, this commit call is expected to throw and be ignored.
                con.commit();
            } catch (Exception e) {
            }
            return true;
        }
        return false;

    }

    /**
     * Menjadikan komponen editable,set recordStatus bisa save/cancel
     * @return true kalo bisa edit,utk saat ini selalu return true
     */
    public boolean editable() {
        recordStatus = RECORD_UPDATE;
        enabledComponent(true);
        // Focus goes to the first display component, so the component array must not be empty.
        displayKomponen[0].requestFocus();
        return true;
    }

    /**
     * Menghilangkan isi Komponen yg ada.Komponen siap utk dipakai inisiasi data baru
     * <BR>Pastikan SQL currenttable punya relationship toleran dgn komponen yg ada
     * @return true if insert si successful ,utk saat ini always true
     */
    public boolean add() {
        recordStatus = RECORD_INSERT;
        // The fields are cleared before they are enabled and defaulted. Reversing the order would
        // wipe the date defaults set in the loop below.
        clearComponent();
        enabledComponent(true);
        //cari tau auto increment
        for (int i = 0; i < tipeField.length; i++) {
            try {
                // An auto-increment column's component is assumed to be a JTextField. Any other
                // type makes the cast throw, and the exception is swallowed, so that column simply
                // stays editable.
                if (rsmd.isAutoIncrement(i + 1)) {
                    ((JTextField) displayKomponen[i]).setEditable(false);
                }
            } catch (Exception e) {
            }
            // Date-like columns are pre-filled with today's date in dd/MM/yyyy. A JTextField
            // or any subclass gets text; any other component class is cast to ARDateCombo.
            if (tipeField[i].contains("DATE") || tipeField[i].contains("TIMESTAMP")) {
                if (displayKomponen[i] instanceof JTextField) {
                    ((JTextField) displayKomponen[i]).setText(format.format(new Date()));
                } else {
                    ((ARDateCombo) displayKomponen[i]).setSelectedItem(format.format(new Date()));
                }
            }
        }
        displayKomponen[0].requestFocus();
        showReference();
        return true;
    }

    /**
     * Fungsi untuk melakukan update/save kedatabase,penyesuaian record saat ini kedatabase
     * @return true if save to db successfull,return false jika tdk
     */
    public boolean save() {
        // Saving while in query mode is refused so that query criteria typed into the fields are
        // never written as data.
        if (recordStatus == RECORD_QUERY) {
            return false;
        }
        boolean hasil;
        if (recordStatus == RECORD_UPDATE) {//kondisi update,save update
            if (ARRecord.saveUpdate(rSet, displayKomponen, tipeField)) {
                recordStatus = RECORD_NOT_CHANGE;
                hasil = true;
            } else {
                hasil = false;
            }
        } else {//handle new
            // Every status other than RECORD_UPDATE, including RECORD_NOT_CHANGE, takes the insert
            // path.
            if (ARRecord.saveNew(rSet, displayKomponen, tipeField)) {
                rowCount++;
                if (recordStatus == RECORD_INSERT) {
                    try {
                        // After an insert, the cursor is moved to the last row so the new record
                        // becomes current. Whether the inserted row actually appears there depends
                        // on the driver.
                        rSet.last();
                    } catch (Exception e) {
                    }
                }
                recordStatus = RECORD_NOT_CHANGE;
                hasil = true;
            } else {
                hasil = false;
            }
        }
        try {
            // The commit runs whether or not the save succeeded. A commit failure is printed but
            // does not change the returned result.
            con.commit();
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return hasil;
    }

    /**
     * Method untuk mengembalikan posisi record ke semula dan dimunculkan komponennya
     * @return true kalo bisa memunculkan kembali record
     */
    public boolean cancel() {
        // The current cursor row is shown again, discarding edits in the components. rSet itself
        // is not re-read.
        ARRecord.showData(rSet, displayKomponen);
        recordStatus = RECORD_NOT_CHANGE;
        return true;
    }

    /**
     * Method untuk move ke Record Sebelum Record Pointer
     * @return true
     */
    public boolean previous() {
        // Navigation always returns true. Hitting the start or end of the data is not reported to
        // the caller.
        ARRecord.movePrev(rSet, displayKomponen);
        showReference();
        return true;
    }

    /**
     * Method untuk move ke Record Terakhir dan display komponen nya
     * @return true
     */
    public boolean last() {
        ARRecord.moveLast(rSet, displayKomponen);
        showReference();
        return true;
    }

    /**
     * Method untuk move ke Record Pertama dan display komponen nya
     * @return true
     */
    public boolean first() {
        ARRecord.moveFirst(rSet, displayKomponen);
        showReference();
        return true;
    }

    /**
     * Method untuk move ke Record Sesudah Record Pointer
     * @return true
     */
    public boolean next() {
        ARRecord.moveNext(rSet, displayKomponen);
        showReference();
        return true;
    }

    /**
     * prepare untuk melakukan QUery Record
     * @return true==>Intance bisa query
     */
    public boolean prepareQuery() {
        recordStatus = RECORD_QUERY;
        enabledComponent(true);
        // In query mode the fields are enabled and then emptied. Whatever the user types becomes
        // the criteria for executeQuery.
        clearComponent();
        displayKomponen[0].requestFocus();
        return true;
    }

    /**
     * setelah data per query selesai diisi,jalankan method ini
     */
    public boolean executeQuery() {
        boolean berhasil = true;
        // The filtered result set replaces rSet, so navigation, save and delete then work only on
        // the matching rows. The previous statement is not closed here.
        rSet = ARRecord.prepareQuery(con, namaTabel, displayKomponen, namaField, tipeField);
        try {
            rSet.last();
            rowCount = rSet.getRow();
            rSet.beforeFirst();
            // A query with no matches returns false and leaves the components in query mode, still
            // enabled and holding the criteria. rowCount is set to 0.
            if (rSet.next()) {
                ARRecord.showData(rSet, displayKomponen);
                showReference();
            } else {
                berhasil = false;
                rowCount = 0;
                ARUtility.message("Tidak Ada Data Yang Memenuhi Syarat");
            }
        } catch (Exception e) {
            berhasil = false;
        }
        if (berhasil) {
            recordStatus = RECORD_NOT_CHANGE;
            enabledComponent(false);
        }
        // References are refreshed a second time on success and also when there are no matches, so
        // reference displays always track the current component values.
        showReference();
        return berhasil;
    }

    /**
     * Method ini untuk mengetahui posisi pointer current pd resultset
     * @return integer posisi record starting dgn 1
     * Return 0 for error
     */
    public int currentRow() {
        try {
            // Returns the 1-based row number, or 0 when there is no current row or rSet is null.
            return rSet.getRow();
        } catch (Exception e) {
            return 0;
        }
    }

    public int getRowCount() {
        return rowCount;
    }

    private void enabledComponent(boolean sts) {
        for (int i = 0; i < displayKomponen.length; i++) {
            // Components are told apart by their class name. A subclass whose name does not
            // contain one of these strings falls back to setEnabled. The "JTextField" check also
            // matches JFormattedTextField, so that later branch is never reached for it.
            if (displayKomponen[i].getClass().toString().contains("JComboBox")) {
                ((JComboBox) displayKomponen[i]).setEditable(sts);
            } else if (displayKomponen[i].getClass().toString().contains("ARDateCombo")) {
                ((ARDateCombo) displayKomponen[i]).setEnabled(sts);
            } else if (displayKomponen[i].getClass().toString().contains("ARListCombo")) {
                ((ARListCombo) displayKomponen[i]).setEnabled(sts);
            } else if (displayKomponen[i].getClass().toString().contains("JTextField")) {
                ((JTextField) displayKomponen[i]).setEditable(sts);
            } else if (displayKomponen[i].getClass().toString().contains("JTextArea")) {
                ((JTextArea) displayKomponen[i]).setEditable(sts);
            } else if (displayKomponen[i].getClass().toString().contains("JFormattedTextField")) {
                ((JFormattedTextField) displayKomponen[i]).setEditable(sts);
            } else if (displayKomponen[i].getClass().toString().contains("ARComboBox")) {
                ((ARComboBox) displayKomponen[i]).setEditable(sts);
            } else {
                displayKomponen[i].setEnabled(sts);
            }
        }
    }

    private void clearComponent() {
        for (int i = 0; i < displayKomponen.length; i++) {
            // Each component receives an empty string through ARRecord.showComponent. What "empty"
            // means for combos is decided there.
            ARRecord.showComponent(displayKomponen[i], "");
        }
    }

    /**
     * Parsing nama table dari query
     * (token sesudah keyword FROM)
     * @param query
     * @return nama table
     */
    private String getTable(String query) {
        // The table name is taken as the token after the first "FROM" found case-insensitively.
        // For "select a,b from sales where x=1" this gives "sales". A query without FROM makes
        // indexOf return -1, and substring then throws.
        int idx = query.toUpperCase().indexOf("FROM");//pointer hilang space from
        String adaTabel = query.substring(idx);
        StringTokenizer st = new StringTokenizer(adaTabel, " ");
        String hasil = "";
        if (st.hasMoreElements()) {
            hasil = st.nextToken();
        }
        if (st.hasMoreElements()) {
            hasil = st.nextToken();
        }
        return hasil;
    }

    /**
     * Menampilkan referensi dan relation untuk record saat ini
     */
    public void showReference() {
        // Every 5-element reference re-runs its lookup query with the current component value,
        // using the connection stored in that entry.
        for (int i = 0; i < vCount; i++) {
            Object obj = vRef.get(i);
            Object[] komp = (Object[]) obj;
            if (komp.length == 5) {
                ARRecord.getReferensi(con, komp[0], komp[1], komp[2], komp[3], komp[4]);
            }
        }
        //tampil relation
        showRelation();
    }

    /**
     * Untuk Menambahkan Relation antar tabel dan field
     */
    public void addRelation(ARRelation objR) {
        vRelation.add(objR);
        rCount++;
    }

    public void showRelation() {
        // rCount must stay equal to vRelation.size(), in the same way as vCount.
        for (int i = 0; i < rCount; i++) {
            ARRelation obj = (ARRelation) vRelation.get(i);
            obj.refresh();
        }
    }
    //Field Key n Komponen

    private void prosesKey() {
        // Prints each key field and its component class, as registered by setKeyActive.
        for (int i = 0; i < vKeyField.size(); i++) {
            String str = (String) vKeyField.get(i);
            JComponent comp = (JComponent) vKeyComp.get(i);
            System.out.println("Key Field :" + str);
            System.out.println("Key Type :" + comp.getClass().toString());
        }
    }

    /**
     * Method untuk mengetahui status instance EDIT/ADD/QUery/NorMal
     * RECORD_NOT_CHANGE>>kondisi browsing record up/down/First/Last
     * RECORD_UPDATE>>Setelah Drilldown edit tercapai
     * RECORD_INSERT>>Setelah DRilldown Add tercapai
     * RECORD_QUERY>>Setelah DRilldown Query tercapai
     * @return status code yg direpresentasikan dlm bentuk integer 0,1,2.3
     */
    public int getStatus() {
        return recordStatus;
    }

    /**
     * Method untuk mengetahui apakah instance ARDbTable sedang edit/insert
     * @return true kalo sedang edit/insert
     */
    public boolean isChanged() {
        if (recordStatus == RECORD_UPDATE || recordStatus == RECORD_INSERT) {
            return true;
        } else {
            return false;
        }
    }

    private void keyLost(FocusEvent evt) {
        String srt;
        String psn;
        String sqlStr = "";
        String pesan = "";
        boolean adaKosong = false;
        // The duplicate-key check runs only while inserting. Focus changes during browsing,
        // editing or querying do nothing.
        if (recordStatus == RECORD_INSERT) {
            JComponent src = (JComponent) evt.getSource();
            if (ARRecord.getString(src).trim().length() == 0) {//ada key kosong
                // The focused component is guaranteed to be in mapKey, because only key components
                // receive this listener.
                Integer ob = (Integer) mapKey.get(src);
                ARUtility.message(namaField[ob.intValue()] + " TIDAK BOLEH KOSONG");
            }
            // Builds "f1=? AND f2=? " from the key fields that have a value, and sets adaKosong if
            // any key is blank. For keys kode=A1 and no=5, the message part becomes "kode= A1 Dan
            // no= 5".
            for (int i = 0; i < mapKey.size(); i++) {
                Object obj = mapKey.get(vKeyComp.get(i));
                if (obj != null) {
                    Integer obi = (Integer) obj;
                    int idx = obi.intValue();
                    String val = ARRecord.getString(vKeyComp.get(i)).trim();
                    if (val.length() == 0) {
                        adaKosong = true;
                    } else {
                        srt = namaField[idx] + "=? ";
                        psn = namaField[idx] + "= " + val;
                        if (sqlStr.equals("")) {
                            sqlStr = srt;
                            pesan = psn;
                        } else {
                            sqlStr += " AND " + srt;
                            pesan += " Dan " + psn;
                        }
                    }
                }
            }
            // The lookup runs only when every key field is filled. Otherwise the parameter count
            // would not match the placeholders bound below.
            if (!adaKosong) {
                sqlStr = "SELECT " + namaField[0] + " FROM " + namaTabel + " WHERE " + sqlStr;
                pesan = "Duplikasi Data. " + pesan + " Sudah Ada.";
                //pasang parameter: char, number, date
                try {
                    PreparedStatement st = con.prepareStatement(sqlStr);
                    // Parameters are bound in vKeyComp order, which matches the order the
                    // placeholders were appended, since no key was skipped. A date key that fails
                    // validation is left unbound, so the query throws and the error is printed.
                    for (int i = 0; i < vKeyComp.size(); i++) {
                        Integer obj = (Integer) mapKey.get(vKeyComp.get(i));
                        int idx = obj.intValue();
                        String txt = ARRecord.getString(vKeyComp.get(i));
                        if (tipeField[idx].contains("DATE") || tipeField[idx].contains("TIMESTAMP")) {
                            if (!txt.trim().equals("")) {
                                if (ARUtility.validTanggal(txt, "dd/MM/yyyy")) {
                                    Date tgl = format.parse(ARUtility.ektrakDate(txt));
                                    st.setDate(i + 1, new java.sql.Date(tgl.getTime()));
                                } else {
                                    ARUtility.message("Format Tanggal " + namaField[idx] + " Tidak Valid. Valid Format adalah DD/MM/YYYY");
                                }
                            }
                        } else if (tipeField[idx].contains("CHAR")) {
                            st.setString(i + 1, txt);
                        } else {
                            // Any type that is neither date-like nor CHAR-like is bound as an int.
                            // A decimal or non-numeric value throws NumberFormatException, which
                            // lands in the catch.
                            st.setInt(i + 1, Integer.parseInt(txt));
                        }
                    }
                    //execute n check it
                    ResultSet rs = st.executeQuery();
                    int count = 0;
                    while (rs.next()) {
                        count++;
                    }
                    rs.close();
                    st.close();
                    // Only the presence of a matching row matters. The message is shown; the
                    // insert is not blocked here.
                    if (count > 0) {
                        ARUtility.message(pesan);
                    }
                } catch (Exception e) {
                    System.out.println(e.toString());

                }
            }//adaKosong
        } //status insert
    }

    /**
     * Memasang pengecekan duplikasi key pada komponen dari field yang tidak boleh null
     */
    public void setKeyActive() {
        // Non-nullable columns are treated as key fields. Calling this more than once adds
        // duplicate listeners and duplicate vKeyField/vKeyComp entries, while mapKey keeps one
        // entry per component.
        for (int i = 1; i <= colCount; i++) {
            try {
                if (rsmd.isNullable(i) == ResultSetMetaData.columnNoNulls) {//key ditemukan
                    displayKomponen[i - 1].addFocusListener(new FocusAdapter() {

                        @Override
                        public void focusLost(FocusEvent evt) {
                            keyLost(evt);
                        }
                    });
                    vKeyField.add(namaField[i - 1]);
                    vKeyComp.add(displayKomponen[i - 1]);
                    mapKey.put(displayKomponen[i - 1], new Integer(i - 1));
                }
            } catch (Exception e) {
            }
        }
    }

    public JComponent[] getKomponen() {
        return displayKomponen;
    }

    /**
     * Panggil ini paling akhir setelah application selesai di stop
     */
    public void closeDB() {
        // Closes only this instance's result set and statement. The connection belongs to the
        // caller and stays open.
        try {
            if (rSet != null) {
                rSet.close();
            }
            if (stmt != null) {
                stmt.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Menampilkan Kembali record saat ini
     */
    public void showRecord() {
        ARRecord.showData(rSet, displayKomponen);
    }
}
