/*
 * Robolectric tests of the list adapters, using a throwaway CellBase subclass that binds a string
 * into the notice row layout. ListViewAdapter is checked for row recycling through its cell
 * factory. RecyclerViewAdapter is checked for row order, click callbacks, inverted order and list
 * edits, each after a real measure and layout.
 */
package org.noear.heihei.controller.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.noear.heihei.R;
import org.noear.heihei.widget.cell.CellBase;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tvContent)).getText().toString();
    }

    /**
     * onBind writes each item into tvContent, so text(row) reads back which item a row shows.
     */
    private CellBase<String> cell(ViewGroup parent, boolean isUseHolder) {
        CellBase<String> cell = new CellBase<String>(activity, R.layout.layout_list_notice_item, isUseHolder, parent) {
        };
        cell.onBind = (item, index) -> ((TextView) cell.$(R.id.tvContent)).setText(item);
        return cell;
    }

    @Test
    public void listViewAdapterRebindsRecycledRowThroughItsCell() {
        final int[] created = new int[1];
        // The factory counts the cells it builds, to show that a recycled row does not build
        // another.
        ListViewAdapter<String> adapter = new ListViewAdapter<>(() -> {
            created[0]++;
            return cell(null, false);
        });
        adapter.setList(new ArrayList<>(Arrays.asList("a", "b")));
        FrameLayout parent = new FrameLayout(activity);

        View row = adapter.getView(0, null, parent);
        assertEquals("a", text(row));
        // Passing the old row back returns the same view, rebound to "b", and the factory has run
        // only once.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("b", text(row));
        assertEquals(1, created[0]);

        // addList appends: 2 + 1 = 3 items.
        adapter.addList(Arrays.asList("c"));
        assertEquals(3, adapter.getCount());
    }

    private static void relayout(RecyclerView recycler) {
        // A fixed 320x470-pixel size; all three rows are laid out as children, so they can be read
        // and clicked.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 320, 470);
    }

    @Test
    public void recyclerViewAdapterRowsAndClicks() {
        // The factory receives the parent ViewGroup and passes it to the cell.
        RecyclerViewAdapter<String> adapter = new RecyclerViewAdapter<>(parent -> cell(parent, true));
        final List<String> clicks = new ArrayList<>();
        adapter.onItemClickListener = (view, position) -> clicks.add("click " + text(view) + " " + position);
        adapter.onItemLongClickListener = (view, position) -> clicks.add("long " + text(view) + " " + position);
        adapter.setList(new ArrayList<>(Arrays.asList("a", "b", "c")));
        // Inverted shows the list back to front: child 0 is "c" and child 2 is "a".
        adapter.isInverted = true;

        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        activity.setContentView(recycler);
        relayout(recycler);

        assertEquals(3, recycler.getChildCount());
        assertEquals("c", text(recycler.getChildAt(0)));
        recycler.getChildAt(1).performClick();
        recycler.getChildAt(2).performLongClick();
        // Callbacks get the row view and its position: "b" at 1, and "a" at 2 because of the
        // inversion.
        assertEquals("[click b 1, long a 2]", clicks.toString());

        adapter.isInverted = false;
        // Insert at the front and remove by value: [a, b, c] becomes [z, a, c].
        adapter.addItem(0, "z");
        adapter.removeItem("b");
        relayout(recycler);
        assertEquals(3, recycler.getChildCount());
        assertEquals("z", text(recycler.getChildAt(0)));
        assertEquals("c", text(recycler.getChildAt(2)));

        // clear leaves no rows to lay out.
        adapter.clear();
        relayout(recycler);
        assertEquals(0, recycler.getChildCount());
    }
}
