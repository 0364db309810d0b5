/*
 * Drives the registration form as a user does: MainMenu's add button finishes the menu and starts
 * Registration, fill types the names, sets the date and gender, optionally answers the camera
 * request with a picture, and presses save. The first test registers two children in turn, each
 * round building a new MainMenu from the intent the saved form started, then checks the list, the
 * stored fields and the visit dates. The second test checks that a blank name or a missing picture
 * only shows the toast.
 */
package com.example.ranabilal.agahi;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.EditText;

import com.example.ranabilal.agahi.Adapters.Child_Adapter;
import com.example.ranabilal.agahi.DB.Child_DB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    // the form as MainMenu's add button opens it
    private Registration openForm(MainMenu menu) {
        menu.findViewById(R.id.add).performClick();
        // Because add finishes the menu, every round needs a freshly built MainMenu.
        assertTrue(menu.isFinishing());
        return Robolectric.buildActivity(Registration.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    /**
     * month is DatePicker's zero-based month, so 10 means November.
     */
    private void fill(Registration form, String name, int year, int month, int day, int gender, boolean picture) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.father_name)).setText("Bilal");
        ((DatePicker) form.findViewById(R.id.dob)).updateDate(year, month, day);
        form.findViewById(gender).performClick();
        if (picture) {
            form.findViewById(R.id.camera).performClick();
            Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // Answers the recorded camera request the way a camera does, with a RESULT_OK intent
            // carrying a thumbnail under "data", which reaches Registration.onActivityResult.
            shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Ui.picture()));
        }
        form.findViewById(R.id.save).performClick();
    }

    @Test
    public void registeredChildrenAreListedWithTheirSchedule() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        // Ali gets 15-01-2026 and Sara 28-11-2025.
        for (Object[] child : new Object[][]{{"Ali", 2026, 0, 15, R.id.boy}, {"Sara", 2025, 10, 28, R.id.girl}}) {
            Registration form = openForm(menu);
            fill(form, (String) child[0], (int) child[1], (int) child[2], (int) child[3], (int) child[4], true);
            assertTrue(form.isFinishing());
            Intent next = shadowOf(form).getNextStartedActivity();
            assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
            menu = Robolectric.buildActivity(MainMenu.class, next).setup().get();
        }
        RecyclerView list = (RecyclerView) menu.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        Ui.scrollTo(list, 1);
        assertEquals("Sara", ((Child_Adapter.ViewHolder) list.findViewHolderForAdapterPosition(1)).name.getText().toString());

        Child_DB db = new Child_DB(RuntimeEnvironment.getApplication());
        // Index 1 is Sara, the second child stored.
        assertEquals("لڑکی", db.Get_Children().get(1).getGender());
        assertEquals("28-11-2025", db.Get_Children().get(1).getDOB());
        List<String> dates = new ArrayList<String>();
        for (Immunize immunize : db.Get_Child_Immunize("Sara")) {
            assertEquals("pending", immunize.getStatus());
            dates.add(immunize.getDate());
        }
        // Sara's dates are her birth date plus 0, 42, 70, 98, 270, 450 and 540 days; 28-11-2025
        // plus 42 days passes 30 November and 31 December to reach 09-01-2026.
        assertEquals(Arrays.asList("28-11-2025", "09-01-2026", "06-02-2026", "06-03-2026", "25-08-2026", "21-02-2027", "22-05-2027"), dates);
        assertEquals(7, db.Get_Child_Immunize("Ali").size());
    }

    @Test
    public void anEmptyFieldOrNoPictureStoresNothing() {
        Registration form = openForm(Robolectric.buildActivity(MainMenu.class).setup().get());
        fill(form, "", 2026, 0, 15, R.id.boy, true);
        assertEquals("تمام خانے پُر کریں اور تصویر لیں", ShadowToast.getTextOfLatestToast());
        // Clearing the toast keeps the next assertion from passing on this first form's message.
        ShadowToast.reset();
        Registration noPicture = openForm(Robolectric.buildActivity(MainMenu.class).setup().get());
        // Every field is filled and only the picture is missing.
        fill(noPicture, "Ali", 2026, 0, 15, R.id.boy, false);
        assertEquals("تمام خانے پُر کریں اور تصویر لیں", ShadowToast.getTextOfLatestToast());
        // A refused save keeps the form open.
        assertFalse(form.isFinishing() || noPicture.isFinishing());
        assertTrue(new Child_DB(RuntimeEnvironment.getApplication()).Get_Children().isEmpty());
    }
}
