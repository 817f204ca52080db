/*
 * Lays a transparent, full-size FrameLayout over the map view returned by SupportMapFragment, so
 * every touch on the map passes first through TouchableWrapper.dispatchTouchEvent. On press and on
 * release the wrapper calls the single listener given to setListener. It then hands the event on
 * unchanged, so map gestures keep working. The wrapper calls the listener without a null check, so
 * setListener must run before the first touch.
 */
package com.zalrodor.tracker.app.XSSecureReports;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class MySupportMapFragment extends SupportMapFragment {
    /**
     * Callback shared with the inner wrapper; it stays null until setListener runs.
     */
    private MySupportMapFragment.OnTouchListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView =  super.onCreateView(inflater, container, savedInstanceState);
        // The cast below requires the view from the superclass to be a ViewGroup. The wrapper is
        // added as its last child, so it is the first to see each touch.
        TouchableWrapper frameLayout =new TouchableWrapper(getActivity());
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) mView).addView(frameLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        return mView;


    }


    public class TouchableWrapper extends FrameLayout {
        public TouchableWrapper(Context context) {
            super(context);
        }
        @Override
        public boolean dispatchTouchEvent(final MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mListener.onTouch();
                    break;
                case MotionEvent.ACTION_UP:
                    mListener.onTouch();
                    break;
                default:
                    break;
            }
            return super.dispatchTouchEvent(event);
        }
    }
    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }
    public interface OnTouchListener {
        void onTouch();
    }
}
