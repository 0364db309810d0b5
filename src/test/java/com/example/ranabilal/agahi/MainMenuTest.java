/*
 * Stores Ali, born 10 days ago, and Sara, born 20 days ago, opens MainMenu and checks its list of
 * them, that a tap opens MainActivity for the tapped child, and that a long press deletes only
 * after a yes. row joins a row's four texts with spaces so a whole row is compared in one
 * assertion.
 */
package com.example.ranabilal.agahi;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;

import com.example.ranabilal.agahi.Adapters.Child_Adapter;
import com.example.ranabilal.agahi.DB.Child_DB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    Child_DB db;
    MainMenu menu;
    RecyclerView list;

    @Before
    public void twoChildren() {
        db = new Child_DB(RuntimeEnvironment.getApplication());
        db.insert_Children("Ali", "Ahmad", Ui.daysFromToday(-10), "لڑکا", Ui.picture());
        db.insert_Children("Sara", "Bilal", Ui.daysFromToday(-20), "لڑکی", Ui.picture());
        menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        list = (RecyclerView) menu.findViewById(R.id.list);
    }

    private String row(int position) {
        Child_Adapter.ViewHolder row = (Child_Adapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
        return row.name.getText() + " " + row.father.getText() + " " + row.dob.getText() + " " + row.gender.getText();
    }

    @Test
    public void startListsTheStoredChildren() {
        assertEquals("بچوں کی فہرست", menu.getSupportActionBar().getTitle());
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows appear in the order the children were stored.
        assertEquals("Ali Ahmad " + Ui.daysFromToday(-10) + " لڑکا", row(0));
        assertEquals("Sara Bilal " + Ui.daysFromToday(-20) + " لڑکی", row(1));
        // The picture comes back from the database as a bitmap with its width intact.
        assertEquals(8, ((BitmapDrawable) ((Child_Adapter.ViewHolder) list.findViewHolderForAdapterPosition(1)).picture.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void tapOpensTheChild() {
        Ui.tap(list, 1);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The tap sets MainMenu's static selectedChild and immunizes before MainActivity starts,
        // and those fields are what the child's screens use.
        assertEquals("Sara", MainMenu.selectedChild.getName());
        // Sara's seven visits are loaded, each tagged with her name.
        assertEquals(7, MainMenu.immunizes.size());
        assertEquals("Sara", MainMenu.immunizes.get(0).getChild());
    }

    @Test
    public void longPressDeletesOnYesOnly() {
        Ui.longPress(list, 0);
        // A no answer leaves both the database and the list unchanged.
        Ui.answer("Dou you want to delete", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, db.Get_Children().size());
        assertEquals(2, list.getAdapter().getItemCount());

        Ui.longPress(list, 0);
        // A yes removes the child from the database and from the adapter's list.
        Ui.answer("Dou you want to delete", DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, db.Get_Children().size());
        assertEquals(1, list.getAdapter().getItemCount());
        // Sara moves up to position 0.
        assertEquals("Sara Bilal " + Ui.daysFromToday(-20) + " لڑکی", row(0));

        // the row that now shows Sara opens Sara
        Ui.tap(list, 0);
        assertEquals("Sara", MainMenu.selectedChild.getName());
    }
}
