// Stand-in for the host app's framework: the bar on top of a screen, with a back button and a title.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.Components.LayoutHelper;

public class ActionBar extends FrameLayout {

    public static class ActionBarMenuOnItemClick {
        public void onItemClick(int id) {
        }
    }

    private final ImageView backButton;
    private final TextView titleView;
    private ActionBarMenuOnItemClick menuOnItemClick;
    private boolean addToContainer = true;
    private boolean occupyStatusBar = true;

    public ActionBar(Context context) {
        super(context);
        backButton = new ImageView(context);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        backButton.setVisibility(GONE);
        backButton.setOnClickListener(v -> {
            if (menuOnItemClick != null) {
                menuOnItemClick.onItemClick(-1);
            }
        });
        addView(backButton, LayoutHelper.createFrame(54, LayoutHelper.MATCH_PARENT, Gravity.LEFT));
        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout.LayoutParams titleParams = LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT);
        titleParams.leftMargin = AndroidUtilities.dp(72);
        addView(titleView, titleParams);
    }

    /**
     * The bar's height without the status bar: 64dp on tablets, 48dp on phones turned sideways,
     * 56dp otherwise.
     */
    public static int getCurrentActionBarHeight() {
        if (AndroidUtilities.isTablet()) {
            return AndroidUtilities.dp(64);
        }
        Configuration configuration = ApplicationLoader.applicationContext.getResources().getConfiguration();
        return AndroidUtilities.dp(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? 48 : 56);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int top = occupyStatusBar ? AndroidUtilities.statusBarHeight : 0;
        setPadding(0, top, 0, 0);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getCurrentActionBarHeight() + top, MeasureSpec.EXACTLY));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setBackButtonImage(int resource) {
        backButton.setImageResource(resource);
        backButton.setVisibility(VISIBLE);
    }

    public void setItemsColor(int color, boolean isActionMode) {
        titleView.setTextColor(color);
        backButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /** Colours the back button while it is pressed. */
    public void setItemsBackgroundColor(int color, boolean isActionMode) {
        backButton.setBackground(new RippleDrawable(ColorStateList.valueOf(color), null, null));
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener) {
        menuOnItemClick = listener;
    }

    public void setAddToContainer(boolean value) {
        addToContainer = value;
    }

    public boolean getAddToContainer() {
        return addToContainer;
    }

    public void setOccupyStatusBar(boolean value) {
        occupyStatusBar = value;
    }

    public boolean getOccupyStatusBar() {
        return occupyStatusBar;
    }

    /**
     * Always true here; the host app's bar keeps a flag that setCastShadows can clear.
     */
    public boolean getCastShadows() {
        return true;
    }
}
