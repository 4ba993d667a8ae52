/*
 * Shows an undecorated lookup popup: a table filled from an SQL query through DBGrid, with five
 * search fields, e1 to e5, laid over its first five columns. Typing in a field filters the
 * original query with a LIKE on that column. Enter takes the top row and a mouse click takes the
 * clicked row; either way the row's values are written back to the caller and the window is
 * disposed. The caller is either a JTable cell (grid mode, set by the JTable overload of
 * setIsiGrid) or an array of components matched to the columns by index. perintahSQLAsli keeps the
 * unfiltered query, so each search starts again from it.
 */
package calnetra;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.sql.Connection;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

class ARList extends JFrame {

    /** Creates new form ARList */
    public ARList(Connection con,String title) {
         // construct must run first because it creates tabelnya. model is already non-null here,
         // since field initializers run before the constructor body.
         construct();
         // dbGrid must exist before any setIsiGrid call, because every overload fills the model
         // through it. This constructor loads nothing, so the caller must call a setIsiGrid
         // overload afterwards.
         dbGrid = new DBGrid(con);
         tabelnya.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
         tabelnya.setDefaultRenderer(Object.class,cellku) ;
    }

    /** Creates new form ARList */
    public ARList(Connection con,String perintahSQL, JComponent[] component,int[] lebarKolom,JTextField teksField,int tinggi,String title) {
         construct();
         dbGrid = new DBGrid(con);
         tabelnya.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
         tabelnya.setDefaultRenderer(Object.class,cellku) ;
         // Loads the query, applies the column widths and the height, places the popup just under
         // teksField and shows it.
         setIsiGrid(component,perintahSQL,lebarKolom,teksField,tinggi);
    }
    /** Creates new form ARList */
    public ARList(Connection con,String perintahSQL, JComponent[] component,int[] lebarKolom,int tinggi,String title) {
         construct();
         dbGrid = new DBGrid(con);
         tabelnya.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
         tabelnya.setDefaultRenderer(Object.class,cellku) ;
         // The first component doubles as the anchor the popup is placed under. It must therefore
         // be a JTextField, or the cast throws ClassCastException.
         setIsiGrid(component,perintahSQL,lebarKolom,(JTextField)component[0],tinggi);
    }
    
    /** Creates new form ARList */
    public ARList(Connection con,String perintahSQL, JComponent[] component,JTextField teksField,String title) {
         construct();
         dbGrid = new DBGrid(con);
         tabelnya.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
         tabelnya.setDefaultRenderer(Object.class,cellku) ;
         // Only four widths are given, so lebarKol[4] keeps its 0 and e5 gets no width. The window
         // is then 100*4+25 = 425 wide.
         int lebarKolom[] = new int[]{100,100,100,100};
         int tinggi = 200;
         setIsiGrid(component,perintahSQL,lebarKolom,teksField,tinggi);
    }
    
    public ARList(Connection con,String perintahSQL, JComponent[] component,JTextField teksField) {
         construct();
         dbGrid = new DBGrid(con);
         tabelnya.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
         tabelnya.setDefaultRenderer(Object.class,cellku) ;
         int lebarKolom[] = new int[]{100,100,100,100};
         int tinggi = 200;
         setIsiGrid(component,perintahSQL,lebarKolom,teksField,tinggi);
    }
    
    /** Creates new form ARList */
    public ARList(Connection con,String perintahSQL, int noFld,JComboBox teksField) {
         construct();
         dbGrid = new DBGrid(con);
         tabelnya.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
         tabelnya.setDefaultRenderer(Object.class,cellku) ;
         int lebarKolom[] = new int[]{250,100};
         int tinggi = 200;
         // The first noFld-1 columns go to throwaway blank labels, and only column noFld-1 reaches
         // the combo. With noFld 2, column 0 fills a label and column 1 fills the combo. noFld
         // must be at least 1, or cmp[noFld-1] is out of range.
         JComponent[] cmp = new JComponent[noFld];
         for(int i=0;i<noFld-1;i++) {
          cmp[i] = new JLabel("");
         }
         cmp[noFld-1] = teksField;
         // This resolves to the JComboBox overload, which also places the popup under the combo
         // and shows it.
         setIsiGrid(cmp,perintahSQL,lebarKolom,teksField,tinggi);
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void construct() {
        jPanel2 = new JPanel();
        jPanel1 = new JPanel();
        jPanel3 = new JPanel();
        pnlAtas = new JPanel();
        pnlJudul = new JPanel();
        pnlAtas.setLayout(new BorderLayout());
        pnlJudul.setLayout(new FlowLayout());
        // pnlJudul is an empty strip above the list; nothing in this class adds to it.
        pnlJudul.setBackground(new java.awt.Color(235, 250, 250));
        pnlAtas.add(pnlJudul, BorderLayout.NORTH);
        bTutup = new JButton();
        jPanel4 = new JPanel();
        e1 = new JTextField();
        e2 = new JTextField();
        e3 = new JTextField();
        e4 = new JTextField();
        e5 = new JTextField();
        jScrollPane1 = new JScrollPane();
        // The table is bound to the shared model that DBGrid.setIsiGridAwal fills, so a load shows
        // up here without resetting the model.
        tabelnya = new JTable(model);

        // There is no title bar, so the window acts as a dropdown. It closes through the x button,
        // through focus loss or by a row being chosen.
        setUndecorated(true);
        addWindowFocusListener(new java.awt.event.WindowFocusListener() {
            public void windowGainedFocus(java.awt.event.WindowEvent evt) {
            }

            public void windowLostFocus(java.awt.event.WindowEvent evt) {
                // Clicking anywhere outside the popup takes focus from it and disposes it, so a
                // popup never lingers behind the form that opened it.
                formWindowLostFocus(evt);
            }
        });
        
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        jPanel2.setLayout(new BorderLayout());

        jPanel2.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        jPanel1.setLayout(new java.awt.BorderLayout());

        jPanel3.setLayout(new java.awt.BorderLayout());

        bTutup.setBackground(new java.awt.Color(237, 228, 209));
        bTutup.setFont(new java.awt.Font("MS Sans Serif", 1, 12));
        bTutup.setText("x");
        bTutup.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        bTutup.setMargin(new java.awt.Insets(1, 1, 1, 1));
        bTutup.setPreferredSize(new java.awt.Dimension(19, 24));
        bTutup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bTutupActionPerformed(evt);
            }
        });

        jPanel3.add(bTutup, java.awt.BorderLayout.EAST);

        jPanel1.add(jPanel3, java.awt.BorderLayout.EAST);

        // With absolute layout, the fields are placed by setBounds here and realigned over the
        // table columns later by setPosisiForm(int,int).
        jPanel4.setLayout(null);

        e1.setBackground(new java.awt.Color(235, 250, 250));
        e1.setFont(new java.awt.Font("MS Sans Serif", 1, 12));
        e1.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        e1.setPreferredSize(new java.awt.Dimension(75, 25));
        e1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                e1KeyReleased(evt);
            }
        });

        jPanel4.add(e1);
        e1.setBounds(15, 0, 75, 25);

        e2.setBackground(new java.awt.Color(235, 250, 250));
        e2.setFont(new java.awt.Font("MS Sans Serif", 1, 12));
        e2.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        e2.setPreferredSize(new java.awt.Dimension(6, 25));
        e2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                e2KeyReleased(evt);
            }
        });

        jPanel4.add(e2);
        e2.setBounds(95, 0, 20, 25);

        e3.setBackground(new java.awt.Color(235, 250, 250));
        e3.setFont(new java.awt.Font("MS Sans Serif", 1, 12));
        e3.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        e3.setPreferredSize(new java.awt.Dimension(6, 25));
        e3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                e3KeyReleased(evt);
            }
        });

        jPanel4.add(e3);
        e3.setBounds(120, 0, 25, 25);

        e4.setBackground(new java.awt.Color(235, 250, 250));
        e4.setFont(new java.awt.Font("MS Sans Serif", 1, 12));
        e4.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        e4.setPreferredSize(new java.awt.Dimension(6, 25));
        e4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                e4KeyReleased(evt);
            }
        });

        jPanel4.add(e4);
        e4.setBounds(145, 0, 25, 25);

        e5.setBackground(new java.awt.Color(235, 250, 250));
        e5.setFont(new java.awt.Font("MS Sans Serif", 1, 12));
        e5.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        e5.setPreferredSize(new java.awt.Dimension(6, 25));
        e5.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                e5KeyReleased(evt);
            }
        });

        jPanel4.add(e5);
        e5.setBounds(170, 0, 25, 25);

        jPanel1.add(jPanel4, java.awt.BorderLayout.CENTER);

        jPanel2.add(jPanel1, java.awt.BorderLayout.NORTH);

        tabelnya.setFont(new java.awt.Font("MS Sans Serif", 1, 12));
        // 0 is JTable.AUTO_RESIZE_OFF, so the preferred widths from setUkuranGrid hold and wide
        // results scroll sideways instead of being squeezed.
        tabelnya.setAutoResizeMode(0);
        tabelnya.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabelnyaMouseClicked(evt);
            }
        });

        jScrollPane1.setViewportView(tabelnya);

        jPanel2.add(jScrollPane1, BorderLayout.CENTER);

        pnlAtas.add(jPanel2, BorderLayout.CENTER);

        getContentPane().add(pnlAtas, BorderLayout.CENTER);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // The popup starts centred at 238 by 244. The two-argument setPosisiForm replaces this
        // when a caller places it.
        setBounds((screenSize.width-238)/2, (screenSize.height-244)/2, 238, 244);
    }

    private void formWindowLostFocus(java.awt.event.WindowEvent evt) {
        this.dispose();
    }

    /**
     * Each search field filters on the column at the same position: e1 on column 0 through e5 on
     * column 4.
     */
    private void e5KeyReleased(java.awt.event.KeyEvent evt) {
        prosesCari(4,e5,evt);
    }

    private void e4KeyReleased(java.awt.event.KeyEvent evt) {
        prosesCari(3,e4,evt);
    }

    private void e3KeyReleased(java.awt.event.KeyEvent evt) {
        prosesCari(2,e3,evt);
    }

    private void e2KeyReleased(java.awt.event.KeyEvent evt) {
        prosesCari(1,e2,evt);
    }

    private void bTutupActionPerformed(java.awt.event.ActionEvent evt) {
     this.dispose();
    }

    private void e1KeyReleased(java.awt.event.KeyEvent evt) {
        prosesCari(0,e1,evt);
    }

    private void tabelnyaMouseClicked(java.awt.event.MouseEvent evt) {
       // Values are copied back before dispose; the click itself has already selected the row that
       // is read.
       setNilaiBalikTabel();
       this.dispose();
    }
    
    private void exitForm(java.awt.event.WindowEvent evt) {
        this.dispose();
    }
    
    private JButton bTutup;
    private JTextField e1;
    private JTextField e2;
    private JTextField e3;
    private JTextField e4;
    private JTextField e5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JTable tabelnya;
    /**
     * This is the unfiltered query given to setIsiGrid. prosesCari builds every filter from it.
     */
    String perintahSQLAsli;
    /**
     * This is the query currently shown, that is, the original plus the latest LIKE filter.
     */
    String perintahSQL;
    /**
     * This is the name of column 0 after each load.
     */
    String kode;
    /**
     * This is the name of the column being searched, reset on each key release.
     */
    String kode2;
    private JPanel pnlJudul;
    private JPanel pnlAtas;
    
    public void setIsiGrid(JTable tabel,JLayeredPane parLP, JButton parBtnF1,int baris,int kolom,String parPerintahSQL, int KolomPemanggil,int[] parEfekTabel) {
        // In grid mode the chosen row goes into cell (baris, kolom) of tabel, and
        // LP.moveToBack(parBtnF1) runs after the write. parEfekTabel is read in pairs: a source
        // column in this list, then a target column in tabel. 100 marks an unused slot.
        pemanggilnyaGrid = true;
        tabelnya.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        grid=tabel;
        gridBaris=baris;
        gridKolom=kolom;
        LP=parLP;
        bF1=parBtnF1;
        efekTabel=parEfekTabel;
        kolomPemanggil=KolomPemanggil;
        // Any entry other than 100 turns on the pair mapping. If every entry is 100, the first two
        // columns are copied instead.
        for(int i=0;i<efekTabel.length;i++) {
              if (efekTabel[i]!=100 )adaEfekTabel=true;
        }
         
        perintahSQL=parPerintahSQL;
        perintahSQLAsli=parPerintahSQL;
        // This overload only loads; nothing is sized, placed or shown.
        dbGrid.setIsiGridAwal(model,perintahSQL);
        kode=model.getColumnName(0);
    }
    
    public void setIsiGrid(JTextField parTeks,JLabel parLabel,String parPerintahSQL) {
        tabelnya.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        Teks=parTeks;
        Label=parLabel;
        perintahSQL=parPerintahSQL;   
        perintahSQLAsli=parPerintahSQL;
        // This overload stores Teks and Label and loads the query; it does not size, place or show
        // the popup.
        dbGrid.setIsiGridAwal(model,perintahSQL);
        kode=model.getColumnName(0);
    }

    public void setIsiGrid(JComponent[] Component,String parPerintahSQL) {        
        component = Component;
        tabelnya.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        perintahSQL=parPerintahSQL;   
        perintahSQLAsli=parPerintahSQL;
        dbGrid.setIsiGridAwal(model,perintahSQL);
        kode=model.getColumnName(0);
    }
    
    public void setIsiGrid(JComponent[] Component,String parPerintahSQL,int[] lebarKolom,JTextField item,int lebar) {
        component = Component;
        tabelnya.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        perintahSQL=parPerintahSQL;   
        perintahSQLAsli=parPerintahSQL;
        dbGrid.setIsiGridAwal(model,perintahSQL);
        kode=model.getColumnName(0);
        // Sizing must come before placement, because setPosisiForm reads lebarKol and tinggi.
        setUkuranGrid(lebarKolom,lebar);
        // The popup's top-left corner goes just below item. item must be showing on screen, or
        // getLocationOnScreen throws IllegalComponentStateException.
        setPosisiForm(item.getLocationOnScreen().x,item.getLocationOnScreen().y+   item.getHeight());
        show();
    }
    
    public void setIsiGrid(JComponent[] Component,String parPerintahSQL,int[] lebarKolom,JComboBox item,int lebar) {
        component = Component;
        tabelnya.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        perintahSQL=parPerintahSQL;   
        perintahSQLAsli=parPerintahSQL;
        dbGrid.setIsiGridAwal(model,perintahSQL);
        kode=model.getColumnName(0);
        setUkuranGrid(lebarKolom,lebar);
        setPosisiForm(item.getLocationOnScreen().x,item.getLocationOnScreen().y+   item.getHeight());
        show();
    }
    
    
    public void setPosisiForm(int posX,int posY, int lebar, int tinggi) {
        // This sets the bounds directly and leaves the search fields where they are.
        this.setBounds(posX,posY, lebar, tinggi);
    }
    
    public void setPosisiForm(int posX,int posY) {
        setLocation(posX,posY);
        // The width is the five column widths plus 25, and the height is tinggi. Both are 0 until
        // setUkuranGrid or setLebarKolom has run.
        setSize(new Dimension(lebarKol[0]+lebarKol[1]+lebarKol[2]+lebarKol[3]+lebarKol[4]+25,tinggi));
        // The fields are laid end to end from x 0. With widths {250,100,0,0,0}, the window is 375
        // wide, e1 spans 0 to 250, e2 spans 250 to 350, and e3 to e5 sit at 350 with no width.
        e1.setBounds(0,e1.getLocation().y,lebarKol[0],25);
        e2.setBounds(e1.getLocation().x+lebarKol[0],e2.getLocation().y,lebarKol[1],25);
        e3.setBounds(e2.getLocation().x+lebarKol[1],e2.getLocation().y,lebarKol[2],25);
        e4.setBounds(e3.getLocation().x+lebarKol[2],e2.getLocation().y,lebarKol[3],25);
        e5.setBounds(e4.getLocation().x+lebarKol[3],e2.getLocation().y,lebarKol[4],25);
        
    }
    
    public void setLebarKolom(int[] lebar) {
        // Nothing is caught here. More widths than the table has columns, or more than the five
        // slots of lebarKol, throws ArrayIndexOutOfBoundsException.
        TableColumnModel colModel = tabelnya.getColumnModel();
        for(int i=0;i<lebar.length;i++) {
            colModel.getColumn(i).setPreferredWidth(lebar[i]);
            lebarKol[i]=lebar[i];
        }
    }
    
    public void setUkuranGrid(int[] lebar,int Tinggi) {
        try {
        // A failure partway through is ignored, for example when the list is longer than the
        // result's columns or longer than five. Widths set before it stay, and the height and row
        // colours are still applied.
        TableColumnModel colModel = tabelnya.getColumnModel();
        for(int i=0;i<lebar.length;i++) {
            colModel.getColumn(i).setPreferredWidth(lebar[i]);
            lebarKol[i]=lebar[i];
        }
        }catch(Exception e) {
            
        }
        tinggi=Tinggi;
        // Striping uses the current row count, so it must follow the load.
        setWarnaBaris();
    }
    
    public void setNilaiBalikTabel() {
        TableModel mdl = tabelnya.getModel();
        // This copies the row the user selected, in grid mode or in component mode.
        if (pemanggilnyaGrid) {
            if (adaEfekTabel) {
                // Pairs are applied only when the caller's column equals kolomPemanggil. Otherwise
                // nothing is written, but the button is still moved back.
                if (gridKolom==kolomPemanggil) {
                  // For example, efekTabel {2,5,100,...} writes column 2 of the selected row into
                  // column 5 of row gridBaris. Pairs whose source is 100 are skipped.
                  for(int i=0;i<efekTabel.length;i+=2) {
                      if (efekTabel[i]!=100) {
                         grid.setValueAt(mdl.getValueAt(tabelnya.getSelectedRow(),efekTabel[i]),gridBaris,efekTabel[i+1]);
                      }
                  }
                }
            }else {
              // Without a mapping, the first two columns go into columns 0 and 1 of the caller's
              // row.
              grid.setValueAt( mdl.getValueAt(tabelnya.getSelectedRow(),0),gridBaris,0);
              grid.setValueAt( mdl.getValueAt(tabelnya.getSelectedRow(),1),gridBaris,1);
            }
            LP.moveToBack(bF1);
        }else {
            // Column i goes to component i, so component order must match the query's column
            // order. A component beyond the last column makes getValueAt throw.
            for(int i=0;i<component.length;i++) {
                Object obj = mdl.getValueAt(tabelnya.getSelectedRow(),i);
                // A null cell leaves that component unchanged.
                if (obj!=null) {
                    // Types are matched by their exact class name, so subclasses of these Swing
                    // classes are passed over, except a class whose name contains ARListCombo,
                    // which takes the text as its selected item. JList and JComboBox take the cell
                    // as an index, so the value must parse as an integer or NumberFormatException
                    // is thrown.
                    if (component[i].getClass().toString().equals("class javax.swing.JTextField")) {
                        ((JTextField)component[i]).setText(tabelnya.getValueAt(tabelnya.getSelectedRow(),i).toString());
                    }else if (component[i].getClass().toString().contains("ARListCombo")) {
                        ((ARListCombo)component[i]).setSelectedItem(tabelnya.getValueAt(tabelnya.getSelectedRow(),i).toString());
                    }else if (component[i].getClass().toString().equals("class javax.swing.JLabel")) {
                        ((JLabel)component[i]).setText(tabelnya.getValueAt(tabelnya.getSelectedRow(),i).toString());
                    }else if (component[i].getClass().toString().equals("class javax.swing.JTextArea")) {
                        ((JTextArea)component[i]).setText(tabelnya.getValueAt(tabelnya.getSelectedRow(),i).toString());
                    }else if (component[i].getClass().toString().equals("class javax.swing.JList")) {
                        ((JList)component[i]).setSelectedIndex(Integer.parseInt(tabelnya.getValueAt(tabelnya.getSelectedRow(),i).toString()));
                    }else if (component[i].getClass().toString().equals("class javax.swing.JComboBox")) {
                        ((JComboBox)component[i]).setSelectedIndex(Integer.parseInt(tabelnya.getValueAt(tabelnya.getSelectedRow(),i).toString()));
                                        
                    }
                }            
            }
        }
    }
  
    /**
     * This model is shared by tabelnya and by every DBGrid load, and the column names used by kode
     * and kode2 are read from it.
     */
    DefaultTableModel model = new DefaultTableModel();
    DBGrid dbGrid;
    /**
     * This renderer is set for all Object cells, and setWarnaBaris tells it which rows to tint.
     */
    ARRenderCell cellku = new ARRenderCell();
    JTextField Teks;
    JLabel Label;
    /**
     * In grid mode this is the caller's table, and gridBaris and gridKolom locate the cell the
     * lookup was opened from.
     */
    JTable grid;
    int gridBaris=0,gridKolom=0;
    /**
     * This flag chooses where a chosen row goes: true for the caller's grid, false for component.
     */
    boolean pemanggilnyaGrid=false;
    boolean adaEfekTabel=false;
    /**
     * These are ten slots, all 100, meaning no mapping, until the grid overload of setIsiGrid
     * replaces the array.
     */
    private int[] efekTabel=new int[]{100,100,100,100,100,100,100,100,100,100};
    int kolomPemanggil=0;
    JLayeredPane LP;
    JButton bF1 ;
    /**
     * This holds one width per search field. setLebarKolom or setUkuranGrid fill it, and
     * setPosisiForm reads it.
     */
    int lebarKol[] ={0,0,0,0,0};
    JComponent[] component;
    int tinggi=0;
    Connection con;

  public void setWarnaBaris() {
       // The row height is set to 20, and each even row index from 0 is given a pale tint, which
       // gives alternating stripes. Only rows present at the time of the call are covered.
       tabelnya.setRowHeight(20);
       for(int i=0;i<tabelnya.getRowCount();i+=2) {
        cellku.setRowColor(i,new Color(250,250,240));
       }
  }
  
  public void prosesCari(int kol,JTextField txt,KeyEvent evt) {
  // This runs on every key release in a search field, so each keystroke other than Enter reruns
  // the filtered query.
  kode2 = model.getColumnName(kol);
  // Enter takes row 0 of the current, filtered table rather than the selection, so the top match
  // is chosen.
  if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
          if (pemanggilnyaGrid) {
            if (adaEfekTabel) {
                if (gridKolom==kolomPemanggil) {
                  System.out.println(kolomPemanggil+"");  
                  for(int i=0;i<efekTabel.length;i+=2) {
                      if (efekTabel[i]!=100) {
                         // This applies the same pair mapping as setNilaiBalikTabel, but reads
                         // from row 0.
                         grid.setValueAt(tabelnya.getValueAt(0,efekTabel[i]),gridBaris,efekTabel[i+1]);
                      }
                  }
                }
            }else {
              grid.setValueAt( tabelnya.getValueAt(0,0),gridBaris,0);
              grid.setValueAt( tabelnya.getValueAt(0,1),gridBaris,1);
            }
            LP.moveToBack(bF1);
        }else {
            for(int i=0;i<component.length;i++) {
                // Row 0 must exist; with an empty result, getValueAt throws.
                Object obj = tabelnya.getValueAt(0,i);
                if (obj!=null) {
                    if (component[i].getClass().toString().equals("class javax.swing.JTextField")) {
                        ((JTextField)component[i]).setText(obj.toString());
                    }else if (component[i].getClass().toString().contains("ARListCombo")) {
                        ((ARListCombo)component[i]).setSelectedItem(obj.toString());
                    }else if (component[i].getClass().toString().equals("class javax.swing.JLabel")) {
                        ((JLabel)component[i]).setText(obj.toString());
                    }else if (component[i].getClass().toString().equals("class javax.swing.JTextArea")) {
                        ((JTextArea)component[i]).setText(obj.toString());
                    }else if (component[i].getClass().toString().equals("class javax.swing.JList")) {
                        ((JList)component[i]).setSelectedIndex(Integer.parseInt(obj.toString()));
                    }else if (component[i].getClass().toString().equals("class javax.swing.JComboBox")) {
                        ((JComboBox)component[i]).setSelectedIndex(Integer.parseInt(obj.toString()));
                                        
                    }
                }            
            }
        }        
        // The window closes only after the values have been written back.
        dispose();
  }else {
      // filter the original query on the searched column, keeping any ORDER BY clause at the end;
      // the keywords count as whole words only, not inside a name such as ORDERS
      java.util.regex.Matcher cocok = java.util.regex.Pattern.compile("\\bORDER\\s+BY\\b").matcher(perintahSQLAsli.toUpperCase());
      // The ORDER BY tail is split off only when it starts past position 0. Otherwise strOrder
      // stays a single space.
      int idxOrder = cocok.find() ? cocok.start() : -1;
      String strOrder=" ";
      // The original is saved so it can be restored at the end; perintahSQLAsli is cut short only
      // while the filter is built.
      String perintahAsli = perintahSQLAsli;
      if (idxOrder>0) {
          strOrder = perintahSQLAsli.substring(idxOrder);
          perintahSQLAsli = perintahSQLAsli.substring(0,idxOrder);
      }
      // If a WHERE already appears before ORDER BY, the filter is joined with AND; otherwise the
      // filter starts the clause.
      if (java.util.regex.Pattern.compile("\\bWHERE\\b").matcher(perintahSQLAsli.toUpperCase()).find()) {
        // Single quotes in the typed text are doubled, which is how SQL writes a quote inside a
        // literal. The column label passes through ARUtility.gantiSpace with an underscore. For
        // example, with the original SELECT kd, nm FROM brg ORDER BY nm, typing ab in e2 over
        // column nm gives SELECT kd, nm FROM brg WHERE nm like '%ab%' followed by the ORDER BY nm
        // tail.
        perintahSQL=perintahSQLAsli+" AND "+ARUtility.gantiSpace(kode2,"_")+" like '%"+txt.getText().replace("'","''")+"%'";
      }else {
        perintahSQL=perintahSQLAsli+" WHERE "+ARUtility.gantiSpace(kode2,"_")+" like '%"+txt.getText().replace("'","''")+"%'";
      }
      perintahSQL += strOrder;
      // Restoring the original keeps filters from stacking, because the next keystroke starts
      // again from the unfiltered query.
      perintahSQLAsli = perintahAsli;
      dbGrid.bersihkanGrid(tabelnya);
      // The table is emptied and then refilled through DBGrid, so old rows do not mix with the
      // filtered ones.
      dbGrid.setIsiGrid(tabelnya,perintahSQL);
  }

}

}
