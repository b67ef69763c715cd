// Stand-in for the game engine: a label showing a prefix and a number.
package text;

public class TextLabel extends Text {
	private String prefix;
	private float spacing;
	private int value, displayValue, alignment;

	public TextLabel(BitmapFont font) { this(font, ""); }

	public TextLabel(BitmapFont font, String prefix) { this(font, prefix, 0); }

	/** spacing: extra gap between characters, in glyph cell widths. */
	public TextLabel(BitmapFont font, String prefix, float spacing) {
		super(font, prefix + 0);
		this.prefix = prefix;
		this.spacing = spacing;
		setText(prefix + 0);
	}

	@Override
	protected float measure(String text) {
		return super.measure(text) + spacing * getFont().getWidth() * Math.max(0, text.length() - 1);
	}

	/** Shows value at once. */
	public void setValue(int value) {
		this.value = displayValue = value;
		setText(prefix + value);
	}

	public void addValue(int delta) { value += delta; }

	public int getValue() { return value; }

	/** The value shown; after addValue it catches up with getValue() on the next update. */
	public int getDisplayValue() { return displayValue; }

	public int getCount() { return displayValue; }

	public void setPrefix(String prefix) {
		this.prefix = prefix;
		setText(prefix + displayValue);
	}

	public void setAlignment(int alignment) { this.alignment = alignment; }

	@Override
	public void reset() {
		super.reset();
		value = displayValue = 0;
		setText(prefix + 0);
	}

	@Override
	protected void updateSelf(float dt) {
		if (displayValue != value) {
			displayValue = value;
			setText(prefix + displayValue);
		}
		super.updateSelf(dt);
	}
}
