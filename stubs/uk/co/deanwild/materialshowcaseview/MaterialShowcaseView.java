// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview), written from the
// project's calls: a view laid over the activity that masks the screen with a colour, leaves a
// circle (or rectangle) around the target, shows the content text beside it and goes away on touch.
package uk.co.deanwild.materialshowcaseview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseView extends FrameLayout implements View.OnTouchListener {

    private final TextView contentView;
    private final Paint erase = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<IShowcaseListener> listeners = new ArrayList<>();
    private View target;
    private int maskColour = 0xDD335075;
    private boolean dismissOnTouch = false;
    private boolean rectangle = false;

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        // The CLEAR transfer mode that cuts the hole needs a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        erase.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        contentView = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        contentView.setPadding(padding, padding, padding, padding);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnTouchListener(this);
        setVisibility(INVISIBLE);
    }

    public void addShowcaseListener(IShowcaseListener listener) {
        listeners.add(listener);
    }

    /** The target's bounds in this view's coordinates, or null without a target. */
    private RectF targetBounds() {
        if (target == null) return null;
        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationInWindow(mine);
        target.getLocationInWindow(theirs);
        float left = theirs[0] - mine[0];
        float top = theirs[1] - mine[1];
        return new RectF(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The text goes below a target in the upper half of the screen, above one in the lower.
        RectF bounds = targetBounds();
        if (bounds == null) return;
        if (bounds.centerY() < getHeight() / 2f) {
            contentView.setTranslationY(bounds.bottom);
        } else {
            contentView.setTranslationY(bounds.top - contentView.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(maskColour);
        RectF bounds = targetBounds();
        if (bounds == null) return;
        if (rectangle) {
            canvas.drawRect(bounds, erase);
        } else {
            float radius = Math.max(bounds.width(), bounds.height()) / 2f;
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, erase);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
            hide();
        }
        // The showcase keeps touches from reaching the screen below it.
        return true;
    }

    /** Lays the showcase over the activity; it appears (and listeners hear so) on the next frame. */
    public boolean show(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        post(() -> {
            setVisibility(VISIBLE);
            for (IShowcaseListener listener : new ArrayList<>(listeners)) {
                listener.onShowcaseDisplayed(this);
            }
        });
        // Always gives true in this stub, which has no single-use setting, whereas the library's
        // show gives false without showing when a single-use showcase has already been shown.
        return true;
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) return;
        parent.removeView(this);
        for (IShowcaseListener listener : new ArrayList<>(listeners)) {
            listener.onShowcaseDismissed(this);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            this.showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setMaskColour(int maskColour) {
            showcaseView.maskColour = maskColour;
            return this;
        }

        public Builder setContentText(int resId) {
            showcaseView.contentView.setText(resId);
            return this;
        }

        public Builder setContentTextColor(int textColour) {
            showcaseView.contentView.setTextColor(textColour);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showcaseView.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setListener(IShowcaseListener listener) {
            showcaseView.addShowcaseListener(listener);
            return this;
        }

        public Builder withRectangleShape() {
            showcaseView.rectangle = true;
            return this;
        }

        public MaterialShowcaseView show() {
            showcaseView.show(activity);
            return showcaseView;
        }
    }
}
