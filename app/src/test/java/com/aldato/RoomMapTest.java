/*
 * Opens the room maps from the header of a free room's dialog and checks which floor images each
 * department shows. It also checks that the tabs and the pager follow each other, and that the
 * plus and minus buttons zoom in whole steps between 1 and 5. openMap() goes from a calendar row
 * to RoomMapActivity and returns its pager. maps(), tabs() and scale() read the pages' image
 * names, the tab texts and the image matrix's scale. The second map is opened only after going
 * home and dismissing the room dialog that is still open.
 */
package com.aldato;

import android.graphics.Matrix;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.aldato.activities.MainActivity;
import com.aldato.activities.RoomMapActivity;
import com.aldato.adapters.MapsAdapter;
import com.aldato.utils.TouchImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The room maps, from the header of a free room's dialog: the department's floors, their tabs and zoom within its bounds. */
@RunWith(RobolectricTestRunner.class)
public class RoomMapTest {

    private static final LocalDate DAY = LocalDate.now().plusDays(2);

    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void eachDepartmentsMapShowsItsFloorsAndZoomsWithinItsBounds() {
        app.login("1001", "5001", "1234");
        app.search(DAY);
        ViewPager pager = openMap(0);
        // Each page's "department" argument names its image file, in page order.
        assertEquals(Arrays.asList("DV-2np.png", "DV-3np.png", "DV-4np.png", "DV-5np.png"), maps(pager));
        assertEquals(Arrays.asList("Floor 2", "Floor 3", "Floor 4", "Floor 5"), tabs());
        TabLayout tabs = (TabLayout) app.view(R.id.tabs);
        // Selecting a tab moves the pager, and moving the pager selects the tab.
        tabs.getTabAt(2).select();
        app.settle();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        app.settle();
        assertEquals(3, tabs.getSelectedTabPosition());

        View page = ((MapsAdapter) pager.getAdapter()).getItem(3).getView();
        TouchImageView image = (TouchImageView) page.findViewById(R.id.imageView);
        assertNotNull(image.getDrawable());
        // The scale at zoom 1, against which each zoom step is measured.
        float fit = scale(image);
        // Five presses from zoom 1 ask for zoom 2 to 6; the sixth level is capped, so the fifth
        // press keeps 5 times the fit scale.
        for (int zoom = 2; zoom <= 6; zoom++) {
            page.findViewById(R.id.buttonPlus).performClick();
            assertEquals(Math.min(zoom, 5) * fit, scale(image), 0.001);
        }
        // Five presses from zoom 5 ask for 4 to 0; the floor is 1, so the last press leaves the
        // fit scale.
        for (int zoom = 4; zoom >= 0; zoom--) {
            page.findViewById(R.id.buttonMinus).performClick();
            assertEquals(Math.max(zoom, 1) * fit, scale(image), 0.001);
        }
        assertEquals(1f, image.getCurrentZoom(), 0f);

        ((AppCompatActivity) app.current()).onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        app.settle();
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(app.current() instanceof MainActivity);
        // Row 2 belongs to the other department, whose map has a single page.
        pager = openMap(2);
        assertEquals(Arrays.asList("mapa.jpg"), maps(pager));
        assertEquals(Arrays.asList("Floor 1"), tabs());
        assertNotNull(((TouchImageView) ((MapsAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.imageView)).getDrawable());
    }

    /** Opens the room dialog of the calendar's row (0: DaVinci's first room type, 2: Market's) and the map from its header. */
    private ViewPager openMap(int row) {
        // The calendar list has to be visible before a row can be clicked.
        app.waitFor(() -> app.view(R.id.recyclerView).getVisibility() == View.VISIBLE);
        app.row(R.id.recyclerView, row).performClick();
        app.settle();
        // The map is opened from the dialog's header, not from the calendar.
        ShadowDialog.getLatestDialog().findViewById(R.id.showMap).performClick();
        app.waitForScreen(RoomMapActivity.class);
        return (ViewPager) app.view(R.id.view_pager);
    }

    /** The map image of each page, in order. */
    private static List<String> maps(ViewPager pager) {
        List<String> maps = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // The adapter's item at each position is the page's fragment; its arguments carry the
            // image name.
            maps.add(((MapsAdapter) pager.getAdapter()).getItem(i).getArguments().getString("department"));
        }
        return maps;
    }

    private List<String> tabs() {
        TabLayout tabs = (TabLayout) app.view(R.id.tabs);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            texts.add(tabs.getTabAt(i).getText().toString());
        }
        return texts;
    }

    /** The drawn image's scale. */
    private static float scale(TouchImageView image) {
        // getValues fills all nine cells of the 3×3 matrix; MSCALE_X is the horizontal scale.
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }
}
