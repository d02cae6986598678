/*
 * Builds the font list screen on the bar the layout supplies: blue bar colours, the back arrow and
 * the title, then a vertical list with one row type. A row's position is the font index, both when
 * its name is looked up and when a tap stores it. The check mark comes from
 * SettingsManager.getFont() at bind time, so it shows whatever is stored whenever a row is drawn.
 * The list itself becomes the screen's view.
 */
package org.telegram.dark.Ui.Activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.settings.SettingsManager;
import app.core.settings.fonts.FontHelper;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Components.RecyclerListView;

/**
 * The font picker that the settings screen's Font row opens: one row per font of FontHelper, the
 * stored one checked. A tap stores that font and closes the list.
 */
public class FontActivity extends BaseFragment {

    @Override
    public View createView(Context context) {
        actionBar.setBackgroundColor(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));
        actionBar.setItemsBackgroundColor(Theme.getColor(Theme.key_avatar_actionBarSelectorBlue), false);
        actionBar.setItemsColor(Theme.getColor(Theme.key_avatar_actionBarIconBlue), false);
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("Font", R.string.Font));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the id the back arrow sends; the bar has no other items here.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        RecyclerListView listView = new RecyclerListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        listView.setAdapter(new RecyclerListView.SelectionAdapter() {
            @Override
            public boolean isEnabled(RecyclerView.ViewHolder holder) {
                // Every row takes taps, so each font can be picked.
                return true;
            }

            @Override
            public int getItemCount() {
                // One row per font, so the row count follows the length of FontHelper.FONTS.
                return FontHelper.FONTS.length;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
                // All rows share one type; TextCheckCell's switch marks the chosen font.
                View view = new TextCheckCell(context);
                view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new RecyclerListView.Holder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // No divider under the last row: with three fonts, rows 0 and 1 get one and row 2
                // does not.
                boolean divider = position < FontHelper.FONTS.length - 1;
                ((TextCheckCell) holder.itemView).setTextAndCheck(FontHelper.getFontName(position), position == SettingsManager.getFont(), divider);
            }
        });
        listView.setOnItemClickListener(new RecyclerListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position doubles as the font index: tapping the second row stores 1, which is
                // serif.
                SettingsManager.setFont(position);
                finishFragment();
            }
        });
        // BaseFragment's fragmentView must hold the view that createView returns.
        fragmentView = listView;
        return fragmentView;
    }
}
