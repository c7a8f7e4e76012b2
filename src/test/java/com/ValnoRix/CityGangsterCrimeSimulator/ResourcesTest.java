/*
 * Checks under Robolectric that the manifest's application entries point at the expected
 * resources, that every generated resource id can be found again by name, and that the
 * LoadingImageView attributes parse into the expected values.
 */
package com.ValnoRix.CityGangsterCrimeSimulator;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final Resources res = context.getResources();

	@Test
	public void manifest() throws Exception {
		// The flag requests meta-data as well; without it app.metaData would be null and the last
		// array entry would fail.
		var app = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
		assertArrayEquals(new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector, res.getInteger(R.integer.google_play_services_version)},
				new int[] {app.labelRes, app.icon, app.banner, app.theme, app.metaData.getInt("com.google.android.gms.version")});
	}

	@Test
	public void resources() throws Exception {
		// Each nested R class is named after a resource type, so its simple name is passed as the
		// type in the lookup.
		for (var type : R.class.getClasses())
			for (var field : type.getFields())
				if (type != R.styleable.class)
					assertEquals(field.getInt(null), res.getIdentifier(field.getName(), type.getSimpleName(), context.getPackageName()));
		assertEquals("Program", res.getString(R.string.app_name));
		assertTrue(res.getInteger(R.integer.google_play_services_version) > 0);
		assertNotNull(context.getDrawable(R.drawable.app_icon));
		assertNotNull(context.getDrawable(R.drawable.app_banner));
		context.setTheme(R.style.UnityThemeSelector);
		assertTrue(context.obtainStyledAttributes(new int[] {android.R.attr.windowFullscreen}).getBoolean(0, false));
	}

	@Test
	public void loadingImageView() {
		// The enum attribute is given by the id's entry name, which should resolve to 2.
		var a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
				.addAttribute(R.attr.imageAspectRatioAdjust, res.getResourceEntryName(R.id.adjust_height))
				.addAttribute(R.attr.imageAspectRatio, "1.5")
				.addAttribute(R.attr.circleCrop, "true").build(), R.styleable.LoadingImageView);
		assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, 0));
		assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
		assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
	}
}
