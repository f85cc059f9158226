/*
 * Fragment page that shows the images in assets/Sticker/BabyShower in a three-column grid. A
 * tapped image becomes a resizable sticker on Photo_Edit_Activity.save_image. onCreateView loads
 * stickerImages first, sets up the spaced grid, and then installs the tap handler. The handler
 * uses stickerImages by position and creates a StickerView_Resize. It tracks the sticker in
 * mViews, makes it the activity's static mCurrentView and closes the dialog tagged fmSticker. Each
 * handover turns off edit mode on the old current view before turning it on for the new one.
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
import com.prinovan.invitecardmaker.Adapter.BabyShowerAdapter;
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

public class BabyShowerFM extends Fragment{
    private RecyclerView StickerRecyclerView;
    private BabyShowerAdapter adapter;
    private AssetManager assetManager;
    /**
     * Filled by getImageToAssetsFile and read by grid position in the tap handler, so its order
     * must match what the adapter received.
     */
    private List<StickerImage> stickerImages;
    /**
     * Sticker views added by this page, in stacking-list order. A fresh empty list replaces it
     * each time the view is created.
     */
    ArrayList<View> mViews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View Fview = inflater.inflate(R.layout.stickerimagecomanfm, container, false);
        mViews = new ArrayList<View>();
        // Fabric sets up Crashlytics again on every view creation.
        Fabric.with(getActivity(), new Crashlytics());
        StickerRecyclerView=(RecyclerView)Fview.findViewById(R.id.StickerRecyclerView);
        // Decoding of every asset in the folder happens here, synchronously, before the
        // RecyclerView is configured.
        adapter=new BabyShowerAdapter(getActivity(),getImageToAssetsFile());
        RecyclerView.LayoutManager mLayoutManager=new GridLayoutManager(getActivity(),3);
        StickerRecyclerView.setLayoutManager(mLayoutManager);
        // Spacing is computed for 3 columns, matching the GridLayoutManager above. The two numbers
        // must agree.
        StickerRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,dpToPx(10),true));
        StickerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        StickerRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Installed after loading, so stickerImages is already populated when a tap arrives.
        StickerRecyclerViewClick();
        return Fview;
    }

    private void StickerRecyclerViewClick() {
        StickerRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each asset is assumed to decode to a BitmapDrawable, since it is cast that way.
                final Drawable textset =  stickerImages.get(position).getImage();
                Bitmap bitmap = ((BitmapDrawable) textset).getBitmap();
                if (bitmap !=null) {
                    final StickerView_Resize stickerViewResize = new StickerView_Resize(getActivity());
                    stickerViewResize.setImageBitmap(((BitmapDrawable) textset).getBitmap());
                    stickerViewResize.setOperationListener(new StickerView_Resize.OperationListener() {
                        @Override
                        public void onDeleteClick() {
                            // Removes the sticker from the tracking list and from the layout it
                            // was drawn in.
                            mViews.remove(stickerViewResize);
                            Photo_Edit_Activity.save_image.removeView(stickerViewResize);
                        }
                        @Override
                        public void onEdit(StickerView_Resize stickerViewResize) {
                            if (Photo_Edit_Activity.mCurrentView != null) {
                                Photo_Edit_Activity.mCurrentView.setInEdit(false);
                                // An exception from Hide_Layout is printed and does not stop the
                                // handover.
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
                            // Moves the view to the list end. Example: [A,B,C] with A gives index
                            // 0, not 2, so the list becomes [B,C,A]. A view already last is left
                            // in place.
                            int position = mViews.indexOf(stickerViewResize);
                            if (position != mViews.size() - 1) {
                                StickerView_Resize stickerViewResize1 = (StickerView_Resize) mViews.remove(position);
                                mViews.add(mViews.size(), stickerViewResize1);
                            }
                        }
                    });
                    // Full-size layout params, so the sticker view covers save_image entirely.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    Photo_Edit_Activity.save_image.addView(stickerViewResize, lp);
                    // Added to mViews so the delete and top callbacks can locate it.
                    mViews.add(stickerViewResize);
                    // Makes the new sticker current and then closes the picker.
                    setCurrentEdit(stickerViewResize);
                }
            }
        }));
    }
    /**
     * Performs the same edit handover as onEdit, then calls ExitFragment.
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
     * Dismisses the DialogFragment found under the fmSticker tag and shows a toast. If no fragment
     * has that tag, nothing happens. Exceptions such as a failed cast are printed.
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
     * Lists assets/Sticker/BabyShower, sorts it by the number in each name, then decodes each file
     * into a StickerImage. An IOException stops the loop and returns whatever was loaded.
     */
    public List<StickerImage> getImageToAssetsFile() {
        stickerImages = new ArrayList<>();
        try {
            assetManager = getResources().getAssets();
            String[] images = assetManager.list("Sticker/BabyShower");
            // The list view writes through to images. Example: s10.png and s3.png give 10 and 3,
            // so s3 sorts first.
            Collections.sort(Arrays.asList(images), new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return extractInt(o1) - extractInt(o2);
                }

                int extractInt(String s) {
                    // All digits in the name are concatenated, so x1y5.png gives 15. No digits
                    // gives 0. More digits than an int can hold makes parseInt throw
                    // NumberFormatException, which is not an IOException.
                    String num = s.replaceAll("\\D", "");
                    return num.isEmpty() ? 0 : Integer.parseInt(num);
                }
            });
            // d holds the same drawables that are passed to each StickerImage.
            Drawable[] d = new Drawable[images.length];
            for (int i = 0; i < images.length; i++) {
                // The path is rebuilt from the folder and the sorted name, so load order follows
                // the sort.
                InputStream stream = getResources().getAssets().open("Sticker/BabyShower/" + images[i]);
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                d[i] = drawable;
                // Here the drawable is passed straight to the StickerImage constructor.
                StickerImage stickerImage = new StickerImage(d[i]);
                stickerImages.add(stickerImage);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stickerImages;
    }
    /**
     * Converts dp to pixels with the display density and rounds. Example: 10dp at density 3 is
     * exactly 30 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
    /**
     * Divides one spacing value across grid cells so that every column gets the same total
     * horizontal inset.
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
            // Example: position 5 in 3 columns lands in column 2.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spacing 30 over 3 columns, left/right are 30/10, 20/20 and 10/30. Outer
                // edges are 30 and each inner gap sums to 30. Truncating division with spacing 10
                // gives column 2 a left of 4 and a right of 10.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top space, and every item gets bottom space, so each row
                // boundary is spaced once.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // In this branch, spacing 30 over 3 columns yields 0/20, 10/10 and 20/0, with no
                // outer edges. Rows after the first get top spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
