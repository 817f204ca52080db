// Stand-in for ShowCaseView's GuideView (smartdevelop.ir.eram.showcaseviewlib): a dimmed overlay over the activity with the target left clear and a guide text next to it; a tap outside the text dismisses it and calls onDismiss(target).
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView extends FrameLayout {
    private final Paint dim = new Paint();
    private final Rect targetRect = new Rect();
    private final int[] location = new int[2];
    private final float density;
    /** Read by tests. */
    public final View target;
    public final TextView message;
    private final GuideListener listener;
    private boolean shown;

    private GuideView(Context context, View target, String text, GuideListener listener) {
        super(context);
        this.target = target;
        this.listener = listener;
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        dim.setColor(0xb3000000);
        message = new TextView(context);
        message.setText(text);
        message.setTextColor(Color.BLACK);
        message.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * density);
        message.setPadding(pad, pad, pad, pad);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (!shown) {
            return;
        }
        shown = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onDismiss(target);
        }
    }

    /** The target's bounds in this overlay's coordinates. */
    private void findTarget() {
        getLocationInWindow(location);
        int ox = location[0];
        int oy = location[1];
        target.getLocationInWindow(location);
        targetRect.set(location[0] - ox, location[1] - oy, location[0] - ox + target.getWidth(), location[1] - oy + target.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        findTarget();
        int w = message.getMeasuredWidth();
        int h = message.getMeasuredHeight();
        int gap = (int) (8 * density);
        int x = Math.max(0, Math.min(getWidth() - w, targetRect.centerX() - w / 2));
        int y = targetRect.centerY() < getHeight() / 2 ? targetRect.bottom + gap : targetRect.top - gap - h;
        y = Math.max(0, Math.min(getHeight() - h, y));
        message.layout(x, y, x + w, y + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        findTarget();
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, targetRect.top, dim);
        canvas.drawRect(0, targetRect.bottom, w, h, dim);
        canvas.drawRect(0, targetRect.top, targetRect.left, targetRect.bottom, dim);
        canvas.drawRect(targetRect.right, targetRect.top, w, targetRect.bottom, dim);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            boolean onMessage = x >= message.getLeft() && x <= message.getRight() && y >= message.getTop() && y <= message.getBottom();
            if (!onMessage) {
                dismiss();
            }
        }
        return true;
    }

    public static class Builder {
        private final Context context;
        private View targetView;
        private String contentText;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetView(View view) {
            targetView = view;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        /** Only center is offered: the text is centred on the target. */
        public Builder setGravity(Gravity gravity) {
            return this;
        }

        /** Only outside is offered: a tap outside the text dismisses the guide. */
        public Builder setDismissType(DismissType dismissType) {
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            guideListener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(context, targetView, contentText, guideListener);
        }
    }
}
