/*
 * Reports scrolling to a ScrollListener and detects the end of a scroll by debouncing. Each scroll
 * change cancels pending messages and posts message 1 with a 100 ms delay, so onScrollEnd fires
 * only after scrolling has paused for 100 ms. The handler runs on the main looper, and its
 * messages are cleared on detach.
 */
package com.alvetro.study.home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public ScrollListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is acted on, which is the code posted by onScrollChanged.
            if (msg.what == 1) {
                if (listener != null) {
                    listener.onScrollEnd();
                }
            }
        }
    };


    public void setOnScrollChangeListener(ScrollListener listener) {
        this.listener = listener;
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // When no listener is set, no end message is scheduled.
        if (listener != null) {
            listener.onScrolled(l, t, oldl, oldt);
            // Example: changes at 0, 40 and 80 ms leave only the last post, so onScrollEnd runs at
            // about 180 ms.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1, 100);
        }
    }

    public interface ScrollListener {
        void onScrollEnd();

        void onScrolled(int l, int t, int oldl, int oldt);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping pending messages keeps onScrollEnd from firing after the view has left the
        // window.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

}
