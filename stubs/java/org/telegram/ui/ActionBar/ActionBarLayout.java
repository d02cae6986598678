// Stand-in for the host app's framework: the stack of screens; the top one shows, the others wait below.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.telegram.messenger.R;

import java.util.ArrayList;

public class ActionBarLayout extends FrameLayout {

    /** The screens, bottom first; child i of this layout is the view of screen i. */
    private final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();
    private final Drawable headerShadowDrawable;

    public ActionBarLayout(Context context) {
        super(context);
        headerShadowDrawable = context.getDrawable(R.drawable.header_shadow);
    }

    /**
     * Gives the screen a new bar and builds its view. A screen that leaves getAddToContainer() true
     * gets the bar put above its view here.
     */
    private View buildView(BaseFragment fragment) {
        fragment.actionBar = new ActionBar(getContext());
        View view = fragment.createView(getContext());
        if (!fragment.actionBar.getAddToContainer()) {
            return view;
        }
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(fragment.actionBar);
        container.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        return container;
    }

    public boolean presentFragment(BaseFragment fragment) {
        if (!fragment.onFragmentCreate()) {
            return false;
        }
        fragment.parentLayout = this;
        View view = buildView(fragment);
        if (!fragmentsStack.isEmpty()) {
            getChildAt(fragmentsStack.size() - 1).setVisibility(GONE);
        }
        fragmentsStack.add(fragment);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fragment.onResume();
        return true;
    }

    public void closeLastFragment() {
        if (fragmentsStack.isEmpty()) {
            return;
        }
        fragmentsStack.remove(fragmentsStack.size() - 1);
        removeViewAt(fragmentsStack.size());
        if (!fragmentsStack.isEmpty()) {
            getChildAt(fragmentsStack.size() - 1).setVisibility(VISIBLE);
            fragmentsStack.get(fragmentsStack.size() - 1).onResume();
        } else {
            // the last screen has closed: so does the app
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Asks the top screen and closes it when it agrees. False when no screen is left.
     */
    public boolean onBackPressed() {
        if (!fragmentsStack.isEmpty() && fragmentsStack.get(fragmentsStack.size() - 1).onBackPressed()) {
            closeLastFragment();
        }
        return !fragmentsStack.isEmpty();
    }

    /**
     * Builds the views of the screens below the top again, and the top one too when last is true.
     */
    public void rebuildAllFragmentViews(boolean last, boolean showLastAfter) {
        int count = last ? fragmentsStack.size() : fragmentsStack.size() - 1;
        for (int index = 0; index < count; index++) {
            int visibility = getChildAt(index).getVisibility();
            removeViewAt(index);
            View view = buildView(fragmentsStack.get(index));
            view.setVisibility(visibility);
            addView(view, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void drawHeaderShadow(Canvas canvas, int y) {
        headerShadowDrawable.setBounds(0, y, getMeasuredWidth(), y + headerShadowDrawable.getIntrinsicHeight());
        headerShadowDrawable.draw(canvas);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (BaseFragment fragment : fragmentsStack) {
            fragment.onConfigurationChanged(newConfig);
        }
    }
}
