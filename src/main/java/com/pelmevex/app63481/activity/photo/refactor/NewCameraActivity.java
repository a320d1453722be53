/*
 * Camera screen that inflates activity_new_camera and lets ButterKnife fill its public view fields
 * from that layout. Only two of those views get behaviour here: the back area and the album entry
 * both just finish the activity, returning to whatever started it. The preview, record button,
 * filter, speed, flash, beauty and timer views are laid out but given no listeners.
 */
package com.pelmevex.app63481.activity.photo.refactor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.ButterKnife;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.camera.RecordButton;
import com.pelmevex.app63481.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app63481.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.pelmevex.app63481.wedgit.camera.progress.SectionProgressBar;
import com.pelmevex.app63481.wedgit.camera.switchwheel.TextSwitchWheelView;

/**
 * Camera (router target; the picker's "拍摄" with the full camera, camera_type -1): its views are
 * bound by NewCameraActivity_ViewBinding. Back and the album entry return to the picker; recording
 * needs the device's camera and GL, which this build does not drive.
 */
public class NewCameraActivity extends AppCompatActivity {

    // View fields filled by the ButterKnife binding of this screen.
    public ConstraintLayout clRoot;
    public UnClickGLSurfaceView glSurfaceView;
    public RelativeLayout rlBack;
    public LinearLayout llSwitchCamera;
    public ImageView imvCameraBeauty;
    public TextView tvCameraBeauty;
    public LinearLayout llBeauty;
    public LinearLayout llFilter;
    public LinearLayout llClock;
    public ImageView imvCameraFlash;
    public LinearLayout llFlash;
    public LinearLayout llCameraParam;
    public TextView tvClock;
    public TextView tvFilterDesc;
    public SingleLoopWrapContentRecyclerView recyclerViewFilter;
    public Button btnSpeedVerySlow;
    public Button btnSpeedSlow;
    public Button btnSpeedStandard;
    public Button btnSpeedFast;
    public Button btnSpeedVeryFast;
    public RecordButton recordButton;
    public LinearLayout llSpeed;
    public SectionProgressBar sectionProgressBar;
    public ImageView imvDeleteSection;
    public ImageView imvNextStep;
    public TextView tvRecordHint;
    public TextSwitchWheelView switchWheelView;
    public View wheelIndicator;
    public LinearLayout llAlbum;
    public ImageView imvAlbum;
    public ViewStub viewStubFilter;
    public ViewStub viewStubBrightness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_camera);
        // Must come after setContentView, because the binding looks the views up in the inflated
        // layout. Before that every field is null, and the listeners below would throw.
        ButterKnife.bind(this);
        rlBack.setOnClickListener(v -> finish());
        // The album entry does the same as back: it closes this screen instead of opening
        // anything.
        llAlbum.setOnClickListener(v -> finish());
    }
}
