/*
 * Builds the three screens once, on a fresh start, in one container with tags, and keeps them
 * alive. Switching screens only hides and shows, so each screen keeps its views and state. After a
 * recreation the fragment manager restores them with their tags and hidden state, which is why
 * onCreate adds nothing then and show finds them by tag.
 */
package com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

import app.ui.HomeFragment;
import app.ui.MoreAppsFragment;
import app.ui.SettingsFragment;

/**
 * The launcher: holds the home, settings and more-apps screens and shows one at a time, by hide
 * and show, as the bottom navigation picks them.
 */
public final class MainActivityStone extends AppCompatActivity {
    private static final String HOME = "home";
    private static final String SETTINGS = "settings";
    private static final String MORE_APPS = "more_apps";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_stone);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            Fragment settings = new SettingsFragment();
            Fragment moreApps = new MoreAppsFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, new HomeFragment(), HOME)
                    .add(R.id.fragmentContainer, settings, SETTINGS)
                    .add(R.id.fragmentContainer, moreApps, MORE_APPS)
                    .hide(settings)
                    .hide(moreApps)
                    .commitNow();
        }
        BottomNavigationView navigation = findViewById(R.id.bottomNavigation);
        navigation.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            // Any item other than settings or more apps, including the home item, shows the home
            // screen.
            show(id == R.id.navSettings ? SETTINGS : id == R.id.navMoreApps ? MORE_APPS : HOME);
            // Returning true lets the navigation bar mark the tapped item as selected.
            return true;
        });
    }

    private void show(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (String screen : new String[] {HOME, SETTINGS, MORE_APPS}) {
            Fragment fragment = fragmentManager.findFragmentByTag(screen);
            if (screen.equals(tag)) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // commit runs on a later main-loop pass, which is fine since show touches nothing
        // afterwards.
        transaction.commit();
    }
}
