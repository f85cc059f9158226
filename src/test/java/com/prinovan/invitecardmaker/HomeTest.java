/*
 * Checks the home screen's background grid and buttons. The first test expects one grid item per
 * file in the Background assets folder, My Creation to start My_Photo, Offers to place an
 * Amazon_Offer fragment in the offer container, and a tap on a card to start the editor with that
 * position as a string index plus the app name, then finish home. The second binds every item by
 * hand and compares each image with backgroundN.jpg, so the grid's order must follow the number in
 * the file name.
 */
package com.prinovan.invitecardmaker;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's grid of backgrounds opens the editor; My Creation and Offers open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void gridOpensEditorAndControlsOpenTheirScreens() throws Exception {
        Invitation_Card_Maker home = Robolectric.buildActivity(Invitation_Card_Maker.class).setup().get();
        // Runs posted work so the grid's adapter and items are in place before they are counted
        // and tapped.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = home.findViewById(R.id.Background_RecyclerView);
        assertEquals(home.getAssets().list("Background").length, grid.getAdapter().getItemCount());

        home.findViewById(R.id.My_Creation).performClick();
        assertEquals(My_Photo.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.Offers).performClick();
        // The fragment transaction runs on the looper, so it is idled before the container is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.Offer_Container) instanceof Amazon_Offer);

        // findViewHolderForAdapterPosition gives a holder only for a laid-out item, so position 3
        // must be on screen.
        ImageView card = grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.selectBGadapter);
        assertNotNull(card.getDrawable());
        card.performClick();
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(Photo_Edit_Activity.class.getName(), editor.getComponent().getClassName());
        assertEquals("3", editor.getStringExtra("index"));
        assertEquals(home.getString(R.string.app_name), editor.getStringExtra("name"));
        assertTrue(home.isFinishing());
    }

    /** background10 comes after background9, not after background1. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardsFollowTheNumberInTheirNames() throws Exception {
        Invitation_Card_Maker home = Robolectric.buildActivity(Invitation_Card_Maker.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.Background_RecyclerView);
        RecyclerView.Adapter adapter = grid.getAdapter();
        // Exactly ten background assets are expected, numbered 1 to 10.
        assertEquals(10, adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each holder is created and bound by hand, so the check does not depend on which
            // items the grid laid out; position i must show background i + 1, e.g. position 9
            // shows background10.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, i);
            ImageView card = holder.itemView.findViewById(R.id.selectBGadapter);
            assertTrue("card " + i, ((BitmapDrawable) card.getDrawable()).getBitmap().sameAs(
                    BitmapFactory.decodeStream(home.getAssets().open("Background/background" + (i + 1) + ".jpg"))));
        }
    }
}
