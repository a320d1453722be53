/*
 * Builds the radar in code as a FrameLayout: the current user's 60dp avatar is centred first, then
 * the meet list is fetched asynchronously. Only a successful response with non-null data changes
 * the screen; other returns and failures leave just the centre avatar. Each listed user becomes a
 * view placed on a 120dp circle by translation from the centre, and tapping one opens
 * DatingHomeActivity with that user's id.
 */
package com.pelmevex.app63481.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.databinding.RadarSelfAvatarBinding;
import com.pelmevex.app63481.databinding.RadarUserBinding;
import com.pelmevex.app63481.entity.pai.PaiFriendRecommendEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.List;

import api.MeetService;
import callback.ApiCallback;
import image.ImageLoader;
import network.ApiClient;
import retrofit2.Call;
import session.UserSession;

/**
 * Dating radar (host meetradar); takes no extras. The caller's avatar sits in the middle and the
 * people of the meet list around it; a tap on one opens their dating home.
 */
public class DatingRadarActivity extends AppCompatActivity {

    public FrameLayout radarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        radarLayout = new FrameLayout(this);
        setContentView(radarLayout);
        // Inflated without attaching, so the addView below decides its size and gravity through
        // explicit layout params.
        RadarSelfAvatarBinding self = RadarSelfAvatarBinding.inflate(getLayoutInflater(), radarLayout, false);
        int size = DensityUtils.dp2px(this, 60);
        radarLayout.addView(self.getRoot(), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        if (UserSession.getInstance().getUserData() != null) {
            // The face image is loaded only when the session has user data; otherwise the centre
            // view keeps whatever its layout shows.
            ImageLoader.INSTANCE.loadImage(self.getRoot(), UserSession.getInstance().getUserData().getFaceurl());
        }
        ApiClient.getInstance().create(MeetService.class).getMeetList(1, 0, 0)
                .enqueue(new ApiCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> response) {
                        // Null data places no one; an empty list also adds nothing, and the angle
                        // division is never reached.
                        if (response.getData() != null) {
                            placeUsers(response.getData());
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** One RadarUserBinding per user, spaced evenly on a circle around the middle. */
    private void placeUsers(List<PaiFriendRecommendEntity.PaiFriendRecommendData> users) {
        int radius = DensityUtils.dp2px(this, 120);
        for (int i = 0; i < users.size(); i++) {
            PaiFriendRecommendEntity.PaiFriendRecommendData user = users.get(i);
            RadarUserBinding binding = RadarUserBinding.inflate(getLayoutInflater(), radarLayout, false);
            binding.tvUsername.setText(user.username);
            ImageLoader.INSTANCE.loadImage(binding.avatar, user.avatar);
            // A gender of 1 gets the boy icon; any other value gets the girl icon.
            binding.ivSex.setImageResource(user.gender == 1 ? R.mipmap.icon_boy : R.mipmap.icon_gril);
            // Users are spread evenly by index. With 4 users the angles are 0, π/2, π and 3π/2:
            // right of the centre, below it (screen y grows downward), left of it and above it.
            double angle = 2 * Math.PI * i / users.size();
            binding.getRoot().setTranslationX((float) (Math.cos(angle) * radius));
            binding.getRoot().setTranslationY((float) (Math.sin(angle) * radius));
            binding.getRoot().setOnClickListener(v -> {
                Intent intent = new Intent(this, DatingHomeActivity.class);
                // The id is passed as a String under the key user_id.
                intent.putExtra("user_id", String.valueOf(user.user_id));
                startActivity(intent);
            });
            // Gravity.CENTER gives every user view a resting position in the middle, so the
            // translations above are offsets from the centre avatar. These views are added after
            // it and draw on top where they overlap.
            radarLayout.addView(binding.getRoot(), new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}
