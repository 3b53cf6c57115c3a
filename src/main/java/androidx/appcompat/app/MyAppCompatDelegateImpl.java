/*
 * Extends AppCompatDelegate while also acting as a LayoutInflater.Factory2 and a
 * MenuBuilder.Callback, but it holds no fields and keeps no state. Each void override does
 * nothing, and each override that returns a value gives back null or false whatever its arguments
 * are. Calls may come in any order and leave nothing behind.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

public class MyAppCompatDelegateImpl extends AppCompatDelegate implements LayoutInflater.Factory2, MenuBuilder.Callback {
    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
    }

    @Override
    public boolean applyDayNight() {
        return false;
    }

    @Override
    public View createView(View view, String str, Context context, AttributeSet attributeSet) {
        // Returning null here and from both onCreateView overloads lets LayoutInflater create the
        // view itself whenever this object is installed as its factory.
        return null;
    }

    @Override
    public <T extends View> T findViewById(int i) {
        // Null for every id, even after setContentView, because no content is ever attached;
        // callers must check for null.
        return null;
    }

    @Override
    public ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
        return null;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return null;
    }

    @Override
    public ActionBar getSupportActionBar() {
        // Stays null after setSupportActionBar too, because the toolbar passed there is discarded.
        return null;
    }

    @Override
    public boolean hasWindowFeature(int i) {
        return false;
    }

    @Override
    public void installViewFactory() {
    }

    @Override
    public void invalidateOptionsMenu() {
    }

    @Override
    public boolean isHandleNativeActionModesEnabled() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onCreate(Bundle bundle) {
    }

    @Override
    public View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        return null;
    }

    @Override
    public View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return null;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // False tells MenuBuilder that this callback did not handle the item selection.
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    @Override
    public void onPostCreate(Bundle bundle) {
    }

    @Override
    public void onPostResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean requestWindowFeature(int i) {
        // No window feature is ever granted, and hasWindowFeature likewise answers false for any
        // id.
        return false;
    }

    @Override
    public void setContentView(int i) {
    }

    @Override
    public void setContentView(View view) {
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
    }

    @Override
    public void setHandleNativeActionModesEnabled(boolean z) {
    }

    @Override
    public void setLocalNightMode(int i) {
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
    }

    @Override
    public void setTitle(CharSequence charSequence) {
    }

    @Override
    public ActionMode startSupportActionMode(ActionMode.Callback callback) {
        // Null means no action mode is started, and the callback passed in is never invoked.
        return null;
    }
}
