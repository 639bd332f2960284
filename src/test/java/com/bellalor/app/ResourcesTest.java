/*
 * Robolectric tests that check the app's built resources agree with what the manifest, splash
 * theme and dev-server settings expect. Every test reads from one application context and its
 * Resources, built when the test instance is created, so the tests share no mutable state and need
 * no call order.
 */
package com.bellalor.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void launcherIdentity() {
    ApplicationInfo app = context.getApplicationInfo();
    assertEquals("Bellalor", app.loadLabel(context.getPackageManager()));
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.mipmap.ic_launcher_round, app.roundIconRes);
    assertEquals(R.style.AppTheme, app.theme);
  }

  @Test
  public void splashThemeShowsBackgroundAndLogoOverPrimaryColour() {
    Resources.Theme theme = res.newTheme();
    // Passing true lets this style override any attribute already set on the fresh theme.
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    // The indexes 0, 1 and 2 used below follow this array's order, and 0 is returned for an
    // unresolved attribute.
    TypedArray a = theme.obtainStyledAttributes(new int[] {
        android.R.attr.colorPrimary, android.R.attr.windowSplashScreenAnimatedIcon,
        android.R.attr.windowSplashScreenBackground});
    assertEquals(res.getColor(R.color.colorPrimary, null), a.getColor(0, 0));
    assertEquals(R.drawable.splashscreen_logo, a.getResourceId(1, 0));
    assertEquals(res.getColor(R.color.splashscreen_background, null), a.getColor(2, 0));
  }

  @Test
  public void devServerIsThisMachine() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void everyIdResolvesToItsTypeAndName() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field id : type.getFields()) {
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id.getInt(null)));
        // Dots in resource names become underscores in R field names, so the style
        // Theme.App.SplashScreen matches the field Theme_App_SplashScreen.
        assertEquals(id.getName(), res.getResourceEntryName(id.getInt(null)).replace('.', '_'));
      }
    }
  }
}
