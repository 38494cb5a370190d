/*
 * Shared launch and inspection helpers for the Robolectric tests, plus one test that prints the
 * visible views of the main screen and of each open dialog. launch resolves the package's launcher
 * intent and builds that activity through setup, so it is created, resumed and visible, ready for
 * clicks. dialogs narrows Robolectric's record of every dialog shown to those still open, kept in
 * show order, so callers index by that order. print walks the view tree depth first.
 */
package com.elbedor.yoga_asan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as a phone does, from its launcher intent, and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        print(launch().getWindow().getDecorView());
        for (Dialog dialog : dialogs()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    /** A launch starts a new process, so no PreferencesManager is left from an earlier one. */
    public static Activity launch() {
        // Clearing the static singleton makes the next use build a fresh one.
        PreferencesManager.instance = null;
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            // The launcher component decides which activity is built, so tests follow the
            // manifest; a missing class becomes an IllegalStateException.
            Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(main, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        // getShownDialogs keeps dismissed dialogs too, so this filter is what lets an empty list
        // mean nothing is open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    static void print(View view) {
        // A hidden view is skipped along with all its children.
        if (!view.isShown()) {
            return;
        }
        // Only views with an assigned id print, by resource entry name; views without one (NO_ID
        // is -1) still pass on to their children.
        if (view.getId() > 0) {
            // TextViews append their text in quotes, e.g. txt_rate_us "Rate Us".
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
