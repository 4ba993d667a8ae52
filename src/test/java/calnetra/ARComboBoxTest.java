package calnetra;

import static org.junit.Assert.*;

import org.junit.Test;

public class ARComboBoxTest {

    @Test
    public void hapusItemMenjagaPetaNilai() {
        ARComboBox c = new ARComboBox(new String[][]{{"Jakarta", "JKT"}, {"Bandung", "BDG"}});
        c.setSelectedItem("Jakarta");
        c.removeItemAt(1);
        c.setSelectedValue("JKT");
        assertEquals("Jakarta", c.getSelectedItem());
        assertNull(c.getKey("BDG"));
    }
}
