/*
 * Hosts the main screen, a navigation drawer whose items either swap a fragment in the main
 * container or start other screens, and keeps the reminder alarms in step with the reminder
 * preferences. onCreate inflates the layout, wires the toolbar toggle to the drawer, schedules the
 * alarms, registers the preference listener, then shows the intro or asks for the notification
 * permission. On a fresh start it adds the home fragment and then applies the launch intent.
 * handleIntent runs on later intents through onNewIntent, and it can replace home with the Quran
 * list pager. onDestroy unregisters the listener that onCreate registered.
 */
package com.evvatec.holyquran.ui.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.evvatec.holyquran.ui.about.AboutActivity;
import com.evvatec.holyquran.ui.about.DisclaimerActivity;
import com.evvatec.holyquran.ui.intro.IntroActivity;
import com.evvatec.holyquran.ui.search.SearchActivity;
import com.evvatec.holyquranoromo.R;
import com.google.android.material.navigation.NavigationView;

import unnamed.ActivityMainBinding;
import unnamed.AppPreferences;
import unnamed.AyaListFragment;
import unnamed.BaseActivity;
import unnamed.FavoritesFragment;
import unnamed.HomeFragment;
import unnamed.NotificationScheduler;
import unnamed.PermissionHelper;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.QuranListPagerFragment;
import unnamed.ReaderPreferencesFragment;
import unnamed.ShareHelper;

public final class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

   /**
    * Assigned in onCreate, so the methods that read the drawer through it must run after onCreate.
    */
   public ActivityMainBinding binding;

    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed, before it reaches STARTED, as the result API requires. The granted or denied
     * map goes to PermissionHelper.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissionsMap ->
                    PermissionHelper.INSTANCE.handlePermissionResults(permissionsMap, MainActivity.this));
    /**
     * Holds the time of the last back press that showed the exit hint, in epoch milliseconds. It
     * starts at 0, so the first back press after launch always shows the hint.
     */
    public long lastBackPressTime;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      binding = ActivityMainBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());

      // Set the preferences
      PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

      // Adds the keep-screen-on flag only when the preference is set. It is never cleared here, so
      // the preference takes effect on the next creation.
      if (AppPreferences.keepScreenOn(this)) {
         getWindow().addFlags(
                 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      }

      Toolbar toolbar = binding.appbarLayout.toolbar;
      setSupportActionBar(toolbar);

      View mainPanel = binding.appbarLayout.mainPanel;
      mainPanel.setClickable(true);

      DrawerLayout drawer = binding.drawerLayout;
      // The toggle listens to the drawer so the toolbar icon follows its open state. syncState
      // then matches the icon to the current state.
      ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,R.string.navigation_drawer_open, R.string.navigation_drawer_close);
      drawer.addDrawerListener(toggle);
      toggle.syncState();

      NavigationView navigationView = binding.navView;
      navigationView.setNavigationItemSelectedListener(this);
      navigationView.setCheckedItem(R.id.nav_home);

      // The scheduler is initialised before the daily and weekly alarms are refreshed, so both
      // refreshes run on an initialised scheduler.
      NotificationScheduler.INSTANCE.initialize(this);
      NotificationScheduler.INSTANCE.refreshDailyAlarm(this);
      NotificationScheduler.INSTANCE.refreshWeeklyAlarm(this);

      // Register preference change listener
      preferenceListener = (prefs, key) -> {
         // A null key is ignored. Only the three reminder keys trigger rescheduling, and a change
         // of the time key calls setDailyAlarm rather than a refresh.
         if (key != null) {
            switch (key) {
               case "pref_daily_reminder_key" -> NotificationScheduler.INSTANCE.refreshDailyAlarm(this);
               case "pref_daily_reminder_time_key" -> NotificationScheduler.INSTANCE.setDailyAlarm(this);
               case "pref_alkahf_reminder_key" -> NotificationScheduler.INSTANCE.refreshWeeklyAlarm(this);
               default -> {
               }
            }
         }
      };
      // The same listener instance is kept in preferenceListener so that onDestroy can unregister
      // it.
      PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(preferenceListener);

      boolean introShown = false;
      // When the intro is started, introShown suppresses the permission request below, so the user
      // sees only one of the two on this launch.
      if (ShareHelper.shouldShowIntro(this)) {
         startActivity(new Intent(this, IntroActivity.class));
         introShown = true;
      }
      // Ask for the notification permission only when the intro is not being shown
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !introShown) {
         PermissionHelper.INSTANCE.requestNotificationPermission(this, permissionLauncher);
      }
      // Home is added only on a fresh start. After recreation the fragment manager restores the
      // existing fragment, and adding again would stack a second home fragment in the container.
      if (savedInstanceState == null) {
         showHomeFragment();
      }

      // The launch intent is handled here, on a fresh start only; intents that arrive while the
      // activity already exists go through onNewIntent.
      if (savedInstanceState == null) {
         handleIntent(getIntent());
      }
   }

   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      handleIntent(intent);
   }

   /**
    * Acts only when the "EXTRA" string extra equals "openSearchedAya". Any other intent, a missing
    * extra or a null intent leaves the current fragment in place.
    */
   public final void handleIntent(Intent intent) {
      if (intent != null) {
         String action = intent.getStringExtra("EXTRA");
         if (action != null && action.equals("openSearchedAya")) {
            QuranListPagerFragment quranListPagerFragment = new QuranListPagerFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mainContainer, quranListPagerFragment, "QuranListPagerFragment")
                    .commit();
         }
      }
   }

   public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

   /**
    * Uses add rather than replace, so it expects an empty container, as on a fresh start.
    */
   public final void showHomeFragment() {
      HomeFragment homeFragment = new HomeFragment();
      getSupportFragmentManager().beginTransaction()
              .add(R.id.mainContainer, homeFragment, "home_fragment")
              .commit();
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      return true;
   }

   @Override
   public boolean onNavigationItemSelected(MenuItem item) {
      Intent intent;
      // Fragment items replace the container content, and activity items start a new screen on
      // top. Every item that breaks out of the switch falls through to the drawer close at the
      // end.
      switch (item.getItemId()) {
         case R.id.nav_search:
            closeDrawer();
            intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
            break;
         case R.id.nav_jumpto:
            closeDrawer();
            new AyaListFragment().show(getSupportFragmentManager(), "Aya_list_Fragment");
            break;
         case R.id.nav_bookmarks:
            closeDrawer();
            FavoritesFragment favoritesFragment = new FavoritesFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mainContainer, favoritesFragment, "bookmarks_fragment")
                    .commit();
            // Bookmarks and settings return early. They have already closed the drawer through
            // closeDrawer, so the shared close below is not needed.
            return true;
         case R.id.nav_settings:
            closeDrawer();
            ReaderPreferencesFragment settingsFragment = new ReaderPreferencesFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mainContainer, settingsFragment, "settings_fragment")
                    .commit();
            return true;
         case R.id.nav_rate:
            ShareHelper.rateApp(this);
            break;
         case R.id.nav_about:
            intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
            break;
         case R.id.nav_disclaimer:
            intent = new Intent(this, DisclaimerActivity.class);
            startActivity(intent);
            break;
         case R.id.nav_send:
            ShareHelper.sendFeedback(this);
            break;
         case R.id.nav_other:
            ShareHelper.openOtherApps(this);
            break;
         case R.id.nav_share:
            ShareHelper.shareApp(this);
            break;
         case R.id.nav_app_intro:
            intent = new Intent(this, IntroActivity.class);
            startActivity(intent);
            break;
         case R.id.nav_home:
            HomeFragment homeFragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mainContainer, homeFragment, "home_fragment")
                    .commit();
            break;
      }

      // Closes the drawer for the items that do not call closeDrawer themselves, including home,
      // rate, about and share.
      binding.drawerLayout.closeDrawer(GravityCompat.START);
      return true;
   }

   /**
    * Closes the drawer only if it is open, so calling it with the drawer shut does nothing.
    */
   public final void closeDrawer() {
      DrawerLayout drawer = binding.drawerLayout;
      if (drawer.isDrawerOpen(GravityCompat.START)) {
         drawer.closeDrawer(GravityCompat.START);
      }
   }

   @Override
   public void onBackPressed() {
      DrawerLayout drawer = binding.drawerLayout;
      if (drawer.isDrawerOpen(GravityCompat.START)) {
         drawer.closeDrawer(GravityCompat.START);
      } else {
         // The back press exits only if it comes within 2000 ms of the hint. For example, with the
         // hint at 10000, a press at 11500 gives 12000 > 11500 and exits. A press at 12500 fails
         // the test, shows the hint again and restarts the window.
         if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
         } else {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.message_taptwice), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
         }
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Unregisters the listener so that preference changes no longer reach this destroyed
      // activity.
      PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(preferenceListener);
   }
}
