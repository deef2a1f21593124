package shared.game.app.ads.core.ui.video;

import com.google.android.gms.ads.VideoController;
import com.lorvotor.cute.anime.girl2.ui.activity.LotteryActivity;

/** Frees the reload button, which populateNativeAdView leaves disabled for a video ad, once the video ends. */
public class VideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {

	private final LotteryActivity activity;

	public VideoLifecycleCallback(LotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVideoEnd() {
		activity.reloadAdButton.setEnabled(true);
		activity.statusText.setText("Video status: Video playback has ended.");
	}
}
