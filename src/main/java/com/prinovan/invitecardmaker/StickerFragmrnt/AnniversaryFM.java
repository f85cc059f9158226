/*
 * Fragment page that lists every image in one assets/Sticker folder in a three-column grid. When
 * an image is tapped, the page places it as a resizable sticker onto
 * Photo_Edit_Activity.save_image. onCreateView first loads the images into stickerImag, then
 * builds the spaced grid, then attaches the tap handler. The handler looks up stickerImag by
 * position, wraps the bitmap in a StickerView_Resize and records it in mViews. It then hands it
 * the activity's static mCurrentView edit slot and dismisses the dialog tagged fmSticker. Each
 * handover clears edit mode on the previous view before setting the new one.
 */
package com.prinovan.invitecardmaker.StickerFragmrnt;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.prinovan.invitecardmaker.Adapter.AnniversaryAdapter;
import com.prinovan.invitecardmaker.Adapter_Click_Event.RecyclerItemClickListener;
import com.prinovan.invitecardmaker.Photo_Edit_Activity;
import com.prinovan.invitecardmaker.R;
import com.prinovan.invitecardmaker.StickerImage;
import com.prinovan.invitecardmaker.Sticker_Class.StickerView_Resize;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AnniversaryFM extends Fragment {
    private RecyclerView StickerRecyclerView;
    private AnniversaryAdapter adapter;
    private AssetManager assetManager;
    /**
     * Filled by getImageToAssetsFile and indexed by the touched grid position, so it must stay in
     * the order passed to the adapter.
     */
    private List<StickerImage> stickerImag;
    /**
     * Stickers this page has added to save_image. onTop moves one to the end and onDeleteClick
     * removes it. A new empty list is made on every onCreateView.
     */
    ArrayList<View> mViews;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View Fview = inflater.inflate(R.layout.stickerimagecomanfm, container, false);
        mViews = new ArrayList<View>();
        // Crashlytics is initialised through Fabric each time the view is created.
        Fabric.with(getActivity(), new Crashlytics());
        StickerRecyclerView=(RecyclerView)Fview.findViewById(R.id.StickerRecyclerView);
        // All assets in the folder are decoded right here, before the grid exists, on the thread
        // running onCreateView.
        adapter=new AnniversaryAdapter(getActivity(),getImageToAssetsFile());
        RecyclerView.LayoutManager mLayoutManager=new GridLayoutManager(getActivity(),3);
        StickerRecyclerView.setLayoutManager(mLayoutManager);
        // The 3 must equal the GridLayoutManager span count, or the decoration computes columns
        // that do not match the layout.
        StickerRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,dpToPx(10),true));
        StickerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        StickerRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Touch handling is attached last, after stickerImag has been filled above.
        StickerRecyclerViewClick();
        return Fview;
    }
    private void StickerRecyclerViewClick() {
        StickerRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The cast requires each decoded asset to be a BitmapDrawable.
                final Drawable textset = stickerImag.get(position).getImage();
                Bitmap bitmap = ((BitmapDrawable) textset).getBitmap();
                if (bitmap !=null) {
                    final StickerView_Resize stickerViewResize = new StickerView_Resize(getActivity());
                    stickerViewResize.setImageBitmap(((BitmapDrawable) textset).getBitmap());
                    stickerViewResize.setOperationListener(new StickerView_Resize.OperationListener() {
                        @Override
                        public void onDeleteClick() {
                            // A delete drops the sticker from both the tracking list and the
                            // canvas layout.
                            mViews.remove(stickerViewResize);
                            Photo_Edit_Activity.save_image.removeView(stickerViewResize);
                        }
                        @Override
                        public void onEdit(StickerView_Resize stickerViewResize) {
                            // The parameter shadows the outer variable. The previous current view
                            // leaves edit mode before this one takes the static slot.
                            if (Photo_Edit_Activity.mCurrentView != null) {
                                Photo_Edit_Activity.mCurrentView.setInEdit(false);
                                // A failure in Hide_Layout is only printed, so the switch to the
                                // new sticker still happens.
                                try {
                                    Photo_Edit_Activity.Hide_Layout();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            Photo_Edit_Activity.mCurrentView = stickerViewResize;
                            Photo_Edit_Activity.mCurrentView.setInEdit(true);
                        }
                        @Override
                        public void onTop(StickerView_Resize stickerViewResize) {
                            // Moves the sticker to the end of mViews. Example: with [A,B,C] and B,
                            // index 1 is not 2, so the list becomes [A,C,B]. If the sticker is
                            // already last, nothing changes. Only the list is reordered here.
                            int position = mViews.indexOf(stickerViewResize);
                            if (position != mViews.size() - 1) {
                                StickerView_Resize stickerViewResize1 = (StickerView_Resize) mViews.remove(position);
                                mViews.add(mViews.size(), stickerViewResize1);
                            }
                        }
                    });
                    // MATCH_PARENT both ways gives each sticker view the full area of save_image.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    Photo_Edit_Activity.save_image.addView(stickerViewResize, lp);
                    // Recorded after being added so onTop and onDeleteClick can find it later.
                    mViews.add(stickerViewResize);
                    setCurrentEdit(stickerViewResize);
                }
            }
        }));
    }
    /**
     * The same edit handover as onEdit, followed by ExitFragment, so choosing a sticker also
     * closes the picker.
     */
    private void setCurrentEdit(StickerView_Resize stickerViewResize) {
        if(Photo_Edit_Activity.mCurrentView != null)
        {
            Photo_Edit_Activity.mCurrentView.setInEdit(false);
            try {
                Photo_Edit_Activity.Hide_Layout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Photo_Edit_Activity.mCurrentView = stickerViewResize;
        stickerViewResize.setInEdit(true);
        ExitFragment();
    }
    /**
     * Finds the fragment tagged R.string.fmSticker in the activity's support fragment manager. If
     * found, it is dismissed as a DialogFragment and a toast is shown. Any exception, such as a
     * failed cast or a null activity after detaching, is printed and ignored.
     */
    public void ExitFragment(){
        try {
            Fragment prev =  getActivity().getSupportFragmentManager().findFragmentByTag(getResources().getString(R.string.fmSticker));
            if (prev != null) {
                DialogFragment df = (DialogFragment) prev;
                df.dismiss();
                Toast.makeText(getActivity(),"Thank You!",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Folder under assets/Sticker that this page lists. The other sticker pages override it.
     */
    protected String getFolderName() {
        return "Anniversary";
    }

    /**
     * Rebuilds stickerImag from every file in assets/Sticker/ plus the folder name, ordered by the
     * number in each file name. On an IOException, the images loaded so far are kept and returned.
     */
    public List<StickerImage> getImageToAssetsFile() {
        stickerImag = new ArrayList<>();
        try {
            assetManager = getResources().getAssets();
            String[] images = assetManager.list("Sticker/" + getFolderName());
            // Arrays.asList is backed by images, so sorting the list reorders the array the loop
            // reads. Example: img2.png and img10.png give 2 and 10, so img2 comes first, unlike
            // plain string order.
            Collections.sort(Arrays.asList(images), new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return extractInt(o1) - extractInt(o2);
                }

                int extractInt(String s) {
                    // Every digit in the name is joined: a1b2.png gives 12. A name with no digits
                    // gives 0. A digit run too large for an int makes parseInt throw
                    // NumberFormatException, which the IOException catch does not handle.
                    String num = s.replaceAll("\\D", "");
                    return num.isEmpty() ? 0 : Integer.parseInt(num);
                }
            });
            // d only mirrors the drawables that are also stored in each StickerImage.
            Drawable[] d = new Drawable[images.length];
            for (int i = 0; i < images.length; i++) {
                InputStream stream = getResources().getAssets().open("Sticker/" + getFolderName() + "/" + images[i]);
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                d[i] = drawable;
                StickerImage stickerImage = new StickerImage();
                stickerImage.setImage(d[i]);
                stickerImag.add(stickerImage);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stickerImag;
    }

    /**
     * Scales dp by the screen density and rounds. Example: 10dp at density 2.625 is 26.25, which
     * rounds to 26 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
    /**
     * Spreads one spacing value around grid cells so every column ends up the same width.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Example: position 4 with 3 columns gives column 1.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 3 and spacing 30, left/right come out as 30/10, 20/20 and 10/30.
                // Outer edges get 30, and each inner gap (10+20 or 20+10) is 30. Integer division
                // rounds down: with spacing 10, column 1 gets 7 and 6.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top margin while every item gets a bottom one, so each
                // row boundary is spaced once.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spanCount 3 and spacing 30 give 0/20, 10/10 and 20/0. Outer edges
                // get 0 and inner gaps 30. Top spacing goes on every row after the first.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
