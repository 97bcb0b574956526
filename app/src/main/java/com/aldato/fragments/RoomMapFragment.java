/*
 * Shows one map image from the app's assets and lets the user step its zoom with plus and minus
 * buttons. The asset file name arrives through the arguments bundle. It is read when the view is
 * built, and the image is decoded again on every resume. On stop the image is dropped, so the
 * decoded picture is held only while the fragment is in the started state. The zoom buttons read
 * the view's live zoom before each step, so pinch gestures and button presses share the same
 * value.
 */
package com.aldato.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldato.R;
import com.aldato.utils.TouchImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import timber.log.Timber;

public class RoomMapFragment extends com.aldato.fragments.BaseFragment {

    @BindView(R.id.buttonMinus)
    AppCompatButton buttonMinus;
    @BindView(R.id.buttonPlus)
    AppCompatButton buttonPlus;
    @BindView(R.id.imageView)
    TouchImageView imageView;
    private HashMap<String, String> images;
    /**
     * Given to the TouchImageView as its maximum zoom and also used as the upper bound for the
     * plus button.
     */
    private float ZOOM_MAX = 5.0f;
    private float ZOOM_MIN = 1.0f;
    /**
     * Overwritten from the view at the start of each button click, so its initial 0 never decides
     * anything.
     */
    private float ZOOM_CURRENT = 0.0f;
    /**
     * Holds an asset file name, such as DV-2np.png, rather than a department key, despite its
     * name.
     */
    private String department = null;
    private Unbinder unbinder;
    private InputStream data;
    private Drawable image;

    /**
     * Putting the name in the arguments bundle lets Android restore it if the fragment is
     * recreated.
     */
    public static RoomMapFragment newInstance(String department) {
        RoomMapFragment fragment = new RoomMapFragment();
        Bundle args = new Bundle();
        args.putString("department", department);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_map, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            department = getArguments().getString("department");
        }

        imageView.setMaxZoom(ZOOM_MAX);

        // Reads the current zoom first because gestures may have changed it; for example, 3.0
        // becomes 2.0, and at 1.0 or below the press does nothing.
        buttonMinus.setOnClickListener(v -> {
            ZOOM_CURRENT = imageView.getCurrentZoom();
            if (ZOOM_CURRENT > ZOOM_MIN) {
                float newZoom = ZOOM_CURRENT - 1.0f;
                imageView.setZoom(newZoom);
            }
        });

        // Mirrors the minus button; for example, 3.0 becomes 4.0, and at 5.0 or above the press
        // does nothing.
        buttonPlus.setOnClickListener(v -> {
            ZOOM_CURRENT = imageView.getCurrentZoom();
            if (ZOOM_CURRENT < ZOOM_MAX) {
                float newZoom = ZOOM_CURRENT + 1.0f;
                imageView.setZoom(newZoom);
            }
        });

        return view;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        showAlertDialog("Low memory");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Opens, decodes and closes the stream before display; on an IOException it only logs,
            // and the view keeps whatever it showed before.
            data = activity.getAssets().open(department);
            image = Drawable.createFromStream(data, null);
            data.close();
            imageView.setImageDrawable(image);

        } catch (IOException ex) {
            Timber.e("IOException %s", ex.getLocalizedMessage());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing both the view and the field lets the decoded image be freed while the fragment
        // is stopped; onResume loads it again.
        imageView.setImageDrawable(null);
        image = null;
    }
}
