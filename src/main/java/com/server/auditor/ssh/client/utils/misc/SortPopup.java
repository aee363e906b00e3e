/*
 * Shows a popup, anchored to the activity toolbar, that lets the user choose between sorting by
 * name and by date. The choice is stored under a preference key supplied by the caller, and a
 * SortListener is notified. show builds the popup lazily on first use and then reuses it. The
 * saved sort is turned into highlighting only at that first build; after that, clicks update the
 * highlight directly. A click saves the chosen SortType name, calls onSortChanged and then
 * dismisses the popup.
 */
package com.server.auditor.ssh.client.utils.misc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppContainer;
import com.server.auditor.ssh.client.app.AppPreferences;
import com.server.auditor.ssh.client.utils.ThemeUtils;

public class SortPopup implements View.OnClickListener {

    /**
     * This sort is used when nothing is stored under the key yet.
     */
    public static final SortType defaultSort = SortType.ByName;
    /**
     * The key comes from the caller, so different lists can keep separate sort choices.
     */
    private String preferenceKey;
    private SortListener listener;

    private AppPreferences preferences;
    private PopupWindow popupWindow;
    private LinearLayout listLayout;

    /**
     * The context argument is not used; preferences come from the app container.
     */
    public SortPopup(Context context, String sortKey, SortListener sortListener) {
        this.preferences = AppContainer.getInstance().getAppPreferences();
        this.preferenceKey = sortKey;
        this.listener = sortListener;
    }

    /**
     * Only inflates the sort menu resource into the given menu; it does not touch the popup.
     */
    public void inflateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.sort_menu, menu);
    }

    public void show(Activity activity) {
        // A null activity makes the call do nothing.
        if (activity == null) {
            return;
        }

        // The popup is built only on the first show; later calls reuse it, so text colours and the
        // saved-sort highlight are not applied again.
        if (popupWindow == null || listLayout == null) {
            listLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.popup_menu_layout, null);
            listLayout.findViewById(R.id.sort_type_by_date).setOnClickListener(this);
            listLayout.findViewById(R.id.sort_type_by_name).setOnClickListener(this);

            int themeType = AppContainer.getInstance().getThemeType();
            // Theme type 0 gets black item text, and every other theme value gets white.
            switch (themeType) {
                case 0:
                    ((TextView) listLayout.findViewById(R.id.sort_type_by_name)).setTextColor(Color.BLACK);
                    ((TextView) listLayout.findViewById(R.id.sort_type_by_date)).setTextColor(Color.BLACK);
                    break;
                default:
                    ((TextView) listLayout.findViewById(R.id.sort_type_by_name)).setTextColor(Color.WHITE);
                    ((TextView) listLayout.findViewById(R.id.sort_type_by_date)).setTextColor(Color.WHITE);
            }

            // The inflated layout is wrapped in a wrap-content LinearLayout, which becomes the
            // popup's content view.
            LinearLayout rootLayout = new LinearLayout(activity);
            rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            popupWindow = new PopupWindow(rootLayout,
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);

            rootLayout.addView(listLayout);

            // This must run after listLayout is assigned, because highlightSortItem returns early
            // when listLayout is null.
            applySavedSort();

            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.SortPopupAnimation);
        }

        // The popup is placed at the top end corner with no offset, relative to the view with the
        // toolbar id.
        popupWindow.showAtLocation(activity.<View>findViewById(R.id.toolbar),
                Gravity.END | Gravity.TOP, 0, 0);
    }

    private void saveSortType(SortType sortType) {
        // The sort is stored as the enum constant name, which applySavedSort turns back with
        // valueOf; valueOf throws for a name that is no longer in SortType.
        preferences.edit().putString(preferenceKey, sortType.name()).apply();
        listener.onSortChanged();
    }

    private void applySavedSort() {
        String savedSortType = preferences.getString(preferenceKey, defaultSort.name());
        SortType sortType = SortType.valueOf(savedSortType);
        int viewId = 0;
        switch (sortType) {
            case ByName:
                viewId = R.id.sort_type_by_name;
                break;
            case ByDate:
                viewId = R.id.sort_type_by_date;
                break;
        }
        highlightSortItem(viewId);
    }

    private void highlightSortItem(int viewId) {
        // Does nothing unless the layout and both sort items exist.
        if (listLayout == null || listLayout.findViewById(R.id.sort_type_by_name) == null || listLayout.findViewById(R.id.sort_type_by_date) == null) {
            return;
        }
        // The chosen item gets the checked background attribute and the other item the unchecked
        // one, so exactly one looks selected; any other id changes nothing.
        switch (viewId) {
            case R.id.sort_type_by_name:
                listLayout.findViewById(viewId).setBackgroundColor(
                        ThemeUtils.getColorFromAttr(listLayout.getContext(), R.attr.checkedMenuItemBackground));
                listLayout.findViewById(R.id.sort_type_by_date).setBackgroundColor(
                        ThemeUtils.getColorFromAttr(listLayout.getContext(), R.attr.uncheckedMenuItemBackground));
                break;
            case R.id.sort_type_by_date:
                listLayout.findViewById(viewId).setBackgroundColor(
                        ThemeUtils.getColorFromAttr(listLayout.getContext(), R.attr.checkedMenuItemBackground));
                listLayout.findViewById(R.id.sort_type_by_name).setBackgroundColor(
                        ThemeUtils.getColorFromAttr(listLayout.getContext(), R.attr.uncheckedMenuItemBackground));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two sort items are registered with this listener, in show.
        switch (view.getId()) {
            case R.id.sort_type_by_date:
                highlightSortItem(view.getId());
                saveSortType(SortType.ByDate);
                break;
            case R.id.sort_type_by_name:
                highlightSortItem(view.getId());
                saveSortType(SortType.ByName);
                break;
        }
        // The popup is dismissed after every click, so it closes as soon as a choice is made.
        popupWindow.dismiss();
    }

    public interface SortListener {
        void onSortChanged();
    }
}
