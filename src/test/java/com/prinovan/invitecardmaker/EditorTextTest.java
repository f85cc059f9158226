/*
 * Exercises text on the card through the editor opened with background index 0. Each check of
 * colour or font draws the bubble into an ARGB bitmap: drawn reports whether any pixel equals a
 * colour exactly, and two snapshots that differ show a font change. Text and quotes are added
 * through the editor's own controls and read back from the card's last child. The input dialog is
 * also tested alone on a bare Activity, and the colour wheel dialog is checked for its hex display
 * and for applying a colour only on its positive button.
 */
package com.prinovan.invitecardmaker;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.prinovan.invitecardmaker.ColorPickerDialogBuilder.ColorPickerView;
import com.prinovan.invitecardmaker.Sticker_Class.BubbleInputDialog;
import com.prinovan.invitecardmaker.Sticker_Class.BubbleTextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding and styling text and adding a quote through the editor, and the rules of the text
 * dialog and the colour wheel. Colours and faces are seen in the bubble's drawn pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTextTest {

    @Test
    public void addedTextTakesTypedTextColoursAndFont() {
        Photo_Edit_Activity editor = EditorTestSupport.openEditor("0");
        BubbleTextView bubble = addText(editor);
        // A new bubble shows the double-click prompt string as its text.
        assertEquals(editor.getString(R.string.double_click_input_text), bubble.getText());

        float x = bubble.getWidth() / 2f, y = bubble.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Two taps 150 ms apart at the bubble's centre form the double tap that must open the
        // input dialog; explicit times fix the gap instead of depending on the clock.
        touch(bubble, MotionEvent.ACTION_DOWN, x, y, t);
        touch(bubble, MotionEvent.ACTION_UP, x, y, t + 50);
        touch(bubble, MotionEvent.ACTION_DOWN, x, y, t + 150);
        touch(bubble, MotionEvent.ACTION_UP, x, y, t + 200);
        // The latest dialog is cast to BubbleInputDialog, so the double tap must have shown one.
        BubbleInputDialog input = (BubbleInputDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.bubble_input_text)).setText("Party at 8");
        input.findViewById(R.id.bubble_input_done).performClick();
        assertEquals("Party at 8", bubble.getText());
        idle();

        GridView grid = (GridView) editor.findViewById(R.id.gridView);
        // The swatch at grid position 5 must not be in the bubble yet, so the later true result
        // proves that the click applied it.
        int gridColour = (Integer) grid.getItemAtPosition(5);
        assertFalse(drawn(bubble, gridColour));
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        assertTrue(drawn(bubble, gridColour));

        ColorPickerSeekBar bar = (ColorPickerSeekBar) editor.findViewById(R.id.colorpicker);
        t = SystemClock.uptimeMillis();
        // Dragging from 10% to 60% of the bar's width sets its progress, which is read as a hue at
        // full saturation and value; the bubble must then contain that colour and no longer the
        // swatch colour.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.1f, bar.getHeight() / 2f, t);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.6f, bar.getHeight() / 2f, t + 50);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * 0.6f, bar.getHeight() / 2f, t + 100);
        int hue = Color.HSVToColor(new float[]{bar.getProgress(), 1f, 1f});
        assertTrue(drawn(bubble, hue));
        assertFalse(drawn(bubble, gridColour));

        Bitmap before = snapshot(bubble);
        RecyclerView fonts = (RecyclerView) editor.findViewById(R.id.text_font_style_set);
        // Tapping the first font must change the drawn pixels, the only sign the test uses that
        // the typeface changed.
        tapChild(fonts, 0);
        assertFalse(before.sameAs(snapshot(bubble)));
    }

    @Test
    public void tappedQuoteBecomesTextAndClosesTheDialog() throws Exception {
        Photo_Edit_Activity editor = EditorTestSupport.openEditor("0");
        editor.findViewById(R.id.Quotes_Add).performClick();
        idle();
        // The quotes dialog is found by its literal tag once idling has let its transaction
        // commit.
        DialogFragment quotes = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("fragment_Quotes_Add");
        ViewPager pages = (ViewPager) quotes.getView().findViewById(R.id.viewpager_set_botton);
        assertEquals(7, pages.getAdapter().getCount());

        Fragment first = ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        tapChild((RecyclerView) first.getView().findViewById(R.id.Recycleview_diwali), 0);
        idle();
        InputStream json = editor.getAssets().open("QuotesInvitation/Birthday/quotes1.json");
        // The \A delimiter makes Scanner return the whole stream as one token; the first object's
        // quotes field is the text the card's new last child must show after the first quote is
        // tapped.
        String quote = new JSONArray(new Scanner(json).useDelimiter("\\A").next()).getJSONObject(0).getString("quotes");
        FrameLayout card = Photo_Edit_Activity.save_image;
        assertEquals(quote, ((BubbleTextView) card.getChildAt(card.getChildCount() - 1)).getText());
        // A null lookup means the quotes dialog fragment was removed once a quote was chosen.
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("fragment_Quotes_Add"));
    }

    @Test
    public void inputDialogShowsTheTextButNotThePromptAndHandsBackTheTyped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BubbleTextView bubble = new BubbleTextView(activity, activity.getString(R.string.double_click_input_text), Color.BLACK, 0);
        // Slot 0 receives the view and slot 1 the text passed to onComplete; an array lets the
        // anonymous callback write results that the test then reads.
        final Object[] got = new Object[2];
        BubbleInputDialog input = new BubbleInputDialog(activity);
        input.setCompleteCallBack(new BubbleInputDialog.CompleteCallBack() {
            @Override
            public void onComplete(View bubbleTextView, String text) {
                got[0] = bubbleTextView;
                got[1] = text;
            }
        });
        input.setBubbleTextView(bubble);
        input.show();
        EditText box = (EditText) input.findViewById(R.id.bubble_input_text);
        // The prompt text is not copied into the box, so the box starts empty.
        assertEquals("", box.getText().toString());
        box.setText("Party at 8");
        input.findViewById(R.id.bubble_input_done).performClick();
        assertSame(bubble, got[0]);
        assertEquals("Party at 8", got[1]);
        assertFalse(input.isShowing());

        // Once the bubble holds real text, binding it again fills the same box with that text.
        bubble.setText("Party at 8");
        input.setBubbleTextView(bubble);
        assertEquals("Party at 8", box.getText().toString());
    }

    @Test
    public void colourWheelTouchShowsHexTypedColourAppliesOnOkOnly() {
        Photo_Edit_Activity editor = EditorTestSupport.openEditor("0");
        BubbleTextView bubble = addText(editor);
        AlertDialog wheelDialog = openWheel(editor);
        ColorPickerView wheel = find(wheelDialog.getWindow().getDecorView(), ColorPickerView.class);
        EditText hex = find(wheelDialog.getWindow().getDecorView(), EditText.class);
        // The hex text before any touch, kept to show that the wheel touch changes it.
        String start = hex.getText().toString();
        long t = SystemClock.uptimeMillis();
        // A down at 95% of the width on the vertical middle lands near the wheel's right edge; the
        // hex field must then show the selected colour as eight upper-case hex digits including
        // alpha, e.g. opaque red as #FFFF0000.
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() * 0.95f, wheel.getHeight() / 2f, t);
        assertNotEquals(start, hex.getText().toString());
        assertEquals(String.format("#%08X", wheel.getSelectedColor()), hex.getText().toString());

        // Typing a value alone must not colour the bubble; only the positive button applies it,
        // once the looper has run.
        hex.setText("#FF0000");
        assertFalse(drawn(bubble, Color.RED));
        wheelDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(drawn(bubble, Color.RED));

        // A second wheel that is given blue and then cancelled must leave the earlier red and
        // produce no blue pixels.
        wheelDialog = openWheel(editor);
        find(wheelDialog.getWindow().getDecorView(), EditText.class).setText("#0000FF");
        wheelDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(drawn(bubble, Color.RED));
        assertFalse(drawn(bubble, Color.BLUE));
    }

    /**
     * Adds one bubble through the ADD_TEXT control and returns the child at the old count, which
     * is the appended one.
     */
    private static BubbleTextView addText(Photo_Edit_Activity editor) {
        FrameLayout card = Photo_Edit_Activity.save_image;
        int count = card.getChildCount();
        editor.findViewById(R.id.ADD_TEXT).performClick();
        idle();
        assertEquals(count + 1, card.getChildCount());
        return (BubbleTextView) card.getChildAt(count);
    }

    private static AlertDialog openWheel(Photo_Edit_Activity editor) {
        editor.findViewById(R.id.choice_color).performClick();
        idle();
        // The wheel is taken as the newest dialog, so no other dialog may open between the click
        // and this call.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void touch(View view, int action, float x, float y, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    /** A single tap on the list's item at this position. */
    private static void tapChild(RecyclerView list, int position) {
        // findViewByPosition finds only a laid-out child, so this position must already be on
        // screen; the child's x and y are in the list's coordinates, which is where the events are
        // dispatched.
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, x, y, t);
        touch(list, MotionEvent.ACTION_UP, x, y, t + 50);
    }

    private static Bitmap snapshot(View view) {
        // Renders the view at its laid-out size into a new ARGB_8888 bitmap; native graphics mode
        // gives real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Every pixel must match exactly, alpha included, so anti-aliased edges in blended shades do
     * not count; a single exact pixel is enough.
     */
    private static boolean drawn(View view, int colour) {
        Bitmap bitmap = snapshot(view);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int pixel : pixels) {
            if (pixel == colour) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
