package calnetra;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Opens a JasperReports design file, compiles it, fills it and shows it in a viewer, all inside
 * the constructor. Nothing is returned and every failure is only printed, so a caller cannot tell
 * whether a preview actually appeared.
 */
public class ARPrintPreview {

    private Connection con = null;

    /**
     * Koneksi must hold four entries in order: driver class name, JDBC URL, user and password. If
     * the connection fails, nothing is shown. The connection serves this fill alone and is closed
     * after it.
     */
    public ARPrintPreview(String[] Koneksi, String nama_par[], String isi_par[], String alamat_rpt) {
        try {
            // Loads the driver class by name so DriverManager can find it before getConnection is
            // called.
            Class.forName(Koneksi[0]);
            con = DriverManager.getConnection(Koneksi[1], Koneksi[2], Koneksi[3]);
        } catch (Exception e) {
            System.err.println("Gagal Koneksi Ke Data Base");
            e.printStackTrace();
            return;
        }//end try catch 

        //untuk preview report jasper 
        try {
            //loading reportnya
            JasperDesign design = JasperManager.loadXmlDesign(alamat_rpt);

            // The design is compiled again on every preview, so each call pays the full cost of
            // loading and compiling the XML.
            JasperReport jr = JasperManager.compileReport(design);

            //memberhasmap / parameter source agar bisa diimpor ke report  
            HashMap parameters = new HashMap();

            // The loop is driven by nama_par, so isi_par must be at least as long or an
            // ArrayIndexOutOfBoundsException is thrown and reported by the catch below. A
            // duplicate name keeps the last value.
            for (int a = 0; a < nama_par.length; a++) {
                // Every value goes into the map as a String, so the report parameter must be
                // declared as java.lang.String. A null entry in isi_par throws a
                // NullPointerException here.
                parameters.put(nama_par[a], new String(isi_par[a]));
            }//end for
            // Prints the whole parameter map to standard output on every preview from this
            // constructor.
            System.out.println("parameters : " + parameters);
            //mengisi report dengan data dan source  
            JasperPrint jrPrint = JasperManager.fillReport(jr, parameters, con);

            //memperlihatkan report nya.  
            JasperViewer jrviewer = new JasperViewer(jrPrint, false);
            // The viewer was built with false as its second argument, so closing it does not end
            // the application.
            jrviewer.show();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                con.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }//end try catch   
    }//end constructor

    /**
     * Same flow as the first constructor, but it uses a connection the caller already owns and
     * does not print the parameters.
     */
    public ARPrintPreview(Connection Koneksi, String nama_par[], String isi_par[], String alamat_rpt) {
        con = Koneksi;

        //untuk preview report jasper 
        try {
            //loading reportnya 
            JasperDesign design = JasperManager.loadXmlDesign(alamat_rpt);
            JasperReport jr = JasperManager.compileReport(design);

            //memberhasmap / parameter source agar bisa diimpor ke report  
            HashMap parameters = new HashMap();
            for (int a = 0; a < nama_par.length; a++) {
                parameters.put(nama_par[a], new String(isi_par[a]));
            }//end for

            //mengisi report dengan data dan source  
            JasperPrint jrPrint = JasperManager.fillReport(jr, parameters, con);

            //memperlihatkan report nya.  
            JasperViewer jrviewer = new JasperViewer(jrPrint, false);
            jrviewer.show();
        } catch (Exception e) {
            e.printStackTrace();
        }//end try catch   
    }//end constructor 
    
    /**
     * Values are stored as given, with no conversion, so each object's type has to match the
     * parameter class declared in the report.
     */
    public ARPrintPreview(Connection Koneksi, String nama_par[], Object[] isi_par, String alamat_rpt) {
        con = Koneksi;

        //untuk preview report jasper 
        try {
            //loading reportnya 
            JasperDesign design = JasperManager.loadXmlDesign(alamat_rpt);
            JasperReport jr = JasperManager.compileReport(design);

            //memberhasmap / parameter source agar bisa diimpor ke report  
            HashMap parameters = new HashMap();
            for (int a = 0; a < nama_par.length; a++) {
                parameters.put(nama_par[a], isi_par[a]);
            }//end for

            //mengisi report dengan data dan source  
            JasperPrint jrPrint = JasperManager.fillReport(jr, parameters, con);

            //memperlihatkan report nya.  
            JasperViewer jrviewer = new JasperViewer(jrPrint, false);
            jrviewer.show();
        } catch (Exception e) {
            e.printStackTrace();
        }//end try catch   
    }//end constructor 

    /**
     * Fills the report with a null parameter map, so the report runs only on its own parameter
     * defaults and its query on the connection.
     */
    public ARPrintPreview(Connection Koneksi, String alamat_rpt) {
        con = Koneksi;

        //untuk preview report jasper 
        try {
            //loading reportnya 
            JasperDesign design = JasperManager.loadXmlDesign(alamat_rpt);
            JasperReport jr = JasperManager.compileReport(design);

            //mengisi report dengan data dan source  
            JasperPrint jrPrint = JasperManager.fillReport(jr, null, con);

            //memperlihatkan report nya.  
            JasperViewer jrviewer = new JasperViewer(jrPrint, false);
            jrviewer.show();
        } catch (Exception e) {
            e.printStackTrace();
        }//end try catch   
    }//end constructor 
    
    /**
     * Single-parameter form whose value is passed as a String.
     */
    public ARPrintPreview(Connection Koneksi, String nama_par, String isi_par, String alamat_rpt) {
        con = Koneksi;

        //untuk preview report jasper 
        try {
            //loading reportnya 
            JasperDesign design = JasperManager.loadXmlDesign(alamat_rpt);
            JasperReport jr = JasperManager.compileReport(design);

            //memberhasmap / parameter source agar bisa diimpor ke report  
            HashMap parameters = new HashMap();
            parameters.put(nama_par, new String(isi_par));

            //mengisi report dengan data dan source  
            JasperPrint jrPrint = JasperManager.fillReport(jr, parameters, con);

            //memperlihatkan report nya.  
            JasperViewer jrviewer = new JasperViewer(jrPrint, false);
            jrviewer.show();
        } catch (Exception e) {
            e.printStackTrace();
        }//end try catch   
    }//end constructor
    
    /**
     * The int is boxed as an Integer, so the report parameter has to be declared as
     * java.lang.Integer.
     */
    public ARPrintPreview(Connection Koneksi, String nama_par, int isi_par, String alamat_rpt) {
        con = Koneksi;

        //untuk preview report jasper 
        try {
            //loading reportnya 
            JasperDesign design = JasperManager.loadXmlDesign(alamat_rpt);
            JasperReport jr = JasperManager.compileReport(design);

            //memberhasmap / parameter source agar bisa diimpor ke report  
            HashMap parameters = new HashMap();
            parameters.put(nama_par, new Integer(isi_par));

            //mengisi report dengan data dan source  
            JasperPrint jrPrint = JasperManager.fillReport(jr, parameters, con);

            //memperlihatkan report nya.  
            JasperViewer jrviewer = new JasperViewer(jrPrint, false);
            jrviewer.show();
        } catch (Exception e) {
            e.printStackTrace();
        }//end try catch   
    }//end constructor 
    
    /**
     * The double is boxed as a Double, so the report parameter has to be declared as
     * java.lang.Double.
     */
    public ARPrintPreview(Connection Koneksi, String nama_par, double isi_par, String alamat_rpt) {
        con = Koneksi;

        //untuk preview report jasper 
        try {
            //loading reportnya 
            JasperDesign design = JasperManager.loadXmlDesign(alamat_rpt);
            JasperReport jr = JasperManager.compileReport(design);

            //memberhasmap / parameter source agar bisa diimpor ke report  
            HashMap parameters = new HashMap();
            parameters.put(nama_par, new Double(isi_par));

            //mengisi report dengan data dan source  
            JasperPrint jrPrint = JasperManager.fillReport(jr, parameters, con);

            //memperlihatkan report nya.  
            JasperViewer jrviewer = new JasperViewer(jrPrint, false);
            jrviewer.show();
        } catch (Exception e) {
            e.printStackTrace();
        }//end try catch   
    }//end constructor 

    /**
     * No database is used. JREmptyDataSource supplies a single empty record, so only static
     * content and defaults are printed.
     */
    public ARPrintPreview(String alamat_rpt) {
        //untuk preview report jasper 
        try {
            //loading reportnya 
            JasperDesign design = JasperManager.loadXmlDesign(alamat_rpt);
            JasperReport jr = JasperManager.compileReport(design);

            //mengisi report dengan data dan source  
            JasperPrint jrPrint = JasperManager.fillReport(jr, null, new JREmptyDataSource());

            //memperlihatkan report nya.  
            JasperViewer jrviewer = new JasperViewer(jrPrint, false);
            jrviewer.show();

        } catch (Exception e) {
            e.printStackTrace();

        }//end try catch   
    }//end constructor 
}//end class
