/*
 * Shows a settings screen as a scrolling list of switches, value rows and section headers, each
 * read from and written to SettingsManager. onFragmentCreate gives every shown row a list
 * position, the adapter turns those positions into cell types and binds each cell from the stored
 * setting, and the click listener flips or edits the matching setting and updates the tapped cell
 * in place. Some changes set a restart flag, and leaving by the back arrow or back key then offers
 * a dialog that relaunches the app. The list's top margin tracks the action bar height and is
 * recomputed on resume and after configuration changes.
 */
package org.telegram.dark.Ui.Activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import app.core.settings.GhostModeHelper;
import app.core.settings.SettingsManager;
import app.core.settings.fonts.FontHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.EmptyCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextInfoCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.EditTextCaption;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ThemeActivity;

/**
 * Row fields hold list positions, not settings values, so the same int is compared in
 * getItemViewType, isEnabled, onBindViewHolder and the click listener; all four must agree for a
 * row to look and behave right.
 */
public class DarkSettingsFragment extends BaseFragment {

    /**
     * A thin view with the header_shadow drawable, added last in createView so it sits on top of
     * the list and the action bar.
     */
    private View headerShadowView;
    private RecyclerListView recyclerView;
    private SettingsAdapter adapter;

    /**
     * Kept from createView because the dialogs, toasts and restart prompt built later need a
     * Context outside any method that receives one.
     */
    private Context context;

    // ghost
    private int rowGhostMode;
    /**
     * Like every row field below, this is either a position from 0 to itemCount - 1 or -1, and -1
     * matches no position, so comparisons against it are always false.
     */
    private int rowHideTyping;
    private int rowSendDeliver;

    // graphic
    private int rowTheme;
    private int rowFont;
    private int rowShowCount;
    private int rowShowShamsi;
    private int rowDrawing;
    private int rowChatBarShow;

    // tab
    private int rowFavorites;
    private int rowUnread;
    private int rowChannels;
    private int rowSuperGroups;
    private int rowGroups;
    private int rowContacts;
    private int rowAllChats;
    private int rowBot;
    private int rowSpacer;

    // machine answering
    private int rowAnsweringMachine;
    private int rowAnsweringText;

    /**
     * Pre-accept rows are switches whose info line comes from a separate *Info string.
     */
    private int rowPreAcceptVoice;
    private int rowPreAcceptVideo;
    private int rowPreAcceptEmoji;
    private int rowPreAcceptGif;

    private int rowAdBlocker;
    private int rowShowEdited;
    private int rowShowDeleted;

    /**
     * Gap fields map to view type 1, a ShadowSectionCell that only separates sections and is never
     * bound with data.
     */
    private int sectionGapA;
    private int sectionGapAfterGraphic;
    private int sectionGapC;
    private int sectionGapAfterPrivacy;
    private int sectionGapTop;
    private int sectionGapF;

    /**
     * Header fields map to view type 4, a HeaderCell whose title is chosen in onBindViewHolder.
     */
    private int headerGhost;
    private int rowHeaderOne;
    private int rowHeaderTwo;
    private int headerGraphic;
    private int headerTab;
    private int headerAnsweringMachine;
    private int headerPrivacy;
    private int headerPreAccept;

    /**
     * Total rows in the list, grown by each itemCount++ in onFragmentCreate; getItemCount returns
     * it, so any position at or past it is never bound.
     */
    private int itemCount;

    /**
     * Set by changes that only take full effect after a relaunch (tab rows, real count, date
     * format); showRestartDialog reads it and it is never cleared, so once set the prompt appears
     * every time the screen is left.
     */
    private boolean restartNeeded = false;


    /**
     * Schedules LaunchActivity to start about one second from now through AlarmManager and then
     * ends the process, so the app comes back fresh with every setting reloaded.
     */
    public static void restartApp() {
        Intent mStartActivity = new Intent(ApplicationLoader.applicationContext, LaunchActivity.class);
        int mPendingIntentId = 123456;
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with the same request code, so only
        // one relaunch is ever queued.
        PendingIntent mPendingIntent = PendingIntent.getActivity(ApplicationLoader.applicationContext, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) ApplicationLoader.applicationContext.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake the device; the delay gives System.exit time
        // to end the process before the activity starts.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent);
        System.exit(0);
    }


    /**
     * Defers the margin update until the next layout pass, when the action bar has its new height
     * after a rotation or a return to the screen.
     */
    private void fixLayout() {
        if (fragmentView == null) {
            return;
        }
        // The listener removes itself after one run, so each call adds a single one-shot update
        // rather than one that fires on every frame.
        fragmentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (fragmentView != null) {
                    updateListTopMargin();
                    fragmentView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Returning true lets the current frame draw; false would cancel it.
                return true;
            }
        });
    }

    /**
     * Called from both exit paths (the back arrow and the back key); when restartNeeded is false
     * nothing is shown and the screen closes normally.
     */
    private void showRestartDialog() {
        if (restartNeeded) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(LocaleController.getString("NeedRestart", R.string.NeedRestart));
            builder.setTitle(LocaleController.getString("Settings", R.string.Settings));
            builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    restartApp();
                }
            });
            // A null listener still dismisses the dialog, leaving the saved settings in place
            // without a relaunch.
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
            builder.show();
        }
    }

    /**
     * The list fills the whole frame, so its top margin must equal the space the overlaid action
     * bar covers, or the first rows would be hidden behind it.
     */
    private void updateListTopMargin() {
        // Example: with the bar occupying a 63 px status bar and a 147 px action bar the margin is
        // 210; on tablets createView turns off status bar occupancy, so it is 147.
        int topMargin = ((actionBar.getOccupyStatusBar() ? AndroidUtilities.statusBarHeight : 0) + ActionBar.getCurrentActionBarHeight());
        if (recyclerView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
            // Only setting the params when the value changed avoids a needless relayout on every
            // resume.
            if (layoutParams.topMargin != topMargin) {
                layoutParams.topMargin = topMargin;
                recyclerView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Builds the view tree: a FrameLayout holding the full-size list, then the action bar and the
     * shadow view drawn over it.
     */
    @Override
    public View createView(Context context) {

        this.context = context;

        actionBar.setBackgroundColor(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));
        actionBar.setItemsBackgroundColor(Theme.getColor(Theme.key_avatar_actionBarSelectorBlue), false);
        actionBar.setItemsColor(Theme.getColor(Theme.key_avatar_actionBarIconBlue), false);
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        // The fragment adds the action bar to its own FrameLayout further down, after the list, so
        // the bar draws over the list instead of sitting in the parent container.
        actionBar.setAddToContainer(false);
        actionBar.setTitle(LocaleController.getString("MySettings", R.string.MySettings));

        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the back arrow id; the restart prompt is offered before the fragment
                // closes.
                if (id == -1) {
                    showRestartDialog();
                    finishFragment();
                }
            }
        });

        // Built before the list exists; it reads the row fields set earlier in onFragmentCreate.
        adapter = new SettingsAdapter(context);

        // Overrides drawChild so the shared header shadow is painted right after the list, at the
        // bottom edge of the action bar.
        fragmentView = new FrameLayout(context) {
            @Override
            protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
                if (child == recyclerView) {
                    boolean result = super.drawChild(canvas, child, drawingTime);
                    if (parentLayout != null) {
                        // the shadow starts below the first visible action bar that casts shadows
                        int height = 0;
                        int childCount = getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            View childAt = getChildAt(index);
                            // The loop stops at the first visible ActionBar child; if that bar
                            // does not cast shadows the height stays 0 and the shadow is drawn at
                            // the top edge.
                            if (childAt == child || !(childAt instanceof ActionBar) || childAt.getVisibility() != View.VISIBLE) {
                                continue;
                            }
                            if (((ActionBar) childAt).getCastShadows()) {
                                height = childAt.getMeasuredHeight();
                            }
                            break;
                        }
                        parentLayout.drawHeaderShadow(canvas, height);
                    }
                    return result;
                } else {
                    return super.drawChild(canvas, child, drawingTime);
                }
            }
        };
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        frameLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));

        recyclerView = new RecyclerListView(context);
        recyclerView.setVerticalScrollBarEnabled(false);
        // Predictive item animations are turned off along with the item and layout animators
        // below, so rows change in place without animation.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        recyclerView.setGlowColor(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));

        frameLayout.addView(recyclerView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutAnimation(null);
        // Each branch compares the tapped position with a row field; switches read the stored
        // value, write its opposite and set the cell to match without rebinding the whole list.
        recyclerView.setOnItemClickListener(new RecyclerListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == rowDrawing) {
                    boolean enabled = SettingsManager.isDrawingEnabled();
                    SettingsManager.setDrawingEnabled(!enabled);
                    // The instanceof checks keep the setting change even if the tapped view is
                    // some other cell type; only the visual update is skipped.
                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(!enabled);
                } else if (position == rowChatBarShow) {
                    boolean enabled = SettingsManager.isChatBarShown();
                    SettingsManager.setChatBarShown(!enabled);
                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(!enabled);
                } else if (position == rowGhostMode) {
                    // The old state is read before GhostModeHelper.toggle, so the cell is set to
                    // its opposite; notifyDataSetChanged then rebinds every row from the stored
                    // values.
                    boolean enable = SettingsManager.isGhostModeEnabled();
                    GhostModeHelper.toggle();
                    adapter.notifyDataSetChanged();
                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(!enable);
                } else if (position == rowSendDeliver) {
                    // Deliver and typing rows show the inverse of the stored state (see
                    // onBindViewHolder), so after storing !enable the check becomes enable: stored
                    // true shows unchecked, a tap stores false and checks the cell.
                    boolean enable = SettingsManager.getDeliverState();
                    SettingsManager.setDeliverState(!enable);
                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(enable);
                } else if (position == rowHideTyping) {
                    boolean enable = SettingsManager.getTypingState();
                    SettingsManager.setTypingState(!enable);
                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(enable);
                } else if (position == rowAnsweringMachine) {
                    boolean enable = SettingsManager.isAnsweringMachineEnabled();
                    SettingsManager.setAnsweringMachineEnabled(!enable);
                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(!enable);
                } else if (position == rowFont) {
                    presentFragment(new FontActivity());
                } else if (position == rowAnsweringText) {
                    // Opens a dialog prefilled with the current reply text; the text is saved only
                    // on OK, and the list row showing it refreshes on the next rebind.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setTitle(LocaleController.getString("AnsweringMachineText", R.string.AnsweringMachineText));

                    final EditTextCaption caption = new EditTextCaption(context);
                    caption.setText(SettingsManager.getAnsweringMachineText());
                    caption.setInputType(InputType.TYPE_CLASS_TEXT);
                    builder.setView(caption);

                    builder.setPositiveButton(
                            LocaleController.getString("OK", R.string.OK),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SettingsManager.setAnsweringMachineText(caption.getText().toString());
                                }
                            });
                    builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });

                    builder.show();
                } else if (position == rowFavorites || position == rowUnread ||
                        position == rowChannels || position == rowSuperGroups ||
                        position == rowGroups || position == rowContacts ||
                        position == rowAllChats || position == rowBot) {
                    // Blocks turning a tab off while fewer than 3 tabs are enabled: with 3 enabled
                    // one may be turned off, leaving 2, and the next attempt to turn one off shows
                    // the toast. Turning a tab on is never blocked.
                    if (SettingsManager.getEnabledTabCount() < 3 && ((TextCheckCell) view).isChecked()) {
                        Toast.makeText(context, LocaleController.getString("LimitOfTabs", R.string.LimitOfTabs), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Keys default to "favor" and must match the keys used in onBindViewHolder; a
                    // mismatch would show one tab's state while toggling another.
                    String key = "favor";
                    if (position == rowUnread)
                        key = "unread";
                    if (position == rowChannels)
                        key = "channel";
                    if (position == rowSuperGroups)
                        key = "sgroup";
                    if (position == rowGroups)
                        key = "ngroup";
                    if (position == rowBot)
                        key = "bot";
                    if (position == rowContacts)
                        key = "contact";
                    if (position == rowAllChats)
                        key = "all";

                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(SettingsManager.toggleTab(key));
                    // Rebuilding every open fragment's views lets screens already in the back
                    // stack pick up the change.
                    parentLayout.rebuildAllFragmentViews(false, false);
                    restartNeeded = true;
                } else if (position == rowAdBlocker) {
                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(SettingsManager.toggleAdBlocker());
                    parentLayout.rebuildAllFragmentViews(false, false);
                } else if (position == rowShowEdited) {
                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(SettingsManager.toggleShowEditedMessages(context));
                    parentLayout.rebuildAllFragmentViews(false, false);
                } else if (position == rowShowDeleted) {
                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(SettingsManager.toggleShowDeletedMessages(context));
                    parentLayout.rebuildAllFragmentViews(false, false);
                } else if (position == rowShowCount) {
                    boolean enabled = SettingsManager.isShowRealCount();
                    // Marks the app for restart before the value is written; the order does not
                    // change the result, since both always run.
                    restartNeeded = true;
                    SettingsManager.setShowRealCount(!enabled);
                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(!enabled);
                } else if (position == rowShowShamsi) {
                    boolean enabled = SettingsManager.isShamsiDateEnabled();
                    SettingsManager.setShamsiDateEnabled(!enabled);
                    restartNeeded = true;
                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(!enabled);
                } else if (position == rowTheme) {
                    // The opened screens change theme and font; onResume rebinds this list when
                    // the user comes back so the value rows show the new names.
                    presentFragment(new ThemeActivity(ThemeActivity.THEME_TYPE_BASIC));
                } else if (position == rowPreAcceptVoice) {
                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(SettingsManager.togglePreAcceptVoice());
                } else if (position == rowPreAcceptVideo) {
                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(SettingsManager.togglePreAcceptVideo());
                } else if (position == rowPreAcceptEmoji) {
                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(SettingsManager.togglePreAcceptEmoji());
                } else if (position == rowPreAcceptGif) {
                    if (view instanceof TextCheckCell)
                        ((TextCheckCell) view).setChecked(SettingsManager.togglePreAcceptGif());
                }
            }
        });

        // Added after the list so it draws over it; the list's top margin keeps the first row
        // clear of it.
        frameLayout.addView(actionBar);

        headerShadowView = new View(context);
        headerShadowView.setBackgroundResource(R.drawable.header_shadow);
        // 3 is the height passed to LayoutHelper.createFrame, so the shadow is a thin strip at the
        // top of the frame.
        frameLayout.addView(headerShadowView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 3));

        // The first margin comes from the current bar height; fixLayout corrects it later if the
        // bar is resized.
        updateListTopMargin();
        return fragmentView;
    }

    @Override
    public boolean onBackPressed() {
        // Returning super's result still lets the fragment close; the dialog is shown over
        // whatever comes next.
        showRestartDialog();
        return super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation can change the action bar height, so the list margin is recomputed after the
        // next layout.
        fixLayout();
    }

    /**
     * Positions are handed out in display order from 0. Adding or moving a row means changing its
     * place here and listing it in getItemViewType, isEnabled and onBindViewHolder. Row fields
     * that the list does not show are set to -1, a position it never has.
     */
    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        itemCount = 0;
        // Every field is reset before positions are handed out, so rows left out of the sequence
        // below stay hidden and match no position.
        rowGhostMode = rowHideTyping = rowSendDeliver = rowTheme = rowSpacer = rowAnsweringMachine = rowAnsweringText = -1;
        rowFavorites = rowUnread = rowChannels = rowSuperGroups = rowGroups = rowContacts = rowAllChats = rowBot = -1;
        sectionGapA = sectionGapC = sectionGapF = headerGhost = rowHeaderOne = rowHeaderTwo = headerTab = headerAnsweringMachine = -1;

        // With this sequence the list has 18 rows: 0 top gap, 1 to 5 privacy with its closing gap,
        // 6 to 12 graphic with its closing gap, and 13 to 17 pre-accept, with no gap after the
        // last section.
        sectionGapTop = itemCount++;

        //privacy
        headerPrivacy = itemCount++;
        rowAdBlocker = itemCount++;
        rowShowEdited = itemCount++;
        rowShowDeleted = itemCount++;
        sectionGapAfterPrivacy = itemCount++;

        headerGraphic = itemCount++;
        rowFont = itemCount++;
        rowShowCount = itemCount++;
        rowShowShamsi = itemCount++;
        rowChatBarShow = itemCount++;
        rowDrawing = itemCount++;
        sectionGapAfterGraphic = itemCount++;

        //pre-accept
        headerPreAccept = itemCount++;
        rowPreAcceptVideo = itemCount++;
        rowPreAcceptVoice = itemCount++;
        rowPreAcceptGif = itemCount++;
        rowPreAcceptEmoji = itemCount++;

        // Returning true lets the fragment be shown; no setup here can fail.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Rebinds all rows so settings changed on the font or theme screens, or elsewhere, are
            // shown on return.
            adapter.notifyDataSetChanged();
        }

        fixLayout();
    }

    /**
     * Maps the position fields to cells: getItemViewType picks a cell class, onCreateViewHolder
     * builds it and onBindViewHolder fills it from SettingsManager by position.
     */
    private class SettingsAdapter extends RecyclerListView.SelectionAdapter {

        /**
         * Holds the Context passed from createView; every cell built in onCreateViewHolder uses
         * it.
         */
        private Context context;

        public SettingsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        /**
         * Types used: 1 gap, 2 text with value, 3 switch, 4 header and 5 info cell; the order of
         * the branches decides which type wins when fields share a position, and -1 fields never
         * match.
         */
        @Override
        public int getItemViewType(int i) {
            if (i == sectionGapA || i == sectionGapC || i == sectionGapAfterPrivacy || i == sectionGapF || i == sectionGapTop || i == sectionGapAfterGraphic) {
                return 1;
            } else if (i == rowGhostMode || i == rowSendDeliver || i == rowHideTyping ||
                    i == rowDrawing || i == rowAnsweringMachine || i == rowFavorites ||
                    i == rowBot || i == rowAllChats || i == rowContacts || i == rowSuperGroups || i == rowGroups ||
                    i == rowUnread || i == rowChannels || i == rowHeaderOne || i == rowChatBarShow
                    || i == rowShowShamsi || i == rowShowCount || i == rowSpacer || i == rowHeaderTwo || i == rowAdBlocker
                    || i == rowShowEdited || i == rowShowDeleted || i == rowPreAcceptGif || i == rowPreAcceptEmoji || i == rowPreAcceptVideo || i == rowPreAcceptVoice) {
                return 3;
            } else if (i == rowTheme || i == rowFont || i == rowAnsweringText) {
                return 2;
            } else if (i == 888) {
                return 5;
            } else if (i == headerGhost || i == headerTab ||
                    i == headerGraphic || i == headerAnsweringMachine || i == headerPrivacy
                    || i == headerPreAccept) {
                return 4;
            }
            // Any position no branch names falls back to a text settings cell, which
            // onBindViewHolder then leaves blank.
            return 2;

        }

        /**
         * Only positions listed here react to taps and reach the click listener; the adapter
         * position is read from the holder, so the value matches the row as currently bound.
         */
        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            int p = holder.getAdapterPosition();
            return p == rowFavorites || p == rowBot || p == rowAllChats || p == rowContacts ||
                    p == rowSuperGroups || p == rowGroups || p == rowUnread || p == rowAnsweringMachine ||
                    p == rowChannels || p == rowShowCount || p == rowDrawing || p == rowSpacer ||
                    p == rowShowShamsi || p == rowChatBarShow || p == rowHeaderOne || p == rowHeaderTwo || p == rowGhostMode
                    || p == rowSendDeliver || p == rowHideTyping || p == rowFont || p == rowAnsweringText
                    || p == rowTheme || p == sectionGapTop || p == headerPrivacy
                    || p == rowAdBlocker || p == rowShowEdited || p == rowShowDeleted
                    || p == sectionGapAfterGraphic || p == headerPreAccept || p == rowPreAcceptVoice ||
                    p == rowPreAcceptVideo || p == rowPreAcceptEmoji || p == rowPreAcceptGif;
        }

        /**
         * Rebinding always writes every shown value from SettingsManager, so a recycled cell never
         * keeps the previous row's text or check.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 1:
                    break;
                case 2: {
                    TextSettingsCell textCell = (TextSettingsCell) holder.itemView;
                    String value;
                    if (position == rowTheme) {
                        value = LocaleController.getString("Theme", R.string.Theme);
                        // The last argument draws a divider under the cell; every text row passes
                        // true.
                        textCell.setTextAndValue(value, Theme.getCurrentThemeName(), true);
                    } else if (position == rowFont) {
                        value = LocaleController.getString("Font", R.string.Font);
                        textCell.setTextAndValue(value, FontHelper.getFontName(SettingsManager.getFont()), true);
                    } else if (position == rowAnsweringText) {
                        value = LocaleController.getString("AnsweringMachineText", R.string.AnsweringMachineText);
                        textCell.setTextAndValue(value, SettingsManager.getAnsweringMachineText(), true);
                    }

                    break;
                }
                case 3: {
                    TextCheckCell textCell = (TextCheckCell) holder.itemView;
                    // Header and spacer rows inside the switch type are left unbound and keep
                    // whatever the recycled cell showed.
                    if (position == rowHeaderOne || position == rowHeaderTwo) {

                    } else if (position == rowDrawing) {
                        String value = LocaleController.getString("DrawingEnabeled", R.string.DrawingEnabeled);
                        // The third argument draws a divider; rows passing false are shown without
                        // a line under them.
                        textCell.setTextAndCheck(value, SettingsManager.isDrawingEnabled(), false);
                    } else if (position == rowGhostMode) {
                        String value = LocaleController.getString("GhostMode", R.string.GhostMode);
                        boolean is = SettingsManager.isGhostModeEnabled();
                        textCell.setTextAndCheck(value, is, true);
                    } else if (position == rowHideTyping) {
                        String value = LocaleController.getString("HideTypingState", R.string.HideTypingState);
                        boolean is = SettingsManager.getTypingState();
                        // The switch shows the inverse of the stored typing state, matching the
                        // click listener, which sets the check to the old stored value after
                        // flipping it.
                        textCell.setTextAndCheck(value, !is, true);
                    } else if (position == rowSendDeliver) {
                        String value = LocaleController.getString("SendDeliverCheck", R.string.SendDeliverCheck);
                        boolean is = SettingsManager.getDeliverState();
                        textCell.setTextAndCheck(value, !is, true);
                    } else if (position == rowAnsweringMachine) {
                        String value = LocaleController.getString("AnsweringMachine", R.string.AnsweringMachine);
                        boolean is = SettingsManager.isAnsweringMachineEnabled();
                        textCell.setTextAndCheck(value, is, false);
                    } else if (position == rowChatBarShow) {
                        String value = LocaleController.getString("chatbarshow", R.string.chatbarshow);
                        boolean is = SettingsManager.isChatBarShown();
                        textCell.setTextAndCheck(value, is, false);
                    } else if (position == rowShowShamsi) {
                        String value = LocaleController.getString("ShowShamsiDate", R.string.ShowShamsiDate);
                        boolean is = SettingsManager.isShamsiDateEnabled();
                        textCell.setTextAndCheck(value, is, false);
                    } else if (position == rowShowCount) {
                        String value = LocaleController.getString("ShowCountReal", R.string.ShowCountReal);
                        boolean is = SettingsManager.isShowRealCount();
                        textCell.setTextAndCheck(value, is, false);
                    } else if (position == rowSpacer) {

                    } else if (position == rowFavorites || position == rowUnread || position == rowChannels ||
                            position == rowSuperGroups || position == rowGroups || position == rowContacts ||
                            position == rowAllChats || position == rowBot) {
                        // Starts with the favorites label and key, then overrides both for the
                        // other tab rows; the keys must be the same strings used in the click
                        // listener.
                        String value = LocaleController.getString("Favorites", R.string.Favorites);
                        String key = "favor";
                        if (position == rowUnread) {
                            value = LocaleController.getString("Unread", R.string.Unread);
                            key = "unread";
                        }

                        if (position == rowChannels) {
                            value = LocaleController.getString("Channels", R.string.Channels);
                            key = "channel";
                        }

                        if (position == rowSuperGroups) {
                            value = LocaleController.getString("SuperGroups", R.string.SuperGroups);
                            key = "sgroup";
                        }

                        if (position == rowGroups) {
                            value = LocaleController.getString("Groups", R.string.Groups);
                            key = "ngroup";
                        }

                        if (position == rowBot) {
                            value = LocaleController.getString("Bot", R.string.Bot);
                            key = "bot";
                        }
                        if (position == rowContacts) {
                            value = LocaleController.getString("Contacts", R.string.Contacts);
                            key = "contact";
                        }
                        if (position == rowAllChats) {
                            value = LocaleController.getString("AllChats", R.string.AllChats);
                            key = "all";
                        }
                        boolean is = SettingsManager.isTabEnabled(key);
                        textCell.setTextAndCheck(value, is, true);
                    } else if (position == rowAdBlocker) {
                        String value = LocaleController.getString("AdBlocker", R.string.AdBlocker);
                        String infoValue = LocaleController.getString("AdBlockerInfo", R.string.AdBlockerInfo);
                        boolean is = SettingsManager.isAdBlockerEnabled();
                        // The info line shows under the title; the two trailing true values are
                        // passed through to the cell unchanged.
                        textCell.setTextAndValueAndCheck(value, infoValue, is, true, true);
                    } else if (position == rowShowEdited) {
                        String value = LocaleController.getString("ShowEditedMessages", R.string.ShowEditedMessages);
                        boolean is = SettingsManager.isShowEditedMessages();
                        textCell.setTextAndCheck(value, is, true);
                    } else if (position == rowShowDeleted) {
                        String value = LocaleController.getString("ShowDeletedMessages", R.string.ShowDeletedMessages);
                        boolean is = SettingsManager.isShowDeletedMessages();
                        textCell.setTextAndCheck(value, is, true);
                    } else if(position == rowPreAcceptEmoji) {
                        String value = LocaleController.getString("SettingPreAcceptEmoji", R.string.SettingPreAcceptEmoji);
                        String infoValue = LocaleController.getString("SettingPreAcceptEmojiInfo", R.string.SettingPreAcceptEmojiInfo);
                        boolean is = SettingsManager.isPreAcceptEmoji();
                        textCell.setTextAndValueAndCheck(value, infoValue, is, true, true);
                    }else if(position == rowPreAcceptGif) {
                        String value = LocaleController.getString("SettingPreAcceptGif", R.string.SettingPreAcceptGif);
                        String infoValue = LocaleController.getString("SettingPreAcceptGifInfo", R.string.SettingPreAcceptGifInfo);
                        boolean is = SettingsManager.isPreAcceptGif();
                        textCell.setTextAndValueAndCheck(value, infoValue, is, true, true);
                    }else if(position == rowPreAcceptVideo) {
                        String value = LocaleController.getString("SettingPreAcceptVideo", R.string.SettingPreAcceptVideo);
                        String infoValue = LocaleController.getString("SettingPreAcceptVideoInfo", R.string.SettingPreAcceptVideoInfo);
                        boolean is = SettingsManager.isPreAcceptVideo();
                        textCell.setTextAndValueAndCheck(value, infoValue, is, true, true);
                    }else if(position == rowPreAcceptVoice) {
                        String value = LocaleController.getString("SettingPreAcceptVoice", R.string.SettingPreAcceptVoice);
                        String infoValue = LocaleController.getString("SettingPreAcceptVoiceInfo", R.string.SettingPreAcceptVoiceInfo);
                        boolean is = SettingsManager.isPreAcceptVoice();
                        textCell.setTextAndValueAndCheck(value, infoValue, is, true, true);
                    }
                    break;
                }
                case 4: {
                    // Titles are chosen by header position; a header position missing from these
                    // branches would keep a recycled title.
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    String value;
                    if (position == headerGhost) {
                        value = LocaleController.getString("GhostSettings", R.string.GhostSettings);
                        headerCell.setText(value);
                    } else if (position == headerGraphic) {
                        value = LocaleController.getString("GraphicSetting", R.string.GraphicSetting);
                        headerCell.setText(value);
                    }else if (position == headerTab) {
                        value = LocaleController.getString("TabSetting", R.string.TabSetting);
                        headerCell.setText(value);
                    } else if (position == headerAnsweringMachine) {
                        value = LocaleController.getString("AnsweringMachineSetting", R.string.AnsweringMachineSetting);
                        headerCell.setText(value);
                    } else if (position == headerPrivacy) {
                        value = LocaleController.getString("PrivacySection", R.string.PrivacySection);
                        headerCell.setText(value);
                    } else if (position == headerPreAccept) {
                        value = LocaleController.getString("SettingPreAccept", R.string.SettingPreAccept);
                        headerCell.setText(value);
                    }
                    break;
                }
                // Types 5 and 6 get their text when built in onCreateViewHolder, so nothing is
                // bound here.
                case 5:
                    break;
                case 6:
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            View view;
            switch (type) {
                case 0:
                    view = new EmptyCell(context);
                    // Every cell except the shadow gap gets the white window background, so the
                    // gray frame shows only between sections.
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 1:
                    view = new ShadowSectionCell(context);
                    break;
                case 2:
                    view = new TextSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 3:
                    view = new TextCheckCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 4:
                    view = new HeaderCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 6:
                    view = new TextDetailSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                default:
                    view = null;
                    break;
                // Reads the installed package info once when the cell is built, not on each bind.
                case 5:
                    view = new TextInfoCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    try {
                        PackageInfo pInfo = ApplicationLoader.applicationContext.getPackageManager().getPackageInfo(ApplicationLoader.applicationContext.getPackageName(), 0);
                        // Integer division drops the last digit: a versionCode of 12345 gives
                        // 1234.
                        int code = pInfo.versionCode / 10;
                        ((TextInfoCell) view).setText(LocaleController.formatString("TelegramVersion", R.string.TelegramVersion, String.format(Locale.US, "v%s (%d) %s", pInfo.versionName, code, "")));
                    } catch (Exception e) {
                        // If reading the package info fails, the error is logged and the cell is
                        // kept without version text.
                        FileLog.e(e);
                    }
                    break;
            }
            // Rows fill the list width and size their height to their content.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }
    }
}
