/*
 * Plays a bundled raw video on a SurfaceView as a guide page. Once playback finishes, a tap on the
 * surface opens MainTabActivity and finishes the host activity. initView creates the player and
 * registers for surface callbacks, and surfaceCreated attaches the display, sets the data source
 * and prepares the player. setUserVisibleHint starts playback when the page becomes visible and
 * disables taps when it is hidden. onDestroy stops and releases the player.
 */
package com.pelmevex.app63481.activity.guide;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.MainTabActivity;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.base.BaseFragment;

public class GuideSurfaceViewFragment extends BaseFragment implements SurfaceHolder.Callback{

    private MediaPlayer mediaPlayer;
    @BindView(R.id.surfaceview)
    SurfaceView surfaceView;

    private SurfaceHolder surfaceHolder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_surfaceview;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(getActivity());
        initPlayer();
        setListeners();
    }

    private void initPlayer(){

        // Taps do nothing until the completion listener re-enables the surface, so the video must
        // end before the user can leave.
        surfaceView.setEnabled(false);

        mediaPlayer = new MediaPlayer();
        surfaceHolder=surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    private void setListeners(){
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                surfaceView.setEnabled(true);
            }
        });
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, MainTabActivity.class);
                startActivity(intent);
                // Finishing the host activity removes the guide from the back stack.
                getActivity().finish();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The stored field is the same holder that surfaceCreated receives as its argument.
        mediaPlayer.setDisplay(surfaceHolder);
        try {
            mediaPlayer.setDataSource(context,
                    Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.aiyong_getlaunch));
            // prepare is synchronous. Any failure here or in setDataSource is only printed, and
            // the player stays unprepared.
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            if (mediaPlayer != null) {
                // If the video is already playing it rewinds first, so each return to the page
                // plays from the beginning.
                if (mediaPlayer.isPlaying()) mediaPlayer.seekTo(0);
                mediaPlayer.start();
            }
        } else {
            // Hiding the page disables taps again, and only a later completion re-enables them.
            if(surfaceView!=null) surfaceView.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop is called only while playing; release then frees the player in either case.
        if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        mediaPlayer.release();
    }
}
