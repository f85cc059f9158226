/*
 * Checks stickers end to end in the editor opened with background index 2. Picking a sticker must
 * add a StickerView_Resize as the last child of the static card layout, make it the static current
 * view and remove the picker fragment. The touch test reads the sticker's geometry through Probe,
 * a Canvas that records draw calls instead of painting, and compares snapshots before and after
 * each gesture. The overlay test checks that the panel replaces the button row, that the tapped
 * asset is shown and that the seek bar sets its alpha.
 */
package com.prinovan.invitecardmaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.prinovan.invitecardmaker.Sticker_Class.StickerView_Resize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The sticker picker and the sticker's touch rules, and the overlay panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorStickerTest {

    @Test
    public void tappedStickerJoinsCardAndPickerCloses() {
        Photo_Edit_Activity editor = EditorTestSupport.openEditor("2");
        int before = Photo_Edit_Activity.save_image.getChildCount();
        StickerView_Resize sticker = addSticker(editor);
        assertEquals(before + 1, Photo_Edit_Activity.save_image.getChildCount());
        assertSame(sticker, Photo_Edit_Activity.mCurrentView);
        assertNull(editor.getSupportFragmentManager().findFragmentByTag(editor.getString(R.string.fmSticker)));
    }

    @Test
    public void stickerTouchRules() {
        StickerView_Resize s = addSticker(EditorTestSupport.openEditor("2"));
        // Clearing the current view lets the next assertions tell whether a touch selected this
        // sticker.
        Photo_Edit_Activity.mCurrentView = null;
        Probe p = Probe.of(s);
        // Point (2, 2) is expected to fall outside the centred image, so the sticker declines the
        // down and nothing is selected.
        assertFalse(touch(s, MotionEvent.ACTION_DOWN, 2, 2));
        assertNull(Photo_Edit_Activity.mCurrentView);

        // inside: selects, then a drag moves it by the finger's way
        assertTrue(touch(s, MotionEvent.ACTION_DOWN, p.centre.x, p.centre.y));
        assertSame(s, Photo_Edit_Activity.mCurrentView);
        touch(s, MotionEvent.ACTION_MOVE, p.centre.x + 20, p.centre.y + 10);
        touch(s, MotionEvent.ACTION_UP, p.centre.x + 20, p.centre.y + 10);
        Probe moved = Probe.of(s);
        // A tolerance of half a pixel absorbs float rounding in the mapped centre.
        assertEquals(p.centre.x + 20, moved.centre.x, 0.5f);
        assertEquals(p.centre.y + 10, moved.centre.y, 0.5f);

        // corner handle: pulling it outwards scales the sticker up
        PointF r = moved.resize;
        // The down lands on the resize handle's recorded centre, and the move pulls it 30 px right
        // and 30 px down.
        assertTrue(touch(s, MotionEvent.ACTION_DOWN, r.x, r.y));
        touch(s, MotionEvent.ACTION_MOVE, r.x + 30, r.y + 30);
        touch(s, MotionEvent.ACTION_UP, r.x + 30, r.y + 30);
        Probe scaled = Probe.of(s);
        // The distance between the delete and resize handle centres serves as a measure of the
        // sticker's size, and it must grow by more than 40 px after the pull.
        assertTrue(diagonal(scaled) > diagonal(moved) + 40);

        assertTrue(touch(s, MotionEvent.ACTION_DOWN, scaled.delete.x, scaled.delete.y));
        // A down on the delete handle is expected to take the sticker off the card, so
        // indexOfChild gives -1.
        assertEquals(-1, Photo_Edit_Activity.save_image.indexOfChild(s));
    }

    @Test
    public void overlayShowsTappedImageAtSeekBarAlpha() throws Exception {
        Photo_Edit_Activity editor = EditorTestSupport.openEditor("2");
        View panel = editor.findViewById(R.id.Sticker_layout_visibility), buttons = editor.findViewById(R.id.Button_Layout);
        // Opening the overlay panel must hide the main button row; the Done control later swaps
        // them back.
        editor.findViewById(R.id.overlayImage).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, buttons.getVisibility());

        tapFirstItem(editor.findViewById(R.id.Sticker_recycleview));
        ImageView overlay = editor.findViewById(R.id.OverlayImageView);
        SeekBar bar = editor.findViewById(R.id.OverlaySeekbar);
        Bitmap first = BitmapFactory.decodeStream(editor.getAssets().open("OverlayImage/overlay1.png"));
        // sameAs compares pixels, so the view must show the first overlay asset exactly as
        // decoded.
        assertTrue(first.sameAs(((BitmapDrawable) overlay.getDrawable()).getBitmap()));
        // Right after the tap, the image alpha equals the bar's progress, and setting the bar to
        // 200 changes the alpha at once.
        assertEquals(bar.getProgress(), overlay.getImageAlpha());
        bar.setProgress(200);
        assertEquals(200, overlay.getImageAlpha());

        editor.findViewById(R.id.Done_close_sticker).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, buttons.getVisibility());
    }

    /** Opens the picker (13 tabs) and taps the first image of its first page. */
    private static StickerView_Resize addSticker(Photo_Edit_Activity editor) {
        editor.findViewById(R.id.StickerImage).performClick();
        // Idling lets the transaction that shows the picker commit before the picker is looked up
        // by its tag.
        idle();
        View page = ((DialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(editor.getString(R.string.fmSticker))).getView();
        assertEquals(13, ((TabLayout) page.findViewById(R.id.tabs)).getTabCount());
        tapFirstItem(page.findViewById(R.id.StickerRecyclerView));
        idle();
        ViewGroup card = Photo_Edit_Activity.save_image;
        // The new sticker is taken to be the card's last child, which relies on the picker
        // appending it.
        return (StickerView_Resize) card.getChildAt(card.getChildCount() - 1);
    }

    static void idle() {
        // Runs main-looper tasks due within the next 500 ms, so posted and briefly delayed work
        // has finished.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Lays the list out and taps the middle of its first item. */
    static void tapFirstItem(View list) {
        // Measuring and laying out at a fixed 600 x 600 gives the list real bounds, so its first
        // child exists and has coordinates to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 600);
        View item = ((ViewGroup) list).getChildAt(0);
        float x = (item.getLeft() + item.getRight()) / 2f, y = (item.getTop() + item.getBottom()) / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
    }

    private static boolean touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are equal and meta state is 0; the return value says whether
        // the view handled the event, which the touch test uses to tell inside from outside.
        return v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static float diagonal(Probe p) {
        // Straight-line distance between the delete and resize handle centres.
        return (float) Math.hypot(p.resize.x - p.delete.x, p.resize.y - p.delete.y);
    }

    /** A canvas that records where the sticker draws: its image's centre and its two handles'. */
    static class Probe extends Canvas {
        /**
         * Only the latest matrix passed to concat is kept, because set replaces the old one
         * instead of multiplying it; it maps the image centre into view coordinates.
         */
        private final Matrix matrix = new Matrix();
        /**
         * Centres of drawn bitmaps in call order: index 0 is read as the image, 1 as the delete
         * handle and 2 as the resize handle.
         */
        private final List<PointF> centres = new ArrayList<>();
        PointF centre, delete, resize;

        Probe() {
            // A 1 x 1 backing bitmap is enough, because the overridden draw call records positions
            // and renders nothing.
            super(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }

        static Probe of(View sticker) {
            Probe p = new Probe();
            sticker.draw(p);
            float[] c = {p.centres.get(0).x, p.centres.get(0).y};
            // Only the image centre goes through the matrix; the handle centres are used as
            // recorded, as view coordinates, both for the diagonal and as touch points.
            p.matrix.mapPoints(c);
            p.centre = new PointF(c[0], c[1]);
            p.delete = p.centres.get(1);
            p.resize = p.centres.get(2);
            return p;
        }

        @Override
        public void concat(Matrix m) {
            matrix.set(m);
        }

        @Override
        public void drawBitmap(Bitmap b, float left, float top, Paint paint) {
            // Records the bitmap's centre from its top-left corner and size, e.g. a 40 x 20 bitmap
            // at (100, 50) records (120, 60).
            centres.add(new PointF(left + b.getWidth() / 2f, top + b.getHeight() / 2f));
        }
    }
}
