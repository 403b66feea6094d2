/*
 * Gives native code a way to create and control video views from any thread, with every request
 * carried as a message to a handler on the looper of the thread that built the helper. Static
 * entry points pack an index and arguments into a Message, VideoToysHandler unpacks it and calls
 * the matching private method, and that method looks the view up by tag in sVideoViews. Events and
 * frame buffers flow back the other way, from view listeners through runnables queued with
 * runOnGLThread into the native callbacks. The constructor must run before any static entry point,
 * since it creates the handler, the view map and the looper handler.
 */
package org.cocos2dx.lib;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class Cocos2dxVideoToysHelper {
	
	public static final String TAG = Cocos2dxVideoToysHelper.class.getSimpleName();
	/**
	 * Public so it can be sent as a message code; the handler dispatches it to onBackKeyEvent, and
	 * it is also the event value passed to native code for each view.
	 */
	public static final int KeyEventBack = 1000;

	private FrameLayout mLayout = null;
	private Cocos2dxActivity mActivity = null;
	
	/**
	 * Message codes read by VideoToysHandler; the numbers only have to differ from each other and
	 * from KeyEventBack.
	 */
	private static final int VideoTaskCreate = 0;
	private static final int VideoTaskRemove = 1;
	private static final int VideoTaskSetSource = 2;
	private static final int VideoTaskSetRect = 3;
	private static final int VideoTaskStart = 4;
	private static final int VideoTaskPause = 5;
	private static final int VideoTaskStop = 7;
	private static final int VideoTaskSeek = 8;
	private static final int VideoTaskSetVolume = 12;
	private static final int VideoTaskSetVideoPlayerRound = 13;
	private static final int VideoTaskRecoverVideoPlayerRound = 14;

    /**
     * Static and written by the handler just before _setVideoURL reads it, so both steps must stay
     * on the handler thread.
     */
    private static int initFrame = 0;

    /**
     * Static entry points send through this handler, so they fail with a null reference until a
     * helper has been constructed.
     */
    public static VideoToysHandler mVideoHandler = null;
	/**
	 * Maps tag to view; replaced with an empty map each time a helper is constructed, dropping
	 * earlier entries.
	 */
	private static SparseArray<Cocos2dxVideoToysView> sVideoViews = null;
	private static Handler sHandler = null;
	/**
	 * Next tag to hand out; createVideoWidget returns the current value and then increments it.
	 */
	private static int videoTag = 0;
	
	/**
	 * Must run on a thread that has a looper, because sHandler binds to Looper.myLooper() and
	 * callInMainThread depends on that looper running the posted task.
	 */
	public Cocos2dxVideoToysHelper(Cocos2dxActivity activity, FrameLayout layout) {
		mActivity = activity;
		mLayout = layout;
		mVideoHandler = new VideoToysHandler(this);
		sVideoViews = new SparseArray<Cocos2dxVideoToysView>();
		sHandler = new Handler(Looper.myLooper());
	}
	/**
	 * Stores the view under its tag before adding it to the layout, so later messages for that tag
	 * find it; the activity is told only after both listeners are set.
	 */
	private void _createVideoView(int index, int renderType) {
		Cocos2dxVideoToysView videoView = new Cocos2dxVideoToysView(mActivity, index, renderType);
		sVideoViews.put(index, videoView);

		Log.i(TAG, "[_createVideoView] index:" + index + "|renderType:" + renderType);
		FrameLayout.LayoutParams lParams = null;
		// A render type of 0 gets a 1x1 view, and any other value fills the parent.
		if (renderType == 0) {
			 lParams = new FrameLayout.LayoutParams(1, 1);
		} else {
			 lParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		mLayout.addView(videoView, lParams);
		videoView.setVideoViewEventListener(videoEventListener);
		videoView.setVideoToysDisplayBuffEventListener(videoToysDisplayBuffEventListener);

		mActivity.afterAddVideoView();
	}

	/**
	 * Stops playback before the view leaves the map and the layout; an unknown tag is ignored.
	 */
	private void _removeVideoView(int index) {
		Cocos2dxVideoToysView videoView = sVideoViews.get(index);

		if (videoView != null) {
			videoView.stopPlayback();
			sVideoViews.remove(index);
			mLayout.removeView(videoView);
		}
	}

	private void _setVideoURL(int index, int videoSource, String videoURL) {
		Cocos2dxVideoToysView videoView = sVideoViews.get(index);
		
		if (videoView != null) {
		    // initFrame is set from the message data just before this call, so each setVideoUrl
		    // call keeps its own value.
		    videoView.setInitFrame(initFrame);
			// videoSource is matched against the task constants: 0 sets a file name, 1 sets a URL,
			// and 2 or any other value changes nothing but the initial frame.
			switch (videoSource) {
			case Cocos2dxVideoToysHelper.VideoTaskCreate:
				videoView.setVideoFileName(videoURL);
				break;
			case Cocos2dxVideoToysHelper.VideoTaskRemove:
				videoView.setVideoURL(videoURL);
				break;
			case Cocos2dxVideoToysHelper.VideoTaskSetSource:
				break;
			}
		}
	}

	/**
	 * Here the last two arguments are a width and a height, not right and bottom edges.
	 */
	private void _setVideoRect(int index, int left, int top, int width, int height) {
		Cocos2dxVideoToysView videoView = sVideoViews.get(index);

		if (videoView != null) {
			videoView.setVideoRect(left, top, width, height);
		}
	}

	private void _startVideo(int index) {
		Cocos2dxVideoToysView videoView = sVideoViews.get(index);

		if (videoView != null) {
			videoView.start();
		}
	}

	private void _pauseVideo(int index) {
		Cocos2dxVideoToysView videoView = sVideoViews.get(index);
		
		if (videoView != null) {
			videoView.pause();
		}
	}

	private void _stopVideo(int index) {
		Cocos2dxVideoToysView videoView = sVideoViews.get(index);

		if (videoView != null) {
			videoView.stop();
		}
	}

	private void _seekVideoTo(int index, int msec) {
		Cocos2dxVideoToysView videoView = sVideoViews.get(index);
		
		if (videoView != null) {
			videoView.seekTo(msec);
		}
	}

	private void _setVolume(int index, float volume) {
		Cocos2dxVideoToysView videoView = sVideoViews.get(index);

		if (videoView != null) {
			videoView.setVolume(volume);
		}
	}

	/**
	 * Clips the view to a centred circle sized from the video dimensions read at this moment; any
	 * exception is logged and swallowed.
	 */
	private void _setVideoPlayerRound(int index) {
		try {
			if (sVideoViews != null && sVideoViews.size() > 0) {
				final Cocos2dxVideoToysView videoView = sVideoViews.get(index);
				Log.i(TAG, "[setVideoPlayerRound] sVideoViews:%s" + sVideoViews.toString());
				if (videoView != null) {
					videoView.setOutlineProvider(new RoundVideoViewOutlineProvider(videoView.getVideoWidth(), videoView.getVideoHeight()));
					videoView.setClipToOutline(true);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "error" + e);
		}

	}

	/**
	 * Removes the outline and clipping set by _setVideoPlayerRound.
	 */
	private void _recoverVideoPlayerRound(int index) {
		try {
			if (sVideoViews != null && sVideoViews.size() > 0) {
				final Cocos2dxVideoToysView videoView = sVideoViews.get(index);
				Log.i(TAG, "[recoverVideoPlayerRound] sVideoViews:%s" + sVideoViews.toString());
				if (videoView != null) {
					videoView.setOutlineProvider(null);
					videoView.setClipToOutline(false);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "error" + e);
		}

	}

	///////////////////////////////////////
	/* Video Callback and Event Handler */
	///////////////////////////////////////

	public Cocos2dxVideoToysView.OnVideoToysEventListener videoEventListener = new Cocos2dxVideoToysView.OnVideoToysEventListener() {
		@Override
		public void onVideoEvent(int index, int event) {
			// Video events are posted to the GL thread, so native code receives them on that
			// thread and not on the UI thread.
			mActivity.runOnGLThread(new VideoEventRunnable(index, event));
		}
	};

	/**
	 * Forwards each frame buffer handle to the GL thread, with the timestamp passed unchanged as
	 * the third argument.
	 */
	public Cocos2dxVideoToysView.OnVideoToysDisplayBuffEventListener videoToysDisplayBuffEventListener = new Cocos2dxVideoToysView.OnVideoToysDisplayBuffEventListener() {
		@Override
		public void onDisplayBuff(int index, long buff, int timestamp, int width, int height) {
			mActivity.runOnGLThread(new VideoDisplayBuffEventRunnable(index, buff, timestamp, width, height));
		}
	};
	
	public static void setVolume(int index, float volume){
	    Message msg = new Message();
        msg.what = VideoTaskSetVolume;
        msg.arg1 = index;
	    // Volume travels as tenths in an int and is truncated, so 0.75 becomes 7 and arrives as
	    // 0.7.
	    msg.arg2 = (int)(volume*10);
		
        mVideoHandler.sendMessage(msg);
	}

	public static void setVideoPlayerRound(int index) {
		Message msg = new Message();
		msg.what = VideoTaskSetVideoPlayerRound;
		msg.arg1 = index;

		mVideoHandler.sendMessage(msg);
	}

	public static void recoverVideoPlayerRound(int index) {
		Message msg = new Message();
		msg.what = VideoTaskRecoverVideoPlayerRound;
		msg.arg1 = index;

		mVideoHandler.sendMessage(msg);
	}

	/**
	 * Holds the helper weakly, so a queued message does not keep it alive; super.handleMessage
	 * runs after every dispatch.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static class VideoToysHandler extends Handler {
		public WeakReference<Cocos2dxVideoToysHelper> mReference;
	
		public VideoToysHandler(Cocos2dxVideoToysHelper videoHelper) {
			mReference = new WeakReference(videoHelper);
		}
	
		@Override
		public void handleMessage(Message msg) {
			Cocos2dxVideoToysHelper videoHelper = mReference.get();
			
			switch (msg.what) {
				case VideoTaskCreate: {
					videoHelper._createVideoView(msg.arg1, msg.arg2);
					break;
				}
				case VideoTaskRemove: {
					videoHelper._removeVideoView(msg.arg1);
					break;
				}
				case VideoTaskSetSource: {
					// The initial frame rides in the message Bundle because arg1, arg2 and obj
					// already hold the tag, the source and the URL.
					Cocos2dxVideoToysHelper.initFrame = msg.getData().getInt("initFrame");
					videoHelper._setVideoURL(msg.arg1, msg.arg2, (String) msg.obj);
					break;
				}
				case VideoTaskSetRect: {
					Rect rect = (Rect) msg.obj;
					// setVideoRect builds the Rect as (left, top, width, height), so right and
					// bottom here carry the width and height; for example, (10, 20, 300, 200)
					// arrives as width 300 and height 200.
					videoHelper._setVideoRect(msg.arg1, rect.left, rect.top, rect.right, rect.bottom);
					break;
				}
				case VideoTaskStart: {
					videoHelper._startVideo(msg.arg1);
					break;
				}
				case VideoTaskPause: {
					videoHelper._pauseVideo(msg.arg1);
					break;
				}
				case VideoTaskStop: {
					videoHelper._stopVideo(msg.arg1);
					break;
				}
				case VideoTaskSeek: {
					videoHelper._seekVideoTo(msg.arg1, msg.arg2);
					break;
				}
				case VideoTaskSetVolume: {
                    // Reverses the scaling in setVolume, so arg2 = 7 gives 0.7.
                    float volume = (float)msg.arg2/10.0f;
                    videoHelper._setVolume(msg.arg1, volume);
					break;
				}
				case KeyEventBack: {
					videoHelper.onBackKeyEvent();
					break;
				}
				case VideoTaskSetVideoPlayerRound: {
					videoHelper._setVideoPlayerRound(msg.arg1);
					break;
				}
				case VideoTaskRecoverVideoPlayerRound: {
					videoHelper._recoverVideoPlayerRound(msg.arg1);
					break;
				}
			}
			super.handleMessage(msg);
		}
	}
	
	/**
	 * Runs on the GL thread and hands a tag and event code to native code.
	 */
	public class VideoEventRunnable implements Runnable {

		private int mVideoTag;
		private int mVideoEvent;
		
		public VideoEventRunnable(int index, int event) {
			mVideoTag = index;
			mVideoEvent = event;
		}
		
		@Override
		public void run() {			
			nativeExecuteVideoToysCallback(mVideoTag, mVideoEvent);
		}
	}

	public class VideoDisplayBuffEventRunnable implements Runnable {

		private int mVideoTag;
		private long mBuff;
		private int mLength;
		private int mWith;
		private int mHeight;

		/**
		 * The third argument comes from the listener's timestamp and is passed through as the
		 * native length argument.
		 */
		public VideoDisplayBuffEventRunnable(int index, long buff, int length, int width, int height) {
			mVideoTag = index;
			mBuff = buff;
			mLength = length;
			mWith = width;
			mHeight = height;
		}

		@Override
		public void run() {
			nativeVideoToysDisplayBuff(mVideoTag, mBuff, mLength, mWith, mHeight);
		}
	}

	public static native void nativeExecuteVideoToysCallback(int videoTag, int videoEvent);

	public static native void nativeVideoToysDisplayBuff(int channelIndex, long cppFrameData, int length, int width, int height);

	/**
	 * Returns the tag right away, before the handler has created the view; the first call returns
	 * 0 and the next returns 1.
	 */
	public static int createVideoWidget() {
		Message msg = new Message();
		msg.what = VideoTaskCreate;
		msg.arg1 = videoTag;
		// Render type 0 gives the 1x1 layout in _createVideoView.
		msg.arg2 = 0;
		
		mVideoHandler.sendMessage(msg);
		return videoTag++;
	}

	/**
	 * Same as createVideoWidget, but with render type 1 the view fills the parent layout.
	 */
	public static int createVideoWidget_1() {
		Message msg = new Message();
		msg.what = VideoTaskCreate;
		msg.arg1 = videoTag;
		msg.arg2 = 1;

		mVideoHandler.sendMessage(msg);
		return videoTag++;
	}

	public static void removeVideoWidget(int index) {
		Message msg = new Message();
		msg.what = VideoTaskRemove;
		msg.arg1 = index;
		
		mVideoHandler.sendMessage(msg);
	}

	/**
	 * Messages for one handler run in order, so a URL sent after createVideoWidget finds the view
	 * already created.
	 */
	public static void setVideoUrl(int index, int videoSource, String videoURL, int initFrame) {
		Message msg = new Message();
		msg.what = VideoTaskSetSource;
		msg.arg1 = index;
		msg.arg2 = videoSource;
		msg.obj = videoURL;

        msg.getData().putInt("initFrame", initFrame);
		mVideoHandler.sendMessage(msg);
	}

	/**
	 * The Rect fields right and bottom are reused here to carry the width and height.
	 */
	public static void setVideoRect(int index, int left, int top, int width, int height) {
		Message msg = new Message();
		msg.what = VideoTaskSetRect;
		msg.arg1 = index;
		msg.obj	= new Rect(left, top, width, height);
		
		mVideoHandler.sendMessage(msg);
	}

	public static void startVideo(int index) {
		Message msg = new Message();
		msg.what = VideoTaskStart;
		msg.arg1 = index;
		
		mVideoHandler.sendMessage(msg);
	}

	public static void pauseVideo(int index) {

		Message msg = new Message();
		msg.what = VideoTaskPause;
		msg.arg1 = index;
		
		mVideoHandler.sendMessage(msg);
	}

	public static void stopVideo(int index) {
		Message msg = new Message();
		msg.what = VideoTaskStop;
		msg.arg1 = index;
		
		mVideoHandler.sendMessage(msg);
	}

	public static void seekVideoTo(int index, int msec) {
		Message msg = new Message();
		msg.what = VideoTaskSeek;
		msg.arg1 = index;
		msg.arg2 = msec;
		
		mVideoHandler.sendMessage(msg);
	}

	/**
	 * Returns the position in seconds, for example 2500 ms gives 2.5; the result is -1 when the
	 * tag is unknown or when the call fails or is interrupted.
	 */
	public static float getCurrentTime(final int index) {
		Callable<Float> callable = new Callable<Float>() {
			public Float call() throws Exception {
				Cocos2dxVideoToysView videoView = sVideoViews.get(index);
				
				float currentTime = -1;
				if (videoView != null) {
					currentTime = videoView.getCurrentPosition() / 1000.0f;
				}
				return new Float(currentTime);
			}
		};

		float ret = -1;
		try {
			ret = Cocos2dxVideoToysHelper.callInMainThread(callable).floatValue();
		} catch (ExecutionException e) {
		} catch (InterruptedException e) {
		}
		
		return ret;
	}

	/**
	 * Returns seconds, or -1 as in getCurrentTime; a value of 0 or less is logged as not ready and
	 * still returned.
	 */
	public static float getDuration(final int index) {
		Callable<Float> callable = new Callable<Float>() {
			public Float call() throws Exception {
				Cocos2dxVideoToysView videoView = sVideoViews.get(index);
				
				float duration = -1;
				if (videoView != null) {
					duration = videoView.getDuration() / 1000.0f;
				}
				
				if (duration <= 0){
					Log.w(TAG, "Video player's duration is not ready to get now!");
				}

				return new Float(duration);
			}
		};

		float ret = -1;
		try {
			ret = Cocos2dxVideoToysHelper.callInMainThread(callable).floatValue();
		} catch (ExecutionException e) {
		} catch (InterruptedException e) {
		}
		
		return ret;
	}
	
	/**
	 * Runs the callable on the looper behind sHandler and blocks until it finishes, so the caller
	 * must be another thread, or get() would wait on a task its own looper cannot reach.
	 */
	public static <T> T callInMainThread(Callable<T> callable) throws ExecutionException, InterruptedException {
		FutureTask<T> task = new FutureTask<T>(callable);
		sHandler.post(task);
		return task.get();
	}

	/**
	 * Walks the map by position, using keyAt to recover each tag, and queues one back-key event
	 * per view on the GL thread.
	 */
	private void onBackKeyEvent(){
		int index;
		int count = sVideoViews.size();
		for (int i = 0; i< count; i++) {
			Cocos2dxVideoToysView videoView = sVideoViews.get(index = sVideoViews.keyAt(i));
			if (videoView != null) {
				mActivity.runOnGLThread(new VideoEventRunnable(index, KeyEventBack));
			}
		}
	}

	public void customResumeVideo() {
		try {
			if ((sVideoViews != null) && (sVideoViews.size() > 0)) {
				Cocos2dxVideoToysView videoView = sVideoViews.get(sVideoViews.size() - 1);
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	/**
	 * Pauses only one view; an exception is logged and not rethrown.
	 */
	public void customPauseVideo() {
		try {
			if ((sVideoViews != null) && (sVideoViews.size() > 0)) {
				// size()-1 is used as a position. It names the view with the highest tag, the last
				// created one still present.
				Cocos2dxVideoToysView videoView = sVideoViews.valueAt(sVideoViews.size() - 1);
				if (videoView != null) {
					videoView.pause();
				}
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	/**
	 * Draws a circle inscribed in the video as it would appear scaled to fit the view, centred in
	 * the view.
	 */
	public static class RoundVideoViewOutlineProvider extends ViewOutlineProvider {
		private int mVideoWidth;
		private int mVideoHeight;

		public RoundVideoViewOutlineProvider(int videoWidth, int videoHeight) {
			mVideoWidth = videoWidth;
			mVideoHeight = videoHeight;
		}

		@Override
		public void getOutline(View view, Outline outline) {
			// The smaller of the two ratios is the fit scale. For example, a 1000x500 view and a
			// 640x480 video give ratioX 1.5625 and ratioY about 1.042, so the else branch takes
			// min(500, 666) = 500.
			float ratioX = (float) view.getWidth() / mVideoWidth;
			float ratioY = (float) view.getHeight() / mVideoHeight;
			int diameter;
			if (ratioX < ratioY) {
				diameter = Math.min(Float.valueOf(mVideoHeight * ratioX).intValue(), view.getWidth());
			} else {
				diameter = Math.min(view.getHeight(), Float.valueOf(mVideoWidth * ratioY).intValue());
			}

			// With that diameter of 500, left is (1000 - 500) / 2 = 250 and top is 0, which gives
			// the oval 250, 0, 750, 500.
			int left = (view.getWidth() - diameter) / 2;
			int top = (view.getHeight() - diameter) / 2;
			int right = left + diameter;
			int bottom = top + diameter;

			outline.setOval(left, top, right, bottom);
		}
	}

}
