/*
 * Shows an undecorated pick-list window: a JTable filled by DBGrid from an SQL statement, with
 * five filter fields, e1 to e5, lined up above its first five columns. Releasing a key in a filter
 * field re-runs the stored statement with a LIKE condition on that field's column. Pressing Enter
 * instead copies the first row out and closes the window, and clicking the table copies the
 * selected row and closes it. Copied values go either into a row of a caller's JTable (grid mode,
 * set up by the eight-argument setIsiGrid) or into a JComponent array matched to result columns by
 * index. The window also closes when it loses focus or when bTutup is pressed.
 */
package calnetra;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.sql.Connection;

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
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class ARListOfValue extends JFrame{
    private JButton bTutup;
    private JTextField e1,e2,e3,e4,e5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JTable tabelnya;
    
    /**
     * perintahSQLAsli holds the statement as given to setIsiGrid and is the base of every search,
     * so each search replaces the previous filter instead of adding to it; perintahSQL holds the
     * statement last run.
     */
    String perintahSQLAsli;
    String perintahSQL;
    String kode,kode2;
    private JLabel lblJudul;
    private JPanel pnlJudul;
    private JPanel pnlAtas;
    
    
    /**
     * Builds the window and sets only the title; no rows are loaded until one of the setIsiGrid
     * overloads is called.
     */
    public ARListOfValue(Connection con,String title) {
        
        construct();
        dbGrid=new DBGrid(con);
        tabelnya.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tabelnya.setDefaultRenderer(Object.class,cellku);
        lblJudul.setText(title);        
    }
    
    /**
     * Loads the statement, sizes the columns and height, then places the window just below
     * teksField and shows it; teksField must already be on screen because its screen location is
     * read.
     */
    public ARListOfValue(Connection con,String perintahSQL, JComponent[] component, 
            int[] lebarKolom, JTextField teksField,int tinggi,String title) {
        
        construct();
        dbGrid=new DBGrid(con);
        tabelnya.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tabelnya.setDefaultRenderer(Object.class,cellku);
        setIsiGrid(component, perintahSQL,lebarKolom,teksField,tinggi);
       lblJudul.setText(title);        
       
        
    }
    
     /**
      * Same as the previous constructor but anchors the window below component[0], which must
      * therefore be a JTextField or the cast throws.
      */
     public ARListOfValue(Connection con,String perintahSQL, JComponent[] component, 
            int[] lebarKolom,int tinggi,String title) {
        
        construct();
        dbGrid=new DBGrid(con);
        tabelnya.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tabelnya.setDefaultRenderer(Object.class,cellku);
        setIsiGrid(component, perintahSQL,lebarKolom,(JTextField) component[0],tinggi);
       lblJudul.setText(title);        
       
        
    }
    
     /**
      * Same set-up with four 100-pixel column widths and a height of 200, anchored below
      * teksField.
      */
     public ARListOfValue(Connection con,String perintahSQL, JComponent[] component, 
            JTextField teksField,String title) {
        
        construct();
        dbGrid=new DBGrid(con);
        tabelnya.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tabelnya.setDefaultRenderer(Object.class,cellku);
        
        int[] lebarKolom={100,100,100,100};
        int tinggi=200;
        setIsiGrid(component, perintahSQL,lebarKolom,teksField,tinggi);
       lblJudul.setText(title);        
       
        
    }
    
    /**
     * Builds the component tree: a title strip on top, then a row with the filter fields and the
     * close button, then the scrolling table. setUndecorated must run before the frame is first
     * shown, because Swing rejects it on a displayable frame.
     */
    private void construct() {

        setUndecorated(true);
        
        jPanel2 = new JPanel();
        jPanel1 = new JPanel();
        jPanel3 = new JPanel();
        pnlAtas = new JPanel();
        pnlJudul = new JPanel();
        
        pnlAtas.setLayout(new BorderLayout());
        pnlJudul.setLayout(new FlowLayout());
        lblJudul =new JLabel("Data");
        pnlJudul.add(lblJudul);
        pnlJudul.setBackground(new Color(235,250,250));
        pnlAtas.add(pnlJudul,BorderLayout.NORTH);
        
        bTutup = new JButton();
        jPanel4 = new JPanel();
        e1 = new JTextField();
        e2 = new JTextField();
        e3 = new JTextField();
        e4 = new JTextField();
        e5 = new JTextField();
        jScrollPane1 = new JScrollPane();
        // The table shares model, which setIsiGrid fills and from which prosesCari reads column
        // names.
        tabelnya = new JTable(model);
        // Closing on lost focus makes the window act like a drop-down: clicking anywhere outside
        // it discards it without copying anything.
        addWindowFocusListener(new WindowFocusListener() {

            public void windowGainedFocus(WindowEvent evt) {
            }

            public void windowLostFocus(WindowEvent evt) {
                formWindowLostFocus(evt);
            }
        });
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        jPanel2.setLayout(new BorderLayout());
        jPanel2.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        jPanel1.setLayout(new BorderLayout());

        jPanel3.setLayout(new BorderLayout());

        bTutup.setBackground(new Color(237, 228, 209));
        bTutup.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
        bTutup.setText("x");
        bTutup.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        bTutup.setMargin(new Insets(1, 1, 1, 1));
        bTutup.setPreferredSize(new Dimension(19, 24));
        bTutup.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                bTutupActionPerformed(evt);
            }
        });

        jPanel3.add(bTutup, BorderLayout.EAST);

        jPanel1.add(jPanel3, BorderLayout.EAST);

        // With no layout manager, e1 to e5 keep only the bounds set here; setPosisiForm later
        // recomputes those bounds to match the column widths.
        jPanel4.setLayout(null);

        e1.setBackground(new Color(235, 250, 250));
        e1.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
        e1.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        e1.setPreferredSize(new Dimension(75, 25));
        e1.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                e1KeyReleased(evt);
            }
        });

        jPanel4.add(e1);
        e1.setBounds(15, 0, 75, 25);

        e2.setBackground(new Color(235, 250, 250));
        e2.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
        e2.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        e2.setPreferredSize(new Dimension(6, 25));
        e2.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                e2KeyReleased(evt);
            }
        });

        jPanel4.add(e2);
        e2.setBounds(95, 0, 20, 25);

        e3.setBackground(new Color(235, 250, 250));
        e3.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
        e3.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        e3.setPreferredSize(new Dimension(6, 25));
        e3.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                e3KeyReleased(evt);
            }
        });

        jPanel4.add(e3);
        e3.setBounds(120, 0, 25, 25);

        e4.setBackground(new Color(235, 250, 250));
        e4.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
        e4.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        e4.setPreferredSize(new Dimension(6, 25));
        e4.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                e4KeyReleased(evt);
            }
        });

        jPanel4.add(e4);
        e4.setBounds(145, 0, 25, 25);

        e5.setBackground(new Color(235, 250, 250));
        e5.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
        e5.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        e5.setPreferredSize(new Dimension(6, 25));
        e5.addKeyListener(new KeyAdapter() {

            public void keyReleased(KeyEvent evt) {
                e5KeyReleased(evt);
            }
        });

        jPanel4.add(e5);
        e5.setBounds(170, 0, 25, 25);

        jPanel1.add(jPanel4, BorderLayout.CENTER);

        jPanel2.add(jPanel1, BorderLayout.NORTH);

        tabelnya.setFont(new Font("MS Sans Serif", Font.BOLD, 12));
        // Zero is AUTO_RESIZE_OFF, so the widths set in setUkuranGrid are kept and wide results
        // scroll sideways instead of being squeezed.
        tabelnya.setAutoResizeMode(0);
        tabelnya.addMouseListener(new MouseAdapter() {

            public void mouseClicked(MouseEvent evt) {
                tabelnyaMouseClicked(evt);
            }
        });

        jScrollPane1.setViewportView(tabelnya);

        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        pnlAtas.add(jPanel2,BorderLayout.CENTER);
        getContentPane().add(pnlAtas, BorderLayout.CENTER);

       
        // Centres a default 238 by 244 window; setPosisiForm replaces these bounds when a
        // setIsiGrid overload anchors the window under a field.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 238) / 2, (screenSize.height - 244) / 2, 238, 244);
    }

    private void formWindowLostFocus(WindowEvent evt) {
        dispose();
    }

    /**
     * Each filter field passes its own column index, so e1 through e5 search columns 0 through 4.
     */
    private void e5KeyReleased(KeyEvent evt) {
        prosesCari(4,e5,evt);
    }

    private void e4KeyReleased(KeyEvent evt) {
        prosesCari(3,e4,evt);
    }

    private void e3KeyReleased(KeyEvent evt) {
        prosesCari(2,e3,evt);
    }

    private void e2KeyReleased(KeyEvent evt) {
        prosesCari(1,e2,evt);
    }

    private void bTutupActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void e1KeyReleased(KeyEvent evt) {
        prosesCari(0,e1,evt);
    }

    /**
     * Copies the clicked row into the targets first, then closes the window.
     */
    private void tabelnyaMouseClicked(MouseEvent evt) {
        setNilaiBalikTabel();
        dispose();
    }

    /**
     * dipanggil saat form ditutup
     */

    private void exitForm(WindowEvent evt) {
        dispose();
    }

   
    
    /**
     * bila yang mempunyai Grid kolomnya langsung banyak, dan mis ada 1 kolom yang
     * harus dicari sama dengan kolom dlm LOV
     */
    public void setIsiGrid(JTable tabel, JLayeredPane parLP,JButton parBtnF1,
			   int baris, int kolom, String parPerintahSQL,
			   int KolomPemanggil,int[] parEfekTabel)
  {
	    // Grid mode: values are later written into tabel at row baris, and kolom is compared with
	    // KolomPemanggil to decide whether the column mapping in parEfekTabel applies.
	    pemanggilnyaGrid=true;
	    tabelnya.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    grid = tabel;
	    gridBaris = baris;
	    gridKolom = kolom;
            LP = parLP;
	    bF1 = parBtnF1;

            efekTabel=parEfekTabel;
	    kolomPemanggil=KolomPemanggil;

            // parEfekTabel is read as pairs of source column and target column, with 100 marking
            // an unused pair; any other value switches the mapping on. For example, {2, 5, 100,
            // 100} copies result column 2 into column 5 of the caller's row.
            for(int i =0;i<efekTabel.length;i++){
                if(efekTabel[i]!=100){
                    adaEfekTabel =true;
                }
            }

	    perintahSQL=parPerintahSQL;
	    perintahSQLAsli=parPerintahSQL;

	    // This overload neither sizes nor shows the window.
	    dbGrid.setIsiGridAwal(model, perintahSQL);
	    kode=model.getColumnName(0);

  }

    /**
     * Loads the statement without sizing or showing the window.
     */
    public void setIsiGrid(JTextField parTeks,JLabel parLabel, String parPerintahSQL)
  {
	    tabelnya.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    Teks=parTeks;
	    Label=parLabel;
	    perintahSQL=parPerintahSQL;
	    perintahSQLAsli=parPerintahSQL;
	    dbGrid.setIsiGridAwal(model, perintahSQL);
	    kode=model.getColumnName(0);
  }

    /**
     * Loads the statement and records component as the targets: result column i goes to
     * component[i].
     */
    public void setIsiGrid(JComponent[] Component, String parPerintahSQL)
  {
	    component=Component;
	    tabelnya.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    perintahSQL=parPerintahSQL;
	    perintahSQLAsli=parPerintahSQL;
	    dbGrid.setIsiGridAwal(model, perintahSQL);

	    kode=model.getColumnName(0);

  }

    /**
     * Full set-up used by the constructors: load the rows, size the columns, anchor below item,
     * then show. The parameter lebar is passed on as the window height.
     */
    public void setIsiGrid(JComponent[] Component, String parPerintahSQL,
			   int[] lebarKolom, JTextField item,int lebar)
  {
	    component=Component;
	    tabelnya.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    perintahSQL=parPerintahSQL;
	    perintahSQLAsli=parPerintahSQL;
	    dbGrid.setIsiGridAwal(model, perintahSQL);

	    kode=model.getColumnName(0);

	    setUkuranGrid(lebarKolom,lebar);

		    // Puts the window's top-left corner at item's bottom-left corner on screen;
		    // getLocationOnScreen requires item to be showing.
		    setPosisiForm(item.getLocationOnScreen().x,item.getLocationOnScreen().y+item.getHeight());


	    this.show();
  }

    public void setPosisiForm(int posX,int posY, int lebar, int tinggi)
  {
  	this.setBounds(posX,posY,lebar,tinggi);
  }

    /**
     * The width is the five stored column widths plus 25 and the height is tinggi, so
     * setUkuranGrid must run first. The fields are laid end to end from x = 0, and each field's x
     * is read from the field before it after that field has moved, so the order of these calls
     * matters. With widths {100, 100, 100, 100, 0}, the window is 425 wide, e2 to e5 start at 100,
     * 200, 300 and 400, and e5 is zero wide.
     */
    public void setPosisiForm(int posX,int posY)
  {
  	this.setLocation(posX,posY);
	this.setSize(new Dimension(lebarKol[0]+lebarKol[1]+lebarKol[2]+lebarKol[3]+lebarKol[4]+25,tinggi));

	e1.setBounds(0,e1.getLocation().y, lebarKol[0],25);
	e2.setBounds(e1.getLocation().x+lebarKol[0],e2.getLocation().y, lebarKol[1],25);
	e3.setBounds(e2.getLocation().x+lebarKol[1],e2.getLocation().y, lebarKol[2],25);
	e4.setBounds(e3.getLocation().x+lebarKol[2],e2.getLocation().y, lebarKol[3],25);
	e5.setBounds(e4.getLocation().x+lebarKol[3],e2.getLocation().y, lebarKol[4],25);
  }

    /**
     * lebar may not be longer than five entries, the size of lebarKol, nor longer than the table's
     * column count, or an index exception escapes.
     */
    public void setLebarKolom(int[] lebar)
  {
	    TableColumnModel colModel = tabelnya.getColumnModel();

	    for (int i = 0; i < lebar.length; i++) {
		colModel.getColumn(i).setPreferredWidth(lebar[i]);
		lebarKol[i]=lebar[i];
	    }
  }

      /**
       * Same as setLebarKolom but stops quietly at the first failing index. Four widths on a
       * two-column result set columns 0 and 1, leave lebarKol[2] and lebarKol[3] as they were, and
       * still store the height and tint the rows.
       */
      public void setUkuranGrid(int[] lebar,int Tinggi)
	  {
	  	try{
		  TableColumnModel colModel = tabelnya.getColumnModel();

		  for (int i = 0; i < lebar.length; i++) {
		      colModel.getColumn(i).setPreferredWidth(lebar[i]);
		      lebarKol[i]=lebar[i];
		  }
	  	}
	  	catch(Exception e){}
	    tinggi=Tinggi;
	    setWarnaBaris();

         }

      /**
       * Copies the row selected in the table. In grid mode with a mapping, it writes only when
       * gridKolom equals kolomPemanggil; without a mapping, it copies columns 0 and 1 into the
       * same columns of the caller's row. In both cases it then moves bF1 to the back of LP.
       */
      public void setNilaiBalikTabel()
	  {
	    TableModel mdl=tabelnya.getModel();
            if (pemanggilnyaGrid)
            {
                if (adaEfekTabel)
                {
					if (gridKolom == kolomPemanggil)
					{
					   for(int i=0;i<efekTabel.length;i+=2)
					   {
						if (efekTabel[i]!=100)
						 grid.setValueAt(mdl.getValueAt(tabelnya.getSelectedRow(), efekTabel[i]), gridBaris, efekTabel[i+1]);
					   }
					}
                }
				else
				{
				    grid.setValueAt(mdl.getValueAt(tabelnya.getSelectedRow(), 0), gridBaris, 0);
					grid.setValueAt(mdl.getValueAt(tabelnya.getSelectedRow(), 1), gridBaris, 1);
				}

				LP.moveToBack(bF1);
			}
            else
			{
            	Object obj=null;
 				// Component mode: column i goes to component[i], and a null cell leaves the
 				// component untouched. The class test compares exact class names, so a subclass of
 				// a listed type is skipped; for JList and JComboBox the cell text must parse as an
 				// integer index.
 				for(int i=0;i<component.length;i++)
				{
                    obj=mdl.getValueAt(tabelnya.getSelectedRow(),i);

                    if (obj!=null)
					{
						if (component[i].getClass().toString().equals("class javax.swing.JTextField"))
							((JTextField) component[i]).setText(tabelnya.getValueAt(tabelnya.getSelectedRow(),i).toString());
						else if (component[i].getClass().toString().equals("class javax.swing.JLabel"))
							((JLabel) component[i]).setText(tabelnya.getValueAt(tabelnya.getSelectedRow(),i).toString());
						else if (component[i].getClass().toString().equals("class javax.swing.JTextArea"))
							((JTextArea) component[i]).setText(tabelnya.getValueAt(tabelnya.getSelectedRow(),i).toString());
						else if (component[i].getClass().toString().equals("class javax.swing.JList"))
							((JList) component[i]).setSelectedIndex(Integer.parseInt(tabelnya.getValueAt(tabelnya.getSelectedRow(),i).toString()));
						else if (component[i].getClass().toString().equals("class javax.swing.JComboBox"))
							((JComboBox) component[i]).setSelectedIndex(Integer.parseInt(tabelnya.getValueAt(tabelnya.getSelectedRow(),i).toString()));
					}
				}
			}

	  }

      /**
       * Fixes the row height at 20 and tints every even row index (0, 2, 4, ...) below the current
       * row count.
       */
      public void setWarnaBaris()
	  {
	    tabelnya.setRowHeight(20);
	    for(int i=0;i<tabelnya.getRowCount();i+=2)
	      {
                cellku.setRowColor(i, new Color(250,250,240));
	      }

        }

       //Fungsi utk mencari & memindahkan data
	   public void prosesCari(int kol, JTextField txt, KeyEvent evt)
	   {
	        // Enter copies row 0 of the current, possibly filtered, result instead of the selected
	        // row, using the same rules as setNilaiBalikTabel, then closes. Every other released
	        // key, arrows included, re-runs the search.
	        kode2=model.getColumnName(kol);

	        if((evt.getKeyCode()==Event.ENTER))
		{
	        if(pemanggilnyaGrid)
            {
				if (adaEfekTabel)
				{
		            if (gridKolom==kolomPemanggil)
                    {
				        System.out.println(kolomPemanggil+"");
	                    for(int i=0;i<efekTabel.length;i+=2)
						{
							if(efekTabel[i]!=100)
							grid.setValueAt(tabelnya.getValueAt(0, efekTabel[i]),gridBaris,efekTabel[i+1]);
						}
				    }
				}
				else
				{
					grid.setValueAt(tabelnya.getValueAt(0, 0), gridBaris, 0);
					grid.setValueAt(tabelnya.getValueAt(0, 1), gridBaris, 1);
				}

				LP.moveToBack(bF1);
			}
            else
			{
				Object obj=null;
                for(int i=0;i<component.length;i++)
				{
		            obj=tabelnya.getValueAt(0,i);

                    if (obj!=null)
					{
						if (component[i].getClass().toString().equals("class javax.swing.JTextField"))
				                ((JTextField) component[i]).setText(tabelnya.getValueAt(0,i).toString());
						else if (component[i].getClass().toString().equals("class javax.swing.JLabel"))
				                ((JLabel) component[i]).setText(tabelnya.getValueAt(0,i).toString());
						else if (component[i].getClass().toString().equals("class javax.swing.JTextArea"))
				                ((JTextArea) component[i]).setText(tabelnya.getValueAt(0,i).toString());
						else if (component[i].getClass().toString().equals("class javax.swing.JList"))
				                ((JList) component[i]).setSelectedIndex(Integer.parseInt(tabelnya.getValueAt(0,i).toString()));
						else if (component[i].getClass().toString().equals("class javax.swing.JComboBox"))
				                ((JComboBox) component[i]).setSelectedIndex(Integer.parseInt(tabelnya.getValueAt(0,i).toString()));

					}
                }
	       }
            this.dispose();
	   }
	   else
	   {
	        // ORDER BY and WHERE count as whole words only, not inside a name such as ORDERS
	        java.util.regex.Matcher cocok =java.util.regex.Pattern.compile("\\bORDER\\s+BY\\b").matcher(perintahSQLAsli.toUpperCase());
	        // Only a match after position 0 splits the statement; with no match, strOrder stays a
	        // single space that is still appended.
	        int idxOrder =cocok.find() ? cocok.start() : -1;
		    String strOrder =" ";
                    // perintahSQLAsli is cut down for a moment to the part before ORDER BY and
                    // then restored from this copy, so the base statement never keeps a filter.
                    String perintahAsli = perintahSQLAsli;

		    if (idxOrder>0) {
	      		strOrder =perintahSQLAsli.substring(idxOrder);
	      	        perintahSQLAsli=perintahSQLAsli.substring(0,idxOrder);
	    	}

		    // tanda kutip tunggal digandakan agar teks cari tidak merusak perintah SQL
		    String teksCari=txt.getText().replace("'","''");
		    // Trace: base SELECT a, b FROM t ORDER BY a, searched on column b with text x, becomes
		    // SELECT a, b FROM t  WHERE <b as returned by gantiSpace> like '%x%'ORDER BY a. If the
		    // base already contains WHERE, AND is used instead.
		    if (java.util.regex.Pattern.compile("\\bWHERE\\b").matcher(perintahSQLAsli.toUpperCase()).find()) {
                        perintahSQL=perintahSQLAsli+" AND "+ARUtility.gantiSpace(kode2,"_")+" like '%"+teksCari+"%'";
		    }
		    else {
		    	perintahSQL=perintahSQLAsli+" WHERE "+ARUtility.gantiSpace(kode2,"_")+" like '%"+teksCari+"%'";
		    }
		    perintahSQL=perintahSQL+strOrder;
		    perintahSQLAsli=perintahAsli;
		    // Clears the table and refills it with the filtered statement; setWarnaBaris is not
		    // called again here.
		    dbGrid.bersihkanGrid(tabelnya);
		    dbGrid.setIsiGrid(tabelnya,perintahSQL);
		}
	   }

     //Deklarasi variable dan class-class
	    DefaultTableModel model = new DefaultTableModel();
	    /**
	     * Created in every constructor from the given Connection; loads and clears the table's
	     * rows.
	     */
	    DBGrid dbGrid;
	    /**
	     * Renderer for all Object cells; setWarnaBaris tells it which rows to tint.
	     */
	    ARRenderCell cellku = new ARRenderCell();
	    JTextField Teks;
	    JLabel Label;
	    JTable grid;
	    /**
	     * Row of grid that receives the picked values in grid mode.
	     */
	    int gridBaris=0;
	    int gridKolom=0;

	    /**
	     * Set to true only by the grid-mode setIsiGrid; chooses the branch that setNilaiBalikTabel
	     * and prosesCari take.
	     */
	    boolean pemanggilnyaGrid=false;
            boolean adaEfekTabel=false;
            /**
             * Five unused source/target pairs by default; replaced in grid mode.
             */
            private int[] efekTabel ={100, 100, 100, 100,100,100, 100, 100, 100, 100};
	    int kolomPemanggil=0;

            JLayeredPane LP;
	    JButton bF1;
	    /**
	     * One width per filter field, indexed like the result columns; read by setPosisiForm.
	     */
	    int[] lebarKol = {0, 0, 0, 0, 0};
            JComponent[] component;
            /**
             * Window height; stays 0 until setUkuranGrid sets it.
             */
            int tinggi =0;
            Connection con;

	 }
