/*
 * Checks under Robolectric that the packaged app's manifest and resources match the generated
 * build constants and the expected values: the package identity, the application label, icons and
 * theme, and several resource ids resolving to their values.
 */
package pl.galrovio.doneai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * JUnit makes a new instance for each test, so each test gets these fields from the Robolectric
   * application context.
   */
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void hostReadsBuildIdentity() throws Exception {
    var info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
  }

  @Test
  public void applicationHasLabelIconsAndTheme() {
    var info = context.getApplicationInfo();
    assertEquals("doneai", context.getPackageManager().getApplicationLabel(info).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void idsOfRResolveToTheirValues() throws Exception {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    var theme = res.newTheme();
    // Passing true lets the splash style override any attribute the new theme already holds.
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    var splash = theme.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
    // If windowBackground is unset or not a resource reference, the default 0 comes back and the
    // assertion fails.
    assertEquals(R.color.splashscreen_background, splash.getResourceId(0, 0));
    assertNotNull(res.getDrawable(R.drawable.splashscreen_logo, null));
    assertNotNull(res.getDrawable(R.mipmap.ic_launcher, null));
    // The test passes as long as opening does not throw.
    res.openRawResource(R.raw.keep).close();
    assertThrows(Resources.NotFoundException.class, () -> res.getString(0x7f120000));
  }
}
