/*
 * Builds a SELECT statement as text from five clause strings, each of which can be set whole,
 * grown piece by piece, read back, or filled by splitting an existing query. The input methods add
 * "field op ?" conditions to the WHERE clause and queue the matching value in the input vector, so
 * the n-th placeholder lines up with the n-th element. setWhere empties that vector to keep the
 * two in step, and toString joins the non-empty clauses into the final statement.
 */
package calnetra;

public class ARQuery {
    private String field ="";  // select [field] from
    private String where ="";  // where [where]
    private String order ="";
    private String group ="";
    private String table ="";
    /**
     * Values for the ? placeholders in where, in the order they were added; setWhere is the only
     * method here that clears it.
     */
    private java.util.Vector input;

   public ARQuery(String table,String field) {
       this.table=table;
       this.field=field;
       input = new java.util.Vector();
    }

    public ARQuery(){
        field="";  // select [field] from
        where="";  // where [where]
        order="";
        group="";
        table="";
        input = new java.util.Vector();

    }

    public void setTable(String table){
        this.table=table;
    }
    public void setField(String field){
        this.field=field;
    }
    public void setWhere(String where){
        this.where=where;
        // The placeholders written by the input methods vanish with the old clause, so their
        // queued values are dropped too.
        input.clear();
    }
    public void setOrder(String order) {
        this.order=order;
    }
    public void setGroup(String group) {
        this.group=group;
    }
    /**
     * Empty clauses are left out; the rest come in SQL's order.
     */
    public String toString(){
        // For example field "a", table "t" and where "x=?" give "SELECT a FROM t WHERE x=?"; with
        // an empty field the result starts with " FROM".
        StringBuffer hasil = new StringBuffer("");
        if (field.length()>0) hasil.append("SELECT "+field);
        if (table.length()>0) hasil.append(" FROM "+table);
        if (where.length()>0) hasil.append(" WHERE "+where);
        if (group.length()>0) hasil.append(" GROUP BY "+group);
        if (order.length()>0) hasil.append(" ORDER BY "+order);
        return hasil.toString();
    }



    /**
     * Null or empty pieces are ignored; others are joined with commas, so "a" then "b" gives
     * "a,b".
     */
    public void addField(String sql) {
        if (sql==null) return;
        if (sql.length()==0) return;
        if (field.length()>0) field = field+","+sql;
        else field=sql;
    }
    public void addWhere(String sql) {
        if (sql==null) return;
        if (sql.length()==0) return;
        if (where.length()>0) where = where+" AND "+sql;
        else where=sql;
    }
    /**
     * The caller's logic word, such as OR, goes between the old and new conditions, and is dropped
     * when where is still empty.
     */
    public void addWhere(String logic,String sql) {
        if (sql==null) return;
        if (sql.length()==0) return;
        if (where.length()>0) where = where+" "+logic+" "+sql;
        else where=sql;
    }
    public void addOrder(String sql) {
        if (sql==null) return;
        if (sql.length()==0) return;
        if (order.length()>0) order = order+","+sql;
        else order=sql;
    }
    public void addGroup(String sql) {
        if (sql==null) return;
        if (sql.length()==0) return;
        if (group.length()>0) group = group+","+sql;
        else group=sql;
    }
    public String getTable() {
        return table;
    }

    public String getField() {
        return field;
    }

    public String getWhere() {
        return where;
    }

    public String getOrder(){
        return order;
    }
    public String getGroup(){
        return group;
    }
    /**
     * Splits a query into its clauses, in SQL's order: SELECT, FROM, WHERE, GROUP BY, ORDER BY.
     * Keywords are found case-blind and the text is kept as written. The query must start with
     * "SELECT" (6 characters) and contain FROM; otherwise substring throws.
     */
    public void parseQuery(String query) {
        String theQ = query.trim();
        String upQ = theQ.toUpperCase();
        // lastIndexOf means that when a keyword appears twice, the later occurrence marks the
        // clause.
        int idxFrom = upQ.lastIndexOf("FROM");
        int idxOrder = upQ.lastIndexOf("ORDER");
        int idxGroup = upQ.lastIndexOf("GROUP");
        int idxWhere = upQ.lastIndexOf("WHERE");
        String tbl="";
        String ord = "";
        String grp = "";
        String srt = "";
        String fld="";
        // each clause ends where the next one present begins
        int akhirGroup = idxOrder>0 ? idxOrder : theQ.length();
        int akhirWhere = idxGroup>0 ? idxGroup : akhirGroup;
        int akhirTable = idxWhere>0 ? idxWhere : akhirWhere;

        // For "SELECT a,b FROM t WHERE x=1 ORDER BY a", FROM is at 11, WHERE at 18 and ORDER at
        // 28, with no GROUP, giving field "a,b", table "t", where "x=1" and order "a", read after
        // the BY at 34.
        fld=theQ.substring(6,idxFrom).trim();
        tbl=theQ.substring(idxFrom+4,akhirTable).trim();
        //extrak where
        if (idxWhere>0) srt = theQ.substring(idxWhere+5,akhirWhere).trim();
        //extrak group
        if (idxGroup>0) grp = theQ.substring(upQ.indexOf("BY",idxGroup)+2,akhirGroup).trim();
        //extrak order
        if (idxOrder>0) ord = theQ.substring(upQ.indexOf("BY",idxOrder)+2,theQ.length()).trim();

        // Every clause is replaced, and those the query lacks become empty.
        field=fld;
        table=tbl;
        where=srt;
        order=ord;
        group=grp;
    }
    public java.util.Vector getInput(){
        return input;
    }
    /**
     * Appends, for example, "kode=?" with AND and queues obj, so the statement and the input
     * vector grow together.
     */
    public void inputString(String field,String logic,String obj){
        if (where.length()>0) where=where+" AND "+field+logic+"?";
        else where = field+logic+"?";
        input.add(obj);
    }
    public void inputSqlDate(String field,String logic,java.sql.Date obj){
        if (where.length()>0) where=where+" AND "+field+logic+"?";
        else where = field+logic+"?";
        input.add(obj);
    }
    public void inputInteger(String field,String logic,Integer obj){
        if (where.length()>0) where=where+" AND "+field+logic+"?";
        else where = field+logic+"?";
        input.add(obj);
    }



}
