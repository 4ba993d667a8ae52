/*
 * main builds the database and the window on the calling thread, then hands control to Swing. All
 * four buttons share one listener body that dispatches on the action command, so edits typed into
 * the table stay pending until Commit or Rollback is pressed.
 */
package calnetra;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The library's example: the BARANG table of an in-memory HSQLDB in an ARTable, with Add, Delete,
 * Commit and Rollback buttons.
 */
public class Contoh {

    public static void main(String[] args) throws Exception {
        Connection con = DriverManager.getConnection("jdbc:hsqldb:mem:contoh", "SA", "");
        Statement st = con.createStatement();
        // KODE is the primary key, so a row added with Add needs a code before Commit can save it.
        st.execute("CREATE TABLE BARANG (KODE VARCHAR(10) PRIMARY KEY, NAMA VARCHAR(30), HARGA INTEGER, TGL DATE)");
        st.execute("INSERT INTO BARANG VALUES ('B1','Pena',1500,'2024-01-05')");
        st.execute("INSERT INTO BARANG VALUES ('B2','Buku',7000,'2024-02-10')");

        // CONCUR_UPDATABLE lets edits go back to the database; a read-only model refuses new rows.
        final ARTable tabel = new ARTable(new ARTableModel(con, "SELECT * FROM BARANG",
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE));
        JPanel tombol = new JPanel();
        String[] nama = {"Add", "Delete", "Commit", "Rollback"};
        for (int i = 0; i < nama.length; i++) {
            JButton b = new JButton(nama[i]);
            b.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // A JButton's action command defaults to its text, so the labels in nama are
                    // the commands compared here.
                    String aksi = e.getActionCommand();
                    if (aksi.equals("Add")) tabel.addRow();
                    if (aksi.equals("Delete")) tabel.deleteRow();
                    if (aksi.equals("Commit")) tabel.commit();
                    if (aksi.equals("Rollback")) tabel.rollback();
                }
            });
            tombol.add(b);
        }
        JFrame frame = new JFrame("calnetra: BARANG");
        frame.getContentPane().add(new JScrollPane(tabel), BorderLayout.CENTER);
        frame.getContentPane().add(tombol, BorderLayout.SOUTH);
        // Closing the window ends the program.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(500, 250);
        frame.setVisible(true);
    }
}
