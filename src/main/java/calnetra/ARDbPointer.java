/*
 * Binds a scrollable, updatable JDBC result set to an array of Swing components, one per selected
 * column in query order, and adds a row of buttons to move, search, add, edit and delete rows.
 * handleData or the three-argument constructor runs the query, records each column's name and
 * upper-cased type name, moves to the first row and shows it through ARRecord. The buttons switch
 * a small mode machine kept in recordStatus and in their own labels: Edit and Add turn into Save
 * and Cancel and lock navigation, and Search turns into Process and builds a new result set from
 * the filled components. Most button actions end by calling showReference, which refreshes the
 * lookups registered with addReference and the relations registered with addRelation.
 * setKeyActive, called after data is loaded, adds blank and duplicate checks on NOT NULL columns
 * during insert.
 */
package calnetra;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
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
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Panel Pengendali Database Sebagai Tool Yang Menghandle Komponen
 * Display Data Serta Memformat Data Sebelum Simpan Ke Database
 */
public class ARDbPointer extends javax.swing.JPanel {

    // <editor-fold defaultstate="collapsed" desc=" Deklarasi Property "> 

    private static SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Parsed with format into masaBerlaku by both constructors; loading data is skipped once the
     * current time is past that value.
     */
    private String tglBerlaku = "01/01/2009";
    private java.util.Date masaBerlaku; //Tanggal Batas Berlaku

    /**
     * Mode codes held in recordStatus and returned by getStatus; they are instance fields, not
     * static, so callers reach them through an instance.
     */
    public final int RECORD_NOT_CHANGE = 0;
    public final int RECORD_UPDATE = 1;
    public final int RECORD_INSERT = 2;
    public final int RECORD_QUERY = 3;
    private int recordStatus;

    /**
     * Both arrays are filled from the result set metadata and run parallel to displayKomponen, so
     * index i describes result set column i + 1 and the component at index i.
     */
    private String tipeField[];
    private String namaField[];
    /**
     * Table name taken from the query text by getTable; used by the duplicate-key check and by the
     * search.
     */
    private String namaTabel;
    private JComponent displayKomponen[];

    private Connection con;
    private String queryString;
    private ResultSet rSet = null;
    private PreparedStatement stmt;
    private ResultSetMetaData rsmd;
    private int colCount;
    /**
     * Holds each array passed to addReference, and vCount counts them; showReference walks the
     * first vCount entries.
     */
    private Vector vRef;
    private int vCount;
    /**
     * Counts the ARRelation objects in vRelation; showRelation refreshes exactly this many.
     */
    private int rCount;

    /**
     * vKeyField and vKeyComp are filled together by setKeyActive, one entry per NOT NULL column,
     * so position i in each refers to the same column; mapKey maps each of those components to its
     * 0-based column index.
     */
    private Vector vKeyField;
    private Vector vKeyComp;
    private Vector vRelation;
    private HashMap mapKey;
    private String duplicateMessage = "Duplikasi Primary Key ";

    /**
     * Keeps the parsed form of the initial query; syaratAwal holds its WHERE clause as returned by
     * ARQuery.getWhere.
     */
    private ARQuery myQuery;
    private String syaratAwal;

    // </editor-fold>

    public ARDbPointer() {
        // Builds the buttons and empty containers only; no query runs until handleData is called.
        initComponents();

        vRef = new Vector();
        vKeyField = new Vector();
        vKeyComp = new Vector();
        vRelation = new Vector();
        mapKey = new HashMap();
        vCount = 0;
        rCount = 0;
        try {
            masaBerlaku = format.parse(tglBerlaku);
        } catch (Exception ex) {
            // If tglBerlaku cannot be parsed, the limit falls back to the moment of construction.
            masaBerlaku = new Date();
        }

    }

    /**
     * Menghandle Operasi Display Terhadap Database
     * @param con Koneksi Ke Database
     * @param sqlStr Perintah Select Dengan Dikendalikan Oleh ResultSet
     * @param komponen Array Komponen Yang Digunakan Untuk Display
     */
    public void handleData(Connection con,
            String sqlStr,
            JComponent[] komponen) {
        // Returns before storing the connection, query or components when the current time is past
        // masaBerlaku, so the panel stays without data.
        if (new Date().compareTo(masaBerlaku) > 0) {
            return;
        }
        this.con = con;
        this.queryString = sqlStr;
        myQuery = new ARQuery();
        myQuery.parseQuery(sqlStr);
        syaratAwal = myQuery.getWhere();
        this.displayKomponen = komponen;
        recordStatus = RECORD_NOT_CHANGE;
        namaTabel = getTable(queryString);

        // Resets the reference list and key bookkeeping so a second handleData call starts fresh;
        // vRelation and rCount are left as they are, so relations added earlier are still
        // refreshed.
        vRef = new Vector();
        vKeyField = new Vector();
        vKeyComp = new Vector();
        mapKey = new HashMap();

        vCount = 0;

        if (new Date().compareTo(masaBerlaku) > 0) {
            return;
        }

        try {

            // A scroll-sensitive, updatable cursor lets ARRecord move both ways and write changes
            // back through the result set; a driver may quietly give a weaker cursor type.
            stmt = con.prepareStatement(queryString,
                    ResultSet.TYPE_SCROLL_SENSITIVE,
                    ResultSet.CONCUR_UPDATABLE);
            rSet = stmt.executeQuery();
            rsmd = rSet.getMetaData();
            colCount = rsmd.getColumnCount();
            namaField = new String[colCount];
            tipeField = new String[colCount];
            // JDBC column indexes start at 1 while the arrays start at 0; type names are
            // upper-cased so later checks such as contains("DATE") or contains("CHAR") do not
            // depend on the driver's case.
            for (int i = 1; i <= colCount; i++) {
                namaField[i - 1] = rsmd.getColumnName(i);
                tipeField[i - 1] = rsmd.getColumnTypeName(i).toUpperCase();
            }
            // The result of next() is not checked, so with no rows the cursor stays before the
            // first row when showData is called.
            rSet.next();
            ARRecord.showData(rSet, komponen);
        } catch (Exception ex) {
            // Errors are only printed, so any fields set before the failure keep their new values.
            System.out.println(ex.toString());
        }
    }

    /**
     * Menambahkan Komponen Referensi Yang Digunakan Untuk Menampilkan Data Berdasarkan Kode Referensi
     */
    public void addReference(JComponent[] komponen) {
        // Stored as given; showReference only acts on entries that are arrays of exactly five
        // elements and passes them to ARRecord.getReferensi, and other lengths are kept but
        // ignored.
        vRef.add(komponen);
        vCount++;
    }

    /**
     * A JComponent array is also an Object array at run time, so both overloads end up stored and
     * used the same way.
     */
    public void addReference(Object[] komponen) {
        vRef.add(komponen);
        vCount++;
    }


    /** Creates new form ARDbPointer */
    public ARDbPointer(Connection con,
            String sqlStr,
            JComponent[] komponen) {
        // Does the same work as handleData but parses the limit date first; unlike the no-argument
        // constructor it does not create vRelation.
        initComponents();

        vRef = new Vector();
        vKeyField = new Vector();
        vKeyComp = new Vector();
        mapKey = new HashMap();

        vCount = 0;

        this.con = con;
        this.queryString = sqlStr;
        myQuery = new ARQuery();
        myQuery.parseQuery(sqlStr);
        syaratAwal = myQuery.getWhere();
        this.displayKomponen = komponen;
        recordStatus = RECORD_NOT_CHANGE;
        namaTabel = getTable(queryString);

        try {
            masaBerlaku = format.parse(tglBerlaku);
        } catch (Exception ex) {
            masaBerlaku = new Date();
        }

        if (new Date().compareTo(masaBerlaku) > 0) {
            return;
        }

        try {

            stmt = con.prepareStatement(queryString,
                    ResultSet.TYPE_SCROLL_SENSITIVE,
                    ResultSet.CONCUR_UPDATABLE);
            rSet = stmt.executeQuery();
            rsmd = rSet.getMetaData();
            colCount = rsmd.getColumnCount();
            namaField = new String[colCount];
            tipeField = new String[colCount];
            for (int i = 1; i <= colCount; i++) {
                namaField[i - 1] = rsmd.getColumnName(i);
                tipeField[i - 1] = rsmd.getColumnTypeName(i).toUpperCase();
            }
            rSet.next();
            ARRecord.showData(rSet, komponen);
        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Each button is wired through mouseClicked rather than an ActionListener; a disabled
        // button still delivers mouse clicks to its listeners, which is why every handler first
        // checks isEnabled.
        btnAtas = new javax.swing.JButton();
        btnSebelum = new javax.swing.JButton();
        btnBerikut = new javax.swing.JButton();
        btnBawah = new javax.swing.JButton();
        btnQuery = new javax.swing.JButton();
        btnTambah = new javax.swing.JButton();
        btnUbah = new javax.swing.JButton();
        btnHapus = new javax.swing.JButton();

        btnAtas.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 11));
        btnAtas.setText("|<");
        btnAtas.setToolTipText("Menuju Record Pertama");
        btnAtas.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnAtasMouseClicked(evt);
            }
        });
        add(btnAtas);

        btnSebelum.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 11));
        btnSebelum.setText("<");
        btnSebelum.setToolTipText("Meuju Record Sebelumnya");
        btnSebelum.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnSebelumMouseClicked(evt);
            }
        });
        add(btnSebelum);

        btnBerikut.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 11));
        btnBerikut.setText(">");
        btnBerikut.setToolTipText("Menuju Record Berikutnya");
        btnBerikut.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnBerikutMouseClicked(evt);
            }
        });
        add(btnBerikut);

        btnBawah.setFont(new java.awt.Font("Microsoft Sans Serif", 1, 11));
        btnBawah.setText(">|");
        btnBawah.setToolTipText("Menuju Record Terakhir");
        btnBawah.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnBawahMouseClicked(evt);
            }
        });
        add(btnBawah);

        btnQuery.setText("Search");
        btnQuery.setToolTipText("Menyiapkan Filter Untuk Query");
        btnQuery.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnQueryMouseClicked(evt);
            }
        });
        add(btnQuery);

        btnTambah.setText("Add");
        btnTambah.setToolTipText("Menambah Data");
        btnTambah.setActionCommand("Tambah");
        btnTambah.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnTambahMouseClicked(evt);
            }
        });
        add(btnTambah);

        btnUbah.setText("Edit");
        btnUbah.setToolTipText("Mengubah/Editing Data");
        btnUbah.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnUbahMouseClicked(evt);
            }
        });
        add(btnUbah);

        btnHapus.setText("Delete");
        btnHapus.setToolTipText("Menghapus Data");
        btnHapus.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                btnHapusMouseClicked(evt);
            }
        });
        add(btnHapus);

    }// </editor-fold>//GEN-END:initComponents

    /**
     * Menghapus Record Aktif
     * @param evt Event Dari Komponen Yang Ditekan/Diklik
     */
    public boolean btnHapusMouseClicked(MouseEvent evt) {
        // Ignores clicks while delete is locked during add, edit or search mode.
        if (!btnHapus.isEnabled()) {
            return false;
        }
        // On a successful delete the change is committed and references are refreshed; commit
        // failures, such as on a connection in auto-commit mode, are swallowed.
        if (ARRecord.hapus(rSet, displayKomponen)) {
            try {
                con.commit();
            } catch (Exception ex) {
            }
            showReference();
            return true;
        }
        return false;
    }

    /**
     * Mengubab/Update Record Aktif
     * @param evt Event Dari Komponen Yang Ditekan/Diklik
     */
    public boolean btnUbahMouseClicked(MouseEvent evt) {
        if (!btnUbah.isEnabled()) {
            return false;
        }

        boolean hasil;
        // The button label is the state: "Edit" enters edit mode and any other label, normally
        // "Save", saves, so the label strings here and in btnTambahMouseClicked must stay exactly
        // the same.
        String lbl = btnUbah.getText();
        if (lbl.equals("Edit")) {
            btnTambah.setText("Cancel");
            btnUbah.setText("Save");
            btnTambah.setToolTipText("Membatalkan Perubahan Data");
            btnUbah.setToolTipText("Menyimpan Perubahan Data");
            recordStatus = RECORD_UPDATE;
            enabledComponent(true);

            btnAtas.setEnabled(false);
            btnSebelum.setEnabled(false);
            btnBerikut.setEnabled(false);
            btnBawah.setEnabled(false);
            btnQuery.setEnabled(false);
            btnHapus.setEnabled(false);
            // Focus goes to the first display component, so the component array must not be empty.
            displayKomponen[0].requestFocus();
            hasil = true;
        } else {//Save
            // Validasi Format
            if (!ARRecord.validFormat(displayKomponen, namaField, tipeField)) {
                return false;
            }
            // An update writes the current row; any other status, normally RECORD_INSERT set by
            // Add, goes to saveNew.
            if (recordStatus == RECORD_UPDATE) {

                if (ARRecord.saveUpdate(rSet, displayKomponen, tipeField)) {
                    btnTambah.setText("Add");
                    btnUbah.setText("Edit");
                    btnTambah.setToolTipText("Menambah Data");
                    btnUbah.setToolTipText("Mengubah/Editing Data");
                    btnAtas.setEnabled(true);
                    btnSebelum.setEnabled(true);
                    btnBerikut.setEnabled(true);
                    btnBawah.setEnabled(true);
                    btnQuery.setEnabled(true);
                    btnHapus.setEnabled(true);
                    recordStatus = RECORD_NOT_CHANGE;
                    hasil = true;
                    try {
                        con.commit();
                    } catch (Exception ex) {
                    }
                } else {
                    hasil = false;
                }
            } else if (ARRecord.saveNew(rSet, displayKomponen, tipeField)) {
                btnTambah.setText("Add");
                btnUbah.setText("Edit");
                btnAtas.setEnabled(true);
                btnSebelum.setEnabled(true);
                btnBerikut.setEnabled(true);
                btnBawah.setEnabled(true);
                btnQuery.setEnabled(true);
                btnHapus.setEnabled(true);
                // After an insert the cursor is moved to the last row of the result set; failures
                // here are ignored.
                if (recordStatus == RECORD_INSERT) {
                    try {
                        rSet.last();
                    } catch (Exception ex) {
                    }
                }
                recordStatus = RECORD_NOT_CHANGE;
                hasil = true;
                try {
                    con.commit();
                } catch (Exception ex) {
                }
            } else {
                hasil = false;
            }
            // Commits and refreshes references again after either branch, even when the save
            // failed and the panel stays in Save mode.
            try {
                con.commit();
            } catch (Exception ex) {
            }
            showReference();
        }
        return hasil;
    }

    /**
     * Menambah Record Baru
     * @param evt Event Dari Komponen Yang Ditekan/Diklik
     */
    public boolean btnTambahMouseClicked(MouseEvent evt) {
        boolean hasil = true;
        if (!btnTambah.isEnabled()) {
            return false;
        }

        // "Add" starts insert mode; any other label, which is "Cancel" after either Add or Edit,
        // drops the changes.
        String lbl = btnTambah.getText();
        if (lbl.equals("Add")) {
            btnTambah.setText("Cancel");
            btnUbah.setText("Save");
            btnTambah.setToolTipText("Membatalkan Penambahan Data");
            btnUbah.setToolTipText("Menyimpan Penambahan Data");
            recordStatus = RECORD_INSERT;
            clearComponent();
            enabledComponent(true);

            btnAtas.setEnabled(false);
            btnSebelum.setEnabled(false);
            btnBerikut.setEnabled(false);
            btnBawah.setEnabled(false);
            btnQuery.setEnabled(false);
            btnHapus.setEnabled(false);
            // Column i of the metadata is i + 1; an auto-increment column is made read-only, and
            // if its component is not a JTextField the cast fails and the catch skips it.
            for (int i = 0; i < tipeField.length; i++) {
                // Validasi Komponen AutoIncrement
                try {
                    if (rsmd.isAutoIncrement(i + 1)) {
                        ((JTextField) (displayKomponen[i])).setEditable(false);
                    }
                } catch (Exception ex) {
                }
                // Tanggal Menggunakan Sistem
                if (tipeField[i].contains("DATE") || tipeField[i].contains("TIMESTAMP")) {
                    // A JTextField or any subclass, such as JFormattedTextField, gets today's
                    // date as text. Anything else is cast to ARDateCombo.
                    if (displayKomponen[i] instanceof JTextField) {
                        ((JTextField) displayKomponen[i]).setText(format.format(new Date()));
                    } else {
                        ((ARDateCombo) displayKomponen[i]).setSelectedItem(format.format(new Date()));
                    }
                }
            }
            displayKomponen[0].requestFocus();
        } else {// Batalkan Perubahan
            // Cancelling rewrites the components from the current result set row, so typed values
            // are discarded and nothing is sent to the database.
            btnTambah.setText("Add");
            btnTambah.setToolTipText("Menambah Data");
            btnUbah.setToolTipText("Mengubah/Editing Data");
            btnUbah.setText("Edit");
            btnAtas.setEnabled(true);
            btnSebelum.setEnabled(true);
            btnBerikut.setEnabled(true);
            btnBawah.setEnabled(true);
            btnQuery.setEnabled(true);
            btnHapus.setEnabled(true);
            ARRecord.showData(rSet, displayKomponen);
            recordStatus = RECORD_NOT_CHANGE;
        }
        // Runs in both branches, so references follow either the cleared components or the
        // restored row.
        showReference();
        return hasil;
    }

    /**
     * Menuju Record Sebelumnya
     * @param evt Event Dari Komponen Yang Ditekan/Diklik
     */
    public boolean btnSebelumMouseClicked(MouseEvent evt) {
        if (!btnSebelum.isEnabled()) {
            return false;
        }
        // ARRecord.movePrev handles the move and redisplay; the references are refreshed after it.
        ARRecord.movePrev(rSet, displayKomponen);
        showReference();
        return true;
    }

    /**
     * Menuju Record Terakhir
     * @param evt Event Dari Komponen Yang Ditekan/Diklik
     */
    public boolean btnBawahMouseClicked(MouseEvent evt) {
        if (!btnBawah.isEnabled()) {
            return false;
        }
        // Moves to the last row through ARRecord, then refreshes the references that depend on the
        // shown values.
        ARRecord.moveLast(rSet, displayKomponen);
        showReference();
        return true;
    }

    /**
     * Menuju Record Pertama
     * @param evt Event Dari Komponen Yang Ditekan/Diklik
     */
    public boolean btnAtasMouseClicked(MouseEvent evt) {
        if (!btnAtas.isEnabled()) {
            return false;
        }
        // Moves to the first row through ARRecord, then refreshes the references.
        ARRecord.moveFirst(rSet, displayKomponen);
        showReference();
        return true;
    }

    /**
     * Mencari Data Dengan Syarat Tertentu Kemudian Menampilkannya
     * @param evt Event Dari Komponen Yang Ditekan/Diklik
     */
    public boolean btnQueryMouseClicked(MouseEvent evt) {
        if (!btnQuery.isEnabled()) {
            return false;
        }
        // "Search" clears the components and makes them editable so they act as filter inputs;
        // "Process" hands them to ARRecord.prepareQuery, which supplies the new result set that
        // replaces rSet.
        String lbl = btnQuery.getText();
        boolean hasil = true;
        boolean berhasil = true;
        if (lbl.equals("Search")) {
            btnQuery.setText("Process");
            btnQuery.setToolTipText("Execute Query");
            recordStatus = RECORD_QUERY;
            btnAtas.setEnabled(false);
            btnSebelum.setEnabled(false);
            btnBerikut.setEnabled(false);
            btnBawah.setEnabled(false);
            btnTambah.setEnabled(false);
            btnUbah.setEnabled(false);
            btnHapus.setEnabled(false);
            enabledComponent(true);
            clearComponent();
            displayKomponen[0].requestFocus();
        } else {//Proses Query

            rSet = ARRecord.prepareQuery(con,
                    namaTabel,
                    displayKomponen,
                    namaField,
                    tipeField);
            try {
                // With at least one match the first row is shown; with none a message is shown and
                // berhasil stays false, so the panel remains in query mode and the filter can be
                // changed.
                if (rSet.next()) {
                    ARRecord.showData(rSet, displayKomponen);
                    showReference();
                } else {
                    berhasil = false;
                    ARUtility.message("Tidak Ada Data Yang Memenuhi Syarat");
                }

            } catch (Exception ex) {
                // Any error, including a null result set from prepareQuery, also keeps the panel
                // in query mode.
                berhasil = false;
            }
            if (berhasil) {
                btnQuery.setText("Search");
                btnQuery.setToolTipText("Menyiapkan Filter Untuk Query");
                recordStatus = RECORD_NOT_CHANGE;
                btnAtas.setEnabled(true);
                btnSebelum.setEnabled(true);
                btnBerikut.setEnabled(true);
                btnBawah.setEnabled(true);
                btnTambah.setEnabled(true);
                btnUbah.setEnabled(true);
                btnHapus.setEnabled(true);
                enabledComponent(false);

            }
        }

        // Also runs right after entering search mode, when the components have just been cleared.
        showReference();
        return hasil;
    }

    /**
     * Menuju Record Berikutnya
     * @param evt Event Dari Komponen Yang Ditekan/Diklik
     */
    public boolean btnBerikutMouseClicked(MouseEvent evt) {
        if (!btnBerikut.isEnabled()) {
            return false;
        }
        // Moves to the next row through ARRecord, then refreshes the references.
        ARRecord.moveNext(rSet, displayKomponen);
        showReference();
        return true;
    }

    /**
     * Mengatifkan Komponen Yang Digunakan Untuk Display
     * @param sts Status Komponen
     */
    private void enabledComponent(boolean sts) {
        for (int i = 0; i < displayKomponen.length; i++) {
            // Chooses the call by a substring of the class text, such as "class
            // javax.swing.JTextField", so only these class names match; a subclass with another
            // name falls to setEnabled, and ARComboBox is enabled or disabled rather than made
            // editable.
            if (displayKomponen[i].getClass().toString().contains("JComboBox")) {
                ((JComboBox) displayKomponen[i]).setEditable(sts);
            } else if (displayKomponen[i].getClass().toString().contains("ARDateCombo")) {
                ((ARDateCombo) displayKomponen[i]).setEditable(sts);
            } else if (displayKomponen[i].getClass().toString().contains("ARListCombo")) {
                ((ARListCombo) displayKomponen[i]).setEditable(sts);
            } else if (displayKomponen[i].getClass().toString().contains("JTextField")) {
                ((JTextField) displayKomponen[i]).setEditable(sts);
            } else if (displayKomponen[i].getClass().toString().contains("JTextArea")) {
                ((JTextArea) displayKomponen[i]).setEditable(sts);
            } else if (displayKomponen[i].getClass().toString().contains("JFormattedTextField")) {
                ((JFormattedTextField) displayKomponen[i]).setEditable(sts);
            } else if (displayKomponen[i].getClass().toString().contains("ARComboBox")) {
                ((ARComboBox) displayKomponen[i]).setEnabled(sts);
            } else {
                displayKomponen[i].setEnabled(sts);
            }

        }
    }

    /**
     * Mengosongkan Komponen Display. Komponen/Tool Yang Akan Dikosongkan Terlebih Dahulu Disiapkan Dalam Variable Komponen
     */
    private void clearComponent() {
        for (int i = 0; i < displayKomponen.length; i++) {
            // Each component is blanked through ARRecord.showComponent with an empty string.
            ARRecord.showComponent(displayKomponen[i], "");
        }
    }

    /**
     * Mendapatkan Nama Tabel Dari Perintah Query
     * @param query Perintah Query Yang Berisi Data Tentang Apa Yang Diambil Dari Database
     * @return Menghasilkan String Nama Tabel Yang Ditemukan Didalam Query
     */
    private String getTable(String query) {
        String adaTabel = "";
        // Finds the first "FROM" in any case and returns the next space-separated word; for
        // "select a, b from barang where x=1" the text from there splits into "from" and "barang",
        // giving "barang". A query without FROM makes substring(-1) throw, and since only spaces
        // separate tokens, a line break after FROM keeps the words joined.
        int idx = query.toUpperCase().indexOf("FROM");
        adaTabel = query.substring(idx);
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
     * Menampilkan Data Referensi. Jika Komponen Display Adalah Berupa ARListCombo
     */
    public void showReference() {
        // Each stored array is cast to Object[], and only five-element arrays are looked up;
        // relations are refreshed afterwards.
        for (int i = 0; i < vCount; i++) {
            Object obj = vRef.get(i);
            Object[] komp = (Object[]) obj;
            if (komp.length == 5) {
                ARRecord.getReferensi(con, komp[0], komp[1], komp[2], komp[3], komp[4]);
            }
        }
        showRelation();
    }

    /**
     * Menambahkan Relasi Dari Tabel Aktif Ke Tabel Lain Berdasarkan Field-Field Yang Ditampilkan
     */
    public void addRelation(ARRelation objR) {
        // Relations are refreshed in the order they were added.
        vRelation.add(objR);
        rCount++;
    }

    /**
     * Menampilkan Data Relasi
     */
    public void showRelation() {
        for (int i = 0; i < rCount; i++) {
            // Calls refresh on each relation so it follows the row now shown.
            ARRelation obj = (ARRelation) vRelation.get(i);
            obj.refresh();
        }
    }

    /**
     * Prints each key column name and its component class to standard output.
     */
    private void prosesKey() {
        for (int i = 0; i < vKeyField.size(); i++) {
            String str = (String) vKeyField.get(i);
            JComponent comp = (JComponent) vKeyComp.get(i);
            System.out.println("Key Field :" + str);
            System.out.println("Key Type :" + comp.getClass().toString());
        }
    }

    /**
     * Menghasilkan Status Record Aktif
     * @return Status Record Aktif. Hasil Yang Bisa Dikeluarkan Adalah : Insert-Update-None-Query
     */
    public int getStatus() {
        return recordStatus;
    }

    /**
     * Mengecek Apakah Ada Record Yang Berubah/Bertambah/Tidak Ada Perubahan/Melakukan Query
     */
    public boolean isChanged() {
        // Only update and insert count as changed; query mode reports no change.
        if (recordStatus == RECORD_UPDATE
                || recordStatus == RECORD_INSERT) {
            return true;
        }
        return false;
    }

    /**
     * Runs when a NOT NULL component loses focus, and only in insert mode; it warns about a blank
     * value and checks whether the entered keys already exist.
     */
    private void keyLost(FocusEvent evt) {

        String sqlStr = "";
        String pesan = "";
        boolean adaKosong = false;
        if (recordStatus == RECORD_INSERT) { // Hanya Validasi Dalam Mode New
            JComponent src = (JComponent) evt.getSource();
            
            // The column name for the message comes from mapKey, which maps the component to its
            // column index.
            if (ARRecord.getString(src).trim().length() == 0) {
                Integer ob = (Integer) mapKey.get(src);
                ARUtility.message(namaField[ob.intValue()] + " TIDAK BOLEH KOSONG");
            }
            // Builds the WHERE text and message from every non-blank key; with KODE = "A1" and NO
            // = "7" it yields "KODE=?  AND NO=? " and "KODE= A1 Dan NO= 7".
            for (int i = 0; i < mapKey.size(); i++) {
                Object obj = mapKey.get(vKeyComp.get(i));
                if (obj != null) {
                    Integer obi = (Integer) obj;
                    int idx = obi.intValue();
                    String srt = "";
                    String psn = "";
                    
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
                            sqlStr = sqlStr + " AND " + srt;
                            pesan = pesan + " Dan " + psn;
                        }
                    }
                }
            }
            // The duplicate query only runs when no key is blank, so the placeholders follow
            // vKeyComp order one to one and parameter i + 1 matches key i.
            if (!adaKosong) {
                sqlStr = "SELECT " + namaField[0]
                        + " FROM " + namaTabel
                        + " WHERE " + sqlStr;
                pesan = "Duplikasi Data. " + pesan + " Sudah Ada.";
                try {
                    PreparedStatement st = con.prepareStatement(sqlStr);

                    for (int i = 0; i < vKeyComp.size(); i++) {
                        Integer obj = (Integer) mapKey.get(vKeyComp.get(i));
                        int idx = obj.intValue();
                        String txt = ARRecord.getString(vKeyComp.get(i));
                        // Dates are checked against dd/MM/yyyy before binding, and an invalid date
                        // only shows a message and leaves that parameter unset; CHAR types bind as
                        // strings and all other types as integers, so non-numeric text throws and
                        // is printed by the catch.
                        if (tipeField[idx].contains("DATE")
                                || tipeField[idx].contains("TIMESTAMP")) {
                            // Proses Tanggal
                            if (!txt.trim().equals("")) {
                                if (ARUtility.validTanggal(txt, "dd/MM/yyyy")) {
                                    Date tgl = format.parse(ARUtility.ektrakDate(txt));
                                    st.setDate(i + 1, new java.sql.Date(tgl.getTime()));
                                } else {
                                    ARUtility.message("Format Tanggal " + namaField[idx]
                                            + " Tidak Valid. Valid Format adalah DD/MM/YYYY");
                                }
                            }
                        } else if (tipeField[idx].contains("CHAR")) {
                            st.setString(i + 1, txt);
                        } else {
                            st.setInt(i + 1, Integer.parseInt(txt));
                        }
                    }
                    ResultSet rs = st.executeQuery();
                    int count = 0;
                    while (rs.next()) {
                        count++;
                    }
                    rs.close();
                    st.close();
                    // Any returned row means the key values are already in the table.
                    if (count > 0) {
                        ARUtility.message(pesan);
                    }
                } catch (Exception ex) {
                    System.out.println(ex.toString());
                }
            }
        }

    }

    /**
     * Menganalisa Semua Komponen Dimap Dan Memberi Event Pada Komponen Key.
     * Untuk Kemudian Dicoba Dilakukan Validasi Apakah Komponen Key Tersebut Adalah Komponen Yang NOT NULL.
     * Jika Iya Maka Akan Dimasukkan Kedalam List Key.
     * Perintah Ini Digunakan Agar Pengisian Key Bisa Diberikan Informasi Ketika Langsung Dilakukan Validasi
     */
    public void setKeyActive() {
        // Must run after data is loaded, since it reads rsmd and colCount; each call adds another
        // focus listener and more key entries, and columns whose nullability is unknown are not
        // treated as keys.
        for (int i = 1; i <= colCount; i++) {
            try {
                if (rsmd.isNullable(i) == ResultSetMetaData.columnNoNulls) {
                    displayKomponen[i - 1].addFocusListener(new FocusAdapter() {

                        public void focusLost(FocusEvent evt) {
                            keyLost(evt);
                        }
                    });
                    vKeyField.add(namaField[i - 1]);
                    vKeyComp.add(displayKomponen[i - 1]);

                    // Stores the 0-based column index so keyLost can find the name and type of the
                    // column behind a component.
                    mapKey.put(displayKomponen[i - 1], new Integer(i - 1));
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Mendapatkan Array Komponen Yang Digunakan Untuk Display
     * @return Array Komponen
     */
    public JComponent[] getKomponen() {
        // Returns the same array the panel uses, not a copy.
        return this.displayKomponen;
    }

    /**
     * Closes the current result set, which may be the one from the last search, and the original
     * statement; the connection stays open and errors are ignored.
     */
    public void closeDB() {
        try {
            if (rSet != null) {
                rSet.close();
            }
            if (stmt != null) {
                stmt.close();
            }
        } catch (Exception ex) {
        }
    }
    // <editor-fold defaultstate="collapsed" desc=" Variables Declaration ">//GEN-BEGIN:variables
    private javax.swing.JButton btnAtas;
    private javax.swing.JButton btnBawah;
    private javax.swing.JButton btnBerikut;
    private javax.swing.JButton btnHapus;
    private javax.swing.JButton btnQuery;
    private javax.swing.JButton btnSebelum;
    private javax.swing.JButton btnTambah;
    private javax.swing.JButton btnUbah;
    // End of variables declaration//GEN-END:variables

// </editor-fold>


}
