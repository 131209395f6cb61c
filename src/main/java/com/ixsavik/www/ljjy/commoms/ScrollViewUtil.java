/*
 * Holds one ScrollListener, replaced by each setOnScrollListener call, and forwards every scroll
 * change to it after the ScrollView has handled the change.
 */
package com.ixsavik.www.ljjy.commoms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll change to the ScrollListener set on it.
 */
public class ScrollViewUtil extends ScrollView {
    ScrollListener scrollListener;

    public interface ScrollListener {
        void scroll(int x, int y, int oldx, int oldy);
    }

    public ScrollViewUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // With no listener set, or null set, changes are simply not reported.
        if (scrollListener != null) scrollListener.scroll(x, y, oldx, oldy);
    }
}
