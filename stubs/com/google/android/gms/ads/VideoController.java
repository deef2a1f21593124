// Stand-in for the Google Mobile Ads SDK: the video of an ad, described by its aspect ratio (0 when
// the ad has no video). There is no player here, so play() runs the video to its end at once.
package com.google.android.gms.ads;

public final class VideoController {

	private final float aspectRatio;
	private VideoLifecycleCallbacks callbacks;

	public VideoController(float aspectRatio) {
		this.aspectRatio = aspectRatio;
	}

	public boolean hasVideoContent() {
		return aspectRatio > 0;
	}

	public float getAspectRatio() {
		return aspectRatio;
	}

	public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	public void play() {
		if (hasVideoContent() && callbacks != null)
			callbacks.onVideoEnd();
	}

	public abstract static class VideoLifecycleCallbacks {
		public void onVideoEnd() {
		}
	}
}
