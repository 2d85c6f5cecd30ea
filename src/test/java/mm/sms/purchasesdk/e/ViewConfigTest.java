/*
 * Checks how ViewConfig turns a map of string attributes into view settings. The first test sets
 * the screen density r.b to 1.5 and parses one value of each kind; the second applies an empty map
 * and reads the defaults.
 */
package mm.sms.purchasesdk.e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewConfigTest {
	@Test
	public void applyScalesSizesAndParsesEachKind() {
		// r.b is the static density that sizes are multiplied by, so it must be set before apply;
		// it stays 1.5 for any later test in the same process.
		r.b = 1.5f;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("width", "fill_parent");
		// The spaces are trimmed and the size is scaled, so 20 × 1.5 gives the 30 checked below;
		// the key "margingLeft" likewise gives 10 × 1.5 = 15.
		map.put("height", " 20 ");
		map.put("margingLeft", "10");
		// 3 × 1.5 = 4.5, which the assertion expects as 4, so the fraction is dropped.
		map.put("paddingTop", "3");
		map.put("textcolor", "#FF00FF00");
		// The text size is expected unscaled, so 14 stays 14.
		map.put("textsize", "14");
		// Each '|'-separated token gives its own entry in order, and the unknown token gives -1 in
		// its place.
		map.put("gravity", "left|align_parent_bottom|nonsense");
		map.put("clickable", "true");
		// Only "true" counts as true here, so "yes" reads as false.
		map.put("singleline", "yes");
		map.put("alpha", "0.5");
		map.put("weight", "2");
		map.put("orientation", "vertical");
		ViewConfig config = new ViewConfig();
		config.apply(map);

		assertEquals(LinearLayout.LayoutParams.FILL_PARENT, config.getWidth());
		assertEquals(30, config.getHeight());
		assertEquals(15, config.getMarginLeft());
		assertEquals(4, config.getTopPadding());
		assertEquals(0xFF00FF00, config.getTextColor());
		// A six-digit color is given full alpha, so FF is added in front.
		assertEquals(0xFF00FF00, config.parseColor("#00FF00"));
		assertEquals(14, config.getTextSize());
		assertArrayEquals(new int[] { Gravity.LEFT, RelativeLayout.ALIGN_PARENT_BOTTOM, -1 }, config.getGravity());
		assertTrue(config.isClickable());
		assertFalse(config.isSingleLine());
		assertEquals(0.5f, config.getAlpha(), 0f);
		assertEquals(2, config.getWeight());
		assertEquals(1, config.getOrientation());
	}

	@Test
	public void missingValuesTakeTheDefaults() {
		ViewConfig config = new ViewConfig();
		config.apply(new HashMap<String, String>());

		// With no keys, width stays 0 rather than a fill or wrap constant, and gravity is a single
		// centered entry.
		assertEquals(0, config.getWidth());
		assertEquals(Color.BLACK, config.getTextColor());
		assertArrayEquals(new int[] { Gravity.CENTER }, config.getGravity());
		assertFalse(config.isClickable());
		assertEquals(1.0f, config.getAlpha(), 0f);
		assertEquals(0, config.getOrientation());
	}
}
