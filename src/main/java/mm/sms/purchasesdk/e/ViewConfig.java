/*
 * Holds one view's layout settings parsed from a map of string attributes, plus an attribute map
 * and child list for nested configs. apply reads each known key, converts it with the parse
 * methods and stores the result, which the getters then hand out. Missing keys fall back to
 * defaults: 0 for sizes and dimensions, Gravity.CENTER for gravity, black for text color, 1 for
 * alpha and false for flags. Numbers that aren't plain integers, floats or hex make the parse
 * methods throw NumberFormatException.
 */
package mm.sms.purchasesdk.e;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewConfig {
	private int orientation;

	private int width;

	private int height;

	private int marginLeft;

	private int marginRight;

	private int marginTop;

	private int marginBottom;

	private Boolean clickable = false;

	private int textSize;

	private int textColor;

	private String focusedBackground;

	private String pressedBackground;

	private String background;

	private String style;

	private String bitmap;

	private String content;

	/**
	 * Replaced by empty collections in the constructor; the setters can swap in other instances.
	 */
	private HashMap attributes = null;

	private ArrayList children = null;

	private int x;

	private int y;

	private String text;

	private int paddingLeft;

	private int paddingRight;

	private int paddingTop;

	private int paddingBottom;

	private int padding;

	private int margin;

	private int weight;

	private int[] gravity;

	private Boolean singleLine = false;

	private float alpha = 1;

	/**
	 * Cap on how many gravity parts parseGravities fills; array slots past it stay 0.
	 */
	private final int maxGravities = 64;

	public ViewConfig() {
		attributes = new HashMap();
		children = new ArrayList();
	}

	/**
	 * The product is cast to int, so fractions truncate: with r.b at 1.5, "3" gives 4. Null gives
	 * 0, but the string is not trimmed, so " 5" or "" throws.
	 */
	private int parseDimension(String s) {
		if (s != null) {
			int i = Integer.parseInt(s);
			return (int) (i * r.b);
		}
		return 0;
	}

	public float getAlpha() {
		return alpha;
	}

	/**
	 * A blank or missing alpha means fully opaque, 1.0.
	 */
	public float parseAlpha(String s) {
		if (s != null && s.trim().length() > 0) {
			return Float.parseFloat(s);
		}
		return 1.0F;
	}

	public int parseWeight(String s) {
		if (s != null) {
			return Integer.parseInt(s);
		}
		return 0;
	}

	public Boolean isClickable() {
		return clickable;
	}

	/**
	 * Only the exact string "true" gives true; "True", " true" or null give false, as in
	 * parseBooleanValue.
	 */
	public Boolean parseBoolean(String s) {
		if (s != null && s.equals("true")) {
			return true;
		}
		return false;
	}

	public String getStyle() {
		return style;
	}

	public ArrayList getChildren() {

		return children;
	}

	public void setChildren(ArrayList children) {
		this.children = children;
	}

	public int[] getGravity() {
		return gravity;
	}

	/**
	 * Each '|' part maps to one entry, -1 if unrecognized: "left|top" gives {LEFT, TOP}. Parts
	 * aren't trimmed, so "left | top" gives {-1, -1}; split drops trailing empties, so "left|"
	 * gives {LEFT}. The result is also stored in gravity.
	 */
	public int[] parseGravities(String s) {
		if (s == null) {
			gravity = new int[1];
			gravity[0] = Gravity.CENTER;
			return gravity;
		}
		if (s.contains("|")) {
			String[] strs = s.split("\\|");
			parseGravity(strs[0]);
			int count = strs.length;
			gravity = new int[count];
			for (int i = 0; i < count; i++) {
				if (i < maxGravities) {
					gravity[i] = parseGravity(strs[i]);
				}
			}
			return gravity;
		} else {
			gravity = new int[1];
			gravity[0] = parseGravity(s);
			return gravity;
		}

	}

	public Boolean isSingleLine() {
		return singleLine;
	}

	public Boolean parseBooleanValue(String s) {
		if (s != null && s.trim().length() > 0) {
			if (s.equals("true")) {
				return true;
			}
			return false;
		}
		return false;
	}

	public HashMap getAttributes() {
		return attributes;
	}

	/**
	 * Only the exact string "vertical" gives 1; any other text, or null, gives 0, and the field is
	 * set too.
	 */
	public int parseOrientation(String s) {
		if (s != null) {
			if (s.equals("vertical")) {
				orientation = 1;
			} else {
				orientation = 0;
			}
		} else {
			orientation = 0;
		}
		return orientation;
	}

	/**
	 * Every field is overwritten, so a key missing from the map resets any earlier value to its
	 * default. Keys must match exactly as written here, e.g. "margingLeft" and "stytle"; other
	 * spellings are ignored.
	 */
	public void apply(HashMap map) {
		background = (String) map.get("background");
		pressedBackground = (String) map.get("pressedBG");
		focusedBackground = (String) map.get("focusedBG");
		bitmap = (String) map.get("bitmap");
		content = (String) map.get("content");
		height = parseHeight((String) map.get("height"));
		clickable = parseBoolean((String) map.get("clickable"));
		width = parseWidth((String) map.get("width"));
		margin = parseDimension((String) map.get("margin"));
		marginBottom = parseDimension((String) map.get("margingBottom"));
		marginLeft = parseDimension((String) map.get("margingLeft"));
		marginRight = parseDimension((String) map.get("margingRight"));
		marginTop = parseDimension((String) map.get("margingTop"));
		orientation = parseOrientation((String) map.get("orientation"));
		padding = parseDimension((String) map.get("padding"));
		paddingBottom = parseDimension((String) map.get("paddingBottom"));
		paddingLeft = parseDimension((String) map.get("paddingLeft"));
		paddingRight = parseDimension((String) map.get("paddingRight"));
		paddingTop = parseDimension((String) map.get("paddingTop"));
		style = (String) map.get("stytle");
		text = (String) map.get("text");
		gravity = parseGravities((String) map.get("gravity"));
		textSize = parseTextSize((String) map.get("textsize"));
		textColor = parseColor((String) map.get("textcolor"));

		x = parseDimension((String) map.get("x"));
		y = parseDimension((String) map.get("y"));
		weight = parseWeight((String) map.get("weight"));
		singleLine = parseBooleanValue((String) map.get("singleline"));
		alpha = parseAlpha((String) map.get("alpha"));
	}

	public void setAttributes(HashMap attributes) {
		this.attributes = attributes;
	}

	/**
	 * fill_parent and wrap_content map to the LayoutParams constants -1 and -2; other text is
	 * trimmed and scaled by parseDimension. Null returns 0 without touching the field.
	 */
	public int parseHeight(String s) {
		if (s == null) {
			return 0;
		}
		if (s.trim().equals("fill_parent")) {
			height = LinearLayout.LayoutParams.FILL_PARENT;
		} else if (s.trim().equals("wrap_content")) {
			height = LinearLayout.LayoutParams.WRAP_CONTENT;
		} else {
			height = parseDimension(s.trim());
		}
		return height;
	}

	public String getPressedBackground() {
		return pressedBackground;
	}

	public int getWeight() {
		return weight;
	}

	/**
	 * Same rules as parseHeight, applied to width.
	 */
	public int parseWidth(String s) {
		if (s == null) {
			return 0;
		}
		if (s.trim().equals("fill_parent")) {
			width = LinearLayout.LayoutParams.FILL_PARENT;
		} else if (s.trim().equals("wrap_content")) {
			width = LinearLayout.LayoutParams.WRAP_CONTENT;
		} else {
			width = parseDimension(s.trim());
		}
		return width;
	}

	public String getFocusedBackground() {
		return focusedBackground;
	}

	public int getMarginLeft() {
		return marginLeft;
	}

	// Maps a gravity or RelativeLayout rule name to its value, -1 if unknown
	private int parseGravity(String s) {

		int g;
		// Gravity and RelativeLayout rule constants come back in one int, so the caller must know
		// which layout the value is for; matching is case-sensitive and untrimmed.
		if (s.equals("center")) {
			g = Gravity.CENTER;
		} else if (s.equals("top")) {
			g = Gravity.TOP;
		} else if (s.equals("bottom")) {
			g = Gravity.BOTTOM;
		} else if (s.equals("left")) {
			g = Gravity.LEFT;
		} else if (s.equals("right")) {
			g = Gravity.RIGHT;
		} else if (s.equals("center_horizontal")) {
			g = Gravity.CENTER_HORIZONTAL;
		} else if (s.equals("center_vertical")) {
			g = Gravity.CENTER_VERTICAL;
		} else if (s.equals("r_center_vertical")) {
			g = RelativeLayout.CENTER_VERTICAL;
		} else if (s.equals("center_in_parent")) {
			g = RelativeLayout.CENTER_IN_PARENT;
		} else if (s.equals("align_parent_left")) {
			g = RelativeLayout.ALIGN_PARENT_LEFT;
		} else if (s.equals("align_parent_right")) {
			g = RelativeLayout.ALIGN_PARENT_RIGHT;
		} else if (s.equals("align_parent_bottom")) {
			g = RelativeLayout.ALIGN_PARENT_BOTTOM;
		} else if (s.equals("r_center_horizontal")) {
			g = RelativeLayout.CENTER_HORIZONTAL;
		} else {
			g = -1;
		}

		return g;
	}

	/**
	 * Unlike dimensions, text size is taken as a raw integer and not scaled by r.b.
	 */
	public int parseTextSize(String size) {
		if (size != null) {
			return Integer.parseInt(size);
		}
		return 0;
	}

	/**
	 * Null, empty and whitespace-only names all count as no bitmap.
	 */
	public String getBitmap() {
		if (bitmap != null && bitmap.trim().length() > 0) {
			return bitmap;
		}
		return null;
	}

	public int getBottomPadding() {
		return paddingBottom;
	}

	public int getHeight() {
		return height;
	}

	public int getOrientation() {
		return orientation;
	}

	public String getText() {
		return text;
	}

	public int getTextSize() {
		return textSize;
	}

	public int getTopPadding() {
		return paddingTop;
	}

	public int getWidth() {
		return width;
	}

	public int getMarginRight() {
		return marginRight;
	}

	public int parseColor(String s) {
		if (s != null && s.trim().length() > 0) {
			// Everything after the first '#' is read as hex, or the whole string if there is none:
			// "#FF0000" gives 0xFFFF0000 and "#80FF0000" gives 0x80FF0000. Three digits are not
			// expanded, so "#F00" becomes 0x00000F00, with zero alpha.
			int pos = s.indexOf("#");
			String hex = s.substring(pos + 1);
			// Six digits (RRGGBB) carry no alpha: opaque, as Color.parseColor reads them.
			int color = Long.valueOf(hex, 16).intValue();
			return hex.length() == 6 ? color | 0xFF000000 : color;
		}
		return Color.BLACK;
	}

	public String getContent() {
		return content;
	}

	public int getMarginTop() {
		return marginTop;
	}

	public String getBackground() {
		return background;
	}

	public int getMarginBottom() {
		return marginBottom;
	}

	public int getPaddingLeft() {
		return paddingLeft;
	}

	public int getPaddingRight() {
		return paddingRight;
	}

	public int getTextColor() {
		return textColor;
	}

}
