package com.example.ranabilal.agahi;

import com.example.ranabilal.agahi.DB.Child_DB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChildDbTest {

    Child_DB db = new Child_DB(RuntimeEnvironment.getApplication());

    @Test
    public void deleteAndUndoTouchOnlyTheirOwnRows() {
        db.insert_Children("Ali", "Ahmad", "01-12-2026", "لڑکا", Ui.picture());
        db.insert_Children("Ali", "Umar", "20-10-2026", "لڑکا", Ui.picture());
        db.insert_Children("Sara", "Bilal", "01-12-2026", "لڑکی", Ui.picture());

        // the schedule is kept by name: ✘ on the elder Ali's 42-day visit leaves the younger's
        // birth visit of the same day done
        List<Immunize> visits = db.Get_Child_Immunize("Ali");
        assertEquals(visits.get(0).getDate(), visits.get(8).getDate());
        db.Update_Immunize(visits.get(0));
        db.Update_Immunize(visits.get(8));
        db.Update_Immunize_Negative(visits.get(8));
        visits = db.Get_Child_Immunize("Ali");
        assertEquals("done", visits.get(0).getStatus());
        assertEquals("pending", visits.get(8).getStatus());

        // deleting Ali deletes every Ali with their visits, and no one else's
        db.delete_Child_record(db.Get_Children().get(0));
        assertEquals(1, db.Get_Children().size());
        assertTrue(db.Get_Child_Immunize("Ali").isEmpty());
        assertEquals(7, db.Get_Child_Immunize("Sara").size());
        db.insert_Children("Ali", "Ahmad", "01-12-2026", "لڑکا", Ui.picture());
        assertEquals(7, db.Get_Child_Immunize("Ali").size());
    }
}
